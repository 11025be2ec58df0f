package com.nortavan.namadoo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class sdspinner extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is loaded once and then shared by every instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only on the first call. It then runs class_globals, by reflection
     * in shell mode and through raiseEvent2 otherwise, which resets all fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.nortavan.namadoo.sdspinner");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.nortavan.namadoo.sdspinner.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * One entry of the list. G is passed to setGravity for the row's title and help labels, and ID is
 * a free string that the lookups compare with equals.
 */
public static class _item{
public boolean IsInitialized;
public String Text;
public String TextHelp;
public String ID;
public int BackgroundColor;
public int TextColor;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper Image;
public int G;
public void Initialize() {
IsInitialized = true;
Text = "";
TextHelp = "";
ID = "";
BackgroundColor = 0;
TextColor = 0;
Image = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
G = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * The selection is held three ways (text, ID and index), and every selection method sets all three
 * together; index -1 pairs with two empty strings.
 */
public String _selecteditem = "";
public String _selectedid = "";
public int _selectedindex = 0;
public int _elevation = 0;
public boolean _graydisplay = false;
public int _bcolor = 0;
public int _tcolor = 0;
public int _hintcolor = 0;
/**
 * Background of the list's scroll view; it is used only when RoundCorner is off, since the rounded
 * rows then draw their own backgrounds.
 */
public int _bcolorlist = 0;
public boolean _roundcorner = false;
/**
 * Stays an uninitialized wrapper unless the caller assigns one. When initialized, its left edge
 * and scroll position shift where the list is placed.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewparent = null;
public String _eventname = "";
public Object _callback = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
/**
 * The view group that receives the overlay panel: the first FrameLayout above the base, or the
 * activity's root view group.
 */
public anywheresoftware.b4a.objects.PanelWrapper _myact = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab = null;
public anywheresoftware.b4a.objects.PanelWrapper _apppanel = null;
/**
 * The base panel's offset from _myact, summed over all its ancestors in _designercreateview.
 */
public int _top = 0;
public int _left = 0;
public anywheresoftware.b4a.objects.ScrollViewWrapper _listpanel = null;
public anywheresoftware.b4a.objects.collections.List _listitem = null;
public int _textsize = 0;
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
 * Adds one item at the end of the list without rebuilding rows that are already shown; the rows
 * are built again only when the list is next opened. An uninitialized image is replaced by a
 * wrapper around a null bitmap.
 */
public String  _add(String _text,String _texthelp,String _id,int _backgroundcolor,int _textcolor,int _g,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _image) throws Exception{
com.nortavan.namadoo.sdspinner._item _itm = null;
_itm = new com.nortavan.namadoo.sdspinner._item();
_itm.Initialize();
_itm.Text = _text;
_itm.TextHelp = _texthelp;
_itm.ID = _id;
_itm.BackgroundColor = _backgroundcolor;
_itm.TextColor = _textcolor;
_itm.G = _g;
if (_image.IsInitialized()) { 
_itm.Image = _image;
 }else {
_itm.Image = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(__c.Null)));
 };
_listitem.Add((Object)(_itm));
return "";
}
/**
 * Adds one item per entry of _nameitem, all sharing the help text, colors, gravity and a single
 * null-bitmap wrapper. The ID counts from 0 within _nameitem and not within _listitem, so with 3
 * items already present the first new one gets ID "0" again.
 */
public String  _addall(anywheresoftware.b4a.objects.collections.List _nameitem,String _texthelp,int _backgroundcolor,int _textcolor,int _g) throws Exception{
int _i = 0;
com.nortavan.namadoo.sdspinner._item _itm = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _image = null;
_i = 0;
_image = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(__c.Null)));
{
final int limit = _nameitem.getSize()-1;
for (_i = 0 ; _i <= limit ; _i++ ) {
_itm = new com.nortavan.namadoo.sdspinner._item();
_itm.Text = BA.ObjectToString(_nameitem.Get(_i));
_itm.TextHelp = _texthelp;
// the item's ID is its position in the given list
_itm.ID = BA.NumberToString(_i);
_itm.BackgroundColor = _backgroundcolor;
_itm.TextColor = _textcolor;
_itm.G = _g;
_itm.Image = _image;
_listitem.Add((Object)(_itm));
 }
};
return "";
}
/**
 * Any touch on the overlay outside a row closes the list, because the overlay covers the whole
 * screen.
 */
