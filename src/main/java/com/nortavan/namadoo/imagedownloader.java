/*
 * Android service that fills ImageViews with images, either from an in-memory bitmap cache or by
 * starting one HTTP download per URL. _download takes a map of views to URLs. It serves cache hits
 * at once and records the rest in _tasks, while _ongoingtasks keeps a URL from being fetched twice
 * at the same time. When a job ends, _jobdone caches the bitmap and sets it on every waiting view,
 * optionally saves it to the starter's directory, and clears that URL's views from _tasks. The
 * rounding radius and the save flag are static and set by each _download call, so they apply to
 * whatever jobs finish afterwards.
 */
package com.nortavan.namadoo;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

import com.rootsoft.imageprocessing.RSImageEffects;

import java.lang.reflect.Method;

public class imagedownloader extends Service{
	/**
	 * Set in onCreate and cleared in onDestroy. _jobdone and _service_start read module fields
	 * through it, so they depend on the service being alive.
	 */
	static imagedownloader mostCurrent;
	/**
	 * Maps a URL to its downloaded Bitmap. _jobdone fills it with the plain bitmap, and corner
	 * rounding is applied again each time the bitmap is shown.
	 */
	public static Map _cache = null;
	/**
	 * ImageView to URL. Keyed by view, so asking again for the same view replaces its earlier URL.
	 * A view leaves it once its URL's download has ended or the cache has served it.
	 */
	public static Map _tasks = null;
	/**
	 * URLs with a download in flight. The values are empty strings and only the keys matter.
	 * _jobdone removes the entry first, whether or not the download succeeded.
	 */
	public static Map _ongoingtasks = null;
	/**
	 * _save and _roundcorner are overwritten by every _download call and read later by _jobdone,
	 * so a later call with other options changes how earlier pending downloads are shown and
	 * saved.
	 */
	public static boolean _save = false;
	public static int _roundcorner = 0;
	/**
	 * Forwards any broadcast to the service, passing the received intent as the
	 * b4a_internal_intent extra.
	 */
	public static class imagedownloader_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (imagedownloader) OnReceive **");
			Intent in = new Intent(context, imagedownloader.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}

	}
    public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return imagedownloader.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
        // processBA is static, so this setup runs once per process even when the service is
        // created again after being destroyed. A failure to run main's initializeProcessGlobals
        // aborts creation.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.nortavan.namadoo", "com.nortavan.namadoo.imagedownloader");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.nortavan.namadoo.imagedownloader", processBA, _service, Common.Density);
		}
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (imagedownloader) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
	@Override
	public void onStart(Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// If the starter helper cannot run the start now, the create event and the start handling
    	// are deferred until layout is ready. Both paths end in handleStart.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (imagedownloader) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means the system does not recreate the service after killing it.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
       super.onTaskRemoved(rootIntent);
       
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (imagedownloader) Start **");
    	// service_start may be declared with or without the starting intent, so the parameter
    	// count decides which form is raised.
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    @Override
	public void onDestroy() {
        super.onDestroy();
		BA.LogInfo("** Service (imagedownloader) Destroy **");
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
/**
 * Option key "saved" sets saving and "roundcornerr" sets the corner radius. Example: with views
 * {iv1 -> U} and U cached, iv1 is filled at once and dropped from _tasks. If U is neither cached
 * nor in _ongoingtasks, a job is started and iv1 stays in _tasks until _jobdone.
 */
public static String  _download(Map _views,Map _options) throws Exception{
try {
imagedownloader._save = BA.ObjectToBoolean(_options.Get((Object)("saved")));
imagedownloader._roundcorner = (int) (BA.ObjectToNumber(_options.Get((Object)("roundcornerr"))));
final int limit = _views.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
// views maps each ImageView to the URL of its image
imagedownloader._tasks.Put(_views.GetKeyAt(_i),_views.GetValueAt(_i));
String _url = BA.ObjectToString(_views.GetValueAt(_i));
if (imagedownloader._cache.ContainsKey((Object)(_url))) { 
ImageViewWrapper _imageview = AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_views.GetKeyAt(_i)));
RSImageEffects _rs = new RSImageEffects();
CanvasWrapper.BitmapWrapper _bitmap = (CanvasWrapper.BitmapWrapper) (AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(imagedownloader._cache.Get((Object)(_url)))));
// keep the bitmap's aspect ratio at the view's current width
if (_roundcorner>0) { 
// The height becomes the width times the bitmap's height/width ratio. A 300 px wide view with an
// 800×600 bitmap gets 60000/800/100.0 = 0.75, so its height is 225.
_imageview.setHeight((int) (_imageview.getWidth()*((double)(_bitmap.getHeight()*100)/_bitmap.getWidth()/100.0)));
_imageview.SetBackgroundImageNew(_rs.RoundCorner((Bitmap)(imagedownloader._cache.Get((Object)(_url))),imagedownloader._roundcorner));
 }else {
_imageview.setHeight((int) (_imageview.getWidth()*((double)(_bitmap.getHeight()*100)/_bitmap.getWidth()/100.0)));
_imageview.SetBackgroundImageNew((Bitmap)(imagedownloader._cache.Get((Object)(_url))));
 };
imagedownloader._tasks.Remove(_views.GetKeyAt(_i));
 }else {
// A URL already being fetched starts no second job. This view only waits in _tasks and is filled
// by that job's _jobdone.
if (imagedownloader._ongoingtasks.ContainsKey((Object)(_url))==Common.False) { 
imagedownloader._ongoingtasks.Put((Object)(_url),(Object)(""));
// the job name is the URL, so JobDone can match it back to the views
httpjob _j = new httpjob();
_j._initialize(imagedownloader.processBA,_url,imagedownloader.getObject());
_j._download(_url);
 };
 };
}
 } 
       catch (Exception e) {
			// Any exception ends the loop early and is logged, not thrown. Views already recorded
			// keep their _tasks entries.
			processBA.setLastException(e);
Common.LogImpl("314811177",BA.ObjectToString(Common.LastException(processBA)),0);
 };
