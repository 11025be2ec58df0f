// Stand-in for the Hitex Volley library: the wrapper of a com.android.volley error.
package objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class VolleyError extends AbsObjectWrapper<com.android.volley.VolleyError> {
}
