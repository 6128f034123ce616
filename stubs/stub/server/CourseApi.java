// Part of the stand-in server (see StandInServer): courses, their chapters' videos, studying and
// the face capture's match on Baidu's cloud.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The course list (filters, order, paging), teachers, a course's detail with the user's progress,
 * like and collect toggles, browse records and watch time (the user's resume point and progress
 * per chapter), the courses the user has browsed by learn status, the course's exam with the
 * user's results, the chapters' video files (MP4 made to the chapter's length).
 */
class CourseApi {

    private static final DateTimeFormatter BROWSED = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

    private final StandInServer server;
    private final Store store;

    CourseApi(StandInServer server) {
        this.server = server;
        store = server.store();
        server.route("POST", "api/app/course/wXGetDataByPageQuery", this::courses);
        server.route("POST", "api/app/teacher/wXGetTeacherList", request -> {
            request.user();
            return store.table("teachers");
        });
        server.route("POST", "api/app/course/wXGetCourseDetailInfo/{id}", this::detail);
        server.route("GET", "api/app/course/collectStatus/{id}", this::collectStatus);
        server.route("POST", "api/app/course/aPP_ModifyCourseCollect/{id}", this::toggle);
        server.route("POST", "api/app/course/aPP_ModifyCourseBrowse", this::browse);
        server.route("POST", "api/app/course/aPP_ModifyWatchTime", this::watchTime);
        server.route("GET", "api/app/course/courseBrowseRecords", this::browseRecords);
        server.route("POST", "api/app/course/getCourseLearnRecordQuery", this::learnRecords);
        server.route("GET", "api/app/exam/courseExam/{id}", this::courseExam);
        server.route("GET", "files/chapters/{id}/video.mp4", this::video);
    }

    private JsonObject course(int id) throws StandInServer.ApiException {
        JsonObject course = store.find("courses", "id", id);
        if (course == null) {
            throw new StandInServer.ApiException(1, "课程不存在");
        }
        return course;
    }

    private static JsonObject teacher(Store store, JsonObject course) {
        return store.find("teachers", "id", course.get("teacherId").getAsInt());
    }

    private static String name(JsonObject teacher) {
        return teacher == null ? "" : teacher.get("name").getAsString();
    }

    /** The named fields of a course, and its teacher's name. */
    static JsonObject courseRow(Store store, JsonObject course, String... fields) {
        JsonObject row = new JsonObject();
        for (String field : fields) {
            row.add(field, course.get(field));
        }
        row.addProperty("teacherName", name(teacher(store, course)));
        return row;
    }

    private static Set<Integer> ids(JsonObject object, String field) {
        Set<Integer> ids = new HashSet<>();
        if (object.has(field) && object.get(field).isJsonArray()) {
            for (JsonElement id : object.getAsJsonArray(field)) {
                ids.add(id.getAsInt());
            }
        }
        return ids;
    }

    /**
     * One page of the courses matching the keyword (in the title or the teacher's name), the
     * teachers and the categories, ordered by order: 0 newest, 1 most viewed, 2 most collected.
     */
    private Object courses(Request request) throws StandInServer.ApiException {
        request.user();
        JsonObject body = request.json();
        JsonObject query = Store.query(body);
        String title = Store.text(query, "title");
        String teacherName = Store.text(query, "teacherName");
        Set<Integer> teacherIds = ids(query, "teacherIds");
        Set<Integer> categoryIds = ids(query, "categoryIds");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : store.table("courses")) {
            JsonObject course = element.getAsJsonObject();
            boolean keyword = title.isEmpty() && teacherName.isEmpty()
                    || !title.isEmpty() && course.get("title").getAsString().contains(title)
                    || !teacherName.isEmpty() && name(teacher(store, course)).contains(teacherName);
            if (keyword && (teacherIds.isEmpty() || teacherIds.contains(course.get("teacherId").getAsInt()))
                    && (categoryIds.isEmpty() || categoryIds.contains(course.get("categoryId").getAsInt()))) {
                found.add(course);
            }
        }
        int order = query.has("order") ? query.get("order").getAsInt() : 0;
        String key = order == 1 ? "watchNumber" : order == 2 ? "collectNumber" : "creationTime";
        Comparator<JsonObject> byKey = order == 0
                ? Comparator.comparing(course -> course.get(key).getAsString())
                : Comparator.comparingInt(course -> course.get(key).getAsInt());
        found.sort(byKey.reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject course : found) {
            rows.add(courseRow(store, course, "id", "title", "coverUrl", "watchNumber", "collectNumber", "tasgNumber"));
        }
        return Store.entities(rows, body, 20);
    }

    /** Seconds of the chapter the user's record of it (or null) holds as watched, at most its length. */
    private static int watched(JsonObject record, JsonObject chapter) {
        return record == null ? 0 : Math.min(record.get("watchTime").getAsInt(), chapter.get("mins").getAsInt());
    }

    /** The user's progress in a course: seconds watched of all its chapters, in percent. */
    static int progress(Store store, int userId, int courseId) {
        int seen = 0;
        int length = 0;
        for (JsonObject chapter : store.findAll("courseChapters", "courseId", courseId)) {
            seen += watched(store.find("courseBrowses", "userId", userId, "chapterId", chapter.get("id").getAsInt()), chapter);
            length += chapter.get("mins").getAsInt();
        }
        return percent(seen, length);
    }

    private static int percent(int part, int whole) {
        return whole <= 0 ? 0 : part * 100 / whole;
    }

    /** The courses the user has browsed, the last browsed first, each with the date of that last browse. */
    static Map<JsonObject, String> browsedCourses(Store store, int userId) {
        List<JsonObject> browses = store.findAll("courseBrowses", "userId", userId);
        browses.sort(Comparator.comparing((JsonObject browse) -> browse.get("browseDate").getAsString()).reversed());
        Map<JsonObject, String> courses = new LinkedHashMap<>();
        for (JsonObject browse : browses) {
            JsonObject course = store.find("courses", "id", browse.get("courseId").getAsInt());
            if (course != null) {
                courses.putIfAbsent(course, browse.get("browseDate").getAsString());
            }
        }
        return courses;
    }

    /** The course with the teacher and the user's progress over all its chapters, and its chapters. */
    private Object detail(Request request) throws StandInServer.ApiException {
        int userId = request.user().get("id").getAsInt();
        JsonObject course = course(request.pathInt("id"));
        JsonObject teacher = teacher(store, course);
        JsonArray chapters = new JsonArray();
        for (JsonObject chapter : store.findAll("courseChapters", "courseId", course.get("id").getAsInt())) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"id", "title", "imgUrl", "fileType", "mins", "isGetStudyPhotograph"}) {
                row.add(field, chapter.get(field));
            }
            row.addProperty("fileUrl", chapter.get("fileType").getAsInt() == 2
                    ? server.url() + "/files/chapters/" + chapter.get("id").getAsInt() + "/video.mp4" : "");
            chapters.add(row);
        }
        JsonObject info = new JsonObject();
        info.add("title", course.get("title"));
        info.add("introduction", course.get("introduction"));
        info.addProperty("progress", progress(store, userId, course.get("id").getAsInt()));
        info.addProperty("teacherName", name(teacher));
        info.add("teacherIntroduction", teacher == null ? null : teacher.get("introduction"));
        info.add("teacherImgUrl", teacher == null ? null : teacher.get("imgUrl"));
        JsonObject reply = new JsonObject();
        reply.add("course", info);
        reply.add("chapters", chapters);
        return reply;
    }

    /** The user's like and collect flags on a course (0 or 1), kept in courseCollects. */
    private JsonObject collectRecord(int userId, int courseId) {
        JsonObject record = new JsonObject();
        record.addProperty("userId", userId);
        record.addProperty("courseId", courseId);
        record.addProperty("tagsStatus", 0);
        record.addProperty("collectStatus", 0);
        return store.findOrInsert("courseCollects", record, "userId", "courseId");
    }

    private Object collectStatus(Request request) throws StandInServer.ApiException {
        int userId = request.user().get("id").getAsInt();
        JsonObject record = collectRecord(userId, course(request.pathInt("id")).get("id").getAsInt());
        JsonObject status = new JsonObject();
        status.add("tagsStatus", record.get("tagsStatus"));
        status.add("collectStatus", record.get("collectStatus"));
        JsonArray list = new JsonArray();
        list.add(status);
        return list;
    }

    /** type 0 toggles the user's like, 1 the collect; the course's count follows. Answers the new flag. */
    private Object toggle(Request request) throws StandInServer.ApiException {
        int userId = request.user().get("id").getAsInt();
        JsonObject course = course(request.pathInt("id"));
        int type = request.paramInt("type", -1);
        if (type != 0 && type != 1) {
            throw new StandInServer.ApiException(1, "操作类型错误");
        }
        String flag = type == 0 ? "tagsStatus" : "collectStatus";
        String count = type == 0 ? "tasgNumber" : "collectNumber";
        JsonObject record = collectRecord(userId, course.get("id").getAsInt());
        int now = 1 - record.get(flag).getAsInt();
        record.addProperty(flag, now);
        course.addProperty(count, course.get(count).getAsInt() + (now == 1 ? 1 : -1));
        return StandInServer.codeEntity(String.valueOf(now));
    }

    private JsonObject chapterOf(Request request) throws StandInServer.ApiException {
        JsonObject chapter = store.find("courseChapters", "id", request.paramInt("chapterId", 0));
        if (chapter == null || chapter.get("courseId").getAsInt() != request.paramInt("courseId", 0)) {
            throw new StandInServer.ApiException(1, "章节不存在");
        }
        return chapter;
    }

    /** The user's record of the chapter, made if missing, dated now. */
    private JsonObject touch(int userId, JsonObject chapter) {
        JsonObject record = new JsonObject();
        record.addProperty("userId", userId);
        record.add("courseId", chapter.get("courseId"));
        record.add("chapterId", chapter.get("id"));
        record.addProperty("watchTime", 0);
        record = store.findOrInsert("courseBrowses", record, "userId", "chapterId");
        record.addProperty("browseDate", LocalDateTime.now().format(BROWSED));
        return record;
    }

    /** Opening a chapter: the user's browse record of it is dated now and the course gains a view. */
    private Object browse(Request request) throws StandInServer.ApiException {
        int userId = request.user().get("id").getAsInt();
        JsonObject chapter = chapterOf(request);
        touch(userId, chapter);
        JsonObject course = course(chapter.get("courseId").getAsInt());
        course.addProperty("watchNumber", course.get("watchNumber").getAsInt() + 1);
        return StandInServer.codeEntity("");
    }

    /** Adds the seconds watched to the user's watch time of the chapter, up to the chapter's length. */
    private Object watchTime(Request request) throws StandInServer.ApiException {
        int userId = request.user().get("id").getAsInt();
        JsonObject chapter = chapterOf(request);
        int time = request.paramInt("time", 0);
        if (time <= 0) {
            throw new StandInServer.ApiException(1, "观看时长错误");
        }
        JsonObject record = touch(userId, chapter);
        record.addProperty("watchTime", Math.min(chapter.get("mins").getAsInt(), record.get("watchTime").getAsInt() + time));
        return StandInServer.codeEntity(record.get("watchTime").getAsString());
    }

    /** The user's records of the course's chapters (chapterId 0: all of them). */
    private Object browseRecords(Request request) throws StandInServer.ApiException {
        int userId = request.user().get("id").getAsInt();
        int courseId = request.paramInt("courseId", 0);
        int chapterId = request.paramInt("chapterId", 0);
        JsonArray list = new JsonArray();
        for (JsonObject record : store.findAll("courseBrowses", "userId", userId, "courseId", courseId)) {
            if (chapterId == 0 || record.get("chapterId").getAsInt() == chapterId) {
                JsonObject row = new JsonObject();
                row.add("courseChapterId", record.get("chapterId"));
                row.add("browseDate", record.get("browseDate"));
                row.add("watchTime", record.get("watchTime"));
                list.add(row);
            }
        }
        return list;
    }

    /**
     * One page of the user's chapter records (of the course queryModel.classId names, if any) with
     * progress; with a queryModel.learnStatus, one page of the courses the user has browsed (see
     * browsed).
     */
    private Object learnRecords(Request request) throws StandInServer.ApiException {
        int userId = request.user().get("id").getAsInt();
        JsonObject body = request.json();
        JsonObject query = Store.query(body);
        if (query.has("learnStatus")) {
            return browsed(userId, query.get("learnStatus").getAsInt(), body);
        }
        int courseId = query.has("classId") ? query.get("classId").getAsInt() : 0;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : courseId == 0 ? store.findAll("courseBrowses", "userId", userId)
                : store.findAll("courseBrowses", "userId", userId, "courseId", courseId)) {
            JsonObject chapter = store.find("courseChapters", "id", record.get("chapterId").getAsInt());
            int seen = watched(record, chapter);
            JsonObject row = new JsonObject();
            row.add("chapterId", record.get("chapterId"));
            row.addProperty("chapterWatchTime", seen);
            row.addProperty("progress", percent(seen, chapter.get("mins").getAsInt()));
            rows.add(row);
        }
        return Store.entities(rows, body, 20);
    }

    /**
     * One page of the courses the user has browsed, last browsed first, dated (creationTime) by that
     * last browse: learnStatus 0 all of them, 1 those not yet watched through, 2 those watched
     * through.
     */
    private Object browsed(int userId, int learnStatus, JsonObject body) {
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<JsonObject, String> browsed : browsedCourses(store, userId).entrySet()) {
            boolean complete = progress(store, userId, browsed.getKey().get("id").getAsInt()) == 100;
            if (learnStatus == 0 || learnStatus == (complete ? 2 : 1)) {
                JsonObject row = courseRow(store, browsed.getKey(), "id", "title", "coverUrl", "watchNumber", "collectNumber", "tasgNumber");
                row.addProperty("creationTime", browsed.getValue());
                rows.add(row);
            }
        }
        return Store.entities(rows, body, 20);
    }

    /**
     * The course's exam (its paper in exams) with the user's results on it, oldest first, each
     * scored as ExamApi scores it; the state the exam tab shows comes from the latest result.
     */
    private Object courseExam(Request request) throws StandInServer.ApiException {
        int userId = request.user().get("id").getAsInt();
        JsonObject course = course(request.pathInt("id"));
        JsonObject exam = course.has("examId") ? store.find("exams", "id", course.get("examId").getAsInt()) : null;
        if (exam == null) {
            throw new StandInServer.ApiException(1, "本课程暂无考试");
        }
        JsonArray results = new JsonArray();
        JsonObject last = null;
        for (JsonObject result : ExamApi.resultsOf(store, userId, exam.get("id").getAsInt())) {
            last = ExamApi.summary(result, exam, "id", "name", "startDate", "answerDate", "score", "passScore", "totalScore", "isPass");
            results.add(last);
        }
        JsonObject category = store.find("courseCategories", "id", course.get("categoryId").getAsInt());
        JsonObject reply = new JsonObject();
        reply.add("examId", exam.get("id"));
        reply.add("examName", exam.get("name"));
        reply.addProperty("examCate", category == null ? "" : category.get("name").getAsString());
        reply.addProperty("examTotalScore", ExamApi.totalScore(exam));
        reply.add("examPassScore", exam.get("passScore"));
        reply.addProperty("examResultId", last == null ? 0 : last.get("id").getAsInt());
        reply.addProperty("examResultIsPass", last != null && last.get("isPass").getAsBoolean());
        reply.add("examIsMore", exam.get("isMore"));
        reply.add("examResults", results);
        return reply;
    }

    /** The chapter's video: an MP4 as long as the chapter, one small frame a second. */
    private Object video(Request request) throws StandInServer.ApiException {
        JsonObject chapter = store.find("courseChapters", "id", request.pathInt("id"));
        if (chapter == null || chapter.get("fileType").getAsInt() != 2) {
            throw new StandInServer.ApiException(1, "视频不存在");
        }
        return new StandInServer.Raw("video/mp4", mp4(chapter.get("mins").getAsInt()));
    }

    private static byte[] box(String type, byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int size = 8;
        for (byte[] part : parts) {
            size += part.length;
        }
        out.writeBytes(ByteBuffer.allocate(4).putInt(size).array());
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        for (byte[] part : parts) {
            out.writeBytes(part);
        }
        return out.toByteArray();
    }

    private static byte[] ints(int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(values.length * 4);
        for (int value : values) {
            buffer.putInt(value);
        }
        return buffer.array();
    }

    /**
     * A 16x16 MPEG-4 video track of the given seconds at one frame a second (timescale 1000): the
     * boxes a player reads to find the track, its length and each frame in the data.
     */
    static byte[] mp4(int seconds) {
        byte[] frame = {0, 0, 1, (byte) 0xb6, 0x10};
        byte[] matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
        byte[] ftyp = box("ftyp", "isom".getBytes(StandardCharsets.US_ASCII), ints(512), "isomiso2mp41".getBytes(StandardCharsets.US_ASCII));
        byte[] mvhd = box("mvhd", ints(0, 0, 0, 1000, seconds * 1000, 0x10000), new byte[]{1, 0}, new byte[10], matrix, new byte[24], ints(2));
        byte[] tkhd = box("tkhd", ints(3, 0, 0, 1, 0, seconds * 1000, 0, 0, 0, 0), matrix, ints(16 << 16, 16 << 16));
        byte[] mdhd = box("mdhd", ints(0, 0, 0, 1000, seconds * 1000), new byte[]{0x55, (byte) 0xc4, 0, 0});
        byte[] hdlr = box("hdlr", ints(0, 0), "vide".getBytes(StandardCharsets.US_ASCII), new byte[12], "video\0".getBytes(StandardCharsets.US_ASCII));
        byte[] dinf = box("dinf", box("dref", ints(0, 1), box("url ", ints(1))));
        byte[] config = {0, 0, 1, (byte) 0xb0, 1};
        byte[] decoder = ByteBuffer.allocate(17 + config.length).put(new byte[]{4, (byte) (15 + config.length), 0x20, 0x11, 0, 0, 0})
                .putInt(0).putInt(0).put(new byte[]{5, (byte) config.length}).put(config).array();
        byte[] descriptor = ByteBuffer.allocate(8 + decoder.length).put(new byte[]{3, (byte) (6 + decoder.length), 0, 1, 0})
                .put(decoder).put(new byte[]{6, 1, 2}).array();
        byte[] entry = ByteBuffer.allocate(78).put(new byte[6]).putShort((short) 1).put(new byte[16]).putShort((short) 16).putShort((short) 16)
                .putInt(0x480000).putInt(0x480000).putInt(0).putShort((short) 1).put(new byte[32]).putShort((short) 0x18).putShort((short) -1).array();
        byte[] stsd = box("stsd", ints(0, 1), box("mp4v", entry, box("esds", ints(0), descriptor)));
        byte[] stts = box("stts", ints(0, 1, seconds, 1000));
        byte[] stsc = box("stsc", ints(0, 1, 1, seconds, 1));
        byte[] stsz = box("stsz", ints(0, frame.length, seconds));
        byte[] vmhd = box("vmhd", ints(1, 0, 0));
        int moovSize = box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, box("minf", vmhd, dinf,
                box("stbl", stsd, stts, stsc, stsz, box("stco", ints(0, 1, 0))))))).length;
        byte[] stco = box("stco", ints(0, 1, ftyp.length + moovSize + 8));
        byte[] moov = box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, box("minf", vmhd, dinf,
                box("stbl", stsd, stts, stsc, stsz, stco)))));
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (int i = 0; i < seconds; i++) {
            data.writeBytes(frame);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(ftyp);
        out.writeBytes(moov);
        out.writeBytes(box("mdat", data.toByteArray()));
        return out.toByteArray();
    }
}
