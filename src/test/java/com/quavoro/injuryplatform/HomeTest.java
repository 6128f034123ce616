package com.quavoro.injuryplatform;

import static com.quavoro.injuryplatform.SurveyAndHazardTest.row;
import static com.quavoro.injuryplatform.SurveyAndHazardTest.text;
import static com.quavoro.injuryplatform.SurveyAndHazardTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavoro.injuryplatform.constants.Constants;
import com.quavoro.injuryplatform.view.activity.NewsDetailsActivity;
import com.quavoro.injuryplatform.view.activity.NoticeListActivity;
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
        until(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("岗位安全操作规程修订", ((TextView) row(list, 0)).getText().toString());

        SmartRefreshLayout refresh = notices.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        until(() -> list.getAdapter().getItemCount() == 11 && refresh.getState() == RefreshState.None);
        assertEquals("关于开展年度工伤预防培训的通知", ((TextView) row(list, 10)).getText().toString());
        refresh.autoLoadMore();
        String nothing = notices.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing);
        until(() -> nothing.equals(footerText(refresh)));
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
