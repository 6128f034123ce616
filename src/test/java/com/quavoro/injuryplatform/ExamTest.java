/*
 * Exercises the exam flow under Robolectric, all fed by the test server's store: the main screen's
 * exam page with its my-exams and results tabs, the answer screen, the score screen and the review
 * screen. Tests log the seed user in, open a screen, and click through it with waits for pages and
 * option lists. They then check both what is shown and which rows the store holds. takeFirstExam
 * answers the seeded exam 1 in one pass and returns its score screen. The static helpers find
 * pager pages, option lists, answer-card numbers and the exam page's lists by adapter type.
 * Screens started by a click are built here from the captured intent.
 */
package com.quavoro.injuryplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quavoro.injuryplatform.view.activity.ExamResultShowActivity;
import com.quavoro.injuryplatform.view.activity.ExaminationActivity;
import com.quavoro.injuryplatform.view.activity.ExaminationErrorShowActivity;
import com.quavoro.injuryplatform.view.activity.MainActivity;
import com.quavoro.injuryplatform.view.adapter.ExaminationResultAdapter;
import com.quavoro.injuryplatform.view.adapter.MyExaminationAdapter;
import com.quavoro.injuryplatform.view.fragment.ExaminationFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import cn.lamplet.library.widegts.CustomViewPager;

/** Taking an exam, its score, the review, my exams and results (page 3). */
public class ExamTest extends AppTestBase {

    @Test
    public void myExamsAndResultsTabs() {
        logInSeedUser();
        MainActivity main = openMain(3);
        RecyclerView exams = list(main, MyExaminationAdapter.class);
        // Two exams are seeded for the user: row 0 is still open with unlimited tries, row 1 is
        // closed with a single try.
        waitFor(() -> exams.getChildCount() == 2);
        View open = exams.getChildAt(0);
        assertEquals("安全生产基础知识考试", text(open, R.id.tv_name));
        assertEquals("2024-01-01 08:00 - 2099-12-31 18:00", text(open, R.id.tv_time));
        assertEquals("限时：30分钟", text(open, R.id.tv_time_limit));
        assertEquals("可考次数：不限次数", text(open, R.id.tv_more));
        assertEquals(color(R.color.tab_select_color), textColor(open, R.id.tv_join));
        View closed = exams.getChildAt(1);
        assertEquals("可考次数：1次", text(closed, R.id.tv_more));
        assertEquals(color(R.color.text_color_ff929ba7), textColor(closed, R.id.tv_join));
        // Joining the closed exam starts no screen.
        click(closed.findViewById(R.id.tv_join));
        assertNull(shadowOf(main).getNextStartedActivity());

        // Both tab labels are found by their text inside magic_indicator1. The selected tab uses
        // tab_select_color and the other uses plain gray.
        TextView mine = find(main.findViewById(R.id.magic_indicator1), "我的考试");
        TextView results = find(main.findViewById(R.id.magic_indicator1), "考试成绩");
        assertEquals(color(R.color.tab_select_color), mine.getCurrentTextColor());
        click(results);
        // Clicking the results tab moves the pager to page 1.
        assertEquals(1, ((CustomViewPager) main.findViewById(R.id.viewpager1)).getCurrentItem());
        assertEquals(color(R.color.tab_select_color), results.getCurrentTextColor());
        assertEquals(Color.GRAY, mine.getCurrentTextColor());

        RecyclerView scores = list(main, ExaminationResultAdapter.class);
        waitFor(() -> scores.getChildCount() == 1);
        View row = scores.getChildAt(0);
        assertEquals("消防安全知识考试", text(row, R.id.tv_name));
        // The single seeded result scored 6 out of a total of 10, with a pass line of 6, so it
        // gets the pass icon.
        assertEquals("6分", text(row, R.id.tv_state_scall));
        assertEquals("合格/总分：6/10", text(row, R.id.tv_more));
        assertEquals("考试时间：2024-03-10 10:00", text(row, R.id.tv_time));
        assertEquals(R.mipmap.ic_hege, resId(((ImageView) row.findViewById(R.id.img_small_state)).getDrawable()));
    }

