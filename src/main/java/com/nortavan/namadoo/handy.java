/*
 * Static helper routines shared by the app's activities, with no instance state. They cover
 * endpoint URLs, fonts and colors, an activity registry, an animated border, corner masks, link
 * detection, system-bar colors, typeface propagation, sharing and image-download dispatch.
 * `_process_globals` must run before anything else, because it builds the URLs, typefaces, colors
 * and the shared objects that the other routines read. `_addthis` and `_exitall` share the
 * `_lstact` list. `_animateborder` drives `_drawvalue` frame by frame through
 * `_valuefromtimelinear`. `_progressdialog_show2` rebuilds the shared `_cs` builder on each call
 * and uses `_myfont`.
 */
package com.nortavan.namadoo;

import anywheresoftware.b4a.BA;

public class handy {
private static handy mostCurrent = new handy();
/**
 * Base URL that each endpoint field below is built from in `_process_globals` by plain
 * concatenation, so it must end with a slash.
 */
public static String _server = "";
public static String _findmediaqr = "";
public static String _findassiscode = "";
public static String _veiwimg = "";
public static String _image_list = "";
public static String _setview = "";
public static String _mediaurl = "";
public static String _avatarname = "";
/**
 * Typefaces loaded from asset files in `_process_globals`. They stay null until that runs.
 */
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font_regular = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font_medium = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font_bold = null;
/**
 * Colors held as ARGB ints, assigned in `_process_globals`.
 */
public static int _colorbase = 0;
public static int _coloricon_1 = 0;
public static int _colorback = 0;
public static int _colororang = 0;
public static int _colordarkblue = 0;
public static com.rootsoft.imageprocessing.RSImageEffects _rs = null;
public static ir.TeamEight.Justify.teameightjustify _jst = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _myfont = null;
public static anywheresoftware.b4a.objects.CSBuilder _cs = null;
/**
 * Activities registered through `_addthis`. `_exitall` drains the list from the front while
 * finishing each one.
 */
public static anywheresoftware.b4a.objects.collections.List _lstact = null;
/**
 * Compact time string built once in `_process_globals`, so it keeps the process start time rather
 * than the time of later reads.
 */
public static String _timee = "";
/**
 * References to other modules of the app. None of the routines here reads these instance fields.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public b4a.example.dateutils _dateutils = null;
public com.nortavan.namadoo.main _main = null;
public com.nortavan.namadoo.db _db = null;
public com.nortavan.namadoo.galletyimg _galletyimg = null;
public com.nortavan.namadoo.autosizelable _autosizelable = null;
public com.nortavan.namadoo.imagedownloader _imagedownloader = null;
public com.nortavan.namadoo.starter _starter = null;
public com.nortavan.namadoo.video _video = null;
/**
 * A code module has only static members and no instance to hand out, so this always throws.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Lazily initializes the shared list on the first call, then appends the activity. Registering the
 * same object twice adds it twice, and `_exitall` will then call `finish` on it twice.
 */
public static String  _addthis(anywheresoftware.b4a.BA _ba,Object _act) throws Exception{
if (_lstact.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_lstact.Initialize();};
_lstact.Add(_act);
return "";
}
/**
 * Sets the reflection target and returns whatever `GetActivity` reports for the calling context,
 * using the process `BA` when there is one.
 */
public static Object  _getthis(anywheresoftware.b4a.BA _ba,Object _cls) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _cls;
if (true) return _r.GetActivity(_ba.processBA != null ? _ba.processBA : _ba);
return null;
}
/**
 * Starts the border animation and returns at once. The drawing continues in the resumable sub
 * below, interleaved with the message loop through `Sleep`. `null` is passed as the parent, which
 * works because every method it calls on the parent is static.
 */
public static void  _animateborder(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _bgcolor,int _linecolor) throws Exception{
new ResumableSub_AnimateBorder(null,_ba,_view,_bgcolor,_linecolor).resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}
/**
 * State machine for the border animation. State 0 sets up, state 1 checks the clock, state 3 draws
 * a frame and sleeps, state 5 is the wake-up point after `Sleep`, state 4 draws the final frame,
 * and -1 ends.
 */
