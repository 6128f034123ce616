/*
 * Checks the Mine tab of MainActivity and the screens its entries start, against the seeded test
 * server. Each test edits the server's store before opening the page. openPage logs in, opens tab
 * 4 and keeps the activity and the Mine fragment's view in the main and page fields, which the
 * tests and the open and start helpers then read. An entry is tapped, the started intent is
 * checked, and that intent is built into the real screen, whose two tab pages are fragments read
 * by index. The watch, browseResource and collectCourse helpers insert or update store records.
 */
package com.quavoro.injuryplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.quavoro.injuryplatform.constants.Constants;
import com.quavoro.injuryplatform.entity.ProFileEntity;
import com.quavoro.injuryplatform.view.activity.AboutUSActivity;
import com.quavoro.injuryplatform.view.activity.BrowserActivity;
import com.quavoro.injuryplatform.view.activity.ClassDetailActivity;
import com.quavoro.injuryplatform.view.activity.FavoritesActivity;
import com.quavoro.injuryplatform.view.activity.LeaderboardActivity;
import com.quavoro.injuryplatform.view.activity.LearningRecordActivity;
import com.quavoro.injuryplatform.view.activity.LoginActivity;
import com.quavoro.injuryplatform.view.activity.MainActivity;
import com.quavoro.injuryplatform.view.activity.ProfileDetailActivity;
import com.quavoro.injuryplatform.view.activity.WebViewActivity;
import com.quavoro.injuryplatform.view.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Mine page, certificate, about us, browse history, favourites, leaderboard, learning
 * records, log out and cancel account.
 */
@Config(qualifiers = "zh-rCN-h3000dp")
public class MineTest extends AppTestBase {

    /**
     * main and page are set by openPage, and each test calls it before reading either.
     */
    private MainActivity main;
    private View page;
    /**
     * Day of month for the next watch record; each call uses it and adds one. It starts at 10 in
     * every test because JUnit makes a new instance for each test method.
     */
    private int day = 10;

    // ---------------------------------------------------------------- the page

    @Test
    public void minePageShowsTheServersTotalsTheVerifiedLabelAndLeadsToCoursesAndExams() {
        openPage();
        // seed: chapter 101 watched through (1500 s), chapter 102 30 s
        waitFor(() -> "1".equals(text(page, R.id.tv_learn_count)));
        // Minutes come from the total watch seconds: 1500 + 30 = 1530 s shows as 25. Only chapter
        // 101 counts toward the count of 1.
        assertEquals("25", text(page, R.id.tv_learn_time));
        assertEquals("安全员张三", text(page, R.id.tv_phone));
        assertEquals("已认证", text(page, R.id.tv_imporve_user_info));
        // The exam entry switches the pager to page 3. Going back to page 4 and idling 100 ms
        // restores the Mine page before the course entry switches to page 1.
        page.findViewById(R.id.ll_my_examiantin).performClick();
        assertEquals(3, main.mViewPager.getCurrentItem());
        main.mViewPager.setCurrentItem(4);
        idleFor(100);
        page.findViewById(R.id.ll_my_class).performClick();
        assertEquals(1, main.mViewPager.getCurrentItem());
    }

    @Test
    public void unverifiedUserIsAskedToCompleteTheProfile() {
        // identityAuthStatus 0 on user 1 replaces 已认证 with the prompt. Removing the first
        // courseBrowses record leaves neither a finished course nor a full minute.
        server.store().find("users", "id", 1).addProperty("identityAuthStatus", 0);
        server.store().table("courseBrowses").remove(0);
        openPage();
        assertEquals("完善用户基本信息", text(page, R.id.tv_imporve_user_info));
        waitFor(() -> "0".equals(text(page, R.id.tv_learn_count)));
        assertEquals("0", text(page, R.id.tv_learn_time));
    }

    @Test
    public void certificateOpensInTheWebScreen() {
        openPage();
        // The certificate entry starts WebViewActivity with the certificate's URL and 我的证书 as the
        // title.
        page.findViewById(R.id.ll_mine_certificate).performClick();
        Intent web = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://oss.docs.example/certificates/1.html", web.getStringExtra(Constants.WEB_URL));
        assertEquals("我的证书", web.getStringExtra("title"));
    }

