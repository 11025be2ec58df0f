// Stand-in for AmberHome's MaterialDialogs: one row (icon and text) of a simple list dialog.
// Initialize makes a new row, so a wrapper can be initialized again after AddSimpleItem.
package de.amberhome.materialdialogs;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class MaterialSimpleListItemWrapper extends AbsObjectWrapper<MaterialSimpleListItemWrapper.Item> {
	public static class Item {
		Drawable icon;
		CharSequence text;
		int backgroundColor;
	}

	/** icon is a Drawable or a Bitmap (or null). */
	public void Initialize(BA ba, Object icon, CharSequence text) {
		Item item = new Item();
		item.icon = icon instanceof Bitmap ? new BitmapDrawable(ba.context.getResources(), (Bitmap) icon) : (Drawable) icon;
		item.text = text;
		setObject(item);
	}

	public void setBackgroundColor(int color) {
		getObject().backgroundColor = color;
	}
}
