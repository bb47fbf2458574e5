package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request as the routes see it: its parameters (URL query first, then the members of a JSON
 * body), its raw body, its headers and the user its token names, if any.
 */
final class Req {
    final String method;
    final String path;
    final byte[] body;
    final String contentType;
    final Map<String, List<String>> headers;
    private final Map<String, String> query = new HashMap<>();
    private JsonObject json;
    /** The signed-in user's record, or null. Set by the server before the route runs. */
    JsonObject user;

    Req(String method, String path, String rawQuery, Map<String, List<String>> headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.body = body;
        List<String> types = header("Content-Type");
        this.contentType = types.isEmpty() ? "" : types.get(types.size() - 1);
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                } else if (!pair.isEmpty()) {
                    query.put(decode(pair), "");
                }
            }
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    List<String> header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) {
                return e.getValue();
            }
        }
        return new ArrayList<>();
    }

    /** The body as a JSON object; an empty object when the body is empty or not JSON. */
    JsonObject json() {
        if (json == null) {
            json = new JsonObject();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                try {
                    json = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException ignored) {
                    // not JSON after all: keep the empty object
                }
            }
        }
        return json;
    }

    boolean has(String name) {
        return query.containsKey(name) || json().has(name) && !json().get(name).isJsonNull();
    }

    String str(String name) {
        if (query.containsKey(name)) {
            return query.get(name);
        }
        return Json.str(json(), name);
    }

    int num(String name, int fallback) {
        return (int) lng(name, fallback);
    }

    long lng(String name, long fallback) {
        String s = str(name).trim();
        try {
            return s.isEmpty() ? fallback : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    double dbl(String name) {
        String s = str(name).trim();
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A required text parameter. */
    String need(String name, String label) {
        String s = str(name).trim();
        Json.check(!s.isEmpty(), "请填写" + label);
        return s;
    }

    int page() {
        return Math.max(1, num("page", 1));
    }

    int limit() {
        int limit = num("limit", num("size", 10));
        return limit <= 0 ? 10 : limit;
    }

    /** The signed-in user, or a code 401 reply when there is none. */
    JsonObject user() {
        if (user == null) {
            throw new Json.Fail(401, "请先登录");
        }
        return user;
    }

    long userId() {
        return user == null ? 0 : Json.lng(user, "id");
    }

    /** A body member, copied, for routes that store what the app posts. */
    JsonObject bodyCopy() {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : json().entrySet()) {
            copy.add(e.getKey(), e.getValue().deepCopy());
        }
        return copy;
    }
}
