/*
 * Shows an image gallery in two swipeable tabs, each a three-column grid filled from server
 * replies. The user can open a picture full screen and then set it as wallpaper, save it to the
 * device gallery or share it. Android lifecycle callbacks are forwarded through processBA as named
 * events to the underscore-prefixed static subs, which reach the live instance through
 * mostCurrent. All network calls share one Retrofit object: its Sender is set before each Post,
 * and _job1_onnext switches on that sender to fill a grid list or to save _lastid. Picture loads
 * go through the Glide wrapper, whose callback _glide_ongetbitmap uses the request tag and
 * _dl_type to choose what to do with the bitmap.
 */
package com.nortavan.namadoo;

import aghajari.retrofit.Amir_ResponseBody;
import aghajari.retrofit.Retrofit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.ariagplib.ARIAlib;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.glide.Hitex_Glide;
import com.glide.Hitex_RequestBuilderDrawable;
import com.glide.Hitex_RequestOptions;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;
import de.amberhome.materialdialogs.MaterialSimpleListItemWrapper;
import de.amberhome.objects.TabLayoutWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;
import de.amberhome.objects.appcompat.AppCompatBase;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

import wir.hitex.recycler.Hitex_LayoutView;
import wir.hitex.recycler.Hitex_RefreshLayout;

