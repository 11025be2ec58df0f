// Stand-in for the Basic4Android runtime's keywords: the core functions the generated code calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static final Colors Colors = null;
	public static final Gravity Gravity = null;
	public static final Bit Bit = null;
	public static final DateTime DateTime = null;
	public static final Regex Regex = null;
	public static final File File = null;
	public static final TypefaceWrapper Typeface = null;
	public static float Density = 1f;
	private static ProgressDialog progressDialog;
	private static final ArrayList<Object[]> pendingCalls = new ArrayList<Object[]>();

	private static DisplayMetrics metrics() {
		return BA.applicationContext.getResources().getDisplayMetrics();
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * metrics().density);
	}

	private static int activitySize(BA ba, boolean width) {
		BA a = ba == null ? null : ba.activityBA();
		if (a != null && a.vg != null) {
			int v = width ? a.vg.getWidth() : a.vg.getHeight();
			if (v > 0)
				return v;
		}
		return width ? metrics().widthPixels : metrics().heightPixels;
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (activitySize(ba, true) * percentage / 100);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (activitySize(ba, false) * percentage / 100);
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static String GetType(Object o) {
		return o.getClass().getName();
	}

	/**
	 * The format is ignored here, so a value always becomes its plain text, unlike B4A, where
	 * number, date, time and xml formats are applied.
	 */
	public static String SmartStringFormatter(String format, Object value) {
		return BA.ObjectToString(value);
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return l;
	}

	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	public static B4AException LastException(BA ba) {
		B4AException e = new B4AException();
		e.setObject(ba.getLastException());
		return e;
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		InputStream in = File.OpenInput(dir, fileName).getObject();
		try {
			Bitmap bmp = BitmapFactory.decodeStream(in);
			if (bmp == null)
				throw new java.io.IOException("Error loading bitmap: " + fileName);
			b.setObject(bmp);
		} finally {
			in.close();
		}
		return b;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = LoadBitmap(dir, fileName);
		Bitmap bmp = b.getObject();
		float ratio = Math.min(1f, Math.min(maxWidth > 0 ? (float) maxWidth / bmp.getWidth() : 1f, maxHeight > 0 ? (float) maxHeight / bmp.getHeight() : 1f));
		if (ratio < 1f)
			b.setObject(Bitmap.createScaledBitmap(bmp, Math.max(1, (int) (bmp.getWidth() * ratio)), Math.max(1, (int) (bmp.getHeight() * ratio)), true));
		return b;
	}

	private static Activity activity(BA ba) {
		BA a = ba == null ? null : ba.activityBA();
		return a == null ? null : a.activity;
	}

	/**
	 * A string is passed to Class.forName as a full class name here, unlike B4A, which also takes
	 * an activity module's name and resolves it within the application package.
	 */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Activity act = activity(ba);
		Context ctx = act != null ? act : BA.applicationContext;
		Intent i;
		if (activity instanceof Intent)
			i = (Intent) activity;
		else
			i = new Intent(ctx, activity instanceof Class ? (Class<?>) activity : Class.forName(String.valueOf(activity)));
		if (act == null)
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(i);
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		Activity act = activity(ba);
		if (act != null && !act.isFinishing())
			progressDialog = ProgressDialog.show(act, "", text, true, cancelable);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		progressDialog = null;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				rs.resumeNow(ba, null);
			}
		}, Math.max(0, milliseconds));
	}

	/**
	 * senderFilter is ignored, so any raise of the event resumes the sub, unlike B4A, which
	 * resumes only when the event comes from the given sender.
	 */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		ba.waitFor(event, rs);
	}

	/** The BA whose subs a component has: a class instance's own, or an activity's or service's process BA. */
	public static BA componentBA(Object component) {
		if (component instanceof B4AClass)
			return ((B4AClass) component).getBA();
		if (component instanceof BA)
			return (BA) component;
		if (component instanceof Class) {
			try {
				return (BA) ((Class<?>) component).getField("processBA").get(null);
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	public static boolean SubExists(BA ba, Object component, String sub) {
		if (component == null)
			return false;
		Class<?> cls = component instanceof Class ? (Class<?>) component : component.getClass();
		String name = "_" + sub.toLowerCase(BA.cul);
		for (java.lang.reflect.Method m : cls.getDeclaredMethods()) {
			if (m.getName().toLowerCase(BA.cul).equals(name))
				return true;
		}
		return false;
	}

	private static Object callNow(Object component, String sub, Object... args) {
		BA target = componentBA(component);
		return target == null ? null : target.raiseEvent(null, sub, args);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
		return callNow(component, sub, arg);
	}

	public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
		return callNow(component, sub, arg1, arg2);
	}

	private static boolean serviceNotRunning(Object component) {
		if (!(component instanceof Class) || !Service.class.isAssignableFrom((Class<?>) component))
			return false;
		BA target = componentBA(component);
		return target == null || target.service == null;
	}

	/** Posts the call; a service that is not running is started first and called once it is. */
	private static void callDelayed(final Object component, final String sub, final Object... args) {
		BA.handler.post(new Runnable() {
			public void run() {
				// Only a service that is not running is started first; an activity is never
				// started or brought to the front here, unlike B4A, which resumes a paused target
				// activity before running the sub.
				if (serviceNotRunning(component)) {
					pendingCalls.add(new Object[] {component, sub, args});
					BA.applicationContext.startService(new Intent(BA.applicationContext, (Class<?>) component));
				} else
					callNow(component, sub, args);
			}
		});
	}

	/** Runs the delayed calls whose services have started since. */
	public static void runPendingCalls() {
		for (Object[] call : new ArrayList<Object[]>(pendingCalls)) {
			if (!serviceNotRunning(call[0])) {
				pendingCalls.remove(call);
				callNow(call[0], (String) call[1], (Object[]) call[2]);
			}
		}
	}

	public static void CallSubDelayed(BA ba, Object component, String sub) {
		callDelayed(component, sub);
	}

	public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
		callDelayed(component, sub, arg);
	}

	public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
		callDelayed(component, sub, arg1, arg2);
	}
}
