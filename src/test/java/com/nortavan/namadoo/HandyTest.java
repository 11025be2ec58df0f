/*
 * Robolectric tests call the handy helpers directly, passing a started main activity's BA. They
 * check the effects on the clipboard, outgoing intents, text spans, the activity list, the window
 * bars, drawables, rotation and the default locale. panel adds a PanelWrapper of a given size to
 * the activity and pumps. view wraps that same panel as a ConcreteViewWrapper, the type the
 * drawing helpers take.
 */
package com.nortavan.namadoo;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HandyTest extends AppTest {
	private static PanelWrapper panel(main m, int width, int height) {
		PanelWrapper p = new PanelWrapper();
		p.Initialize(m.activityBA, "");
		m._activity.AddView(p.getObject(), 0, 0, width, height);
		// The pump lets the new panel be laid out, and the mask test expects a bitmap of exactly
		// the panel's size.
		Host.pump(30);
		return p;
	}

	private static ConcreteViewWrapper view(PanelWrapper p) {
		ConcreteViewWrapper v = new ConcreteViewWrapper();
		v.setObject(p.getObject());
		return v;
	}

	@Test
	public void copyTextAndOpenUrl() throws Exception {
		main m = Host.startMain();
		handy._copytext(m.activityBA, "NAM-1001");
		assertEquals("NAM-1001", ((ClipboardManager) m.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
		handy._open_url(m.activityBA, "https://example.org/a");
		Host.pump(30);
		// Entry 0 is taken as the view intent, so this test expects no other intent to have been
		// sent earlier.
		Intent view = Host.otherIntents.get(0);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.org/a", view.getDataString());
	}

	@Test
	public void detectUrlAddsAClickableLinkPerUrl() throws Exception {
		main m = Host.startMain();
		LabelWrapper lbl = new LabelWrapper();
		lbl.Initialize(m.activityBA, "");
		lbl.setText("see https://example.org/a and www.example.com today");
		List links = handy._detect_url(m.activityBA, lbl);
		// Both a scheme URL and a bare www address are found, in text order.
		assertEquals("[https://example.org/a, www.example.com]", links.getObject().toString());
		Spanned text = (Spanned) lbl.getObject().getText();
		assertTrue(text.toString().contains("All Links"));
		// Two URLs give two ClickableSpans, and the label's text gains an All Links section.
		assertEquals(2, text.getSpans(0, text.length(), ClickableSpan.class).length);
		lbl.setText("no links here");
		assertEquals(0, handy._detect_url(m.activityBA, lbl).getSize());
		// Text without links gives an empty list and leaves the label's text as it was.
		assertEquals("no links here", lbl.getText());
	}

	@Test
	public void exitAllFinishesEveryRegisteredActivityOnce() throws Exception {
		main m = Host.startMain();
		handy._addthis(m.activityBA, handy._getthis(m.activityBA, main.getObject()));
		// The same activity is registered twice. _exitall must still finish it and leave _lstact
		// empty.
		handy._addthis(m.activityBA, handy._getthis(m.activityBA, main.getObject()));
		handy._exitall(m.activityBA);
		assertTrue(m.isFinishing());
		assertEquals(0, handy._lstact.getSize());
	}

	@Test
	public void barsGradientRotationAndLocale() throws Exception {
		main m = Host.startMain();
		// The colours are full-alpha ARGB, so the window getters return them unchanged.
		handy._setstatusbarcolor(m.activityBA, 0xFF112233);
		handy._setnavigationbarcolor(m.activityBA, 0xFF445566);
		assertEquals(0xFF112233, m.getWindow().getStatusBarColor());
		assertEquals(0xFF445566, m.getWindow().getNavigationBarColor());
		PanelWrapper p = panel(m, 100, 50);
		// Two colours with a corner radius of 8 should give a top-to-bottom GradientDrawable as
		// the background.
		handy._gradientdrawable_v(m.activityBA, view(p), new int[] {0xFFFF0000, 0xFF0000FF}, 8);
		GradientDrawable g = (GradientDrawable) p.getObject().getBackground();
		assertEquals(GradientDrawable.Orientation.TOP_BOTTOM, g.getOrientation());
		assertEquals(8f, g.getCornerRadius(), 0);
		handy._setrotation(m.activityBA, view(p), 45f);
		assertEquals(45f, p.getObject().getRotation(), 0);
		// The default is first set to fa-IR, so the assertion shows _convertlocatetoen switching
		// it to Locale.US, not finding it already set.
		Locale.setDefault(new Locale("fa", "IR"));
		handy._convertlocatetoen(m.activityBA);
		assertEquals(Locale.US, Locale.getDefault());
	}

	@Test
	public void maskAndAnimatedBorderDrawOnTheView() throws Exception {
		main m = Host.startMain();
		PanelWrapper p = panel(m, 120, 60);
		ImageViewWrapper mask = handy._createmask(m.activityBA, view(p), 10f, 0xFFFFFFFF);
		// The mask's bitmap takes the panel's laid-out size of 120 by 60.
		assertEquals(120, mask.getBitmap().getWidth());
		assertEquals(60, mask.getBitmap().getHeight());
		// Linear interpolation: 250 of 500 ms from 0 to 100 gives 0 + 100 * 250 / 500 = 50.
		assertEquals(50f, handy._valuefromtimelinear(m.activityBA, 250, 0f, 100f, 500), 0.001);
		handy._animateborder(m.activityBA, view(p), 0xFF000000, 0xFFFFFFFF);
		// The border is drawn as a BitmapDrawable at once. After 700 ms of pumping it is still a
		// bitmap of the panel's 120 px width.
		assertTrue(p.getObject().getBackground() instanceof BitmapDrawable);
		Host.pump(700);
		assertEquals(120, ((BitmapDrawable) p.getObject().getBackground()).getBitmap().getWidth());
	}
}
