/*
 * Robolectric tests scan QR codes and check what the media page shows: its layout, title and
 * description, and which media buttons appear. They also cover repeat scans of stored codes, a
 * missing connection, a stopped host and an unknown code. scan triggers the scan and waits for the
 * loading view to hide, so every check reads a page whose request has ended. buttons reports
 * visibility in the fixed order video, picture, audio, text.
 */
package com.nortavan.namadoo;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaPageTest extends AppTest {
	private static final String TITLE = "کتاب آموزش عکاسی";

	private mediashow scan(main m, String code) {
		m._qrscaner._scan(code);
		Host.pump(100);
		// The loading view hides on every outcome, so this wait also ends scans that bring no
		// data.
		assertTrue("the request ends", Host.until(() -> !m._media._loading1._mbase.getVisible(), 20000));
		Host.pump(300);
		return m._media;
	}

	private static boolean[] buttons(mediashow ms) {
		return new boolean[] {ms._pnlbtnvideo.getVisible(), ms._pnlbtnpic.getVisible(), ms._pnlbtnaudio.getVisible(), ms._pnlbtntext.getVisible()};
	}

	@Test
	public void newCodeIsShownFromTheHostAndSaved() throws Exception {
		main m = Host.startMain();
		mediashow ms = scan(m, "NAM-1001");
		assertTrue(m._pnlpage.getVisible());
		int w = m._pnlpage.getWidth();
		// The logo is 35% of the page width and centred: a 400 px page gives 140, with left 200 -
		// 70 = 130.
		assertEquals((int) (0.35 * w), ms._pnlimglogo.getWidth());
		assertEquals((int) (0.5 * w - ms._pnlimglogo.getWidth() / 2), ms._pnlimglogo.getLeft());
		assertEquals(ms._pnlbtnvideo.getTop(), ms._pnlbtnaudio.getTop());
		assertEquals(TITLE, ms._lbltitle.getText());
		String desc = ms._lbldesc.getText();
		// Runs of whitespace and hair spaces fold into single spaces before the prefix check, so
		// line breaks in the reply do not matter.
		assertTrue(desc.replaceAll("[\\s\\u200A]+", " ").startsWith("این کتاب اصول عکاسی"));
		assertTrue(java.util.Arrays.equals(new boolean[] {true, true, true, true}, buttons(ms)));
		assertTrue(mediaHost.requests().contains("POST findMediaQr.php {PassKey=YOUR_PASS_KEY, QR=NAM-1001}"));
		assertEquals(12, db._get_qrcodes_by_qrcode(null, "NAM-1001").getSize());
		assertEquals(4, db._get_media_by_qrid(null, "1").getSize());
		// The logo arrives after the page is shown, so the test polls for the cached file.
		assertTrue("the logo is downloaded and cached", Host.until(() -> new java.io.File(starter._dir_cach, "qr1.png").exists(), 20000));
		assertTrue(ms._imglogo.getObject().getBackground() instanceof BitmapDrawable);
		// Per the message, a download task is dropped once its view has been served.
		assertEquals("a served view is not kept", 0, imagedownloader._tasks.getSize());
		Host.back(m);
		assertFalse(m._pnlpage.getVisible());
		assertEquals(0, main._keyback.length);
	}

	@Test
	public void onlyTheKindsPresentGetButtons() throws Exception {
		mediashow ms = scan(Host.startMain(), "NAM-3003");
		assertTrue(java.util.Arrays.equals(new boolean[] {false, false, false, true}, buttons(ms)));
	}

	@Test
	public void aStoredCodeIsShownFromTheDatabase() throws Exception {
		main m = Host.startMain();
		scan(m, "NAM-1001");
		// Renaming the stored row between scans lets the second title show that it came from the
		// qrcodes table, not from the host.
		db._sql.execSQL("UPDATE qrcodes SET name = ? WHERE code = ?", new Object[] {"stored name", "NAM-1001"});
		mediashow ms = scan(m, "NAM-1001");
		assertEquals("stored name", ms._lbltitle.getText());
		assertTrue(java.util.Arrays.equals(new boolean[] {true, true, true, true}, buttons(ms)));
	}

	@Test
	public void aStoredCodeWithoutMediaIsDeletedAndTheUserAskedToTryAgain() throws Exception {
		main m = Host.startMain();
		scan(m, "NAM-2002");
		assertTrue(db._check_qrcodes_by_qrcode(null, "NAM-2002"));
		// NAM-2002 is stored by the first scan. The second scan removes it and raises the error
		// popup over the still-visible page.
		mediashow ms = scan(m, "NAM-2002");
		assertFalse(db._check_qrcodes_by_qrcode(null, "NAM-2002"));
		assertTrue(ms._pop._msgon);
		assertEquals("خطا", ms._pop._title1.getText());
		assertTrue(m._pnlpage.getVisible());
		// Dismissing the popup with _btn1 also closes the page.
		ms._pop._btn1.getObject().performClick();
		Host.pump(100);
		assertFalse(ms._pop._msgon);
		assertFalse(m._pnlpage.getVisible());
	}

	@Test
	public void withoutAConnectionTheInternetBoxShowsAndNothingIsPostedUntilTheConnectionComesBack() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The real network info is kept so it can be restored; a null active network means
		// offline.
		NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		main m = Host.startMain();
		m._qrscaner._scan("NAM-1001");
		Host.pump(300);
		assertFalse(starter._connect);
		assertEquals("اینترنت", m._media._pop._title1.getText());
		assertTrue(m._media._pop._msgon);
		// Offline, starter._connect is false, the internet popup shows, and mediaHost records
		// nothing.
		assertTrue(mediaHost.requests().isEmpty());
		m._media._pop._btn1.getObject().performClick();
		// The popup is dismissed first, and the restored connection then lets the same code load
		// normally.
		connectivityChanges(cm, online);
		assertEquals(TITLE, scan(m, "NAM-1001")._lbltitle.getText());
		int requests = mediaHost.requests().size();
		connectivityChanges(cm, null);
		m._qrscaner._scan("NAM-1001");
		Host.pump(300);
		assertTrue(m._media._pop._msgon);
		// Offline again, the popup shows and the request count stays where it was, so no post is
		// attempted.
		assertEquals(requests, mediaHost.requests().size());
	}

	private static void connectivityChanges(ConnectivityManager cm, NetworkInfo info) {
		shadowOf(cm).setActiveNetworkInfo(info);
		// The broadcast is sent after the info changes, so receivers reading the network state see
		// the new value; the pump lets them run.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		Host.pump(50);
	}

	@Test
	public void anErrorReplyOnlyEndsTheLoadingView() throws Exception {
		main m = Host.startMain();
		// With the host stopped the post fails. Only the loading view ends, with an empty title,
		// no popup and nothing stored.
		mediaHost.stop();
		mediashow ms = scan(m, "NAM-1001");
		assertEquals("", ms._lbltitle.getText());
		assertFalse(ms._pop._msgon);
		assertFalse(db._have_qrcodes(null));
	}

	@Test
	public void anUnknownCodeLeavesThePageWithoutData() throws Exception {
		mediashow ms = scan(Host.startMain(), "NAM-9999");
		assertEquals("", ms._lbltitle.getText());
		assertTrue(java.util.Arrays.equals(new boolean[] {false, false, false, false}, buttons(ms)));
		assertFalse(db._have_qrcodes(null));
		// An unknown code still reaches the host, but it yields no title, no buttons and nothing
		// stored.
		assertNotEquals(0, mediaHost.requests().size());
	}
}
