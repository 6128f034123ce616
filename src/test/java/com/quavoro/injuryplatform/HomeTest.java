/*
 * Drives the home tab of MainActivity, and the screens it leads to, under Robolectric against the
 * seeded test server that AppTestBase supplies. Each test logs in the seed user and opens a
 * screen. It then waits for the server data to reach the views and checks the bound text and the
 * intent each tap starts. The home list holds five expandable rows, each with its own tabs and an
 * inner list. Tests open and close rows by touch or by keyboard and look each row up again after
 * every change, since row views can be bound to another position.
 */
package com.quavoro.injuryplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quavoro.injuryplatform.constants.Constants;
import com.quavoro.injuryplatform.customview.VerticalTextview;
import com.quavoro.injuryplatform.view.activity.ClassDetailActivity;
import com.quavoro.injuryplatform.view.activity.MainActivity;
import com.quavoro.injuryplatform.view.activity.NewsDetailsActivity;
import com.quavoro.injuryplatform.view.activity.NoticeListActivity;
import com.quavoro.injuryplatform.view.activity.WenJuanDiaoChaActivity;
import com.quavoro.injuryplatform.view.activity.YingHuanActivity;
import com.quavoro.injuryplatform.view.activity.XuanChuanZhuanQuActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/** The home page, news detail, notice list, publicity zone and the home shortcuts. */
public class HomeTest extends AppTestBase {

