/*
 * Runs once per process before the activities are set up. onCreate builds the process BA, runs all
 * modules' process globals through main and raises service_create. service_create makes the cache
 * folder, initializes the shared file provider and starts tracking connectivity in _connect.
 * onStartCommand then raises service_start and releases the activities waiting for the starter.
 */
package com.nortavan.namadoo;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.reflect.Method;

/**
 * Service module started before any activity's first layout: the connection state, the cache
 * folder and the file provider.
 */
public class starter extends Service{
	static starter mostCurrent;
	public static BA processBA;
	private ServiceHelper _service;
	public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.nortavan.namadoo", "com.nortavan.namadoo.starter");
			try {
				// Calling main by reflection runs every module's _process_globals, this one's
				// included, so _provider exists before service_create initializes it.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
		}
		// The ServiceHelper is made on every onCreate, even when processBA survives from an
		// earlier one.
		_service = new ServiceHelper(this);
		processBA.service = this;
		processBA.setActivityPaused(false);
		BA.LogInfo("*** Service (starter) Create ***");
		processBA.raiseEvent(null, "service_create");
		processBA.runHook("oncreate", this, null);
	}
	@Override
	public void onStart(Intent intent, int startId) {
		// The older onStart entry point is routed into onStartCommand.
		onStartCommand(intent, 0, 0);
	}
	@Override
	public int onStartCommand(final Intent intent, int flags, int startId) {
		handleStart(intent);
		// The activities and services that waited for the starter go on now.
		ServiceHelper.StarterHelper.runWaitForLayouts();
		processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means a killed service is not restarted until something starts it
		// again.
		return Service.START_NOT_STICKY;
	}
	private void handleStart(Intent intent) {
		BA.LogInfo("** Service (starter) Start **");
		// The start intent is only unwrapped and raised when a service_start sub was loaded into
		// htSubs.
		Method startEvent = processBA.htSubs.get("service_start");
		if (startEvent != null) {
			IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
			processBA.raiseEvent(null, "service_start", iw);
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		BA.LogInfo("** Service (starter) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
		processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
		processBA.runHook("ondestroy", this, null);
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
public Common __c = null;
public static boolean _connect = false;
public static String _dir_cach = "";
public static fileprovider _provider = null;
/**
 * _provider is created here but becomes usable only after service_create calls its _initialize.
 */
public static String  _process_globals() throws Exception{
_connect = false;
_dir_cach = "";
_provider = new fileprovider();
return "";
}
public static String  _service_create() throws Exception{
// The files downloaded once (logos, texts, saved pictures) are kept here.
Common.File.MakeDir(Common.File.getDirInternalCache(),"cach");
_dir_cach = Common.File.Combine(Common.File.getDirInternalCache(),"cach");
_provider._initialize(processBA);
_connect = _checkconnection();
// _connect follows the device's connection: the platform's connectivity change sets it again.
BA.applicationContext.registerReceiver(new android.content.BroadcastReceiver() {
@Override
public void onReceive(android.content.Context _context,Intent _intent) {
try {
// A failing check is rethrown unchecked, because onReceive cannot declare checked exceptions.
_connect = _checkconnection();
} catch (Exception e) {
throw new RuntimeException(e);
}
}
},new android.content.IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
return "";
}
/**
 * True when the device has a network connection.
 */
public static boolean  _checkconnection() throws Exception{
android.net.ConnectivityManager _cm = (android.net.ConnectivityManager) processBA.context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
// getActiveNetworkInfo returns null when no network is active. A network that exists but is still
// connecting counts as not connected.
android.net.NetworkInfo _info = _cm.getActiveNetworkInfo();
return _info != null && _info.isConnected();
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
}
