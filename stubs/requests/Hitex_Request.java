// Stand-in for the Hitex Volley library: the wrapper of a com.android.volley request.
package requests;

import com.android.volley.Request;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Hitex_Request extends AbsObjectWrapper<Request<?>> {
}
