// Stand-in for the ad server that DownloadGift and DownloadListIcon post to, an ad service that isn't
// rebuilt here. It listens on 127.0.0.1 port 80 and answers each page from the listing file it is given,
// one app a line: app_name, package_name and an icon file beside the listing, split by tabs.
// Run: java adserver.AdServer <gift listing> <list listing>
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class AdServer {

	public static void main(String[] args) throws IOException {
		start(new File(args[0]), new File(args[1]));
	}

	public static HttpServer start(File gift, File list) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		page(server, "gift", gift);
		page(server, "list", list);
		server.start();
		return server;
	}

	static void page(HttpServer server, String name, File listing) {
		server.createContext("/www/get_second_hindi_dubai_ad_" + name + ".php", exchange -> {
			String host = exchange.getRequestHeaders().getFirst("Host");
			StringBuilder apps = new StringBuilder();
			for (String line : Files.readAllLines(listing.toPath())) {
				String[] app = line.split("\t");
				apps.append(apps.length() == 0 ? "" : ",").append("{\"app_name\":\"").append(app[0])
						.append("\",\"package_name\":\"").append(app[1])
						.append("\",\"icon_url\":\"http://").append(host).append("/").append(name).append("/").append(app[2]).append("\"}");
			}
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			send(exchange, (apps.length() == 0 ? "{\"success\":0}" : "{\"success\":1,\"app_list\":[" + apps + "]}").getBytes(StandardCharsets.UTF_8));
		});
		server.createContext("/" + name + "/", exchange -> {
			File icon = new File(listing.getParentFile(), new File(exchange.getRequestURI().getPath()).getName());
			send(exchange, Files.readAllBytes(icon.toPath()));
		});
	}

	static void send(HttpExchange exchange, byte[] body) throws IOException {
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}