public static class ResumableSub_AnimateBorder extends BA.ResumableSub {
public ResumableSub_AnimateBorder(com.nortavan.namadoo.handy parent,anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _bgcolor,int _linecolor) {
this.parent = parent;
this._ba = _ba;
this._view = _view;
this._bgcolor = _bgcolor;
this._linecolor = _linecolor;
}
com.nortavan.namadoo.handy parent;
anywheresoftware.b4a.BA _ba;
anywheresoftware.b4a.objects.ConcreteViewWrapper _view;
int _bgcolor;
int _linecolor;
/**
 * Animation start time in milliseconds. Frame progress is measured from it.
 */
long _n = 0L;
int _duration = 0;
float _start = 0f;
float _progress = 0f;
/**
 * Canvas bound to the view itself, so each draw paints straight onto that view's background. It is
 * created once and reused for every frame.
 */
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// Paints the background color only once, at the start. Later frames draw over earlier ones without
// clearing, which looks right because the lines only ever grow.
case 0:
this.state = 1;
_n = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_duration = 500;
_start = 0f;
_progress = 0f;
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs.Initialize((android.view.View)(_view.getObject()));
_cvs.DrawColor(_bgcolor);
if (true) break;

case 1:
// keep drawing until the animation duration has passed
this.state = 4;
// The loop acts as an if test. While time remains, the state becomes 3 and the inner break leaves
// the loop at once. Once the duration has passed, state stays 4 and the final frame follows.
while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_n+_duration) {
this.state = 3;
if (true) break;
}
if (true) break;

case 3:
this.state = 1;
// Maps elapsed time to 0..100. For example, 250 ms into the 500 ms run gives 250*100/500+0 = 50,
// the point where the top and bottom lines reach full width and the side lines start.
_progress = parent._valuefromtimelinear(_ba,(int) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_n),_start,100-_start,_duration);
parent._drawvalue(_ba,_view,_cvs,_progress,_linecolor);
// `Sleep` schedules this sub to resume about 10 ms later. The `return` yields to the message loop
// so the invalidated view can repaint before the next frame.
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,10);
this.state = 5;
return;
case 5:
this.state = 1;
;
 if (true) break;

case 4:
this.state = -1;
;
// Drawing at exactly 100 completes the border even when the last timed frame fell short of 100,
// for example at 490 ms, which gives 98.
parent._drawvalue(_ba,_view,_cvs,100f,_linecolor);
 if (true) break;

            }
        }
    }
}
/**
 * Draws one frame of the border for a progress value from 0 to 100. At 0 all lines have zero
 * length. Values up to 50 extend only the top and bottom edges; values above 50 also extend the
 * four side segments.
 */
public static String  _drawvalue(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs,float _progress,int _linecolor) throws Exception{
int _borderwidth = 0;
float _x = 0f;
float _offset = 0f;
float _offsety = 0f;
// The stroke width is converted from dip, so the border keeps the same physical thickness on every
// screen density.
_borderwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent(4);
_x = (float) (_view.getWidth()/(double)2);
// horizontal lines grow from the middle for the first half of the value
_offset = (float) (_view.getWidth()/(double)50*anywheresoftware.b4a.keywords.Common.Min(50,_progress));
// At _progress 50 the offset equals the full width. For example, width 200 and _progress 25 give an
// offset of 100, so the line runs from x 50 to 150. Strokes are centered on their line, so only
// half of the 4dip width falls inside the view on these edges.
_cvs.DrawLine((float) (_x-_offset/(double)2),0f,(float) (_x+_offset/(double)2),0f,_linecolor,_borderwidth);
// Same span as the top line, drawn along the bottom edge at y equal to the view height.
_cvs.DrawLine((float) (_x-_offset/(double)2),(float) (_view.getHeight()),(float) (_x+_offset/(double)2),(float) (_view.getHeight()),_linecolor,_borderwidth);
if (_progress>50) { 
// vertical lines grow from the corners for the second half
_offsety = (float) (_view.getHeight()/(double)50*(_progress-50));
// At _progress 100 _offsety equals the height. Each side line takes half of it, so the lines from
// the top and the bottom meet in the middle.
_cvs.DrawLine(0f,0f,0f,(float) (_offsety/(double)2),_linecolor,_borderwidth);
_cvs.DrawLine(0f,(float) (_view.getHeight()),0f,(float) (_view.getHeight()-_offsety/(double)2),_linecolor,_borderwidth);
_cvs.DrawLine((float) (_view.getWidth()),0f,(float) (_view.getWidth()),(float) (_offsety/(double)2),_linecolor,_borderwidth);
_cvs.DrawLine((float) (_view.getWidth()),(float) (_view.getHeight()),(float) (_view.getWidth()),(float) (_view.getHeight()-_offsety/(double)2),_linecolor,_borderwidth);
 };
// The canvas writes into the view's background drawable, so the view must be invalidated before
// the new lines appear on screen.
_view.Invalidate();
return "";
}
/**
 * Replaces the JVM default locale for the whole process. After this, default-locale formatting
 * such as `String.format` uses US conventions, for example ASCII digits and a dot as the decimal
 * separator.
 */
