/*
 * Stand-in for the game's, ad, sign-in and billing servers (service.example, online.example,
 * stats.example, pages.example, netapi.example, pay.example). A plain HTTP server on loopback:
 * the JVM settings http.proxyHost/http.proxyPort send every host to it. It records each request
 * and answers the JSON set for its host and path, else {"status":0} (so billing answers unpaid).
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StandInServer {

	/** One recorded request: host, path and the JSON body it carried. */
	public static class Request {
		public final String host;
		public final String path;
		public final JSONObject body;

		Request(String host, String path, JSONObject body) {
			this.host = host;
			this.path = path;
			this.body = body;
		}
	}

	private static HttpServer server;
	private static final Map<String, String> answers = new ConcurrentHashMap<>();
	private static final List<Request> requests = new ArrayList<>();

	/** Starts the server once and points the JVM's HTTP proxy settings at it. */
	public static synchronized void start() throws Exception {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			URI uri = exchange.getRequestURI();
			String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
			host = host.replaceAll(":\\d+$", "");
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			in.transferTo(body);
			String text = body.toString(StandardCharsets.UTF_8.name());
			JSONObject json;
			try {
				json = text.isEmpty() ? new JSONObject() : new JSONObject(text);
			} catch (Exception e) {
				json = new JSONObject();
			}
			synchronized (requests) {
				requests.add(new Request(host, uri.getPath(), json));
				requests.notifyAll();
			}
			byte[] answer = answers.getOrDefault(host + uri.getPath(), "{\"status\":0}").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	/** Sets the JSON answered for a URL such as "http://pay.example/single_wufan/order". */
	public static void answer(String url, String json) {
		URI uri = URI.create(url.trim());
		answers.put(uri.getHost() + uri.getPath(), json);
	}

	/** Forgets the answers and the recorded requests. */
	public static void reset() {
		answers.clear();
		synchronized (requests) {
			requests.clear();
		}
	}

	/** Waits up to five seconds for n requests to the URL's host and path and returns those there are. */
	public static List<Request> await(String url, int n) throws InterruptedException {
		URI uri = URI.create(url.trim());
		long end = System.currentTimeMillis() + 5000;
		synchronized (requests) {
			while (true) {
				List<Request> found = new ArrayList<>();
				for (Request r : requests) {
					if (r.host.equals(uri.getHost()) && r.path.equals(uri.getPath())) {
						found.add(r);
					}
				}
				long left = end - System.currentTimeMillis();
				if (found.size() >= n || left <= 0) {
					return found;
				}
				requests.wait(left);
			}
		}
	}

	/** The last request to the URL's host and path, waiting up to five seconds for one; else null. */
	public static Request await(String url) throws InterruptedException {
		List<Request> found = await(url, 1);
		return found.isEmpty() ? null : found.get(found.size() - 1);
	}
}
