/*
 * Builds a scrolling content page inside a panel the caller supplies. _create_page loads the
 * "about" layout and sets the title from the first "~"-separated entry. It then shows the matching
 * file from the cache directory, or downloads it there first and shows it when _server_onresponse
 * fires. Every item goes through _clvpnl, which turns a string into a fitted panel holding an
 * asset image, a video button or a text label, and adds it to _clvabout. Fields such as _pnl,
 * _lbl, _imageview1, _downloadvideo and _namefile are shared across calls, so each call overwrites
 * what the previous one set. _initialize must run first so _server and _cdbtn exist.
 */
package com.nortavan.namadoo;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class txtpages extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance; it is filled from this class's methods on the
     * first initialization only.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates the BA once per instance, then runs _class_globals, by reflection in shell mode or
	 * as a raised event, which resets every field that _class_globals assigns.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.namadoo.txtpages");
            // Only the first instance builds the sub table; later instances pass the cached map
            // into the BA constructor.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", txtpages.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
	public com.rootsoft.imageprocessing.RSImageEffects _rs = null;
	public anywheresoftware.b4a.objects.StringUtils _su = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _downloadvideo = null;
	public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
	public b4a.example3.customlistview _clvabout = null;
	public anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbtn = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
	public com.nortavan.namadoo.loading _loading1 = null;
	public com.hitex.volley.Hitex_VolleyX _server = null;
	public String _namefile = "";
	public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
	public b4a.example.dateutils _dateutils = null;
	public com.nortavan.namadoo.main _main = null;
	public com.nortavan.namadoo.db _db = null;
	public com.nortavan.namadoo.galletyimg _galletyimg = null;
	public com.nortavan.namadoo.autosizelable _autosizelable = null;
	public com.nortavan.namadoo.handy _handy = null;
	public com.nortavan.namadoo.imagedownloader _imagedownloader = null;
	public com.nortavan.namadoo.starter _starter = null;
	public com.nortavan.namadoo.video _video = null;
	/**
	 * Creates fresh wrappers but initializes no view; _pnl is later replaced by the caller's panel
	 * in _create_page.
	 */
	public String  _class_globals() throws Exception{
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
_loading1 = new com.nortavan.namadoo.loading();
_server = new com.hitex.volley.Hitex_VolleyX();
_namefile = "";
return "";
}
public String  _clvabout_itemclick(int _index,Object _value) throws Exception{
return "";
}
/**
 * Picks a branch by a case-sensitive suffix test on _text, so "a.jpg" gives an image, "clip.mp4" a
 * button, and "A.JPG" or any other text a label. The panel starts at full screen size and is cut
 * to its child's bottom edge.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _clvpnl(String _text) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _tp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bwmyimage = null;
_tp = new anywheresoftware.b4a.objects.PanelWrapper();
_tp.Initialize(ba,"");
_tp.SetLayout(0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100f,ba));
if (_text.endsWith(".png") || _text.endsWith(".jpg") || _text.endsWith(".jpeg")) { 
// The shared _imageview1 is reinitialized on each image call, so the field refers only to the
// latest image.
_imageview1.Initialize(ba,"");
_bwmyimage = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_text);
// The asset bitmap gets corners rounded with a 20dip radius before display.
_imageview1.setBitmap((android.graphics.Bitmap)(_rs.RoundCorner((android.graphics.Bitmap)(_bwmyimage.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(20))));
_imageview1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// the image keeps its aspect ratio at 70% of the screen width
_tp.AddView((android.view.View)(_imageview1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(15f,ba),0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(70f,ba),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(70f,ba)*((double) _bwmyimage.getHeight()/_bwmyimage.getWidth())));
// On a 1000px-wide screen with a 400x300 image, the view sits at x=150, is 700px wide and
// 700*0.75=525px tall, and the panel becomes 525px plus 20dip.
_tp.setHeight((int) (_imageview1.getTop()+_imageview1.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(20)));
 }else 
{ if (_text.endsWith(".mp4") || _text.endsWith(".avi") || _text.endsWith(".mpg")) { 
// The event name sends clicks to _downloadvideo_click, which loads the string stored in the tag as
// a URL.
_downloadvideo.Initialize(ba,"DownloadVideo");
_downloadvideo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_downloadvideo.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_downloadvideo.setText(BA.ObjectToCharSequence("دانلود"));
_downloadvideo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_downloadvideo.setBackground((android.graphics.drawable.Drawable)(_cdbtn.getObject()));
_downloadvideo.setTag((Object)(_text));
// The 35% button starts at 32.5%, which leaves 32.5% on the right and centres it.
_tp.AddView((android.view.View)(_downloadvideo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(32.5f,ba),0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(35f,ba),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
_tp.setHeight((int) (_downloadvideo.getTop()+_downloadvideo.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(20)));
 }else {
_lbl.Initialize(ba,"");
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_lbl.setTypeface(_handy._font_medium.getObject());
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbl.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent(30),anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.DipToCurrent(30),anywheresoftware.b4a.keywords.Common.DipToCurrent(10)});
_lbl.setText(BA.ObjectToCharSequence(_text));
_lbl.setTypeface(_handy._font_medium.getObject());
// The label spans 5% to 95% of the width and starts as tall as the panel.
_tp.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(5f,ba),0,_tp.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent(10f,ba),_tp.getHeight());
// shrink the label to the height its text needs
_lbl.setHeight(_su.MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_lbl.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
// The panel ends at the label's bottom, with no extra margin because the padding is already
// counted.
_tp.setHeight((int) (_lbl.getTop()+_lbl.getHeight()));
}}
return _tp;
}
/**
 * The resumable sub runs synchronously until its first Sleep, so the caller gets control back
 * before justification.
 */
