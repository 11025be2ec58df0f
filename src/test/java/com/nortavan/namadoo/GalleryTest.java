/*
 * Robolectric tests drive the gallery screen, which is reached by scanning NAM-1001 and clicking
 * the media page's picture button. They check the grids, the badges, pull-to-refresh, the preview,
 * view reporting and the preview menu, each against the posts that mediaHost recorded. The helpers
 * reach into the generated galletyimg fields: grid takes the first child of a tab's container,
 * cell has the adapter bind one position afresh, and requests filters the recorded log by POST
 * endpoint. The DeviceWallpaper shadow stands in for WallpaperManager and keeps the last bitmap in
 * a static field, which the wallpaper test polls.
 */
package com.nortavan.namadoo;

import android.app.IWallpaperManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.objects.ImageViewWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GalleryTest.DeviceWallpaper.class)
public class GalleryTest extends AppTest {
	/**
	 * The device's wallpaper service: Robolectric's own shadow of WallpaperManager names a class
	 * of SDK 36 and cannot load on SDK 35.
	 */
	@Implements(WallpaperManager.class)
	public static class DeviceWallpaper {
		/**
		 * Written by setBitmap and polled by
		 * previewMenuSetsTheWallpaperSavesIntoTheGalleryAndShares until it is non-null.
		 */
		static Bitmap wallpaper;

		/**
		 * The empty body replaces the real constructor, so building a WallpaperManager needs no
		 * working service, context or handler.
		 */
		@Implementation
		protected void __constructor__(IWallpaperManager service, Context context, Handler handler) {
		}

		/**
		 * Keeps the bitmap instead of applying it, which lets the test see that the menu entry
		 * reached the wallpaper call.
		 */
		@Implementation
		protected void setBitmap(Bitmap bitmap) {
			wallpaper = bitmap;
		}
	}

	/**
	 * Waits for the media page's picture button to show, then asserts that the newest galletyimg
	 * has a non-empty _itemlist within 20000. The final pump of 100 runs before the activity is
	 * handed to the test.
	 */
	private galletyimg openGallery() {
		main m = Host.startMain();
		m._qrscaner._scan("NAM-1001");
		Host.until(() -> m._media._pnlbtnpic.IsInitialized() && m._media._pnlbtnpic.getVisible(), 20000);
		m._media._pnlbtnpic.getObject().performClick();
		assertTrue(Host.until(() -> galletyimg.mostCurrent != null && galletyimg.mostCurrent._itemlist.IsInitialized() && galletyimg.mostCurrent._itemlist.getSize() > 0, 20000));
		Host.pump(100);
		return galletyimg.mostCurrent;
	}

	/**
	 * Both tabs wrap their GridView as child 0 of the wrapped view. mostViewed picks _lvview,
	 * otherwise _lv is used.
	 */
	private static GridView grid(galletyimg g, boolean mostViewed) {
		return (GridView) ((ViewGroup) (mostViewed ? g._lvview : g._lv).getObject()).getChildAt(0);
	}

	/** The cell of a position as the grid builds and binds it. */
	private static ViewGroup cell(GridView grid, int position) {
		// A null convertView makes the adapter build a new cell on every call, so each check sees
		// that position's own binding and never a recycled view.
		return (ViewGroup) grid.getAdapter().getView(position, null, grid);
	}

	/**
	 * Child 1 of a bound cell is the badge image. The cell counts as badged only when that image
	 * holds a bitmap.
	 */
	private static boolean badged(GridView grid, int position) {
		ImageViewWrapper badge = new ImageViewWrapper();
		badge.setObject((ImageView) cell(grid, position).getChildAt(1));
		return badge.getBitmap() != null;
	}

	/**
	 * Each recorded request reads like "POST endpoint {params}", so a prefix match keeps only that
	 * endpoint's posts in recorded order; GET requests never match.
	 */
	private static List<String> requests(AppTest t, String endpoint) {
		List<String> out = new ArrayList<String>();
		for (String r : t.mediaHost.requests())
			if (r.startsWith("POST " + endpoint))
				out.add(r);
		return out;
	}

