/*
 * Drives the data centre list on main screen page 2 and the resource detail screen under
 * Robolectric against the test server's store, checking both what the screens show and which store
 * rows they add or change. Each test logs the seed user in first, then goes through openPage,
 * which opens the list and waits for its first ten titles, or through openDetail, which starts the
 * detail screen directly with a resource read from the store. The page field is set by openPage or
 * by a test itself, and the list helpers read through it, so one of these must run first. Checks
 * wait on the shown titles or the latest toast, because loading finishes after the click returns.
 */
package com.quavoro.injuryplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quavoro.injuryplatform.constants.Constants;
import com.quavoro.injuryplatform.entity.ProFileEntity;
import com.quavoro.injuryplatform.view.activity.ProfileDetailActivity;
import com.quavoro.injuryplatform.view.activity.WebViewActivity;
import com.quavoro.injuryplatform.view.fragment.ProfileFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** The resource list (data centre page) and a resource's detail. */
@Config(qualifiers = "zh-rCN-h3000dp")
public class DataCentreTest extends AppTestBase {

    /**
     * The first page of the list as it loads with no filter: ten titles in this order. openPage
     * waits for exactly this list, and the search and load-more tests compare against it.
     */
    private static final List<String> NEWEST_TEN = Arrays.asList("安全生产法解读", "铁路行车安全规程",
            "铁路桥梁施工安全手册", "列车调度作业标准", "职业病防治知识手册", "消防器材使用说明",
            "铁路货运装载加固要求", "危险化学品储存规范", "隧道施工防坍塌措施", "高处作业安全培训");

    /**
     * Root view of the data centre page; activity(), the title helpers and listRow all read from
     * it.
     */
    private View page;

    // ---------------------------------------------------------------- resource list

    @Test
    public void groupTabListsItsGroup() {
        openPage();
        page.findViewById(R.id.ll_kuangshan).performClick();
        // Only these three titles are expected under this tab, in this order, and the header then
        // names the group.
        showsTitles("铁路桥梁施工安全手册", "隧道施工防坍塌措施", "高处作业安全培训");
        assertEquals("铁路建设", headerTitle());
    }

    /** The second row's tabs (kept hidden by the layout) list the groups their titles name. */
    @Test
    public void secondRowTabsListTheirTitlesGroups() {
        openPage();
        page.findViewById(R.id.ll_zhiyeweishen).performClick();
        showsTitles("职业病防治知识手册", "粉尘危害防护指南");
        assertEquals("职业卫生", headerTitle());
        // Each tab click replaces the list instead of adding to it, so each check sees only that
        // tab's two titles.
        page.findViewById(R.id.ll_zhengcefagui).performClick();
        showsTitles("安全生产法解读", "劳动保护条例汇编");
        assertEquals("政策法规", headerTitle());
        page.findViewById(R.id.ll_xiaofanganquan).performClick();
        showsTitles("消防器材使用说明", "火灾应急疏散预案");
        assertEquals("消防安全", headerTitle());
    }

    @Test
    public void morePopupPicksAnyGroup() {
        openPage();
        page.findViewById(R.id.ll_more).performClick();
        // The popup's list fills in after the click, so the loop below runs only once all seven
        // group rows are there.
        waitFor(() -> popupGroups() != null && popupGroups().getChildCount() == 7);
        // popupGroups is looked up again on every pass; rows whose tv_title is not an exact match
        // are left unclicked.
        for (int i = 0; i < popupGroups().getChildCount(); i++) {
            View group = popupGroups().getChildAt(i);
            if ("危险化学品".equals(text(group, R.id.tv_title))) {
                group.performClick();
            }
        }
        // tv_ensure is looked up in the whole activity because it belongs to the popup, not to the
        // page view.
        activity().findViewById(R.id.tv_ensure).performClick();
        showsTitles("危险化学品储存规范");
        assertEquals("危险化学品", headerTitle());
        // After confirming, the popup's list can no longer be found in the activity, so the popup
        // has closed.
        assertNull(popupGroups());
    }