//Activity module
public class galletyimg extends AppCompatActivity implements B4AActivity{
	/**
	 * Instance whose events are being handled. It is set in onCreate and onResume and cleared in
	 * onPause unless dontPause is set. The static subs dereference it without a null check, so
	 * they depend on an instance being in front.
	 */
	public static galletyimg mostCurrent;
	/**
	 * Guards WaitForLayout so the create sequence runs once per onCreate; onCreate resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised, and passed to that sub
	 * as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher. The first onCreate builds it and later instances reuse it, so
	 * it outlives any one activity.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves mostCurrent and the paused state
     * untouched.
     */
    public static boolean dontPause;
public Common __c = null;
public Hitex_Glide _pic = null;
public Hitex_LayoutView _lv = null;
public Hitex_LayoutView _lvdl = null;
public Hitex_LayoutView _lvview = null;
public List _itemlist = null;
public List _itemlistdl = null;
public List _itemlistview = null;
/**
 * Link of the picture opened by the last grid click. A dialog action fetches this same link again
 * to get the bitmap it works on.
 */
public static String _image_link = "";
/**
 * Index of the chosen dialog item, in the order _menu1_click adds them: 0 sets the wallpaper, 1
 * saves to the gallery, any other value shares.
 */
public static int _dl_type = 0;
public static String _image_catagory_name = "";
/**
 * True until the first visit to page 0 sends the "view" request, so that request is sent at most
 * once per create.
 */
public static boolean _viewdl = false;
/**
 * Id of the picture whose menu was opened, posted as the setview id after a save.
 */
public static String _itemtag = "";
/**
 * Highest picture id the user has opened from the "all" grid, restored from the internal file
 * "id". Cells with a larger id get the new.png badge.
 */
public static int _lastid = 0;
public ACToolbarDarkWrapper _actionbar = null;
public Hitex_RefreshLayout _rl = null;
public PanelWrapper _pnl = null;
public ImageViewWrapper _aks = null;
public photoview _pv = null;
public Retrofit _retrofit = null;
public AHPageContainer _container = null;
public AHViewPager _pager = null;
public TabLayoutWrapper _tablayout = null;
public httputils2service _httputils2service = null;
public dateutils _dateutils = null;
public main _main = null;
public db _db = null;
public autosizelable _autosizelable = null;
public handy _handy = null;
public imagedownloader _imagedownloader = null;
public starter _starter = null;
public video _video = null;

/**
 * Record holding a count and a name as strings, both empty after Initialize.
 */
public static class _cata{
public boolean IsInitialized;
public String count;
public String catagoryname;
public void Initialize() {
IsInitialized = true;
count = "";
catagoryname = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Row of the page-0 grid. The id is kept as text and parsed with Double.parseDouble each time the
 * row is bound.
 */
public static class _dataview{
public boolean IsInitialized;
public String link;
public String catagory;
public String id;
public void Initialize() {
IsInitialized = true;
link = "";
catagory = "";
id = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Row of the _lvdl grid, the same shape as _dataview.
 */
public static class _datadl{
public boolean IsInitialized;
public String link;
public String catagory;
public String id;
public void Initialize() {
IsInitialized = true;
link = "";
catagory = "";
id = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Row of the "all" grid. Unlike the other rows, its id is an int, parsed once when the reply is
 * read.
 */
public static class _data{
public boolean IsInitialized;
public String link;
public String catagory;
public int id;
public void Initialize() {
IsInitialized = true;
link = "";
catagory = "";
id = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

	/**
	 * The class handed to _handy._getthis in _activity_create.
	 */
	public static Class<?> getObject() {
		return galletyimg.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Set first so the posted WaitForLayout and any early event see this instance.
        mostCurrent = this;
    
		// Only the first creation in the process builds processBA, loads this class's subs into it
		// and sets the device scale from the display density.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "com.nortavan.namadoo", "com.nortavan.namadoo.galletyimg");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// On a later creation, a previous instance that is still alive is finished, so only
			// one stays open.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (galletyimg).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout finishes, so events raised during setup are treated
        // as arriving while paused.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// includeTitle is a false constant, so the title is always removed. requestFeature has to
		// run before setContentView below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
		// Drops the activity reference left by an older instance until afterFirstLayout stores the
		// new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout has no size until it is drawn, so creation waits on WaitForLayout instead of
        // running here.
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the first poll is posted after 5 ms. Otherwise the
        // runnable is handed to that helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, then pins its measured size and runs
	 * afterFirstLayout once. It stops early if creation already ran or no instance is current.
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
			// Copies the measured size into the layout params so views added later are placed
			// against fixed numbers.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and wrapper, then raises globals, activity_create and activity_resume
	 * in that order; activity_create uses the objects that _globals creates. It returns at once if
	 * another instance became current, and checks again after activity_create before raising
	 * resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.nortavan.namadoo", "com.nortavan.namadoo.galletyimg");
        
        // Stored weakly so the process-wide BA does not keep a finished activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.nortavan.namadoo.galletyimg", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (galletyimg) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later instances in this process get false.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (galletyimg) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu through reflection on API 11 and later. A failure only prints
        // a stack trace.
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
            // The home button is enabled only when an activity_actionbarhomeclick sub exists.
            // Reflection failures are printed and ignored.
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
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item goes on the
				        // bar when there is space.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button raises activity_actionbarhomeclick and consumes the click. Other items fall
    // through to the platform handling.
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
    // Always returns true, so the menu is shown whatever the hook did.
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
       // Raised only when the matching sub exists, so activities without it skip the event.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Carries the lower-cased event name of one menu item and raises name_click with the item
	 * title as sender.
	 */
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
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later the back key is reported as consumed at once, and the keypress
            // sub runs later from the handler, where a false result still finishes the activity.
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
    /**
     * Runs activity_keypress either directly or from the handler, using the key code stored in kc.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result counts as handled. Only an explicit false lets the back key
            // finish the activity; other keys go back to the platform.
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
    /**
     * Cached sub lookups, resolved on the first key event; null means not looked up yet.
     */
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
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;		
        // Closes any open message box before the pause event runs.
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (galletyimg) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (galletyimg) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the pause event has been raised but the activity keeps its current,
        // unpaused state.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

    @Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the remembered instance, so a later onCreate has nothing to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	@Override 
	public void onResume() {
		super.onResume();
        // Claims current status right away. The resume event itself waits for the posted
        // ResumeMessage.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip on first activity create
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later from the handler, only if the instance it was made for is still
     * current. The check is repeated after unpausing.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            galletyimg mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (galletyimg) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, 
	      Intent data) {
		// Passes the result to processBA first, then runs the hook with only the two codes,
		// without the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises "globals", which reaches _globals and rebuilds every per-instance object before
	 * activity_create uses them.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED, so the boolean is true
            // only for granted permissions.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Returns a click listener that raises Name + "_click". For example, "up" reaches _up_click.
 */
public View.OnClickListener getListener(String Name){
		return new View.OnClickListener(){
			@Override
			public void onClick(View v){
				processBA.raiseEvent(this,Name+"_click");
			}
		};
	}
public static boolean isRTL() {
			// Decides from the default locale.
			return isRTL(Locale.getDefault());
		}
public static boolean isRTL(Locale locale) {
			// Looks only at the first character of the locale's display name. If it is a
			// right-to-left or Arabic letter the result is true; a Latin first letter gives false.
			final int directionality = Character.getDirectionality(locale.getDisplayName().charAt(0));
			return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
		}

/**
 * Invokes main.initializeProcessGlobals by reflection. Any failure there is rethrown unchecked and
 * stops creation.
 */
public static void initializeProcessGlobals() {
    try {
        Class<?> cls = Class.forName(BA.applicationContext.getPackageName() + ".main");
        cls.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
    } catch (Exception e) {
		throw new RuntimeException(e);
	}
}
/**
 * Builds the screen top-down: a toolbar 56 dip tall, a 47 dip tab bar under it, and the pager
 * filling the rest. Then it starts the "dl_image" request and shows a wait dialog.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._handy._addthis(mostCurrent.activityBA,mostCurrent._handy._getthis(mostCurrent.activityBA,getObject()));
mostCurrent._handy._addthis(mostCurrent.activityBA,mostCurrent._handy._getthis(mostCurrent.activityBA,getObject()));
// Arms the one-time "view" request sent on the first visit to page 0.
_viewdl = Common.True;
mostCurrent._actionbar.Initialize(mostCurrent.activityBA,"ActionBar");
// The toolbar is full width and 56 dip tall at the top.
mostCurrent._activity.AddView((View)(mostCurrent._actionbar.getObject()),0,0,ViewGroup.LayoutParams.MATCH_PARENT,Common.DipToCurrent(56));
mostCurrent._actionbar.setTitleTextColor(Common.Colors.White);
mostCurrent._actionbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._actionbar.setSubTitleTextColor(Common.Colors.White);
// The toolbar is forced right-to-left, while the grids and tab bar below are forced left-to-right.
mostCurrent._handy._forcertlsupported4view(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._actionbar.getObject())));
mostCurrent._actionbar.setTitle(BA.ObjectToCharSequence("گالری تصاویر"));
mostCurrent._handy._settypeface(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._actionbar.getObject())),AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.CreateNew(mostCurrent._handy._myfont.getObject(),1)),15);
mostCurrent._pnl.Initialize(mostCurrent.activityBA,"pnl");
mostCurrent._pnl.setVisible(Common.False);
// Without the file, _lastid stays 0 and every cell with a positive id shows the badge.
if (Common.File.Exists(Common.File.getDirInternal(),"id")) { 
// Parsed as a double and truncated, so both "42" and "42.0" give 42.
_lastid = (int)(Double.parseDouble(Common.File.ReadString(Common.File.getDirInternal(),"id")));
};
// Every Post below goes to a path relative to this server address from _handy.
mostCurrent._retrofit.Initialize2(processBA,mostCurrent._handy._server);
mostCurrent._itemlist.Initialize();
mostCurrent._itemlistdl.Initialize();
mostCurrent._itemlistview.Initialize();
// Only the "all" grid is built with a refresh layout, and only it gets the pull-to-refresh wrapper
// _rl.
mostCurrent._lv.Initializer(mostCurrent.activityBA,"LV").GridView(3).RefreshLayout().Build();
mostCurrent._lv.CardView().CardElevation(Common.DipToCurrent(4)).Radius(Common.DipToCurrent(6));
mostCurrent._lv.setColor(Common.Colors.White);
mostCurrent._lv.Show();
mostCurrent._rl.Initialize(mostCurrent.activityBA,mostCurrent._lv,"RL");
// Refresh is started by pulling from the bottom. Its handler _rl_onrefresh reloads the whole list.
mostCurrent._rl.setDirection(mostCurrent._rl.DIRECTION_BOTTOM);
mostCurrent._rl.setSchemeColors(new int[]{Common.Colors.Red,Common.Colors.Black,Common.Colors.Blue});
// The pull distance that starts a refresh is 20 dip.
mostCurrent._rl.setDistanceToTriggerSync(Common.DipToCurrent(20));
mostCurrent._handy._forceltrsupported4view(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._lv.getObject())));
new AppCompatBase().SetElevation(mostCurrent._lv.getObject(),0f);
mostCurrent._lvdl.Initializer(mostCurrent.activityBA,"LVdl").GridView(3).Build();
mostCurrent._lvdl.CardView().CardElevation(Common.DipToCurrent(4)).Radius(Common.DipToCurrent(6));
mostCurrent._lvdl.setColor(Common.Colors.White);
mostCurrent._lvdl.Show();
mostCurrent._handy._forceltrsupported4view(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._lvdl.getObject())));
mostCurrent._lvview.Initializer(mostCurrent.activityBA,"lvview").GridView(3).Build();
mostCurrent._lvview.CardView().CardElevation(Common.DipToCurrent(4)).Radius(Common.DipToCurrent(6));
mostCurrent._lvview.setColor(Common.Colors.White);
mostCurrent._lvview.Show();
mostCurrent._handy._forceltrsupported4view(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._lvview.getObject())));
mostCurrent._tablayout.Initialize(mostCurrent.activityBA,"TabLayout");
// Placed right under the toolbar, at the toolbar's height, full width and 47 dip tall.
mostCurrent._activity.AddView((View)(mostCurrent._tablayout.getObject()),0,mostCurrent._actionbar.getHeight(),Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.DipToCurrent(47));
int _tabsbottom = 0;
// Example: on an 800 px tall screen at density 2, the toolbar is 112 px and the tabs 94 px, so
// _tabsbottom is 206 and the pager gets 800 - 206 = 594 px.
_tabsbottom = mostCurrent._tablayout.getTop()+mostCurrent._tablayout.getHeight();
mostCurrent._pager.Initialize(mostCurrent.activityBA,"pager");
mostCurrent._activity.AddView((View)(mostCurrent._pager.getObject()),0,mostCurrent._tablayout.getTop()+mostCurrent._tablayout.getHeight(),Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.PerYToCurrent(100f,mostCurrent.activityBA)-_tabsbottom);
mostCurrent._container.Initialize(mostCurrent.activityBA);
// Page order sets the page indexes: the _lvview grid is page 0 and the "all" grid is page 1.
// _pager_pagechanged depends on this order.
mostCurrent._container.AddPage((View)(mostCurrent._lvview.getObject()),"محبوب ترین ها");
mostCurrent._container.AddPage((View)(mostCurrent._lv.getObject()),"همه");
mostCurrent._pager.setPageContainer(mostCurrent._container);
mostCurrent._pager.setColor(Common.Colors.Transparent);
mostCurrent._tablayout.setTabMode(TabLayoutWrapper.MODE_FIXED);
mostCurrent._tablayout.setColor(mostCurrent._handy._set_color(mostCurrent.activityBA,1));
mostCurrent._tablayout.setTabIndicatorColor(0xff76ff03);
mostCurrent._tablayout.SetTabTextColors(0xffece9ec,Common.Colors.White);
mostCurrent._tablayout.setTabIndicatorHeight(Common.DipToCurrent(2));
// Linking the tab bar to the pager makes tab taps and swipes move together.
mostCurrent._tablayout.SetViewPager(mostCurrent._pager.getObject());
mostCurrent._handy._forceltrsupported4view(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._tablayout.getObject())));
mostCurrent._tablayout.BringToFront();
mostCurrent._pager.GotoPage(2,Common.True);
mostCurrent._handy._settypeface(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._tablayout.getObject())),AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.CreateNew(mostCurrent._handy._myfont.getObject(),1)),14);
// The request goes out before the wait dialog is shown. Both _job1_onnext and _job1_onerror call
// ProgressDialogHide when the reply or error arrives.
_download_image();
mostCurrent._handy._progressdialog_show2(mostCurrent.activityBA,"درحال دریافت اطلاعات \nلطفا کمی صبر کنید...",Common.False);
return "";
}
/**
 * For the back key it always returns true. It closes an open picture panel and brings the pager
 * and tabs back; with no panel open it finishes the activity. Any other key returns false, so the
 * platform handles it.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._pnl.getVisible()==Common.True) { 
// The panel fades out over 500 ms while sliding left, and the pager and tab bar fade back in over
// the same time.
mostCurrent._pnl.SetVisibleAnimated(500,Common.False);
mostCurrent._handy._view_anim(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pnl.getObject())),"SlideOutLeft");
mostCurrent._pager.SetVisibleAnimated(500,Common.True);
mostCurrent._tablayout.SetVisibleAnimated(500,Common.True);
 }else {
mostCurrent._activity.Finish();
 };
if (true) return Common.True;
 }else {
if (true) return Common.False;
 };
return false;
}
/**
 * Runs only when the user closes the activity. It deletes share.jpg from the external root, and a
 * failure there is logged, not thrown.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
try {Common.File.Delete(Common.File.getDirRootExternal(),"share.jpg");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("37012357",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Closes the picture panel the same way the back key does, but leaves the pager and tab bar
 * visibility unchanged.
 */
public static String  _back_click() throws Exception{
mostCurrent._pnl.SetVisibleAnimated(500,Common.False);
mostCurrent._handy._view_anim(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pnl.getObject())),"SlideOutLeft");
return "";
}
/**
 * Asks the activity's isRTL through JavaObject. When it is false, the content, buttons, title and
 * items are all aligned to the end before the dialog is shown.
 */
public static String  _dialogs_rtl(MaterialDialogBuilderWrapper _mdb) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.InitializeContext(processBA);
if ((_jo.RunMethod("isRTL",(Object[])(Common.Null))).equals((Object)(Common.True))) { 
_mdb.Show();
 }else {
_mdb.ContentGravity(_mdb.GRAVITY_END).ButtonsGravity(_mdb.GRAVITY_END).TitleGravity(_mdb.GRAVITY_END).ItemsGravity(_mdb.GRAVITY_END).ButtonStackedGravity(_mdb.GRAVITY_END).Show();
 };
return "";
}
/**
 * Requests the "all" list. PassKey, Qr_id from main and type 2 are sent, and the reply reaches
 * _job1_onnext under the "dl_image" sender.
 */
public static String  _download_image() throws Exception{
Map _imap = null;
_imap = new Map();
_imap.Initialize();
_imap.Put((Object)("PassKey"),(Object)("PASS_KEY_PLACEHOLDER"));
_imap.Put((Object)("Qr_id"),(Object)(mostCurrent._main._qr_id));
_imap.Put((Object)("type"),(Object)(2));
// Sender has to be set before each Post, because the reply handler tells requests apart by it.
mostCurrent._retrofit.Sender = "dl_image";
mostCurrent._retrofit.Post("job1",mostCurrent._handy._image_list,(java.util.Map)(_imap.getObject()));
mostCurrent._actionbar.setTitle(BA.ObjectToCharSequence("گالری تصاویر"));
return "";
}
/**
 * Gets a click listener from the activity's getListener by reflection, so a view can raise
 * name_click.
 */
public static Object  _getlistener(String _name) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.InitializeContext(processBA);
if (true) return _jo.RunMethod("getListener",new Object[]{(Object)(_name)});
return null;
}
/**
 * Result of a GetBitmap2 call. The tag "aks" comes from a grid click and fills the full-screen
 * viewer. Any other tag comes from the dialog and runs the action picked by _dl_type. Only the
 * viewer branch catches exceptions.
 */
public static String  _glide_ongetbitmap(Object _id,CanvasWrapper.BitmapWrapper _bmp) throws Exception{
Common.ProgressDialogHide();
if (!_id.equals("aks")) {
// Index 0 sets the wallpaper, using the bitmap Glide just returned.
if (_dl_type==0) {
mostCurrent._handy._progressdialog_show2(mostCurrent.activityBA,"لطفا صبر کنید",Common.False);
_set_to_bg((Object)(_bmp.getObject()));
 }
else if (_dl_type==1) {
// Creates a folder named after the app label inside the starter's cache directory the first time
// it is needed.
if (!Common.File.IsDirectory(mostCurrent._starter._dir_cach,B4AApplication.getLabelName())) { 
Common.File.MakeDir(mostCurrent._starter._dir_cach,B4AApplication.getLabelName());
 };
// The file name comes from _handy._timee plus ".jpg". OpenOutput with false replaces any file
// already there.
File.OutputStreamWrapper _out = Common.File.OpenOutput(mostCurrent._starter._dir_cach+"/"+B4AApplication.getLabelName(),mostCurrent._handy._timee+".jpg",Common.False);
// Written as JPEG at quality 100, and the stream is closed before the gallery scan reads the file.
_bmp.WriteToStream(_out.getObject(),100,BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
ARIAlib _aria = new ARIAlib();
_aria.AddMediaToGallery(mostCurrent._starter._dir_cach+"/"+B4AApplication.getLabelName(),mostCurrent._handy._timee+".jpg");
// Reports the save to the server with the id stored by _menu1_click. The "setview" reply also
// persists _lastid.
Map _imap = new Map();
_imap.Initialize();
_imap.Put((Object)("id"),(Object)(_itemtag));
mostCurrent._retrofit.Sender = "setview";
mostCurrent._retrofit.Post("job1",mostCurrent._handy._setview,(java.util.Map)(_imap.getObject()));
Common.ToastMessageShow(BA.ObjectToCharSequence("در کارت حافظه در پوشه "+B4AApplication.getLabelName()+" ذخیره شد"),Common.True);
 }
else {
// Any other index shares the picture. The bitmap is written as share.jpg in the provider's shared
// folder, which _handy._sharepic then sends.
File.OutputStreamWrapper _out = Common.File.OpenOutput(mostCurrent._starter._provider._sharedfolder,"share.jpg",Common.False);
_bmp.WriteToStream(_out.getObject(),100,BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
mostCurrent._handy._sharepic(mostCurrent.activityBA,"share.jpg");
 };
 }
else {
try {
// The viewer is set up with a zoom range of 1 to 9, and 2 for a double tap.
mostCurrent._pv._initialize(processBA,mostCurrent._activity);
mostCurrent._pv._setmaximumscale(9f);
mostCurrent._pv._setminimumscale(1f);
mostCurrent._pv._setmediumscale(2f);
mostCurrent._pv._setbitmap(_bmp);
// Fills the panel below the 9%y header, the same place the plain image view occupies.
mostCurrent._pnl.AddView(mostCurrent._pv._asview().getObject(),0,Common.PerYToCurrent(9f,mostCurrent.activityBA),ViewGroup.LayoutParams.MATCH_PARENT,Common.PerYToCurrent(91f,mostCurrent.activityBA));
mostCurrent._aks.setGravity(Common.Gravity.CENTER);
mostCurrent._aks.setBitmap(Common.LoadBitmapSample(Common.File.getDirAssets(),"icon.png",mostCurrent._aks.getWidth(),Common.DipToCurrent(200)).getObject());
// shrink the photo view when the bitmap width differs from the screen width
if (_bmp.getWidth()!=mostCurrent._activity.getWidth()) { 
// Example: an activity 1080 px wide and a 720 px wide bitmap give 1080 - 720 + 55 = 415, so the
// viewer scale becomes 0.415.
float _f = mostCurrent._activity.getWidth()-_bmp.getWidth()+55;
Common.LogImpl("36750272",BA.NumberToString(_f),0);
mostCurrent._pv._setscale((float) (_f/(double)1000),Common.True);
 };
// The plain image view keeps the bitmap as its background and is hidden, so the zoomable viewer is
// what the user sees.
mostCurrent._aks.SetBackgroundImageNew(_bmp.getObject());
mostCurrent._aks.setVisible(Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("36750279",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
 };
return "";
}
/**
 * Rebuilds all per-instance objects and resets the static state for each new activity instance. It
 * is raised before activity_create, which depends on these objects existing.
 */
public static String  _globals() throws Exception{
mostCurrent._pic = new Hitex_Glide();
mostCurrent._lv = new Hitex_LayoutView();
mostCurrent._lvdl = new Hitex_LayoutView();
mostCurrent._lvview = new Hitex_LayoutView();
mostCurrent._itemlist = new List();
mostCurrent._itemlistdl = new List();
mostCurrent._itemlistview = new List();
mostCurrent._actionbar = new ACToolbarDarkWrapper();
_image_link = "";
_dl_type = 0;
mostCurrent._rl = new Hitex_RefreshLayout();
mostCurrent._pnl = new PanelWrapper();
mostCurrent._aks = new ImageViewWrapper();
mostCurrent._pv = new photoview();
_image_catagory_name = "";
mostCurrent._retrofit = new Retrofit();
mostCurrent._container = new AHPageContainer();
mostCurrent._pager = new AHViewPager();
mostCurrent._tablayout = new TabLayoutWrapper();
_viewdl = false;
_itemtag = "";
_lastid = 0;
return "";
}
/**
 * Hides the wait dialog and logs the message and status code. No list is changed and nothing is
 * retried.
 */
public static String  _job1_onerror(String _error,int _statuscode) throws Exception{
Common.ProgressDialogHide();
Common.LogImpl("36815746",_error,0);
Common.LogImpl("36815747",BA.NumberToString(_statuscode),0);
return "";
}
/**
 * Routes each reply by the Sender set before its Post. "dl_image" refills the "all" list,
 * "setview" saves _lastid and "view" appends to the page-0 list. Any exception is logged and stops
 * the rest of that case, including the grid update.
 */
public static String  _job1_onnext(Amir_ResponseBody _a) throws Exception{
String[] _arr = null;
int _i = 0;
JSONParser _jp = null;
List _record = null;
String _link = "";
String _catagory = "";
String _id = "";
_data _d = null;
_dataview _dv = null;
Common.ProgressDialogHide();
try {
// switchObjectToInt returns the position of the matching string, 0 to 2. Any other sender gives no
// match and reaches default.
switch (BA.switchObjectToInt(BA.ObjectToString(Common.Sender(mostCurrent.activityBA)),"dl_image","setview","view")) {
case 0: {
// The body is a series of JSON arrays separated by "<hr>", each holding link, category and id.
_arr = Regex.Split("<hr>",_a.getString());
// The reply is the whole list, so a refresh replaces the rows instead of adding them again.
mostCurrent._itemlist.Clear();
{
// If one piece is not a JSON array, it throws and the catch skips the remaining pieces along with
// setRefreshing(false) and the grid notify.
final int limit = _arr.length-1;
for (_i = 0 ; _i <= limit; _i++) {
_jp = new JSONParser();
_jp.Initialize(_arr[_i]);
_record = _jp.NextArray();
_link = BA.ObjectToString(_record.Get(0));
// Relative links get the media base from _handy. For example, " media/a.jpg" becomes
// _handy._mediaurl + "media/a.jpg", while full links are kept as they are.
if (_link.trim().startsWith("media/")) { 
_link = mostCurrent._handy._mediaurl+_link.trim();
 };
_catagory = BA.ObjectToString(_record.Get(1));
_id = BA.ObjectToString(_record.Get(2));
_d = new _data();
_d.Initialize();
_d.catagory = _catagory;
_d.link = _link;
// The id text is parsed as a double and truncated, so "17" and "17.0" both give 17. A non-numeric
// id throws and ends the loop.
_d.id = (int)(Double.parseDouble(_id));
mostCurrent._itemlist.Add((Object)(_d));
 }
};
// Stops the pull-to-refresh spinner, then tells the grid to rebind from _itemlist.
mostCurrent._rl.setRefreshing(Common.False);
mostCurrent._lv.notifyItemAdded();
 break; }
case 1: {
// Saves the highest opened id when the server confirms a view. A _lastid of 0 is never written, so
// the file keeps its old value.
if (_lastid>0) { 
Common.File.WriteString(Common.File.getDirInternal(),"id",BA.NumberToString(_lastid));
 };
 break; }
case 2: {
// Unlike the "dl_image" case, this list is not cleared first. It is only filled once, because the
// request is guarded by _viewdl.
_arr = Regex.Split("<hr>",_a.getString());
{
final int limit = _arr.length-1;
for (_i = 0 ; _i <= limit; _i++) {
_jp = new JSONParser();
_jp.Initialize(_arr[_i]);
// each entry is an array of {link, catagory, id}
_record = _jp.NextArray();
_link = BA.ObjectToString(_record.Get(0));
if (_link.trim().startsWith("media/")) { 
_link = mostCurrent._handy._mediaurl+_link.trim();
 };
_catagory = BA.ObjectToString(_record.Get(1));
_id = BA.ObjectToString(_record.Get(2));
_dv = new _dataview();
_dv.Initialize();
_dv.catagory = _catagory;
_dv.link = _link;
// The id stays a string here. Binding parses it with Double.parseDouble for the badge check.
_dv.id = _id;
mostCurrent._itemlistview.Add((Object)(_dv));
 }
};
mostCurrent._lvview.notifyItemAdded();
 break; }
default:
 break;
}
;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("36881411",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Tapping the title label only writes a log line.
 */
public static String  _lbtitle_click() throws Exception{
Common.LogImpl("36291457","lbtitle",0);
return "";
}
public static int  _lv_getitemcount() throws Exception{
// The grid asks this for its size before binding, so it always matches _itemlist.
if (true) return mostCurrent._itemlist.getSize();
return 0;
}
/**
 * Opens a full-screen panel for the tapped cell: a header, a title, a back label, a menu label and
 * the image area. It then fetches the full bitmap with tag "aks" and reports the view to the
 * server.
 */
public static String  _lv_itemclick(PanelWrapper _panel,int _position) throws Exception{
List _l = null;
ACToolbarDarkWrapper _header = null;
LabelWrapper _lbtitle = null;
LabelWrapper _bt = null;
Hitex_RequestOptions _ro = null;
LabelWrapper _menu = null;
Map _imap = null;
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید"),Common.False);
// The cell tag is the list {link, category, id} set by _lv_onbindviewholder. A cell whose bind
// failed before setTag has no such list.
_l = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_panel.getTag()));
// Hides the badge, view index 1 in the cell, right away without waiting for the server.
_panel.GetView(1).setVisible(Common.False);
_image_link = BA.ObjectToString(_l.Get(0));
_image_catagory_name = BA.ObjectToString(_l.Get(1));
// A fresh panel is created and added on every click. The "pnl" event name ties it to the back and
// pause handling.
mostCurrent._pnl.Initialize(mostCurrent.activityBA,"pnl");
mostCurrent._pnl.setColor(Common.Colors.White);
mostCurrent._activity.AddView((View)(mostCurrent._pnl.getObject()),0,0,ViewGroup.LayoutParams.MATCH_PARENT,Common.PerYToCurrent(100f,mostCurrent.activityBA));
mostCurrent._pnl.SetVisibleAnimated(1000,Common.True);
mostCurrent._handy._view_anim(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pnl.getObject())),"SlideInLeft");
_header = new ACToolbarDarkWrapper();
_header.Initialize(mostCurrent.activityBA,"");
_header.setColor(mostCurrent._handy._set_color(mostCurrent.activityBA,1));
mostCurrent._pnl.AddView((View)(_header.getObject()),0,0,ViewGroup.LayoutParams.MATCH_PARENT,Common.DipToCurrent(56));
_lbtitle = new LabelWrapper();
_lbtitle.Initialize(mostCurrent.activityBA,"lbtitle");
_lbtitle.setTypeface(mostCurrent._handy._myfont.getObject());
_lbtitle.setText(BA.ObjectToCharSequence(_image_catagory_name));
_lbtitle.setTextColor(Common.Colors.White);
// 40 dip of right padding keeps the right-aligned title clear of the 40 dip back label.
_lbtitle.setPadding(new int[]{Common.DipToCurrent(10),0,Common.DipToCurrent(40),0});
_lbtitle.setGravity((int) (Common.Gravity.RIGHT+Common.Gravity.CENTER_VERTICAL));
mostCurrent._pnl.AddView((View)(_lbtitle.getObject()),0,0,ViewGroup.LayoutParams.MATCH_PARENT,Common.PerYToCurrent(9f,mostCurrent.activityBA));
_bt = new LabelWrapper();
_bt.Initialize(mostCurrent.activityBA,"back");
_bt.setGravity(Common.Gravity.CENTER);
_bt.setTypeface(TypefaceWrapper.getMATERIALICONS());
_bt.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xe5c8))));
_bt.setTextColor(Common.Colors.White);
_bt.setTextSize(25f);
// The back label sits at the right edge. Example: a 1080 px wide screen at density 2 puts it at x
// = 1080 - 80 = 1000, 80 px wide.
mostCurrent._pnl.AddView((View)(_bt.getObject()),Common.PerXToCurrent(100f,mostCurrent.activityBA)-Common.DipToCurrent(40),0,Common.DipToCurrent(40),Common.PerYToCurrent(9f,mostCurrent.activityBA));
mostCurrent._aks.Initialize(mostCurrent.activityBA,"aks");
mostCurrent._aks.setGravity(Common.Gravity.FILL);
// Occupies the panel below the 9%y header. _glide_ongetbitmap adds the zoomable viewer over the
// same area.
mostCurrent._pnl.AddView((View)(mostCurrent._aks.getObject()),0,Common.PerYToCurrent(9f,mostCurrent.activityBA),ViewGroup.LayoutParams.MATCH_PARENT,Common.PerYToCurrent(91f,mostCurrent.activityBA));
_ro = new Hitex_RequestOptions();
_ro.Initialize();
// The tag "aks" sends the result to the viewer branch of _glide_ongetbitmap.
mostCurrent._pic.GetBitmap2(mostCurrent.activityBA,"Glide","aks",_image_link,_ro);
_menu = new LabelWrapper();
_menu.Initialize(mostCurrent.activityBA,"menu1");
_menu.setGravity(Common.Gravity.CENTER);
_menu.setTypeface(TypefaceWrapper.getMATERIALICONS());
_menu.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xe5d4))));
_menu.setTextSize(30f);
// The picture id travels on the menu label's tag, and _menu1_click reads it back into _itemtag.
_menu.setTag(_l.Get(2));
_menu.setTextColor(Common.Colors.White);
mostCurrent._pnl.AddView((View)(_menu.getObject()),Common.PerXToCurrent(1f,mostCurrent.activityBA),0,Common.PerXToCurrent(10f,mostCurrent.activityBA),Common.PerYToCurrent(9f,mostCurrent.activityBA));
_imap = new Map();
_imap.Initialize();
// The id is sent as it came from the cell tag, in text form.
_imap.Put((Object)("id"),_l.Get(2));
// Only this grid advances _lastid on open, and an older item leaves it where it is. It is saved
// when the setview reply arrives.
if (BA.ObjectToNumber(_l.Get(2))>_lastid) { 
_lastid = (int)(BA.ObjectToNumber(_l.Get(2)));
 };
mostCurrent._retrofit.Sender = "setview";
mostCurrent._retrofit.Post("job1",mostCurrent._handy._setview,(java.util.Map)(_imap.getObject()));
return "";
}
/**
 * Fills a recycled cell: view 0 gets the picture, view 1 gets the badge when the id is above
 * _lastid, and the tag gets {link, category, id}. The cell height is set even if an exception was
 * caught.
 */
public static String  _lv_onbindviewholder(PanelWrapper _holder,int _pos) throws Exception{
_data _dat = null;
ImageViewWrapper _aks = null;
List _l = null;
ImageViewWrapper _newicon = null;
try {
_dat = (_data)(mostCurrent._itemlist.Get(_pos));
_aks = AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_holder.GetView(0).getObject()));
Hitex_RequestBuilderDrawable _request = mostCurrent._pic.Load2(mostCurrent.activityBA,_dat.link);
// Shows the placeholder from _handy until the picture loads, then center-crops it into the square
// cell.
_request.Apply(mostCurrent._pic.getRequestOptions().Placeholder((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), mostCurrent._handy._placeholder(mostCurrent.activityBA).getBitmap()))).Apply(mostCurrent._pic.getRequestOptions().CenterCrop()).Into(_aks);
_l = new List();
_l.Initialize();
// The id is turned back into text so every grid stores its tag in the same form.
_l.AddAll(Common.ArrayToList(new String[]{_dat.link,_dat.catagory,BA.NumberToString(_dat.id)}));
_holder.setTag((Object)(_l.getObject()));
_newicon = AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_holder.GetView(1).getObject()));
// Example: with _lastid 40, id 41 gets new.png and id 40 gets no badge. Clearing the bitmap
// matters because cells are recycled.
if (_dat.id>_lastid) { 
_newicon.setBitmap((Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"new.png").getObject()));}
else {
_newicon.setBitmap((Bitmap)(Common.Null));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("35570587",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
// 33%x for three columns, with the height equal to the 33%x width, so each cell is square.
_holder.setHeight(Common.PerXToCurrent(33f,mostCurrent.activityBA));
return "";
}
/**
 * Builds a cell as two overlapping 33%x squares. The picture is added first and the badge second,
 * and binding finds them by those indexes, 0 and 1.
 */
public static String  _lv_oncreateviewholder(PanelWrapper _holder,int _viewtype) throws Exception{
ImageViewWrapper _aks = null;
ImageViewWrapper _newicon = null;
_holder.setColor(Common.Colors.White);
_aks = new ImageViewWrapper();
_aks.Initialize(mostCurrent.activityBA,"");
_aks.setGravity(Common.Gravity.FILL);
_holder.AddView((View)(_aks.getObject()),0,0,Common.PerXToCurrent(33f,mostCurrent.activityBA),Common.PerXToCurrent(33f,mostCurrent.activityBA));
_newicon = new ImageViewWrapper();
_newicon.Initialize(mostCurrent.activityBA,"");
_newicon.setGravity(Common.Gravity.FILL);
_holder.AddView((View)(_newicon.getObject()),0,0,Common.PerXToCurrent(33f,mostCurrent.activityBA),Common.PerXToCurrent(33f,mostCurrent.activityBA));
return "";
}
public static int  _lvdl_getitemcount() throws Exception{
if (true) return mostCurrent._itemlistdl.getSize();
return 0;
}
/**
 * Same panel as _lv_itemclick, without the header toolbar or the open animation, with a 1 px
 * divider line, and without advancing _lastid.
 */
public static String  _lvdl_itemclick(PanelWrapper _panel,int _position) throws Exception{
List _list1 = null;
LabelWrapper _lbtitle = null;
LabelWrapper _bt = null;
PanelWrapper _divider = null;
Hitex_RequestOptions _ro = null;
LabelWrapper _menu = null;
Map _imap = null;
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفاصبر کنید"),Common.False);
_list1 = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_panel.getTag()));
_panel.GetView(1).setVisible(Common.False);
_image_link = BA.ObjectToString(_list1.Get(0));
_image_catagory_name = BA.ObjectToString(_list1.Get(1));
mostCurrent._pnl.Initialize(mostCurrent.activityBA,"pnl");
mostCurrent._pnl.setColor(Common.Colors.White);
mostCurrent._activity.AddView((View)(mostCurrent._pnl.getObject()),0,0,ViewGroup.LayoutParams.MATCH_PARENT,Common.PerYToCurrent(100f,mostCurrent.activityBA));
mostCurrent._pnl.setVisible(Common.True);
_lbtitle = new LabelWrapper();
_lbtitle.Initialize(mostCurrent.activityBA,"lbtitle");
_lbtitle.setTypeface(mostCurrent._handy._myfont.getObject());
_lbtitle.setText(BA.ObjectToCharSequence(_image_catagory_name));
_lbtitle.setPadding(new int[]{Common.DipToCurrent(10),0,Common.DipToCurrent(40),0});
_lbtitle.setGravity((int) (Common.Gravity.RIGHT+Common.Gravity.CENTER_VERTICAL));
mostCurrent._pnl.AddView((View)(_lbtitle.getObject()),0,0,ViewGroup.LayoutParams.MATCH_PARENT,Common.PerYToCurrent(9f,mostCurrent.activityBA));
_bt = new LabelWrapper();
_bt.Initialize(mostCurrent.activityBA,"back");
_bt.setGravity(Common.Gravity.CENTER);
_bt.setTypeface(TypefaceWrapper.getMATERIALICONS());
_bt.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xe5c8))));
_bt.setTextSize(25f);
mostCurrent._pnl.AddView((View)(_bt.getObject()),Common.PerXToCurrent(100f,mostCurrent.activityBA)-Common.DipToCurrent(40),0,Common.DipToCurrent(40),Common.PerYToCurrent(9f,mostCurrent.activityBA));
_divider = new PanelWrapper();
_divider.Initialize(mostCurrent.activityBA,"");
_divider.setColor(0xffdacdda);
// Placed 1 dip above the title's bottom. Example: a 9%y title of 72 px at density 2 puts the 2 px
// line at y = 70.
mostCurrent._pnl.AddView((View)(_divider.getObject()),0,_lbtitle.getHeight()-Common.DipToCurrent(1),ViewGroup.LayoutParams.MATCH_PARENT,Common.DipToCurrent(1));
mostCurrent._aks.Initialize(mostCurrent.activityBA,"aks");
mostCurrent._aks.setGravity(Common.Gravity.FILL);
mostCurrent._pnl.AddView((View)(mostCurrent._aks.getObject()),0,Common.PerYToCurrent(9f,mostCurrent.activityBA),ViewGroup.LayoutParams.MATCH_PARENT,Common.PerYToCurrent(91f,mostCurrent.activityBA));
_ro = new Hitex_RequestOptions();
_ro.Initialize();
mostCurrent._pic.GetBitmap2(mostCurrent.activityBA,"Glide","aks",_image_link,_ro);
_menu = new LabelWrapper();
_menu.Initialize(mostCurrent.activityBA,"menu1");
_menu.setGravity(Common.Gravity.CENTER);
_menu.setTypeface(TypefaceWrapper.getMATERIALICONS());
_menu.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xe5d4))));
_menu.setTextSize(30f);
_menu.setTag(_list1.Get(2));
mostCurrent._pnl.AddView((View)(_menu.getObject()),Common.PerXToCurrent(1f,mostCurrent.activityBA),0,Common.PerXToCurrent(10f,mostCurrent.activityBA),Common.PerYToCurrent(9f,mostCurrent.activityBA));
_imap = new Map();
_imap.Initialize();
_imap.Put((Object)("id"),_list1.Get(2));
mostCurrent._retrofit.Sender = "setview";
mostCurrent._retrofit.Post("job1",mostCurrent._handy._setview,(java.util.Map)(_imap.getObject()));
return "";
}
/**
 * Same as _lv_onbindviewholder, except that the tag is set after the badge check. If the id does
 * not parse, the cell keeps no tag.
 */