	/** A finger drags up from the middle of the list, past its end. */
	private static void pullUp(View frame) {
		// The finger starts at the centre. Ten moves of 40 px, 10 ms apart, carry it 400 px up,
		// and the up event lands at y - 400 at 110 ms.
		float x = frame.getWidth() / 2f, y = frame.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		frame.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++)
			frame.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
		frame.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, y - 400, 0));
	}

	/** The pull's spinner shows until the reply has been read. */
	private static boolean refreshing(ViewGroup frame) {
		// Only a visible ProgressBar that is a direct child of the frame counts; deeper
		// descendants are not searched.
		for (int i = 0; i < frame.getChildCount(); i++)
			if (frame.getChildAt(i) instanceof ProgressBar && frame.getChildAt(i).getVisibility() == View.VISIBLE)
				return true;
		return false;
	}

	@Test
	public void allTabListsThePicturesThreeToARowWithTheNewBadgeAndRefreshes() throws Exception {
		// The id 101 is stored before the gallery opens. With that value the test expects item 0
		// to have no badge and items 1 and 2 to have one.
		anywheresoftware.b4a.objects.streams.File.WriteString(RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath(), "id", "101");
		galletyimg g = openGallery();
		// Page 1 of _pager is the all tab; the next test clicks tab 0 to get the most-viewed list.
		assertEquals(1, g._pager.getObject().getCurrentPage());
		assertEquals(3, grid(g, false).getNumColumns());
		assertEquals(3, g._itemlist.getSize());
		assertEquals(handy._mediaurl + "media/pic1.png", ((galletyimg._data) g._itemlist.Get(0)).link);
		// Opening must post image_list.php exactly once, and the parameter map's text must match
		// in full, order included.
		assertEquals("[POST image_list.php {PassKey=PASS_KEY_PLACEHOLDER, Qr_id=1, type=2}]", requests(this, "image_list.php").toString());
		assertFalse(badged(grid(g, false), 0));
		assertTrue(badged(grid(g, false), 1));
		assertTrue(badged(grid(g, false), 2));
		pullUp(g._lv.getObject());
		// The wait needs both a second image_list.php post and the spinner gone, so the size
		// checks below run only after the refreshed reply has been read.
		assertTrue(Host.until(() -> requests(this, "image_list.php").size() == 2 && !refreshing(g._lv.getObject()), 20000));
		// Refreshing replaces the list rather than appending to it: three items before, three
		// after, and the adapter count agrees.
		assertEquals(3, g._itemlist.getSize());
		assertEquals(3, grid(g, false).getAdapter().getCount());
	}

	@Test
	public void mostViewedTabAsksOnceAndListsByViews() {
		galletyimg g = openGallery();
		ViewGroup tabs = g._tablayout.getObject();
		tabs.getChildAt(0).performClick();
		// Clicking tab 0 fills _itemlistview asynchronously, so the test polls for its three
		// entries.
		assertTrue(Host.until(() -> g._itemlistview.getSize() == 3, 20000));
		List<String> ids = new ArrayList<String>();
		for (int i = 0; i < 3; i++)
			ids.add(((galletyimg._dataview) g._itemlistview.Get(i)).id);
		// 102, 101, 103 is the order by views, not by id.
		assertEquals("[102, 101, 103]", ids.toString());
		tabs.getChildAt(1).performClick();
		tabs.getChildAt(0).performClick();
		Host.pump(200);
		// Switching away and back must not ask again, so view.php stays at a single post after the
		// pump.
		assertEquals(1, requests(this, "view.php").size());
	}

	private static void open(galletyimg g, int position) {
		GridView grid = grid(g, false);
		// The position is passed as both position and row id.
		grid.performItemClick(cell(grid, position), position, position);
		// The preview counts as open once _pv and its _jopv are initialised.
		Host.until(() -> g._pv.IsInitialized() && g._pv._jopv.IsInitialized(), 20000);
		Host.pump(100);
	}

	@Test
	public void anItemOpensThePreviewReportsTheViewAndBackClosesPreviewThenGallery() throws Exception {
		galletyimg g = openGallery();
		open(g, 2);
		assertTrue(g._pnl.getVisible());
		assertTrue(g._pv._jopv.getObject() instanceof uk.co.senab.photoview.PhotoView);
		String dir = RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath();
		// The id file is written asynchronously, so the test polls for it to exist before reading
		// it.
		assertTrue(Host.until(() -> new File(dir, "id").exists(), 20000));
		assertEquals("103", anywheresoftware.b4a.objects.streams.File.ReadString(dir, "id"));
		// Opening position 2 reports id 103 to setview.php.
		assertTrue(requests(this, "setview.php").contains("POST setview.php {id=103}"));
		// The first back only hides _pnl and leaves the gallery running.
		Host.back(g);
		assertFalse(g._pnl.getVisible());
		assertFalse(g.isFinishing());
		// Deleting the file lets the next wait prove that opening item 0 writes it again.
		new File(dir, "id").delete();
		open(g, 0);
		assertTrue(requests(this, "setview.php").contains("POST setview.php {id=101}"));
		assertTrue(Host.until(() -> new File(dir, "id").exists(), 20000));
		// Opening id 101 rewrites the file but leaves it at 103.
		assertEquals("an older item keeps the last seen id", "103", anywheresoftware.b4a.objects.streams.File.ReadString(dir, "id"));
		Host.back(g);
		// The preview is already closed here, so this second back finishes the gallery.
		Host.back(g);
		assertTrue(g.isFinishing());
	}

	private static void choose(galletyimg g, int item) {
		// Clicks every child of _pnl tagged 103, the item these tests open, then picks entry item
		// from the newest dialog. That dialog must list three entries: 0 sets the wallpaper, 1
		// saves and 2 shares.
		for (int i = 0; i < g._pnl.getSize(); i++) {
			View v = (View) g._pnl.Get(i);
			if ("103".equals(String.valueOf(v.getTag())))
				v.performClick();
		}
		Host.pump(50);
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(3, ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getCount());
		dialog.clickOnItem(item);
	}

	@Test
	public void previewMenuSetsTheWallpaperSavesIntoTheGalleryAndShares() throws Exception {
		galletyimg g = openGallery();
		open(g, 2);
		choose(g, 0);
		// Entry 0 ends with a bitmap in DeviceWallpaper and a success toast.
		assertTrue(Host.until(() -> DeviceWallpaper.wallpaper != null, 20000));
		assertEquals("عملیات با موفقیت انجام شد!", ShadowToast.getTextOfLatestToast());
		// The setview.php count is taken before saving, so the wait below proves that a save adds
		// exactly one post.
		int views = requests(this, "setview.php").size();
		choose(g, 1);
		// The saved file lives under starter._dir_cach, in a folder named after the app label.
		// handy._timee is read after choose returns, so it must already hold the name the save
		// used.
		File saved = new File(new File(starter._dir_cach, B4AApplication.getLabelName()), handy._timee + ".jpg");
		assertTrue(Host.until(() -> saved.length() > 0, 20000));
		assertTrue(Host.until(() -> requests(this, "setview.php").size() == views + 1, 20000));
		// Intents are counted before sharing, so only the one the share adds is examined.
		int others = Host.otherIntents.size();
		choose(g, 2);
		assertTrue(Host.until(() -> Host.otherIntents.size() > others, 20000));
		Intent chooser = Host.otherIntents.get(Host.otherIntents.size() - 1);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real share intent in EXTRA_INTENT. Its EXTRA_STREAM is a content
		// URI that must open through the resolver with at least one byte.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content://com.nortavan.namadoo.provider/shared/share.jpg", uri.toString());
		assertTrue(RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri).read() >= 0);
	}
}
