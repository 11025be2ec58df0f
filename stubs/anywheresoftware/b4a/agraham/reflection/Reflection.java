// Stand-in for Andrew Graham's Reflection library: java.lang.reflect calls on Target.
// Type names are class names; "java.lang.int" and the other "java.lang.<primitive>" names (or the
// bare primitive names) mean the primitive types.
package anywheresoftware.b4a.agraham.reflection;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	/** The activity of ba's activity BA. */
	public Object GetActivity(BA ba) {
		BA a = GetActivityBA(ba);
		return a == null ? null : a.activity;
	}

	public BA GetActivityBA(BA ba) {
		return ba.activityBA();
	}

	public Context GetContext(BA ba) {
		return ba.context;
	}

	/** The named field of Target (declared in its class or inherited, of any access). */
	public Object GetField(String name) throws Exception {
		for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(Target);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name + " in " + Target.getClass().getName());
	}

	public Object RunMethod(String method) throws Exception {
		return invoke(Target.getClass(), Target, method, new Object[0], new Class<?>[0]);
	}

	public Object RunMethod2(String method, String arg, String type) throws Exception {
		Class<?> t = type(type);
		return invoke(Target.getClass(), Target, method, new Object[] {convert(arg, t)}, new Class<?>[] {t});
	}

	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		Class<?>[] ts = types(types);
		return invoke(Target.getClass(), Target, method, convert(args, ts), ts);
	}

	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
		Class<?>[] ts = types(types);
		return invoke(Class.forName(className), null, method, convert(args, ts), ts);
	}

	private static Object invoke(Class<?> cls, Object target, String name, Object[] args, Class<?>[] types) throws Exception {
		Method m = find(cls, name, types);
		try {
			return m.invoke(target, args);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			throw t instanceof Exception ? (Exception) t : new RuntimeException(t);
		}
	}

	private static Method find(Class<?> cls, String name, Class<?>[] types) throws NoSuchMethodException {
		Method m = null;
		try {
			m = cls.getMethod(name, types);
		} catch (NoSuchMethodException e) {
			for (Class<?> c = cls; c != null && m == null; c = c.getSuperclass()) {
				try {
					m = c.getDeclaredMethod(name, types);
				} catch (NoSuchMethodException e2) {
					// look in the superclass
				}
			}
			if (m == null)
				throw e;
		}
		try {
			m.setAccessible(true);
		} catch (RuntimeException e) {
			// a public method of a public class needs no access change
		}
		return m;
	}

	private static Class<?>[] types(String[] names) throws ClassNotFoundException {
		Class<?>[] ts = new Class<?>[names == null ? 0 : names.length];
		for (int i = 0; i < ts.length; i++)
			ts[i] = type(names[i]);
		return ts;
	}

	private static Class<?> type(String name) throws ClassNotFoundException {
		String n = name.startsWith("java.lang.") ? name.substring(10) : name;
		switch (n) {
		case "int": return int.class;
		case "long": return long.class;
		case "float": return float.class;
		case "double": return double.class;
		case "boolean": return boolean.class;
		case "byte": return byte.class;
		case "short": return short.class;
		case "char": return char.class;
		}
		return Class.forName(name);
	}

	private static Object[] convert(Object[] args, Class<?>[] types) {
		Object[] out = new Object[types.length];
		for (int i = 0; i < types.length; i++)
			out[i] = convert(args[i], types[i]);
		return out;
	}

	/** Numbers, text and booleans become the primitive a parameter needs. */
	private static Object convert(Object v, Class<?> t) {
		if (!t.isPrimitive() || v == null)
			return v;
		if (t == boolean.class)
			return BA.ObjectToBoolean(v);
		if (t == char.class)
			return v instanceof Character ? v : BA.ObjectToString(v).charAt(0);
		double d = BA.ObjectToNumber(v);
		if (t == int.class)
			return (int) d;
		if (t == long.class)
			return v instanceof Long ? v : (long) d;
		if (t == float.class)
			return (float) d;
		if (t == double.class)
			return d;
		if (t == byte.class)
			return (byte) d;
		return (short) d;
	}
}
