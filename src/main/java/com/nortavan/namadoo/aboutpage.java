/*
 * Builds the app's About screen inside a panel the caller supplies, loading the "about" layout
 * into it and stacking items into the _clvabout custom list view. Two resumable routines fill that
 * list: _create_page uses fixed text and an asset picture, and _create_page_company uses a
 * three-entry list. Both build each item with _clvpnl, add it to the list, pause one tick, and
 * then justify the current _lbl through handy. _clvpnl reuses the single field instances
 * _imageview1, _lbl and _downloadvideo, so _lbl is the label built most recently. A video item's
 * button opens a web view through _downloadvideo_click, and _webview_off closes it again; both
 * rewrite main._keyback, the back-navigation stack.
 */
package com.nortavan.namadoo;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

import com.rootsoft.imageprocessing.RSImageEffects;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * A B4A class instance whose subs are dispatched by name through the BA object. _initialize must
 * run before either page routine, because it creates ba and the field objects.
 */
public class aboutpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Maps sub names to methods, shared by all instances. innerInitialize fills it by reflection for
 * the first instance only, and later instances reuse the cached table.
 */
private static HashMap<String, Method> _subs;
public Common __c = null;
/**
 * The host panel. Each page routine replaces it with its argument, and the web view layout is
 * later loaded into it.
 */
public PanelWrapper _pnl = null;
/**
 * A single image view shared by every picture item that _clvpnl builds. _clvpnl re-initialises it
 * for each picture.
 */
public ImageViewWrapper _imageview1 = null;
public RSImageEffects _rs = null;
public StringUtils _su = null;
/**
 * A single download button. Its tag holds the video name of the last video item built, and
 * _downloadvideo_click reads that tag.
 */
public ButtonWrapper _downloadvideo = null;
public WebViewWrapper _webview1 = null;
public LabelWrapper _lbl = null;
public b4a.example3.customlistview _clvabout = null;
/**
 * The rounded background for the download button, initialised in _initialize.
 */
public ColorDrawable _cdbtn = null;
public LabelWrapper _lbltitle = null;
public httputils2service _httputils2service = null;
public dateutils _dateutils = null;
public main _main = null;
public db _db = null;
public galletyimg _galletyimg = null;
public autosizelable _autosizelable = null;
public handy _handy = null;
public imagedownloader _imagedownloader = null;
public starter _starter = null;
public video _video = null;

/**
 * Creates the BA wrapper only while ba is still null, so a repeated call does not replace it. It
 * then runs class_globals, either by reflection in shell mode or by raising the event, and that
 * step re-creates every view field.
 */
