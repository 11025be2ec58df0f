// Stand-in for the Basic4Android runtime: key code constants (the platform's values).
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
	public static final int KEYCODE_BACK = 4;
}