public void  _create_page(anywheresoftware.b4a.objects.PanelWrapper _p,String _contents) throws Exception{
ResumableSub_Create_page rsub = new ResumableSub_Create_page(this,_p,_contents);
rsub.resume(ba, null);
}
public static class ResumableSub_Create_page extends BA.ResumableSub {
public ResumableSub_Create_page(txtpages parent,anywheresoftware.b4a.objects.PanelWrapper _p,String _contents) {
this.parent = parent;
this._p = _p;
this._contents = _contents;
}
txtpages parent;
anywheresoftware.b4a.objects.PanelWrapper _p;
String _contents;
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.List _lst2 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state before it works; break loops to the new state, and return
    // suspends until Sleep resumes it.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._pnl = _p;
// Clearing the panel before LoadLayout keeps views from an earlier page out of the new one.
parent._pnl.RemoveAllViews();
parent._pnl.BringToFront();
parent._pnl.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent._pnl.SetVisibleAnimated(200,anywheresoftware.b4a.keywords.Common.True);
parent._pnl.LoadLayout("about",ba);
// contents holds "~"-separated entries: the first is the title, the second the download address
_lst = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("~",_contents));
parent._lbltitle.setText(BA.ObjectToCharSequence(_lst.Get(0)));
parent._lbltitle.setTypeface(parent._handy._font_bold.getObject());
parent._lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// the cached file is named after the last path segment of the first entry
_lst2 = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("/",BA.ObjectToString(_lst.Get(0))));
// For a first entry "docs/page1.txt", _lst2 is ["docs","page1.txt"] and _namefile is "page1.txt";
// with no "/" the whole entry is used.
parent._namefile = BA.ObjectToString(_lst2.Get((int) (_lst2.getSize()-1)));
if (true) break;

case 1:
this.state = 6;
// A cached file is shown at once; otherwise a download starts, and the item is added later by
// _server_onresponse.
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._starter._dir_cach,parent._namefile)) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// GetText passes the file's whole content to _clvpnl, so the suffix test there is applied to the
// content, not to the file name.
_p = parent._clvpnl(anywheresoftware.b4a.keywords.Common.File.GetText(parent._starter._dir_cach,parent._namefile));
parent._clvabout._add((anywheresoftware.b4a.objects.B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_p.getObject()))),"text");
// The one-tick Sleep lets the new panel be laid out before _justify_farsi runs. _justify_farsi
// acts on the shared _lbl field, which only the text branch of _clvpnl sets up, so an image or
// video item leaves nothing to justify.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,1);
this.state = 7;
return;
case 7:
this.state = 6;
if (parent._lbl.IsInitialized()) parent._handy._justify_farsi(ba,parent._lbl);
if (true) break;

