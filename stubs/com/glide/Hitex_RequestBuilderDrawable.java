// Stand-in for Hitex's Glide wrapper: a load of one URL into an ImageView. Into shows the placeholder
// at once (or the bitmap, when it is in the memory cache) and the downloaded bitmap when it arrives,
// unless the view was given another load in the meantime (recycled grid cells).
package com.glide;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.WeakHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;

public class Hitex_RequestBuilderDrawable {
	private static final WeakHashMap<ImageView, Hitex_RequestBuilderDrawable> pending = new WeakHashMap<ImageView, Hitex_RequestBuilderDrawable>();
	private final String url;
	private Bitmap placeholder;
	private boolean centerCrop;

	Hitex_RequestBuilderDrawable(String url) {
		this.url = url;
	}

	public Hitex_RequestBuilderDrawable Apply(Hitex_RequestOptions options) {
		if (options.placeholder != null)
			placeholder = options.placeholder;
		centerCrop |= options.centerCrop;
		return this;
	}

	public void Into(ImageViewWrapper target) {
		final ImageView view = target.getObject();
		if (centerCrop)
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		int w = Math.max(view.getWidth(), view.getLayoutParams() == null ? 0 : view.getLayoutParams().width);
		int h = Math.max(view.getHeight(), view.getLayoutParams() == null ? 0 : view.getLayoutParams().height);
		final String key = url + "@" + w + "x" + h;
		// An earlier load on this view is not cancelled: its download still runs and fills the
		// cache, but its bitmap is not shown. Glide itself clears the view's previous request when
		// into is called again.
		pending.put(view, this);
		Bitmap cached = Hitex_Glide.cache.get(key);
		if (cached != null) {
			pending.remove(view);
			view.setImageBitmap(cached);
			return;
		}
		view.setImageBitmap(placeholder);
		final int reqW = w, reqH = h;
		Hitex_Glide.executor.execute(new Runnable() {
			public void run() {
				try {
					final Bitmap bmp = Hitex_Glide.download(url, reqW, reqH);
					BA.handler.post(new Runnable() {
						public void run() {
							Hitex_Glide.cache.put(key, bmp);
							if (pending.get(view) == Hitex_RequestBuilderDrawable.this) {
								pending.remove(view);
								view.setImageBitmap(bmp);
							}
						}
					});
				} catch (Exception e) {
					BA.LogInfo("Glide: " + url + ": " + e);
				}
			}
		});
	}
}
