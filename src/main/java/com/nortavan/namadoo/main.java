/*
 * Hosts the app's first screen and ties the activity lifecycle to the module's subs. onCreate
 * builds the process BA and waits for the starter service and a first layout. afterFirstLayout
 * then creates the activity BA, runs every module's process globals once and this activity's
 * globals, and raises activity_create and activity_resume. Back is routed to _activity_keypress,
 * which pops page names from the static _keyback stack and closes the matching page; a scan result
 * opens the media page in _pnlpage.
 */
package com.nortavan.namadoo;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

//Activity module: the start. The scanner screen (layout "main"), a page panel over it for the media
//and about pages, and the Back stack _keyback.
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
public Common __c = null;
public static String[] _keyback = null;
public static int _qr_id = 0;
public static String _videolink = "";
public PanelWrapper _pnlpage = null;
public PanelWrapper _pnlfootermenu = null;
public ImageViewWrapper _imgmenu = null;
public scanner.QRScannerView _qrscaner = null;
public mediashow _media = null;
public aboutpage _about = null;
public handy _handy = null;
public db _db = null;
public starter _starter = null;

	public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
    
		// processBA is static, so only the first instance in the process builds it. A later
		// instance instead finishes the one remembered in previousOne, so at most one main stays
		// alive.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "com.nortavan.namadoo", "com.nortavan.namadoo.main");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout clears the flag once the views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature must be called before setContentView, which follows below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true the layout wait is posted now. Otherwise wl is held
        // until the starter's onStartCommand runs the waiting layouts.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then pins its size in the
	 * layout params and calls afterFirstLayout once. The checks drop a stale run after a pause has
	 * cleared mostCurrent or a later instance has replaced it.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters here. Process globals and _globals must run before activity_create, because
	 * _activity_create initializes the wrappers that _globals builds. isFirst turns false after
	 * the first create, so a recreated activity receives false.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.nortavan.namadoo", "com.nortavan.namadoo.main");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.nortavan.namadoo.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If the create step left this instance paused or replaced, mostCurrent no longer points
		// here and the resume is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul, so a menu item with event Save raises
			// save_click with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
       if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
           return true;
		// The sub lookups are cached in onKeySubExist and onKeyUpSubExist on the first key event.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // From API 18, Back is posted to the handler instead of handled inline. The platform
            // is told the key was consumed at once, and the posted run then either leaves Back to
            // activity_keypress or finishes the activity.
            if (keyCode == KeyCodes.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
        return super.onKeyDown(keyCode, event);
    }
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result consumes the key. On false, Back finishes the activity and
            // other keys fall through to super.onKeyDown.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
        }
        
    }
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
            
		}
        return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has made _activity, or a pause of a replaced instance,
        // raises nothing.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;		
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the pause event is still raised, but the BA stays active and
        // mostCurrent is kept.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered weakly, so a new instance made on
        // recreation can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

    @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip on first activity create
            // ResumeMessage holds the instance weakly and raises activity_resume only if that
            // instance is still mostCurrent when the post runs.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            main mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, 
	      Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each permission becomes its own activity_permissionresult event, with its name and
        // whether its result is 0, which is PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Runs each module's _process_globals exactly once per process. The flag is set before the calls,
 * so a call that throws is not retried and surfaces as a RuntimeException. starter and video reach
 * this method through reflection too.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        anywheresoftware.b4a.samples.httputils2.httputils2service._process_globals();
b4a.example.dateutils._process_globals();
main._process_globals();
starter._process_globals();
handy._process_globals();
db._process_globals();
galletyimg._process_globals();
autosizelable._process_globals();
imagedownloader._process_globals();
video._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * The URLs in a text, for handy._detect_url, which calls this on the activity by reflection.
 */
