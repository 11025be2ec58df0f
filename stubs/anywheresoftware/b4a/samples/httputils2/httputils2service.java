// Stand-in for the HttpUtils2 library's service: httpjob keeps its downloads in memory, so there is
// nothing to set up; the type exists for the modules' fields.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
	public static String _process_globals() throws Exception {
		return "";
	}
}
