// Stand-in for the remote config service that LauncherActivity asks (the real one can't be had):
// answers POST /api/queryConfigByKey by its form field "key" from a JSON data file.
// Start: java -cp GSON_JAR stubs/configserver/ConfigServer.java [port] [data file]
package configserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class ConfigServer {
    private ConfigServer() {
    }

    /**
     * Serves the data file on 127.0.0.1:port (0 picks a free port); the file maps each key to its
     * answer.
     */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/queryConfigByKey", exchange -> {
            try {
                if (!"POST".equals(exchange.getRequestMethod())) {
                    reply(exchange, 405, "{\"code\":405,\"msg\":\"POST only\"}");
                    return;
                }
                JsonElement answer = data.get(formField(exchange, "key"));
                reply(exchange, 200, answer != null ? answer.toString()
                        : "{\"code\":404,\"msg\":\"unknown key\",\"closeAd\":-1}");
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static String formField(HttpExchange exchange, String name) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            for (String field : body.split("&")) {
                String[] parts = field.split("=", 2);
                if (parts.length == 2 && URLDecoder.decode(parts[0], StandardCharsets.UTF_8).equals(name)) {
                    return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8091;
        Path dataFile = args.length > 1 ? Paths.get(args[1]) : Paths.get("stubs/configserver/config.json");
        start(port, dataFile);
        System.out.println("config service on http://127.0.0.1:" + port + "/ from " + dataFile);
    }
}
