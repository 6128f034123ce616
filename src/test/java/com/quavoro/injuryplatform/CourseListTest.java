/*
 * Checks which course titles the course page of the main screen (pager page 1) lists as its chips,
 * option sheet, popups, keyword search and order tabs change the filter, and what opening a course
 * asks for. Each test may first put rows into the server store, such as intended categories or
 * extra courses, then logs the seed user in and opens the page. It then acts through clicks and
 * keyboard actions. expectTitles polls a tab's list, reached through coursePage and list, until
 * its titles match in order. chips polls the chip row the same way and returns it, so chip indices
 * stay valid for the clicks that follow.
 */
package com.quavoro.injuryplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.quavoro.injuryplatform.view.activity.ClassDetailActivity;
import com.quavoro.injuryplatform.view.activity.MainActivity;
import com.quavoro.injuryplatform.view.fragment.ClassFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The course list of page 1 (chips, teachers, keyword, order tabs, paging) and opening a course. */
@Config(qualifiers = "w400dp-h2000dp")
public class CourseListTest extends AppTestBase {

    /**
     * All six seed course titles, in the order the first tab lists them when no filter applies.
     */
    private static final String[] ALL = {"消防器材的检查与使用", "粉尘与噪声危害防护", "火灾预防与初起火灾扑救",
            "危险化学品储存与使用", "有限空间作业安全", "心肺复苏与现场急救"};
    /**
     * What tab 0 shows once intend(11, 12) has stored the seed user's intended categories: only
     * these three titles, until a chip or popup changes the filter.
     */
    private static final String[] USER_CATEGORIES = {"消防器材的检查与使用", "火灾预防与初起火灾扑救", "危险化学品储存与使用"};

    @Test
    public void categoryChipsAndMoreFilterTheList() {
        // Same rows as intend(11, 12) inserts. They must be stored before the page opens, because
        // the first load already filters by them.
        for (int category : new int[]{11, 12}) {
            JsonObject intended = new JsonObject();
            intended.addProperty("userId", 1);
            intended.addProperty("courseCategory", category);
            server.store().insert("userCaegorys", intended);
        }
        logInSeedUser();
        MainActivity main = openMain(1);
        // With intended categories stored and no chip picked, the first load is narrowed to those
        // categories rather than showing every course.
        expectTitles(main, 0, USER_CATEGORIES);
        // The chip row has the all chip at index 0, the two intended categories at 1 and 2, and
        // the more chip at 3. The index-based clicks below depend on this order.
        RecyclerView chips = chips(main, "全部", "危险化学品", "消防安全", "更多");
        // The chip at index 2 narrows the list to its category's single course.
        click(chips.getChildAt(2));
        expectTitles(main, 0, "危险化学品储存与使用");

        click(chips.getChildAt(3));
        // popup returns the sheet once it is the last child of the content view and holds the
        // confirm button.
        View popup = popup(main, R.id.tv_ensure);
        // find returns the label, but the row is what takes the tap, so item climbs to the row.
        // The picked category is one the user has not chosen, and after confirming the list holds
        // the intended three plus its course.
        click(item(find(popup, "急救常识")));
        click(popup.findViewById(R.id.tv_ensure));
        expectTitles(main, 0, "消防器材的检查与使用", "火灾预防与初起火灾扑救", "危险化学品储存与使用", "心肺复苏与现场急救");

        // Index 0 drops every category filter, so all six titles come back.
        click(chips.getChildAt(0));
        expectTitles(main, 0, ALL);
    }

    @Test
    public void teacherPickerChipsAndMoreFilterByTeacher() {
        logInSeedUser();
        MainActivity main = openMain(1);
        // The fragment's root view, used to reach its search box, option button and mode label.
        View page = fragment(main, ClassFragment.class).getView();
        // With no intended categories stored, the first load shows every course.
        expectTitles(main, 0, ALL);
        EditText search = page.findViewById(R.id.edt_search);
        search.setText("火灾");
        // onEditorAction with IME_ACTION_SEARCH runs the search as the keyboard's search key
        // would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        expectTitles(main, 0, "火灾预防与初起火灾扑救");
        // The option sheet switches what the chip row offers. Picking the teacher entry and
        // confirming puts the page into teacher mode.
        click(page.findViewById(R.id.ll_option));
        View sheet = popup(main, R.id.tv_ensure);
        click(find(sheet, "授课讲师"));
        click(sheet.findViewById(R.id.tv_ensure));
        // The mode label now shows the chosen mode's text.
        assertEquals("授课讲师", text(page, R.id.tv_select_text));
        RecyclerView chips = chips(main, "全部", "王建国", "李秀英", "张伟", "刘芳", "更多");
        // After the mode switch the list is back to all six titles, so the keyword typed before no
        // longer narrows it.
        expectTitles(main, 0, ALL);

        // The first teacher chip narrows the list to that teacher's four courses.
        click(chips.getChildAt(1));
        expectTitles(main, 0, "消防器材的检查与使用", "粉尘与噪声危害防护", "火灾预防与初起火灾扑救", "心肺复苏与现场急救");

        // Index 5 is the more chip in teacher mode.
        click(chips.getChildAt(5));
        View popup = popup(main, R.id.tv_ensure);
        // Tapping in the popup the same teacher the chip already chose, then confirming, leaves no
        // teacher filter: the list returns to all six.
        click(item(find(popup, "王建国")));
        click(popup.findViewById(R.id.tv_ensure));
        expectTitles(main, 0, ALL);
    }