public static String  _lvdl_onbindviewholder(PanelWrapper _holder,int _pos) throws Exception{
_datadl _dat = null;
ImageViewWrapper _aks = null;
List _l = null;
ImageViewWrapper _newicon = null;
try {
_dat = (_datadl)(mostCurrent._itemlistdl.Get(_pos));
_aks = AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_holder.GetView(0).getObject()));
Hitex_RequestBuilderDrawable _request = mostCurrent._pic.Load2(mostCurrent.activityBA,_dat.link);
_request.Apply(mostCurrent._pic.getRequestOptions().Placeholder((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), mostCurrent._handy._placeholder(mostCurrent.activityBA).getBitmap()))).Apply(mostCurrent._pic.getRequestOptions().CenterCrop()).Into(_aks);
_l = new List();
_l.Initialize();
_l.AddAll(Common.ArrayToList(new String[]{_dat.link,_dat.catagory,_dat.id}));
_newicon = AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_holder.GetView(1).getObject()));
// The text id is parsed here on each bind, and a non-numeric id throws into the catch below.
if (Double.parseDouble(_dat.id)>_lastid) { 
_newicon.setBitmap((Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"new.png").getObject()));}
else {
_newicon.setBitmap((Bitmap)(Common.Null));
 };
_holder.setTag((Object)(_l.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("35832732",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
_holder.setHeight(Common.PerXToCurrent(33f,mostCurrent.activityBA));
return "";
}
public static String  _lvdl_oncreateviewholder(PanelWrapper _holder,int _viewtype) throws Exception{
ImageViewWrapper _aks = null;
ImageViewWrapper _newicon = null;
_holder.setColor(Common.Colors.White);
_aks = new ImageViewWrapper();
_aks.Initialize(mostCurrent.activityBA,"");
_aks.setGravity(Common.Gravity.FILL);
_holder.AddView((View)(_aks.getObject()),0,0,Common.PerXToCurrent(33f,mostCurrent.activityBA),Common.PerXToCurrent(33f,mostCurrent.activityBA));
_newicon = new ImageViewWrapper();
_newicon.Initialize(mostCurrent.activityBA,"");
_newicon.setGravity(Common.Gravity.FILL);
_holder.AddView((View)(_newicon.getObject()),0,0,Common.PerXToCurrent(33f,mostCurrent.activityBA),Common.PerXToCurrent(33f,mostCurrent.activityBA));
return "";
}
public static int  _lvview_getitemcount() throws Exception{
if (true) return mostCurrent._itemlistview.getSize();
return 0;
}
/**
 * Same panel as _lvdl_itemclick, driven by the page-0 list and the _lvview cells.
 */
public static String  _lvview_itemclick(PanelWrapper _panel,int _position) throws Exception{
List _list1 = null;
LabelWrapper _lbtitle = null;
LabelWrapper _bt = null;
PanelWrapper _divider = null;
Hitex_RequestOptions _ro = null;
LabelWrapper _menu = null;
Map _imap = null;
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفاصبر کنید"),Common.False);
_list1 = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_panel.getTag()));
_panel.GetView(1).setVisible(Common.False);
_image_link = BA.ObjectToString(_list1.Get(0));
_image_catagory_name = BA.ObjectToString(_list1.Get(1));
mostCurrent._pnl.Initialize(mostCurrent.activityBA,"pnl");
mostCurrent._pnl.setColor(Common.Colors.White);
mostCurrent._activity.AddView((View)(mostCurrent._pnl.getObject()),0,0,ViewGroup.LayoutParams.MATCH_PARENT,Common.PerYToCurrent(100f,mostCurrent.activityBA));
mostCurrent._pnl.setVisible(Common.True);
_lbtitle = new LabelWrapper();
_lbtitle.Initialize(mostCurrent.activityBA,"lbtitle");
_lbtitle.setTypeface(mostCurrent._handy._myfont.getObject());
_lbtitle.setText(BA.ObjectToCharSequence(_image_catagory_name));
_lbtitle.setPadding(new int[]{Common.DipToCurrent(10),0,Common.DipToCurrent(40),0});
_lbtitle.setGravity((int) (Common.Gravity.RIGHT+Common.Gravity.CENTER_VERTICAL));
mostCurrent._pnl.AddView((View)(_lbtitle.getObject()),0,0,ViewGroup.LayoutParams.MATCH_PARENT,Common.PerYToCurrent(9f,mostCurrent.activityBA));
_bt = new LabelWrapper();
_bt.Initialize(mostCurrent.activityBA,"back");
_bt.setGravity(Common.Gravity.CENTER);
_bt.setTypeface(TypefaceWrapper.getMATERIALICONS());
_bt.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xe5c8))));
_bt.setTextSize(25f);
mostCurrent._pnl.AddView((View)(_bt.getObject()),Common.PerXToCurrent(100f,mostCurrent.activityBA)-Common.DipToCurrent(40),0,Common.DipToCurrent(40),Common.PerYToCurrent(9f,mostCurrent.activityBA));
_divider = new PanelWrapper();
_divider.Initialize(mostCurrent.activityBA,"");
_divider.setColor(0xffdacdda);
mostCurrent._pnl.AddView((View)(_divider.getObject()),0,_lbtitle.getHeight()-Common.DipToCurrent(1),ViewGroup.LayoutParams.MATCH_PARENT,Common.DipToCurrent(1));
mostCurrent._aks.Initialize(mostCurrent.activityBA,"aks");
mostCurrent._aks.setGravity(Common.Gravity.FILL);
mostCurrent._pnl.AddView((View)(mostCurrent._aks.getObject()),0,Common.PerYToCurrent(9f,mostCurrent.activityBA),ViewGroup.LayoutParams.MATCH_PARENT,Common.PerYToCurrent(91f,mostCurrent.activityBA));
_ro = new Hitex_RequestOptions();
_ro.Initialize();
mostCurrent._pic.GetBitmap2(mostCurrent.activityBA,"Glide","aks",_image_link,_ro);
_menu = new LabelWrapper();
_menu.Initialize(mostCurrent.activityBA,"menu1");
_menu.setGravity(Common.Gravity.CENTER);
_menu.setTypeface(TypefaceWrapper.getMATERIALICONS());
_menu.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xe5d4))));
_menu.setTextSize(30f);
_menu.setTag(_list1.Get(2));
mostCurrent._pnl.AddView((View)(_menu.getObject()),Common.PerXToCurrent(1f,mostCurrent.activityBA),0,Common.PerXToCurrent(10f,mostCurrent.activityBA),Common.PerYToCurrent(9f,mostCurrent.activityBA));
_imap = new Map();
_imap.Initialize();
_imap.Put((Object)("id"),_list1.Get(2));
mostCurrent._retrofit.Sender = "setview";
mostCurrent._retrofit.Post("job1",mostCurrent._handy._setview,(java.util.Map)(_imap.getObject()));
return "";
}
/**
 * Same bind steps as the other grids, reading from _itemlistview.
 */