    @Test
    public void loadMoreAppendsPagesUntilNoMore() {
        openPage();
        RefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        // The first load-more takes the count from 10 to 14: the ten newest stay on top in the
        // same order and four older titles follow.
        waitFor(() -> titles().size() == 14);
        assertEquals(NEWEST_TEN, titles().subList(0, 10));
        assertEquals(Arrays.asList("粉尘危害防护指南", "劳动保护条例汇编", "火灾应急疏散预案", "应急救援演练方案"), titles().subList(10, 14));
        // The second load-more is only issued once the layout is idle again, so it does not
        // overlap the first.
        waitFor(() -> refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        // With nothing left to fetch, the footer text appears and the count stays at 14.
        waitFor(() -> find(page, "没有更多数据了") != null);
        assertEquals(14, titles().size());
    }

    @Test
    public void emptyKeywordAndTabsKeepFiltersApart() {
        openPage();
        // A keyword of only spaces is refused with a toast, and the unfiltered first page stays as
        // it was.
        search("  ");
        waitFor(() -> "请输入搜索内容".equals(latestToast()));
        assertEquals(NEWEST_TEN, titles());

        search("安全");
        showsTitles("安全生产法解读", "铁路行车安全规程", "铁路桥梁施工安全手册", "高处作业安全培训");
        // Picking a tab after a search shows that tab's whole group, not the search results
        // narrowed to the group. It also empties the search box, and the header changes from the
        // search to the group name.
        page.findViewById(R.id.ll_weixianhuaxueping).performClick();
        showsTitles("铁路行车安全规程", "列车调度作业标准", "铁路货运装载加固要求");
        assertEquals("", ((EditText) page.findViewById(R.id.edt_search)).getText().toString());
        assertEquals("铁路运输", headerTitle());
    }

    // ---------------------------------------------------------------- resource detail

    @Test
    public void openingAResourceShowsTypeTitleAndDate() {
        openPage();
        // Row 0 is the first of the newest ten, so the detail screen opened shows that resource
        // (id 9, as the browse record checked below shows).
        listRow(0).performClick();
        Intent intent = nextStarted(activity());
        assertEquals(ProfileDetailActivity.class.getName(), intent.getComponent().getClassName());
        ProfileDetailActivity detail = Robolectric.buildActivity(ProfileDetailActivity.class, intent).setup().get();
        assertEquals("文件类型：pdf", text(detail, R.id.tv_file_type));
        assertEquals("安全生产法解读", text(detail, R.id.tv_title));
        assertEquals("2026-11-30", text(detail, R.id.tv_update_time));
        assertEquals("资料详情", text(detail, R.id.base_title));
        // Opening the detail records a browse for resource 9 in the store, and the resource's
        // browse count read afterwards is 151.
        waitFor(() -> server.store().find("resourceBrowses", "resourceId", 9) != null);
        assertEquals(151, resource(9).get("browseNumber").getAsInt());
    }

    @Test
    public void resourceWithoutANameIsListedAndOpens() {
        // The name property is removed from the stored resource before the page loads. The list
        // and the detail then receive it without a name and both show an empty title instead of
        // failing.
        resource(9).remove("name");
        logInSeedUser();
        page = fragment(openMain(2), ProfileFragment.class).getView();
        waitFor(() -> titles().size() == 10);
        assertEquals("", titles().get(0));
        listRow(0).performClick();
        ProfileDetailActivity detail = Robolectric.buildActivity(ProfileDetailActivity.class, nextStarted(activity())).setup().get();
        assertEquals("", text(detail, R.id.tv_title));
        assertEquals("2026-11-30", text(detail, R.id.tv_update_time));
    }

    @Test
    public void likeAndCollectToggleWithTheirCounts() {
        // The first click on ll_zan is expected to like, so resource 2 starts out unliked for this
        // user.
        ProfileDetailActivity detail = openDetail(2);
        detail.findViewById(R.id.ll_zan).performClick();
        waitFor(() -> "点赞成功".equals(latestToast()));
        assertEquals(R.mipmap.ic_zan, resId(((ImageView) detail.findViewById(R.id.img_tag)).getDrawable()));
        // Each like or unlike moves tagsNumber by one in the store: 10 after the like, back to 9
        // after the unlike.
        assertEquals(10, resource(2).get("tagsNumber").getAsInt());

        detail.findViewById(R.id.ll_zan).performClick();
        waitFor(() -> "取消点赞成功".equals(latestToast()));
        assertEquals(R.mipmap.ic_zan_un, resId(((ImageView) detail.findViewById(R.id.img_tag)).getDrawable()));
        assertEquals(9, resource(2).get("tagsNumber").getAsInt());

        detail.findViewById(R.id.ll_collect).performClick();
        waitFor(() -> "收藏成功".equals(latestToast()));
        assertEquals(R.mipmap.ic_collecte, resId(((ImageView) detail.findViewById(R.id.img_collect)).getDrawable()));
        assertEquals(5, resource(2).get("collectNumber").getAsInt());
        // Collecting sets collectStatus to 1 on the user's browse record for resource 2 and raises
        // collectNumber to 5.
        assertEquals(1, server.store().find("resourceBrowses", "resourceId", 2).get("collectStatus").getAsInt());
    }

    @Test
    public void savedLikeAndCollectShowAndToggleFromThere() {
        // A browse record marking resource 9 as liked and collected by user 1, inserted before the
        // detail opens, so the screen has to take its starting state from the store.
        JsonObject record = new JsonObject();
        record.addProperty("userId", 1);
        record.addProperty("resourceId", 9);
        record.addProperty("tagsStatus", 1);
        record.addProperty("collectStatus", 1);
        server.store().insert("resourceBrowses", record);
        ProfileDetailActivity detail = openDetail(9);
        // The icons are set only once that record has loaded, so the first check waits instead of
        // reading straight away.
        waitFor(() -> resId(((ImageView) detail.findViewById(R.id.img_tag)).getDrawable()) == R.mipmap.ic_zan);
        assertEquals(R.mipmap.ic_collecte, resId(((ImageView) detail.findViewById(R.id.img_collect)).getDrawable()));
        detail.findViewById(R.id.ll_collect).performClick();
        waitFor(() -> "取消收藏成功".equals(latestToast()));
        // Because collected was the saved state, this click uncollects, and collectNumber ends at
        // 10.
        assertEquals(10, resource(9).get("collectNumber").getAsInt());
    }

    @Test
    public void pdfPreviewOpensTheWebPage() {
        ProfileDetailActivity detail = openDetail(9);
        detail.findViewById(R.id.tv_preview).performClick();
        Intent web = nextStarted(detail);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Resource 9 is a pdf. The preview passes its file address under Constants.WEB_URL and its
        // name plus extension as the title.
        assertEquals("https://oss.docs.example/resources/9.pdf", web.getStringExtra(Constants.WEB_URL));
        assertEquals("安全生产法解读.pdf", web.getStringExtra("title"));
    }

    @Test
    public void otherTypesAreNotPreviewed() {
        ProfileDetailActivity detail = openDetail(2);
        assertEquals("文件类型：doc", text(detail, R.id.tv_file_type));
        detail.findViewById(R.id.tv_preview).performClick();
        waitFor(() -> "暂不支持文件格式，请先下载后再预览".equals(latestToast()));
        // A doc file only gets the toast; no screen is started.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void emailingAResourceIsRecorded() {
        ProfileDetailActivity detail = openDetail(9);
        detail.findViewById(R.id.tv_download).performClick();
        // Opening the download form fills tv_photo with the seed user's phone, and that number is
        // also sent with the mail.
        assertEquals("13800000001", text(detail, R.id.tv_photo));
        fillEmailForm(detail, "zhangsan@example.com", "铁路工程公司", "张三");
        detail.findViewById(R.id.tv_yes).performClick();
        waitFor(() -> "邮件发送成功".equals(latestToast()));
        JsonObject mail = server.store().find("emails", "resourceId", 9);
        assertEquals("zhangsan@example.com", mail.get("email").getAsString());
        assertEquals("铁路工程公司", mail.get("companyName").getAsString());
        assertEquals("张三", mail.get("userName").getAsString());
        assertEquals("13800000001", mail.get("phone").getAsString());
        assertEquals(1, mail.get("userId").getAsInt());
        // The email form is gone after a successful send.
        assertNull(detail.findViewById(R.id.edt_email));
    }

    @Test
    public void emailFormChecksEachFieldAndTheAddress() {
        ProfileDetailActivity detail = openDetail(9);
        detail.findViewById(R.id.tv_download).performClick();
        // Each row holds email, company and name, then the toast expected. The rows follow the
        // order in which the form checks, so each row fails exactly one check: missing email,
        // blank company (a single space counts as blank), missing name, then an address that is
        // not valid.
        String[][] steps = {{"", "", "", "请输入邮箱地址"}, {"a@b.cn", " ", "", "请输入企业名称"},
                {"a@b.cn", "公司", "", "请输入用户名"}, {"not-an-address", "公司", "张三", "邮件发送失败，请检查"}};
        for (String[] step : steps) {
            fillEmailForm(detail, step[0], step[1], step[2]);
            detail.findViewById(R.id.tv_yes).performClick();
            waitFor(() -> step[3].equals(latestToast()));
        }
        // None of the four attempts reaches the store, and the form stays open for another try.
        assertTrue(server.store().table("emails").isEmpty());
        assertTrue(detail.findViewById(R.id.edt_email).isShown());
    }

    // ---------------------------------------------------------------- helpers

    /** The data centre page of the main screen, once its first page of resources is shown. */
    private void openPage() {
        logInSeedUser();
        page = fragment(openMain(2), ProfileFragment.class).getView();
        waitFor(() -> NEWEST_TEN.equals(titles()));
    }

    /** The detail screen as the list opens it: the resource under "bean". */
    private static ProfileDetailActivity openDetail(int id) {
        logInSeedUser();
        // Gson turns the stored JSON into the entity the detail screen takes, so the screen gets
        // the same resource the server holds.
        Intent intent = new Intent().putExtra("bean", new Gson().fromJson(resource(id), ProFileEntity.class));
        ProfileDetailActivity detail = Robolectric.buildActivity(ProfileDetailActivity.class, intent).setup().get();
        // The wait relies on a dialog having been shown by this point. Returning only once it has
        // closed keeps tests from clicking before the resource's state has arrived.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return detail;
    }

    private Activity activity() {
        // The page's context is the hosting main activity; popups and started screens are looked
        // up through it.
        return (Activity) page.getContext();
    }

    private void search(String keyword) {
        EditText box = page.findViewById(R.id.edt_search);
        box.setText(keyword);
        // The search action is fired on the box itself, as the keyboard's search key would fire
        // it, so the page's editor-action handling runs with the text just set.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private void showsTitles(String... expected) {
        // The titles must match exactly in order and count, not just appear somewhere in the list.
        waitFor(() -> Arrays.asList(expected).equals(titles()));
    }

    /** The text above the list naming the group or search shown (the header's own title). */
    private String headerTitle() {
        // The header's tv_title is reached through the search box's parent, which keeps the lookup
        // inside the header and away from the tv_title of list or popup rows.
        View header = (View) page.findViewById(R.id.edt_search).getParent();
        return text(header, R.id.tv_title);
    }

    private RecyclerView popupGroups() {
        // Returns null once the popup has closed; morePopupPicksAnyGroup checks for that.
        return activity().findViewById(R.id.rcv_select);
    }

    private View listRow(int index) {
        RecyclerView list = page.findViewById(R.id.rcv_history_car_type);
        // seen counts only children that hold an R.id.test view and skips the others, so index 0
        // is the first resource row. Only rows that are currently laid out are searched.
        int seen = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.test) != null && ++seen == index) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + index);
    }

    /** The resource titles the list shows, top to bottom. */
    private List<String> titles() {
        // The R.id.test text of each laid-out row gives the titles, top to bottom.
        return texts(page.findViewById(R.id.rcv_history_car_type), R.id.test);
    }

    private static void fillEmailForm(Activity detail, String email, String company, String name) {
        ((EditText) detail.findViewById(R.id.edt_email)).setText(email);
        ((EditText) detail.findViewById(R.id.edt_company)).setText(company);
        ((EditText) detail.findViewById(R.id.edt_name)).setText(name);
    }

    private static JsonObject resource(int id) {
        // resourceWithoutANameIsListedAndOpens removes a property from the returned object before
        // the page loads and expects the screens to lack it.
        return server.store().find("resources", "id", id);
    }
}
