// Stand-in for the Basic4Android runtime's layout loader. A layout is the asset layouts/<name>.json:
// {"variant":[w,h], "views":[{"name", "type", "parent", "left", "top", "width", "height", ...}]}
// with sizes in dip. Each view is bound to the field "_<name>" of the BA's target, whose type says
// what to build (the "type" entry is used for views without a field); a class module field is a
// custom view (_initialize, then _designercreateview). Then designerscripts.LS_<name> places them.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double autoScale = 1, width, height, scale = 1, variantSize = 800;
	private static final java.util.WeakHashMap<View, String> names = new java.util.WeakHashMap<View, String>();

	/** The layout name a view was loaded under, or null. */
	public static String nameOf(View view) {
		return names.get(view);
	}

	/**
	 * Holds only the wrapper; unlike B4A, no horizontal or vertical anchor is kept, so no view
	 * stays pinned to its parent's right or bottom edge.
	 */
	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		autoScale = 1 + rate * ((width + height) / scale / variantSize - 1);
	}

	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> w = v.vw;
			w.SetLayout((int) (w.getLeft() * autoScale), (int) (w.getTop() * autoScale), (int) (w.getWidth() * autoScale), (int) (w.getHeight() * autoScale));
			if (w.getObject() instanceof TextView) {
				TextViewWrapper<TextView> t = new TextViewWrapper<TextView>();
				t.setObject((TextView) w.getObject());
				t.setTextSize((float) (t.getTextSize() * autoScale));
			}
		}
	}

	private static Field field(Class<?> cls, String name) {
		try {
			return cls.getField("_" + name);
		} catch (NoSuchFieldException e) {
			return null;
		}
	}

	private static int color(Object o) {
		return o instanceof String ? Color.parseColor((String) o) : ((Number) o).intValue();
	}

	public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		String file = name.toLowerCase(BA.cul);
		JSONObject json = new JSONObject(File.GetText(File.getDirAssets(), "layouts/" + file + ".json"));
		float density = BA.applicationContext.getResources().getDisplayMetrics().density;
		Object target = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
		Class<?> targetClass = target != null ? target.getClass() : Class.forName(ba.className);
		Object callback = ba.eventsTarget != null ? ba.eventsTarget : targetClass;
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		PanelWrapper root = new PanelWrapper();
		root.setObject(parent);
		JSONArray list = json.getJSONArray("views");
		for (int i = 0; i < list.length(); i++) {
			JSONObject v = list.getJSONObject(i);
			String viewName = v.getString("name").toLowerCase(BA.cul);
			String event = v.optString("event", viewName);
			PanelWrapper container = root;
			if (v.has("parent"))
				container = (PanelWrapper) views.get(v.getString("parent").toLowerCase(BA.cul)).vw;
			int l = (int) (v.optDouble("left", 0) * density), t = (int) (v.optDouble("top", 0) * density);
			int w = v.optInt("width", -1), h = v.optInt("height", -1);
			w = w < 0 ? w : (int) (w * density);
			h = h < 0 ? h : (int) (h * density);
			Field f = field(targetClass, viewName);
			Class<?> type = f != null ? f.getType() : Class.forName(typeName(v.optString("type", "Panel")));
			ViewWrapper<?> vw;
			Object bound;
			if (B4AClass.class.isAssignableFrom(type)) {
				PanelWrapper base = new PanelWrapper();
				base.Initialize(ba, "");
				container.AddView(base.getObject(), l, t, w, h);
				Object custom = type.getDeclaredConstructor().newInstance();
				find(type, "_initialize", 3).invoke(custom, ba, callback, event);
				LabelWrapper lbl = new LabelWrapper();
				lbl.Initialize(ba, "");
				lbl.setText(v.optString("text", ""));
				Map props = new Map();
				props.Initialize();
				JSONObject p = v.optJSONObject("props");
				if (p != null) {
					for (Iterator<String> k = p.keys(); k.hasNext();) {
						String key = k.next();
						Object value = p.get(key);
						props.Put(key, value instanceof String && ((String) value).startsWith("#") ? color(value) : value);
					}
				}
				find(type, "_designercreateview", 3).invoke(custom, base, lbl, props);
				vw = base;
				apply(vw, v);
				bound = custom;
			} else {
				vw = (ViewWrapper<?>) type.getDeclaredConstructor().newInstance();
				vw.Initialize(ba, event);
				container.AddView(vw.getObject(), l, t, w, h);
				apply(vw, v);
				bound = vw;
			}
			if (f != null)
				f.set(java.lang.reflect.Modifier.isStatic(f.getModifiers()) ? null : target, bound);
			views.put(viewName, new ViewWrapperAndAnchor(vw));
			names.put(vw.getObject(), viewName);
		}
		JSONArray variant = json.optJSONArray("variant");
		// Only one variant is read here, unlike B4A, whose layout files can hold several and which
		// picks the one that best fits the screen.
		variantSize = variant == null ? 800 : variant.getDouble(0) + variant.getDouble(1);
		width = root.getWidth();
		height = root.getHeight();
		scale = density;
		try {
			Class<?> script = Class.forName(BA.applicationContext.getPackageName() + ".designerscripts.LS_" + file);
			// Only LS_general runs here; the variant-specific script methods that B4A also runs
			// after it are never called.
			script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, (int) width, (int) height, density);
		} catch (ClassNotFoundException e) {
			// a layout without a script keeps the positions of its file
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw BA.asRuntime(e.getCause());
		}
		return views;
	}

	private static Method find(Class<?> cls, String name, int args) {
		for (Method m : cls.getMethods()) {
			if (m.getName().equals(name) && m.getParameterTypes().length == args)
				return m;
		}
		throw new RuntimeException(cls.getName() + " has no " + name);
	}

	private static String typeName(String type) {
		if (type.contains("."))
			return type;
		return ViewWrapper.class.getPackage().getName() + "." + type + "Wrapper";
	}

	private static void apply(ViewWrapper<?> vw, JSONObject v) throws Exception {
		if (v.has("color"))
			vw.setColor(color(v.get("color")));
		if (v.has("visible"))
			vw.setVisible(v.getBoolean("visible"));
		if (vw.getObject() instanceof TextView) {
			@SuppressWarnings("unchecked")
			TextViewWrapper<TextView> t = (TextViewWrapper<TextView>) vw;
			if (v.has("text"))
				t.setText(v.getString("text"));
			if (v.has("textSize"))
				t.setTextSize((float) v.getDouble("textSize"));
			if (v.has("textColor"))
				t.setTextColor(color(v.get("textColor")));
			if (v.has("gravity"))
				t.setGravity(v.getInt("gravity"));
		}
		if (vw instanceof ImageViewWrapper && v.has("image")) {
			((ImageViewWrapper) vw).setBitmap(Common.LoadBitmap(File.getDirAssets(), v.getString("image")).getObject());
			((ImageViewWrapper) vw).setGravity(android.view.Gravity.FILL);
		}
	}
}
