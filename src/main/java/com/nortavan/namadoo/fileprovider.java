/*
 * Gives other apps read access to files in a private "shared" folder. _initialize makes the folder
 * and stores its path, and _getfileuri turns a file name in that folder into a content Uri through
 * the AndroidX FileProvider. _initialize must run before _getfileuri, because _sharedfolder is
 * empty until then.
 */
package com.nortavan.namadoo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Shares files with other apps: files written to _sharedfolder get a content Uri from the
 * manifest's FileProvider ("<package>.provider", path "shared/" in the internal folder).
 */
public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * The BA is built once per instance, and the sub table htSubs is loaded by reflection on the
	 * first instance and shared by later ones. class_globals is raised on every call, which resets
	 * _sharedfolder.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.nortavan.namadoo.fileprovider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public String _sharedfolder = "";
public String  _class_globals() throws Exception{
_sharedfolder = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"shared");
_sharedfolder = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"shared");
return "";
}
/**
 * A Uri that another app may read for the file FileName of _sharedfolder.
 */
public Object  _getfileuri(String _filename) throws Exception{
// getUriForFile throws IllegalArgumentException when the file lies outside the paths the provider
// declares for this authority.
return androidx.core.content.FileProvider.getUriForFile(ba.context.getApplicationContext(),anywheresoftware.b4a.keywords.B4AApplication.getPackageName()+".provider",new java.io.File(_sharedfolder,_filename));
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
