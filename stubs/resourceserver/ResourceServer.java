// Stand-in for the maker's resource server behind https://api.example (not reachable): serves stubs/resourceserver/resources.json.
package resourceserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ResourceServer {
    private static JsonObject data;
    private static String origin;

    /** Starts the server on a free 127.0.0.1 port, points StkApi at it and returns its origin. */
    public static synchronized String start() throws IOException {
        if (origin == null) {
            data = JsonParser.parseReader(new InputStreamReader(
                    ResourceServer.class.getResourceAsStream("/resourceserver/resources.json"), StandardCharsets.UTF_8)).getAsJsonObject();
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", ResourceServer::handle);
            // started from a daemon thread so its dispatcher thread is a daemon too
            Thread t = new Thread(server::start);
            t.setDaemon(true);
            t.start();
            origin = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        System.setProperty("stark.api.origin", origin);
        return origin;
    }

    private static void handle(HttpExchange ex) throws IOException {
        String[] p = ex.getRequestURI().getPath().split("/");
        if (p.length == 4 && "/resource/getTagResourceList".equals("/" + p[1] + "/" + p[2]) && data.has(p[3])) {
            Map<String, String> q = new HashMap<>();
            String query = ex.getRequestURI().getQuery();
            for (String kv : query == null ? new String[0] : query.split("&")) {
                String[] e = kv.split("=", 2);
                q.put(e[0], e.length > 1 ? e[1] : "");
            }
            int size = Integer.parseInt(q.getOrDefault("pageSize", "10"));
            int from = Math.max(0, Integer.parseInt(q.getOrDefault("page", "1")) - 1) * size;
            JsonArray items = data.getAsJsonArray(p[3]), list = new JsonArray();
            for (int i = from; i < Math.min(from + size, items.size()); i++) {
                JsonObject o = items.get(i).getAsJsonObject().deepCopy();
                o.addProperty("thumbnail_url", "");
                o.addProperty("read_url", origin + "/read/" + p[3] + "/" + o.get("id").getAsString());
                list.add(o);
            }
            JsonObject body = new JsonObject(), d = new JsonObject();
            d.add("list", list);
            body.addProperty("code", 0);
            body.addProperty("msg", "success");
            body.add("data", d);
            send(ex, HttpURLConnection.HTTP_OK, "application/json", body.toString());
            return;
        }
        if (p.length == 4 && "read".equals(p[1]) && data.has(p[2])) {
            for (JsonElement e : data.getAsJsonArray(p[2])) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("id").getAsString().equals(p[3])) {
                    send(ex, HttpURLConnection.HTTP_OK, "text/html", "<html><body><h1>" + o.get("name").getAsString()
                            + "</h1><p>" + o.get("desc").getAsString() + "</p></body></html>");
                    return;
                }
            }
        }
        send(ex, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", "not found");
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
