// Stand-in for the Basic4Android JavaObject library: calls methods, constructors and fields by reflection.
// The target is a Class (static members) or an instance. A method or constructor is chosen by name,
// argument count and argument types (boxed values fit primitive parameters; widening as a second pass).
package anywheresoftware.b4j.object;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
	private static final Object[] NO_ARGS = new Object[0];

	/** The activity of ba's activity BA when there is one, else ba's context. */
	public void InitializeContext(BA ba) {
		BA a = ba.activityBA();
		setObject(a != null && a.activity != null ? a.activity : ba.context);
	}

	/** Wraps the class itself: its static methods and fields. */
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(findClass(className));
		return this;
	}

	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		Class<?> cls = findClass(className);
		Object[] a = args == null ? NO_ARGS : args;
		ArrayList<Constructor<?>> ctors = new ArrayList<Constructor<?>>();
		for (Constructor<?> c : cls.getConstructors())
			ctors.add(c);
		for (Constructor<?> c : cls.getDeclaredConstructors())
			ctors.add(c);
		Constructor<?> c = (Constructor<?>) pick(ctors, a);
		if (c == null)
			throw new NoSuchMethodException(cls.getName() + ": no constructor for the given arguments");
		accessible(c);
		try {
			setObject(c.newInstance(a));
		} catch (InvocationTargetException e) {
			throw unwrap(e);
		}
		return this;
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		Object target = getObject();
		Object[] a = args == null ? NO_ARGS : args;
		boolean isStatic = target instanceof Class;
		Class<?> cls = isStatic ? (Class<?>) target : target.getClass();
		ArrayList<Method> methods = new ArrayList<Method>();
		for (Method m : cls.getMethods()) {
			if (m.getName().equals(name))
				methods.add(m);
		}
		for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				if (m.getName().equals(name) && !m.isBridge())
					methods.add(m);
			}
		}
		Method m = (Method) pick(methods, a);
		if (m == null)
			throw new NoSuchMethodException(cls.getName() + "." + name + ": no method for the given arguments");
		m = publicDeclaration(cls, m);
		accessible(m);
		try {
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, a);
		} catch (InvocationTargetException e) {
			throw unwrap(e);
		}
	}

	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(name, args));
		return jo;
	}

	/** A static field of a Class target, else a field of the instance. */
	public Object GetField(String field) throws Exception {
		Object target = getObject();
		boolean isStatic = target instanceof Class;
		Class<?> cls = isStatic ? (Class<?>) target : target.getClass();
		Field f = null;
		try {
			f = cls.getField(field);
		} catch (NoSuchFieldException e) {
			for (Class<?> c = cls; c != null && f == null; c = c.getSuperclass()) {
				try {
					f = c.getDeclaredField(field);
				} catch (NoSuchFieldException e2) {
					// look further up
				}
			}
			if (f == null)
				throw e;
		}
		accessible(f);
		return f.get(Modifier.isStatic(f.getModifiers()) ? null : target);
	}

	/** Class.forName, then with the last dots turned into '$' one by one for nested classes. */
	private static Class<?> findClass(String name) throws ClassNotFoundException {
		ClassLoader cl = JavaObject.class.getClassLoader();
		String s = name;
		while (true) {
			try {
				return Class.forName(s, true, cl);
			} catch (ClassNotFoundException e) {
				int i = s.lastIndexOf('.');
				if (i < 0)
					throw new ClassNotFoundException(name);
				s = s.substring(0, i) + '$' + s.substring(i + 1);
			}
		}
	}

	/** The first candidate whose parameters take the arguments as they are, else with widening. */
	private static Object pick(java.util.List<? extends AccessibleObject> candidates, Object[] args) {
		for (int pass = 0; pass < 2; pass++) {
			for (AccessibleObject o : candidates) {
				Class<?>[] types = o instanceof Method ? ((Method) o).getParameterTypes() : ((Constructor<?>) o).getParameterTypes();
				if (types.length != args.length)
					continue;
				boolean ok = true;
				for (int i = 0; i < types.length && ok; i++)
					ok = fits(types[i], args[i], pass == 1);
				if (ok)
					return o;
			}
		}
		return null;
	}

	private static final Class<?>[] PRIMITIVES = {byte.class, short.class, char.class, int.class, long.class, float.class, double.class, boolean.class};
	private static final Class<?>[] BOXES = {Byte.class, Short.class, Character.class, Integer.class, Long.class, Float.class, Double.class, Boolean.class};

	private static int rank(Class<?> c) {
		for (int i = 0; i < BOXES.length; i++) {
			if (BOXES[i] == c || PRIMITIVES[i] == c)
				return i;
		}
		return -1;
	}

	private static boolean fits(Class<?> type, Object arg, boolean widen) {
		if (arg == null)
			return !type.isPrimitive();
		if (!type.isPrimitive())
			return type.isInstance(arg);
		int p = rank(type), a = rank(arg.getClass());
		if (p < 0 || a < 0)
			return false;
		if (p == a)
			return true;
		if (!widen || p == 7 || a == 7 || p <= a)
			return false;
		// char widens to int and up only; byte and short do not widen to char
		return a == 2 ? p >= 3 : p != 2;
	}

	/** The same method as declared by a public class or interface above a non-public class, when there is one. */
	private static Method publicDeclaration(Class<?> cls, Method m) {
		if (Modifier.isPublic(m.getDeclaringClass().getModifiers()) || !Modifier.isPublic(m.getModifiers()))
			return m;
		for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
			Method found = publicIn(c, m);
			if (found != null)
				return found;
		}
		return m;
	}

	private static Method publicIn(Class<?> c, Method m) {
		if (Modifier.isPublic(c.getModifiers())) {
			try {
				return c.getMethod(m.getName(), m.getParameterTypes());
			} catch (NoSuchMethodException e) {
				// not declared here
			}
		}
		for (Class<?> i : c.getInterfaces()) {
			Method found = publicIn(i, m);
			if (found != null)
				return found;
		}
		return null;
	}

	private static void accessible(AccessibleObject o) {
		Member m = (Member) o;
		if (!Modifier.isPublic(m.getModifiers()) || !Modifier.isPublic(m.getDeclaringClass().getModifiers())) {
			try {
				o.setAccessible(true);
			} catch (RuntimeException e) {
				// left as it is: the call reports the access error
			}
		}
	}

	private static Exception unwrap(InvocationTargetException e) {
		Throwable t = e.getCause();
		if (t instanceof Error)
			throw (Error) t;
		return t instanceof Exception ? (Exception) t : e;
	}
}
