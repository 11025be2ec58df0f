/*
 * Shows the media page for one scanned QR code. create_page loads the "Media" layout into the
 * caller's panel and hides every media button. It then either posts the scanned link to the server
 * or shows an offline message. The server reply, prefixed "arp_QR~", is parsed into map_qr and
 * map_media: a code already in the local database is replayed from db rows by loadLocalMedia,
 * otherwise the QR record and its media are stored first and loadOnlineMedia reads the same maps.
 * Both paths pass each media item to analys_data, which counts items per type, reveals the
 * matching button and keeps its URL in the button's tag for the click handlers.
 */
package com.nortavan.namadoo;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import com.android.volley.Request;

import objects.VolleyError;

import requests.Hitex_MultiPartRequest;
import requests.Hitex_Request;

/**
 * _initialize must run before create_page, because it builds the field wrappers, the server with
 * the "server" event prefix, the popup and sub-pages, and the shared button drawable.
 */
public class mediashow
    extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one method table. It is loaded from this class on the first
     * BA creation and reused afterwards.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates the BA only once per instance, but runs class_globals on every call. A second call
	 * therefore replaces every field with a fresh, unbound wrapper.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.namadoo.mediashow");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches end in _class_globals. The shell-mode branch calls it by reflection, and
        // the other raises it as the "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", com.nortavan.namadoo.mediashow.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlone = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public com.nortavan.namadoo.loading _loading1 = null;
public com.hitex.volley.Hitex_VolleyX _server = null;
/**
 * Holds the parsed root JSON object first, then is re-pointed at each media entry while the media
 * loops run.
 */
public anywheresoftware.b4a.objects.collections.Map _map = null;
/**
 * The "Qr" object of the server reply, read by key for name, description, logos, company data and
 * code.
 */
public anywheresoftware.b4a.objects.collections.Map _map_qr = null;
/**
 * The "Media" object of the reply. Its values are walked by index and its keys are never read.
 */
public anywheresoftware.b4a.objects.collections.Map _map_media = null;
/**
 * Five counters: slot 0 for type 0, 1 for video, 2 for picture, 3 for audio and 4 for types 4 and
 * 5. create_page resets them to zero for each page.
 */
public int[] _count = null;
public com.nortavan.namadoo.popupdown _pop = null;
public b4a.example3.customlistview _clvmedia = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldesc = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbtnaudio = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbtnvideo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbtnpic = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbtntext = null;
/**
 * A QR row from the database, read by fixed positions: 0 is the id, 1 the title, 7 to 9 the
 * company data, 10 the description and 11 the logo.
 */
public anywheresoftware.b4a.objects.collections.List _lstqr = null;
/**
 * Three strings in order: company name, company logo URL and about text. The about page receives
 * them.
 */
public anywheresoftware.b4a.objects.collections.List _lstcompany = null;
public String _logoqr = "";
public String _logourl = "";
/**
 * A single ripple wrapper, re-initialized on each button that gets styled.
 */
public anywheresoftware.b4a.object.RippleViewWrapper _ripp = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbtnaudio = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbtnvideo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbtntext = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbtnpic = null;
/**
 * Container for the "audio" layout. It is filled on an audio click and emptied by audioclose.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlvideo = null;
public com.rootsoft.imageprocessing.RSImageEffects _rs = null;
public anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper _exoplayer = null;
public anywheresoftware.b4a.objects.SimpleExoPlayerWrapper _player1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public com.nortavan.namadoo.txtpages _txtpage = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblaboutprovider = null;
public com.nortavan.namadoo.aboutpage _about = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlaboutcompany = null;
/**
 * White rounded background with a grey border, built once in _initialize and shared by all four
 * buttons.
 */
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbtn = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbtnvideo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbtnaudio = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbtntext = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbtnpic = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlimglogo = null;
public com.glide.Hitex_Glide _hg = null;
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
 * Hides the panel shared by the about page and the text page. It is disabled as well, so the
 * hidden panel no longer takes touches.
 */
