/*
 * Robolectric tests check where main's layout script places the scanner frame and the menu icon in
 * portrait and in landscape. They also check how back unwinds the page stack kept in main._keyback
 * and then finishes the activity. Along the way they confirm that starter._dir_cach names an
 * existing directory.
 */
package com.nortavan.namadoo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainTest extends AppTest {
	@Test
	public void startOpensTheScannerScreenPlacedByItsScript() {
		main m = Host.startMain();
		int w = m._activity.getWidth(), h = m._activity.getHeight();
		assertTrue(h > w);
		// In portrait the square's side is 80% of the width: for example, a width of 320 gives
		// 256.
		assertEquals((int) (0.8 * w), m._qrscaner._base.getWidth());
		assertEquals(m._qrscaner._base.getWidth(), m._qrscaner._base.getHeight());
		// The top puts the square's centre at 45% of the height, not at half.
		assertEquals((int) (0.45 * h - m._qrscaner._base.getHeight() / 2), m._qrscaner._base.getTop());
		// The menu icon's right edge sits 15 dip from the right, and density turns dip into
		// pixels.
		assertEquals((int) (w - 15 * m.getResources().getDisplayMetrics().density - m._imgmenu.getWidth()), m._imgmenu.getLeft());
		assertTrue(m._pnlfootermenu.getVisible());
		assertFalse(m._pnlpage.getVisible());
		assertTrue(starter._dir_cach.length() > 0 && new java.io.File(starter._dir_cach).isDirectory());
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeKeepsTheScannerSquareAtEightyPercentOfTheHeight() {
		main m = Host.startMain();
		int w = m._activity.getWidth(), h = m._activity.getHeight();
		assertTrue(w > h);
		// In landscape the height sets the side, and the square is centred across the full width.
		assertEquals((int) (0.8 * h), m._qrscaner._base.getHeight());
		assertEquals(m._qrscaner._base.getHeight(), m._qrscaner._base.getWidth());
		assertEquals((int) (0.5 * w - m._qrscaner._base.getWidth() / 2), m._qrscaner._base.getLeft());
	}

	@Test
	public void backClosesTheTopPageThenLeavesTheApp() {
		main m = Host.startMain();
		m._imgmenu.getObject().performClick();
		Host.pump(50);
		assertTrue(m._pnlpage.getVisible());
		// Opening the menu pushes AboutUs as the only entry on the back stack.
		assertArrayEquals(new String[] {"AboutUs"}, main._keyback);
		Host.back(m);
		assertFalse(m._pnlpage.getVisible());
		assertEquals(0, main._keyback.length);
		assertFalse(m.isFinishing());
		// With the stack empty, back finishes main instead of closing a page.
		Host.back(m);
		assertTrue(m.isFinishing());
	}
}
