// Stand-in for the DateUtils library: only the type of the modules' fields (no member is called).
package b4a.example;

public class dateutils {
	public static String _process_globals() throws Exception {
		return "";
	}
}