    @Test
    public void takeExamThroughTheAnswerCardToTheScore() {
        logInSeedUser();
        MainActivity main = openMain(3);
        RecyclerView exams = list(main, MyExaminationAdapter.class);
        waitFor(() -> exams.getChildCount() == 2);
        click(exams.getChildAt(0).findViewById(R.id.tv_join));
        Intent intent = nextStarted(main);
        // The join button passes the exam's id as questId, here exam 1.
        assertEquals(1, intent.getIntExtra("questId", 0));
        ExaminationActivity exam = Robolectric.buildActivity(ExaminationActivity.class, intent).setup().get();
        // The paper arrives after setup, so nothing is checked until question 1 shows its three
        // options.
        waitFor(() -> options(exam, 0) != null && options(exam, 0).getChildCount() == 3);
        assertEquals("安全生产基础知识考试", text(exam, R.id.base_title));
        assertEquals("第1/3题", text(exam, R.id.tv_current));
        assertEquals("1、发现火灾时应拨打的报警电话是？(单选题4分)", text(page(exam, R.id.examintion_vp, 0), R.id.tv_title));

        // the single question is left for later; two choices of the multiple one, then the text
        click(exam.findViewById(R.id.tv_next));
        // Options are 0-based positions in each question's list. A chosen option's number turns
        // white.
        click(option(exam, 1, 0));
        click(option(exam, 1, 1));
        assertEquals(color(R.color.white), textColor(option(exam, 1, 1), R.id.tv_number));
        click(exam.findViewById(R.id.tv_next));
        waitFor(() -> page(exam, R.id.examintion_vp, 2) != null);
        // On the last question the next button becomes the submit button.
        assertEquals("提交试卷", text(exam, R.id.tv_next));
        ((EditText) page(exam, R.id.examintion_vp, 2).findViewById(R.id.edt_question)).setText("先做气体检测");

        // Submitting while question 1 is unanswered sends nothing: the screen jumps back to
        // question 1, and examResults still holds only its one seeded row.
        click(exam.findViewById(R.id.tv_next));
        assertEquals("第1/3题", text(exam, R.id.tv_current));
        assertEquals(1, server.store().table("examResults").size());

        click(exam.findViewById(R.id.img_exam_card));
        List<TextView> cards = cards(exam);
        // On the answer card the unanswered question keeps tab_color and the answered ones are
        // white. The card's button offers to continue instead of submitting.
        assertEquals(color(R.color.tab_color), cards.get(0).getCurrentTextColor());
        assertEquals(color(R.color.white), cards.get(1).getCurrentTextColor());
        assertEquals(color(R.color.white), cards.get(2).getCurrentTextColor());
        TextView button = exam.findViewById(R.id.btn_submit);
        assertEquals("继续答题", button.getText().toString());
        click(button);
        assertNull(exam.findViewById(R.id.btn_submit));

        // Question 1 is single choice, so choosing option 1 after option 0 drops option 0, whose
        // number returns to tab_color.
        click(option(exam, 0, 0));
        click(option(exam, 0, 1));
        assertEquals(color(R.color.tab_color), textColor(option(exam, 0, 0), R.id.tv_number));
        click(exam.findViewById(R.id.img_exam_card));
        button = exam.findViewById(R.id.btn_submit);
        // With all three questions answered, the card's button submits.
        assertEquals("确定完成并提交答案", button.getText().toString());
        click(button);

        Intent score = nextStarted(exam);
        // The answer screen finishes once the score screen has been started.
        assertTrue(exam.isFinishing());
        // The new result takes id 2, after the seeded one.
        JsonObject recorded = server.store().find("examResults", "id", 2);
        assertEquals(1, recorded.get("examId").getAsInt());
        assertEquals(1, recorded.get("userId").getAsInt());
        // Chosen options are stored as strings of their 1-based number. Option 1 of question 101
        // is stored as "2", options 0 and 1 of question 102 as "1" and "2", and the text answer as
        // typed.
        assertEquals("[{\"examQuestionsId\":101,\"options\":[\"2\"]},{\"examQuestionsId\":102,\"options\":[\"1\",\"2\"]},"
                + "{\"examQuestionsId\":103,\"options\":[\"先做气体检测\"]}]", recorded.get("answers").toString());
        ExamResultShowActivity shown = Robolectric.buildActivity(ExamResultShowActivity.class, score).setup().get();
        // All answers right gives the full 10 and the pass image.
        assertEquals("10", text(shown, R.id.tv_socre));
        assertEquals(R.mipmap.ic_exam_pass, resId(((ImageView) shown.findViewById(R.id.img_bg)).getDrawable()));
        assertEquals("安全员张三", text(shown, R.id.tv_nick));
        // Only the unit is checked; the time itself is not fixed by the test.
        assertTrue(text(shown, R.id.tv_anwser_date).endsWith("分钟"));
    }

