// Stand-in for the Basic4Android runtime: the state of modal dialogs.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean onlyProgressDialog) {
		anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
	}
}