case 5:
this.state = 6;
// The second "~" entry is the download URL.
parent._down_txt(BA.ObjectToString(_lst.Get(1)));
 if (true) break;

case 6:
this.state = -1;
// Every path ends by adding a blank spacer item. On the download path it is added before the
// downloaded item arrives, so it sits above that item.
parent._clvabout._addtextitem("\n\t\n\t\n\t\n\t","space");
if (true) break;

            }
        }
    }
}
/**
 * Saves the URL's response to the cache directory under the current _namefile with caching turned
 * off, and shows a wait message until a "server" event ends it.
 */
public String  _down_txt(String _urlf) throws Exception{
requests.Hitex_MultiPartRequest _m = null;
_loading1._load("لطفاً صبور باشید...",anywheresoftware.b4a.keywords.Common.False);
_m = (requests.Hitex_MultiPartRequest)(AbsObjectWrapper.ConvertToWrapper(new requests.Hitex_MultiPartRequest(), (com.android.volley.Request)(_server.DownloadRequest(_urlf, anywheresoftware.b4a.keywords.Common.File.Combine(_starter._dir_cach,_namefile)).getObject())));
_m.SetShouldCache(anywheresoftware.b4a.keywords.Common.False);
_server.AddToRequestQueue((requests.Hitex_Request)(AbsObjectWrapper.ConvertToWrapper(new requests.Hitex_Request(), (com.android.volley.Request)(_m.getObject()))));
return "";
}
/**
 * Loads the web view layout into the current page and sets the back-key route to WebView then
 * AboutUs; _webview_off undoes both.
 */
public String  _downloadvideo_click() throws Exception{
_pnl.LoadLayout("webView",ba);
_main._keyback = new String[]{"AboutUs","WebView"};
_webview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_webview1.setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.True);
_webview1.LoadUrl(BA.ObjectToString(_downloadvideo.getTag()));
return "";
}
/**
 * innerInitialize must run first, because it creates _cdbtn and _server through _class_globals.
 * The button background then uses _handy._colorbase with a 25dip corner radius, and "server"
 * routes Volley events to the handlers below.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _clv,String _ev) throws Exception{
innerInitialize(_ba);
_cdbtn.Initialize(_handy._colorbase,anywheresoftware.b4a.keywords.Common.DipToCurrent(25));
_server.Initialize(ba,"server");
return "";
}
/**
 * On failure only the wait message is hidden, and no item is added.
 */
public String  _server_onerrorresponse(objects.VolleyError _error) throws Exception{
_loading1._loading_end();
return "";
}
/**
 * The item is built from the file the download saved to the cache, not from the response text.
 */
public void  _server_onresponse(String _response) throws Exception{
ResumableSub_server_onResponse rsub = new ResumableSub_server_onResponse(this,_response);
rsub.resume(ba, null);
}
public static class ResumableSub_server_onResponse extends BA.ResumableSub {
public ResumableSub_server_onResponse(txtpages parent,String _response) {
this.parent = parent;
this._response = _response;
}
txtpages parent;
String _response;
anywheresoftware.b4a.objects.PanelWrapper _p = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
parent._loading1._loading_end();
// _namefile still holds the name set by the latest _create_page, so the file read is the one that
// call requested.
_p = parent._clvpnl(anywheresoftware.b4a.keywords.Common.File.GetText(parent._starter._dir_cach,parent._namefile));
parent._clvabout._add((anywheresoftware.b4a.objects.B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_p.getObject()))),"text");
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,1);
this.state = 1;
return;
case 1:
this.state = -1;
if (parent._lbl.IsInitialized()) parent._handy._justify_farsi(ba,parent._lbl);
if (true) break;

            }
        }
    }
}
/**
 * Resets the back-key route to one entry, fades the web view out over 400ms, and removes it from
 * its parent.
 */
public String  _webview_off() throws Exception{
_main._keyback = new String[]{"AboutUs"};
_webview1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_webview1.SetVisibleAnimated(400,anywheresoftware.b4a.keywords.Common.False);
_webview1.RemoveView();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
