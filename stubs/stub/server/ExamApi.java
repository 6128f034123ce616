// Part of the stand-in server (see StandInServer): exams, answer sheets and their scoring.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Endpoints of the exam screens. A paper ("exams") holds its questions with their right answers
 * (options flagged isTrue, a keyword for a text question); a result ("examResults") holds only what
 * the user answered, and is scored against its paper whenever it is read.
 */
class ExamApi {

    private static final DateTimeFormatter SUBMITTED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter STORED = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final Store store;

    ExamApi(StandInServer server) {
        store = server.store();
        server.route("GET", "api/app/exam/myExamList", this::myExamList);
        server.route("GET", "api/app/exam/{id}/examById", this::examById);
        server.route("POST", "api/app/examResult/examResult", this::submit);
        server.route("GET", "api/app/examResult/myExamResult", this::myExamResult);
        server.route("GET", "api/app/examResult/myExamResultDetail/{id}", this::myExamResultDetail);
    }

    /** The exams of the user's company; status 1 while open and not used up (single-try exams taken once). */
    private Object myExamList(Request request) throws StandInServer.ApiException {
        JsonObject user = request.user();
        JsonArray list = new JsonArray();
        for (JsonObject exam : store.findAll("exams", "companyId", user.get("companyId").getAsString())) {
            JsonObject item = new JsonObject();
            for (String field : new String[]{"id", "name", "startDate", "endDate", "answerDate", "isMore"}) {
                item.add(field, exam.get(field));
            }
            item.addProperty("status", canTake(exam, user) ? 1 : 0);
            list.add(item);
        }
        return list;
    }

    private boolean canTake(JsonObject exam, JsonObject user) {
        LocalDateTime now = LocalDateTime.now();
        boolean open = !now.isBefore(LocalDateTime.parse(exam.get("startDate").getAsString()))
                && !now.isAfter(LocalDateTime.parse(exam.get("endDate").getAsString()));
        return open && (exam.get("isMore").getAsBoolean() || resultsOf(store, user.get("id").getAsInt(), exam.get("id").getAsInt()).isEmpty());
    }

    /** The user's results of the exam, oldest first. */
    static List<JsonObject> resultsOf(Store store, int userId, int examId) {
        return store.findAll("examResults", "userId", userId, "examId", examId);
    }

    /** The paper to answer: its questions and options without the right answers. */
    private Object examById(Request request) throws StandInServer.ApiException {
        request.user();
        JsonObject exam = exam(request.pathInt("id"));
        JsonObject paper = new JsonObject();
        paper.add("id", exam.get("id"));
        paper.add("answerDate", exam.get("answerDate"));
        JsonArray questions = new JsonArray();
        for (JsonElement element : exam.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject();
            JsonObject shown = new JsonObject();
            for (String field : new String[]{"id", "type", "questionsList", "score"}) {
                shown.add(field, question.get(field));
            }
            JsonArray options = new JsonArray();
            if (question.get("type").getAsInt() != 2) {
                for (JsonElement option : question.getAsJsonArray("examQuestionsOptions")) {
                    JsonObject choice = new JsonObject();
                    choice.add("number", option.getAsJsonObject().get("number"));
                    choice.add("optionsList", option.getAsJsonObject().get("optionsList"));
                    options.add(choice);
                }
            }
            shown.add("examQuestionsOptions", options);
            questions.add(shown);
        }
        paper.add("examQuestions", questions);
        return paper;
    }

    private JsonObject exam(int id) throws StandInServer.ApiException {
        JsonObject exam = store.find("exams", "id", id);
        if (exam == null) {
            throw new StandInServer.ApiException(1, "考试不存在");
        }
        return exam;
    }

    /** Records the answer sheet (fields as the app writes them, capitalised) and answers its score. */
    private Object submit(Request request) throws StandInServer.ApiException {
        JsonObject user = request.user();
        JsonObject body = request.json();
        JsonObject exam = exam(body.get("ExamId").getAsInt());
        LocalDateTime start = LocalDateTime.parse(body.get("StartDate").getAsString(), SUBMITTED);
        LocalDateTime end = LocalDateTime.parse(body.get("EndDate").getAsString(), SUBMITTED);
        JsonArray answers = new JsonArray();
        for (JsonElement element : body.getAsJsonArray("ExamResultList")) {
            JsonObject entry = element.getAsJsonObject();
            JsonArray chosen = new JsonArray();
            for (JsonElement option : entry.getAsJsonArray("ExamResultOptionsList")) {
                chosen.add(option.getAsJsonObject().get("options_results"));
            }
            JsonObject answer = new JsonObject();
            answer.add("examQuestionsId", entry.get("ExamQuestionsId"));
            answer.add("options", chosen);
            answers.add(answer);
        }
        JsonObject result = new JsonObject();
        result.add("examId", exam.get("id"));
        result.add("userId", user.get("id"));
        result.addProperty("startDate", start.format(STORED));
        // 答题用时，整分钟（不足一分钟记一分钟）
        result.addProperty("answerDate", String.valueOf(Math.max(0, (Duration.between(start, end).getSeconds() + 59) / 60)));
        result.add("answers", answers);
        store.insert("examResults", result);
        return summary(result, exam, "id", "score", "isPass", "answerDate");
    }

