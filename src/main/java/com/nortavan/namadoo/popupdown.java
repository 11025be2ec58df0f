/*
 * Shows a modal message box that slides up from below the screen over a dimming mask, with one or
 * two buttons. `_initialize` builds the panel, title, message and buttons once, parked at 120%y
 * below the screen. `_msg_box` attaches the mask and panel to a parent, fills in the texts, sizes
 * and places the buttons, and animates both into view. A button or mask click goes through
 * `_btnmsg_click`. It animates the box out, detaches the views after 600 ms unless `_msgon` shows
 * the box was opened again, and raises `<EventName>_Click` on `_callback` with whether btn1 was
 * pressed.
 */
package com.nortavan.namadoo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class popupdown extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: it is filled once from the class by the first instance and reused
     * by later instances.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.namadoo.popupdown");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			getClass().getMethod("_class_globals", popupdown.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmsg = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmask = null;
public anywheresoftware.b4a.objects.LabelWrapper _title1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _msg1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _base = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * _callback and _eventname name the target module and the prefix of the Click sub raised when the
 * box closes.
 */
public Object _callback = null;
public String _eventname = "";
/**
 * True from msg_box until a close begins; the delayed removal in btnmsg_click checks it, so a box
 * shown again within 600 ms is not detached.
 */
public boolean _msgon = false;
/**
 * Subtracted from the panel's final top in msg_box; for example, an offset of 50 raises the open
 * box by 50 px.
 */
