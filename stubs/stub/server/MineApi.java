// Part of the stand-in server (see StandInServer): the "mine" page's figures and lists, read from
// what the other endpoints record: course browses and watch time (courseBrowses), course likes and
// collects (courseCollects), resource browses and collects (resourceBrowses).
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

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

    /** Sorts the rows by the field, most first (equal ones by the id field), and numbers them from 1 (rowNumber). */
    private static List<JsonObject> ranked(List<JsonObject> rows, String field, String id) {
        rows.sort(Comparator.<JsonObject>comparingInt(row -> -integer(row, field)).thenComparingInt(row -> integer(row, id)));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("rowNumber", i + 1);
        }
        return rows;
    }

    /** Seconds of the user's watch time, over all chapters. */
    private int watchTime(int userId) {
        int sum = 0;
        for (JsonObject record : store.findAll("courseBrowses", "userId", userId)) {
            sum += integer(record, "watchTime");
        }
        return sum;
    }

    /** The chapters the user has watched through, and the seconds watched in all. */
    private Object totals(Request request) throws StandInServer.ApiException {
        int userId = integer(request.user(), "id");
        int complete = 0;
        for (JsonObject record : store.findAll("courseBrowses", "userId", userId)) {
            JsonObject chapter = store.find("courseChapters", "id", integer(record, "chapterId"));
            complete += chapter != null && integer(record, "watchTime") >= integer(chapter, "mins") ? 1 : 0;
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
        JsonObject query = Store.query(body);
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
        ranked(rows, "sumWatchTime", "userCode");
        if (query.has("userCode")) {
            rows.removeIf(row -> integer(row, "userCode") != query.get("userCode").getAsInt());
        }
        return Store.entities(rows, body, 20);
    }

    /** Courses by their views, most first (equal views by id), each with its rank. */
    private Object courseRanking(Request request) throws StandInServer.ApiException {
        request.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : store.table("courses")) {
            JsonObject row = CourseApi.courseRow(store, element.getAsJsonObject(), "id", "title", "coverUrl", "watchNumber", "tasgNumber");
            row.addProperty("commentNumber", integer(element.getAsJsonObject(), "commentNumber"));
            rows.add(row);
        }
        return Store.entities(ranked(rows, "watchNumber", "id"), request.json(), 20);
    }

    /** The courses the user collects whose title holds queryModel.title, newest course first. */
    private Object courseCollects(Request request) throws StandInServer.ApiException {
        int userId = integer(request.user(), "id");
        JsonObject body = request.json();
        String title = Store.text(Store.query(body), "title");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : store.findAll("courseCollects", "userId", userId)) {
            JsonObject course = store.find("courses", "id", integer(record, "courseId"));
            if (integer(record, "collectStatus") == 1 && course != null && course.get("title").getAsString().contains(title)) {
                rows.add(CourseApi.courseRow(store, course, "id", "title", "coverUrl", "creationTime", "watchNumber", "collectNumber", "tasgNumber"));
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> Store.text(row, "creationTime")).reversed());
        return Store.entities(rows, body, 20);
    }

    /**
     * The resources of the user's records whose name holds queryModel.name: queryType 1 those
     * opened, 0 those collected; last opened first.
     */
    private Object resourceRecords(Request request) throws StandInServer.ApiException {
        int userId = integer(request.user(), "id");
        JsonObject body = request.json();
        JsonObject query = Store.query(body);
        int type = integer(query, "queryType");
        String name = Store.text(query, "name");
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject record : store.findAll("resourceBrowses", "userId", userId)) {
            if (type == 1 ? record.has("browseDate") : integer(record, "collectStatus") == 1) {
                records.add(record);
            }
        }
        records.sort(Comparator.comparing((JsonObject record) -> Store.text(record, "browseDate")).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : records) {
            JsonObject resource = store.find("resources", "id", integer(record, "resourceId"));
            if (resource != null && resource.get("name").getAsString().contains(name)) {
                rows.add(resource);
            }
        }
        return Store.entities(rows, body, 20);
    }
}
