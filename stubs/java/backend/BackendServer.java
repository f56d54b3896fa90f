/*
 * Stand-in for the company's servers (main API, AEPS API and CMS API): one small HTTP server on
 * localhost. Its state lives in memory, seeded from data.json beside this file; each route answers
 * from the request and that state. Only the routes that the app calls are served.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class BackendServer {
    /** Every route of the company's API lies below this path. */
    public static final String API_PATH = "/mobile/";

    /** What a route is handed: its path below API_PATH, the query string, headers and JSON body. */
    public static class Request {
        public final String route;
        public final String query;
        public final Map<String, String> headers = new HashMap<>();
        public final JsonObject body;

        Request(String route, String query, JsonObject body) {
            this.route = route;
            this.query = query;
            this.body = body;
        }

        /** The body's MOBILEAPPLICATION object, as the app's requests wrap their fields. */
        public JsonObject app() {
            return body.getAsJsonObject("MOBILEAPPLICATION");
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    /** The routes served: each answers a JSON object, or a String served as a page. */
    public final Map<String, Function<Request, Object>> routes = new HashMap<>();
    private String baseUrl;
    /** The server's state: data.json as loaded, changed by the routes. */
    public final JsonObject state;

    public BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("data.json")) {
            state = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(API_PATH, this::handle);
        HomeRoutes.register(this);
        WalletRoutes.register(this);
        AepsRoutes.register(this);
        CmsRoutes.register(this);
    }

    /** Starts serving and returns the base URL that the app's Retrofit clients take. */
    public String start() {
        server.start();
        baseUrl = "http://localhost:" + server.getAddress().getPort() + API_PATH;
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** The user whose session the request carries (userId, tokenNumber and the Authentication key), or null. */
    JsonObject session(Request request, String userId, String tokenNumber) {
        for (JsonElement user : state.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            if (text(u, "userId").equals(userId) && text(u, "tokenNumber").equals(tokenNumber)
                    && text(u, "authKey").equals(request.headers.get("Authentication"))) {
                return u;
            }
        }
        return null;
    }

    JsonObject session(Request request) {
        JsonObject app = request.app();
        return session(request, text(app, "userId"), text(app, "tokenNumber"));
    }

    static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static String money(double amount) {
        return String.format(java.util.Locale.ROOT, "%.2f", amount);
    }

    /** The reply of a refused session, whose exact message sends the app back to Login. */
    static JsonObject refused() {
        return fail("Invalid access details please login again.");
    }

    static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("response", "Fail");
        answer.addProperty("message", message);
        return wrap(answer);
    }

    static JsonObject success(JsonObject answer) {
        answer.addProperty("response", "Success");
        return wrap(answer);
    }

    private static JsonObject wrap(JsonObject answer) {
        JsonObject reply = new JsonObject();
        reply.add("MOBILEAPPLICATION", answer);
        return reply;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestURI().getPath().substring(API_PATH.length());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(bytes);
        String text = bytes.toString(StandardCharsets.UTF_8);
        JsonElement body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        Request request = new Request(route, exchange.getRequestURI().getRawQuery(), body.getAsJsonObject());
        exchange.getRequestHeaders().forEach((name, values) -> request.headers.put(name, values.get(0)));
        Function<Request, Object> handler = routes.get(route);
        int status = handler == null ? 404 : 200;
        Object reply = handler == null ? fail("No route " + route) : handler.apply(request);
        boolean page = reply instanceof String;
        byte[] answer = (page ? (String) reply : gson.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (page ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** Starts the stand-in on the port given (8080 when none is), for the start command. */
    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + backend.start());
    }
}