public String  _apppanel_touch(int _action,float _x,float _y) throws Exception{
_apppanel.RemoveView();
return "";
}
/**
 * Resets all fields. _listitem gets a new List that stays uninitialized until _initialize, and
 * _scrollviewparent wraps null, so IsInitialized is false for it.
 */
public String  _class_globals() throws Exception{
_selecteditem = "";
_selectedid = "";
_selectedindex = 0;
_elevation = 0;
_graydisplay = false;
_bcolor = 0;
_tcolor = 0;
_hintcolor = 0;
_bcolorlist = 0;
_roundcorner = false;
_scrollviewparent = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(__c.Null));
_eventname = "";
_callback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_myact = new anywheresoftware.b4a.objects.PanelWrapper();
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_apppanel = new anywheresoftware.b4a.objects.PanelWrapper();
_top = 0;
_left = 0;
_listpanel = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_listitem = new anywheresoftware.b4a.objects.collections.List();
_textsize = 0;
return "";
}
/**
 * After the list is emptied, _designerlist finds no items and does nothing, so it neither rebuilds
 * nor removes an overlay that is already open.
 */
public String  _clear() throws Exception{
_listitem.Clear();
_designerlist();
_selectedindex = -1;
_selectedid = "";
_selecteditem = "";
_lab.setTextColor(_hintcolor);
_lab.setText(BA.ObjectToCharSequence("<none>"));
_lab.BringToFront();
return "";
}
public String  _close() throws Exception{
_apppanel.RemoveView();
return "";
}
/**
 * Returns a fill of the given color with a corner radius of 20 dip, used as the row background
 * when RoundCorner is on.
 */
public anywheresoftware.b4a.objects.drawable.ColorDrawable  _corner(int _color) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(_color,__c.DipToCurrent(20));
if (true) return _cd;
return null;
}
/**
 * Each property is read only if present, so missing keys keep the values from class_globals: 0 for
 * colors and size, false for flags.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _roundbg = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _view = null;
anywheresoftware.b4a.agraham.reflection.Reflection _refl = null;
anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
anywheresoftware.b4a.objects.PanelWrapper _arrow = null;
_mbase = _base;
_mbase.setTag((Object)(this));
if (_props.ContainsKey((Object)("BackgroundColor"))) { 
_bcolor = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_props.Get((Object)("BackgroundColor"))));
 };
if (_props.ContainsKey((Object)("BackgroundColorList"))) { 
_bcolorlist = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_props.Get((Object)("BackgroundColorList"))));
 };
if (_props.ContainsKey((Object)("TextColor"))) { 
_tcolor = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_props.Get((Object)("TextColor"))));
 };
if (_props.ContainsKey((Object)("TextSize"))) { 
_textsize = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_props.Get((Object)("TextSize"))));
 };
if (_props.ContainsKey((Object)("HintColor"))) { 
_hintcolor = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_props.Get((Object)("HintColor"))));
 };
if (_props.ContainsKey((Object)("GrayDisplay"))) { 
_graydisplay = anywheresoftware.b4a.BA.ObjectToBoolean(_props.Get((Object)("GrayDisplay")));
 };
if (_props.ContainsKey((Object)("RoundCorner"))) { 
_roundcorner = anywheresoftware.b4a.BA.ObjectToBoolean(_props.Get((Object)("RoundCorner")));
 };
if (_props.ContainsKey((Object)("elevation"))) { 
_elevation = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_props.Get((Object)("elevation"))));
 };
_mbase.setElevation((float) (_elevation));
_left = 0;
_top = 0;
try {
// Walks up from the base to the first FrameLayout, adding each view's left and top to get the
// base's position inside that layout. If the base is itself a FrameLayout, both offsets stay 0.
_view = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_mbase.getObject()));
anywheresoftware.b4a.keywords.Common.LogImpl("316580628",anywheresoftware.b4a.keywords.Common.GetType((Object)(_view.getObject())),0);
// walk up to the activity's root FrameLayout, summing the offsets on the way
while (__c.Not(anywheresoftware.b4a.keywords.Common.GetType((Object)(_view.getObject())).equals("android.widget.FrameLayout"))) {
_left = (int) (_left+_view.getLeft());
_top = (int) (_top+_view.getTop());
_view = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_view.getParent()));
}
;
_myact = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_view.getObject()));
 } 
       catch (Exception e) {
			// Any exception during the walk lands here. _left and _top keep whatever had been
			// summed before it, and the overlay goes into the activity's root view group instead.
			ba.setLastException(e);
// fall back to the activity's root view group
_refl = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Reads the "vg" field of the activity's BA by reflection to get its root view group.
_refl.Target = _refl.GetActivityBA(ba);
_rootpanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_refl.GetField("vg")));
_myact = _rootpanel;
 };
_lab.setTextColor(_tcolor);
_lab.setColor(_bcolor);
_lab.setGravity(__c.Gravity.CENTER);
_lab.setTextSize((float) (_textsize));
_lab.BringToFront();
_setindex(_selectedindex);
// The label covers the whole base, so clicks on the base reach the label's "Lab" click handler.
_mbase.AddView((android.view.View)(_lab.getObject()),0,0,_mbase.getWidth(),_mbase.getHeight());
_arrow = new anywheresoftware.b4a.objects.PanelWrapper();
_arrow.Initialize(ba,"");
// The arrow's background comes from a system drawable. If the lookup fails, the method only logs
// and the arrow stays blank.
_loaddrawablebyname((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_arrow.getObject())),"dropdown_ic_arrow_normal_holo_light");
// The arrow is a 40 dip square at the right edge, centered vertically. For a base of 200 by 50 dip
// it sits at x 160, y 5.
_mbase.AddView((android.view.View)(_arrow.getObject()),_mbase.getWidth()-__c.DipToCurrent(40),(int) ((_mbase.getHeight()/(double)2)-__c.DipToCurrent(20)),__c.DipToCurrent(40),__c.DipToCurrent(40));
if (_roundcorner) { 
_roundbg = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// A radius of 1000 is larger than any normal half-height, so both ends come out fully rounded. The
// same drawable is set on both the base and the label.
_roundbg.Initialize(_bcolor,1000);
_mbase.setBackground(_roundbg.getObject());
_lab.setBackground(_roundbg.getObject());
 };
return "";
}
/**
 * Builds and shows the list overlay; with an empty list it does nothing at all. It is reached from
 * the label click, from _oper and from _clear.
 */
