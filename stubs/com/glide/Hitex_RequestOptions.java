// Stand-in for Hitex's Glide wrapper: the options of a load (placeholder bitmap, centre crop).
package com.glide;

import android.graphics.Bitmap;

import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Hitex_RequestOptions {
	Bitmap placeholder;
	boolean centerCrop;

	public void Initialize() {
		placeholder = null;
		centerCrop = false;
	}

	public Hitex_RequestOptions Placeholder(CanvasWrapper.BitmapWrapper bitmap) {
		placeholder = bitmap.getObject();
		return this;
	}

	public Hitex_RequestOptions CenterCrop() {
		centerCrop = true;
		return this;
	}
}
