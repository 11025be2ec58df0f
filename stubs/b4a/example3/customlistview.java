// Stand-in for the CustomListView class module: a ScrollView filling the designer's base panel, with
// the items one below the other; a click on an item raises "<event>_ItemClick(index, value)".
package b4a.example3;

import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

public class customlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example3.customlistview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public PanelWrapper _mbase = null;
public ScrollViewWrapper _sv = null;
public LabelWrapper _designerlabel = null;
/** The item holders (one panel per item, in the scroll view's panel) and their values. */
public List _items = null;
public List _values = null;
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new PanelWrapper();
_sv = new ScrollViewWrapper();
_designerlabel = new LabelWrapper();
_items = new List();
_items.Initialize();
_values = new List();
_values.Initialize();
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
public String  _designercreateview(PanelWrapper _base,LabelWrapper _lbl,Map _props) throws Exception{
_mbase = _base;
_designerlabel = _lbl;
_sv.Initialize(ba,(int) (0));
// -1 fills the base, also after a designer script resizes it.
_mbase.AddView(_sv.getObject(),(int) (0),(int) (0),(int) (-1),(int) (-1));
return "";
}
/** The bottom of the last item: where the next one goes. */
private int bottom() {
if (_items.getSize()==0) return 0;
ConcreteViewWrapper last = new ConcreteViewWrapper();
last.setObject((View) _items.Get(_items.getSize()-1));
return last.getTop()+last.getHeight();
}
public String  _add(B4XViewWrapper _pnl,Object _value) throws Exception{
ConcreteViewWrapper _v = new ConcreteViewWrapper();
_v.setObject((View) _pnl.getObject());
// the item keeps the height it has and takes the list's width
int _h = _v.getHeight();
int _top = bottom();
PanelWrapper _holder = new PanelWrapper();
_holder.Initialize(ba,"item");
PanelWrapper _inner = _sv.getPanel();
_inner.AddView(_holder.getObject(),(int) (0),_top,(int) (-1),_h);
_holder.AddView(_v.getObject(),(int) (0),(int) (0),(int) (-1),_h);
_items.Add(_holder.getObject());
_values.Add(_value);
_inner.setHeight(_top+_h);
return "";
}
public String  _addtextitem(Object _text,Object _value) throws Exception{
LabelWrapper _lbl = new LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setText(BA.ObjectToCharSequence(_text));
// styled like the label the designer gave
if (_designerlabel.IsInitialized()) {
_lbl.setTextColor(_designerlabel.getTextColor());
_lbl.setTextSize(_designerlabel.getTextSize());
_lbl.setTypeface(_designerlabel.getTypeface());
_lbl.setGravity(_designerlabel.getGravity());
}
int _pad = Common.DipToCurrent((int) (10));
_lbl.setPadding(new int[]{_pad,_pad,_pad,_pad});
ConcreteViewWrapper _list = new ConcreteViewWrapper();
_list.setObject(_sv.getObject());
_lbl.setWidth(_list.getWidth());
_lbl.setHeight(new StringUtils().MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_text))+2*_pad);
_add((B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbl.getObject()),_value);
return "";
}
/** A click on an item's holder (wired by its Initialize with the event "item"). */
public String  _item_click() throws Exception{
int _index = _items.getObject().indexOf(Common.Sender(ba));
if (_index>=0) { 
Common.CallSubDelayed3(ba,_mcallback,_meventname+"_ItemClick",(Object)(_index),_values.Get(_index));};
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