public String  _designerlist() throws Exception{
int _ypos = 0;
int _xoffset = 0;
int _j = 0;
com.nortavan.namadoo.sdspinner._item _itm = null;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _view = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.LabelWrapper _help = null;
int _leftx = 0;
int _listtop = 0;
int _listheight = 0;
int _spacebelow = 0;
if (_listitem.getSize()>0) { 
// Detaching a previous overlay first means the panel is never added to _myact twice when the list
// is opened again.
if (_apppanel.IsInitialized()) { 
_apppanel.RemoveView();
 };
// The overlay is sized to 100% of the screen width and height, so it catches touches anywhere.
_myact.AddView((android.view.View)(_apppanel.getObject()),0,0,__c.PerXToCurrent(100f,ba),__c.PerYToCurrent(100f,ba));
if (_roundcorner) { 
_listpanel.setColor(__c.Colors.ARGB(0,0,0,0));
 }else {
_listpanel.setColor(_bcolorlist);
 };
// The scroll view is detached from the old overlay, and its inner panel is emptied and set to
// height 0 before the rows are rebuilt.
_listpanel.RemoveView();
_listpanel.getPanel().RemoveAllViews();
_listpanel.getPanel().setHeight(0);
_ypos = 0;
{
final int limit = _listitem.getSize()-1;
for (_j = 0 ; _j <= limit ; _j++ ) {
_itm = (com.nortavan.namadoo.sdspinner._item)(_listitem.Get(_j));
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
// Each row raises PanelClick_Click. Its tag holds the row's index into _listitem, which is how
// _panelclick_click finds the item.
_pan.Initialize(ba,"PanelClick");
if (_roundcorner) { 
_pan.setBackground(_corner(_itm.BackgroundColor).getObject());
 }else {
_pan.setColor(_itm.BackgroundColor);
 };
_pan.setTag((Object)(_j));
// the texts are shifted right only if the item's image could be added
try {
_xoffset = __c.DipToCurrent(40);
_view = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(ba,"");
_img.setGravity(__c.Gravity.FILL);
if (_roundcorner) { 
_img.SetBackgroundImageNew(_roundborders(_itm.Image,__c.DipToCurrent(20)).getObject());
 }else {
_img.SetBackgroundImageNew((android.graphics.Bitmap)(_itm.Image.getObject()));
 };
_view = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_img.getObject()));
// The image fills a 40 dip square at x 0, y 5 inside the 49 dip row.
_pan.AddView(_view.getObject(),__c.DipToCurrent(0),__c.DipToCurrent(5),__c.DipToCurrent(40),__c.DipToCurrent(40));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_xoffset = __c.DipToCurrent(0);
 };
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title.Initialize(ba,"");
_title.setText(BA.ObjectToCharSequence(_itm.Text));
_title.setTextSize(15f);
_title.setColor(__c.Colors.Transparent);
_title.setTextColor(_itm.TextColor);
_title.setTypeface(__c.Typeface.DEFAULT_BOLD);
_title.setGravity(_itm.G);
// The title spans the row width minus the image offset. With no help text it grows to 50 dip tall
// so it is centered across the whole row.
_pan.AddView((android.view.View)(_title.getObject()),_xoffset,__c.DipToCurrent(0),_mbase.getWidth()-_xoffset,__c.DipToCurrent(30));
if ((_itm.TextHelp.trim()).equals("")) { 
_title.setHeight(__c.DipToCurrent(50));
 }else {
_help = new anywheresoftware.b4a.objects.LabelWrapper();
_help.Initialize(ba,"");
_help.setText(BA.ObjectToCharSequence(_itm.TextHelp));
_help.setTextSize(12f);
_help.setColor(__c.Colors.Transparent);
_help.setTextColor(_itm.TextColor);
_help.setGravity(_itm.G);
// The help label starts at y 25, overlapping the 30 dip title by 5 dip.
_pan.AddView((android.view.View)(_help.getObject()),_xoffset,__c.DipToCurrent(25),_mbase.getWidth()-_xoffset,__c.DipToCurrent(30));
 };
// each row starts off to the left and slides into place
_listpanel.getPanel().AddView((android.view.View)(_pan.getObject()),-_mbase.getWidth(),_ypos,_mbase.getWidth()-__c.DipToCurrent(2),__c.DipToCurrent(49));
// The slide duration grows with the row's position: 100 ms for the first row and, at a density of
// 1, 100 + 150/3 = 150 ms for the fourth row at y 150. Rows are 49 tall on a 50 step, leaving a 1
// dip gap.
_pan.SetLayoutAnimated((int) (100+_ypos/(double)3),__c.DipToCurrent(1),_ypos,_mbase.getWidth()-__c.DipToCurrent(2),__c.DipToCurrent(49));
_ypos = _ypos+__c.DipToCurrent(50);
 }
};
// _ypos now equals the total height of all rows, for example 200 dip for 4 rows. That value is the
// list's natural height in the placement below.
_listpanel.getPanel().setHeight(_ypos);
if (_graydisplay) { 
// GrayDisplay dims the screen behind the list with black at alpha 200; otherwise the overlay is
// invisible but still catches touches.
_apppanel.setColor(__c.Colors.ARGB(200,0,0,0));
 }else {
_apppanel.setColor(__c.Colors.Transparent);
 };
