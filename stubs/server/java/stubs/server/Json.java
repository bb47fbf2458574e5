/*
 * Builds the reply envelopes and reads loosely typed record fields for the server's routes. ok and
 * okMsg set code 0 and put each non-null argument at data, data1, data2 and so on by its position,
 * skipping nulls without shifting the rest. okPage slices a 1-based page and reports the full row
 * count. str gives "" for a missing or null field; lng and dbl give 0 for blank or unparseable
 * text, and lng drops decimals. Times use "yyyy-MM-dd HH:mm:ss", and 16-character text gets ":00"
 * added.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Small helpers shared by the routes: reading fields of JSON records, the reply envelopes the app
 * reads (Data: code, msg, count, curr, url, data; Data1..Data4 add data1..data4) and dates.
 */
final class Json {
    static final Gson GSON = new Gson();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Json() {
    }

    /** A reply the app treats as an error: RxHelper hands code and msg to onError. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail(1, msg);
    }

    static void check(boolean ok, String msg) {
        if (!ok) {
            throw fail(msg);
        }
    }

    // ---- envelopes ----

    static JsonObject envelope(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** code 0 with data, data1, data2, ... in the order given. */
    static JsonObject ok(Object... data) {
        return okMsg("success", data);
    }

    static JsonObject okMsg(String msg, Object... data) {
        JsonObject o = envelope(0, msg);
        for (int i = 0; i < data.length; i++) {
            if (data[i] != null) {
                o.add(i == 0 ? "data" : "data" + i, tree(data[i]));
            }
        }
        return o;
    }

    /** One page of rows as data, with the total in count and the page number in curr. */
    static JsonObject okPage(List<? extends JsonElement> rows, int page, int limit) {
        JsonObject o = ok(array(page(rows, page, limit)));
        o.addProperty("count", rows.size());
        o.addProperty("curr", page);
        return o;
    }

    static JsonElement tree(Object value) {
        return value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
    }

    static JsonArray array(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static <T> List<T> page(List<T> rows, int page, int limit) {
        int from = Math.max(0, (page - 1) * limit);
        if (limit <= 0 || from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + limit)));
    }

    // ---- fields ----

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long lng(JsonObject o, String field) {
        String s = str(o, field).trim();
        try {
            return s.isEmpty() ? 0 : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double dbl(JsonObject o, String field) {
        String s = str(o, field).trim();
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String field) {
        String s = str(o, field);
        return s.equals("true") || s.equals("1");
    }

    static List<String> strings(JsonObject o, String field) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(field);
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> out.add(x.getAsString()));
        } else if (e != null && e.isJsonPrimitive()) {
            for (String part : e.getAsString().split(",")) {
                if (!part.trim().isEmpty()) {
                    out.add(part.trim());
                }
            }
        }
        return out;
    }

    /** Whether the field (an array or a comma list) holds the value. */
    static boolean listHas(JsonObject o, String field, Object value) {
        return strings(o, field).contains(String.valueOf(value));
    }

    static boolean same(JsonObject o, String field, Object value) {
        return str(o, field).equals(String.valueOf(value));
    }

    /** Copies source into target when target is absent. */
    static void alias(JsonObject o, String target, String source) {
        if (!o.has(target) && o.has(source)) {
            o.add(target, o.get(source).deepCopy());
        }
    }

    static JsonArray strArray(List<String> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    // ---- time ----

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static LocalDateTime time(String text) {
        try {
            return LocalDateTime.parse(text.length() == 16 ? text + ":00" : text, TIME);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** "刚刚", "5分钟前", "3小时前", "2天前", or the date itself for older times. */
    static String ago(String text) {
        LocalDateTime t = time(text);
        if (t == null) {
            return text;
        }
        long minutes = Duration.between(t, LocalDateTime.now()).toMinutes();
        if (minutes < 0) {
            return text.substring(0, Math.min(16, text.length()));
        }
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        }
        if (minutes < 7 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return text.substring(0, Math.min(10, text.length()));
    }
}