private void innerInitialize(BA _ba) throws Exception {
if (this.ba == null) {
this.ba = new BA(_ba, this, _subs, "com.nortavan.namadoo.aboutpage");
if (_subs == null) {
this.ba.loadHtSubs(this.getClass());
_subs = this.ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
this.getClass().getMethod("_class_globals", aboutpage.class).invoke(this, new Object[] {null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}

/**
 * The state machine for _create_page. State 0 runs until the first Sleep, saves the next state and
 * returns. Each later resume call continues from the saved state, and state -1 ends the routine.
 */
public static class ResumableSub_Create_page extends BA.ResumableSub {
public ResumableSub_Create_page(com.nortavan.namadoo.aboutpage parent,anywheresoftware.b4a.objects.PanelWrapper _p) {
this.parent = parent;
this._p = _p;
}
com.nortavan.namadoo.aboutpage parent;
anywheresoftware.b4a.objects.PanelWrapper _p;

@Override
public void resume(BA ba, Object[] result) throws Exception{

while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = -1;
// Resets the back-key stack to a single "AboutUs" entry, which is how back handling knows this
// page is showing.
main._keyback = new String[]{"AboutUs"};
parent._pnl = _p;
// Clears the host panel before loading the layout, so a second call does not stack a duplicate set
// of views.
parent._pnl.RemoveAllViews();
parent._pnl.BringToFront();
parent._pnl.setEnabled(true);
parent._pnl.SetVisibleAnimated(200,true);
parent._pnl.LoadLayout("about",ba);
parent._lbltitle.setText(BA.ObjectToCharSequence("\u062f\u0631\u0628\u0627\u0631\u0647 \u0645\u0627"));
// Adds the first text item with the app version appended; the SmartStringFormatter call has an
// empty format, so the version text is added as it is. The typ "0" selects the regular label
// style. _p now holds the new item panel instead of the host, which parent._pnl already keeps.
_p = parent._clvpnl("\u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0646\u0645\u0627\u062f\u0648\u0648\u061b \u062f\u0631\u06af\u0627\u0647\u06cc \u0627\u0633\u062a \u0627\u0631\u062a\u0628\u0627\u0637\u06cc \u0628\u06cc\u0646 \u0645\u062d\u0635\u0648\u0644 \u0686\u0627\u067e \u0634\u062f\u0647 \u0628\u0627 \u0645\u062d\u0635\u0648\u0644 \u0686\u0646\u062f \u0631\u0633\u0627\u0646\u0647 \u0627\u06cc\u061b \u0628\u0627 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0646\u0645\u0627\u062f \u0627\u0633\u062a \u06a9\u0647 \u0627\u0644\u0628\u062a\u0647 \u0642\u0627\u0628\u0644\u06cc\u062a \u0647\u0627\u06cc \u0645\u062a\u062f\u0627\u0648\u0644 \u06cc\u06a9 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0646\u0645\u0627\u062f\u062e\u0648\u0627\u0646 \u0631\u0627 \u062f\u0627\u0631\u0645\u06cc \u0628\u0627\u0634\u062f.\n"
+"\u0646\u0645\u0627\u062f\u0648\u0648 \u0628\u0647 \u0634\u0645\u0627 \u0627\u06cc\u0646 \u0627\u0645\u06a9\u0627\u0646 \u0631\u0627 \u0645\u06cc \u062f\u0647\u062f \u06a9\u0647 \u0627\u06af\u0631 \u0628\u062e\u0648\u0627\u0647\u06cc\u062f \u06cc\u06a9 \u0627\u062b\u0631 \u0631\u0633\u0627\u0646\u0647 \u0627\u06cc \u0646\u0638\u06cc\u0631 \u0641\u06cc\u0644\u0645\u060c \u0635\u0648\u062a\u060c \u0645\u062a\u0646 \u06cc\u0627 \u0686\u0646\u062f\u06cc\u0646 \u0639\u06a9\u0633 \u0631\u0627 \u0628\u0647 \u06cc\u06a9 \u0627\u062b\u0631 \u0645\u06a9\u062a\u0648\u0628 \u06cc\u0627 \u062a\u0648\u0644\u06cc\u062f \u0634\u062f\u0647 \u0645\u062a\u0635\u0644 \u06a9\u0646\u06cc\u062f\u061b \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0627\u0632 \u0627\u0645\u06a9\u0627\u0646\u0627\u062a \u0646\u0645\u0627\u062f\u0648\u0648 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f.\n\n"
+"\u0628\u0647 \u0645\u0646\u0638\u0648\u0631 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631\u060c \u0628\u0627\u06cc\u062f \u062f\u0648\u0631\u0628\u06cc\u0646 \u0631\u0627 \u0631\u0648\u06cc \u0646\u0645\u0627\u062f\u0647\u0627\u06cc \u0646\u0645\u0627\u062f\u0648\u0648 \u06a9\u0647 \u0628\u0627 \u06cc\u06a9 \u0639\u0644\u0627\u0645\u062a \u0627\u062e\u062a\u0635\u0627\u0631\u06cc \u0645\u0634\u062e\u0635 \u0634\u062f\u0647\u060c \u06af\u0631\u0641\u062a\u0647 \u062a\u0627 \u062a\u0648\u0636\u06cc\u062d\u0627\u062a\u06cc \u062f\u0631\u0628\u0627\u0631\u0647 \u0646\u0645\u0627\u062f\u0648\u0648 \u0638\u0627\u0647\u0631 \u0634\u0648\u062f. \u0633\u067e\u0633 \u0628\u0627 \u0644\u0645\u0633 \u062f\u06a9\u0645\u0647 \u0631\u0633\u0627\u0646\u0647 \u0645\u0631\u062a\u0628\u0637 \u0628\u0627 \u0646\u0645\u0627\u062f\u061b \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0627\u0632 \u0645\u062d\u062a\u0648\u0627\u06cc \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc \u0634\u062f\u0647 \u0628\u0647\u0631\u0647 \u0628\u0631\u062f\u0627\u0631\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f.\n"
+"\u062f\u0631\u0635\u0648\u0631\u062a\u06cc \u06a9\u0647 \u0646\u0645\u0627\u062f \u0645\u0648\u0631\u062f \u0646\u0638\u0631\u061b \u0627\u0632 \u0646\u0645\u0627\u062f\u0647\u0627\u06cc \u0645\u062a\u0635\u0644 \u0634\u062f\u0647 \u0628\u0647 \u0633\u0627\u0645\u0627\u0646\u0647 \u0646\u0645\u0627\u062f\u0648\u0648 \u0646\u0628\u0648\u062f\u061b \u0645\u062d\u062a\u0648\u0627\u06cc \u0646\u0645\u0627\u062f \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u062e\u0648\u0627\u0647\u062f \u0634\u062f \u0648 \u0634\u0645\u0627 \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0628\u0627 \u06a9\u0644\u06cc\u06a9 \u0631\u0648\u06cc \"\u0630\u062e\u06cc\u0631\u0647 \u062f\u0631 \u062d\u0627\u0641\u0638\u0647\" \u0622\u0646 \u0631\u0627 \u06a9\u067e\u06cc \u06a9\u0631\u062f\u0647 \u0648 \u062f\u0631 \u0645\u062d\u0644 \u0645\u0646\u0627\u0633\u0628 \u0627\u0632 \u0622\u0646 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0646\u0645\u0627\u06cc\u06cc\u062f.\n"
+"\u0647\u0645\u0686\u0646\u06cc\u0646 \u0627\u06cc\u0646 \u0642\u0627\u0628\u0644\u06cc\u062a \u0628\u0631\u0627\u06cc \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u067e\u06cc\u0634 \u0628\u06cc\u0646\u06cc \u0634\u062f\u0647 \u06a9\u0647 \u0627\u06af\u0631 \u06cc\u06a9 \u0646\u0645\u0627\u062f \u0645\u0631\u062a\u0628\u0637 \u0628\u0627 \u0633\u0627\u0645\u0627\u0646\u0647 \u0628\u0627\u0634\u062f \u0648 \u062f\u0627\u0631\u0627\u06cc \u0646\u0634\u0627\u0646 \u0646\u0645\u0627\u062f\u0648\u0648 \u0646\u0628\u0648\u062f\u061b \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0628\u0627 \u06a9\u0644\u06cc\u06a9 \u0628\u0631 \u0631\u0648\u06cc \u062f\u06a9\u0645\u0647 \u0645\u0648\u0631\u062f \u0646\u0638\u0631\u061b \u0645\u062d\u062a\u0648\u0627\u06cc \u0686\u0646\u062f\u0631\u0633\u0627\u0646\u0647 \u0627\u06cc \u0631\u0627 \u0645\u0634\u0627\u0647\u062f\u0647 \u0646\u0645\u0627\u06cc\u06cc\u062f.\n"
+"\t\n"+Common.SmartStringFormatter("","ver : "+B4AApplication.getVersionName()),BA.NumberToString(0));
// The list's _add takes a B4XView, so the item panel's native view is wrapped first. The second
// argument is the value stored with the item.
parent._clvabout._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.getObject()),"text");
// Let the list lay out before justifying the label text
Common.Sleep(ba,this,1);
// Saves state 1 and returns; the Sleep resumes the routine at case 1 on a later message-loop pass.
this.state = 1;
return;
case 1:
this.state = -1;
// _lbl still points at the first text label, because the picture item added next does not touch
// _lbl.
handy._justify_farsi(ba,parent._lbl);
// The name has no "http" prefix, so _clvpnl reads it from the assets.
_p = parent._clvpnl("aboutpic_ashab.jpg",BA.NumberToString(0));
parent._clvabout._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.getObject()),"pic");
// Builds the third item, a text label. _clvpnl re-initialises _lbl here, so the justify call in
// case 2 acts on this label.
_p = parent._clvpnl("\u0634\u0631\u06a9\u062a \u0646\u0645\u0648\u0646\u0647 \u0628\u0627 \u0647\u062f\u0641 \u0627\u06cc\u062c\u0627\u062f \u0641\u0646\u0627\u0648\u0631\u06cc \u0647\u0627\u06cc \u0646\u0648\u06cc\u0646 \u0627\u0631\u062a\u0628\u0627\u0637\u06cc \u0648 \u06af\u0633\u062a\u0631\u0634 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631\u0647\u0627\u06cc \u0645\u0648\u0628\u0627\u06cc\u0644\u06cc \u0648 \u0647\u0645\u0686\u0646\u06cc\u0646 \u06a9\u0627\u0631\u0628\u0631\u062f \u0622\u0646 \u062f\u0631 \u0628\u062e\u0634 \u0647\u0627\u06cc \u0645\u062e\u062a\u0644\u0641 \u062c\u0627\u0645\u0639\u0647 \u0628\u0627 \u0628\u06a9\u0627\u0631\u06af\u06cc\u0631\u06cc \u0627\u0641\u0631\u0627\u062f \u0645\u062c\u0631\u0628 \u0648 \u0645\u062a\u062e\u0635\u0635 \u0627\u0642\u062f\u0627\u0645 \u0628\u0647 \u0637\u0631\u0627\u062d\u06cc \u0648 \u067e\u06cc\u0627\u062f\u0647 \u0633\u0627\u0632\u06cc \u067e\u0631\u0648\u0698\u0647 \u0647\u0627\u06cc \u0645\u062a\u0639\u062f\u062f\u06cc \u0646\u0645\u0648\u062f\u0647 \u0627\u0633\u062a \u0648 \u0627\u0632 \u0628\u062f\u0648 \u0634\u0631\u0648\u0639 \u0633\u0639\u06cc \u062f\u0631 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0628\u0647\u062a\u0631 \u0627\u0632 \u062a\u06a9\u0646\u0648\u0644\u0648\u0698\u06cc \u0648 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u060c \u062c\u0647\u062a \u0628\u0647\u0631\u0647 \u0648\u0631\u06cc \u0648 \u0628\u0647\u06cc\u0646\u0647 \u0633\u0627\u0632\u06cc \u0633\u06cc\u0633\u062a\u0645 \u0647\u0627\u06cc \u0645\u062e\u062a\u0644\u0641 \u062f\u0627\u0634\u062a\u0647 \u0627\u06cc\u0645. \u0647\u062f\u0641 \u0645\u0627 \u0627\u0631\u0627\u0626\u0647 \u06a9\u0644\u06cc\u0647 \u062e\u062f\u0645\u0627\u062a \u0628\u0627 \u0628\u0627\u0644\u0627\u062a\u0631\u06cc\u0646 \u0633\u0637\u062d \u06a9\u06cc\u0641\u06cc \u0645\u0645\u06a9\u0646 \u0628\u0648\u062f\u0647 \u0627\u0633\u062a. \u0645\u0647\u0645\u062a\u0631\u06cc\u0646 \u0641\u0639\u0627\u0644\u06cc\u062a \u0645\u0627 \u0627\u0631\u0627\u0626\u0647 \u0646\u0640\u0640\u0640\u0631\u0645 \u0627\u0641\u0632\u0627\u0631\u0647\u0640\u0640\u0640\u0627\u06cc \u062a\u062e\u0635\u0635\u0640\u0640\u06cc \u0648 \u06a9\u0627\u0631\u0628\u0640\u0640\u0640\u0631\u062f\u06cc (\u062a\u062d\u062a \u0648\u0628 \u0648 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0648 \u0631\u0627\u06cc\u0627\u0646\u0647) \u0648 \u0647\u0645\u0686\u0646\u06cc\u0640\u0646 \u062e\u062f\u0645\u0640\u0627\u062a \u06af\u0633\u062a\u0640\u0640\u0631\u062f\u0647 \u0627\u06cc \u062f\u0631 \u062d\u0648\u0632\u0647 \u0633\u0627\u0645\u0627\u0646\u0647 \u0648 \u067e\u0631\u062a\u0627\u0644 \u0647\u0627\u06cc \u0633\u0627\u0632\u0645\u0627\u0646\u06cc \u0648 ... \u0645\u06cc \u0628\u0627\u0634\u062f.\n"
+"www.company.example\n"
+"000-00 00 00 00 , 0900 000 00 00\n",BA.NumberToString(0));
parent._clvabout._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.getObject()),"text_2");
Common.Sleep(ba,this,1);
this.state = 2;
return;
case 2:
this.state = -1;
// Justifies the second text label, the one _lbl now refers to.
handy._justify_farsi(ba,parent._lbl);
return;
default:
continue;
}
}

	}
	}