_leftx = 0;
_listtop = 0;
_listheight = 0;
// keep the list inside the screen horizontally
if (_scrollviewparent.IsInitialized()) { 
// If the list would run past the right edge, it is shifted left so its right edge meets the screen
// edge. With a screen width of 360, _left 300 and width 100, the sum 400 exceeds 360, so _leftx
// becomes 260.
if ((_left+_mbase.getWidth()+_scrollviewparent.getLeft())>__c.PerXToCurrent(100f,ba)) { 
_leftx = __c.PerXToCurrent(100f,ba)-_mbase.getWidth();
 }else {
_leftx = _left;
 };
 }else {
if ((_left+_mbase.getWidth())>__c.PerXToCurrent(100f,ba)) { 
_leftx = __c.PerXToCurrent(100f,ba)-_mbase.getWidth();
 }else {
_leftx = _left;
 };
 };
// The space below the spinner is the screen height minus its top and height. A parent scroll
// view's scroll position is added here and taken off _top, so both values are measured on screen.
_spacebelow = __c.PerYToCurrent(100f,ba)-_top-_mbase.getHeight();
if (_scrollviewparent.IsInitialized()) { 
_spacebelow = (int) (_spacebelow+_scrollviewparent.getScrollPosition());
_top = (int) (_top-_scrollviewparent.getScrollPosition());
 };
