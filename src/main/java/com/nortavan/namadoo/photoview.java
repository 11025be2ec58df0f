/*
 * Wraps a PhotoView widget so that it can be driven through reflection, by calling its methods by
 * name on the JavaObject `_jopv`. `_initialize` must run first. It runs class_globals through
 * innerInitialize, then replaces `_jopv` with a new PhotoView built on the given activity's
 * context. Every getter and setter after that forwards one call to that PhotoView and converts any
 * result back to a float or boolean. `_asview` exposes the same PhotoView as a plain view, so it
 * can be added to a layout.
 */
package com.nortavan.namadoo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class photoview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first instance to initialize fills it from its own class, and
     * later instances pass the filled map to their new BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is created only once per instance, but class_globals runs on every call, so calling
     * _initialize again first resets _jopv and _context before they are rebuilt.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.namadoo.photoview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			getClass().getMethod("_class_globals", photoview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public Object _context = null;
/**
 * Between class_globals and the end of _initialize this is an empty JavaObject, so the forwarding
 * methods below assume _initialize has already run.
 */
public anywheresoftware.b4j.object.JavaObject _jopv = null;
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
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _asview() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// The wrapper points at the PhotoView held by _jopv, so views added or resized through it act on
// that PhotoView.
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_v, (android.view.View)(_jopv.getObject())));
return _v;
}
public boolean  _canzoom() throws Exception{
// Passing __c.Null as the argument array calls the no-argument overload by name; the returned
// object is converted to a boolean.
return BA.ObjectToBoolean(_jopv.RunMethod("canZoom",(Object[])(__c.Null)));
}
public String  _class_globals() throws Exception{
_context = new Object();
_jopv = new anywheresoftware.b4j.object.JavaObject();
return "";
}
public float  _getmaximumscale() throws Exception{
// The scale getters convert the reflected result to a number and narrow it to float.
return (float)(BA.ObjectToNumber(_jopv.RunMethod("getMaximumScale",(Object[])(__c.Null))));
}
public float  _getmediumscale() throws Exception{
return (float)(BA.ObjectToNumber(_jopv.RunMethod("getMediumScale",(Object[])(__c.Null))));
}
public float  _getminimumscale() throws Exception{
return (float)(BA.ObjectToNumber(_jopv.RunMethod("getMinimumScale",(Object[])(__c.Null))));
}
public float  _getscale() throws Exception{
return (float)(BA.ObjectToNumber(_jopv.RunMethod("getScale",(Object[])(__c.Null))));
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _partofpage) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.object.JavaObject _javapagecontext = null;
_javapagecontext = new anywheresoftware.b4j.object.JavaObject();
// The activity is wrapped in a JavaObject only so that its getContext method can be called by name
// on the next line.
_javapagecontext = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_javapagecontext, _partofpage.getObject());
_context = _javapagecontext.RunMethod("getContext",(Object[])(__c.Null));
_javapagecontext.InitializeContext(ba);
// the wrapper is re-initialized as a new PhotoView built with the activity's context
_jopv = _javapagecontext.InitializeNewInstance("uk.co.senab.photoview.PhotoView",new Object[]{_context});
return "";
}
public String  _setbitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap1) throws Exception{
// The underlying Android Bitmap is passed, not its wrapper, so the call matches setImageBitmap.
_jopv.RunMethod("setImageBitmap",new Object[]{(Object)(_bitmap1.getObject())});
return "";
}
public String  _setmaximumscale(float _s) throws Exception{
_jopv.RunMethod("setMaximumScale",new Object[]{(Object)(_s)});
return "";
}
public String  _setmediumscale(float _s) throws Exception{
_jopv.RunMethod("setMediumScale",new Object[]{(Object)(_s)});
return "";
}
public String  _setminimumscale(float _m) throws Exception{
_jopv.RunMethod("setMinimumScale",new Object[]{(Object)(_m)});
return "";
}
public String  _setrotationby(float _r) throws Exception{
_jopv.RunMethod("setRotationBy",new Object[]{(Object)(_r)});
return "";
}
public String  _setrotationto(float _r) throws Exception{
_jopv.RunMethod("setRotationTo",new Object[]{(Object)(_r)});
return "";
}
public String  _setscale(float _s,boolean _animate) throws Exception{
// The animate flag is passed through to PhotoView's two-argument setScale.
_jopv.RunMethod("setScale",new Object[]{(Object)(_s),(Object)(_animate)});
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded, then SubNotFound is returned for every sub name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
