/*
 * Drives the app under Robolectric by hand. step idles the main looper for 10 ms and then turns
 * each service or activity start that the app requested into a Robolectric controller; pump, until
 * and settle repeat step by wall-clock time. reset must run before a test, so that the modules'
 * static state and the runtime's pending calls from an earlier test do not carry over. Activities
 * are kept in start order so that top can pick the newest one still alive. find and screen walk a
 * view tree, and back sends a Back press to an activity.
 */
package com.nortavan.namadoo;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric, for the start example and the tests: it runs the main looper
 * and creates the services and activities that the app asked the platform to start. Intents for
 * other apps (a share chooser, a browser) are kept in otherIntents.
 */
public class Host {
	/**
	 * Holds starts aimed at another package or at no component at all; nothing is ever run for
	 * them.
	 */
	public static final List<Intent> otherIntents = new ArrayList<Intent>();
	private static final List<Activity> activities = new ArrayList<Activity>();
	/**
	 * One controller per service class, so a second start of the same service sends another start
	 * command to the existing instance instead of creating a new one.
	 */
	private static final HashMap<Class<?>, ServiceController<?>> services = new HashMap<Class<?>, ServiceController<?>>();
	private static int startId;

	/** Robolectric keeps static fields between tests in one run: the modules start afresh. */
	public static void reset() throws Exception {
		otherIntents.clear();
		activities.clear();
		services.clear();
		// the device's media player: every source opens, lasts a second and is ready at once
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Clears each module's static process and activity references and its first-run flags
		// through reflection, so the next start runs as a fresh process; set skips fields that a
		// class lacks.
		for (Class<?> c : new Class<?>[] {main.class, galletyimg.class, video.class, starter.class, imagedownloader.class}) {
			for (String f : new String[] {"processBA", "mostCurrent", "previousOne"})
				set(c, f, null);
			set(c, "isFirst", true);
			set(c, "afterFirstLayout", false);
			set(c, "processGlobalsRun", false);
		}
		// The runtime's list of pending calls is static too, and it is emptied so calls queued in
		// an earlier test are not carried into this one.
		Field pending = anywheresoftware.b4a.keywords.Common.class.getDeclaredField("pendingCalls");
		pending.setAccessible(true);
		((List<?>) pending.get(null)).clear();
	}

	private static void set(Class<?> c, String name, Object value) throws Exception {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, value);
		} catch (NoSuchFieldException e) {
			// not every module has every field
		}
	}

	/** Starts the app as the launcher does and waits for the scanner screen. */
	public static main startMain() {
		// setup() runs create, start and resume, but the first layout needs the looper to run,
		// hence the wait of up to 20 seconds.
		activities.add(Robolectric.buildActivity(main.class).setup().get());
		if (!until(() -> main.afterFirstLayout && main.mostCurrent != null, 20000))
			throw new AssertionError("main did not open its first layout");
		pump(50);
		return main.mostCurrent;
	}

	public static void step() {
		// idleFor advances the paused main looper's clock by 10 ms and runs the messages that fall
		// due by then. Requested services are handled before requested activities.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		Application app = RuntimeEnvironment.getApplication();
		for (Intent i; (i = shadowOf(app).getNextStartedService()) != null;)
			startService(i);
		for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null;)
			startActivity(i);
		try {
			// The short real sleep lets background threads run between steps before they post back
			// to the main looper.
			Thread.sleep(2);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	@SuppressWarnings("unchecked")
	private static void startService(Intent intent) {
		try {
			Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
			ServiceController<?> controller = services.get(cls);
			if (controller == null) {
				controller = Robolectric.buildService(cls, intent).create();
				services.put(cls, controller);
			}
			controller.withIntent(intent).startCommand(0, ++startId);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	@SuppressWarnings("unchecked")
	private static void startActivity(Intent intent) {
		// Only explicit intents for this app's own package become activities; implicit ones, such
		// as a chooser or a browser view, go to otherIntents.
		if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
			try {
				activities.add(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get());
				return;
			} catch (ClassNotFoundException e) {
				throw new AssertionError(e);
			}
		}
		otherIntents.add(intent);
	}

	public static void pump(long millis) {
		// Always runs at least one step, even for 0 ms, and stops on wall-clock time, so the
		// number of steps depends on how fast the machine is.
		long end = System.currentTimeMillis() + millis;
		do
			step();
		while (System.currentTimeMillis() < end);
	}

	/** Runs the app until the condition holds, at most timeout ms; says whether it held. */
	public static boolean until(BooleanSupplier condition, long timeout) {
		// The condition is checked before each step, so one that already holds returns at once. A
		// timeout returns false rather than throwing, and the caller decides what that means.
		long end = System.currentTimeMillis() + timeout;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				return false;
			step();
		}
		return true;
	}

	/** The activity on top: the last one started that is not finishing. */
	public static Activity top() {
		for (int i = activities.size() - 1; i >= 0; i--)
			if (!activities.get(i).isFinishing())
				return activities.get(i);
		return null;
	}

	/** The shown view loaded under the layout name, or a shown button or label with that text, or null. */
	public static View find(View v, String name) {
		// A hidden view hides its whole subtree, so nothing under it is found.
		if (v.getVisibility() != View.VISIBLE)
			return null;
		if (name.equals(LayoutBuilder.nameOf(v)) || v instanceof TextView && name.equals(((TextView) v).getText().toString()))
			return v;
		if (v instanceof ViewGroup) {
			// Depth-first, last child first, so of two matching siblings the one added later,
			// which is drawn on top, wins.
			for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
				View found = find(((ViewGroup) v).getChildAt(i), name);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** Runs the app until no loading view shows on the top activity (a reply came), then a little more. */
	public static void settle() {
		pump(50);
		// Also stops when top is null, that is, when every started activity is finishing. A
		// loading view that never goes away just ends the wait after 20 seconds.
		until(() -> top() == null || find(top().getWindow().getDecorView(), "loading1") == null, 20000);
		pump(300);
	}

	/** The Back key as a user presses it. */
	public static void back(Activity activity) {
		// Both the down and the up event are sent, as a real key press does, and the pump then
		// lets whatever the Back handling posted run.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		pump(30);
	}

	/** One line a view: type, bound name, text, position and size in pixels, and "hidden". */
	public static String screen(View root) {
		StringBuilder sb = new StringBuilder();
		dump(root, "", sb);
		return sb.toString();
	}

	private static void dump(View v, String indent, StringBuilder sb) {
		String name = LayoutBuilder.nameOf(v);
		sb.append(indent).append(v.getClass().getSimpleName());
		if (name != null)
			sb.append(" ").append(name);
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			sb.append(" \"").append(((TextView) v).getText().toString().replace("\n", " ")).append('"');
		sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append(']');
		if (v.getVisibility() != View.VISIBLE)
			sb.append(" hidden");
		sb.append('\n');
		// Children of hidden groups are not listed, just as find does not reach them.
		if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				dump(((ViewGroup) v).getChildAt(i), indent + "  ", sb);
		}
	}
}