// place the list below the spinner, or above it when it fits only there
if (_ypos>_top && _ypos>_spacebelow) { 
// The list is too tall for either side, so the larger side is used and the scroll view scrolls the
// rest. On a 640 high screen with the spinner at top 400 and 50 high, a 500 tall list gets top 0
// and height 400.
if (_top>__c.PerYToCurrent(100f,ba)-_top-_mbase.getHeight()) { 
_listtop = __c.DipToCurrent(0);
_listheight = _top;
 }else {
_listtop = (int) (_top+_mbase.getHeight());
_listheight = __c.PerYToCurrent(100f,ba)-_top-_mbase.getHeight();
 };
 }else 
{ if (_ypos>_top && _ypos<=_spacebelow) { 
// The list fits only below, so it opens right under the spinner at its full height.
_listtop = (int) (_top+_mbase.getHeight());
_listheight = _ypos;
 }else 
{ if (_ypos<=_top && _ypos>_spacebelow) { 
// The list fits only above. Its bottom edge is aligned with the spinner's bottom edge, so with top
// 400, height 50 and a 300 tall list it starts at 150.
_listtop = (int) (_top+_mbase.getHeight()-_ypos);
_listheight = _ypos;
 }else {
// Reached when the list fits on both sides, or is exactly as tall as the space on a side; it then
// opens below.
_listtop = (int) (_top+_mbase.getHeight());
_listheight = _ypos;
 }}
;
 };
if (__c.Not(_scrollviewparent.IsInitialized())) { 
// The list is always as wide as the base.
_apppanel.AddView((android.view.View)(_listpanel.getObject()),_leftx,_listtop,_mbase.getWidth(),_listheight);
 }else {
_apppanel.AddView((android.view.View)(_listpanel.getObject()),_leftx,_listtop,_mbase.getWidth(),_listheight);
 };
 };
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getbase() throws Exception{
if (true) return _mbase;
return null;
}
/**
 * The enabled state and its setter act only on the label, which carries the Lab click that opens
 * the list.
 */
public boolean  _getenabled() throws Exception{
if (true) return _lab.getEnabled();
return false;
}
public String  _gethelptext(int _index) throws Exception{
// Any index outside 0 to size-1 gives an empty string instead of an exception; the same holds for
// _getid and _getitem.
if (_index>-1 && _index<_listitem.getSize()) { 
if (true) return ((com.nortavan.namadoo.sdspinner._item)(_listitem.Get(_index))).TextHelp;
 }else {
if (true) return "";
 };
return "";
}
public String  _getid(int _index) throws Exception{
if (_index>-1 && _index<_listitem.getSize()) { 
if (true) return ((com.nortavan.namadoo.sdspinner._item)(_listitem.Get(_index))).ID;
 }else {
if (true) return "";
 };
return "";
}
public String  _getitem(int _index) throws Exception{
if (_index>-1 && _index<_listitem.getSize()) { 
if (true) return ((com.nortavan.namadoo.sdspinner._item)(_listitem.Get(_index))).Text;
 }else {
if (true) return "";
 };
return "";
}
/**
 * Scans the whole list, so when several items share an ID the text of the last one is returned. An
 * empty string means no item matched.
 */
public String  _getitemfromid(String _id) throws Exception{
int _i = 0;
com.nortavan.namadoo.sdspinner._item _itm = null;
String _text = "";
_text = "";
{
final int limit = _listitem.getSize()-1;
for (_i = 0 ; _i <= limit ; _i++ ) {
_itm = (com.nortavan.namadoo.sdspinner._item)(_listitem.Get(_i));
if (_itm.ID.equals(_id)) { 
_text = _itm.Text;
 };
 }
};
if (true) return _text;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _object,String _eventname) throws Exception{
// Must come first: the BA it creates is passed to every Initialize call that follows.
innerInitialize(_ba);
this._eventname = _eventname;
_callback = _object;
_listitem.Initialize();
_lab.Initialize(ba,"Lab");
_selecteditem = "";
_selectedid = "";
_selectedindex = -1;
_apppanel.Initialize(ba,"AppPanel");
// The scroll view starts with an inner height of 1000 dip. _designerlist resets that height to the
// rows' total each time it runs.
_listpanel.Initialize(ba,__c.DipToCurrent(1000));
return "";
}
public String  _invalidate() throws Exception{
_mbase.Invalidate();
return "";
}
/**
 * Hides the soft keyboard before opening the list, so the keyboard does not cover the overlay.
 */