public String  _aboutcompany_close() throws Exception{
_pnlaboutcompany.SetVisibleAnimated(500,anywheresoftware.b4a.keywords.Common.False);
_pnlaboutcompany.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Turns one media item into UI state. Relative URLs get the media host prefix, for example
 * "img/a.jpg" becomes handy._mediaurl + "img/a.jpg". The type then picks which counter and button
 * to update.
 */
public String  _analys_data(boolean _online,int _type,String _name,String _url,int _qrid,int _id) throws Exception{
if (_url.trim().startsWith("media/") || _url.trim().startsWith("img/")) { 
_url = handy._mediaurl+_url.trim();
 };
// Each item overwrites main._qr_id, so after a loop it holds the QR id of the last item processed.
main._qr_id = _qrid;
// Media type: 1 video, 2 picture, 3 audio, 4 and 5 text; a button is styled on its first item
switch (_type) {
// Type 0 is only counted and has no button.
case 0:
_count[0] = _count[0]+1;
break;
case 1:
_count[1] = _count[1]+1;
// The panel is enabled and animated on every item of this type. The styling below runs only when
// the counter first reaches 1.
_pnlbtnvideo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_pnlbtnvideo.SetVisibleAnimated(400,anywheresoftware.b4a.keywords.Common.True);
if (_count[1]==1) { 
_imgbtnvideo.setBackground(handy._setdrtint(ba,"ic_film_reel",handy._colorbase,anywheresoftware.b4a.keywords.Common.False,0f).getObject());
_ripp.Initialize(ba,_pnlbtnvideo.getObject(),handy._colorbase,200,anywheresoftware.b4a.keywords.Common.False);
_pnlbtnvideo.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent(3));
_pnlbtnvideo.setBackground(_cdbtn.getObject());
// Only the first video's URL is kept in the tag. Later video items raise the count but do not
// change the tag.
_pnlbtnvideo.setTag((Object)(_url));
_lblbtnvideo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
break;
case 2:
_count[2] = _count[2]+1;
// The picture button stores no tag. pnlbtnpic_click opens the gallery activity without passing a
// URL.
_pnlbtnpic.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_pnlbtnpic.SetVisibleAnimated(400,anywheresoftware.b4a.keywords.Common.True);
if (_count[2]==1) { 
_imgbtnpic.setBackground(handy._setdrtint(ba,"ic_picture",handy._colorbase,anywheresoftware.b4a.keywords.Common.False,0f).getObject());
_ripp.Initialize(ba,_pnlbtnpic.getObject(),handy._colorbase,200,anywheresoftware.b4a.keywords.Common.False);
_pnlbtnpic.setBackground(_cdbtn.getObject());
_pnlbtnpic.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent(3));
_lblbtnpic.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
break;
case 3:
_count[3] = _count[3]+1;
_pnlbtnaudio.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_pnlbtnaudio.SetVisibleAnimated(400,anywheresoftware.b4a.keywords.Common.True);
if (_count[3]==1) { 
_imgbtnaudio.setBackground(handy._setdrtint(ba,"ic_sound",handy._colorbase,anywheresoftware.b4a.keywords.Common.False,0f).getObject());
_ripp.Initialize(ba,_pnlbtnaudio.getObject(),handy._colorbase,200,anywheresoftware.b4a.keywords.Common.False);
_pnlbtnaudio.setBackground(_cdbtn.getObject());
_pnlbtnaudio.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent(3));
// The audio tag is the URL read later by inisialize_audio. Only the first audio item sets it.
_pnlbtnaudio.setTag((Object)(_url));
_lblbtnaudio.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
break;
case 4:
case 5:
_count[4] = _count[4]+1;
_pnlbtntext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_pnlbtntext.SetVisibleAnimated(400,anywheresoftware.b4a.keywords.Common.True);
if (_count[4]==1) { 
_imgbtntext.setBackground(handy._setdrtint(ba,"ic_copy",handy._colorbase,anywheresoftware.b4a.keywords.Common.False,0f).getObject());
_ripp.Initialize(ba,_pnlbtntext.getObject(),handy._colorbase,200,anywheresoftware.b4a.keywords.Common.False);
_pnlbtntext.setBackground(_cdbtn.getObject());
_pnlbtntext.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent(3));
// The text tag joins the name and URL with "~", for example "Intro~" followed by the URL. txtpage
// receives this combined string.
_pnlbtntext.setTag((Object)(_name+"~"+_url));
_lblbtntext.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
break;
default:
break;
}
return "";
}
public String  _astabm_tabclick(int _index) throws Exception{
return "";
}
/**
 * Closes the audio view. The player is paused and released only when the player view wrapper has
 * been initialized.
 */
public String  _audioclose() throws Exception{
if (_pnlvideo.IsInitialized()) { 
_pnlvideo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_pnlvideo.SetVisibleAnimated(500,anywheresoftware.b4a.keywords.Common.False);
if (_exoplayer.IsInitialized()) { 
_player1.Pause();
// The next audio click initializes a new player, so this one gives back its decoder now.
_player1.Release();
 };
// Clears the loaded audio layout, so the next audio click's LoadLayout does not stack a second
// copy.
_pnlvideo.RemoveAllViews();
 };
return "";
}
/**
 * Replaces every view and collection field with a new wrapper. _count gets its five slots here.
 */
public String  _class_globals() throws Exception{
_pnlone = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_loading1 = new com.nortavan.namadoo.loading();
_server = new com.hitex.volley.Hitex_VolleyX();
_map = new anywheresoftware.b4a.objects.collections.Map();
_map_qr = new anywheresoftware.b4a.objects.collections.Map();
_map_media = new anywheresoftware.b4a.objects.collections.Map();
_count = new int[5];
_pop = new com.nortavan.namadoo.popupdown();
_clvmedia = new b4a.example3.customlistview();
_imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldesc = new anywheresoftware.b4a.objects.LabelWrapper();
_imgbtnaudio = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgbtnvideo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgbtnpic = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgbtntext = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lstqr = new anywheresoftware.b4a.objects.collections.List();
_lstcompany = new anywheresoftware.b4a.objects.collections.List();
_logoqr = "";
_logourl = "";
_ripp = new anywheresoftware.b4a.object.RippleViewWrapper();
_pnlbtnaudio = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlbtnvideo = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlbtntext = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlbtnpic = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlvideo = new anywheresoftware.b4a.objects.PanelWrapper();
_rs = new com.rootsoft.imageprocessing.RSImageEffects();
_exoplayer = new anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper();
_player1 = new anywheresoftware.b4a.objects.SimpleExoPlayerWrapper();
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_txtpage = new com.nortavan.namadoo.txtpages();
_lblaboutprovider = new anywheresoftware.b4a.objects.LabelWrapper();
_about = new com.nortavan.namadoo.aboutpage();
_pnlaboutcompany = new anywheresoftware.b4a.objects.PanelWrapper();
_cdbtn = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_lblbtnvideo = new anywheresoftware.b4a.objects.LabelWrapper();
_lblbtnaudio = new anywheresoftware.b4a.objects.LabelWrapper();
_lblbtntext = new anywheresoftware.b4a.objects.LabelWrapper();
_lblbtnpic = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlimglogo = new anywheresoftware.b4a.objects.PanelWrapper();
_hg = new com.glide.Hitex_Glide();
return "";
}
public String  _clvmedia_itemclick(int _index,Object _value) throws Exception{
return "";
}
/**
 * Starts the page build as a resumable sub. This call returns at the first wait, and the rest runs
 * when the awaited event arrives.
 */
public void  _create_page(anywheresoftware.b4a.objects.PanelWrapper _p,String _link) throws Exception{
ResumableSub_Create_Page rsub = new ResumableSub_Create_Page(this,_p,_link);
rsub.resume(ba, null);
}
/**
 * State machine holding the page-build steps. Each case sets the next state and breaks back into
 * the loop. A return suspends the sub, and state -1 ends it.
 */
public static class ResumableSub_Create_Page extends BA.ResumableSub {
public ResumableSub_Create_Page(com.nortavan.namadoo.mediashow parent,anywheresoftware.b4a.objects.PanelWrapper _p,String _link) {
this.parent = parent;
this._p = _p;
this._link = _link;
}
com.nortavan.namadoo.mediashow parent;
anywheresoftware.b4a.objects.PanelWrapper _p;
String _link;
Hitex_MultiPartRequest _rq = null;
anywheresoftware.b4a.objects.collections.Map _postrq = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Counters go back to zero, so the first item of each type on this page restyles its button again.
parent._count[0] = 0;
parent._count[1] = 0;
parent._count[2] = 0;
parent._count[3] = 0;
parent._count[4] = 0;
main._keyback = new String[]{"Media"};
// From here on, every panel operation uses the caller's panel.
parent._pnlone = _p;
parent._pnlone.RemoveAllViews();
parent._pnlone.BringToFront();
parent._pnlone.setEnabled(parent.__c.True);
parent._pnlone.SetVisibleAnimated(200,parent.__c.True);
parent._pnlone.LoadLayout("Media",ba);
// Runs after LoadLayout, because the buttons and logo it resets are views from the "Media" layout.
parent._load_tabmenu();
if (true) break;

case 1:
this.state = 6;
// starter._connect chooses between the network request in state 3 and the offline message in state
// 5.
if (starter._connect) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// The loading overlay stays until server_onresponse or server_onerrorresponse closes it.
parent._loading1._load("\u062f\u0631 \u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc \u0627\u0637\u0644\u0627\u0639\u0627\u062a",parent.__c.False);
// Builds a POST string request to handy._findmediaqr and rewraps it as a multipart request so form
// parameters can be attached.
_rq = (Hitex_MultiPartRequest) AbsObjectWrapper.ConvertToWrapper(new Hitex_MultiPartRequest(), (Request) parent._server.StringRequest(parent._server.POST,handy._findmediaqr).getObject());
_postrq = new anywheresoftware.b4a.objects.collections.Map();
_postrq.Initialize();
// Two form fields are sent: a pass key and the scanned link under "QR".
_postrq.Put((Object)("PassKey"),(Object)("YOUR_PASS_KEY"));
_postrq.Put((Object)("QR"),(Object)(_link));
_rq.SetParams(_postrq);
// Caching is off, so every scan reaches the server.
_rq.SetShouldCache(parent.__c.False);
// Queued on the server object. Its reply arrives through the server_ events because the server was
// initialized with the "server" prefix.
parent._server.AddToRequestQueue((Hitex_Request) AbsObjectWrapper.ConvertToWrapper(new Hitex_Request(), (Request) _rq.getObject()));
 if (true) break;

case 5:
this.state = 6;
// Offline case: a message box is shown on the media panel, and the sub then waits for the popup's
// pop_click event.
parent._pop._msg_box((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._pnlone.getObject()),"\u0627\u06cc\u0646\u062a\u0631\u0646\u062a","\u0628\u0631\u0627\u06cc \u062f\u0631\u06cc\u0627\u0641\u062a \u0645\u0648\u0644\u062a\u06cc \u0645\u062f\u06cc\u0627 \u0647\u0627 \u0628\u0627\u06cc\u062f \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0645\u062a\u0635\u0644 \u0628\u0627\u0634\u06cc\u062f.","\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645",BA.ObjectToString(parent.__c.Null));
parent.__c.WaitFor("pop_click", ba, this, null);
this.state = 7;
return;
// Resumes after the popup click and ends. The page stays shown with all media buttons hidden.
case 7:
this.state = 6;
 if (true) break;

case 6:
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * Empty target for the popup's click event. The waiting resumable subs receive the event through
 * WaitFor.
 */
public void  _pop_click() throws Exception{
}
/**
 * Builds a new player for each audio open. Its source is a one-item list holding the URI from the
 * audio button's tag.
 */
public String  _inisialize_audio() throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;

_player1.Initialize(ba,"player");
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
_list.Add((Object)(_player1.CreateUriSource(BA.ObjectToString(_pnlbtnaudio.getTag()))));
_player1.Prepare(_player1.CreateListSource(_list));
// Binds the player to the exoplayer view field. That field's view comes from the "audio" layout,
// so this must run after that layout loads.
_exoplayer.setPlayer(_player1);
// A negative controller timeout keeps the playback controls on screen instead of hiding them after
// a delay.
_exoplayer.setControllerTimeout(-1);
return "";
}
/**
 * Initialization order matters: innerInitialize creates ba and the field wrappers, and the
 * following calls use both.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _object,String _eventname) throws Exception{
innerInitialize(_ba);
_server.Initialize(ba,"server");
_about._initialize(ba,this,"About");
_txtpage._initialize(ba,this,"T");
_pop._initialize(ba,this,"pop",0f);
// White fill, 30dip corner radius, 1dip border in the given grey.
_cdbtn.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent(30),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),0xffb0b0b0);
return "";
}
/**
 * Opens the company page in the shared panel with the three values in lstcompany. keyback records
 * the extra page level.
 */
public String  _lblaboutprovider_click() throws Exception{
main._keyback = new String[]{"Media","aboutCompany"};
_about._create_page_company(_pnlaboutcompany,_lstcompany);
return "";
}
/**
 * Fills the header: title, justified description and logo. The logo comes from the cache directory
 * when present, otherwise it is downloaded.
 */
public String  _load_qr_to_menu(String _title,String _description,String _logo) throws Exception{
_lbltitle.setText(BA.ObjectToCharSequence(_title));
_lbldesc.setText(BA.ObjectToCharSequence(_description));
// An empty description, "0" or "null" (in any case) is replaced by a fixed placeholder text.
if ((_lbldesc.getText().trim()).equals("") || (_lbldesc.getText().trim()).equals("0") || _lbldesc.getText().toLowerCase().trim().equals("null")) { 
_lbldesc.setText(BA.ObjectToCharSequence("\u0628\u062f\u0648\u0646 \u0634\u0631\u062d"));};
handy._justify_farsi(ba,_lbldesc);
// A logo of "0" or "" means none, and the default avatar set by load_tabmenu stays.
if ((_logo.trim()).equals("0") == false && (_logo.trim()).equals("") == false) { 
// Without a "/" in the logo, the cache lookup uses the file name "0".
String _name = BA.NumberToString(0);
if (_logo.trim().contains("/")) { 
// The cached file name is the last path segment of the logo URL
anywheresoftware.b4a.objects.collections.List _l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_l = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("/",_logo.trim()));
_name = BA.ObjectToString(_l.Get((int) (_l.getSize()-1)));
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(starter._dir_cach,_name)) { 
// A corner radius of 360dip rounds a small logo into a circle.
_imglogo.setBitmap(_rs.RoundCorner(anywheresoftware.b4a.keywords.Common.LoadBitmap(starter._dir_cach,_name).getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(360)));
 }else {
handy._imagedownload(ba,_logo.trim(),_imglogo,anywheresoftware.b4a.keywords.Common.DipToCurrent(360),anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
/**
 * Resets the tab bar to its empty state: grey icons, default avatar from assets, and all four
 * media buttons hidden and disabled until analys_data shows them.
 */
public String  _load_tabmenu() throws Exception{
_imgbtnvideo.setBackground(handy._setdrtint(ba,"ic_film_reel",anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.False,0f).getObject());
_imgbtnaudio.setBackground(handy._setdrtint(ba,"ic_sound",anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.False,0f).getObject());
_imgbtnpic.setBackground(handy._setdrtint(ba,"ic_picture",anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.False,0f).getObject());
_imgbtntext.setBackground(handy._setdrtint(ba,"ic_copy",anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.False,0f).getObject());
_imglogo.setBitmap(_rs.RoundCorner(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),handy._avatarname).getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(360)));
_pnlbtnaudio.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_pnlbtnaudio.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlbtnvideo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_pnlbtnvideo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlbtnpic.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_pnlbtnpic.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlbtntext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_pnlbtntext.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Replays a QR code already stored in the database. It runs as a resumable sub because an empty
 * result waits on a popup.
 */
public void  _loadlocalmedia(int _qr_id) throws Exception{
ResumableSub_loadLocalMedia rsub = new ResumableSub_loadLocalMedia(this,_qr_id);
rsub.resume(ba, null);
}
public static class ResumableSub_loadLocalMedia extends BA.ResumableSub {
public ResumableSub_loadLocalMedia(com.nortavan.namadoo.mediashow parent,int _qr_id) {
this.parent = parent;
this._qr_id = _qr_id;
}
com.nortavan.namadoo.mediashow parent;
int _qr_id;
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.List _lst2 = null;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The header uses stored row positions 1 for the title, 10 for the description and 11 for the
// logo.
parent._load_qr_to_menu(BA.ObjectToString(parent._lstqr.Get(1)),BA.ObjectToString(parent._lstqr.Get(10)),BA.ObjectToString(parent._lstqr.Get(11)));
parent._lstcompany.Initialize();
// Positions 7, 8 and 9 hold the company name, logo URL and about text, in the order the about page
// expects.
parent._lstcompany.AddAll(parent.__c.ArrayToList(new String[]{BA.ObjectToString(parent._lstqr.Get(7)),BA.ObjectToString(parent._lstqr.Get(8)),BA.ObjectToString(parent._lstqr.Get(9))}));
// Each returned row is a list: 0 id, 1 name, 2 URL, 3 type, 4 QR id.
_lst = db._get_media_by_qrid(ba,BA.NumberToString(_qr_id));
if (true) break;

case 1:
this.state = 10;
if (_lst.getSize()>0) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
// Loop bound kept in a field so it survives resumes. With 3 rows, limit is 2 and _i runs 0, 1 and
// 2 through states 11, 6 and 12.
limit = _lst.getSize()-1;
_i = 0 ;
this.state = 11;
if (true) break;

case 6:
this.state = 12;
_lst2 = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) _lst.Get(_i));
// Same call as the online path, with false for the online flag and values taken from the row
// positions.
parent._analys_data(parent.__c.False,(int) (BA.ObjectToNumber(_lst2.Get(3))),BA.ObjectToString(_lst2.Get(1)),BA.ObjectToString(_lst2.Get(2)),(int) (BA.ObjectToNumber(_lst2.Get(4))),(int) (BA.ObjectToNumber(_lst2.Get(0))));
 if (true) break;

case 7:
this.state = 10;
 if (true) break;

case 9:
this.state = 10;
// No stored media for this QR code: drop the record and tell the user
db._delete_qrcodes_by_qr_id(ba,_qr_id);
// After the popup is clicked, state 13 hides and disables the media panel.
parent._pop._msg_box((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._pnlone.getObject()),"\u062e\u0637\u0627","\u0644\u0637\u0641\u0627\u064b \u0645\u062c\u062f\u062f\u0627\u064b \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0646\u06cc\u062f","\u0628\u0627\u0634\u0647","");
parent.__c.WaitFor("pop_click", ba, this, null);
this.state = 13;
return;
case 13:
this.state = 10;
parent._pnlone.setEnabled(parent.__c.False);
parent._pnlone.SetVisibleAnimated(300,parent.__c.False);
 if (true) break;

case 10:
this.state = -1;
if (true) break;

case 11:
this.state = 7;
if (_i <= limit) this.state = 6;
if (true) break;
case 12:
this.state = 11;
_i++ ;
if (true) break;
            }
        }
    }