    @Test
    public void popupsAndModeSwitchesReplaceTheFilters() {
        intend(11, 12);
        logInSeedUser();
        MainActivity main = openMain(1);
        View page = fragment(main, ClassFragment.class).getView();
        expectTitles(main, 0, USER_CATEGORIES);
        // The more chip opens the category popup over the intended set.
        click(chips(main, "全部", "危险化学品", "消防安全", "更多").getChildAt(3));
        View popup = popup(main, R.id.tv_ensure);
        // The picked category is already one of the two intended ones. After confirming, only the
        // other category's course remains, so the tap takes it out of the set.
        click(item(find(popup, "消防安全")));
        click(popup.findViewById(R.id.tv_ensure));
        expectTitles(main, 0, "危险化学品储存与使用");

        // Switching to teacher mode drops the category filter entirely, as the all-six expectation
        // below shows.
        chooseMode(main, "授课讲师");
        RecyclerView chips = chips(main, "全部", "王建国", "李秀英", "张伟", "刘芳", "更多");
        expectTitles(main, 0, ALL);
        click(chips.getChildAt(1));
        expectTitles(main, 0, "消防器材的检查与使用", "粉尘与噪声危害防护", "火灾预防与初起火灾扑救", "心肺复苏与现场急救");
        // Choosing a different teacher in the popup than the one the chip chose shows only the new
        // teacher's two courses, not both teachers' courses.
        click(chips.getChildAt(5));
        popup = popup(main, R.id.tv_ensure);
        click(item(find(popup, "李秀英")));
        click(popup.findViewById(R.id.tv_ensure));
        expectTitles(main, 0, "粉尘与噪声危害防护", "心肺复苏与现场急救");

        // back to the categories: the user's own again, on the same three pages
        chooseMode(main, "课程标题");
        // The category chips come back with the same order and members as before the switches.
        chips(main, "全部", "危险化学品", "消防安全", "更多");
        // The list returns to the user's intended categories, not to the popup's earlier choice.
        expectTitles(main, 0, USER_CATEGORIES);
        // The course pager keeps exactly three pages, one per order tab, after both mode switches.
        assertEquals(3, ((ViewPager) page.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void keywordSearchedBeforeThePagesAreBuiltAppliesOnceTheyAre() {
        logInSeedUser();
        MainActivity main;
        // the server answers nothing while its store is held
        synchronized (server.store()) {
            // Everything in this block runs before any reply arrives, so the search is issued
            // while the tab pages do not exist yet.
            main = openMain(1);
            EditText search = fragment(main, ClassFragment.class).getView().findViewById(R.id.edt_search);
            search.setText("火灾");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        // Once the store is released, the first load of the newly built pages must already carry
        // the keyword.
        expectTitles(main, 0, "火灾预防与初起火灾扑救");
    }

    /** The course page alone in a plain activity, so that only its own pages have to come back. */
    @Test
    public void theListComesBackWhenTheScreenIsRecreated() {
        intend(11, 12);
        logInSeedUser();
        // A bare FragmentActivity holds the fragment. commitNow attaches it synchronously, so its
        // pages can be awaited right away.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ClassFragment.newInstance()).commitNow();
        expectTitles(screen.get(), 0, USER_CATEGORIES);
        // recreate destroys and rebuilds the activity. screen.get() then returns the new instance,
        // which is why host is read after it rather than keeping the old reference.
        screen.recreate();
        FragmentActivity host = screen.get();
        // The restored fragment rebuilds its pages and reloads the intended categories.
        expectTitles(host, 0, USER_CATEGORIES);
        // Search must still work on the restored fragment, which is reached again because the old
        // one is gone.
        EditText search = fragment(host, ClassFragment.class).getView().findViewById(R.id.edt_search);
        search.setText("火灾");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        expectTitles(host, 0, "火灾预防与初起火灾扑救");
    }

    @Test
    public void keywordSearchesTitlesAndTeacherNames() {
        logInSeedUser();
        MainActivity main = openMain(1);
        expectTitles(main, 0, ALL);
        EditText search = fragment(main, ClassFragment.class).getView().findViewById(R.id.edt_search);
        // A teacher's name as keyword returns that teacher's two courses, although neither title
        // contains the name, so the search covers teacher names as well as titles.
        search.setText("王建国");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        expectTitles(main, 0, "危险化学品储存与使用", "有限空间作业安全");
        search.setText("火灾");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        expectTitles(main, 0, "火灾预防与初起火灾扑救");

        search.setText("起重吊装");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waiting for the empty-state text shows that the no-match reply has been applied; only
        // then is the title count checked.
        waitFor(() -> find(list(main, 0), "暂无数据") != null);
        assertEquals(0, titles(main, 0).size());
    }

    @Test
    public void orderTabsSortByViewsAndCollects() {
        logInSeedUser();
        MainActivity main = openMain(1);
        // The order tabs are found by their text inside the magic_indicator view.
        View tabs = fragment(main, ClassFragment.class).getView().findViewById(R.id.magic_indicator);
        expectTitles(main, 0, ALL);
        click(find(tabs, "播放量"));
        // Each order tab shows its own pager page, so the play-count order is read from position
        // 1.
        expectTitles(main, 1, "火灾预防与初起火灾扑救", "粉尘与噪声危害防护", "危险化学品储存与使用",
                "心肺复苏与现场急救", "有限空间作业安全", "消防器材的检查与使用");
        click(find(tabs, "收藏数"));
        // The collect-count order is read from position 2.
        expectTitles(main, 2, "有限空间作业安全", "危险化学品储存与使用", "心肺复苏与现场急救",
                "火灾预防与初起火灾扑救", "消防器材的检查与使用", "粉尘与噪声危害防护");
    }

    @Test
    public void loadMorePagesByTwentyAndRefreshStartsOver() {
        // Nineteen category-11 courses on consecutive days join the six seed courses: 25 in all,
        // more than one page of 20.
        for (int i = 1; i <= 19; i++) {
            addCourse("危险化学品安全第" + i + "讲", String.format("2025-06-%02d 09:00:00", i));
        }
        logInSeedUser();
        MainActivity main = openMain(1);
        RecyclerView list = list(main, 0);
        // The first load fetches one page of 20.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        RefreshLayout layout = coursePage(main, 0).findViewById(R.id.refreshLayout);
        // autoLoadMore fetches the second page, which holds the remaining 5 items.
        layout.autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        // Once the layout is idle, a further autoLoadMore returns false and starts no load, so the
        // list stops at 25.
        waitFor(() -> layout.getState() == RefreshState.None && !layout.autoLoadMore());
        assertEquals(25, list.getAdapter().getItemCount());

        // The new course carries the latest creationTime of all.
        addCourse("危险化学品应急处置", "2026-06-01 09:00:00");
        layout.autoRefresh();
        // The refresh reloads from page one: the list holds 20 items again, and the newly added
        // course is first.
        waitFor(() -> list.getAdapter().getItemCount() == 20 && "危险化学品应急处置".equals(titles(main, 0).get(0)));
    }

    @Test
    public void openingACourseAsksForCameraAndStorageFirst() {
        logInSeedUser();
        MainActivity main = openMain(1);
        expectTitles(main, 0, ALL);
        // Row 1 of the default order is course id 4. Before opening it, the screen shows the
        // permission explanation popup.
        click(list(main, 0).getChildAt(1));
        View popup = popup(main, R.id.tv_yes);
        assertEquals("相机权限、文件读写权限说明", text(popup, R.id.tv_title));
        // Confirming the popup sends the runtime request for the three permissions checked below.
        click(popup.findViewById(R.id.tv_yes));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        // The permissions are granted to the application and the result is delivered by hand,
        // since no system dialog answers under Robolectric. The activity then goes on to start the
        // detail screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent open = nextStarted(main);
        assertEquals(ClassDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(4, open.getIntExtra("id", 0));

        // with the permissions granted a course opens at once
        click(list(main, 0).getChildAt(0));
        // Row 0 of the default order carries course id 6.
        assertEquals(6, nextStarted(main).getIntExtra("id", 0));
    }

    @Test
    public void refusedPermissionsPointToTheSettings() {
        logInSeedUser();
        MainActivity main = openMain(1);
        expectTitles(main, 0, ALL);
        click(list(main, 0).getChildAt(0));
        // Confirming the explanation popup sends the permission request read just below.
        click(popup(main, R.id.tv_yes).findViewById(R.id.tv_yes));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // A result with two of the three permissions denied.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Idling lets the activity show its dialog. The title check below tells the refusal path
        // apart from the grant path.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("手机已关闭摄像权限、文件读写权限", text(dialog.getWindow().getDecorView(), androidx.appcompat.R.id.alertTitle));
    }

    /** Gives the seed user these intended categories. */
    private static void intend(int... categories) {
        // Rows go to the userCaegorys table under userId 1, the seed user's id. Call this before
        // the page opens, since the first load reads them.
        for (int category : categories) {
            JsonObject intended = new JsonObject();
            intended.addProperty("userId", 1);
            intended.addProperty("courseCategory", category);
            server.store().insert("userCaegorys", intended);
        }
    }

    /**
     * Inserts a course for teacher 1 in category 11, with an empty cover and zero counters.
     * creationTime decides where it sorts on tab 0, which the paging test relies on.
     */
    private static void addCourse(String title, String created) {
        JsonObject course = new JsonObject();
        course.addProperty("title", title);
        course.addProperty("teacherId", 1);
        course.addProperty("categoryId", 11);
        course.addProperty("coverUrl", "");
        course.addProperty("creationTime", created);
        course.addProperty("watchNumber", 0);
        course.addProperty("collectNumber", 0);
        course.addProperty("tasgNumber", 0);
        server.store().insert("courses", course);
    }

    /** The tab of the course list at this position, once built (ClassFragment holds its tabs). */
    private static View coursePage(FragmentActivity main, int position) {
        // The tab pages live in ClassFragment's child fragment manager, not the activity's, under
        // tags of the form android:switcher:<pager id>:<position>. Waiting until the view exists
        // covers pages the pager builds later.
        Fragment[] found = new Fragment[1];
        waitFor(() -> (found[0] = fragment(main, ClassFragment.class).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position)) != null && found[0].getView() != null);
        return found[0].getView();
    }

    private static RecyclerView list(FragmentActivity main, int position) {
        // A course page's list is the view with id rcv_history_car_type.
        return coursePage(main, position).findViewById(R.id.rcv_history_car_type);
    }

    /** Picks what the chips offer (课程标题 or 授课讲师) from the option sheet. */
    private static void chooseMode(MainActivity main, String mode) {
        // The option button opens the mode sheet. The mode is tapped by its text and then
        // confirmed.
        click(fragment(main, ClassFragment.class).getView().findViewById(R.id.ll_option));
        View sheet = popup(main, R.id.tv_ensure);
        click(find(sheet, mode));
        click(sheet.findViewById(R.id.tv_ensure));
    }

    private static List<String> titles(FragmentActivity main, int position) {
        // A title is read from the view with id test in each shown row. texts skips rows without
        // it, and only laid-out rows count.
        return texts(list(main, position), R.id.test);
    }

    /** Waits for the list of the tab to show these course titles, in this order. */
    private static void expectTitles(FragmentActivity main, int position, String... expected) {
        try {
            // waitFor fails with only a timeout message.
            waitFor(() -> titles(main, position).equals(Arrays.asList(expected)));
        } catch (AssertionError e) {
            // Catching that failure and asserting equality again reports the expected and shown
            // titles instead.
            assertEquals(Arrays.asList(expected), titles(main, position));
        }
    }

    /** The chip row once it shows these chips. */
    private static RecyclerView chips(MainActivity main, String... expected) {
        // The chip row is read from the fragment's root view, the view with id rcv.
        RecyclerView chips = fragment(main, ClassFragment.class).getView().findViewById(R.id.rcv);
        List<String> shown = new ArrayList<>();
        try {
            waitFor(() -> {
                // shown is refilled on each poll, so after a timeout it holds the chips last seen,
                // and the assertEquals below reports them.
                shown.clear();
                for (int i = 0; i < chips.getChildCount(); i++) {
                    shown.add(text(chips.getChildAt(i), R.id.tv_title));
                }
                return shown.equals(Arrays.asList(expected));
            });
        } catch (AssertionError e) {
            assertEquals(Arrays.asList(expected), shown);
        }
        return chips;
    }

    /** The list row holding this view (rows take the taps). */
    private static View item(View view) {
        // Climbs parents until it reaches the direct child of a RecyclerView. The view passed must
        // sit inside a list row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
