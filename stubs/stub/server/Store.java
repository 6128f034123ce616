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
        return find(table, field, value, field, value);
    }

    /** The first record of the table whose two fields have these values, or null. */
    public JsonObject find(String table, String field, Object value, String field2, Object value2) {
        List<JsonObject> all = findAll(table, field, value, field2, value2);
        return all.isEmpty() ? null : all.get(0);
    }

    public List<JsonObject> findAll(String table, String field, Object value) {
        return findAll(table, field, value, field, value);
    }

    public List<JsonObject> findAll(String table, String field, Object value, String field2, Object value2) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : table(table)) {
            JsonObject record = element.getAsJsonObject();
            if (has(record, field, value) && has(record, field2, value2)) {
                found.add(record);
            }
        }
        return found;
    }

    private static boolean has(JsonObject record, String field, Object value) {
        return record.has(field) && !record.get(field).isJsonNull() && record.get(field).getAsString().equals(String.valueOf(value));
    }

    /** The record whose two fields have the values the new one has, or else the new one, inserted. */
    public JsonObject findOrInsert(String table, JsonObject record, String field, String field2) {
        JsonObject found = find(table, field, record.get(field).getAsString(), field2, record.get(field2).getAsString());
        return found != null ? found : insert(table, record);
    }

    /** The page pageIndex (from 1) of pageSize records (defaultSize when not given) a request body asks for. */
    public static List<JsonObject> page(List<JsonObject> list, JsonObject body, int defaultSize) {
        int size = body.has("pageSize") ? body.get("pageSize").getAsInt() : defaultSize;
        int index = body.has("pageIndex") ? body.get("pageIndex").getAsInt() : 1;
        int from = Math.max(0, (index - 1) * size);
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size));
    }

    /** The app's list page: {"entities":[...]} holding (copies of) the page of the rows the body asks for. */
    public static JsonObject entities(List<JsonObject> rows, JsonObject body, int defaultSize) {
        JsonArray entities = new JsonArray();
        for (JsonObject row : page(rows, body, defaultSize)) {
            entities.add(row.deepCopy());
        }
        JsonObject reply = new JsonObject();
        reply.add("entities", entities);
        return reply;
    }

    /** The queryModel of a request body; empty when there is none. */
    public static JsonObject query(JsonObject body) {
        return body.has("queryModel") && body.get("queryModel").isJsonObject() ? body.getAsJsonObject("queryModel") : new JsonObject();
    }

    /** A field's text, trimmed; "" when missing or null. */
    public static String text(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString().trim() : "";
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
