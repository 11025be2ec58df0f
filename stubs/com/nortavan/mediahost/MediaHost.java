// Stand-in for the media host server (its PHP endpoints and the controll/ file store): a small HTTP
// server on 127.0.0.1 that answers from its data file, data.json, by the posted fields, and serves
// the placeholder files under files/ (files/media/video1.mp4 is a few-bytes placeholder, not a
// playable video); in a text file "{host}" stands for the server's base URL.
package com.nortavan.mediahost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class MediaHost {
	private static final String PREFIX = "arp_QR~";
	private final JSONArray codes;
	/** Picture id to its view count, counted on by setview.php. */
	private final HashMap<Integer, Integer> views = new HashMap<Integer, Integer>();
	private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	private HttpServer server;

	public MediaHost() throws IOException, JSONException {
		codes = new JSONObject(new String(read(MediaHost.class.getResourceAsStream("data.json")), StandardCharsets.UTF_8)).getJSONArray("codes");
		for (int i = 0; i < codes.length(); i++) {
			JSONArray pictures = codes.getJSONObject(i).getJSONArray("pictures");
			for (int j = 0; j < pictures.length(); j++)
				views.put(pictures.getJSONObject(j).getInt("id"), pictures.getJSONObject(j).getInt("views"));
		}
	}

	/** Starts on port (0: a free one); returns the base URL, "http://127.0.0.1:PORT/". */
	public String start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				serve(exchange);
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		if (server != null)
			server.stop(0);
		server = null;
	}

	/** "METHOD path {field=value, ...}" for each request so far. */
	public List<String> requests() {
		synchronized (requests) {
			return new ArrayList<String>(requests);
		}
	}

	private static byte[] read(InputStream in) throws IOException {
		if (in == null)
			return null;
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	private static void parse(String form, LinkedHashMap<String, String> fields) {
		if (form == null || form.isEmpty())
			return;
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
	}

	private void serve(HttpExchange exchange) throws IOException {
		int status = 200;
		String type = "text/plain; charset=utf-8";
		byte[] body;
		try {
			String path = exchange.getRequestURI().getPath().substring(1);
			LinkedHashMap<String, String> fields = new LinkedHashMap<String, String>();
			parse(exchange.getRequestURI().getRawQuery(), fields);
			if ("POST".equals(exchange.getRequestMethod()))
				parse(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8), fields);
			requests.add(exchange.getRequestMethod() + " " + path + " " + fields);
			if (path.startsWith("controll/")) {
				String file = path.substring("controll/".length());
				body = file.contains("..") ? null : read(MediaHost.class.getResourceAsStream("files/" + file));
				type = contentType(file);
				if (body != null && file.endsWith(".txt"))
					body = new String(body, StandardCharsets.UTF_8).replace("{host}", "http://127.0.0.1:" + server.getAddress().getPort() + "/").getBytes(StandardCharsets.UTF_8);
				if (body == null) {
					status = 404;
					type = "text/plain; charset=utf-8";
					body = "notFound".getBytes(StandardCharsets.UTF_8);
				}
			} else {
				String reply;
				if (path.equals("findMediaQr.php"))
					reply = findMedia(fields);
				else if (path.equals("image_list.php"))
					reply = pictures(fields, false);
				else if (path.equals("view.php"))
					reply = pictures(fields, true);
				else if (path.equals("setview.php"))
					reply = setView(fields);
				else {
					status = 404;
					reply = "notFound";
				}
				body = reply.getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			status = 500;
			body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static String contentType(String file) {
		if (file.endsWith(".png"))
			return "image/png";
		if (file.endsWith(".wav"))
			return "audio/wav";
		if (file.endsWith(".mp4"))
			return "video/mp4";
		if (file.endsWith(".txt"))
			return "text/plain; charset=utf-8";
		return "application/octet-stream";
	}

	private JSONObject code(String key, String value) throws JSONException {
		for (int i = 0; i < codes.length(); i++) {
			JSONObject c = codes.getJSONObject(i);
			if (c.getJSONObject("Qr").getString(key).equals(value))
				return c;
		}
		return null;
	}

	private static boolean missing(String s) {
		return s == null || s.trim().isEmpty();
	}

	/** PassKey, QR: the code's Qr and its media, keyed by index. */
	private String findMedia(HashMap<String, String> fields) throws JSONException {
		if (missing(fields.get("PassKey")))
			return "denied";
		JSONObject c = missing(fields.get("QR")) ? null : code("code", fields.get("QR").trim());
		if (c == null)
			return "notFound";
		JSONObject media = new JSONObject();
		JSONArray list = c.getJSONArray("Media");
		for (int i = 0; i < list.length(); i++)
			media.put(String.valueOf(i), list.getJSONObject(i));
		JSONObject reply = new JSONObject();
		reply.put("Qr", c.getJSONObject("Qr"));
		reply.put("Media", media);
		return PREFIX + reply;
	}

	/** PassKey, Qr_id, type: the code's pictures of that type as [link, catagory, id] joined by "<hr>". */
	private String pictures(HashMap<String, String> fields, boolean byViews) throws JSONException {
		if (missing(fields.get("PassKey")))
			return "denied";
		JSONObject c = missing(fields.get("Qr_id")) ? null : code("qId", fields.get("Qr_id").trim());
		if (c == null)
			return "";
		ArrayList<JSONObject> found = new ArrayList<JSONObject>();
		JSONArray pictures = c.getJSONArray("pictures");
		for (int i = 0; i < pictures.length(); i++) {
			if (String.valueOf(pictures.getJSONObject(i).getInt("type")).equals(String.valueOf(fields.get("type")).trim()))
				found.add(pictures.getJSONObject(i));
		}
		if (byViews) {
			synchronized (views) {
				final HashMap<Integer, Integer> counts = new HashMap<Integer, Integer>(views);
				Collections.sort(found, new Comparator<JSONObject>() {
					public int compare(JSONObject a, JSONObject b) {
						return counts.get(b.optInt("id")) - counts.get(a.optInt("id"));
					}
				});
			}
		}
		StringBuilder sb = new StringBuilder();
		for (JSONObject p : found) {
			if (sb.length() > 0)
				sb.append("<hr>");
			sb.append(new JSONArray().put(p.getString("link")).put(p.getString("catagory")).put(p.getInt("id")));
		}
		return sb.toString();
	}

	/** id: counts one view of that picture. */
	private String setView(HashMap<String, String> fields) {
		Integer id;
		try {
			id = Integer.valueOf(String.valueOf(fields.get("id")).trim());
		} catch (NumberFormatException e) {
			return "notFound";
		}
		synchronized (views) {
			if (!views.containsKey(id))
				return "notFound";
			views.put(id, views.get(id) + 1);
		}
		return "ok";
	}
}
