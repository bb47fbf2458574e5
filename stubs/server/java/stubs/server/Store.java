package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The content server's memory: named tables of JSON records (each with a numeric "id") and named
 * single objects such as the app settings. Seed content and everything users post live here.
 */
final class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, JsonObject> singles = new HashMap<>();

    /**
     * Reads one JSON object: each array member becomes (or extends) a table, each object member
     * replaces a single object of that name.
     */
    synchronized void load(Reader json) {
        JsonObject root = JsonParser.parseReader(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    add(e.getKey(), item.getAsJsonObject());
                }
            } else if (e.getValue().isJsonObject()) {
                singles.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
    }

    /** Adds a record, giving it the next free id when it has none. Returns the stored record. */
    synchronized JsonObject add(String table, JsonObject record) {
        List<JsonObject> rows = tables.computeIfAbsent(table, k -> new ArrayList<>());
        if (!record.has("id")) {
            long max = 0;
            for (JsonObject row : rows) {
                max = Math.max(max, Json.lng(row, "id"));
            }
            record.addProperty("id", max + 1);
        }
        rows.add(record);
        return record;
    }

    synchronized List<JsonObject> all(String table) {
        return new ArrayList<>(tables.getOrDefault(table, Collections.emptyList()));
    }

    synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : tables.getOrDefault(table, Collections.emptyList())) {
            if (test.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    synchronized JsonObject first(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = where(table, test);
        return rows.isEmpty() ? null : rows.get(0);
    }

    synchronized JsonObject get(String table, long id) {
        return first(table, row -> Json.lng(row, "id") == id);
    }

    synchronized int remove(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = tables.getOrDefault(table, new ArrayList<>());
        int before = rows.size();
        rows.removeIf(test);
        return before - rows.size();
    }

    synchronized int count(String table, Predicate<JsonObject> test) {
        return where(table, test).size();
    }

    /** A copy of the named single object, or an empty object when the data has none. */
    synchronized JsonObject single(String name) {
        JsonObject o = singles.get(name);
        return o == null ? new JsonObject() : o.deepCopy();
    }

    synchronized JsonArray array(String table) {
        JsonArray out = new JsonArray();
        for (JsonObject row : all(table)) {
            out.add(row.deepCopy());
        }
        return out;
    }
}