int limit;
}
/**
 * Shows an online result from map_qr and map_media. It normalizes the logo URLs, fills the header
 * and company list, then feeds each media entry to analys_data.
 */
public String  _loadonlinemedia() throws Exception{
int _i = 0;

_logoqr = BA.ObjectToString(_map_qr.Get((Object)("logo_qr")));
_logourl = BA.ObjectToString(_map_qr.Get((Object)("logoUrl")));
anywheresoftware.b4a.keywords.Common.LogImpl("37995395","logoUrl : "+_logourl,0);
// An empty or "0" logo becomes "0", which load_qr_to_menu treats as no logo.
if ((_logoqr).equals("0") || (_logoqr).equals("") || _logoqr== null) { 
_logoqr = BA.NumberToString(0);};
if ((_logourl).equals("0") || (_logourl).equals("") || _logourl== null) { 
_logourl = BA.NumberToString(0);};
if (_logoqr.trim().startsWith("media/") || _logoqr.trim().startsWith("img/")) { 
_logoqr = handy._mediaurl+_logoqr;};
if (_logourl.trim().startsWith("media/") || _logourl.trim().startsWith("img/")) { 
_logourl = handy._mediaurl+_logourl;};
_load_qr_to_menu(BA.ObjectToString(_map_qr.Get((Object)("name"))),BA.ObjectToString(_map_qr.Get((Object)("description"))),_logoqr);
_lstcompany.Initialize();
// Company list order is name, logo URL, about text, matching the layout of the local-database
// path.
_lstcompany.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.ObjectToString(_map_qr.Get((Object)("nameCompany"))),_logourl,BA.ObjectToString(_map_qr.Get((Object)("AboutMe")))}));
{
// Walks the values of map_media by index. An empty map gives limit -1, and the loop body never
// runs.
final int limit = _map_media.getSize()-1;
_i = 0 ;
for (;_i <= limit ;_i++ ) {
_map.Initialize();
// _map is re-pointed at the current media entry, replacing the root object held earlier.
_map = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap) _map_media.GetValueAt(_i));
String _addressurl = BA.ObjectToString(_map.Get((Object)("AddressUrl")));
if (_addressurl.trim().startsWith("media/") || _addressurl.trim().startsWith("img/")) { 
_addressurl = handy._mediaurl+_addressurl.trim();
 };