/**
 * The state machine for _create_page_company. It runs the same steps as Create_page but takes its
 * three items from _lst and does not touch main._keyback.
 */
public static class ResumableSub_Create_page_Company extends BA.ResumableSub {
public ResumableSub_Create_page_Company(com.nortavan.namadoo.aboutpage parent,anywheresoftware.b4a.objects.PanelWrapper _p,anywheresoftware.b4a.objects.collections.List _lst) {
this.parent = parent;
this._p = _p;
this._lst = _lst;
}
com.nortavan.namadoo.aboutpage parent;
anywheresoftware.b4a.objects.PanelWrapper _p;
anywheresoftware.b4a.objects.collections.List _lst;

@Override
public void resume(BA ba, Object[] result) throws Exception{

while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = -1;
parent._pnl = _p;
parent._pnl.RemoveAllViews();
parent._pnl.BringToFront();
parent._pnl.setEnabled(true);
parent._pnl.SetVisibleAnimated(200,true);
parent._pnl.LoadLayout("about",ba);
// Sets a fixed title for the provider page, in place of the generic About title.
parent._lbltitle.setText(BA.ObjectToCharSequence("درباره ارائه دهنده"));
// List items: 1 = picture, 0 = title, 2 = description
// _lst must hold at least three entries, or Get throws. Each entry still goes through _clvpnl's
// extension checks, so a name without an image extension becomes a plain label.
_p = parent._clvpnl(BA.ObjectToString(_lst.Get(1)),BA.NumberToString(0));
parent._clvabout._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.getObject()),"pic");
// The typ "title" gives this label the bold 16-point black style instead of the regular one.
_p = parent._clvpnl(BA.ObjectToString(_lst.Get(0)),"title");
parent._clvabout._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.getObject()),"text");
_p = parent._clvpnl(BA.ObjectToString(_lst.Get(2)),BA.NumberToString(0));
parent._clvabout._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.getObject()),"text_2");
// A single pause is enough here, because only the last text label is justified afterwards.
Common.Sleep(ba,this,1);
this.state = 1;
return;
case 1:
this.state = -1;
handy._justify_farsi(ba,parent._lbl);
return;
default:
continue;
}
}

	}
	}
