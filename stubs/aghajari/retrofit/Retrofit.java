// Stand-in for aghajari's Retrofit wrapper: form POSTs over HttpURLConnection on a background thread.
// Replies are raised on the main looper as "<event>_onnext(Amir_ResponseBody)" for HTTP 2xx, else
// "<event>_onerror(message, status)" (status -1 when no HTTP reply came). The event's sender is the
// Sender string as it was when Post was called.
package aghajari.retrofit;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import anywheresoftware.b4a.BA;

public class Retrofit {
	private static final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "retrofit");
			t.setDaemon(true);
			return t;
		}
	});
	public String Sender = "";
	private BA ba;
	private String baseUrl;

	public void Initialize2(BA ba, String baseUrl) {
		this.ba = ba;
		this.baseUrl = baseUrl;
	}

	/** POSTs fields as application/x-www-form-urlencoded to url (absolute, or relative to the base URL). */
	public void Post(String event, final String url, java.util.Map fields) throws IOException {
		final String ev = event.toLowerCase(BA.cul);
		final Object sender = Sender;
		final URL target = baseUrl == null || baseUrl.length() == 0 ? new URL(url) : new URL(new URL(baseUrl), url);
		StringBuilder sb = new StringBuilder();
		if (fields != null) {
			for (Object o : fields.entrySet()) {
				java.util.Map.Entry e = (java.util.Map.Entry) o;
				if (sb.length() > 0)
					sb.append('&');
				sb.append(URLEncoder.encode(BA.ObjectToString(e.getKey()), "UTF-8")).append('=')
						.append(URLEncoder.encode(BA.ObjectToString(e.getValue()), "UTF-8"));
			}
		}
		final byte[] body = sb.toString().getBytes("UTF-8");
		final BA ba = this.ba;
		executor.execute(new Runnable() {
			public void run() {
				HttpURLConnection c = null;
				try {
					c = (HttpURLConnection) target.openConnection();
					c.setRequestMethod("POST");
					c.setDoOutput(true);
					c.setConnectTimeout(30000);
					c.setReadTimeout(30000);
					c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					c.setFixedLengthStreamingMode(body.length);
					OutputStream out = c.getOutputStream();
					out.write(body);
					out.close();
					int code = c.getResponseCode();
					InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
					byte[] reply = read(in);
					if (code >= 200 && code < 300) {
						final Amir_ResponseBody rb = new Amir_ResponseBody(reply, charset(c.getContentType()));
						post(ba, sender, ev + "_onnext", rb);
					} else {
						post(ba, sender, ev + "_onerror", "HTTP " + code + " " + c.getResponseMessage(), code);
					}
				} catch (IOException e) {
					post(ba, sender, ev + "_onerror", String.valueOf(e.getMessage() == null ? e : e.getMessage()), -1);
				} finally {
					if (c != null)
						c.disconnect();
				}
			}
		});
	}

	private static void post(final BA ba, final Object sender, final String event, final Object... args) {
		BA.handler.post(new Runnable() {
			public void run() {
				ba.raiseEvent(sender, event, args);
			}
		});
	}

	static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (in == null)
			return out.toByteArray();
		try {
			anywheresoftware.b4a.objects.streams.File.Copy2(in, out);
		} finally {
			in.close();
		}
		return out.toByteArray();
	}

	private static String charset(String contentType) {
		if (contentType != null) {
			for (String part : contentType.split(";")) {
				part = part.trim();
				if (part.toLowerCase(BA.cul).startsWith("charset="))
					return part.substring(8).replace("\"", "").trim();
			}
		}
		return "UTF-8";
	}
}