// Type, name, QR id and id are read by key. The URL has already been prefixed above, so
// analys_data's own prefix check finds nothing more to add.
_analys_data(anywheresoftware.b4a.keywords.Common.True,(int) (BA.ObjectToNumber(_map.Get((Object)("type")))),BA.ObjectToString(_map.Get((Object)("nameMedia"))),_addressurl,(int) (BA.ObjectToNumber(_map.Get((Object)("Qr_id")))),(int) (BA.ObjectToNumber(_map.Get((Object)("id")))));
 }
};
return "";
}
public String  _panel1_click() throws Exception{
return "";
}
/**
 * Opens the audio player inside pnlvideo. Setting the volume control stream to STREAM_MUSIC makes
 * the hardware volume keys change media volume.
 */
public String  _pnlbtnaudio_click() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;

_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(ba);
_jo.RunMethod("setVolumeControlStream",new Object[]{(Object)(android.media.AudioManager.STREAM_MUSIC)});
main._keyback = new String[]{"Media","AudioPlayer"};
// The layout must load before inisialize_audio, which binds the player to a view from this layout.
_pnlvideo.LoadLayout("audio",ba);
_inisialize_audio();
_pnlvideo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_pnlvideo.SetVisibleAnimated(500,anywheresoftware.b4a.keywords.Common.True);
_pnlvideo.BringToFront();
return "";
}
public String  _pnlbtnpic_click() throws Exception{
// Starts the gallery activity. This handler passes it no URL.
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(galletyimg.getObject()));
return "";
}
public String  _pnlbtntext_click() throws Exception{
main._keyback = new String[]{"Media","text"};
// The text page is built in the panel shared with the about page, using the "name~url" tag set by
// analys_data.
_txtpage._create_page(_pnlaboutcompany,BA.ObjectToString(_pnlbtntext.getTag()));
// Calls main's pnlFooter with True once the text page is created.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(main.getObject()),"pnlFooter",(Object)(anywheresoftware.b4a.keywords.Common.True));
return "";
}
public String  _pnlbtnvideo_click() throws Exception{
// The URL is placed in main._videolink before the activity starts, so the video activity can read
// it there.
main._videolink = BA.ObjectToString(_pnlbtnvideo.getTag());
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(video.getObject()));
return "";
}
public String  _pnlvideo_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("38847361","pnlVideo_Click",0);
return "";
}
public String  _server_onerrorresponse(VolleyError _error) throws Exception{
// On a request error, only the loading overlay is closed. No message is shown, and the buttons
// stay hidden.
_loading1._loading_end();
return "";
}
public String  _server_onimageresponse(anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitmap) throws Exception{
return "";
}
public String  _server_onprogress(long _totalbytessent,long _totalbytesexpectedtosend) throws Exception{
// Upload progress as a whole percentage. For example, 512 of 2048 bytes logs "25%".
anywheresoftware.b4a.keywords.Common.LogImpl("38257540",BA.NumberToString((int) ((double)_totalbytessent/_totalbytesexpectedtosend*100.0))+"%",0);
return "";
}
/**
 * Handles the server reply in a resumable sub, because the stored-code path sleeps before loading.
 */