public static String  _convertlocatetoen(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _locale = null;
_locale = new anywheresoftware.b4j.object.JavaObject();
_locale.InitializeStatic("java.util.Locale");
_locale.RunMethod("setDefault",new Object[]{_locale.GetField("US")});
return "";
}
/**
 * The clipboard is cleared before the new text is set, so only `_txt` remains.
 */
public static String  _copytext(anywheresoftware.b4a.BA _ba,String _txt) throws Exception{
b4a.util.BClipboard.clrText(_ba);
b4a.util.BClipboard.setText(_ba,_txt);
return "";
}
/**
 * Returns a new `ImageView` whose bitmap is the color everywhere except a transparent rounded
 * rectangle covering the view's bounds. Placed over a view, only the four corners are painted. The
 * view must already have a nonzero width and height, because Android cannot create a bitmap with a
 * zero dimension.
 */
public static anywheresoftware.b4a.objects.ImageViewWrapper  _createmask(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,float _round,int _color) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XPath _b4xpath1 = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _rect1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _maskview = null;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.InitializeMutable(_view.getWidth(),_view.getHeight());
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
_cvs.DrawColor(_color);
_b4xpath1 = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_rect1 = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_rect1.Initialize(0f,0f,(float) (_view.getWidth()),(float) (_view.getHeight()));
_b4xpath1.InitializeRoundedRect(_rect1,_round);
// Clipping to the rounded path limits the next fill to the inside of the rounded rectangle.
_cvs.ClipPath((android.graphics.Path)(_b4xpath1.getObject()));
// clear the rounded area so only the corners keep the color
_cvs.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_maskview = new anywheresoftware.b4a.objects.ImageViewWrapper();
_maskview.Initialize(_ba,"");
_maskview.setBitmap((android.graphics.Bitmap)(_bmp.getObject()));
if (true) return _maskview;
return null;
}
/**
 * Asks the context object's `url_detect` method for the links in the label's text and returns that
 * list unchanged. Only when at least one link is found is the label's text rebuilt: the original
 * text, a heading, then each link as a clickable, underlined, bold, colored entry. An empty result
 * leaves the label untouched.
 */
public static anywheresoftware.b4a.objects.collections.List  _detect_url(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
anywheresoftware.b4j.object.JavaObject _j = null;
anywheresoftware.b4a.objects.collections.List _res = null;
anywheresoftware.b4a.objects.CSBuilder _csb = null;
int _i = 0;
_j = new anywheresoftware.b4j.object.JavaObject();
_j.InitializeContext(_ba.processBA == null ? _ba : _ba.processBA);
_res = new anywheresoftware.b4a.objects.collections.List();
_res.setObject((java.util.List)(_j.RunMethod("url_detect",new String[]{_lbl.getText()})));
_csb = new anywheresoftware.b4a.objects.CSBuilder();
_csb.Initialize().Append((CharSequence)(_lbl.getText()));
if (_res.getSize()>0) { 
_csb.Append((CharSequence)(anywheresoftware.b4a.keywords.Common.CRLF)).Append((CharSequence)(anywheresoftware.b4a.keywords.Common.CRLF)).Append((CharSequence)("All Links : \u2193")).Append((CharSequence)(anywheresoftware.b4a.keywords.Common.CRLF)).Append((CharSequence)(anywheresoftware.b4a.keywords.Common.CRLF));
{
final int limit = _res.getSize()-1;
_i = 0 ;
for (;_i <= limit ;_i++ ) {
// Each link gets its own clickable span with the event prefix `csB` and the link string as its
// tag, so the click handler can tell which link was tapped.
_csb.Clickable(_ba.processBA == null ? _ba : _ba.processBA,"csB",(Object)(_res.Get(_i))).Underline().Bold().Color(-7373).Append(BA.ObjectToCharSequence(_res.Get(_i))).Pop().Pop();
_csb.Append((CharSequence)(anywheresoftware.b4a.keywords.Common.CRLF)).Append((CharSequence)(anywheresoftware.b4a.keywords.Common.CRLF));
 }
};
_csb.Append((CharSequence)(anywheresoftware.b4a.keywords.Common.CRLF)).PopAll();
// Without this call the clickable spans render but do not receive taps.
_csb.EnableClickEvents((android.widget.TextView)(_lbl.getObject()));
_lbl.setText(BA.ObjectToCharSequence(_csb.getObject()));
 };
if (true) return _res;
return null;
}
/**
 * StrictMode only exists from API level 9, so older devices skip the block. On newer ones the
 * thread policy applies to the calling thread.
 */