    /** The user's results, newest first. */
    private Object myExamResult(Request request) throws StandInServer.ApiException {
        JsonObject user = request.user();
        JsonArray list = new JsonArray();
        for (JsonObject result : store.findAll("examResults", "userId", user.get("id").getAsString())) {
            JsonObject exam = exam(result.get("examId").getAsInt());
            list.add(summary(result, exam, "id", "name", "startDate", "answerDate", "score", "passScore", "totalScore", "isPass"));
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            newestFirst.add(list.get(i));
        }
        return newestFirst;
    }

    /** One of the user's results, question by question: the answer given, whether right, and the paper's answers. */
    private Object myExamResultDetail(Request request) throws StandInServer.ApiException {
        JsonObject user = request.user();
        JsonObject result = store.find("examResults", "id", request.pathInt("id"));
        if (result == null || result.get("userId").getAsInt() != user.get("id").getAsInt()) {
            throw new StandInServer.ApiException(1, "成绩不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : exam(result.get("examId").getAsInt()).getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject();
            JsonArray chosen = chosen(result, question);
            boolean right = isTrue(question, chosen);
            JsonObject shown = new JsonObject();
            for (String field : new String[]{"type", "questionsList", "analysis", "questionBankListAnalysisImgs", "examQuestionsOptions"}) {
                shown.add(field, question.get(field));
            }
            JsonArray options = new JsonArray();
            for (JsonElement value : chosen) {
                JsonObject option = new JsonObject();
                option.add("examResultListId", question.get("id"));
                option.add("options_results", value);
                options.add(option);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("questionScore", right ? question.get("score").getAsInt() : 0);
            entry.addProperty("isTrue", right);
            entry.add("examQuestions", shown);
            entry.add("examResultOptionsList", options);
            list.add(entry);
        }
        JsonObject detail = new JsonObject();
        detail.add("examResultList", list);
        return detail;
    }

    /** The named fields of a result scored against its paper. */
    static JsonObject summary(JsonObject result, JsonObject exam, String... fields) {
        int score = 0;
        for (JsonElement element : exam.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject();
            if (isTrue(question, chosen(result, question))) {
                score += question.get("score").getAsInt();
            }
        }
        JsonObject all = new JsonObject();
        all.add("id", result.get("id"));
        all.add("name", exam.get("name"));
        all.add("startDate", result.get("startDate"));
        all.add("answerDate", result.get("answerDate"));
        all.addProperty("score", score);
        all.add("passScore", exam.get("passScore"));
        all.addProperty("totalScore", totalScore(exam));
        all.addProperty("isPass", score >= exam.get("passScore").getAsInt());
        JsonObject picked = new JsonObject();
        for (String field : fields) {
            picked.add(field, all.get(field));
        }
        return picked;
    }

    /** The paper's full marks: the scores of all its questions. */
    static int totalScore(JsonObject exam) {
        int total = 0;
        for (JsonElement question : exam.getAsJsonArray("questions")) {
            total += question.getAsJsonObject().get("score").getAsInt();
        }
        return total;
    }

    private static JsonArray chosen(JsonObject result, JsonObject question) {
        for (JsonElement element : result.getAsJsonArray("answers")) {
            JsonObject answer = element.getAsJsonObject();
            if (answer.get("examQuestionsId").getAsInt() == question.get("id").getAsInt()) {
                return answer.getAsJsonArray("options");
            }
        }
        return new JsonArray();
    }

    /**
     * A choice question is right when the options chosen are exactly its right ones; a text
     * question when the answer contains its keyword.
     */
    private static boolean isTrue(JsonObject question, JsonArray chosen) {
        JsonArray options = question.getAsJsonArray("examQuestionsOptions");
        if (question.get("type").getAsInt() == 2) {
            String keyword = options.get(0).getAsJsonObject().get("keyword").getAsString();
            return chosen.size() > 0 && !chosen.get(0).isJsonNull() && chosen.get(0).getAsString().contains(keyword);
        }
        Set<String> right = new HashSet<>();
        for (JsonElement option : options) {
            if (option.getAsJsonObject().get("isTrue").getAsBoolean()) {
                right.add(option.getAsJsonObject().get("number").getAsString());
            }
        }
        Set<String> given = new HashSet<>();
        for (JsonElement value : chosen) {
            given.add(value.getAsString());
        }
        return given.equals(right);
    }
}