public void  _server_onresponse(String _response) throws Exception{
ResumableSub_server_onResponse rsub = new ResumableSub_server_onResponse(this,_response);
rsub.resume(ba, null);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender in BA.senderHolder and returns SubNotFound for every sub name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * State machine for the server reply. It parses the JSON, then either replays stored data or
 * stores the new QR code and its media before showing them.
 */
public static class ResumableSub_server_onResponse extends BA.ResumableSub {
public ResumableSub_server_onResponse(com.nortavan.namadoo.mediashow parent,String _response) {
this.parent = parent;
this._response = _response;
}
com.nortavan.namadoo.mediashow parent;
String _response;
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
int _i = 0;
String _addressurl = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The loading overlay is closed first, whatever the reply contains.
parent._loading1._loading_end();
if (true) break;

case 1:
this.state = 50;
// Only replies starting with "arp_QR~" are handled. Any other reply jumps to state 50 and ends
// with nothing shown.
if (_response.trim().startsWith("arp_QR~")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
// The prefix is removed before parsing, so "arp_QR~{...}" parses as the JSON object "{...}".
_json.Initialize(_response.trim().replace("arp_QR~",""));
parent._map.Initialize();
parent._map_qr.Initialize();
parent._map_media.Initialize();
parent._map = _json.NextObject();
// The "Qr" and "Media" members of the root object are rewrapped as maps for key and index access.
parent._map_qr = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap) parent._map.Get((Object)("Qr")));
parent._map_media = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap) parent._map.Get((Object)("Media")));
if (true) break;

