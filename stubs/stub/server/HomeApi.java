// Part of the stand-in server (see StandInServer): the home page and what it opens (banners,
// notices, home sections with course progress, news, questionnaires, hazard search).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Endpoints of the home tab and its screens. */
class HomeApi {

    private final StandInServer server;
    private final Store store;

    HomeApi(StandInServer server) {
        this.server = server;
        store = server.store();
        server.route("GET", "api/app/slideshow/slideshowList", this::slideshowList);
        server.route("GET", "api/app/notice/noticeTitles", this::noticeTitles);
        server.route("POST", "api/app/notice/list", this::noticeList);
        server.route("POST", "api/app/homePage/getDataListForWxApi", this::sections);
        server.route("GET", "api/app/course/courseProgress", this::courseProgress);
        server.route("GET", "api/app/course/courseGoodClass", this::goodCourses);
        server.route("GET", "api/app/news/dataByPageQuery/{categoryId}", this::news);
        server.route("POST", "api/app/question/getQuerstionListByUser", this::questionnaires);
        server.route("POST", "api/app/question/getQuerstionDetailListById/{id}", this::questionnaire);
        server.route("POST", "api/app/question/saveQuestionResult", this::saveAnswers);
        server.route("POST", "api/app/hiddenTrouble/wx_GetTroubleList", this::troubles);
        server.route("GET", "api/app/hiddenTrouble/troubleDetail/{id}", this::trouble);
    }

    /** The first topNum banners in their order. */
    private Object slideshowList(Request request) throws StandInServer.ApiException {
        request.user();
        List<JsonObject> all = sorted("slideshows", "id", false);
        return all.subList(0, Math.min(all.size(), request.paramInt("topNum", all.size())));
    }

    /** The titles and details of the newest topNum published notices. */
    private Object noticeTitles(Request request) throws StandInServer.ApiException {
        request.user();
        List<JsonObject> all = published();
        return all.subList(0, Math.min(all.size(), request.paramInt("topNum", all.size())));
    }

    /** One page of notices with the status asked for, by release date in the order asked for. */
    private Object noticeList(Request request) throws StandInServer.ApiException {
        request.user();
        JsonObject body = request.json();
        JsonObject query = Store.query(body);
        JsonObject sort = query.has("sortField") ? query.getAsJsonObject("sortField") : new JsonObject();
        List<JsonObject> notices = sorted("notices", "releaseDate",
                sort.has("ReleaseDate") && "desc".equals(sort.get("ReleaseDate").getAsString()));
        if (query.has("status")) {
            notices.removeIf(n -> n.get("status").getAsInt() != query.get("status").getAsInt());
        }
        return Store.entities(notices, body, 20);
    }

    /**
     * The home sections in their order; a section of a course category lists its sub-categories,
     * each with its courses and this user's progress in them.
     */
    private Object sections(Request request) throws StandInServer.ApiException {
        int userId = request.user().get("id").getAsInt();
        List<JsonObject> sections = new ArrayList<>();
        for (JsonElement element : store.table("homeSections")) {
            JsonObject section = element.getAsJsonObject().deepCopy();
            if (section.has("categoryId")) {
                JsonArray categories = new JsonArray();
                for (JsonObject category : store.findAll("courseCategories", "parentId", section.get("categoryId").getAsInt())) {
                    JsonArray courses = new JsonArray();
                    for (JsonObject course : store.findAll("courses", "categoryId", category.get("id").getAsInt())) {
                        courses.add(card(course, "imgUrl", userId));
                    }
                    JsonObject row = new JsonObject();
                    row.add("id", category.get("id"));
                    row.add("name", category.get("name"));
                    row.add("cources", courses);
                    categories.add(row);
                }
                section.add("categories", categories);
            }
            sections.add(section);
        }
        return sections;
    }

    /** One page of the courses this user has studied, the last studied first, with the progress. */
    private Object courseProgress(Request request) throws StandInServer.ApiException {
        int userId = request.user().get("id").getAsInt();
        List<JsonObject> studied = new ArrayList<>();
        for (JsonObject course : CourseApi.browsedCourses(store, userId).keySet()) {
            studied.add(card(course, "coverUrl", userId));
        }
        JsonObject body = new JsonObject();
        body.addProperty("pageIndex", request.paramInt("PageIndex", 1));
        body.addProperty("pageSize", request.paramInt("PageSize", 20));
        return Store.entities(studied, body, 20);
    }

    /** The four most watched courses. */
    private Object goodCourses(Request request) throws StandInServer.ApiException {
        request.user();
        List<JsonObject> courses = new ArrayList<>();
        for (JsonElement element : store.table("courses")) {
            courses.add(element.getAsJsonObject());
        }
        courses.sort(Comparator.comparingInt((JsonObject c) -> c.get("watchNumber").getAsInt()).reversed());
        List<JsonObject> good = new ArrayList<>();
        for (JsonObject course : courses.subList(0, Math.min(4, courses.size()))) {
            good.add(card(course, "coverUrl", 0));
        }
        return good;
    }

    /**
     * A course's id, title and cover (under the name given), with the user's progress: seconds
     * watched of all its chapters, in percent; userId 0 for none.
     */
    private JsonObject card(JsonObject course, String cover, int userId) {
        JsonObject row = new JsonObject();
        row.add("id", course.get("id"));
        row.add("title", course.get("title"));
        row.add(cover, course.get("coverUrl"));
        if (userId != 0) {
            row.addProperty("progress", CourseApi.progress(store, userId, course.get("id").getAsInt()));
        }
        return row;
    }