    @Test
    public void withoutACertificateNothingOpens() {
        server.store().table("certificates").remove(0);
        openPage();
        page.findViewById(R.id.ll_mine_certificate).performClick();
        // With no certificate row, a second of real time passes and no screen is started.
        idleFor(1000);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aboutUsOpens() {
        openPage();
        AboutUSActivity about = open(R.id.ll_about_us, AboutUSActivity.class);
        assertEquals("关于我们", text(about, R.id.base_title));
        assertEquals("版本号：v0.0.3", text(about, R.id.tv_version));
    }

    // ---------------------------------------------------------------- browse history

    @Test
    public void browseHistoryListsCoursesAndResourcesAndOpensThem() {
        // Resource 7 is browsed a day after resource 4 and is listed first in the resource tab, so
        // that tab runs newest first.
        browseResource(4, "2026-12-01T10:00:00", 0);
        browseResource(7, "2026-12-02T10:00:00", 0);
        openPage();
        BrowserActivity history = open(R.id.ll_browser, BrowserActivity.class);
        // Tab 0 holds the seed's course browse, dated 2026-03-06, and its row opens course 1.
        waitFor(() -> texts(list(history, 0), R.id.test).equals(List.of("危险化学品储存与使用")));
        assertEquals(List.of("2026-03-06"), texts(list(history, 0), R.id.tv_time));
        row(history, 0, 0).performClick();
        Intent course = nextStarted(history);
        assertEquals(ClassDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(1, course.getIntExtra("id", 0));

        waitFor(() -> texts(list(history, 1), R.id.test).equals(List.of("职业病防治知识手册", "铁路桥梁施工安全手册")));
        row(history, 1, 0).performClick();
        Intent resource = nextStarted(history);
        assertEquals(ProfileDetailActivity.class.getName(), resource.getComponent().getClassName());
        // A resource row passes its record as a serialized ProFileEntity under bean. Id 7 and the
        // .pdf file name show it is the row tapped.
        ProFileEntity bean = (ProFileEntity) resource.getSerializableExtra("bean");
        assertEquals(7, bean.getId());
        assertEquals("职业病防治知识手册.pdf", bean.getName());
    }

    // ---------------------------------------------------------------- favourites

    @Test
    public void favouritesListWhatWasCollectedAndSearchByKeyword() {
        // Courses 6 and 4 are collected, and the seed's course 2 record is switched to
        // collectStatus 1. Of the three resources only 9 and 11 are collected, so 12 stays out of
        // the favourites.
        collectCourse(6);
        collectCourse(4);
        server.store().find("courseCollects", "courseId", 2).addProperty("collectStatus", 1);
        browseResource(9, "2026-12-01T10:00:00", 1);
        browseResource(11, "2026-12-02T10:00:00", 1);
        browseResource(12, "2026-12-03T10:00:00", 0);
        openPage();
        FavoritesActivity favourites = open(R.id.ll_favoriest, FavoritesActivity.class);
        waitFor(() -> texts(list(favourites, 0), R.id.test).equals(List.of("消防器材的检查与使用", "粉尘与噪声危害防护", "火灾预防与初起火灾扑救")));
        waitFor(() -> texts(list(favourites, 1), R.id.test).equals(List.of("消防器材使用说明", "安全生产法解读")));

        // The search runs from the keyboard's search action. The word is kept in the key field and
        // filters both tabs, leaving one course and one resource.
        EditText box = favourites.findViewById(R.id.edt_search);
        box.setText("消防");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("消防", favourites.key);
        waitFor(() -> texts(list(favourites, 0), R.id.test).equals(List.of("消防器材的检查与使用")));
        waitFor(() -> texts(list(favourites, 1), R.id.test).equals(List.of("消防器材使用说明")));

        // The remaining course row, 消防器材的检查与使用, opens course 6.
        row(favourites, 0, 0).performClick();
        assertEquals(6, nextStarted(favourites).getIntExtra("id", 0));
    }

    @Test
    public void noFavouritesShowTheEmptyView() {
        openPage();
        FavoritesActivity favourites = open(R.id.ll_favoriest, FavoritesActivity.class);
        // With nothing collected, both tabs show 暂无数据 and no row holds the test view.
        waitFor(() -> find(list(favourites, 0), "暂无数据") != null && find(list(favourites, 1), "暂无数据") != null);
        assertTrue(texts(list(favourites, 0), R.id.test).isEmpty());
        assertTrue(texts(list(favourites, 1), R.id.test).isEmpty());
    }

    // ---------------------------------------------------------------- leaderboard

    @Test
    public void leaderboardRanksUsersByWatchTimeWithTheOwnRankOnTop() {
        // Watch times: user 2 has 1500 + 1800 = 3300 s, shown as 55分0秒. Seed user 1 has 1530 s,
        // 25分30秒, and user 3 has 200 s, 3分20秒. The order is therefore user 2, 1, 3.
        watch(2, 101, 1500);
        watch(2, 201, 1800);
        watch(3, 201, 200);
        openPage();
        LeaderboardActivity board = open(R.id.ll_leaderboard, LeaderboardActivity.class);
        // header: own rank (2nd, medal shown instead of the number), then everyone
        waitFor(() -> texts(list(board, 0), R.id.tv_name).size() == 4);
        assertEquals(Arrays.asList("安全员张三", "班组长李四", "安全员张三", "质检员王五"), texts(list(board, 0), R.id.tv_name));
        assertEquals(Arrays.asList("25分30秒", "55分0秒", "25分30秒", "3分20秒"), texts(list(board, 0), R.id.tv_time));
        assertEquals(Arrays.asList("2", "1", "2", "3"), texts(list(board, 0), R.id.tv_short_number));
        assertTrue(row(board, 0, 0).findViewById(R.id.img_top).isShown());
        assertFalse(row(board, 0, 0).findViewById(R.id.tv_short_number).isShown());
    }

    @Test
    public void courseRankingOrdersCoursesByViews() {
        openPage();
        LeaderboardActivity board = open(R.id.ll_leaderboard, LeaderboardActivity.class);
        // Six courses are ordered by views, the first watched by 80. The fourth row shows its
        // number 4 as text, while rank 2 in the user tab showed a medal.
        waitFor(() -> texts(list(board, 1), R.id.tv_name).size() == 6);
        assertEquals(Arrays.asList("火灾预防与初起火灾扑救", "粉尘与噪声危害防护", "危险化学品储存与使用",
                "心肺复苏与现场急救", "有限空间作业安全", "消防器材的检查与使用"), texts(list(board, 1), R.id.tv_name));
        assertEquals("80人观看", texts(list(board, 1), R.id.tv_browr).get(0));
        assertEquals("讲师：李秀英", texts(list(board, 1), R.id.tv_teacher).get(0));
        assertEquals("4", texts(list(board, 1), R.id.tv_short_number).get(3));
        assertTrue(row(board, 1, 3).findViewById(R.id.tv_short_number).isShown());
    }

    // ---------------------------------------------------------------- learning records

    @Test
    public void learningRecordContinuesACourseInItsDetail() {
        openPage();
        LearningRecordActivity records = open(R.id.ll_learning_record, LearningRecordActivity.class);
        // The seed user's one unfinished course sits in tab 0 with 继续学习, and its button opens
        // course 1.
        waitFor(() -> texts(list(records, 0), R.id.test).equals(List.of("危险化学品储存与使用")));
        assertEquals(List.of("继续学习"), texts(list(records, 0), R.id.tv_btn_name));
        row(records, 0, 0).findViewById(R.id.tv_btn_name).performClick();
        Intent course = nextStarted(records);
        assertEquals(ClassDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(1, course.getIntExtra("id", 0));
    }

    @Test
    public void coursesWatchedThroughAreListedAsCompleted() {
        // Chapter 102 rises from the seed's 30 s to 1800 s, so course 1 moves to the completed
        // tab. The chapter 301 and 401 records are new; one more course completes and one stays in
        // progress.
        watch(1, 301, 600);
        watch(1, 102, 1800);
        watch(1, 401, 100);
        openPage();
        LearningRecordActivity records = open(R.id.ll_learning_record, LearningRecordActivity.class);
        waitFor(() -> texts(list(records, 0), R.id.test).equals(List.of("粉尘与噪声危害防护")));
        waitFor(() -> texts(list(records, 1), R.id.test).equals(List.of("危险化学品储存与使用", "有限空间作业安全")));
        // Completed courses offer 重新学习 instead of 继续学习.
        assertEquals(List.of("重新学习", "重新学习"), texts(list(records, 1), R.id.tv_btn_name));
    }

    // ---------------------------------------------------------------- the lists re-created

    @Test
    public void historyFavouritesRecordsAndLeaderboardListTheSameWhenRecreated() {
        browseResource(7, "2026-12-02T10:00:00", 1);
        collectCourse(6);
        openPage();
        // each screen is re-created, as on rotation, and each tab lists what it did before
        ActivityController<BrowserActivity> history = start(R.id.ll_browser, BrowserActivity.class);
        // Each check is a Runnable, so the same waits run before and after recreate.
        Runnable historyListed = () -> {
            waitFor(() -> texts(list(history.get(), 0), R.id.test).equals(List.of("危险化学品储存与使用")));
            waitFor(() -> texts(list(history.get(), 1), R.id.test).equals(List.of("职业病防治知识手册")));
        };
        historyListed.run();
        // recreate destroys and rebuilds the activity. history.get() then returns the new
        // instance, which is why the lambdas call get() on every poll.
        history.recreate();
        historyListed.run();

        ActivityController<FavoritesActivity> favourites = start(R.id.ll_favoriest, FavoritesActivity.class);
        Runnable favouritesListed = () -> {
            waitFor(() -> texts(list(favourites.get(), 0), R.id.test).equals(List.of("消防器材的检查与使用")));
            waitFor(() -> texts(list(favourites.get(), 1), R.id.test).equals(List.of("职业病防治知识手册")));
        };
        favouritesListed.run();
        favourites.recreate();
        favouritesListed.run();
        // The search still works on the recreated screen: 职业 matches no collected course, which
        // empties tab 0.
        EditText box = favourites.get().findViewById(R.id.edt_search);
        box.setText("职业");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(list(favourites.get(), 0), R.id.test).isEmpty());

        ActivityController<LearningRecordActivity> records = start(R.id.ll_learning_record, LearningRecordActivity.class);
        Runnable recordsListed = () -> {
            waitFor(() -> texts(list(records.get(), 0), R.id.test).equals(List.of("危险化学品储存与使用")));
            assertEquals(List.of("继续学习"), texts(list(records.get(), 0), R.id.tv_btn_name));
        };
        recordsListed.run();
        records.recreate();
        recordsListed.run();

        ActivityController<LeaderboardActivity> board = start(R.id.ll_leaderboard, LeaderboardActivity.class);
        // The leaderboard's course tab must still list all six courses.
        Runnable boardListed = () -> waitFor(() -> texts(list(board.get(), 1), R.id.tv_name).size() == 6);
        boardListed.run();
        board.recreate();
        boardListed.run();
    }

    // ---------------------------------------------------------------- leaving

    @Test
    public void logOutClearsEverySettingButTheFirstRunFlag() {
        openPage();
        // A search key is stored first, so the test shows that logout clears keys beyond the user
        // record.
        SPUtils.getInstance().put("last_search", "消防");
        page.findViewById(R.id.ll_mine_exit).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(SPUtils.getInstance().contains(Constants.USER_INFO));
        assertFalse(SPUtils.getInstance().contains("last_search"));
        // getBoolean returns false despite its default of true, so isFrist is still stored, as
        // false, rather than removed.
        assertFalse(SPUtils.getInstance().getBoolean("isFrist", true));
    }

    @Test
    public void cancellingTheAccountClearsTheStoredUserOnceConfirmed() {
        openPage();
        SPUtils.getInstance().put("last_search", "消防");
        page.findViewById(R.id.ll_mine_delete).performClick();
        idleFor(100);
        // tv_no cancels: nothing starts and the user stays stored. The dialog's views leave the
        // window, so tv_no is no longer found.
        main.findViewById(R.id.tv_no).performClick();
        idleFor(100);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(SPUtils.getInstance().contains(Constants.USER_INFO));
        assertNull(main.findViewById(R.id.tv_no));

        page.findViewById(R.id.ll_mine_delete).performClick();
        idleFor(100);
        // tv_yes confirms: the login screen starts, MainActivity finishes and the user record is
        // removed. Unlike log out, last_search is kept.
        main.findViewById(R.id.tv_yes).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(SPUtils.getInstance().contains(Constants.USER_INFO));
        assertEquals("消防", SPUtils.getInstance().getString("last_search"));
    }

    // ---------------------------------------------------------------- helpers

    private void openPage() {
        logInSeedUser();
        // Tab 4 of MainActivity is the Mine page, and every entry is looked up in its fragment's
        // view.
        main = openMain(4);
        page = fragment(main, MineFragment.class).getView();
    }

    /** Taps the Mine page's entry and opens the screen it starts, as started. */
    private <T extends Activity> T open(int entry, Class<T> screen) {
        return start(entry, screen).get();
    }

    /** Taps the Mine page's entry and starts the screen it opens, under a controller. */
    private <T extends Activity> ActivityController<T> start(int entry, Class<T> screen) {
        page.findViewById(entry).performClick();
        Intent intent = nextStarted(main);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the captured intent, so it gets the same extras it would after
        // the tap, and setup runs it to resumed.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static void idleFor(long millis) {
        // This measures real wall-clock time, not the looper's: the condition only turns true once
        // millis have passed.
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /** The list of tab page (0 or 1) of a tabbed screen. */
    private static RecyclerView list(FragmentActivity screen, int tab) {
        // The fragment manager's first two fragments are taken as the tab pages, 0 then 1. Each
        // page's list has the id rcv_history_car_type.
        List<Fragment> pages = screen.getSupportFragmentManager().getFragments();
        return pages.get(tab).getView().findViewById(R.id.rcv_history_car_type);
    }

    /**
     * Only laid-out children are searched; the 3000dp-tall screen set in the class's Config gives
     * the list room to lay out its rows.
     */
    private static View row(FragmentActivity screen, int tab, int index) {
        RecyclerView list = list(screen, tab);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only children holding tv_short_number or test count as data rows, so other children,
            // such as an empty view, are skipped and index counts data rows alone.
            if (list.getChildAt(i).findViewById(R.id.tv_short_number) != null || list.getChildAt(i).findViewById(R.id.test) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows.get(index);
    }

    /** Records, as the chapter screens do, that the user watched the chapter for these seconds. */
    private void watch(int userId, int chapterId, int seconds) {
        // The chapter record supplies the courseId when a new browse record has to be made.
        JsonObject chapter = server.store().find("courseChapters", "id", chapterId);
        JsonObject record = null;
        // The loop keeps the last of the user's records for this chapter, so a seeded record is
        // updated rather than duplicated. With none, a new one is inserted.
        for (JsonObject mine : server.store().findAll("courseBrowses", "userId", userId)) {
            record = mine.get("chapterId").getAsInt() == chapterId ? mine : record;
        }
        if (record == null) {
            record = new JsonObject();
            record.addProperty("userId", userId);
            record.add("courseId", chapter.get("courseId"));
            record.addProperty("chapterId", chapterId);
            server.store().insert("courseBrowses", record);
        }
        record.addProperty("watchTime", seconds);
        // browseDate uses day and then increments it. The first call in a test writes
        // 2026-12-10T08:00:00.000 and the next 2026-12-11, so later calls are newer.
        record.addProperty("browseDate", "2026-12-" + day++ + "T08:00:00.000");
    }

    /** Records, as the resource detail does, that the user opened the resource (and collects it). */
    private static void browseResource(int resourceId, String date, int collect) {
        // Each record is for user 1 with tagsStatus 0. collect 1 also puts the resource in the
        // favourites; with 0 it stays out of them.
        JsonObject record = new JsonObject();
        record.addProperty("userId", 1);
        record.addProperty("resourceId", resourceId);
        record.addProperty("tagsStatus", 0);
        record.addProperty("collectStatus", collect);
        record.addProperty("browseDate", date);
        server.store().insert("resourceBrowses", record);
    }

    private static void collectCourse(int courseId) {
        // A collected course record for user 1: collectStatus 1 puts the course in the favourites'
        // course tab.
        JsonObject record = new JsonObject();
        record.addProperty("userId", 1);
        record.addProperty("courseId", courseId);
        record.addProperty("tagsStatus", 0);
        record.addProperty("collectStatus", 1);
        server.store().insert("courseCollects", record);
    }
}
