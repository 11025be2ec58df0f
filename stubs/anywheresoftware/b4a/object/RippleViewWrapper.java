// Stand-in for the RippleEffect library: the platform's RippleDrawable as the view's foreground, so a
// background set later stays.
package anywheresoftware.b4a.object;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class RippleViewWrapper extends AbsObjectWrapper<RippleDrawable> {
	/**
	 * borderless: the ripple may spread past the view's bounds. The platform sets the ripple's own
	 * timing; the duration is not one of its settings.
	 */
	public void Initialize(BA ba, View view, int color, int duration, boolean borderless) {
		RippleDrawable ripple = new RippleDrawable(ColorStateList.valueOf(color), null, borderless ? null : new ColorDrawable(Color.WHITE));
		view.setForeground(ripple);
		setObject(ripple);
	}
}
