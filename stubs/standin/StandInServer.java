/*
 * Stand-in for the game's, ad, sign-in and billing servers (service.example, online.example,
 * stats.example, pages.example, netapi.example, pay.example). A plain HTTP server on loopback:
 * the JVM settings http.proxyHost/http.proxyPort send every host to it. HTTPS goes through
 * https.proxyHost/https.proxyPort to a CONNECT tunnel that ends in an HTTPS server, whose
 * certificate keytool makes at start and the JVM's HTTPS connections trust. It records each
 * request and answers the JSON set for its scheme, host and path, else {"status":0} (so billing
 * answers unpaid).
 */
package standin;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class StandInServer {

	/** One recorded request: scheme, host, path and the JSON body it carried. */
	public static class Request {
		public final String scheme;
		public final String host;
		public final String path;
		public final JSONObject body;

		Request(String scheme, String host, String path, JSONObject body) {
			this.scheme = scheme;
			this.host = host;
			this.path = path;
			this.body = body;
		}
	}

	private static HttpServer server;
	private static final Map<String, String> answers = new ConcurrentHashMap<>();
	private static final List<Request> requests = new ArrayList<>();

	/** Starts the server once and points the JVM's HTTP and HTTPS proxy settings at it. */
	public static synchronized void start() throws Exception {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		HttpHandler handler = exchange -> {
			String scheme = exchange instanceof HttpsExchange ? "https" : "http";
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
				requests.add(new Request(scheme, host, uri.getPath(), json));
				requests.notifyAll();
			}
			byte[] answer = answers.getOrDefault(scheme + "://" + host + uri.getPath(), "{\"status\":0}").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		};
		server.createContext("/", handler);
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));

		SSLContext ssl = makeSSLContext();
		HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(ssl));
		https.createContext("/", handler);
		https.start();
		HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
		ServerSocket tunnels = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
		Thread accept = new Thread(() -> {
			while (true) {
				try {
					Socket client = tunnels.accept();
					new Thread(() -> tunnel(client, https.getAddress())).start();
				} catch (Exception e) {
					return;
				}
			}
		});
		accept.setDaemon(true);
		accept.start();
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(tunnels.getLocalPort()));
	}

	/** A key pair and certificate for the served hosts, made by the JDK's keytool; trusted as well as used. */
	private static SSLContext makeSSLContext() throws Exception {
		char[] pass = "standin".toCharArray();
		File store = File.createTempFile("standin", ".p12");
		store.delete();
		store.deleteOnExit();
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
				"-keystore", store.getPath(), "-storepass", "standin", "-alias", "standin", "-keyalg", "EC",
				"-dname", "CN=standin", "-ext", "SAN=dns:service.example,dns:online.example,dns:stats.example,"
				+ "dns:pages.example,dns:netapi.example,dns:pay.example").redirectErrorStream(true).start();
		String said = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		if (keytool.waitFor() != 0) {
			throw new IllegalStateException("keytool failed: " + said);
		}
		KeyStore keys = KeyStore.getInstance(store, pass);
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, pass);
		TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trustManagers.init(keys);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
		return ssl;
	}

	/** Answers a CONNECT request and then relays the bytes both ways between the client and the HTTPS server. */
	private static void tunnel(Socket client, InetSocketAddress https) {
		try (Socket c = client; Socket server = new Socket(https.getAddress(), https.getPort())) {
			InputStream in = c.getInputStream();
			for (int last = 0, b; last != 0x0d0a0d0a; last = (last << 8) | b) {
				if ((b = in.read()) < 0) {
					return;
				}
			}
			c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
			Thread up = new Thread(() -> {
				try {
					in.transferTo(server.getOutputStream());
					server.shutdownOutput();
				} catch (Exception e) {
					// the tunnel is closed
				}
			});
			up.start();
			server.getInputStream().transferTo(c.getOutputStream());
			up.join();
		} catch (Exception e) {
			// the tunnel is closed
		}
	}

	/** Sets the JSON answered for a URL such as "http://pay.example/single_wufan/order". */
	public static void answer(String url, String json) {
		URI uri = URI.create(url.trim());
		answers.put(uri.getScheme() + "://" + uri.getHost() + uri.getPath(), json);
	}

	/** Forgets the answers and the recorded requests. */
	public static void reset() {
		answers.clear();
		synchronized (requests) {
			requests.clear();
		}
	}

	/** Waits up to five seconds for n requests to the URL's scheme, host and path and returns those there are. */
	public static List<Request> await(String url, int n) throws InterruptedException {
		URI uri = URI.create(url.trim());
		long end = System.currentTimeMillis() + 5000;
		synchronized (requests) {
			while (true) {
				List<Request> found = new ArrayList<>();
				for (Request r : requests) {
					if (r.scheme.equals(uri.getScheme()) && r.host.equals(uri.getHost()) && r.path.equals(uri.getPath())) {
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

	/** The last request to the URL's scheme, host and path, waiting up to five seconds for one; else null. */
	public static Request await(String url) throws InterruptedException {
		List<Request> found = await(url, 1);
		return found.isEmpty() ? null : found.get(found.size() - 1);
	}
}