case 4:
// A QR code already stored locally is loaded from the database, otherwise it is saved first
this.state = 49;
// have_qrcodes is checked before the lookup by the reply's "code" value.
if (db._have_qrcodes(ba) && db._check_qrcodes_by_qrcode(ba,BA.ObjectToString(parent._map_qr.Get((Object)("code"))))) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 49;
parent._lstqr.Initialize();
parent._lstqr = db._get_qrcodes_by_qrcode(ba,BA.ObjectToString(parent._map_qr.Get((Object)("code"))));
// A 5 ms sleep lets queued UI work run before the stored media are loaded. The sub resumes in
// state 51.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,5);
this.state = 51;
return;
case 51:
this.state = 49;
// Position 0 of the stored row is the QR id whose media rows are loaded.
parent._loadlocalmedia((int) (BA.ObjectToNumber(parent._lstqr.Get(0))));
 if (true) break;

case 8:
this.state = 9;
// New-code path: logo values are normalized as in loadOnlineMedia, so the database receives full
// URLs or "0".
parent._logoqr = BA.ObjectToString(parent._map_qr.Get((Object)("logo_qr")));
parent._logourl = BA.ObjectToString(parent._map_qr.Get((Object)("logoUrl")));
 if (true) break;

case 9:
this.state = 14;
if ((parent._logoqr).equals("0") || (parent._logoqr).equals("") || parent._logoqr== null) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 14;
parent._logoqr = BA.NumberToString(0);
 if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