    @Test
    public void homePageShowsBannerTickerAndSectionsAndARowOpensAndCloses() {
        logInSeedUser();
        MainActivity main = openMain(0);
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        RecyclerView rows = main.findViewById(R.id.home_recycler);
        VerticalTextview ticker = main.findViewById(R.id.vt_textview);
        // Both the banner and the home list fill from the server, so nothing is read until the
        // banner has its three pages and the list its five rows.
        waitFor(() -> banner.getRealCount() == 3 && rows.getAdapter().getItemCount() == 5);
        // The ticker turns every 5 s of the looper's clock: step the clock a turn at a time until the
        // notices have come and the first one is up.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return find(ticker, "岗位安全操作规程修订") != null;
        });
        assertEquals("宣传专区", text(row(rows, 0), R.id.tv_first_title));
        assertEquals("安全生产", text(row(rows, 3), R.id.tv_first_title));
        // Rows start closed: the state label reads 展开 and the extra content is GONE.
        assertEquals("展开", text(row(rows, 3), R.id.tv_state));
        assertEquals(View.GONE, row(rows, 3).findViewById(R.id.ll_more_content).getVisibility());

        // Tapping the toggle of row 3 opens it. The wait checks for the 收起 label, then the row is
        // looked up again before its content is read.
        row(rows, 3).findViewById(R.id.ll_more_service).performClick();
        waitFor(() -> "收起".equals(text(row(rows, 3), R.id.tv_state)));
        View open = row(rows, 3);
        assertEquals(View.VISIBLE, open.findViewById(R.id.ll_more_content).getVisibility());
        // The same inner list is polled after the tab change below, so its adapter count reaching
        // 2 shows that the 消防安全 tab's courses have arrived.
        RecyclerView courses = open.findViewById(R.id.rcv_item_data);
        assertEquals("危险化学品储存与使用", text(row(courses, 0), R.id.tv_item));
        assertEquals("已学习：46%", text(row(courses, 0), R.id.tv_progress));
        find(open.findViewById(R.id.magic_indicator), "消防安全").performClick();
        waitFor(() -> courses.getAdapter().getItemCount() == 2);
        assertEquals("火灾预防与初起火灾扑救", text(row(courses, 0), R.id.tv_item));
        // The second course of that tab starts ClassDetailActivity with course id 6 in the id
        // extra.
        row(courses, 1).performClick();
        Intent course = nextStarted(main);
        assertEquals(ClassDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(6, course.getIntExtra("id", 0));

        // A row with fewer tabs than the one picked above opens on its first tab.
        find(open.findViewById(R.id.magic_indicator), "有限空间作业").performClick();
        // Row 4 is opened while row 3 still shows the tab just picked, and must list its own first
        // tab's course.
        row(rows, 4).findViewById(R.id.ll_more_service).performClick();
        waitFor(() -> "收起".equals(text(row(rows, 4), R.id.tv_state)));
        assertEquals("粉尘与噪声危害防护", text(row(row(rows, 4).findViewById(R.id.rcv_item_data), 0), R.id.tv_item));

        // Tapping the toggle again closes row 3: the label goes back to 展开 and the content is
        // hidden again.
        row(rows, 3).findViewById(R.id.ll_more_service).performClick();
        waitFor(() -> "展开".equals(text(row(rows, 3), R.id.tv_state)));
        assertEquals(View.GONE, row(rows, 3).findViewById(R.id.ll_more_content).getVisibility());
    }

    @Test
    public void studyAndGoodCourseRowsShowTheUsersProgressAndTheMostWatched() {
        logInSeedUser();
        MainActivity main = openMain(0);
        RecyclerView rows = main.findViewById(R.id.home_recycler);
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        // Row 1 lists the seed user's one course under study, with the same 46% as above. Row 2
        // lists four courses; its first and last are checked.
        row(rows, 1).findViewById(R.id.ll_more_service).performClick();
        RecyclerView studied = list(rows, 1, 1);
        assertEquals("危险化学品储存与使用", text(row(studied, 0), R.id.tv_item));
        assertEquals("已学习：46%", text(row(studied, 0), R.id.tv_progress));
        row(rows, 2).findViewById(R.id.ll_more_service).performClick();
        RecyclerView good = list(rows, 2, 4);
        assertEquals("火灾预防与初起火灾扑救", text(row(good, 0), R.id.tv_item));
        assertEquals("心肺复苏与现场急救", text(row(good, 3), R.id.tv_item));
    }

    @Test
    public void rowsOpenedFromTheKeyboardKeepTheirOwnTabsAndLists() {
        logInSeedUser();
        MainActivity main = openMain(0);
        RecyclerView rows = main.findViewById(R.id.home_recycler);
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        // Rows are opened through press, the key path, rather than performClick. Row 0 is the news
        // row and must reach three items.
        press(rows, 0);
        list(rows, 0, 3);
        // Each refresh from a focused row binds the rows into each other's views.
        press(rows, 4);
        settle();
        // Row 0's tab strip must still hold 案例警示 after row 4 opened, so row 4's tabs did not land
        // in row 0's view.
        assertNotNull(find(row(rows, 0).findViewById(R.id.magic_indicator), "案例警示"));
        // A second press closes row 4. Row 0 must still list its three news items, the third being
        // 安全帽正确佩戴演示, and keep its tabs.
        press(rows, 4);
        settle();
        assertEquals("安全帽正确佩戴演示", text(row(list(rows, 0, 3), 2), R.id.tv_title));
        assertNotNull(find(row(rows, 0).findViewById(R.id.magic_indicator), "案例警示"));

        // A reply that comes after its row's view went to another row stays out of that row.
        press(rows, 3);
        // Row 3 is opened first and its one course loaded, so a late reply has a filled list it
        // could overwrite.
        list(rows, 3, 1);
        // Rows 2 and 1 open while this thread holds the store's monitor. Any server code that
        // locks the same store waits until the block ends, so their replies come after both
        // toggles already show 收起.
        synchronized (server.store()) {
            press(rows, 2);
            waitFor(() -> "收起".equals(text(row(rows, 2), R.id.tv_state)));
            press(rows, 1);
            waitFor(() -> "收起".equals(text(row(rows, 1), R.id.tv_state)));
        }
        settle();
        RecyclerView courses = row(rows, 3).findViewById(R.id.rcv_item_data);
        // Row 3 must still show its single course, not the four courses fetched for row 2.
        assertEquals(1, courses.getAdapter().getItemCount());
        assertEquals("危险化学品储存与使用", text(row(courses, 0), R.id.tv_item));
    }

    /** A keyboard user moves the focus to the row's 展开 / 收起 and presses Enter. */
    private static void press(RecyclerView rows, int position) {
        // The toggle takes focus first so it receives the keys as the focused view would.
        View toggle = row(rows, position).findViewById(R.id.ll_more_service);
        toggle.requestFocus();
        // On Android the Enter down event marks a clickable view pressed and the up event performs
        // its click, so both are sent.
        toggle.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        toggle.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void bannerTickerAndNewsOpenTheirDetail() {
        logInSeedUser();
        MainActivity main = openMain(0);
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        RecyclerView rows = main.findViewById(R.id.home_recycler);
        waitFor(() -> banner.getRealCount() == 3 && rows.getAdapter().getItemCount() == 5);

        // Banner page 0 carries a link (web_type 1, the content is a URL). Page 1 carries inline
        // HTML (web_type 2, the content is the markup).
        Intent first = clickBanner(main, banner, 0);
        assertEquals(1, first.getIntExtra("web_type", 0));
        assertEquals("https://example.com/safety/week.html", first.getStringExtra(Constants.WEB_CONTENT));
        Intent second = clickBanner(main, banner, 1);
        assertEquals(2, second.getIntExtra("web_type", 0));
        assertEquals("<h3>安全生产月</h3><p>全员参与，守护安全。</p>", second.getStringExtra(Constants.WEB_CONTENT));

        VerticalTextview ticker = main.findViewById(R.id.vt_textview);
        // The wait holds until the ticker's current child shows a notice title. That title is kept
        // to build the expected detail.
        waitFor(() -> ticker.getCurrentView() != null && ((TextView) ticker.getCurrentView()).length() > 0);
        String shown = ((TextView) ticker.getCurrentView()).getText().toString();
        ticker.performClick();
        Intent notice = nextStarted(main);
        assertEquals(NewsDetailsActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("公告明细", notice.getStringExtra("title"));
        assertEquals(2, notice.getIntExtra("web_type", 0));
        // The detail's HTML wraps the shown title: for a title T the content is
        // <p>T，请各单位认真落实。</p>.
        assertEquals("<p>" + shown + "，请各单位认真落实。</p>", notice.getStringExtra(Constants.WEB_CONTENT));

        row(rows, 0).findViewById(R.id.ll_more_service).performClick();
        // Opening row 0 shows three news items. Tapping the second starts the detail with web_type
        // 1 and that item's URL.
        RecyclerView news = list(rows, 0, 3);
        assertEquals("安全帽正确佩戴演示", text(row(news, 2), R.id.tv_title));
        row(news, 1).performClick();
        Intent link = nextStarted(main);
        assertEquals(1, link.getIntExtra("web_type", 0));
        assertEquals("https://example.com/news/2.html", link.getStringExtra(Constants.WEB_CONTENT));
        find(row(rows, 0).findViewById(R.id.magic_indicator), "案例警示").performClick();
        // The 案例警示 tab leaves a single case in row 0. The lookup is repeated inside the wait
        // because the row may be bound anew.
        waitFor(() -> "某工地高处坠落事故分析".equals(text(row(list(rows, 0, 1), 0), R.id.tv_title)));
    }

    @Test
    public void shortcutsOpenTheirScreensAndPages() {
        logInSeedUser();
        MainActivity main = openMain(0);
        // shortcuts and screens are parallel arrays: tapping shortcuts[i] must start screens[i].
        int[] shortcuts = {R.id.fl_notice, R.id.ll_xuanchuangzhuanqu, R.id.ll_wenjuan, R.id.ll_ziliaoku};
        Class<?>[] screens = {NoticeListActivity.class, XuanChuanZhuanQuActivity.class, WenJuanDiaoChaActivity.class, YingHuanActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            click(main.findViewById(shortcuts[i]));
            assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
        }
        // The training shortcut and the search box start no screen. They switch MainActivity's
        // pager, to page 1 and to page 2.
        click(main.findViewById(R.id.ll_zhuantipeixun));
        assertEquals(1, main.mViewPager.getCurrentItem());
        // The pager is set back to page 0 first, so the later check of page 2 cannot pass from the
        // earlier switch.
        main.mViewPager.setCurrentItem(0);
        main.findViewById(R.id.edt_search).performClick();
        assertEquals(2, main.mViewPager.getCurrentItem());
    }

    /** Waits for the banner to show this banner (it turns by itself), then clicks it. */
    private static Intent clickBanner(MainActivity main, Banner<?, ?> banner, int index) {
        // The looping banner counts extra pages, so getCurrentItem is an adapter position.
        // getRealPosition maps it to the data index before comparing it with index.
        waitFor(() -> banner.getAdapter().getRealPosition(banner.getCurrentItem()) == index);
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child; the current page's
        // view holder is found there.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        Intent intent = nextStarted(main);
        assertEquals(NewsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The list of the home row at this position, once it holds this many items. */
    private static RecyclerView list(RecyclerView rows, int position, int count) {
        waitFor(() -> {
            // The row and its list are looked up anew on each poll, since a row's view can move to
            // another position. A null adapter means the list is not bound yet.
            RecyclerView list = row(rows, position).findViewById(R.id.rcv_item_data);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
        });
        // The list is looked up once more after the wait, for the same reason, rather than kept
        // from inside the lambda.
        return row(rows, position).findViewById(R.id.rcv_item_data);
    }

    @Test
    public void noticeListPagesNewestFirst() {
        logInSeedUser();
        NoticeListActivity notices = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.rcv_notice);
        // The first page holds ten notices, newest first, so the top row is the latest title.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("岗位安全操作规程修订", ((TextView) row(list, 0)).getText().toString());

        SmartRefreshLayout refresh = notices.findViewById(R.id.refreshLayout);
        // Loading more adds the one remaining notice: 10 + 1 = 11.
        refresh.autoLoadMore();
        // Waiting for RefreshState.None lets the load end before the next autoLoadMore, so that
        // call starts from an idle layout.
        waitFor(() -> list.getAdapter().getItemCount() == 11 && refresh.getState() == RefreshState.None);
        assertEquals("关于开展年度工伤预防培训的通知", ((TextView) row(list, 10)).getText().toString());
        refresh.autoLoadMore();
        // The footer's no-more-data text is read from the refresh library's own resources, so it
        // matches the locale in use. Once it shows, the count stays at 11.
        String nothing = notices.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing);
        waitFor(() -> find(refresh.getRefreshFooter().getView(), nothing) != null);
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void newsDetailShowsItsContentByType() {
        logInSeedUser();
        // web_type 1 treats the content as a URL: the WebView loads it and the video player stays
        // hidden.
        NewsDetailsActivity page = openNews(new Intent().putExtra(Constants.WEB_CONTENT, "https://example.com/a.html").putExtra("web_type", 1));
        assertEquals("https://example.com/a.html", shadowOf((WebView) page.findViewById(R.id.web_content)).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.video_player).getVisibility());

        // With web_type 3 and a video_url, the content goes in as HTML data, the title extra
        // becomes the screen title and the player is shown.
        page = openNews(new Intent().putExtra(Constants.WEB_CONTENT, "<p>请观看视频。</p>").putExtra("web_type", 3)
                .putExtra("video_url", server.url() + "/files/chapters/101/video.mp4").putExtra("title", "宣传专区详情"));
        assertEquals("宣传专区详情", text(page, R.id.base_title));
        assertEquals("<p>请观看视频。</p>", shadowOf((WebView) page.findViewById(R.id.web_content)).getLastLoadDataWithBaseURL().data);
        VideoView video = page.findViewById(R.id.video_player);
        assertEquals(View.VISIBLE, video.getVisibility());
        // On a mobile network the start stops at the warning; 继续播放 plays.
        assertEquals(VideoView.STATE_START_ABORT, video.getCurrentPlayState());
        click(find(video, "继续播放"));
        // VideoViewManager is a process-wide singleton, so its mobile-network flag is set back to
        // false. Later tests then start from the warning again.
        VideoViewManager.instance().setPlayOnMobileNetwork(false);
        waitFor(video::isPlaying);
    }

    @Test
    public void publicityZoneHasATabPerCategory() {
        logInSeedUser();
        XuanChuanZhuanQuActivity zone = Robolectric.buildActivity(XuanChuanZhuanQuActivity.class).setup().get();
        // Tabs come from the server, so the wait holds until 案例警示 exists. The tab on show then
        // lists four news items.
        waitFor(() -> find(zone.findViewById(R.id.magic_indicator), "案例警示") != null);
        RecyclerView news = page(zone, 4);
        assertEquals("全市工伤预防工作会议召开", text(row(news, 0), R.id.tv_title));
        assertEquals("2026-11-20", text(row(news, 0), R.id.tv_time));
        // The third item is a video piece: it opens the detail with web_type 3 and the server's
        // video file URL.
        row(news, 2).performClick();
        Intent video = nextStarted(zone);
        assertEquals(NewsDetailsActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(3, video.getIntExtra("web_type", 0));
        assertEquals(server.url() + "/files/chapters/101/video.mp4", video.getStringExtra("video_url"));

        // Choosing 政策法规 moves the pager. page reads whichever tab is current and waits for its one
        // item.
        find(zone.findViewById(R.id.magic_indicator), "政策法规").performClick();
        assertEquals("工伤保险条例全文", text(row(page(zone, 1), 0), R.id.tv_title));
    }

    @Test
    public void publicityZoneKeepsItsPagesWhenRecreated() {
        logInSeedUser();
        ActivityController<XuanChuanZhuanQuActivity> controller = Robolectric.buildActivity(XuanChuanZhuanQuActivity.class).setup();
        // The first load is awaited before recreate, so the pages are filled when the activity is
        // torn down.
        page(controller.get(), 4);
        controller.recreate();
        XuanChuanZhuanQuActivity zone = controller.get();
        RecyclerView news = page(zone, R.id.viewpager, 0).findViewById(R.id.rcv_xczq);
        // After recreate, the pager's page 0 in the new activity must again list the same four
        // news items.
        waitFor(() -> news.getAdapter() != null && news.getAdapter().getItemCount() == 4);
        assertEquals("全市工伤预防工作会议召开", text(row(news, 0), R.id.tv_title));
    }

    /** The news list of the publicity zone's current tab, once it holds this many items. */
    private static RecyclerView page(XuanChuanZhuanQuActivity zone, int count) {
        ViewPager pager = zone.findViewById(R.id.viewpager);
        // A one-element array carries the list out of the lambda, which can only capture
        // effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            // Before the tabs load the adapter is null, and before a page's fragment is created
            // its view is null. Either case just fails this poll.
            View view = pager.getAdapter() == null ? null : ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
            list[0] = view == null ? null : view.findViewById(R.id.rcv_xczq);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == count;
        });
        return list[0];
    }

    private static NewsDetailsActivity openNews(Intent intent) {
        // setup takes the activity through create, start and resume with the given intent, so its
        // extras are read as if a tap had started it.
        return Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
    }
}