public static String  _lvview_onbindviewholder(PanelWrapper _holder,int _pos) throws Exception{
_dataview _dat = null;
ImageViewWrapper _aks = null;
List _l = null;
ImageViewWrapper _newicon = null;
try {
_dat = (_dataview)(mostCurrent._itemlistview.Get(_pos));
_aks = AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_holder.GetView(0).getObject()));
Hitex_RequestBuilderDrawable _request = mostCurrent._pic.Load2(mostCurrent.activityBA,_dat.link);
_request.Apply(mostCurrent._pic.getRequestOptions().Placeholder((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), mostCurrent._handy._placeholder(mostCurrent.activityBA).getBitmap()))).Apply(mostCurrent._pic.getRequestOptions().CenterCrop()).Into(_aks);
_l = new List();
_l.Initialize();
_l.AddAll(Common.ArrayToList(new String[]{_dat.link,_dat.catagory,_dat.id}));
_holder.setTag((Object)(_l.getObject()));
_newicon = AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_holder.GetView(1).getObject()));
if (Double.parseDouble(_dat.id)>_lastid) { 
_newicon.setBitmap((Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"new.png").getObject()));}
else {
_newicon.setBitmap((Bitmap)(Common.Null));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("36094875",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
_holder.setHeight(Common.PerXToCurrent(33f,mostCurrent.activityBA));
return "";
}
/**
 * Unlike the other grids, the badge view starts with icon.png, which each bind then replaces or
 * clears.
 */
public static String  _lvview_oncreateviewholder(PanelWrapper _holder,int _viewtype) throws Exception{
ImageViewWrapper _aks = null;
ImageViewWrapper _newicon = null;
_holder.setColor(Common.Colors.White);
_aks = new ImageViewWrapper();
_aks.Initialize(mostCurrent.activityBA,"");
_aks.setGravity(Common.Gravity.FILL);
_holder.AddView((View)(_aks.getObject()),0,0,Common.PerXToCurrent(33f,mostCurrent.activityBA),Common.PerXToCurrent(33f,mostCurrent.activityBA));
_newicon = new ImageViewWrapper();
_newicon.Initialize(mostCurrent.activityBA,"");
_newicon.setGravity(Common.Gravity.FILL);
_newicon.setBitmap((Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icon.png").getObject()));
_holder.AddView((View)(_newicon.getObject()),0,0,Common.PerXToCurrent(33f,mostCurrent.activityBA),Common.PerXToCurrent(33f,mostCurrent.activityBA));
return "";
}
/**
 * The sender is the menu label created in an item click. Its tag, the picture id, is kept in
 * _itemtag. The three list items are added in the same order as the _dl_type values: 0, 1, 2.
 */
public static String  _menu1_click() throws Exception{
LabelWrapper _bt = null;
MaterialSimpleListItemWrapper _sl = null;
MaterialDialogBuilderWrapper _mdb = null;
_bt = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
_itemtag = BA.ObjectToString(_bt.getTag());
_sl = new MaterialSimpleListItemWrapper();
_mdb = new MaterialDialogBuilderWrapper();
_mdb.Initialize(mostCurrent.activityBA,"SimpleListDialog");
_mdb.Title(BA.ObjectToCharSequence("انتخاب کنید")).Typeface(mostCurrent._handy._myfont.getObject(),mostCurrent._handy._myfont.getObject());
// The item icon is a glyph drawn into a bitmap in the _handy color. The same item object is
// reinitialized for each entry.
_sl.Initialize(processBA,mostCurrent._handy._texttobitmap(mostCurrent.activityBA,BA.ObjectToString(Common.Chr(0xe251)),25f,mostCurrent._handy._set_color(mostCurrent.activityBA,1)).getObject(),BA.ObjectToCharSequence("انتخاب به عنوان  پس زمینه"));
_sl.setBackgroundColor(Common.Colors.White);
_mdb.AddSimpleItem(_sl);
_sl.Initialize(processBA,mostCurrent._handy._texttobitmap(mostCurrent.activityBA,BA.ObjectToString(Common.Chr(0xe2c4)),25f,mostCurrent._handy._set_color(mostCurrent.activityBA,1)).getObject(),BA.ObjectToCharSequence("دانلود عکس"));
_sl.setBackgroundColor(Common.Colors.White);
_mdb.AddSimpleItem(_sl);
_sl.Initialize(processBA,mostCurrent._handy._texttobitmap(mostCurrent.activityBA,BA.ObjectToString(Common.Chr(0xe80d)),25f,mostCurrent._handy._set_color(mostCurrent.activityBA,1)).getObject(),BA.ObjectToCharSequence("اشتراک عکس"));
_sl.setBackgroundColor(Common.Colors.White);
_mdb.AddSimpleItem(_sl);
_dialogs_rtl(_mdb);
return "";
}
/**
 * Page 0 sends the one-time "view" request and shows a wait dialog. Page 1 does nothing, because
 * its list is loaded in _activity_create.
 */
public static String  _pager_pagechanged(int _position) throws Exception{
Map _imap = null;
switch (_position) {
case 0: {
// Cleared before posting, so returning to page 0 does not send the request again.
if (_viewdl==Common.True) { 
_viewdl = Common.False;
_imap = new Map();
_imap.Initialize();
_imap.Put((Object)("PassKey"),(Object)("VIEW_PASS_KEY_PLACEHOLDER"));
_imap.Put((Object)("Qr_id"),(Object)(mostCurrent._main._qr_id));
_imap.Put((Object)("type"),(Object)(2));
mostCurrent._retrofit.Sender = "view";
mostCurrent._retrofit.Post("job1",mostCurrent._handy._veiwimg,(java.util.Map)(_imap.getObject()));
mostCurrent._handy._progressdialog_show2(mostCurrent.activityBA,"کمی صبر کنید",Common.False);
 };
 break; }
case 1: {
 break; }
}
;
return "";
}
/**
 * This activity keeps no state for the whole process.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The refreshed reply clears and refills _itemlist, so rows are not duplicated.
 */
public static String  _rl_onrefresh(int _direction) throws Exception{
_download_image();
return "";
}
/**
 * Turns the bitmap into the wallpaper through WallpaperManager by reflection, then shows a success
 * toast. A failure in setBitmap propagates to the caller without a toast.
 */
public static String  _set_to_bg(Object _obj) throws Exception{
CanvasWrapper.BitmapWrapper _bmp = null;
Reflection _r = null;
Common.ProgressDialogHide();
_bmp = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_obj));
_r = new Reflection();
// WallpaperManager.getInstance needs a Context, so it is called with processBA's context and the
// parameter type named explicitly.
_r.Target = _r.RunStaticMethod("android.app.WallpaperManager","getInstance",new Object[]{_r.GetContext(processBA)},new String[]{"android.content.Context"});
_r.RunMethod4("setBitmap",new Object[]{(Object)(_bmp.getObject())},new String[]{"android.graphics.Bitmap"});
Common.ToastMessageShow(BA.ObjectToCharSequence("عملیات با موفقیت انجام شد!"),Common.True);
return "";
}
/**
 * Turns on the support action bar's up and home buttons. The toolbar's navigation click then
 * raises up_click through getListener.
 */
public static String  _sethomebuttonenabled(ACToolbarDarkWrapper _p) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.InitializeContext(processBA);
_jo.RunMethodJO("getSupportActionBar",(Object[])(Common.Null)).RunMethod("setDisplayHomeAsUpEnabled",new Object[]{(Object)(Common.True)});
_jo.RunMethodJO("getSupportActionBar",(Object[])(Common.Null)).RunMethod("setHomeButtonEnabled",new Object[]{(Object)(Common.True)});
((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _p.getObject())).RunMethod("setNavigationOnClickListener",new Object[]{_getlistener("up")});
return "";
}
/**
 * Dismisses the dialog, stores the chosen index in _dl_type and fetches _image_link again. The tag
 * "Tag" sends the bitmap to the action branch of _glide_ongetbitmap.
 */
