/*
 * Stand-in for the keyboard themes server, which cannot be had (JDK only, com.sun.net.httpserver).
 * GET /keyboard/backgrounds -> a JSON array built from the PNG files in stubs/themes/images, one element per file:
 *   {"name": "aurora", "thumbPath": "http://HOST/images/aurora.png", "imagePath": "http://HOST/images/aurora.png"}
 * GET /images/NAME.png -> the file itself.
 * Start it from the project root: java stubs/themes/ThemesServer.java [port]   (default 8080, as in api_base_url)
 */
package themes;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class ThemesServer {

    public static final int DEFAULT_PORT = 8080;

    static final File IMAGES = new File("stubs/themes/images");

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/keyboard/backgrounds", ThemesServer::sendList);
        server.createContext("/images/", ThemesServer::sendImage);
        server.start();
        return server;
    }

    static void sendList(HttpExchange exchange) throws IOException {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/";
        File[] files = IMAGES.listFiles((dir, name) -> name.endsWith(".png"));
        Arrays.sort(files);
        StringBuilder json = new StringBuilder("[");
        for (File file : files) {
            String url = base + file.getName();
            json.append(json.length() > 1 ? "," : "")
                .append("{\"name\":\"").append(file.getName().replace(".png", ""))
                .append("\",\"thumbPath\":\"").append(url)
                .append("\",\"imagePath\":\"").append(url).append("\"}");
        }
        send(exchange, "application/json", json.append("]").toString().getBytes(StandardCharsets.UTF_8));
    }

    static void sendImage(HttpExchange exchange) throws IOException {
        File file = new File(IMAGES, new File(exchange.getRequestURI().getPath()).getName());
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, "image/png", Files.readAllBytes(file.toPath()));
    }

    static void send(HttpExchange exchange, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Themes stand-in on http://localhost:" + server.getAddress().getPort() + "/");
    }
}