public String  _lab_click() throws Exception{
anywheresoftware.b4a.objects.IME _ime = null;
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("");
_ime.HideKeyboard(ba);
_designerlist();
return "";
}
public boolean  _loaddrawablebyname(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,String _drawablename) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _refl = null;
int _resid = 0;
_refl = new anywheresoftware.b4a.agraham.reflection.Reflection();
try {
// look up the id in the system (android) resources
_refl.Target = _refl.GetContext(ba);
_refl.Target = _refl.RunMethod("getResources");
_refl.Target = _refl.RunMethod("getSystem");
_resid = (int) (BA.ObjectToNumber(_refl.RunMethod4("getIdentifier",new Object[]{_drawablename,"drawable","android"},new String[]{"java.lang.String","java.lang.String","java.lang.String"})));
_refl.Target = _refl.GetContext(ba);
_refl.Target = _refl.RunMethod("getResources");
_view.setBackground((android.graphics.drawable.Drawable)(_refl.RunMethod2("getDrawable",BA.NumberToString(_resid),"java.lang.int")));
if (true) return __c.True;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("316646159","ERROR.LoadDrawableByName:"+__c.LastException(ba).getMessage(),__c.Colors.Red);
if (true) return __c.False;
 };
return false;
}
/**
 * A public way to open the list from code, the same as a label click.
 */
public String  _oper() throws Exception{
_designerlist();
return "";
}
public String  _panelclick_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pansender = null;
int _pos = 0;
_pansender = new anywheresoftware.b4a.objects.PanelWrapper();
_pos = 0;
// Sender is the clicked row panel, whose tag is its index into _listitem.
_pansender = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(__c.Sender(ba)));
_pos = (int) (BA.ObjectToNumber(_pansender.getTag()));
_selectedindex = _pos;
_selectedid = _getid(_pos);
_selecteditem = _getitem(_pos);
_lab.setTextColor(_tcolor);
_lab.setText(BA.ObjectToCharSequence(_selecteditem));
_lab.BringToFront();
// The event is raised only if the callback has "<eventname>_ItemClick". It receives the index and
// the item's text, and the overlay closes either way.
if (__c.SubExists(ba,_callback,_eventname+"_ItemClick")) { 
__c.CallSubNew3(ba,_callback,_eventname+"_ItemClick",(Object)(_pos),(Object)(_getitem(_pos)));
 };
_apppanel.RemoveView();
return "";
}
/**
 * Only the last item with a matching ID is removed. With IDs "0","1","0", index 2 goes. The
 * selection fields are not changed.
 */
public String  _removeid(String _id) throws Exception{
com.nortavan.namadoo.sdspinner._item _itm = null;
int _found = 0;
int _i = 0;
_itm = new com.nortavan.namadoo.sdspinner._item();
_found = 0;
_i = 0;
_found = -1;
{
final int limit = _listitem.getSize()-1;
for (_i = 0 ; _i <= limit ; _i++ ) {
_itm = (com.nortavan.namadoo.sdspinner._item)(_listitem.Get(_i));
if (_itm.ID.equals(_id)) { 
_found = _i;};
 }
};
if (_found>-1) { 
_listitem.RemoveAt(_found);};
return "";
}
/**
 * Out-of-range indexes are ignored. The selection is not adjusted, so _selectedindex may no longer
 * match the same item.
 */
