// Stand-in for Hitex's Glide wrapper: images loaded over HTTP on background threads (BitmapFactory),
// delivered on the main looper, with a small memory cache for the grid.
package com.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Hitex_Glide {
	static final ExecutorService executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "glide");
			t.setDaemon(true);
			return t;
		}
	});
	static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};

	public Hitex_RequestBuilderDrawable Load2(BA ba, String url) {
		return new Hitex_RequestBuilderDrawable(url);
	}

	public Hitex_RequestOptions getRequestOptions() {
		Hitex_RequestOptions o = new Hitex_RequestOptions();
		o.Initialize();
		return o;
	}

	/** Loads the full bitmap and raises "<event>_ongetbitmap(id, bitmap)" on the main looper. */
	public void GetBitmap2(final BA ba, String event, final Object id, final String url, Hitex_RequestOptions options) {
		final String ev = event.toLowerCase(BA.cul);
		executor.execute(new Runnable() {
			public void run() {
				try {
					final Bitmap bmp = download(url, 0, 0);
					BA.handler.post(new Runnable() {
						public void run() {
							CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
							bw.setObject(bmp);
							ba.raiseEvent(Hitex_Glide.this, ev + "_ongetbitmap", id, bw);
						}
					});
				} catch (Exception e) {
					BA.LogInfo("Glide: " + url + ": " + e);
				}
			}
		});
	}

	/** Downloads and decodes the image, sampled down while it stays at least reqW x reqH (0: full size). */
	static Bitmap download(String url, int reqW, int reqH) throws IOException {
		byte[] data;
		URLConnection c = new URL(url).openConnection();
		c.setConnectTimeout(30000);
		c.setReadTimeout(30000);
		try {
			if (c instanceof HttpURLConnection) {
				int code = ((HttpURLConnection) c).getResponseCode();
				if (code < 200 || code >= 300)
					throw new IOException("HTTP " + code);
			}
			data = readAll(c.getInputStream());
		} finally {
			if (c instanceof HttpURLConnection)
				((HttpURLConnection) c).disconnect();
		}
		BitmapFactory.Options o = new BitmapFactory.Options();
		if (reqW > 0 && reqH > 0) {
			o.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, o);
			int sample = 1;
			while (o.outWidth / (sample * 2) >= reqW && o.outHeight / (sample * 2) >= reqH)
				sample *= 2;
			o = new BitmapFactory.Options();
			o.inSampleSize = sample;
		}
		Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length, o);
		if (bmp == null)
			throw new IOException("Not an image");
		return bmp;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		try {
			anywheresoftware.b4a.objects.streams.File.Copy2(in, out);
		} finally {
			in.close();
		}
		return out.toByteArray();
	}
}
