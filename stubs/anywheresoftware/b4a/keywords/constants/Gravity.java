// Stand-in for the Basic4Android runtime: gravity constants (the platform's values).
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
	public static final int CENTER_HORIZONTAL = 1, RIGHT = 5, CENTER_VERTICAL = 16, CENTER = 17, FILL = 119;
}
