// Part of the stand-in server (see StandInServer): one request as the handlers read it.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The query, form fields, JSON body, path variables and token of a request. */
public class Request {

    final String[] segments;
    final byte[] body;
    final String contentType;
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, String> pathVars = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final String token;
    private final Store store;

    Request(HttpExchange exchange, Store store) throws IOException {
        this.store = store;
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        segments = path.split("/");
        body = exchange.getRequestBody().readAllBytes();
        contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        token = exchange.getRequestHeaders().getFirst("Authorization");
        parse(exchange.getRequestURI().getRawQuery());
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8));
        } else if (contentType.startsWith("multipart/form-data")) {
            parts(contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        }
    }

    /** Multipart form: text fields become parameters, file fields go to file(name). */
    private void parts(String boundary) {
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find() || name.start() > split) {
                continue;
            }
            byte[] content = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, split).contains("filename=")) {
                files.put(name.group(1), content);
            } else {
                params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private void parse(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    void bind(String[] pattern) {
        int offset = segments.length - pattern.length;
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith("{")) {
                pathVars.put(pattern[i].substring(1, pattern[i].length() - 1), segments[offset + i]);
            }
        }
    }

    /** A query or form parameter, or null. */
    public String param(String name) {
        return params.get(name);
    }

    /** The bytes of a multipart file field, or null. */
    public byte[] file(String name) {
        return files.get(name);
    }

    public int paramInt(String name, int otherwise) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
    }

    public int pathInt(String name) {
        return Integer.parseInt(pathVars.get(name));
    }

    /** The JSON body as an object; a body that is a JSON string holding an object is read too. */
    public JsonObject json() {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement element = JsonParser.parseString(text);
        if (element.isJsonPrimitive()) {
            element = JsonParser.parseString(element.getAsString());
        }
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    /** The user whose token the request carries; without one the reply is a 403 refusal. */
    public JsonObject user() throws StandInServer.ApiException {
        JsonObject user = token == null ? null : store.find("users", "token", token);
        if (user == null) {
            throw new StandInServer.ApiException(403, "未登录或登录已过期");
        }
        return user;
    }
}
