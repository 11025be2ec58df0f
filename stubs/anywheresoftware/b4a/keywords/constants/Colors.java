// Stand-in for the Basic4Android runtime: colour constants.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Gray = 0xFF888888, LightGray = 0xFFCCCCCC,
			DarkGray = 0xFF444444, Red = 0xFFFF0000, Blue = 0xFF0000FF, Transparent = 0;

	public static int ARGB(int alpha, int red, int green, int blue) {
		return (alpha << 24) | (red << 16) | (green << 8) | blue;
	}
}
