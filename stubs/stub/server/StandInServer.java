// Stand-in for the app's backend and for Baidu's cloud, which can't be had here: a small HTTP
// server on 127.0.0.1 that does the real work of each endpoint the app calls, on an in-memory
// store loaded from stubs/seed.json. Point the app at it with the system property
// injuryplatform.server=http://127.0.0.1:PORT (RetrofitManager.SERVER_PROPERTY).
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Routes a request to the handler whose pattern ends its path ({x} matches one segment), so the
 * path prefix of the address the app names does not matter. Handlers answer the app's reply
 * wrapper: {"code":0,"message":"ok","data":...}, or an error code and message; a request that
 * needs a user and has no valid Authorization token gets HTTP 403 with {"error":{"message":...}}.
 */
public class StandInServer {

    /** One endpoint. */
    public interface Handler {
        Object handle(Request request) throws ApiException;
    }

    /** An error reply: a code other than 0 and its message, or with status 403, a refusal. */
    public static class ApiException extends Exception {
        final int code;

        public ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern.split("/");
            this.handler = handler;
        }
    }

    private final Gson gson = new Gson();
    private final List<Route> routes = new ArrayList<>();
    private final Path seed;
    private final Store store = new Store();
    private HttpServer http;

    public StandInServer(Path seed) throws IOException {
        this.seed = seed;
        reset();
        new AccountApi(this);
        new HomeApi(this);
        new ResourceApi(this);
        new ExamApi(this);
        new MineApi(this);
        new ProfileApi(this, new BaiduCloud(this));
        new CourseApi(this);
    }

    /** Drops everything recorded since the start: the store holds the seed data again. */
    public void reset() throws IOException {
        synchronized (store) {
            store.load(gson.fromJson(Files.readString(seed), JsonObject.class));
        }
    }

    /** Starts on 127.0.0.1 at the port given (0: a free one), with the seed data at stubs/seed.json. */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(Path.of("stubs", "seed.json"));
        server.listen(port);
        return server;
    }

    public void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** The origin to give the app, such as http://127.0.0.1:8080. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject reply = new JsonObject();
        try {
            Request request = new Request(exchange, store);
            Route route = find(exchange.getRequestMethod(), request.segments);
            if (route == null) {
                status = 404;
                reply = error("no such endpoint: " + exchange.getRequestURI().getPath());
            } else {
                request.bind(route.pattern);
                Object data;
                synchronized (store) {
                    data = route.handler.handle(request);
                }
                if (data instanceof Raw) {
                    send(exchange, 200, ((Raw) data).contentType, ((Raw) data).bytes);
                    return;
                }
                reply.addProperty("code", 0);
                reply.addProperty("message", "ok");
                reply.add("data", data == null ? JsonNull.INSTANCE : gson.toJsonTree(data));
            }
        } catch (ApiException e) {
            if (e.code == 403) {
                status = 403;
                reply = error(e.getMessage());
            } else {
                reply.addProperty("code", e.code);
                reply.addProperty("message", e.getMessage());
                reply.add("data", JsonNull.INSTANCE);
            }
        } catch (RuntimeException e) {
            status = 500;
            reply = error(String.valueOf(e));
        }
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject reply = new JsonObject();
        reply.add("error", error);
        return reply;
    }

    private Route find(String method, String[] segments) {
        for (Route route : routes) {
            if (!route.method.equals(method) || route.pattern.length > segments.length) {
                continue;
            }
            int offset = segments.length - route.pattern.length;
            boolean match = true;
            for (int i = 0; i < route.pattern.length && match; i++) {
                String part = route.pattern[i];
                match = part.startsWith("{") || part.equals(segments[offset + i]);
            }
            if (match) {
                return route;
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A reply sent as it is, not wrapped: a file the server serves. */
    public static final class Raw {
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** The app's CodeEntity reply: code 200 and its data. */
    static JsonObject codeEntity(String data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("data", data);
        return reply;
    }
}
