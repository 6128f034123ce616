// Part of the stand-in server (see StandInServer): the "mine" page's figures and lists, read from
// what the other endpoints record: course browses and watch time (courseBrowses), course likes and
// collects (courseCollects), resource browses and collects (resourceBrowses).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The user's study totals and certificate, the rankings, browse history and favourites. */
class MineApi {

    private final Store store;

    MineApi(StandInServer server) {
        store = server.store();
        server.route("GET", "api/app/user/courseBrowse", this::totals);
        server.route("POST", "api/app/user/getCertificate", this::certificate);
        server.route("POST", "api/app/user/getUserLearnRankingQuery", this::userRanking);
        server.route("POST", "api/app/course/getCourseRankingQuery", this::courseRanking);
        server.route("POST", "api/app/course/getCourseCollectQuery", this::courseCollects);
        server.route("POST", "api/app/resourceCenter/wxGetResourceCenterBrowseRecord", this::resourceRecords);
    }

    private static int integer(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsInt() : 0;
    }

    private static String text(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString().trim() : "";
    }

    private static JsonObject query(JsonObject body) {
        return body.has("queryModel") && body.get("queryModel").isJsonObject() ? body.getAsJsonObject("queryModel") : new JsonObject();
    }

    /** The page pageIndex (from 1) of pageSize rows, as {"entities":[...]}; ranked rows get their rowNumber. */
    private static JsonObject page(JsonObject body, List<JsonObject> rows, boolean ranked) {
        for (int i = 0; ranked && i < rows.size(); i++) {
            rows.get(i).addProperty("rowNumber", i + 1);
        }
        JsonObject page = new JsonObject();
        page.add("entities", StandInServer.tree(Store.page(rows, body, 20)));
        page.addProperty("totalCount", rows.size());
        return page;
    }

    /** Seconds of the user's watch time, over all chapters. */
    private int watchTime(int userId) {
        int sum = 0;
        for (JsonObject record : store.findAll("courseBrowses", "userId", userId)) {
            sum += integer(record, "watchTime");
        }
        return sum;
    }

    /** Whether the user has watched the whole chapter the record is of. */
    private static boolean complete(Store store, JsonObject record) {
        JsonObject chapter = store.find("courseChapters", "id", integer(record, "chapterId"));
        return chapter != null && integer(record, "watchTime") >= integer(chapter, "mins");
    }

