/*
 * Tests the questionnaire list with its two tabs, answering and submitting a questionnaire, and
 * the hazard search and detail screens. Every test first logs in the seeded user. It then waits
 * with waitFor for the asynchronous loads before checking lists, toasts, started intents and the
 * rows the server store keeps. tab() switches the list screen's pager by clicking a tab title.
 * openQuestionnaire() builds the answer screen and waits until its questions are shown. Answers
 * are given by clicking rows of each question's nested option list or by typing into its text
 * field.
 */
package com.quavoro.injuryplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavoro.injuryplatform.customview.MyGridView;
import com.quavoro.injuryplatform.view.activity.SearchDetailActivity;
import com.quavoro.injuryplatform.view.activity.WenJuanDiaoChaActivity;
import com.quavoro.injuryplatform.view.activity.WenJuanDiaoChaDetailActivity;
import com.quavoro.injuryplatform.view.activity.WenJuanDiaoChaSuccessActivity;
import com.quavoro.injuryplatform.view.activity.YingHuanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The questionnaire list, answering a questionnaire, hazard search and hazard detail. */
public class SurveyAndHazardTest extends AppTestBase {

    @Test
    public void questionnaireListShowsOpenOnesWithTheirJoinButton() {
        logInSeedUser();
        WenJuanDiaoChaActivity lists = Robolectric.buildActivity(WenJuanDiaoChaActivity.class).setup().get();
        RecyclerView open = tab(lists, "待参与");
        // The seed data has two questionnaires the user has not answered. The count is polled
        // because the list fills after a network round trip.
        waitFor(() -> open.getAdapter().getItemCount() == 2);
        assertEquals("工伤预防培训满意度调查", text(row(open, 0), R.id.test));
        RecyclerView done = tab(lists, "已参与");
        // The answered tab holds nothing yet, so its empty view with "暂无数据" must appear.
        waitFor(() -> find(done, "暂无数据") != null);

        // Switching back makes the open page current again before one of its rows is clicked.
        tab(lists, "待参与");
        row(open, 1).findViewById(R.id.tv_canyu).performClick();
        Intent detail = nextStarted(lists);
        assertEquals(WenJuanDiaoChaDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The second row's join button passes that questionnaire's id (2) and title in the intent.
        assertEquals(2, detail.getIntExtra("questId", 0));
        assertEquals("企业安全文化建设问卷", detail.getStringExtra("title"));
    }

    @Test
    public void answeringChecksEachRequiredTypeThenSubmits() {
        logInSeedUser();
        WenJuanDiaoChaDetailActivity detail = openQuestionnaire(1, "工伤预防培训满意度调查");
        RecyclerView questions = detail.findViewById(R.id.rcv_wenjuan);

        // Each submit reports only the first required question still unanswered. The order is the
        // single choice, then the multiple choice, then the text question.
        submit(detail);
        assertEquals("请选择一个选项", latestToast());
        // Besides the toast, the unanswered question shows its own error marker.
        assertEquals(View.VISIBLE, row(questions, 0).findViewById(R.id.tv_error).getVisibility());
        // Option index 1 of the first question is saved later as "一般".
        row((RecyclerView) row(questions, 0).findViewById(R.id.rev_item), 1).performClick();
        submit(detail);
        assertEquals("请选择一或者多个个选项", latestToast());
        // Two options are picked here, so the saved answer for question 2 has two entries.
        row((RecyclerView) row(questions, 1).findViewById(R.id.rev_item), 0).performClick();
        row((RecyclerView) row(questions, 1).findViewById(R.id.rev_item), 2).performClick();
        submit(detail);
        assertEquals("请填写您的建议", latestToast());
        ((EditText) row(questions, 2).findViewById(R.id.edt_question)).setText("多安排实操");
        submit(detail);

        Intent success = nextStarted(detail);
        assertEquals(WenJuanDiaoChaSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The answers are stored under userId 1, the seeded user, for questionnaire 1.
        JsonObject saved = server.store().find("questionResults", "userId", 1);
        assertEquals(1, saved.get("questionId").getAsInt());
        assertEquals("一般", saved.getAsJsonArray("questionResultLists").get(0).getAsJsonObject()
                .getAsJsonArray("questionResultOptionLists").get(0).getAsJsonObject().get("result").getAsString());
        assertEquals(2, saved.getAsJsonArray("questionResultLists").get(1).getAsJsonObject()
                .getAsJsonArray("questionResultOptionLists").size());
        WenJuanDiaoChaSuccessActivity done = Robolectric.buildActivity(WenJuanDiaoChaSuccessActivity.class, success).setup().get();
        assertEquals("工伤预防培训满意度调查", text(done, R.id.tv_qe_title));
        // The success screen shows the questionnaire title from the intent and the seeded user's
        // name.
        assertEquals("安全员张三", text(done, R.id.tv_user_name));
        click(done.findViewById(R.id.btn_finish));
        assertTrue(done.isFinishing());

        // A new list screen fetches again. Questionnaire 1 must have moved from the open tab to
        // the answered tab, and its join button must be hidden there.
        WenJuanDiaoChaActivity lists = Robolectric.buildActivity(WenJuanDiaoChaActivity.class).setup().get();
        RecyclerView open = tab(lists, "待参与");
        waitFor(() -> open.getAdapter().getItemCount() == 1);
        assertEquals("企业安全文化建设问卷", text(row(open, 0), R.id.test));
        RecyclerView answered = tab(lists, "已参与");
        waitFor(() -> answered.getAdapter().getItemCount() == 1);
        assertEquals("工伤预防培训满意度调查", text(row(answered, 0), R.id.test));
        assertEquals(View.GONE, row(answered, 0).findViewById(R.id.tv_canyu).getVisibility());
    }

    @Test
    public void questionnaireListKeepsItsTabsWhenRecreated() {
        logInSeedUser();
        // The controller is kept so the same activity can be recreated as after a configuration
        // change.
        ActivityController<WenJuanDiaoChaActivity> controller = Robolectric.buildActivity(WenJuanDiaoChaActivity.class).setup();
        RecyclerView before = tab(controller.get(), "待参与");
        waitFor(() -> before.getAdapter().getItemCount() == 2);
        // After recreation both pages are read through page() without clicking a tab. Each page's
        // list must load again by itself.
        controller.recreate();
        WenJuanDiaoChaActivity lists = controller.get();
        RecyclerView open = page(lists, R.id.viewpager, 0).findViewById(R.id.rcv_history_car_type);
        waitFor(() -> open.getAdapter().getItemCount() == 2);
        assertEquals("工伤预防培训满意度调查", text(row(open, 0), R.id.test));
        RecyclerView done = page(lists, R.id.viewpager, 1).findViewById(R.id.rcv_history_car_type);
        waitFor(() -> find(done, "暂无数据") != null);
    }

    /** Clicks the tab with this title and gives the list of the page it shows. */
    private static RecyclerView tab(WenJuanDiaoChaActivity lists, String title) {
        find(lists.findViewById(R.id.magic_indicator), title).performClick();
        ViewPager pager = lists.findViewById(R.id.viewpager);
        // The pager creates page views only after it lays out, so the test waits until the
        // fragment at the current item has a view.
        waitFor(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(R.id.rcv_history_car_type);
    }

    @Test
    public void optionalTextMayStayEmptyButASecondSubmitIsRefused() {
        logInSeedUser();
        // Questionnaire 2 makes only its first single choice required. With the text questions
        // left empty, the submit still succeeds.
        WenJuanDiaoChaDetailActivity detail = openQuestionnaire(2, "企业安全文化建设问卷");
        RecyclerView questions = detail.findViewById(R.id.rcv_wenjuan);
        row((RecyclerView) row(questions, 0).findViewById(R.id.rev_item), 0).performClick();
        submit(detail);
        nextStarted(detail);
        // Exactly one result is stored for questionnaire 2 after the first submit.
        assertEquals(1, server.store().findAll("questionResults", "questionId", 2).size());

        WenJuanDiaoChaDetailActivity again = openQuestionnaire(2, "企业安全文化建设问卷");
        row((RecyclerView) row(again.findViewById(R.id.rcv_wenjuan), 0).findViewById(R.id.rev_item), 1).performClick();
        submit(again);
        // The server refuses a second answer from the same user, the screen shows the failure
        // toast and the stored count stays at one.
        waitFor(() -> "提交失败，请检查".equals(latestToast()));
        assertEquals(1, server.store().findAll("questionResults", "questionId", 2).size());
    }

    @Test
    public void aSecondTapUnselectsAMultipleChoiceOption() {
        logInSeedUser();
        WenJuanDiaoChaDetailActivity detail = openQuestionnaire(1, "工伤预防培训满意度调查");
        RecyclerView questions = detail.findViewById(R.id.rcv_wenjuan);
        row((RecyclerView) row(questions, 0).findViewById(R.id.rev_item), 0).performClick();
        row((RecyclerView) row(questions, 1).findViewById(R.id.rev_item), 0).performClick();
        // Option 1 is tapped twice, so it ends up unselected and only option 0 ("消防安全") is saved.
        row((RecyclerView) row(questions, 1).findViewById(R.id.rev_item), 1).performClick();
        row((RecyclerView) row(questions, 1).findViewById(R.id.rev_item), 1).performClick();
        ((EditText) row(questions, 2).findViewById(R.id.edt_question)).setText("多安排实操");
        submit(detail);
        nextStarted(detail);
        JsonArray chosen = server.store().find("questionResults", "userId", 1).getAsJsonArray("questionResultLists")
                .get(1).getAsJsonObject().getAsJsonArray("questionResultOptionLists");
        assertEquals(1, chosen.size());
        assertEquals("消防安全", chosen.get(0).getAsJsonObject().get("result").getAsString());
    }

    @Test
    public void eachTextAnswerStaysWithItsQuestionWhileScrolling() {
        logInSeedUser();
        WenJuanDiaoChaDetailActivity detail = openQuestionnaire(2, "企业安全文化建设问卷");
        RecyclerView questions = detail.findViewById(R.id.rcv_wenjuan);
        row((RecyclerView) row(questions, 0).findViewById(R.id.rev_item), 0).performClick();
        ((EditText) row(questions, 1).findViewById(R.id.edt_question)).setText("每月一次");
        // The list scrolls 60 px at a time until it cannot go further down, so the last question
        // is bound to a reused row.
        while (questions.canScrollVertically(1)) {
            questions.scrollBy(0, 60);
            waitFor(() -> true);
        }
        // Row 6 is the seventh question. Its field must start empty even if its view once showed
        // row 1's text.
        EditText last = row(questions, 6).findViewById(R.id.edt_question);
        assertEquals("", last.getText().toString());
        last.setText("无");
        submit(detail);
        nextStarted(detail);
        JsonArray saved = server.store().find("questionResults", "userId", 1).getAsJsonArray("questionResultLists");
        // The answers are saved at their own question's index, 1 and 6, with the typed text.
        assertEquals("每月一次", saved.get(1).getAsJsonObject().getAsJsonArray("questionResultOptionLists")
                .get(0).getAsJsonObject().get("result").getAsString());
        assertEquals("无", saved.get(6).getAsJsonObject().getAsJsonArray("questionResultOptionLists")
                .get(0).getAsJsonObject().get("result").getAsString());
    }

    @Test
    public void hazardSearchHighlightsTheKeywordAndOpensItsDetail() {
        logInSeedUser();
        YingHuanActivity search = Robolectric.buildActivity(YingHuanActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.rcv_search);
        // Before any search the list shows all three seeded hazards.
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        ((EditText) search.findViewById(R.id.edt_search)).setText("线");
        click(search.findViewById(R.id.tv_search));
        // Searching "线" keeps two of the three hazards.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        TextView title = row(list, 1).findViewById(R.id.tv_title);
        assertEquals("临时用电线路私拉乱接", title.getText().toString());
        Spanned marked = (Spanned) title.getText();
        ForegroundColorSpan[] spans = marked.getSpans(0, marked.length(), ForegroundColorSpan.class);
        // The title "临时用电线路私拉乱接" contains "线" once. So there is exactly one colour span, and it
        // covers just that character.
        assertEquals(1, spans.length);
        assertEquals("线", marked.subSequence(marked.getSpanStart(spans[0]), marked.getSpanEnd(spans[0])).toString());

        // The first result's tv_yiju view opens SearchDetailActivity. The detail built from that
        // intent loads its fields asynchronously.
        row(list, 0).findViewById(R.id.tv_yiju).performClick();
        Intent open = nextStarted(search);
        assertEquals(SearchDetailActivity.class.getName(), open.getComponent().getClassName());
        SearchDetailActivity detail = Robolectric.buildActivity(SearchDetailActivity.class, open).setup().get();
        waitFor(() -> "配电箱未上锁，电线裸露".equals(text(detail, R.id.tv_yinghuanmiaoshu)));
        assertEquals("《低压配电设计规范》相关条款", text(detail, R.id.tv_panduanyiju));
        assertEquals("重大隐患", text(detail, R.id.tv_inghuandegnji));
        // That hazard has two pictures in its grid.
        assertEquals(2, ((MyGridView) detail.findViewById(R.id.grid)).getAdapter().getCount());
    }

    @Test
    public void hazardSearchWithoutMatchShowsTheEmptyView() {
        logInSeedUser();
        YingHuanActivity search = Robolectric.buildActivity(YingHuanActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.rcv_search);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        ((EditText) search.findViewById(R.id.edt_search)).setText("塔吊");
        click(search.findViewById(R.id.tv_search));
        waitFor(() -> find(list, "暂无数据") != null);
    }

    @Test
    public void hazardWithoutPicturesHidesThePictureSection() {
        logInSeedUser();
        // Hazard id 2 has no pictures, so the picture section ll_img must be gone.
        Intent open = new Intent().putExtra("id", 2);
        SearchDetailActivity detail = Robolectric.buildActivity(SearchDetailActivity.class, open).setup().get();
        waitFor(() -> "消防通道被货物堵塞".equals(text(detail, R.id.tv_yinghuanmiaoshu)));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_img).getVisibility());
    }

    private WenJuanDiaoChaDetailActivity openQuestionnaire(int id, String title) {
        Intent intent = new Intent().putExtra("questId", id).putExtra("title", title);
        WenJuanDiaoChaDetailActivity detail = Robolectric.buildActivity(WenJuanDiaoChaDetailActivity.class, intent).setup().get();
        // The submit button becomes visible only once the questions have loaded.
        waitFor(() -> detail.findViewById(R.id.btn_submit).getVisibility() == View.VISIBLE);
        assertEquals(title, text(detail, R.id.tv_qe_title));
        return detail;
    }

    private static void submit(WenJuanDiaoChaDetailActivity detail) {
        click(detail.findViewById(R.id.btn_submit));
    }
}
