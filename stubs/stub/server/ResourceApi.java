// Part of the stand-in server (see StandInServer): the data centre's resources, their groups, each
// user's like / collect / browse record of a resource, and e-mail requests for a resource.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** Endpoints of the data centre (resource list, detail and the e-mail form). */
class ResourceApi {

    private final Store store;

    ResourceApi(StandInServer server) {
        store = server.store();
        server.route("POST", "api/app/resourceCenter/wxGetResourceCenterListQuery", this::list);
        server.route("POST", "api/app/resourceGroup/list", this::groups);
        server.route("GET", "api/app/resourceBrowse", this::status);
        server.route("POST", "api/app/resourceBrowse/modifyResourceBrowse/{id}", this::toggle);
        server.route("POST", "api/app/user/wxApiSendEmail/{id}", this::sendEmail);
    }

    /** One page of the resources matching queryModel's status, groupId and name (a part of it), in its sortField order. */
    private Object list(Request request) throws StandInServer.ApiException {
        request.user();
        JsonObject body = request.json();
        JsonObject query = Store.query(body);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : store.table("resources")) {
            JsonObject resource = element.getAsJsonObject();
            if (matches(resource, query, "status") && matches(resource, query, "groupId")
                    && (!query.has("name") || resource.get("name").getAsString().contains(query.get("name").getAsString()))) {
                found.add(resource);
            }
        }
        if (query.has("sortField")) {
            for (Map.Entry<String, JsonElement> sort : query.getAsJsonObject("sortField").entrySet()) {
                String field = Character.toLowerCase(sort.getKey().charAt(0)) + sort.getKey().substring(1);
                Comparator<JsonObject> order = Comparator.comparing(r -> r.get(field).getAsString());
                found.sort("desc".equalsIgnoreCase(sort.getValue().getAsString()) ? order.reversed() : order);
            }
        }
        return Store.page(found, body, 10);
    }

    private static boolean matches(JsonObject resource, JsonObject query, String field) {
        return !query.has(field) || query.get(field).getAsString().equals(resource.get(field).getAsString());
    }

    private Object groups(Request request) throws StandInServer.ApiException {
        request.user();
        JsonObject reply = new JsonObject();
        reply.add("entities", store.table("resourceGroups"));
        return reply;
    }

    /** Opening a resource: counts a browse, dates the user's record and answers its like and collect state. */
    private Object status(Request request) throws StandInServer.ApiException {
        JsonObject user = request.user();
        JsonObject resource = resource(request.paramInt("ResourceId", 0));
        JsonObject record = record(user, resource);
        record.addProperty("browseDate", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString());
        add(resource, "browseNumber", 1);
        JsonObject reply = new JsonObject();
        reply.add("tagsStatus", record.get("tagsStatus"));
        reply.add("collectStatus", record.get("collectStatus"));
        return reply;
    }

    /** type 0 flips the user's like of the resource, type 1 the collect; the resource's count follows. */
    private Object toggle(Request request) throws StandInServer.ApiException {
        JsonObject user = request.user();
        JsonObject resource = resource(request.pathInt("id"));
        int type = request.paramInt("type", -1);
        if (type != 0 && type != 1) {
            throw new StandInServer.ApiException(1, "操作类型错误");
        }
        String status = type == 0 ? "tagsStatus" : "collectStatus";
        JsonObject record = record(user, resource);
        int now = 1 - record.get(status).getAsInt();
        record.addProperty(status, now);
        add(resource, type == 0 ? "tagsNumber" : "collectNumber", now == 1 ? 1 : -1);
        return StandInServer.codeEntity(null);
    }

    /** Records the request to mail the resource to the address given; no mail leaves the machine. */
    private Object sendEmail(Request request) throws StandInServer.ApiException {
        JsonObject user = request.user();
        JsonObject resource = resource(request.pathInt("id"));
        String email = request.param("email");
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new StandInServer.ApiException(1, "邮箱格式不正确");
        }
        JsonObject mail = new JsonObject();
        mail.add("resourceId", resource.get("id"));
        mail.add("userId", user.get("id"));
        mail.addProperty("email", email.trim());
        for (String field : new String[]{"companyName", "userName", "phone"}) {
            mail.addProperty(field, request.param(field));
        }
        store.insert("emails", mail);
        return StandInServer.codeEntity(null);
    }

    private JsonObject resource(int id) throws StandInServer.ApiException {
        JsonObject resource = store.find("resources", "id", id);
        if (resource == null) {
            throw new StandInServer.ApiException(1, "资料不存在");
        }
        return resource;
    }

    /** The user's record of the resource, made on first use. */
    private JsonObject record(JsonObject user, JsonObject resource) {
        JsonObject record = new JsonObject();
        record.add("userId", user.get("id"));
        record.add("resourceId", resource.get("id"));
        record.addProperty("tagsStatus", 0);
        record.addProperty("collectStatus", 0);
        return store.findOrInsert("resourceBrowses", record, "userId", "resourceId");
    }

    private static void add(JsonObject resource, String count, int by) {
        resource.addProperty(count, Math.max(0, resource.get(count).getAsInt() + by));
    }
}
