// Stand-in for the Basic4Android IME library: hides the soft keyboard through the platform's InputMethodManager.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

public class IME {
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	/** Hides the keyboard of the activity's focused view, or of its window when nothing has focus. */
	public void HideKeyboard(BA ba) {
		BA a = ba.activityBA();
		Activity act = a == null ? null : a.activity;
		if (act == null)
			return;
		View v = act.getCurrentFocus();
		if (v == null)
			v = act.getWindow().getDecorView();
		InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
