// Stand-in for the posts site, a WordPress JSON API that can't be had here: it answers get_category_posts
// from a posts file, on the port that the JVM's http.proxyPort names, so that the app's requests
// (with http.proxyHost=localhost) reach it under the site's own address.
package example.posts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class PostsSite implements HttpHandler {

	private final JsonArray posts;
	private final HttpServer server;

	public PostsSite(String postsFile) throws IOException {
		try (InputStreamReader reader = new InputStreamReader(new FileInputStream(postsFile), "UTF-8")) {
			posts = JsonParser.parseReader(reader).getAsJsonArray();
		}
		server = HttpServer.create(new InetSocketAddress("localhost", Integer.getInteger("http.proxyPort")), 0);
		server.createContext("/", this);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		String rawQuery = exchange.getRequestURI().getRawQuery();
		for (String pair : (rawQuery == null ? "" : rawQuery).split("&")) {
			String[] keyValue = pair.split("=", 2);
			query.put(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
		}
		JsonObject answer = "get_category_posts".equals(query.get("json"))
				? categoryPosts(intval(query.get("category_id"), 0), intval(query.get("count"), 10))
				: error("Unknown method '" + query.get("json") + "'.");
		byte[] body = answer.toString().getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private JsonObject categoryPosts(int categoryId, int count) {
		JsonArray found = new JsonArray();
		boolean known = false;
		for (JsonElement post : posts) {
			for (JsonElement category : post.getAsJsonObject().getAsJsonArray("categories")) {
				if (category.getAsJsonObject().get("id").getAsInt() == categoryId) {
					known = true;
					if (found.size() < count) found.add(post);
				}
			}
		}
		if (!known) return error("Not found.");
		JsonObject answer = new JsonObject();
		answer.addProperty("status", "ok");
		answer.addProperty("count", found.size());
		answer.add("posts", found);
		return answer;
	}

	private static JsonObject error(String message) {
		JsonObject answer = new JsonObject();
		answer.addProperty("status", "error");
		answer.addProperty("error", message);
		return answer;
	}

	/** Reads a number as WordPress's intval does: its leading digits ("18/" is 18). */
	private static int intval(String value, int missing) {
		if (value == null) return missing;
		// A leading sign or space gives 0 here, and an overlong digit run makes parseInt throw.
		// PHP's intval reads "-5" as -5 and " 12" as 12, and clamps overlong numbers to the
		// integer maximum.
		String digits = value.replaceAll("^(\\d*).*$", "$1");
		return digits.isEmpty() ? 0 : Integer.parseInt(digits);
	}
}