this.state = 20;
if ((parent._logourl).equals("0") || (parent._logourl).equals("") || parent._logourl== null) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 20;
parent._logourl = BA.NumberToString(0);
 if (true) break;

case 20:
this.state = 21;
if (true) break;

case 21:
this.state = 26;
if (parent._logoqr.trim().startsWith("media/") || parent._logoqr.trim().startsWith("img/")) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 26;
parent._logoqr = handy._mediaurl+parent._logoqr.trim();
 if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 32;
if (parent._logourl.trim().startsWith("media/") || parent._logourl.trim().startsWith("img/")) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 32;
parent._logourl = handy._mediaurl+parent._logourl.trim();
 if (true) break;

case 32:
this.state = 33;
// Stores the QR record with the current date and time joined by "_", a 0 flag and the normalized
// logo URLs.
db._add_qrcodes(ba,(int) (BA.ObjectToNumber(parent._map_qr.Get((Object)("qId")))),BA.ObjectToString(parent._map_qr.Get((Object)("name"))),BA.ObjectToString(parent._map_qr.Get((Object)("code"))),BA.ObjectToString(parent._map_qr.Get((Object)("AssistantCode"))),DateTime.Date(DateTime.getNow())+"_"+DateTime.Time(DateTime.getNow()),0,(int) (BA.ObjectToNumber(parent._map_qr.Get((Object)("user_id")))),BA.ObjectToString(parent._map_qr.Get((Object)("nameCompany"))),parent._logourl,BA.ObjectToString(parent._map_qr.Get((Object)("AboutMe"))),BA.ObjectToString(parent._map_qr.Get((Object)("description"))),parent._logoqr);
if (true) break;

