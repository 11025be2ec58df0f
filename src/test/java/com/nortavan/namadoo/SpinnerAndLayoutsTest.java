/*
 * Checks the sdspinner view and two designer layouts inside a started main activity. The spinner
 * test builds the view by hand, as the designer would, from a base panel added to the activity, a
 * label and a property map. It then adds three items, opens the list by tapping the label and
 * picks a row. After that it drives the setters, lookups and removals. The layout test loads
 * "main2" and "searchtemplate" through load and checks the positions and sizes that follow from
 * the activity's size.
 */
package com.nortavan.namadoo;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SpinnerAndLayoutsTest extends AppTest {
	/** A module that handles the spinner's event. */
	public static class Owner extends B4AClass.ImplB4AClass {
		final ArrayList<String> chosen = new ArrayList<String>();

		Owner(BA parent) {
			ba = new BA(parent, this, null, "Owner");
			ba.loadHtSubs(getClass());
		}

		public void _sp_itemclick(int index, String text) {
			chosen.add(index + ":" + text);
		}
	}

	@Test
	public void spinnerChoosesFromItsListAndSetsByIndexIdAndText() throws Exception {
		main m = Host.startMain();
		Owner owner = new Owner(m.activityBA);
		PanelWrapper base = new PanelWrapper();
		base.Initialize(m.activityBA, "");
		m._activity.AddView(base.getObject(), 20, 60, 200, 40);
		LabelWrapper lbl = new LabelWrapper();
		lbl.Initialize(m.activityBA, "");
		Map props = new Map();
		props.Initialize();
		props.Put("TextColor", 0xFF000000);
		props.Put("HintColor", 0xFF888888);
		sdspinner sp = new sdspinner();
		sp._initialize(m.activityBA, owner, "sp");
		sp._designercreateview(base, lbl, props);
		assertEquals("<none>", sp._lab.getText());
		CanvasWrapper.BitmapWrapper noImage = new CanvasWrapper.BitmapWrapper();
		sp._add("Tehran", "capital", "t", 0xFFFFFFFF, 0xFF000000, 17, noImage);
		sp._add("Shiraz", "", "s", 0xFFFFFFFF, 0xFF000000, 17, noImage);
		sp._add("Tabriz", "", "b", 0xFFFFFFFF, 0xFF000000, 17, noImage);
		sp._lab.getObject().performClick();
		Host.pump(50);
		ViewGroup rows = sp._listpanel.getPanel().getObject();
		assertEquals(3, rows.getChildCount());
		assertTrue(sp._apppanel.getObject().getParent() != null);
		// Tapping the second row must raise sp_itemclick with index 1, show its text and close the
		// list, which detaches the popup panel from its parent.
		rows.getChildAt(1).performClick();
		Host.pump(50);
		assertEquals("[1:Shiraz]", owner.chosen.toString());
		assertEquals("Shiraz", sp._lab.getText());
		assertTrue(sp._apppanel.getObject().getParent() == null);
		// The selection can be set by id, by text or by index, and each setter moves the other
		// fields with it: id "b" gives index 2, and text "Tehran" gives id "t".
		sp._setid("b");
		assertEquals(2, sp._selectedindex);
		sp._setvalue("Tehran");
		assertEquals("t", sp._selectedid);
		sp._setindex(1);
		assertEquals("Shiraz", sp._selecteditem);
		assertEquals("capital", sp._gethelptext(0));
		assertEquals("Tabriz", sp._getitemfromid("b"));
		// An index past the end gives an empty string rather than an error.
		assertEquals("", sp._getitem(7));
		// Removing id "t" drops Tehran and leaves Shiraz and Tabriz; removing index 0 then drops
		// Shiraz, so only Tabriz remains.
		sp._removeid("t");
		sp._removeindex(0);
		assertEquals(1, sp._size());
		assertEquals("Tabriz", sp._getitem(0));
		sp._clear();
		assertEquals(0, sp._size());
		assertEquals("<none>", sp._lab.getText());
	}

	/**
	 * Loads the layout into a new panel the size of the activity, so sizes and positions taken
	 * from the activity's width and height come out as the tests expect; the returned map is keyed
	 * by view name.
	 */
	private static LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> load(main m, String layout) throws Exception {
		PanelWrapper p = new PanelWrapper();
		p.Initialize(m.activityBA, "");
		m._activity.AddView(p.getObject(), 0, 0, m._activity.getWidth(), m._activity.getHeight());
		return LayoutBuilder.loadLayout(layout, m.activityBA, p.getObject());
	}

	@Test
	public void main2AndSearchTemplatePlaceTheirViews() throws Exception {
		main m = Host.startMain();
		int w = m._activity.getWidth(), h = m._activity.getHeight();
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> v = load(m, "main2");
		int size = v.get("qrscaner").vw.getWidth();
		// For a 1000-pixel-wide activity the scanner view is 800 pixels wide. Its top puts its
		// centre at 40% of the height, and pnllayzer starts at that centre.
		assertEquals((int) (0.8 * w), size);
		assertEquals((int) (0.4 * h - size / 2), v.get("qrscaner").vw.getTop());
		assertEquals(v.get("qrscaner").vw.getTop() + size / 2, v.get("pnllayzer").vw.getTop());
		int footer = v.get("pnlfootermenu").vw.getWidth();
		// The footer is split into four equal slots, with imgchangecam centred in the first (0.5
		// slots) and imgmenu in the fourth (3.5 slots); a 400-pixel footer with 28-pixel icons
		// gives lefts of 50 - 14 = 36 and 350 - 14 = 336.
		assertEquals((int) (footer / 4.0 * 0.5 - v.get("imgchangecam").vw.getWidth() / 2), v.get("imgchangecam").vw.getLeft());
		assertEquals((int) (footer / 4.0 * 3.5 - v.get("imgmenu").vw.getWidth() / 2), v.get("imgmenu").vw.getLeft());
		assertEquals((int) (0.07 * w), v.get("imgmenu").vw.getWidth());
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> s = load(m, "searchtemplate");
		View label = s.get("lblsearch").vw.getObject();
		assertNotNull(label.getParent());
		assertTrue(s.get("lblsearch").vw.getWidth() > 0);
	}
}