public float _offset = 0f;
public int _colorbk = 0;
public int _fontsize = 0;
public boolean _btn1pressed = false;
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
public String  _btn1_click() throws Exception{
_btn1pressed = __c.True;
_btnmsg_click();
return "";
}
public String  _btn2_click() throws Exception{
_btn1pressed = __c.False;
_btnmsg_click();
return "";
}
public String  _btnmsg_click() throws Exception{
_msgon = __c.False;
// Reverses msg_box: the panel slides back to 120%y over 600 ms and the mask moves back above the
// screen over 400 ms. Both views are detached from _base once the slide has ended, unless msg_box
// has shown the box again by then.
_pnl.SetLayoutAnimated(600,_pnl.getLeft(),__c.PerYToCurrent(120f,ba),_pnl.getWidth(),_pnl.getHeight());
_pnlmask.SetLayoutAnimated(400,0,-__c.PerYToCurrent(120f,ba),__c.PerXToCurrent(100f,ba),__c.PerYToCurrent(100f,ba));
// Sleep only schedules this removal; execution continues at once, so the Click event below is
// raised while the box is still sliding out.
__c.Sleep(ba,new BA.ResumableSub() {public void resume(BA ba,Object[] result) throws Exception{
if (_msgon==__c.False) { 
_pnl.RemoveView();
_pnlmask.RemoveView();
 };
}},600);
// report which button was pressed (True for btn1) to the caller's <EventName>_Click sub
if (_xui.SubExists(ba,_callback,_eventname+"_Click",0)) { 
// CallSubDelayed2 posts the call, so the caller's Click sub runs after the current event has
// finished.
__c.CallSubDelayed2(ba,_callback,_eventname+"_Click",(Object)(_btn1pressed));
 };
return "";
}
public String  _class_globals() throws Exception{
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlmsg = new anywheresoftware.b4a.objects.PanelWrapper();
_pnltitle = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlmask = new anywheresoftware.b4a.objects.PanelWrapper();
_title1 = new anywheresoftware.b4a.objects.LabelWrapper();
_msg1 = new anywheresoftware.b4a.objects.LabelWrapper();
_btn1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_base = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_callback = new Object();
_eventname = "";
_msgon = __c.False;
_offset = 0f;
// Copied from handy when class_globals runs, so the title colour follows the value that
// handy._colorback holds at that moment.
_colorbk = _handy._colorback;
_fontsize = 12;
_btn1pressed = false;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback1,String _eventname1,float _offset1) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.drawable.ColorDrawable _colordr = null;
_offset = _offset1;
_eventname = _eventname1;
_callback = _callback1;
_pnl.Initialize(ba,"pnl");
_colordr = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The second argument is the corner radius, which gives the sliding panel corners rounded by 46.
_colordr.Initialize(__c.Colors.White,46);
_pnl.setBackground((android.graphics.drawable.Drawable)(_colordr.getObject()));
_pnl.setElevation((float) (__c.DipToCurrent(5)));
_pnl.SetLayout(0,__c.PerYToCurrent(120f,ba),__c.PerXToCurrent(100f,ba),__c.PerYToCurrent(100f,ba));
_pnltitle.Initialize(ba,"pnlTitle");
_colordr = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_colordr.Initialize(_colorbk,46);
_pnltitle.setBackground((android.graphics.drawable.Drawable)(_colordr.getObject()));
_pnlmsg.Initialize(ba,"pnlmsg");
_colordr = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_colordr.Initialize(__c.Colors.White,0);
_pnlmsg.setBackground((android.graphics.drawable.Drawable)(_colordr.getObject()));
_pnlmask.Initialize(ba,"mask");
_colordr.Initialize(__c.Colors.ARGB(150,0,0,0),0);
_pnlmask.setBackground(_colordr.getObject());
_pnlmask.setElevation((float) (__c.DipToCurrent(5)));
_pnl.AddView((android.view.View)(_pnltitle.getObject()),0,0,__c.PerXToCurrent(100f,ba),__c.DipToCurrent(110));
// The message panel starts halfway down the 110 dip title, at 55 dip, and is added later, so it
// covers the title's lower half.
_pnl.AddView((android.view.View)(_pnlmsg.getObject()),0,(int) (_pnltitle.getTop()+_pnltitle.getHeight()/(double)2),__c.PerXToCurrent(100f,ba),__c.PerYToCurrent(100f,ba));
_title1.Initialize(ba,"");
_title1.setTextColor(__c.Colors.White);
_title1.setTextSize((float) (_fontsize*1.1));
_title1.setSingleLine(__c.True);
_title1.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_title1.setTypeface((android.graphics.Typeface)(_handy._font_bold.getObject()));
// The title label fills the upper half of the title panel below a 10 dip margin; with a 110 dip
// title panel that is a 45 dip high label starting at 10 dip.
_pnltitle.AddView((android.view.View)(_title1.getObject()),0,__c.DipToCurrent(10),_pnltitle.getWidth(),(int) (_pnltitle.getHeight()/(double)2-__c.DipToCurrent(10)));
_msg1.Initialize(ba,"");
_msg1.setTextColor(_handy._colordarkblue);
_msg1.setTextSize((float) (_fontsize));
_msg1.setSingleLine(__c.False);
_msg1.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_msg1.setTypeface((android.graphics.Typeface)(_handy._font_medium.getObject()));
_msg1.setPadding(new int[]{__c.DipToCurrent(30),__c.DipToCurrent(0),__c.DipToCurrent(30),__c.DipToCurrent(0)});
_pnlmsg.AddView((android.view.View)(_msg1.getObject()),0,__c.DipToCurrent(20),_pnl.getWidth(),__c.DipToCurrent(100));
_btn1.Initialize(ba,"btn1");
// A radius of 360 on a 50 dip button rounds both ends fully.
_colordr.Initialize(_handy._colorback,360);
_btn1.setBackground((android.graphics.drawable.Drawable)(_colordr.getObject()));
_btn1.setTextColor(__c.Colors.White);
_btn1.setTextSize((float) (_fontsize));
_btn1.setSingleLine(__c.True);
_btn1.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_btn1.setTypeface((android.graphics.Typeface)(_handy._font_bold.getObject()));
_btn1.setPadding(new int[]{0,0,0,0});
// This initial placement is centred: left = w/2 - w/4 = w/4 and width = w/2, so a 1080 px panel
// gives left 270 and width 540. msg_box sets the final positions.
_pnlmsg.AddView((android.view.View)(_btn1.getObject()),(int) (_pnl.getWidth()/(double)2-_pnl.getWidth()/(double)4),_msg1.getTop()+_msg1.getHeight()+__c.DipToCurrent(20),(int) (_pnl.getWidth()/(double)2),__c.DipToCurrent(50));
_btn2.Initialize(ba,"btn2");
_colordr.Initialize(_handy._colororang,360);
_btn2.setBackground((android.graphics.drawable.Drawable)(_colordr.getObject()));
_btn2.setTextColor(__c.Colors.White);
_btn2.setTextSize((float) (_fontsize));
_btn2.setSingleLine(__c.True);
_btn2.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_btn2.setTypeface((android.graphics.Typeface)(_handy._font_bold.getObject()));
_btn2.setPadding(new int[]{0,0,0,0});
_pnlmsg.AddView((android.view.View)(_btn2.getObject()),(int) (_pnl.getWidth()/(double)2-_pnl.getWidth()/(double)4),_msg1.getTop()+_msg1.getHeight()+__c.DipToCurrent(20),(int) (_pnl.getWidth()/(double)2),__c.DipToCurrent(50));
// btn2 stays hidden and disabled until msg_box receives a second label.
_btn2.setVisible(__c.False);
_btn2.setEnabled(__c.False);
return "";
}
/**
 * Tapping the mask closes the box but leaves _btn1pressed as the last button press set it, which is
 * false before any press.
 */
