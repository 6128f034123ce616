package com.quavoro.injuryplatform;

import static com.quavoro.injuryplatform.SurveyAndHazardTest.row;
import static com.quavoro.injuryplatform.SurveyAndHazardTest.text;
import static com.quavoro.injuryplatform.SurveyAndHazardTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quavoro.injuryplatform.constants.Constants;
import com.quavoro.injuryplatform.view.activity.NewsDetailsActivity;
import com.quavoro.injuryplatform.view.activity.NoticeListActivity;
import com.quavoro.injuryplatform.view.activity.XuanChuanZhuanQuActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;

import xyz.doikki.videoplayer.player.VideoView;

/** J5 home page, J6 news detail, J7 notice list, J8 publicity zone, J13 shortcuts. */
public class HomeTest extends AppTestBase {

    @Test
    public void noticeListPagesNewestFirst() {
        logInSeedUser();
        NoticeListActivity notices = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.rcv_notice);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("岗位安全操作规程修订", ((TextView) row(list, 0)).getText().toString());

        SmartRefreshLayout refresh = notices.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 11 && refresh.getState() == RefreshState.None);
        assertEquals("关于开展年度工伤预防培训的通知", ((TextView) row(list, 10)).getText().toString());
        refresh.autoLoadMore();
        String nothing = notices.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing);
        waitFor(() -> nothing.equals(footerText(refresh)));
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void newsDetailShowsItsContentByType() {
        logInSeedUser();
        NewsDetailsActivity page = openNews(new Intent().putExtra(Constants.WEB_CONTENT, "https://example.com/a.html").putExtra("web_type", 1));
        assertEquals("https://example.com/a.html", shadowOf((WebView) page.findViewById(R.id.web_content)).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.video_player).getVisibility());

        page = openNews(new Intent().putExtra(Constants.WEB_CONTENT, "<p>请观看视频。</p>").putExtra("web_type", 3)
                .putExtra("video_url", "https://example.com/v.mp4").putExtra("title", "宣传专区详情"));
        assertEquals("宣传专区详情", text(page, R.id.base_title));
        assertEquals("<p>请观看视频。</p>", shadowOf((WebView) page.findViewById(R.id.web_content)).getLastLoadDataWithBaseURL().data);
        VideoView video = page.findViewById(R.id.video_player);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertNotEquals(VideoView.STATE_IDLE, video.getCurrentPlayState());
    }

    @Test
    public void publicityZoneHasATabPerCategory() {
        logInSeedUser();
        XuanChuanZhuanQuActivity zone = Robolectric.buildActivity(XuanChuanZhuanQuActivity.class).setup().get();
        waitFor(() -> withText(zone.findViewById(R.id.magic_indicator), "案例警示") != null);
        RecyclerView news = page(zone, 4);
        assertEquals("全市工伤预防工作会议召开", ((TextView) row(news, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2026-11-20", ((TextView) row(news, 0).findViewById(R.id.tv_time)).getText().toString());
        row(news, 2).performClick();
        Intent video = nextStarted(zone);
        assertEquals(NewsDetailsActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(3, video.getIntExtra("web_type", 0));
        assertEquals("https://example.com/video/helmet.mp4", video.getStringExtra("video_url"));

        withText(zone.findViewById(R.id.magic_indicator), "政策法规").performClick();
        assertEquals("工伤保险条例全文", ((TextView) row(page(zone, 1), 0).findViewById(R.id.tv_title)).getText().toString());
    }

    /** The news list of the publicity zone's current tab, once it holds this many items. */
    private static RecyclerView page(XuanChuanZhuanQuActivity zone, int count) {
        ViewPager pager = zone.findViewById(R.id.viewpager);
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            View view = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
            list[0] = view == null ? null : view.findViewById(R.id.rcv_xczq);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == count;
        });
        return list[0];
    }

    private static NewsDetailsActivity openNews(Intent intent) {
        return Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
    }

    private static String footerText(SmartRefreshLayout refresh) {
        ViewGroup footer = (ViewGroup) refresh.getRefreshFooter().getView();
        for (int i = 0; i < footer.getChildCount(); i++) {
            if (footer.getChildAt(i) instanceof TextView) {
                return ((TextView) footer.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }
}
