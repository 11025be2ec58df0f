// Stand-in for AmberHome's AppCompat library: theme colours, elevation and drawable tint through the
// platform and androidx.core.
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import anywheresoftware.b4a.BA;

public class AppCompatBase {
	/** The colour the activity's theme gives the attribute (the app's attr of that name, else android's). */
	public int GetThemeAttribute(BA ba, String attrName) {
		Context c = themedContext(ba);
		int id = c.getResources().getIdentifier(attrName, "attr", c.getPackageName());
		if (id == 0)
			id = c.getResources().getIdentifier(attrName, "attr", "android");
		if (id == 0)
			throw new RuntimeException("Unknown theme attribute: " + attrName);
		TypedValue tv = new TypedValue();
		if (!c.getTheme().resolveAttribute(id, tv, true))
			throw new RuntimeException("The theme has no value for " + attrName);
		if (tv.type >= TypedValue.TYPE_FIRST_COLOR_INT && tv.type <= TypedValue.TYPE_LAST_COLOR_INT)
			return tv.data;
		return ContextCompat.getColor(c, tv.resourceId);
	}

	static Context themedContext(BA ba) {
		if (ba.activity != null)
			return ba.activity;
		BA a = ba.activityBA();
		return a != null && a.activity != null ? a.activity : ba.context;
	}

	public void SetElevation(View view, float elevation) {
		ViewCompat.setElevation(view, elevation);
	}

	public void SetDrawableTint(Drawable drawable, int color) {
		DrawableCompat.setTint(drawable, color);
	}
}