/**
 * Creates fresh wrapper objects for every view field, dropping any views built before.
 */
public String _class_globals() throws Exception{
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_rs = new com.rootsoft.imageprocessing.RSImageEffects();
_su = new anywheresoftware.b4a.objects.StringUtils();
_downloadvideo = new anywheresoftware.b4a.objects.ButtonWrapper();
_webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_clvabout = new b4a.example3.customlistview();
_cdbtn = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Handles item clicks; it does nothing and returns an empty string.
 */
public String  _clvabout_itemclick(int _index,Object _value) throws Exception{
return "";
}
// Builds a list item: an image for picture names, a download button for video names, otherwise a text label
public anywheresoftware.b4a.objects.PanelWrapper  _clvpnl(String _name,String _typ) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.PanelWrapper _sp = null;
_sp = new anywheresoftware.b4a.objects.PanelWrapper();
_sp.Initialize(ba,"");
// The full-screen width is set before any view is added, because the label branch takes its width
// from _sp.getWidth().
_sp.SetLayout(0,0,Common.PerXToCurrent(100f,ba),Common.PerYToCurrent(100f,ba));
if (_name.toLowerCase().endsWith(".png") || _name.toLowerCase().endsWith(".jpg") || _name.toLowerCase().endsWith(".jpeg")) { 
_imageview1.Initialize(ba,"");
// Remote images are downloaded, local ones are read from the assets
if (_name.trim().startsWith("http")) { 
handy._imagedownload(ba,_name,_imageview1,360,false);
// A square sized at 50% of the screen width and offset 25% from the left, so it is centred. On a
// 1080 px wide screen it sits at left 270 with size 540x540.
_sp.AddView(_imageview1.getObject(),Common.PerXToCurrent(25f,ba),0,Common.PerXToCurrent(50f,ba),Common.PerXToCurrent(50f,ba));
 }else {
// When the asset is missing, the image view gets no bitmap and is not added to the panel.
if (File.Exists(File.getDirAssets(),_name)) { 
_bmp = Common.LoadBitmap(File.getDirAssets(),_name);
// Rounds the bitmap's corners with a radius of 20dip before showing it.
_imageview1.setBitmap(_rs.RoundCorner(_bmp.getObject(),Common.DipToCurrent(20)));
// Keep the bitmap's aspect ratio at 70% of the screen width
_sp.AddView(_imageview1.getObject(),Common.PerXToCurrent(15f,ba),0,Common.PerXToCurrent(70f,ba),(int) (Common.PerXToCurrent(70f,ba)*((double)_bmp.getHeight()/_bmp.getWidth())));
 };
 };
_imageview1.setGravity(Gravity.FILL);
// Shrinks the panel to the image view's bottom edge, so the list row has no empty space below it.
_sp.setHeight(_imageview1.getTop()+_imageview1.getHeight());
 }else if((_name.endsWith(".mp4") || _name.endsWith(".avi") || _name.endsWith(".mpg"))) { 
// The event name "DownloadVideo" routes the button's clicks to _downloadvideo_click.
_downloadvideo.Initialize(ba,"DownloadVideo");
_downloadvideo.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL));
_downloadvideo.setSingleLine(true);
_downloadvideo.setText(BA.ObjectToCharSequence("دانلود"));
_downloadvideo.setTextColor(Colors.White);
_downloadvideo.setBackground(_cdbtn.getObject());
// The video URL is kept in the tag for the click handler
_downloadvideo.setTag(_name);
// Left at 32.5% with a width of 35%, which leaves 32.5% on each side so the button is centred. The
// panel height that follows adds a 20dip margin below the 50dip button.
_sp.AddView(_downloadvideo.getObject(),Common.PerXToCurrent(32.5f,ba),0,Common.PerXToCurrent(35f,ba),Common.DipToCurrent(50));
_sp.setHeight(_downloadvideo.getTop()+_downloadvideo.getHeight()+Common.DipToCurrent(20));
 }else {
_lbl.Initialize(ba,"");
_lbl.setPadding(new int[]{Common.DipToCurrent(30),Common.DipToCurrent(10),Common.DipToCurrent(30),Common.DipToCurrent(10)});
_lbl.setText(BA.ObjectToCharSequence(_name));
if (_typ.equals("title")) { 
_lbl.setTypeface(handy._font_bold.getObject());
_lbl.setTextSize(16f);
_lbl.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL));
_lbl.setTextColor(Colors.Black);
 }else {
_lbl.setTypeface(handy._font_medium.getObject());
_lbl.setTextSize(14f);
_lbl.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL));
_lbl.setTextColor(Colors.DarkGray);
 };
