// Stand-in for the Basic4Android runtime: the cross-platform view wrapper, on an Android view.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	public void AddView(View view, int left, int top, int width, int height) {
		((ViewGroup) getObject()).addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	/**
	 * A view that is not a ViewGroup throws ClassCastException here and in getHeight, whereas
	 * B4XView gives the width and height of any view.
	 */
	public int getWidth() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((ViewGroup) getObject());
		return p.getWidth();
	}

	public int getHeight() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((ViewGroup) getObject());
		return p.getHeight();
	}

	public static class XUI {
		public boolean SubExists(BA ba, Object component, String sub, int numberOfArguments) {
			return Common.SubExists(ba, component, sub);
		}
	}
}
