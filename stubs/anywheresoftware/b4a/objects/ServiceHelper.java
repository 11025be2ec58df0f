// Stand-in for the Basic4Android runtime's ServiceHelper: a plain (not foreground) service, and the
// starter rule: the app's "starter" service runs before any activity's first layout and before other
// services' service_create. Work that has to wait is queued until the starter calls runWaitForLayouts.
// "Started" belongs to one Application instance (a test makes a new one and static state stays).
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.util.ArrayList;

public class ServiceHelper {
	/** Also points BA.applicationContext at the service's application (a process BA made earlier may have an old one). */
	public ServiceHelper(Service service) {
		BA.applicationContext = service.getApplicationContext();
	}

	public static void init() {
	}

	/** Nothing to do: these services never go to the foreground. */
	public void StopAutomaticForeground() {
	}

	public static class StarterHelper {
		/** The application whose starter has run; null while it has not. */
		private static Context startedFor;
		/** The application whose starter was asked to start, and for which the queue holds work. */
		private static Context requestedFor;
		private static final ArrayList<Runnable> waitForLayouts = new ArrayList<Runnable>();

		private static String starterName(BA processBA, Context context) {
			String cls = processBA == null ? null : processBA.className;
			int dot = cls == null ? -1 : cls.lastIndexOf('.');
			return (dot > 0 ? cls.substring(0, dot) : context.getPackageName()) + ".starter";
		}

		private static boolean isStarted(Context app) {
			return startedFor != null && startedFor == app;
		}

		/** Starts the starter once for this application; the queue of another application is dropped. */
		private static void startStarter(Context context, BA processBA) {
			Context app = context.getApplicationContext();
			if (requestedFor == app)
				return;
			requestedFor = app;
			waitForLayouts.clear();
			try {
				context.startService(new Intent(context, Class.forName(starterName(processBA, context))));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException("The starter service is missing: " + e.getMessage(), e);
			}
		}

		private static boolean isStarter(BA processBA, Context context) {
			return processBA != null && starterName(processBA, context).equals(processBA.className);
		}

		/** True when the starter has run; otherwise starts it, queues waitForLayout and returns false. */
		public static boolean startFromActivity(Activity act, BA processBA, Runnable waitForLayout, boolean isService) {
			BA.applicationContext = act.getApplicationContext();
			if (isStarted(BA.applicationContext))
				return true;
			startStarter(act, processBA);
			waitForLayouts.add(waitForLayout);
			return false;
		}

		/** True when the starter has run (or this is the starter); otherwise starts it and returns false. */
		public static boolean startFromServiceCreate(BA processBA, boolean isService) {
			Context app = BA.applicationContext;
			if (isStarted(app) || isStarter(processBA, app))
				return true;
			startStarter(app, processBA);
			return false;
		}

		/** When the starter has run (or this is the starter): runs handleStart and the pending delayed calls. */
		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			Context app = BA.applicationContext;
			if (!isStarted(app) && !isStarter(processBA, app))
				return false;
			handleStart.run();
			Common.runPendingCalls();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			Context app = BA.applicationContext;
			if (requestedFor != app) {
				requestedFor = app;
				waitForLayouts.clear();
			}
			waitForLayouts.add(r);
		}

		/** Called by a queued runnable once it ran: the delayed calls to its service can run now. */
		public static void removeWaitForLayout() {
			Common.runPendingCalls();
		}

		/** Called by the starter at the end of its start: marks it started and posts the queued work. */
		public static void runWaitForLayouts() {
			Context app = BA.applicationContext;
			startedFor = app;
			requestedFor = app;
			ArrayList<Runnable> queued = new ArrayList<Runnable>(waitForLayouts);
			waitForLayouts.clear();
			for (Runnable r : queued)
				BA.handler.post(r);
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> cls) {
			context.startService(intent);
		}

		/** The intent that started the service; one forwarded by a receiver is unwrapped. */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
			IntentWrapper iw = new IntentWrapper();
			if (intent != null && intent.hasExtra("b4a_internal_intent")) {
				Parcelable inner = intent.getParcelableExtra("b4a_internal_intent");
				if (inner instanceof Intent)
					intent = (Intent) inner;
			}
			iw.setObject(intent);
			return iw;
		}
	}
}
