// Stand-in for the HttpUtils2 library's HttpJob: a GET on a background thread; when it ends,
// "jobdone" is raised with the job on the target, on the main looper.
package anywheresoftware.b4a.samples.httputils2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class httpjob {
	public String _jobname = "";
	public boolean _success = false;
	private String link = "";
	private Object target;
	private byte[] data;

	public String _initialize(BA ba, String name, Object target) {
		_jobname = name;
		this.target = target;
		return "";
	}

	public String _download(final String link) {
		this.link = link;
		new Thread(new Runnable() {
			public void run() {
				try {
					data = get(link);
					_success = true;
				} catch (IOException e) {
					// A failed download keeps no error text here: only _success turns false,
					// unlike the library's job, which also fills in its ErrorMessage field.
					_success = false;
				}
				BA.handler.post(new Runnable() {
					public void run() {
						BA ba = Common.componentBA(target);
						if (ba != null)
							ba.raiseEvent(httpjob.this, "jobdone", httpjob.this);
					}
				});
			}
		}, "httpjob").start();
		return "";
	}

	private static byte[] get(String link) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
		c.setConnectTimeout(30000);
		c.setReadTimeout(30000);
		try {
			int code = c.getResponseCode();
			if (code < 200 || code >= 300)
				throw new IOException(code + " " + c.getResponseMessage());
			InputStream in = c.getInputStream();
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				File.Copy2(in, out);
				return out.toByteArray();
			} finally {
				in.close();
			}
		} finally {
			c.disconnect();
		}
	}

	public CanvasWrapper.BitmapWrapper _getbitmap() throws IOException {
		Bitmap bmp = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
		if (bmp == null)
			throw new IOException("Error decoding bitmap: " + link);
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.setObject(bmp);
		return b;
	}

	/** A new stream over the downloaded bytes each time. */
	public File.InputStreamWrapper _getinputstream() throws IOException {
		if (data == null)
			throw new IOException("No data: " + link);
		File.InputStreamWrapper w = new File.InputStreamWrapper();
		w.setObject(new ByteArrayInputStream(data));
		return w;
	}

	public String _release() {
		data = null;
		return "";
	}
}