public static String  _disablestrictmode(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _ver = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _sm = null;
_ver = new anywheresoftware.b4j.object.JavaObject();
_ver.InitializeStatic("android.os.Build.VERSION");
if ((double)(BA.ObjectToNumber(_ver.GetField("SDK_INT")))>9) { 
// thread policy that permits everything, e.g. network access on the main thread
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = _jo.InitializeNewInstance("android.os.StrictMode.ThreadPolicy.Builder",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_jo = _jo.RunMethodJO("permitAll",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_sm = new anywheresoftware.b4j.object.JavaObject();
_sm.InitializeStatic("android.os.StrictMode");
_sm.RunMethod("setThreadPolicy",new Object[]{(Object)(_jo.getObject())});
 };
return "";
}
/**
 * The bound is fixed from the starting size, and each pass takes and removes index 0, so the list
 * ends empty. A failing `finish` is logged, and its entry is still removed so the loop keeps
 * going.
 */
public static String  _exitall(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _i = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
{
final int limit = _lstact.getSize()-1;
_i = 0 ;
for (;_i <= limit ;_i++ ) {
_r.Target = _lstact.Get(0);
try {
_r.RunMethod("finish");
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("314483463",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
 };
_lstact.RemoveAt(0);
 }
};
return "";
}
/**
 * `View.setLayoutDirection` exists only from API level 17, so the call is skipped on older
 * versions and the view keeps its inherited direction. The `_forcertlsupported4view` routine that
 * follows does the same with the right-to-left constant.
 */
public static String  _forceltrsupported4view(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4j.object.JavaObject _j = null;
anywheresoftware.b4j.object.JavaObject _layoutdirectionltr = null;
_j = new anywheresoftware.b4j.object.JavaObject();
_layoutdirectionltr = new anywheresoftware.b4j.object.JavaObject();
_layoutdirectionltr.InitializeStatic("android.view.View");
if (BA.ObjectToNumber(_j.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"))>16) {
((anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _v.getObject())).RunMethod("setLayoutDirection",new Object[]{_layoutdirectionltr.GetField("LAYOUT_DIRECTION_LTR")});
 };
return "";
}
public static String  _forcertlsupported4view(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4j.object.JavaObject _j = null;
anywheresoftware.b4j.object.JavaObject _layoutdirectionrtl = null;
_j = new anywheresoftware.b4j.object.JavaObject();
_layoutdirectionrtl = new anywheresoftware.b4j.object.JavaObject();
_layoutdirectionrtl.InitializeStatic("android.view.View");
if (BA.ObjectToNumber(_j.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"))>16) {
((anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _v.getObject())).RunMethod("setLayoutDirection",new Object[]{_layoutdirectionrtl.GetField("LAYOUT_DIRECTION_RTL")});
 };
return "";
}
/**
 * Only the first two entries of `_colors` are read, as the top and bottom of a vertical gradient.
 * A shorter array throws and extra entries are ignored. `_radius` rounds all four corners.
 */
public static String  _gradientdrawable_v(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int[] _colors,int _radius) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{_colors[0],_colors[1]});
_gd.setCornerRadius(_radius);
_v.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
return "";
}
/**
 * Packs a one-entry map from the image view to its URL, plus an options map, and hands both to the
 * image downloader's `Download` sub. `CallSubDelayed3` queues the call until the current event
 * finishes, so the image is not loaded when this returns.
 */
public static String  _imagedownload(anywheresoftware.b4a.BA _ba,String _url,anywheresoftware.b4a.objects.ImageViewWrapper _img,int _roundcorner,boolean _saved) throws Exception{
anywheresoftware.b4a.objects.collections.Map _views = null;
anywheresoftware.b4a.objects.collections.Map _mapoptions = null;
_views = new anywheresoftware.b4a.objects.collections.Map();
_mapoptions = new anywheresoftware.b4a.objects.collections.Map();
_views.Initialize();
_views.Put(_img.getObject(),(Object)(_url));
_mapoptions.Initialize();
// The option keys are spelled exactly as the downloader must read them, including `roundcornerr`.
_mapoptions.Put((Object)("roundcornerr"),(Object)(_roundcorner));
_mapoptions.Put((Object)("saved"),(Object)(_saved));
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(_ba.processBA != null ? _ba.processBA : _ba,(Object)(com.nortavan.namadoo.imagedownloader.getObject()),"Download",(Object)(_views),(Object)(_mapoptions));
return "";
}
/**
 * Initializes the shared justifier on first use, then replaces the label's text with the value
 * returned for that label and its current text.
 */
public static String  _justify_farsi(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _txt) throws Exception{
if (_jst.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_jst._initialize(_ba.processBA != null ? _ba.processBA : _ba);};
_txt.setText(BA.ObjectToCharSequence(_jst._vv3(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_txt.getObject())),_txt.getText(),anywheresoftware.b4a.keywords.Common.False,0.50f,anywheresoftware.b4a.keywords.Common.True)));
return "";
}
/**
 * Hands the URL to whichever app handles a VIEW intent for it. The URL is passed unchecked.
 */
public static String  _open_url(anywheresoftware.b4a.BA _ba,String _url) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW",_url);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,(Object)(_i.getObject()));
return "";
}
/**
 * Loads the asset bitmap again on every call, so each caller gets its own drawable.
 */