    /** The chapters the user has watched through, and the seconds watched in all. */
    private Object totals(Request request) throws StandInServer.ApiException {
        int userId = integer(request.user(), "id");
        int complete = 0;
        for (JsonObject record : store.findAll("courseBrowses", "userId", userId)) {
            complete += complete(store, record) ? 1 : 0;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("totalCompleteChapter", complete);
        reply.addProperty("totalWatchTime", watchTime(userId));
        return reply;
    }

    /** The address of the certificate issued to the user (certificates), or an error when there is none. */
    private Object certificate(Request request) throws StandInServer.ApiException {
        JsonObject certificate = store.find("certificates", "userId", integer(request.user(), "id"));
        if (certificate == null) {
            throw new StandInServer.ApiException(1, "暂无证书");
        }
        JsonObject reply = new JsonObject();
        reply.add("certificateUrl", certificate.get("certificateUrl"));
        return reply;
    }

    /**
     * Users by their watch time, most first (equal times by id), each with its rank; with
     * queryModel.userCode only that user's row, ranked among all.
     */
    private Object userRanking(Request request) throws StandInServer.ApiException {
        request.user();
        JsonObject body = request.json();
        JsonObject query = query(body);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : store.table("users")) {
            JsonObject user = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("userCode", user.get("id"));
            row.add("nickName", user.get("nickName"));
            row.add("avatarUrl", user.get("avatarUrl"));
            row.addProperty("sumWatchTime", watchTime(integer(user, "id")));
            rows.add(row);
        }
        rows.sort(Comparator.<JsonObject>comparingInt(row -> -integer(row, "sumWatchTime")).thenComparingInt(row -> integer(row, "userCode")));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("rowNumber", i + 1);
        }
        if (query.has("userCode")) {
            rows.removeIf(row -> integer(row, "userCode") != query.get("userCode").getAsInt());
        }
        return page(body, rows, false);
    }

    private static JsonObject courseRow(Store store, JsonObject course, String... fields) {
        JsonObject row = new JsonObject();
        for (String field : fields) {
            row.add(field, course.get(field));
        }
        JsonObject teacher = store.find("teachers", "id", integer(course, "teacherId"));
        row.addProperty("teacherName", teacher == null ? "" : teacher.get("name").getAsString());
        return row;
    }

    /** Courses by their views, most first (equal views by id), each with its rank. */
    private Object courseRanking(Request request) throws StandInServer.ApiException {
        request.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : store.table("courses")) {
            JsonObject row = courseRow(store, element.getAsJsonObject(), "id", "title", "coverUrl", "watchNumber", "tasgNumber");
            row.addProperty("commentNumber", integer(element.getAsJsonObject(), "commentNumber"));
            rows.add(row);
        }
        rows.sort(Comparator.<JsonObject>comparingInt(row -> -integer(row, "watchNumber")).thenComparingInt(row -> integer(row, "id")));
        return page(request.json(), rows, true);
    }

    /** The courses the user collects whose title holds queryModel.title, newest course first. */
    private Object courseCollects(Request request) throws StandInServer.ApiException {
        int userId = integer(request.user(), "id");
        JsonObject body = request.json();
        String title = text(query(body), "title");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : store.findAll("courseCollects", "userId", userId)) {
            JsonObject course = store.find("courses", "id", integer(record, "courseId"));
            if (integer(record, "collectStatus") == 1 && course != null && course.get("title").getAsString().contains(title)) {
                rows.add(courseRow(store, course, "id", "title", "coverUrl", "creationTime", "watchNumber", "collectNumber", "tasgNumber"));
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, "creationTime")).reversed());
        return page(body, rows, false);
    }

    /**
     * The courses the user has browsed, last browsed first, dated (creationTime) by that last
     * browse: queryModel.learnStatus 0 all of them, 1 those with a chapter not yet watched
     * through, 2 those with every chapter watched through. CourseApi's getCourseLearnRecordQuery
     * answers with this when the query has a learnStatus.
     */
    static Object courseRecords(Store store, Request request, int userId) {
        JsonObject body = request.json();
        int status = integer(query(body), "learnStatus");
        Map<Integer, String> browsed = new LinkedHashMap<>();
        for (JsonObject record : store.findAll("courseBrowses", "userId", userId)) {
            String date = text(record, "browseDate");
            browsed.merge(integer(record, "courseId"), date, (a, b) -> a.compareTo(b) >= 0 ? a : b);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Integer, String> entry : browsed.entrySet()) {
            JsonObject course = store.find("courses", "id", entry.getKey());
            if (course == null) {
                continue;
            }
            boolean complete = true;
            for (JsonObject chapter : store.findAll("courseChapters", "courseId", entry.getKey())) {
                JsonObject record = null;
                for (JsonObject mine : store.findAll("courseBrowses", "chapterId", integer(chapter, "id"))) {
                    record = integer(mine, "userId") == userId ? mine : record;
                }
                complete &= record != null && complete(store, record);
            }
            if (status == 0 || status == (complete ? 2 : 1)) {
                JsonObject row = courseRow(store, course, "id", "title", "coverUrl", "watchNumber", "collectNumber", "tasgNumber");
                row.addProperty("creationTime", entry.getValue());
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, "creationTime")).reversed());
        return page(body, rows, false);
    }

    /**
     * The resources of the user's records whose name holds queryModel.name: queryType 1 those
     * opened, 0 those collected; last opened first.
     */
    private Object resourceRecords(Request request) throws StandInServer.ApiException {
        int userId = integer(request.user(), "id");
        JsonObject body = request.json();
        JsonObject query = query(body);
        int type = integer(query, "queryType");
        String name = text(query, "name");
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject record : store.findAll("resourceBrowses", "userId", userId)) {
            if (type == 1 ? record.has("browseDate") : integer(record, "collectStatus") == 1) {
                records.add(record);
            }
        }
        records.sort(Comparator.comparing((JsonObject record) -> text(record, "browseDate")).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : records) {
            JsonObject resource = store.find("resources", "id", integer(record, "resourceId"));
            if (resource != null && resource.get("name").getAsString().contains(name)) {
                rows.add(resource);
            }
        }
        return page(body, rows, false);
    }
}
