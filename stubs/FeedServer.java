/*
 * Answers only from files under dir, so any feed or image the app requests must exist there by
 * path, or it gets a 404 with no body.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the news server newsfeed.example, which can't be had here: a small HTTP server on
 * this machine that answers each GET with the file under its folder at the request's path (a
 * proxy request's full URL counts by its path alone), or 404. The app reaches it through the JVM
 * settings http.proxyHost/http.proxyPort. Run: java stubs/FeedServer.java PORT stubs/feed
 */
public class FeedServer {

	public static HttpServer start(int port, final Path dir) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			Path file = dir.resolve(exchange.getRequestURI().getPath().substring(1));
			byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				if (body != null) {
					out.write(body);
				}
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
		System.out.println("Serving " + args[1] + " on 127.0.0.1:" + server.getAddress().getPort());
	}
}
