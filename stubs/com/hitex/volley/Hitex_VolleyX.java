// Stand-in for the Hitex Volley library: requests on the real com.android.volley RequestQueue whose
// replies raise "<event>_onresponse", "<event>_onerrorresponse" and "<event>_onprogress".
package com.hitex.volley;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import requests.Hitex_Request;

public class Hitex_VolleyX {
	public static final int POST = Request.Method.POST;
	private static RequestQueue queue;
	private static Context queueContext;
	private BA ba;
	private String eventName;

	/** One queue per process (made again if the application context changes). */
	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		synchronized (Hitex_VolleyX.class) {
			if (queue == null || queueContext != BA.applicationContext) {
				if (queue != null)
					queue.stop();
				queueContext = BA.applicationContext;
				queue = Volley.newRequestQueue(queueContext);
			}
		}
	}

	/** A request whose reply body is raised as text. */
	public Hitex_Request StringRequest(int method, String url) {
		return wrap(new XRequest(this, method, url, null));
	}

	/** A GET whose reply body is written to path; the event then gets the path. */
	public Hitex_Request DownloadRequest(String url, String path) {
		return wrap(new XRequest(this, Request.Method.GET, url, path));
	}

	public void AddToRequestQueue(Hitex_Request request) {
		if (queue == null)
			throw new RuntimeException("Hitex_VolleyX should first be initialized.");
		queue.add(request.getObject());
	}

	private static Hitex_Request wrap(Request<?> r) {
		return AbsObjectWrapper.ConvertToWrapper(new Hitex_Request(), r);
	}

	private void raise(String event, Object... args) {
		ba.raiseEvent(this, eventName + event, args);
	}

	/** The request the wrappers hold: form fields for a POST body, or a file to write the reply to. */
	public static class XRequest extends Request<String> {
		private final Hitex_VolleyX owner;
		private final String path;
		private java.util.Map<String, String> params;
		private volatile long sent, received, expected;

		XRequest(final Hitex_VolleyX owner, int method, String url, String path) {
			super(method, url, new Response.ErrorListener() {
				public void onErrorResponse(com.android.volley.VolleyError error) {
					objects.VolleyError e = new objects.VolleyError();
					e.setObject(error);
					owner.raise("_onerrorresponse", e);
				}
			});
			this.owner = owner;
			this.path = path;
		}

		public void setParams(java.util.Map<String, String> params) {
			this.params = params;
		}

		@Override
		protected java.util.Map<String, String> getParams() throws AuthFailureError {
			return params;
		}

		@Override
		public byte[] getBody() throws AuthFailureError {
			byte[] body = super.getBody();
			sent = body == null ? 0 : body.length;
			return body;
		}

		@Override
		protected Response<String> parseNetworkResponse(NetworkResponse response) {
			received = response.data == null ? 0 : response.data.length;
			String length = response.headers == null ? null : response.headers.get("Content-Length");
			try {
				expected = length == null ? received : Long.parseLong(length.trim());
			} catch (NumberFormatException e) {
				expected = received;
			}
			try {
				String result;
				if (path != null) {
					OutputStream out = new FileOutputStream(path);
					try {
						out.write(response.data);
					} finally {
						out.close();
					}
					result = path;
				} else
					result = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
				return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
			} catch (UnsupportedEncodingException e) {
				return Response.error(new ParseError(e));
			} catch (IOException e) {
				return Response.error(new ParseError(e));
			}
		}

		/** On the main looper (Volley's delivery): the progress of the finished transfer, then the reply. */
		@Override
		protected void deliverResponse(String response) {
			if (path != null)
				owner.raise("_onprogress", received, expected);
			else if (sent > 0)
				owner.raise("_onprogress", sent, sent);
			owner.raise("_onresponse", response);
		}
	}
}