public static String  _simplelistdialog_simpleitemselected(MaterialDialogWrapper _dialog,int _index,MaterialSimpleListItemWrapper _simplelistitem) throws Exception{
Hitex_RequestOptions _ro = null;
_dialog.Dismiss();
mostCurrent._handy._progressdialog_show2(mostCurrent.activityBA,"درحال دریافت اطلاعات \nلطفا کمی صبر کنید...",Common.False);
_dl_type = _index;
_ro = new Hitex_RequestOptions();
_ro.Initialize();
// Any tag other than "aks" works here. _dl_type must be set first, because it is read when the
// bitmap arrives.
mostCurrent._pic.GetBitmap2(mostCurrent.activityBA,"Glide","Tag",_image_link,_ro);
return "";
}
/**
 * Hides the wait dialog and shows the success toast when the tred1 thread ends, whatever the
 * successful flag says.
 */
public static String  _tred1_threadend(boolean successful) throws Exception{
Common.ProgressDialogHide();
Common.ToastMessageShow(BA.ObjectToCharSequence("عملیات با موفقیت انجام شد!"),Common.True);
return "";
}
/**
 * Target of the toolbar's up button, wired in _sethomebuttonenabled. It does nothing.
 */
public static String  _up_click() throws Exception{
return "";
}
}
