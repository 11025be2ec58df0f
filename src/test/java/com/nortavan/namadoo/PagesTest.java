/*
 * Robolectric tests open the pages reached from the media page and from the main menu: the text
 * page, the provider's about page, a video entry's web view and the app's about page. They check
 * their texts, the cached downloads and the back stack in main._keyback. open scans a code and
 * waits for the text button. labels walks a view tree depth first and collects visible TextViews
 * in child order. texts folds each label's whitespace so multi-line text compares as one trimmed
 * line.
 */
package com.nortavan.namadoo;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PagesTest extends AppTest {
	private static main open(String code) {
		main m = Host.startMain();
		m._qrscaner._scan(code);
		Host.until(() -> m._media._pnlbtntext.IsInitialized() && m._media._pnlbtntext.getVisible(), 20000);
		return m;
	}

	/** The labels of a page, in order. */
	private static List<TextView> labels(View v, List<TextView> out) {
		// Only the TextView's own visibility is checked, and children of hidden groups are still
		// visited. Buttons are TextViews, so their text is collected too.
		if (v instanceof TextView && v.getVisibility() == View.VISIBLE)
			out.add((TextView) v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				labels(((ViewGroup) v).getChildAt(i), out);
		return out;
	}

	/** The texts of a page's labels, spaces folded. */
	private static List<String> texts(View v, List<String> out) {
		for (TextView t : labels(v, new ArrayList<TextView>()))
			out.add(t.getText().toString().replaceAll("[\\s\\u200A]+", " ").trim());
		return out;
	}

	@Test
	public void textButtonShowsTheFileDownloadedOnceThenFromTheCache() {
		main m = open("NAM-1001");
		mediashow ms = m._media;
		ms._pnlbtntext.getObject().performClick();
		Host.settle();
		// The text page pushes text above Media.
		assertArrayEquals(new String[] {"Media", "text"}, main._keyback);
		assertTrue(ms._pnlaboutcompany.getVisible());
		assertEquals("متن فصل اول", ms._txtpage._lbltitle.getText());
		assertTrue(texts(ms._pnlaboutcompany.getObject(), new ArrayList<String>()).contains("فصل اول: نور و عکاسی عکاسی یعنی نوشتن با نور. هر عکس خوب با شناخت نور آغاز می‌شود؛ نور نرم صبح، نور تند ظهر و نور گرم غروب هر کدام حال و هوای دیگری به عکس می‌دهند."));
		// The cached file is named by the title text itself.
		assertTrue(new java.io.File(starter._dir_cach, "متن فصل اول").exists());
		// Requests are counted after the first download, so the reopen below can be shown to use
		// the cache.
		int requests = mediaHost.requests().size();
		Host.back(m);
		assertFalse(ms._pnlaboutcompany.getVisible());
		ms._pnlbtntext.getObject().performClick();
		Host.pump(300);
		assertTrue(ms._pnlaboutcompany.getVisible());
		// Index 1 is used because index 0 is the page title.
		assertTrue(texts(ms._pnlaboutcompany.getObject(), new ArrayList<String>()).get(1).startsWith("فصل اول"));
		assertEquals(requests, mediaHost.requests().size());
	}

	@Test
	public void aVideoEntryGetsADownloadButtonThatOpensTheWebView() {
		main m = open("NAM-3003");
		mediashow ms = m._media;
		ms._pnlbtntext.getObject().performClick();
		Host.settle();
		Button download = ms._txtpage._downloadvideo.getObject();
		// The download button's tag carries the video URL, built on handy._server.
		assertEquals(handy._server + "controll/media/video1.mp4", ms._txtpage._downloadvideo.getTag());
		download.performClick();
		Host.pump(100);
		WebView web = ms._txtpage._webview1.getObject();
		assertEquals(handy._server + "controll/media/video1.mp4", shadowOf(web).getLastLoadedUrl());
		// Opening the web view makes the stack AboutUs then WebView.
		assertArrayEquals(new String[] {"AboutUs", "WebView"}, main._keyback);
		Host.back(m);
		// Back detaches the web view from its parent and pops only WebView.
		assertTrue(web.getParent() == null);
		assertArrayEquals(new String[] {"AboutUs"}, main._keyback);
	}

	@Test
	public void providerLinkShowsNameLogoAndAboutText() {
		main m = open("NAM-1001");
		mediashow ms = m._media;
		ms._lblaboutprovider.getObject().performClick();
		Host.settle();
		// The provider page pushes aboutCompany above Media.
		assertArrayEquals(new String[] {"Media", "aboutCompany"}, main._keyback);
		List<String> texts = texts(ms._pnlaboutcompany.getObject(), new ArrayList<String>());
		// Labels arrive as title, provider name, then about text.
		assertEquals("درباره ارائه دهنده", texts.get(0));
		assertEquals("نشر نمونه", texts.get(1));
		assertTrue(texts.get(2).startsWith("نشر نمونه ناشر کتاب‌های آموزشی است"));
		// The provider name uses the handy._font_bold typeface.
		assertTrue(labels(ms._pnlaboutcompany.getObject(), new ArrayList<TextView>()).get(1).getTypeface() == handy._font_bold.getObject());
		ImageView logo = ms._about._imageview1.getObject();
		assertTrue(Host.until(() -> logo.getBackground() != null, 20000));
		// The logo is fetched with a GET, recorded with empty parameters.
		assertTrue(mediaHost.requests().contains("GET controll/img/logo1.png {}"));
		Host.back(m);
		assertFalse(ms._pnlaboutcompany.getVisible());
		assertArrayEquals(new String[] {"Media"}, main._keyback);
	}

	@Test
	public void backFromAProvidersVideoLinkClosesItsWebView() {
		main m = open("NAM-1001");
		// Setting AboutMe to a video URL and rescanning makes the provider page offer a download
		// button that loads that URL.
		db._sql.execSQL("UPDATE qrcodes SET AboutMe = ? WHERE code = ?", new Object[] {"https://video.example/clip.mp4", "NAM-1001"});
		m._qrscaner._scan("NAM-1001");
		Host.settle();
		mediashow ms = m._media;
		ms._lblaboutprovider.getObject().performClick();
		Host.settle();
		ms._about._downloadvideo.getObject().performClick();
		Host.pump(100);
		WebView web = ms._about._webview1.getObject();
		assertEquals("https://video.example/clip.mp4", shadowOf(web).getLastLoadedUrl());
		assertArrayEquals(new String[] {"AboutUs", "WebView"}, main._keyback);
		Host.back(m);
		assertTrue(web.getParent() == null);
		assertArrayEquals(new String[] {"AboutUs"}, main._keyback);
	}

	@Test
	public void appAboutPageShowsItsTextsPictureAndVersion() throws Exception {
		main m = Host.startMain();
		m._imgmenu.getObject().performClick();
		Host.pump(300);
		List<String> texts = texts(m._pnlpage.getObject(), new ArrayList<String>());
		assertEquals("درباره ما", texts.get(0));
		// The second label ends with the app's version text.
		assertTrue(texts.get(1).endsWith("ver : 1.0"));
		assertTrue(texts.get(2).startsWith("شرکت نمونه"));
		// The about picture is set directly as a bitmap, so no wait is needed.
		assertTrue(m._about._imageview1.getBitmap() != null);
		Host.back(m);
		assertFalse(m._pnlpage.getVisible());
	}
}