public static anywheresoftware.b4a.objects.drawable.BitmapDrawable  _placeholder(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"loadingpic.png").getObject()));
if (true) return _bd;
return null;
}
/**
 * Runs once per process before any other routine here is used. The server can be overridden with
 * the `namadoo.server` system property. Each endpoint is that base plus a fixed path, so changing
 * `_server` later does not update them.
 */
public static String  _process_globals() throws Exception{
_server = System.getProperty("namadoo.server", "https://media-host.example/");
_findmediaqr = _server+"findMediaQr.php";
_findassiscode = _server+"find_AssistantCode.php";
_veiwimg = _server+"view.php";
_image_list = _server+"image_list.php";
_setview = _server+"setview.php";
_mediaurl = _server+"controll/";
_avatarname = "avatar.png";
_font_regular = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_font_medium = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_font_bold = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
// The empty wrappers created just above are replaced here by typefaces loaded from asset files. A
// missing file makes the load fail.
_font_regular = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("iransans.ttf"));
_font_medium = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("iransansmobile_medium.ttf"));
_font_bold = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("iransansmobile_bold.ttf"));
_colorbase = 0xff077ec2;
_coloricon_1 = anywheresoftware.b4a.keywords.Common.Colors.Gray;
_colorback = 0xff077ec2;
_colororang = 0xfff28c4f;
_colordarkblue = 0xffc88000;
_rs = new com.rootsoft.imageprocessing.RSImageEffects();
_jst = new ir.TeamEight.Justify.teameightjustify();
_myfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_myfont = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("vazer.ttf"));
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// The list is created but not initialized; `_addthis` initializes it on first use.
_lstact = new anywheresoftware.b4a.objects.collections.List();
// year, day, month, hour, minute and second of the current time
_timee = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetSecond(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
return "";
}
/**
 * Rebuilds the shared `_cs` builder each time, so anything else holding `_cs` sees it replaced.
 * The message is shown in `_myfont`, and `_cancelable` controls whether the dialog can be
 * dismissed by the user.
 */
public static String  _progressdialog_show2(anywheresoftware.b4a.BA _ba,String _message,boolean _cancelable) throws Exception{
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Typeface(_myfont.getObject()).Append((CharSequence)(_message)).PopAll();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence(_cs.getObject()),_cancelable);
return "";
}
/**
 * Maps 1, 2 and 3 to the primary, primary-dark and accent colors of the current theme. Any other
 * value returns 0, which is a fully transparent color.
 */