// Adds the label with a 5% margin on each side and the panel's full height. It is added at its
// final width because the text measurement below depends on that width.
_sp.AddView(_lbl.getObject(),Common.PerXToCurrent(5f,ba),0,_sp.getWidth()-Common.PerXToCurrent(10f,ba),_sp.getHeight());
// Sets the height to the measured text height plus 30dip, which covers the 10dip top and bottom
// padding with 10dip to spare.
_lbl.setHeight(_su.MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_lbl.getText()))+Common.DipToCurrent(30));
_sp.setHeight(_lbl.getTop()+_lbl.getHeight());
 };
return _sp;
}
/**
 * Returns to the caller at the first Sleep inside the routine; the remaining items are added on
 * later message-loop passes.
 */
public void  _create_page(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
ResumableSub_Create_page rsub = new ResumableSub_Create_page(this,_p);
rsub.resume(ba, null);
}
/**
 * _lst must hold at least three entries. As in _create_page, this returns early at the Sleep.
 */
public void  _create_page_company(anywheresoftware.b4a.objects.PanelWrapper _p,anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
ResumableSub_Create_page_Company rsub = new ResumableSub_Create_page_Company(this,_p,_lst);
rsub.resume(ba, null);
}
/**
 * Loads the webView layout into the host panel over the list and pushes "WebView" onto the back
 * stack. It then opens the name stored in the button's tag with JavaScript enabled.
 */
public String  _downloadvideo_click() throws Exception{
_pnl.LoadLayout("webView",ba);
main._keyback = new String[]{"AboutUs","WebView"};
_webview1.setVisible(true);
_webview1.setJavaScriptEnabled(true);
_webview1.LoadUrl(BA.ObjectToString(_downloadvideo.getTag()));
return "";
}
/**
 * innerInitialize runs first so that ba and _cdbtn exist before the drawable is set up. The button
 * background uses handy's base colour and a 25dip corner radius.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _mostcurrent,String _dummy) throws Exception{
innerInitialize(_ba);
_cdbtn.Initialize(handy._colorbase,Common.DipToCurrent(25));
return "";
}
/**
 * Brings the back stack back to a single "AboutUs" entry. It then disables the web view, starts a
 * 400 ms fade-out and removes it from its parent.
 */
public String  _webview_off() throws Exception{
main._keyback = new String[]{"AboutUs"};
_webview1.setEnabled(false);
_webview1.SetVisibleAnimated(400,false);
_webview1.RemoveView();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