    @Test
    public void reviewShowsOwnAndRightAnswersWithTheAnalysis() {
        logInSeedUser();
        MainActivity main = openMain(3);
        click(find(main.findViewById(R.id.magic_indicator1), "考试成绩"));
        RecyclerView scores = list(main, ExaminationResultAdapter.class);
        waitFor(() -> scores.getChildCount() == 1);
        click(scores.getChildAt(0));
        ExamResultShowActivity score = Robolectric.buildActivity(ExamResultShowActivity.class, nextStarted(main)).setup().get();
        // The seeded result's answering time is shown in hours and minutes, here 1 hour 14
        // minutes.
        assertEquals("答题用时：1小时14分钟", text(score, R.id.tv_anwser_date));
        click(score.findViewById(R.id.btn_show_error));
        Intent intent = nextStarted(score);
        // The review is opened with the result's id, 1 for the seeded result.
        assertEquals(1, intent.getIntExtra("id", 0));

        ExaminationErrorShowActivity review = Robolectric.buildActivity(ExaminationErrorShowActivity.class, intent).setup().get();
        // The reviewed result belongs to a different paper from exam 1; its first question has two
        // options.
        waitFor(() -> options(review, 0) != null && options(review, 0).getChildCount() == 2);
        assertEquals("批阅中心", text(review, R.id.base_title));
        assertEquals("总共3道题", text(review, R.id.tv_current));
        View single = page(review, R.id.examintion_vp, 0);
        assertEquals("1、扑救电器火灾首先应当？(单选题4分)", text(single, R.id.tv_title));
        // A right answer shows the user's letter in green, beside the right answer and the
        // analysis text.
        assertEquals("B", text(single, R.id.user_anwser));
        assertEquals(color(R.color.green), textColor(single, R.id.user_anwser));
        assertEquals("B", text(single, R.id.tv_right_anwser));
        assertEquals("先切断电源，再用干粉灭火器扑救。", text(single, R.id.tv_exam_parse));

        click(review.findViewById(R.id.tv_next));
        waitFor(() -> options(review, 1).getChildCount() == 3);
        View multiple = page(review, R.id.examintion_vp, 1);
        assertEquals("2、可用于扑救电器火灾的有？(多选题0分)", text(multiple, R.id.tv_title));
        // The multiple-choice question, answered A,C against the right answer A,B, scores 0 and
        // shows the user's answer in red.
        assertEquals("A,C", text(multiple, R.id.user_anwser));
        assertEquals(color(R.color.red), textColor(multiple, R.id.user_anwser));
        assertEquals("A,B", text(multiple, R.id.tv_right_anwser));
        // The option colors expected here are red for options 0 and 2 and tab_color for option 1.
        assertEquals(color(R.color.red), textColor(option(review, 1, 0), R.id.tv_question_option));
        assertEquals(color(R.color.tab_color), textColor(option(review, 1, 1), R.id.tv_question_option));
        assertEquals(color(R.color.red), textColor(option(review, 1, 2), R.id.tv_question_option));

        click(review.findViewById(R.id.img_exam_card));
        List<TextView> cards = cards(review);
        // The card backgrounds mark question 1 right in green and question 2 wrong in red.
        assertEquals(R.drawable.shape_exam_question_green, resId(cards.get(0).getBackground()));
        assertEquals(R.drawable.shape_exam_question_red, resId(cards.get(1).getBackground()));
        // The click lands on the card number's parent item and moves the pager to the third
        // question.
        click((View) cards.get(2).getParent());
        waitFor(() -> page(review, R.id.examintion_vp, 2) != null);
        assertEquals(2, ((CustomViewPager) review.findViewById(R.id.examintion_vp)).getCurrentItem());
        View text = page(review, R.id.examintion_vp, 2);
        // For the text question the user's own text is shown in the answer box. "在绿区" is shown in
        // green against the right answer "绿区".
        assertEquals("在绿区", text(text, R.id.edt_question));
        assertEquals(color(R.color.green), textColor(text, R.id.user_anwser));
        assertEquals("绿区", text(text, R.id.tv_right_anwser));
    }