public String  _removeindex(int _index) throws Exception{
if (_index>-1 && _index<_listitem.getSize()) { 
_listitem.RemoveAt(_index);
 };
return "";
}
/**
 * Output is always a 40 dip square, whatever the input size: the bitmap is scaled into that
 * square, and _borderradius only shapes the white mask.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _roundborders(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _borderradius) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _reclipped = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _mask = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdw = null;
int _x = 0;
int _y = 0;
int _res = 0;
_reclipped = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_mask = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// draw a rounded white mask
_mask.InitializeMutable(__c.DipToCurrent(40),__c.DipToCurrent(40));
_cvs.Initialize2((android.graphics.Bitmap)(_mask.getObject()));
_cdw = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cdw.Initialize(__c.Colors.White,_borderradius);
// The rectangle runs from 0 to size-1 on each axis, so the mask and the redrawn bitmap share the
// same bounds.
_rect.Initialize(0,0,_mask.getWidth()-1,_mask.getHeight()-1);
_cvs.DrawDrawable((android.graphics.drawable.Drawable)(_cdw.getObject()),_rect.getObject());
_reclipped.InitializeMutable(__c.DipToCurrent(40),__c.DipToCurrent(40));
_cvs.Initialize2((android.graphics.Bitmap)(_reclipped.getObject()));
_cvs.DrawBitmap((android.graphics.Bitmap)(_bmp.getObject()),(android.graphics.Rect)(__c.Null),_rect.getObject());
// clear the pixels that lie outside the mask
{
final int limity = _mask.getHeight()-1;
for (_y = 0 ; _y <= limity ; _y++ ) {
{
final int limitx = _mask.getWidth()-1;
for (_x = 0 ; _x <= limitx ; _x++ ) {
// GetPixel returns a packed ARGB value, and 0 marks a fully transparent pixel, one the white
// rounded shape did not cover.
_res = _mask.GetPixel(_x,_y);
if (_res==0) { 
_cvs.DrawPoint((float) (_x),(float) (_y),_res);};
 }
};
 }
};
// Draws a 1 dip black ring with radius 20 dip around the center of the 40 dip square.
_cvs.DrawCircle((float) (__c.DipToCurrent(20)),(float) (__c.DipToCurrent(20)),(float) (__c.DipToCurrent(20)),__c.Colors.Black,__c.False,__c.DipToCurrent(1));
if (true) return _reclipped;
return null;
}
public String  _setbackgrounddrawable(anywheresoftware.b4a.objects.drawable.ColorDrawable _drawable) throws Exception{
_mbase.setBackground(_drawable.getObject());
return "";
}
public String  _setbackgroundimage(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bit) throws Exception{
_mbase.SetBackgroundImageNew((android.graphics.Bitmap)(_bit.getObject()));
return "";
}
public String  _setenabled(boolean _value) throws Exception{
_lab.setEnabled(_value);
return "";
}
/**
 * Every matching item overwrites the selection, so with duplicate IDs the last match wins. With no
 * match the selection and label stay unchanged.
 */
public String  _setid(String _id) throws Exception{
int _i = 0;
com.nortavan.namadoo.sdspinner._item _itm = null;
{
final int limit = _listitem.getSize()-1;
for (_i = 0 ; _i <= limit ; _i++ ) {
_itm = (com.nortavan.namadoo.sdspinner._item)(_listitem.Get(_i));
if (_itm.ID.equals(_id)) { 
_selectedindex = _i;
_selectedid = _itm.ID;
_selecteditem = _itm.Text;
_lab.setTextColor(_tcolor);
_lab.setText(BA.ObjectToCharSequence(_selecteditem));
_lab.BringToFront();
 };
 }
};
return "";
}
public String  _setindex(int _index) throws Exception{
if (_index>-1 && _index<_listitem.getSize()) { 
_selectedindex = _index;
_selectedid = _getid(_index);
_selecteditem = _getitem(_index);
_lab.setTextColor(_tcolor);
_lab.setText(BA.ObjectToCharSequence(_selecteditem));
_lab.BringToFront();
 }else {
if (_index==-1) { 
_selectedindex = _index;
_selectedid = "";
_selecteditem = "";
_lab.setTextColor(_hintcolor);
_lab.setText(BA.ObjectToCharSequence("<none>"));
_lab.BringToFront();
 };
 };
return "";
}
/**
 * The size is also stored, so a later _designercreateview applies it again to the label.
 */
public String  _setlabeltextsize(int _size) throws Exception{
_textsize = _size;
_lab.setTextSize((float) (_size));
return "";
}
/**
 * Matches on item text rather than ID; the last item with equal text wins, and no match leaves the
 * selection as it is.
 */
public String  _setvalue(String _value) throws Exception{
int _i = 0;
com.nortavan.namadoo.sdspinner._item _itm = null;
{
final int limit = _listitem.getSize()-1;
for (_i = 0 ; _i <= limit ; _i++ ) {
_itm = (com.nortavan.namadoo.sdspinner._item)(_listitem.Get(_i));
if (_itm.Text.equals(_value)) { 
_selectedindex = _i;
_selectedid = _itm.ID;
_selecteditem = _itm.Text;
_lab.setTextColor(_tcolor);
_lab.setText(BA.ObjectToCharSequence(_selecteditem));
_lab.BringToFront();
 };
 }
};
return "";
}
public int  _size() throws Exception{
if (true) return _listitem.getSize();
return 0;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender and returns SubNotFound for every sub name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