public static int  _set_color(anywheresoftware.b4a.BA _ba,int _color) throws Exception{
int _v = 0;
de.amberhome.objects.appcompat.AppCompatBase _appcompatbase = null;
_appcompatbase = new de.amberhome.objects.appcompat.AppCompatBase();
if (_color==1) { 
_v = _appcompatbase.GetThemeAttribute(_ba,"colorPrimary");
 }else if(_color==2) { 
_v = _appcompatbase.GetThemeAttribute(_ba,"colorPrimaryDark");
 }else if(_color==3) { 
_v = _appcompatbase.GetThemeAttribute(_ba,"colorAccent");
 };
if (true) return _v;
return 0;
}
/**
 * Looks up a drawable by resource name, optionally mirrors it, then rotates it, then tints it.
 * Mirroring happens before rotation. Only positive angles rotate, so 0 or a negative value leaves
 * the orientation unchanged.
 */
public static anywheresoftware.b4a.objects.drawable.BitmapDrawable  _setdrtint(anywheresoftware.b4a.BA _ba,String _filename,int _color,boolean _flipimage,float _rotateimage) throws Exception{
anywheresoftware.b4a.object.XmlLayoutBuilder _xmb = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
de.amberhome.objects.appcompat.AppCompatBase _b = null;
_xmb = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_bd = (anywheresoftware.b4a.objects.drawable.BitmapDrawable) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_xmb.GetDrawable(_filename)));
if (_flipimage) { 
_bd.Initialize((android.graphics.Bitmap)(_rs.Mirror(_bd.getBitmap())));
 };
if (_rotateimage>0) { 
_bd.Initialize((android.graphics.Bitmap)(_rs.Rotate(_bd.getBitmap(),_rotateimage)));
 };
_b = new de.amberhome.objects.appcompat.AppCompatBase();
_b.SetDrawableTint(_bd.getObject(),_color);
if (true) return _bd;
return null;
}
/**
 * Window bar colors exist only from API level 21. `FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS` must be set
 * and translucent status cleared for the window to paint the given color. The context must be an
 * activity, since the call relies on `getWindow`. `_setstatusbarcolor` below follows the same
 * steps for the status bar.
 */
public static String  _setnavigationbarcolor(anywheresoftware.b4a.BA _ba,int _color) throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
anywheresoftware.b4j.object.JavaObject _r = null;
anywheresoftware.b4j.object.JavaObject _window = null;
_phone = new anywheresoftware.b4a.phone.Phone();
if (_phone.getSdkVersion()>=21) { 
_r = new anywheresoftware.b4j.object.JavaObject();
_r.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
_window = _r.RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_window.RunMethod("addFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
_window.RunMethod("clearFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)});
_window.RunMethod("setNavigationBarColor",new Object[]{(Object)(_color)});
 };
return "";
}
/**
 * Rotates the view by `_deg` degrees around its pivot, which is the view's center by default. The
 * change is immediate, not animated.
 */
public static String  _setrotation(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,float _deg) throws Exception{
anywheresoftware.b4j.object.JavaObject _j = null;
_j = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _v.getObject());
_j.RunMethod("setRotation",new Object[]{(Object)(_deg)});
return "";
}
public static String  _setstatusbarcolor(anywheresoftware.b4a.BA _ba,int _color) throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
anywheresoftware.b4j.object.JavaObject _r = null;
anywheresoftware.b4j.object.JavaObject _window = null;
_phone = new anywheresoftware.b4a.phone.Phone();
if (_phone.getSdkVersion()>=21) { 
_r = new anywheresoftware.b4j.object.JavaObject();
_r.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
_window = _r.RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_window.RunMethod("addFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
_window.RunMethod("clearFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)});
_window.RunMethod("setStatusBarColor",new Object[]{(Object)(_color)});
 };
return "";
}
/**
 * Walks the panel depth-first. Every `TextView`, including subclasses such as buttons and edit
 * texts, gets the typeface and the size in the label's text-size units. Nested containers are
 * visited by recursion. Other views are skipped.
 */
public static String  _settypeface(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _view,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface,int _size) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _c = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_c = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int limit = _view.getSize()-1;
_i = 0 ;
for (;_i <= limit ;_i++ ) {
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_view.Get(_i)));
// The `TextView` test comes first. A view that were both a `TextView` and a `ViewGroup` would get
// only the typeface and would not be descended into.
if (_c.getObjectOrNull() instanceof android.widget.TextView) { 
_l = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_c.getObject()));
_l.setTypeface((android.graphics.Typeface)(_typeface.getObject()));
_l.setTextSize((float) (_size));
 }else if(_c.getObjectOrNull() instanceof android.view.ViewGroup) { 
// recurse into nested containers
_settypeface(_ba,(anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_c.getObject())),_typeface,_size);
 };
 }
};
return "";
}
/**
 * Shares an image file through a chooser, together with a text that holds the app's label and a
 * store link built from the package name. The file URI comes from the starter's provider. The
 * read-permission flag lets the receiving app open that URI.
 */