    @Test
    public void reviewComesBackWhenRecreated() {
        logInSeedUser();
        ActivityController<ExaminationErrorShowActivity> controller = Robolectric.buildActivity(ExaminationErrorShowActivity.class, new Intent().putExtra("id", 1)).setup();
        waitFor(() -> options(controller.get(), 0) != null && options(controller.get(), 0).getChildCount() == 2);
        // recreate rebuilds the activity, so the review has to show its paper again with the same
        // first question.
        controller.recreate();
        waitFor(() -> options(controller.get(), 0) != null && options(controller.get(), 0).getChildCount() == 2);
        assertEquals("1、扑救电器火灾首先应当？(单选题4分)", text(page(controller.get(), R.id.examintion_vp, 0), R.id.tv_title));
    }

    @Test
    public void scoringCountsAWrongChoiceAsWrongAndTheTotalAgainstThePassLine() {
        logInSeedUser();
        // a wrong choice beside both right ones loses the multiple question: 4 + 0 + 2 is the pass line
        ExamResultShowActivity edge = takeFirstExam(1, new int[]{0, 1, 2}, "气体检测");
        assertEquals("6", text(edge, R.id.tv_socre));
        assertEquals(R.mipmap.ic_exam_pass, resId(((ImageView) edge.findViewById(R.id.img_bg)).getDrawable()));
        // a right choice missing loses it as well; without the keyword the text question is wrong: 4 is under it
        ExamResultShowActivity under = takeFirstExam(1, new int[]{0}, "通风");
        assertEquals("4", text(under, R.id.tv_socre));
        assertEquals(R.mipmap.ic_exam_unpass, resId(((ImageView) under.findViewById(R.id.img_bg)).getDrawable()));
        // examResults now holds the seeded row plus the two submissions.
        assertEquals(3, server.store().table("examResults").size());
    }

    @Test
    public void anExamReCreatedBeforeItIsAnsweredIsScoredOnItsAnswers() {
        logInSeedUser();
        // The screen is recreated after the paper loads but before any answer, and the answers
        // given afterwards still score the full 10.
        assertEquals("10", text(takeFirstExam(1, new int[]{0, 1}, "先做气体检测", true), R.id.tv_socre));
    }

    @Test
    public void singleTryExamClosesOnceTakenWhileOpen() {
        logInSeedUser();
        JsonObject fire = server.store().find("exams", "id", 2);
        // Moving exam 2's end date into the future opens it. What blocks the second try is then
        // the user's existing result, shown by ic_jie.
        fire.addProperty("endDate", "2099-12-31T18:00:00");
        MainActivity main = openMain(3);
        RecyclerView exams = list(main, MyExaminationAdapter.class);
        waitFor(() -> exams.getChildCount() == 2);
        assertEquals(R.mipmap.ic_jie, resId(((ImageView) exams.getChildAt(1).findViewById(R.id.img_small_state)).getDrawable()));
        click(exams.getChildAt(1).findViewById(R.id.tv_join));
        assertNull(shadowOf(main).getNextStartedActivity());
        // Removing the first row of examResults frees the single try: the reopened list shows
        // ic_dai, and joining starts exam 2.
        server.store().table("examResults").remove(0);
        MainActivity again = openMain(3);
        RecyclerView reopened = list(again, MyExaminationAdapter.class);
        waitFor(() -> reopened.getChildCount() == 2);
        assertEquals(R.mipmap.ic_dai, resId(((ImageView) reopened.getChildAt(1).findViewById(R.id.img_small_state)).getDrawable()));
        click(reopened.getChildAt(1).findViewById(R.id.tv_join));
        assertEquals(2, nextStarted(again).getIntExtra("questId", 0));
    }

