// Stand-in for the Hitex Volley library: a request wrapper that sets the form fields and caching.
package requests;

import com.hitex.volley.Hitex_VolleyX;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class Hitex_MultiPartRequest extends Hitex_Request {
	/** The map's entries become the form fields of the body (application/x-www-form-urlencoded). */
	public void SetParams(Map params) {
		LinkedHashMap<String, String> fields = new LinkedHashMap<String, String>();
		for (java.util.Map.Entry<Object, Object> e : params.getObject().entrySet())
			fields.put(String.valueOf(e.getKey()), BA.ObjectToString(e.getValue()));
		((Hitex_VolleyX.XRequest) getObject()).setParams(fields);
	}

	public void SetShouldCache(boolean shouldCache) {
		getObject().setShouldCache(shouldCache);
	}
}
