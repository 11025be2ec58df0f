/*
 * Full-screen loading overlay built on a designer panel: a transparent click-catching layer, plus
 * a rounded centred panel holding a spinning image and an optional message. _initialize binds the
 * callback module and event name, and _designercreateview builds the views from designer
 * properties. _load shows the overlay and starts the rotation, and _loading_end hides it and
 * raises the event name plus _End on the callback. A tap on the overlay ends loading only when the
 * last _load allowed cancelling.
 */
package com.nortavan.namadoo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class loading extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
	/**
	 * The BA is created only on the first call. The method map is static, so reflection over the
	 * class runs once for all instances. The class_globals step then resets every field.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.namadoo.loading");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.nortavan.namadoo.loading.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public PanelWrapper _mbase = null;
public int _defaultcolorconstant = 0;
public int _colorbackground = 0;
public int _colorpnl = 0;
public int _textcolor = 0;
public boolean _cancel = false;
public LabelWrapper _lbltext = null;
public PanelWrapper _pnl = null;
public ImageViewWrapper _img = null;
public StringUtils _su = null;
public AnimationWrapper _anim = null;
public ColorDrawable _cd = null;
public httputils2service _httputils2service = null;
public dateutils _dateutils = null;
public com.nortavan.namadoo.main _main = null;
public com.nortavan.namadoo.db _db = null;
public com.nortavan.namadoo.galletyimg _galletyimg = null;
public com.nortavan.namadoo.autosizelable _autosizelable = null;
public com.nortavan.namadoo.handy _handy = null;
public com.nortavan.namadoo.imagedownloader _imagedownloader = null;
public com.nortavan.namadoo.starter _starter = null;
public com.nortavan.namadoo.video _video = null;
/**
 * _mcallback and _meventname stay placeholders until _initialize sets them. The three colours are
 * 0 until designer properties override them.
 */
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new PanelWrapper();
_defaultcolorconstant = -984833;
_colorbackground = 0;
_colorpnl = 0;
_textcolor = 0;
_cancel = false;
_lbltext = new LabelWrapper();
_pnl = new PanelWrapper();
_img = new ImageViewWrapper();
_su = new StringUtils();
_anim = new AnimationWrapper();
_cd = new ColorDrawable();
return "";
}
/**
 * Each colour property is optional; a missing one keeps the value 0 from _class_globals.
 */
public String  _designercreateview(PanelWrapper _base,LabelWrapper _lbl,Map _props) throws Exception{
PanelWrapper _clickcatcher = null;
_mbase = _base;
if (_props.ContainsKey((Object)("ColorBackground"))) { 
_colorbackground = (int) (BA.ObjectToNumber(_props.Get((Object)("ColorBackground"))));
 };
if (_props.ContainsKey((Object)("colorPnl"))) { 
_colorpnl = (int) (BA.ObjectToNumber(_props.Get((Object)("colorPnl"))));
 };
if (_props.ContainsKey((Object)("textColor"))) { 
_textcolor = (int) (BA.ObjectToNumber(_props.Get((Object)("textColor"))));
 };
_mbase.setColor(_colorbackground);
// transparent full-size panel that catches clicks on the overlay
_clickcatcher = new PanelWrapper();
// Event prefix pnl routes this layer's clicks to _pnl_click. _pnl itself is initialized with no
// event name.
_clickcatcher.Initialize(ba,"pnl");
_clickcatcher.setColor(Common.Colors.Transparent);
_mbase.AddView(_clickcatcher.getObject(),0,0,_mbase.getWidth(),_mbase.getHeight());
// Background of _pnl: colour colorPnl with a 30 dip corner radius.
_cd.Initialize(_colorpnl,Common.DipToCurrent(30));
_pnl.Initialize(ba,"");
_pnl.setBackground(_cd.getObject());
// The panel starts 15% in from the left and 35% down, and is 70% of the width wide. Its height is
// replaced at the end, once the label is placed.
_mbase.AddView(_pnl.getObject(),Common.PerXToCurrent(15f,ba),Common.PerYToCurrent(35f,ba),Common.PerXToCurrent(70f,ba),Common.PerYToCurrent(35f,ba));
_img.Initialize(ba,"");
_img.setGravity(Common.Gravity.FILL);
_img.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),"loading.png").getObject());
// The image is a square one quarter of the panel width, centred, 15 dip from the top. A 700 px
// panel gives 175 px sides at left 350 − 87.5 = 262.5, cast to 262.
_pnl.AddView(_img.getObject(),(int) (_pnl.getWidth()/(double)2-_pnl.getWidth()*25/(double)100/(double)2),Common.DipToCurrent(15),(int) (_pnl.getWidth()*25/(double)100),(int) (_pnl.getWidth()*25/(double)100));
_lbltext.Initialize(ba,"");
_lbltext.setTextColor(_textcolor);
_lbltext.setTextSize(12f);
_lbltext.setGravity(Common.Bit.Or(Common.Gravity.CENTER_HORIZONTAL,Common.Gravity.CENTER_VERTICAL));
// The label sits 15 dip below the image with a starting height of 50 dip, which _load replaces
// with the measured text height.
_pnl.AddView(_lbltext.getObject(),Common.DipToCurrent(15),_img.getTop()+_img.getHeight()+Common.DipToCurrent(15),_pnl.getWidth()-Common.DipToCurrent(15),Common.DipToCurrent(50));
_pnl.setHeight(_lbltext.getTop()+_lbltext.getHeight()+Common.DipToCurrent(15));
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
/**
 * _cancel1 decides whether a tap on the overlay dismisses it.
 */
public String  _load(String _s,boolean _cancel1) throws Exception{
_cancel = _cancel1;
_lbltext.setText(BA.ObjectToCharSequence(_s));
if ((_s).equals("")) { 
// no message: collapse the label and shrink the panel to the image
_lbltext.setVisible(Common.False);
_lbltext.setHeight(0);
// The panel then ends at the label's top, which is 15 dip below the image.
_pnl.setHeight(_lbltext.getTop());
 }else {
_lbltext.setHeight(_su.MeasureMultilineTextHeight(_lbltext.getObject(),BA.ObjectToCharSequence(_lbltext.getText())));
_pnl.setHeight(_lbltext.getTop()+_lbltext.getHeight()+Common.DipToCurrent(15));
 };
_anim.InitializeRotateCenter(ba,"rot",0f,359f,_img.getObject());
_anim.setDuration(1000L);
_anim.setRepeatMode(AnimationWrapper.REPEAT_RESTART);
_anim.setRepeatCount(1000);
// The overlay is shown, enabled and brought above sibling views, so the click catcher takes taps
// meant for views beneath it.
_mbase.setVisible(Common.True);
_mbase.setEnabled(Common.True);
_mbase.BringToFront();
_anim.Start(_img.getObject());
return "";
}
public String  _loading_end() throws Exception{
// The _End event is raised only if the callback defines it. It is delayed, so it runs after this
// method has stopped the animation and hidden the overlay.
if (Common.SubExists(ba,_mcallback,_meventname+"_End")) { 
Common.CallSubDelayed(ba,_mcallback,_meventname+"_End");};
AnimationWrapper.Stop(_img.getObject());
_mbase.setVisible(Common.False);
_mbase.setEnabled(Common.False);
return "";
}
/**
 * A tap while cancelling is off does nothing, and the overlay stays up.
 */
public String  _pnl_click() throws Exception{
if (_cancel) { 
_loading_end();
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