    @Test
    public void nextAndCardDoNothingBeforeThePaperOrTheReviewArrives() {
        logInSeedUser();
        // The answer screen gets the same extras the exam list gives it, so it can be built
        // without going through the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExaminationActivity.class)
                .putExtra("questId", 1).putExtra("title", "安全生产基础知识考试");
        ExaminationActivity exam;
        ExaminationErrorShowActivity review;
        // the server answers no request while its store is held, so both screens are still waiting
        synchronized (server.store()) {
            exam = Robolectric.buildActivity(ExaminationActivity.class, intent).setup().get();
            click(exam.findViewById(R.id.tv_next));
            click(exam.findViewById(R.id.img_exam_card));
            // Neither the card nor its submit button appears while the paper is missing.
            assertNull(exam.findViewById(R.id.btn_submit));
            review = Robolectric.buildActivity(ExaminationErrorShowActivity.class, new Intent().putExtra("id", 1)).setup().get();
            click(review.findViewById(R.id.tv_next));
            click(review.findViewById(R.id.img_exam_card));
            assertNull(review.findViewById(R.id.rcv_question));
        }
        // Once the store is released, both screens load and show their first question normally.
        waitFor(() -> options(exam, 0) != null && options(exam, 0).getChildCount() == 3);
        assertEquals("第1/3题", text(exam, R.id.tv_current));
        waitFor(() -> options(review, 0) != null && options(review, 0).getChildCount() == 2);
        assertEquals("总共3道题", text(review, R.id.tv_current));
    }

