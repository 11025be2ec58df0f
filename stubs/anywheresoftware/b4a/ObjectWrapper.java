// Stand-in for the Basic4Android runtime: a wrapper around a platform object.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
	T getObject();

	void setObject(T o);
}