return "";
}
/**
 * Receives the finished job, whose name is the URL it fetched.
 */
public static String  _jobdone(httpjob _j) throws Exception{
 try {
// Removed before success is checked, so a failed URL can be requested again and start a fresh job.
imagedownloader._ongoingtasks.Remove((Object)(_j._jobname));
if (_j._success) { 
CanvasWrapper.BitmapWrapper _bmp = _j._getbitmap();
File.OutputStreamWrapper _out;
// Splitting the URL on slashes leaves the file name as the last element; for a/b/c.png that is
// c.png.
List _arr = Common.ArrayToList(Regex.Split("/",_j._jobname));
// The cache keeps the plain bitmap, and rounding is redone for each view that shows it.
imagedownloader._cache.Put((Object)(_j._jobname),(Object)(_bmp.getObject()));
if (imagedownloader._tasks.IsInitialized()) { 
final int limit = imagedownloader._tasks.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
// Every view mapped to this URL gets the image. The entries leave _tasks once the loop is done.
if (BA.ObjectToString(imagedownloader._tasks.GetValueAt(_i)).equals(_j._jobname)) { 
ImageViewWrapper _imageview = AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(imagedownloader._tasks.GetKeyAt(_i)));
RSImageEffects _rs = new RSImageEffects();
if (imagedownloader._roundcorner>0) { 
_imageview.setHeight((int) (_imageview.getWidth()*((double)(_bmp.getHeight()*100)/_bmp.getWidth()/100.0)));
_imageview.SetBackgroundImageNew(_rs.RoundCorner(_bmp.getObject(),imagedownloader._roundcorner));
 }else {
_imageview.setHeight((int) (_imageview.getWidth()*((double)(_bmp.getHeight()*100)/_bmp.getWidth()/100.0)));
_imageview.SetBackgroundImageNew(_bmp.getObject());
 };
// store the downloaded file under the last segment of its URL
if (imagedownloader._save) { 
// Written into the starter's _dir_cach directory with append false, so an existing file of that
// name is replaced. The stream is closed in the finally block even if the copy throws.
_out = Common.File.OpenOutput(imagedownloader.mostCurrent._starter._dir_cach,BA.ObjectToString(_arr.Get((int) (_arr.getSize()-1))),Common.False);
try {
Common.File.Copy2(_j._getinputstream().getObject(),_out.getObject());
 } finally {
_out.Close();
 };
 };
 };
 }
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("314876707",BA.ObjectToString(Common.LastException(processBA)),0);
 } 
       finally {
// The job is released, and the views of this URL leave _tasks, even when the download failed or
// its bitmap or file copy threw. Asking again puts a view back.
_j._release();
if (imagedownloader._tasks.IsInitialized()) { 
// Walks backwards because each Remove shifts later indices down; a forward walk would skip the
// entry after each removed one.
for (int _i = imagedownloader._tasks.getSize()-1; _i >= 0; _i--) {
if (BA.ObjectToString(imagedownloader._tasks.GetValueAt(_i)).equals(_j._jobname)) { 
imagedownloader._tasks.Remove(imagedownloader._tasks.GetKeyAt(_i));
 };
 }
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
// Creates the shared maps and resets the options. _service_create then initializes the maps, which
// _download and _jobdone rely on.
imagedownloader._cache = new Map();
_tasks = new Map();
_ongoingtasks = new Map();
imagedownloader._save = Common.False;
imagedownloader._roundcorner = 0;
return "";
}
public httputils2service _httputils2service = null;
public dateutils _dateutils = null;
public com.nortavan.namadoo.main _main = null;
public com.nortavan.namadoo.db _db = null;
public com.nortavan.namadoo.galletyimg _galletyimg = null;
public com.nortavan.namadoo.autosizelable _autosizelable = null;
public com.nortavan.namadoo.handy _handy = null;
public com.nortavan.namadoo.starter _starter = null;
public com.nortavan.namadoo.video _video = null;
public static String  _service_create() throws Exception{
imagedownloader._tasks.Initialize();
imagedownloader._cache.Initialize();
imagedownloader._ongoingtasks.Initialize();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// Runs on each start: calls handy's _disablestrictmode with this process's BA, then stops the
// service helper's automatic foreground mode.
imagedownloader.mostCurrent._handy._disablestrictmode(imagedownloader.processBA);
imagedownloader.mostCurrent._service.StopAutomaticForeground();
return "";
}
}