public static String  _sharepic(anywheresoftware.b4a.BA _ba,String _img) throws Exception{
String _appname = "";
String _text = "";
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_appname = anywheresoftware.b4a.keywords.B4AApplication.getLabelName();
_text = "\u0627\u0631\u0633\u0627\u0644 \u0634\u062f\u0647 \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647 "+_appname+"\n"+"\u0627\u0632 \u0627\u06cc\u0646\u062c\u0627 \u062f\u0627\u0646\u0644\u0648\u062f \u06a9\u0646\u06cc\u062f"+"\n"+"https://cafebazaar.ir/app/"+anywheresoftware.b4a.keywords.B4AApplication.getPackageName()+"/?l=fa";
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.SEND","");
_in.SetType("text/plain");
_in.PutExtra("android.intent.extra.TEXT",(Object)(_text));
// The second `SetType` replaces `text/plain`, so the intent goes out as an image type that still
// carries the text extra.
_in.SetType("image/*");
_in.PutExtra("android.intent.extra.STREAM",(Object)(com.nortavan.namadoo.starter._provider._getfileuri(_img)));
_in.WrapAsIntentChooser("Share jpg");
_in.setFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,(Object)(_in.getObject()));
return "";
}
/**
 * Renders `_text` in the Material Icons typeface, centered in a 32dip square, and wraps the bitmap
 * in a drawable. `FILL` gravity stretches it to whatever bounds it is given.
 */
public static anywheresoftware.b4a.objects.drawable.BitmapDrawable  _texttobitmap(anywheresoftware.b4a.BA _ba,String _text,float _size,int _color) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
double _height = 0;
float _top = 0f;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _d = null;
_bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bitmap.InitializeMutable(anywheresoftware.b4a.keywords.Common.DipToCurrent(32),anywheresoftware.b4a.keywords.Common.DipToCurrent(32));
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canvas.Initialize2((android.graphics.Bitmap)(_bitmap.getObject()));
_height = _canvas.MeasureStringHeight(_text,anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS(),_size);
// vertically centered baseline
_top = (float) ((_bitmap.getHeight()/(double)2)+(_height/(double)2));
_canvas.DrawText(_ba,_text,(float) (_bitmap.getWidth()/(double)2),_top,anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS(),_size,_color,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_d.Initialize((android.graphics.Bitmap)(_bitmap.getObject()));
_d.setGravity(anywheresoftware.b4a.keywords.constants.Gravity.FILL);
if (true) return _d;
return null;
}
public static float  _valuefromtimelinear(anywheresoftware.b4a.BA _ba,int _ticks,float _start,float _change,int _duration) throws Exception{
// This interpolates linearly: ticks*change/duration, plus _start. The division is done in double,
// so a zero duration gives Infinity or NaN instead of an exception.
if (true) return (float) ((_ticks*_change/(double)_duration)+_start);
return 0f;
}
/**
 * `_type` is converted to a constant of the animation library's `Techniques` enum, so it must
 * match one of its names exactly. The effect plays on the view at once and lasts 300 ms. Events
 * are raised with the `Anim` prefix.
 */
public static String  _view_anim(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,String _type) throws Exception{
de.donmanfred.AnimationComposerWrapper _composer = null;
_composer = new de.donmanfred.AnimationComposerWrapper();
_composer.Initialize(_ba.processBA != null ? _ba.processBA : _ba,"Anim",BA.getEnumFromString(com.daimajia.androidanimations.library.Techniques.class,_type));
_composer.delay(0L).duration(300L).playOn(_view.getObject());
return "";
}
}
