// Stand-in for AmberHome's AppCompat ACToolbarDark: an androidx.appcompat.widget.Toolbar with the dark
// action bar theme overlay and the theme's colorPrimary as its background.
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACToolbarDarkWrapper extends ViewWrapper<Toolbar> {
	@Override
	protected Toolbar create(Context context) {
		return new Toolbar(new ContextThemeWrapper(context, androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dark_ActionBar));
	}

	@Override
	public void Initialize(BA ba, String eventName) {
		super.Initialize(ba, eventName);
		setColor(new AppCompatBase().GetThemeAttribute(ba, "colorPrimary"));
	}

	public void setTitle(CharSequence title) {
		getObject().setTitle(title);
	}

	public void setTitleTextColor(int color) {
		getObject().setTitleTextColor(color);
	}

	public void setSubTitleTextColor(int color) {
		getObject().setSubtitleTextColor(color);
	}

	/** Makes this toolbar the activity's action bar (the activity must be an AppCompatActivity). */
	public void SetAsActionBar(BA ba) {
		((AppCompatActivity) AppCompatBase.themedContext(ba)).setSupportActionBar(getObject());
	}
}