    @Test
    public void aFailedSubmissionIsToldAndTheExamStaysOpen() {
        logInSeedUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExaminationActivity.class)
                .putExtra("questId", 1).putExtra("title", "安全生产基础知识考试");
        ExaminationActivity exam = Robolectric.buildActivity(ExaminationActivity.class, intent).setup().get();
        // No separate wait is needed here, because option() waits for the option list, so the
        // first click also waits for the paper.
        click(option(exam, 0, 1));
        click(exam.findViewById(R.id.tv_next));
        click(option(exam, 1, 0));
        click(exam.findViewById(R.id.tv_next));
        waitFor(() -> page(exam, R.id.examintion_vp, 2) != null);
        ((EditText) page(exam, R.id.examintion_vp, 2).findViewById(R.id.edt_question)).setText("通风");
        // the exam is withdrawn while being answered: the server refuses the answer sheet
        server.store().table("exams").remove(server.store().find("exams", "id", 1));
        click(exam.findViewById(R.id.tv_next));
        // After settle, the refusal's toast is read directly instead of being waited for.
        settle();
        assertEquals("考试不存在", latestToast());
        // The refusal starts no score screen, leaves the exam open and stores no result.
        assertNull(startedScreen(exam));
        assertFalse(exam.isFinishing());
        assertEquals(1, server.store().table("examResults").size());
    }

    @Test
    public void myExamTabsComeBackWhenTheirPageIsShownAgainOrRecreated() {
        logInSeedUser();
        // the exam page on a screen of its own, so only it and its tabs are restored
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentManager manager = controller.get().getSupportFragmentManager();
        // commitNow attaches the fragment at once, so its lists can be searched straight away.
        manager.beginTransaction().add(android.R.id.content, ExaminationFragment.newInstance()).commitNow();
        RecyclerView exams = list(controller.get(), MyExaminationAdapter.class);
        waitFor(() -> exams.getChildCount() == 2);
        // another page over it, then back: its view is made anew
        manager.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        manager.executePendingTransactions();
        // popBackStackImmediate brings the exam page back. Its lists are looked up again because
        // the earlier views were replaced.
        manager.popBackStackImmediate();
        RecyclerView shown = list(controller.get(), MyExaminationAdapter.class);
        waitFor(() -> shown.getChildCount() == 2);
        // After recreate, the lists are found again in the new activity, and each must fill again
        // to two exams or one result.
        controller.recreate();
        RecyclerView again = list(controller.get(), MyExaminationAdapter.class);
        waitFor(() -> again.getChildCount() == 2);
        assertEquals("安全生产基础知识考试", text(again.getChildAt(0), R.id.tv_name));
        click(find(controller.get().findViewById(R.id.magic_indicator1), "考试成绩"));
        RecyclerView scores = list(controller.get(), ExaminationResultAdapter.class);
        waitFor(() -> scores.getChildCount() == 1);
        assertEquals("消防安全知识考试", text(scores.getChildAt(0), R.id.tv_name));
    }

    private ExamResultShowActivity takeFirstExam(int single, int[] multiple, String text) {
        // Answers without recreating the screen first.
        return takeFirstExam(single, multiple, text, false);
    }

    /**
     * Answers exam 1 as the list opens it, the screen first re-created as on rotation if asked:
     * single option, multiple options (0-based), text; submits.
     */
    private ExamResultShowActivity takeFirstExam(int single, int[] multiple, String text, boolean recreated) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExaminationActivity.class)
                .putExtra("questId", 1).putExtra("title", "安全生产基础知识考试");
        ActivityController<ExaminationActivity> controller = Robolectric.buildActivity(ExaminationActivity.class, intent).setup();
        // Answers are only given once question 1 lists its three options.
        waitFor(() -> options(controller.get(), 0) != null && options(controller.get(), 0).getChildCount() == 3);
        if (recreated) {
            controller.recreate();
            // After recreate the new instance is reached through controller.get(), so the wait
            // below checks the rebuilt screen.
            settle();
            waitFor(() -> options(controller.get(), 0) != null && options(controller.get(), 0).getChildCount() == 3);
        }
        // exam is read after any recreate, so the clicks reach the current activity.
        ExaminationActivity exam = controller.get();
        click(option(exam, 0, single));
        click(exam.findViewById(R.id.tv_next));
        for (int i : multiple) {
            click(option(exam, 1, i));
        }
        click(exam.findViewById(R.id.tv_next));
        // The text question's page exists only once the pager reaches it, so its answer box is
        // filled after this wait.
        waitFor(() -> page(exam, R.id.examintion_vp, 2) != null);
        ((EditText) page(exam, R.id.examintion_vp, 2).findViewById(R.id.edt_question)).setText(text);
        click(exam.findViewById(R.id.tv_next));
        // The score screen is built from the intent that the submission started.
        return Robolectric.buildActivity(ExamResultShowActivity.class, nextStarted(exam)).setup().get();
    }

    private static RecyclerView options(FragmentActivity activity, int position) {
        // The option list inside the pager page at this position.
        return page(activity, R.id.examintion_vp, position).findViewById(R.id.rcv);
    }

    private static View option(FragmentActivity activity, int position, int index) {
        // Waits until the list has a child at this index, so the returned row is never missing.
        waitFor(() -> options(activity, position) != null && options(activity, position).getChildCount() > index);
        return options(activity, position).getChildAt(index);
    }

    /** The answer card's numbers, once the card is laid out. */
    private static List<TextView> cards(Activity activity) {
        // Asserts that the card is open, then waits for three numbers, the question count of both
        // papers these tests open.
        RecyclerView card = activity.findViewById(R.id.rcv_question);
        assertNotNull(card);
        waitFor(() -> card.getChildCount() == 3);
        List<TextView> cards = new ArrayList<>();
        for (int i = 0; i < card.getChildCount(); i++) {
            cards.add(card.getChildAt(i).findViewById(R.id.tv_title));
        }
        return cards;
    }

    /** The list of the exam page whose adapter is of this type. */
    private static RecyclerView list(Activity main, Class<?> adapter) {
        // A one-element array lets the lambda keep the list it finds, so the method can return it
        // after the wait.
        RecyclerView[] found = new RecyclerView[1];
        waitFor(() -> (found[0] = findList(main.findViewById(R.id.viewpager1), adapter)) != null);
        return found[0];
    }

    private static RecyclerView findList(View view, Class<?> adapter) {
        // Depth-first search from viewpager1 in child order. The first RecyclerView whose adapter
        // is an instance of the given type is returned, so an adapter subclass also matches.
        if (view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter())) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returning null keeps list() waiting until the page holding that list is laid out.
        return null;
    }

    private static int textColor(View root, int id) {
        return ((TextView) root.findViewById(id)).getCurrentTextColor();
    }

    private static int color(int id) {
        // Colors are read from the application's resources by the same ids the screens use, so the
        // comparisons match what is shown.
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }
}
