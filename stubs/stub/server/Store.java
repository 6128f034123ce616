// Part of the stand-in server (see StandInServer): its in-memory data, seeded from stubs/seed.json.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Named tables of JSON records; records with an "id" get the next free one on insert. */
public class Store {

    private JsonObject db;

    void load(JsonObject seed) {
        db = seed;
    }

    public JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** The first record of the table whose field has this value (compared as text), or null. */
    public JsonObject find(String table, String field, Object value) {
        List<JsonObject> all = findAll(table, field, value);
        return all.isEmpty() ? null : all.get(0);
    }

    public List<JsonObject> findAll(String table, String field, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : table(table)) {
            JsonObject record = element.getAsJsonObject();
            if (record.has(field) && !record.get(field).isJsonNull()
                    && record.get(field).getAsString().equals(String.valueOf(value))) {
                found.add(record);
            }
        }
        return found;
    }

    /** The page pageIndex (from 1) of pageSize records (defaultSize when not given) a request body asks for. */
    public static List<JsonObject> page(List<JsonObject> list, JsonObject body, int defaultSize) {
        int size = body.has("pageSize") ? body.get("pageSize").getAsInt() : defaultSize;
        int index = body.has("pageIndex") ? body.get("pageIndex").getAsInt() : 1;
        int from = Math.max(0, (index - 1) * size);
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size));
    }

    public JsonObject insert(String table, JsonObject record) {
        int max = 0;
        for (JsonElement element : table(table)) {
            JsonObject other = element.getAsJsonObject();
            if (other.has("id")) {
                max = Math.max(max, other.get("id").getAsInt());
            }
        }
        record.addProperty("id", max + 1);
        table(table).add(record);
        return record;
    }
}