public String  _mask_click() throws Exception{
_btnmsg_click();
return "";
}
public String  _msg_box(anywheresoftware.b4a.objects.B4XViewWrapper _view,String _title,String _msg,String _bt1,String _bt2) throws Exception{
anywheresoftware.b4a.objects.StringUtils _stringutils = null;
_msgon = __c.True;
_title1.setText(BA.ObjectToCharSequence(_title));
_msg1.setText(BA.ObjectToCharSequence(_msg));
_btn1.setText(BA.ObjectToCharSequence(_bt1));
_btn2.setText(BA.ObjectToCharSequence(_bt2));
_base = _view;
// Removing each view before adding it keeps repeated calls from attaching it twice. The mask
// starts above the screen and the panel below it, so both slide in.
_pnlmask.RemoveView();
_base.AddView((android.view.View)(_pnlmask.getObject()),0,-__c.PerYToCurrent(120f,ba),__c.PerXToCurrent(100f,ba),__c.PerYToCurrent(100f,ba));
_pnlmask.BringToFront();
_pnl.RemoveView();
_base.AddView((android.view.View)(_pnl.getObject()),0,__c.PerYToCurrent(120f,ba),__c.PerXToCurrent(100f,ba),__c.PerYToCurrent(100f,ba));
_pnl.BringToFront();
_autosizelable._autosize(ba,_title1,0.7f);
// The message text is 80% of the auto-sized title, and btn1 matches the title; btn2 keeps the size
// set in _initialize.
_msg1.setTextSize((float) (_title1.getTextSize()*0.8));
_btn1.setTextSize(_title1.getTextSize());
_stringutils = new anywheresoftware.b4a.objects.StringUtils();
// The label height comes from the measured text, so a longer message pushes the buttons further
// down.
_msg1.setHeight(_stringutils.MeasureMultilineTextHeight((android.widget.TextView)(_msg1.getObject()),BA.ObjectToCharSequence(_msg1.getText())));
_msg1.setTop(__c.DipToCurrent(20));
_btn1.setTop(_msg1.getTop()+_msg1.getHeight()+__c.DipToCurrent(30));
// an empty or missing second label shows a single centred button
if (_bt2== null || (_bt2).equals("") || (_bt2).equals("null")) { 
_btn1.setWidth((int) (_pnl.getWidth()/(double)2));
_btn1.setLeft((int) (_pnl.getWidth()/(double)4));
_btn2.setVisible(__c.False);
_btn2.setEnabled(__c.False);
 }else {
// Two buttons are each 0.4w wide, with btn1 on the right and btn2 mirrored on the left; for w =
// 1000, btn1 is at 526 and btn2 is at 1000 - 926 = 74.
_btn1.setWidth((int) (_pnl.getWidth()/2.5));
_btn1.setLeft((int) (_pnl.getWidth()/1.9));
_btn2.setWidth(_btn1.getWidth());
_btn2.setLeft((int) (_pnl.getWidth()-(_btn1.getLeft()+_btn1.getWidth())));
_btn2.setTop(_btn1.getTop());
_btn2.setVisible(__c.True);
_btn2.setEnabled(__c.True);
 };
// slide the panel up far enough to show its content, but no higher than 20%y
int _top = (int) (__c.PerYToCurrent(100f,ba)-(_pnltitle.getTop()+_pnltitle.getHeight()/(double)2+(_btn1.getTop()+_btn1.getHeight())+__c.PerYToCurrent(3f,ba)));
// Example on a 2000 px screen: a 330 px title gives 165, a btn1 bottom of 700 and 3%y = 60 give
// top = 2000 - 925 = 1075, which is above the 400 px floor, so it is kept.
if (_top<__c.PerYToCurrent(20f,ba)) { 
_top = __c.PerYToCurrent(20f,ba);};
// The offset is applied after the 20%y clamp, so a positive offset can lift the panel above that
// limit.
_pnl.SetLayoutAnimated(700,_pnl.getLeft(),(int) (_top-_offset),_pnl.getWidth(),_pnl.getHeight());
// The mask drops over the whole screen in 300 ms; its "mask" event name routes taps to mask_click.
_pnlmask.SetLayoutAnimated(300,0,0,__c.PerXToCurrent(100f,ba),__c.PerYToCurrent(100f,ba));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded, then SubNotFound is returned for every sub name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