    /** The news categories and the category's news, newest first; only the first three with isTop3. */
    private Object news(Request request) throws StandInServer.ApiException {
        request.user();
        int categoryId = request.pathInt("categoryId");
        List<JsonObject> news = new ArrayList<>(store.findAll("news", "categoryId", categoryId));
        news.sort(Comparator.comparing((JsonObject n) -> n.get("creationTime").getAsString()).reversed());
        if ("true".equals(request.param("isTop3"))) {
            news = news.subList(0, Math.min(3, news.size()));
        }
        JsonArray items = new JsonArray();
        for (JsonObject item : news) {
            // 视频存在本服务器上（seed 里写路径），回复给出完整地址
            JsonObject copy = item.deepCopy();
            String fileUrl = copy.get("fileUrl").getAsString();
            copy.addProperty("fileUrl", fileUrl.startsWith("/") ? server.url() + fileUrl : fileUrl);
            items.add(copy);
        }
        JsonObject reply = new JsonObject();
        reply.add("categorys", store.table("newsCategories"));
        reply.add("news", items);
        return reply;
    }

    /** One page of the questionnaires this user has answered (isParticipation 1) or not (0). */
    private Object questionnaires(Request request) throws StandInServer.ApiException {
        JsonObject user = request.user();
        JsonObject body = request.json();
        JsonObject query = Store.query(body);
        boolean answered = query.has("isParticipation") && query.get("isParticipation").getAsInt() == 1;
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : store.table("questionnaires")) {
            JsonObject questionnaire = element.getAsJsonObject();
            if (answeredBy(user, questionnaire.get("id").getAsInt()) == answered) {
                list.add(questionnaire);
            }
        }
        return Store.page(list, body, 20);
    }

    /** The questions of a questionnaire in their order, with their options. */
    private Object questionnaire(Request request) throws StandInServer.ApiException {
        request.user();
        int id = request.pathInt("id");
        if (store.find("questionnaires", "id", id) == null) {
            throw new StandInServer.ApiException(1, "问卷不存在");
        }
        List<JsonObject> topics = new ArrayList<>(store.findAll("questionTopics", "questionId", id));
        topics.sort(Comparator.comparingInt(t -> t.get("number").getAsInt()));
        return topics;
    }

    /**
     * Stores this user's answers once per questionnaire; every required question needs an answer
     * (a chosen option, or text for a fill-in).
     */
    private Object saveAnswers(Request request) throws StandInServer.ApiException {
        JsonObject user = request.user();
        JsonObject body = request.json();
        int id = body.has("questionId") ? body.get("questionId").getAsInt() : 0;
        if (store.find("questionnaires", "id", id) == null) {
            throw new StandInServer.ApiException(1, "问卷不存在");
        }
        if (answeredBy(user, id)) {
            throw new StandInServer.ApiException(1, "您已参与过该问卷");
        }
        JsonArray results = body.has("questionResultLists") ? body.getAsJsonArray("questionResultLists") : new JsonArray();
        for (JsonObject topic : store.findAll("questionTopics", "questionId", id)) {
            if (topic.get("isMust").getAsBoolean() && !answers(results, topic.get("id").getAsInt())) {
                throw new StandInServer.ApiException(1, "请回答第" + topic.get("number").getAsInt() + "题");
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("questionId", id);
        record.addProperty("userId", user.get("id").getAsInt());
        record.add("questionResultLists", results);
        store.insert("questionResults", record);
        return true;
    }

    /** One page of hazards whose description holds the keyword (any case). */
    private Object troubles(Request request) throws StandInServer.ApiException {
        request.user();
        JsonObject body = request.json();
        JsonObject query = Store.query(body);
        String key = query.has("keyWords") && !query.get("keyWords").isJsonNull()
                ? query.get("keyWords").getAsString().toLowerCase() : "";
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : store.table("troubles")) {
            JsonObject trouble = element.getAsJsonObject();
            if (trouble.get("troubleDescribe").getAsString().toLowerCase().contains(key)) {
                found.add(trouble);
            }
        }
        return Store.entities(found, body, 20);
    }

    private Object trouble(Request request) throws StandInServer.ApiException {
        request.user();
        JsonObject trouble = store.find("troubles", "id", request.pathInt("id"));
        if (trouble == null) {
            throw new StandInServer.ApiException(1, "隐患不存在");
        }
        return trouble;
    }

    private List<JsonObject> published() {
        List<JsonObject> notices = sorted("notices", "releaseDate", true);
        notices.removeIf(n -> n.get("status").getAsInt() != 1);
        return notices;
    }

    private List<JsonObject> sorted(String table, String field, boolean descending) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : store.table(table)) {
            list.add(element.getAsJsonObject());
        }
        Comparator<JsonObject> order = Comparator.comparing(o -> o.get(field).getAsString(),
                Comparator.comparing((String v) -> v.length()).thenComparing(v -> v));
        list.sort(descending ? order.reversed() : order);
        return list;
    }

    private boolean answeredBy(JsonObject user, int questionnaireId) {
        return store.find("questionResults", "userId", user.get("id").getAsInt(), "questionId", questionnaireId) != null;
    }

    private static boolean answers(JsonArray results, int topicId) {
        for (JsonElement element : results) {
            JsonObject result = element.getAsJsonObject();
            if (result.get("questionTopicId").getAsInt() != topicId || !result.has("questionResultOptionLists")) {
                continue;
            }
            for (JsonElement option : result.getAsJsonArray("questionResultOptionLists")) {
                JsonElement text = option.getAsJsonObject().get("result");
                if (text != null && !text.isJsonNull() && !text.getAsString().trim().isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }
}