case 33:
this.state = 48;
// Same index walk over map_media as in loadOnlineMedia. Loop states 52, 35 and 53 carry _i and
// limit across the cases.
limit = parent._map_media.getSize()-1;
_i = 0 ;
this.state = 52;
if (true) break;

case 35:
this.state = 36;
parent._map.Initialize();
parent._map = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap) parent._map_media.GetValueAt(_i));
_addressurl = BA.ObjectToString(parent._map.Get((Object)("AddressUrl")));
if (true) break;

case 36:
this.state = 41;
// An empty or "0" address is stored as "0".
if ((_addressurl).equals("0") || (_addressurl).equals("") || _addressurl== null) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 41;
_addressurl = BA.NumberToString(0);
 if (true) break;

case 41:
this.state = 42;
if (true) break;

case 42:
this.state = 47;
if (_addressurl.trim().startsWith("media/") || _addressurl.trim().startsWith("img/")) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 47;
_addressurl = handy._mediaurl+_addressurl.trim();
 if (true) break;

case 47:
this.state = 53;
// Each media entry is stored with its trimmed URL and a trailing 0.
db._add_media(ba,(int) (BA.ObjectToNumber(parent._map.Get((Object)("id")))),BA.ObjectToString(parent._map.Get((Object)("nameMedia"))),_addressurl.trim(),(int) (BA.ObjectToNumber(parent._map.Get((Object)("type")))),(int) (BA.ObjectToNumber(parent._map.Get((Object)("Qr_id")))),0);
 if (true) break;

case 52:
this.state = 48;
if (_i <= limit) this.state = 35;
if (true) break;
case 53:
this.state = 52;
_i++ ;
if (true) break;

case 48:
this.state = 49;
// After storing, the page is filled from the in-memory maps, not read back from the database.
parent._loadonlinemedia();
 if (true) break;

case 49:
this.state = 50;
 if (true) break;

case 50:
this.state = -1;
if (true) break;
            }
        }
    }
/**
 * Loop bound kept as a field so it survives the state changes of the media loop.
 */
int limit;

}
}