public java.util.List<String> url_detect(String text) {
	// Returns every match of the platform's WEB_URL pattern in text order, duplicates included, or
	// an empty list when there is none.
	java.util.ArrayList<String> links = new java.util.ArrayList<String>();
	java.util.regex.Matcher m = android.util.Patterns.WEB_URL.matcher(text);
	while (m.find())
		links.add(m.group());
	return links;
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// LoadLayout runs first, so the page panel added afterwards lies above the layout's views in
// drawing order.
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
// The media, text and about pages open in this panel over the scanner screen.
mostCurrent._pnlpage.Initialize(mostCurrent.activityBA,"pnlpage");
mostCurrent._pnlpage.setColor(Common.Colors.White);
mostCurrent._activity.AddView((View)(mostCurrent._pnlpage.getObject()),0,0,android.view.ViewGroup.LayoutParams.MATCH_PARENT,android.view.ViewGroup.LayoutParams.MATCH_PARENT);
mostCurrent._pnlpage.setVisible(Common.False);
mostCurrent._media._initialize(mostCurrent.activityBA,(Object)(main.getObject()),"media");
mostCurrent._about._initialize(mostCurrent.activityBA,(Object)(main.getObject()),"about");
return "";
}
/**
 * Back closes the page on top of _keyback and pops it; with nothing open it leaves the app.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
String _top = "";
if (_keycode!=KeyCodes.KEYCODE_BACK) {
if (true) return Common.False;
 };
if (_keyback.length==0) {
mostCurrent._activity.Finish();
if (true) return Common.True;
 };
_top = _keyback[(_keyback.length-1)];
// The newest page is last in _keyback. With {"Media","AudioPlayer"}, Back takes AudioPlayer,
// shortens the array to {"Media"} and closes the audio player. The next Back hides the page panel,
// and a Back on the empty array finishes the activity.
_keyback = java.util.Arrays.copyOf(_keyback,_keyback.length-1);
// A name that is not listed matches no case: it is popped with nothing closed, and the key is
// still consumed.
switch (BA.switchObjectToInt(_top,"WebView","AudioPlayer","aboutCompany","text","Media","AboutUs")) {
case 0: {
// Three pages use a WebView. The one closed is the first whose webview1 is initialized and still
// attached to a parent: the text page first, then the media's about page, and otherwise main's
// about page.
if (mostCurrent._media._txtpage._webview1.IsInitialized() && mostCurrent._media._txtpage._webview1.getParent()!=null) {
mostCurrent._media._txtpage._webview_off();
 }else if (mostCurrent._media._about._webview1.IsInitialized() && mostCurrent._media._about._webview1.getParent()!=null) {
mostCurrent._media._about._webview_off();
 }else {
mostCurrent._about._webview_off();
 };
 break; }
case 1: {
mostCurrent._media._audioclose();
 break; }
case 2:
case 3: {
mostCurrent._media._aboutcompany_close();
 break; }
case 4:
case 5: {
// The panel is disabled before its 300 ms fade-out, so it no longer takes input while it fades.
mostCurrent._pnlpage.setEnabled(Common.False);
mostCurrent._pnlpage.SetVisibleAnimated(300,Common.False);
 break; }
}
;
return Common.True;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
// Fresh wrappers are built on every create; _activity_create then initializes the page panel and
// the two page helpers.
mostCurrent._pnlpage = new PanelWrapper();
mostCurrent._pnlfootermenu = new PanelWrapper();
mostCurrent._imgmenu = new ImageViewWrapper();
mostCurrent._qrscaner = new scanner.QRScannerView();
mostCurrent._media = new mediashow();
mostCurrent._about = new aboutpage();
return "";
}
public static String  _imgmenu_click() throws Exception{
// The menu image opens the about page in the same panel that the media pages use.
mostCurrent._about._create_page(mostCurrent._pnlpage);
return "";
}
public static String  _pnlfooter(boolean _show) throws Exception{
mostCurrent._pnlfootermenu.setVisible(_show);
return "";
}
public static String  _process_globals() throws Exception{
// _keyback is static, so the page stack lives for the whole process, across recreations of the
// activity.
_keyback = new String[0];
_qr_id = 0;
_videolink = "";
return "";
}
/**
 * The scanner's result: the media page of the code read.
 */
public static String  _qrscaner_result(String _text) throws Exception{
mostCurrent._media._create_page(mostCurrent._pnlpage,_text);
return "";
}
}
