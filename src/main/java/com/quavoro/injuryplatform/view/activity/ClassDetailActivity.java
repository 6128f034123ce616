/*
 * Shows one course as a video player above a four-tab pager (intro, chapters, mock exam, error
 * analysis) and reports watch time to the presenter. Startup registers for EventBus, reads the
 * course id, requests the course details and the EnableCapture setting, and builds the player. The
 * details reply builds the tabs and asks for the last browsed chapter. That chapter plays only
 * once the capture reply allows playback; whichever reply comes second starts it, through
 * waitingChapter and isUserCanPlayer. Watch time is sent as second deltas against timeTemp, and a
 * face capture popup can interrupt playback once per flagged chapter.
 */
package com.quavoro.injuryplatform.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import cn.lamplet.library.base.XDBaseActivity;
import cn.lamplet.library.utils.log.XDLogUtils;
import cn.lamplet.library.widegts.CustomViewPager;

import com.lxj.xpopup.XPopup;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.contract.IClassDetailContract;
import com.quavoro.injuryplatform.customview.popuwindow.CircleWindown;
import com.quavoro.injuryplatform.customview.popuwindow.ConfirmPopuWindown;
import com.quavoro.injuryplatform.customview.popuwindow.StudyPopuWindown;
import com.quavoro.injuryplatform.entity.AllChaptersInfoEntity;
import com.quavoro.injuryplatform.entity.AuthInfoEntity;
import com.quavoro.injuryplatform.entity.ClassDetailInfoEntity;
import com.quavoro.injuryplatform.entity.CodeEntity;
import com.quavoro.injuryplatform.entity.CourseExamWithClassEntity;
import com.quavoro.injuryplatform.entity.LastBrowerClassChaptersEntity;
import com.quavoro.injuryplatform.entity.UserClassZanAndCollectionStatue;
import com.quavoro.injuryplatform.presenter.ClassDetailPresenter;
import com.quavoro.injuryplatform.utils.UserManager;
import com.quavoro.injuryplatform.view.adapter.MainPagerAdapter;
import com.quavoro.injuryplatform.view.fragment.ClassChaptersFragment;
import com.quavoro.injuryplatform.view.fragment.ClassDetailFragment;
import com.quavoro.injuryplatform.view.fragment.ClassExamErrorFragment;
import com.quavoro.injuryplatform.view.fragment.ClassExamFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.CustomListener;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 课程详情
 */
public class ClassDetailActivity extends XDBaseActivity<IClassDetailContract.View, ClassDetailPresenter> implements IClassDetailContract.View, CustomListener {
    /**
     * Holds the four tab fragments; only ViewPagerHelper and the title clicks change its page.
     */
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Read from the intent extra "id", defaulting to 0, and passed to every presenter request and
     * fragment.
     */
    private int classId;

    /**
     * Every progress report reads its position through updateVideoProgress.
     */
    @BindView(R.id.player)
    VideoView mVideoView;
    /**
     * Built in initDefaultVideoView; hidden while the capture popup is open and shown again when
     * the auth event arrives.
     */
    StandardVideoController controller;

    /**
     * initView stores it before requesting the last browsed chapter, because that reply and the
     * completion handler read its chapter list; setGlobleClassProgress later replaces it.
     */
    public ClassDetailInfoEntity entity;

    //记录用户是否可以播放视频
    boolean isUserCanPlayer = false;

    //记录最后观看的一个章节id
    public int lastBrowserChapterId = 0;

    //记录视频位置
    public int timeTemp = 0;

    //ViewPager的页面数据源
    List<Fragment> fragments = new ArrayList<>();


    //各章节是否需要人脸抓拍的记录
    HashMap<Integer, Boolean> authMap = new HashMap();

    //人脸抓拍，监听用户学习的时候，是否看到了活体认证页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AuthInfoEntity event) {
        // Acts only when the chapter's entry is absent or was set to null by onProgressChanged
        // just before the capture popup opened. Storing false afterwards marks the chapter's
        // capture done, whatever the result, so a repeated event for it is a no-op.
        if (authMap.get(event.getChapterId()) == null) {
            authMap.put(event.getChapterId(), false);

            // Undoes what onProgressChanged did when it opened the capture popup: playback is held
            // and the controller comes back.
            if (mVideoView != null) {
                mVideoView.pause();
            }
            if (controller != null) {
                controller.setVisibility(View.VISIBLE);
            }
            if (faceConfirm != null) {
                if (faceConfirm.isShow()) {
                    faceConfirm.dismiss();
                }
            }

            // A true result holds playback behind the study popup, whose yes button restarts it; a
            // false result restarts playback at once.
            if (event.isResult()) {
                showStudyConfirmDialog();
            } else {
                if (mVideoView != null) {
                    mVideoView.start();
                }
            }

        }
    }

    /**
     * Kept as a field so onProgressChanged can skip opening a capture popup while this one is
     * showing.
     */
    StudyPopuWindown studyConfirm;

    /**
     * Its no button closes the page; its yes button only restarts the player.
     */
    public void showStudyConfirmDialog() {

        studyConfirm = (StudyPopuWindown) new XPopup.Builder(this)
                .asCustom(new StudyPopuWindown(this));

        studyConfirm.setNoOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                studyConfirm.dismiss();
                finish();
            }
        });
        studyConfirm.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mVideoView != null) {
                    mVideoView.start();
                }
            }
        });

        studyConfirm.show();
    }

    /**
     * Called once from initViewsAndEvents before any URL is set. Registering this activity as the
     * custom listener is what routes position updates to onProgressChanged.
     */
    public void initDefaultVideoView() {
        controller = new StandardVideoController(this);
        //设置自定义的悬浮返回
        controller.setCustomListener(this);
        //根据屏幕方向自动进入/退出全屏
        controller.setEnableOrientation(true);


        PrepareView prepareView = new PrepareView(this); //准备播放界面
        prepareView.setClickStart();
        controller.addControlComponent(prepareView);

        CompleteView completeView = new CompleteView(this);  //自动完成播放界面
        controller.addControlComponent(completeView);

        ErrorView errorView = new ErrorView(this);       //错误界面
        controller.addControlComponent(errorView);

        TitleView titleView = new TitleView(this);
        controller.addControlComponent(titleView);

        VodControlView vodControlView = new VodControlView(this);
        vodControlView.disableProgress();
        controller.addControlComponent(vodControlView);

        //设置控制器
        mVideoView.setVideoController(controller);

    }

    /**
     * Runs on the course details reply.
     */
    private void initView(ClassDetailInfoEntity entity) {
        this.entity = entity;

        //调用获取最后一次浏览的课程章节
        mPresenter.getLastBrowerClassChapters(classId, 0);

        //初始化ViewPager
        fragments.add(ClassDetailFragment.newInstance(entity, classId));
        // Index 0 must stay the detail fragment and index 1 the chapters fragment, since
        // setGlobleClassProgress and updateProgress look them up by position; the titles below
        // follow the same order.
        fragments.add(ClassChaptersFragment.newInstance(entity, classId));
        fragments.add(ClassExamFragment.newInstance(classId));
        fragments.add(ClassExamErrorFragment.newInstance(classId));


        List<String> titles = new ArrayList<>();
        titles.add("课程简介");
        titles.add("课程章节");
        titles.add("模拟考试");
        titles.add("错题分析");

        FragmentManager fragmentManager = getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(adapter);


        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titles is a local list filled with four entries, so this always returns 4.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.tab_select_color));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the title's own position, so each tab title selects its
                        // matching page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.tab_select_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with swipes as well as title clicks.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // Seeds the capture map: true marks a chapter that asks for a photo. onProgressChanged
        // later sets null while capturing, and the auth event sets false once done. A repeated
        // chapter id keeps the last value.
        List<ClassDetailInfoEntity.ChaptersBean> chapters = entity.getChapters();
        for (int i = 0; i < chapters.size(); i++) {
            authMap.put(chapters.get(i).getId(), chapters.get(i).isIsGetStudyPhotograph());
        }

    }

    //获得抓拍信息
    private void getCaptureInfo() {
        // The reply arrives in showCature.
        mPresenter.getCapturePhoto("EnableCapture");
    }

    //是否已经开启了抓拍
    String cuptureStateData;

    /**
     * "0" means capture is off and playback is allowed at once. Any other value allows playback
     * only for a user whose identity status is 1, and then asks for the capture time point.
     * Otherwise the player is paused and the identity dialog is shown. A null reply leaves
     * playback blocked.
     */
    @Override
    public void showCature(CodeEntity data) {
        if (data == null) {
            return;
        }
        if (data.getData() == null) {
            return;
        }

        cuptureStateData = data.getData();
        if ("0".equals(cuptureStateData)) { //关闭抓拍，不需要传递数据
            isUserCanPlayer = true;
            playWaitingChapter();
            return;
        }

        //开启了抓拍,判断用户是否实名认证
        //如果没有认证不能播放,提示用户
        if (UserManager.getUserInfo().getIdentityAuthStatus() == 1) {
            isUserCanPlayer = true;
            playWaitingChapter();
            // Its reply goes to setClassCatureTime, which arms the capture check in
            // onProgressChanged.
            mPresenter.getCapturePhoto("CaptureTimePoint");
        } else {
            isUserCanPlayer = false;
            if (mVideoView != null) {
                mVideoView.pause();
            }
            showConfirmDialog();
        }

    }

    /**
     * Both buttons close this page; the no button first opens ModifyActivity.
     */
    public void showConfirmDialog() {
        ConfirmPopuWindown confirm = (ConfirmPopuWindown) new XPopup.Builder(getMContext())
                .asCustom(new ConfirmPopuWindown(this));

        confirm.setNoOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirm.dismiss();
                Intent intent = new Intent(getMContext(), ModifyActivity.class);
                startActivity(intent);
                finish();
            }
        });
        confirm.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirm.dismiss();
                finish();
            }
        });
        confirm.show();
    }

    //type=CaptureTimePoint  结果数据中 Data  表示抓拍时间点（分钟）
//type=EnableCapture  结果数据中Data    0:关闭抓拍
    Integer captureTime;
    /**
     * Set true only once a capture time point has been parsed; onProgressChanged requires it.
     */
    boolean startCupter = false;

    /**
     * The value is in minutes. For example, "5" gives captureTime 5, and onProgressChanged starts
     * checking at 300 seconds. A null or empty value leaves capture unarmed.
     */
    @Override
    public void setClassCatureTime(CodeEntity data) {
        if (data == null) {
            return;
        }
        if (data.getData() == null) {
            return;
        }

        String time = data.getData();
        XDLogUtils.d("抓拍时间：" + time);
        if (TextUtils.isEmpty(time)) {
            return;
        }

        captureTime = Integer.parseInt(time);

        startCupter = true;

    }

    @Override
    protected void onDestroy() {
        // Runs before release: on the main thread runOnUiThread executes at once, so the position
        // is still readable. The timer is cancelled next so no later tick touches the released
        // player.
        updateVideoProgress();
        stopTime();
        if (mVideoView != null) {
            mVideoView.release();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //离开页面时暂停的视频，回到页面时继续播放
    boolean pausedByLeaving = false;

    @Override
    protected void onPause() {
        // Only a player still preparing is released. A playing player is paused, which reports
        // its progress, and plays on in onResume; a paused one stays paused.
        if (mVideoView != null && mVideoView.getCurrentPlayState() == BaseVideoView.STATE_PREPARING) {
            mVideoView.release();
        }
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
            pausedByLeaving = true;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only a player that onPause paused; a player the user paused stays paused.
        if (pausedByLeaving) {
            pausedByLeaving = false;
            mVideoView.resume();
        }
    }

    /**
     * Picks the chapter to start. With browse logs it takes the newest one, finds its chapter and
     * sets that chapter's study time from the log's watch time. With no logs it takes the first
     * chapter and its own study time. If the newest log names a chapter missing from the list,
     * bean stays null and nothing plays.
     */
    @Override
    public void showLastBrowerClassChapters(List<LastBrowerClassChaptersEntity> lastChapter) {
        ClassDetailInfoEntity.ChaptersBean bean = null;
        if (lastChapter != null && lastChapter.size() > 0) {
            // 排序浏览日志
            Collections.sort(lastChapter, new Comparator<LastBrowerClassChaptersEntity>() {
                @Override
                public int compare(LastBrowerClassChaptersEntity o1, LastBrowerClassChaptersEntity o2) {
                    // Comparing o2 to o1 sorts newest first, so index 0 is the latest log.
                    return o2.getBrowseDate().compareTo(o1.getBrowseDate());
                }
            });
            //拿出第一个排序之后数据
            LastBrowerClassChaptersEntity last = lastChapter.get(0);

            //对比两个章节id
            List<ClassDetailInfoEntity.ChaptersBean> data = entity.getChapters();

            for (int i = 0; i < data.size(); i++) {
                ClassDetailInfoEntity.ChaptersBean chapter = data.get(i);
                if (last.getCourseChapterId() == chapter.getId()) {
                    int watchTime = last.getWatchTime();
                    // updatePlayerAndBrowser uses study time as the start second, so playback
                    // resumes where the log left off.
                    chapter.setStudyTime(watchTime);
                    bean = chapter;
                    break;
                }
            }
        } else {
            //获取第一个章节的信息
            bean = entity.getChapters().get(0);
        }

        // Auto-play happens here only if the EnableCapture reply already set isUserCanPlayer. If
        // that reply comes later, the chapter waits and showCature starts it once it allows playing.
        if (bean != null && isUserCanPlayer) {
            updatePlayerAndBrowser(
                    bean.getId(),
                    bean.getFileType(),
                    bean.getFileUrl(),
                    bean.getStudyTime()
            );
        } else {
            // Also stores null when no chapter matched, which clears any earlier waiting chapter.
            waitingChapter = bean;
        }
    }

    //抓拍设置回复之前就取到的最后浏览章节
    ClassDetailInfoEntity.ChaptersBean waitingChapter;

    /**
     * Called from showCature once playback is allowed. Clearing the field afterwards keeps a
     * second call from restarting the same chapter.
     */
    private void playWaitingChapter() {
        if (waitingChapter != null) {
            updatePlayerAndBrowser(waitingChapter.getId(), waitingChapter.getFileType(), waitingChapter.getFileUrl(), waitingChapter.getStudyTime());
            waitingChapter = null;
        }
    }

    /**
     * fileType 2 is played as video and 3 only shows a toast. Other types play nothing, yet the
     * browse record is still uploaded. The chapter playing until now is reported first. timeTemp
     * starts at the resume point, so the first report counts only time watched after it.
     */
    public void updatePlayerAndBrowser(int id, int fileType, String url, int studyTimes) {
        // Must run before the fields change, so the time watched is charged to the old chapter
        // against the old timeTemp.
        updateVideoProgress();
        lastBrowserChapterId = id;
        timeTemp = studyTimes;
        if (fileType == 2) { //视频播放器
            initVideo(url, timeTemp);
        } else if (fileType == 3) {
            baseShowToast("文档功能正在开发中");
        }

        //上传浏览记录
        mPresenter.browserClass(classId, lastBrowserChapterId);

    }

    /**
     * Registers before any request is made, so no auth event is missed. The details request and
     * the capture request run concurrently, and their replies may arrive in either order.
     */
    @Override
    public void initViewsAndEvents() {
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        classId = intent.getIntExtra("id", 0);
        setBackView();
        setTitleName("课程详情");

        mPresenter.getClassDetailInfoById(classId);

        initDefaultVideoView();
        getCaptureInfo();
    }

    //需要页面消失，定时器必须取消
    private Timer mTimer = new Timer();

    //开启定时器
    public void startTime() {
        //开启一个定时器
        mTimer.schedule(new TimerTask() {
            // Runs on the timer thread after a 1 second delay and then every 60 seconds;
            // updateVideoProgress moves the player read onto the main thread.
            @Override
            public void run() {
                updateVideoProgress();
            }
        }, 1000, 1 * 60 * 1000);
    }

    //结束定时器
    public void stopTime() {
        // A cancelled Timer accepts no new tasks, so this is only called from onDestroy.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * Sends only the seconds watched since the last report. Example: timeTemp 120 and position
     * 185,400 ms give 185 s, so 65 is sent with current 185, and timeTemp becomes 185. If the
     * position is at or before timeTemp, nothing is sent, but the baseline still moves to the new
     * position.
     */
    public void updateVideoProgress() {
        if (mVideoView != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    long timeNew = mVideoView.getCurrentPosition();
                    long timeCurrnt = timeNew / 1000;
                    long timeInterval = timeCurrnt - timeTemp;
                    timeTemp = (int) timeNew / 1000;
                    if (timeInterval > 0) {
                        mPresenter.sendWatchProgress(classId, lastBrowserChapterId, (int) timeInterval, (int) timeCurrnt);
                    }
                }
            });
        }
    }

    //在页面可见的情况下，定时发送课程学习
    public void initVideo(String url, int progress) {
        // The old source is released before the new URL is set. The resume point is in seconds and
        // is converted to milliseconds, so 90 skips to 90000.
        startTime();
        mVideoView.release();
        mVideoView.setUrl(url);
        mVideoView.skipPositionWhenPlay(progress * 1000);
        mVideoView.start();
        //设置播放状态监听
        mVideoView.setOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {

            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                // Each pause reports progress, which covers onPause as well as a user pause.
                if (playState == BaseVideoView.STATE_PAUSED) {
                    //更新一次课程进度
                    updateVideoProgress();
                } else if (playState == BaseVideoView.STATE_PLAYBACK_COMPLETED) {
                    // The position reads 0 once completed: the rest is reported up to the chapter's length.
                    for (ClassDetailInfoEntity.ChaptersBean chapter : entity.getChapters()) {
                        // Example: the chapter's mins is 600 and timeTemp is 580, so 20 is sent
                        // with current 600 and timeTemp becomes 600. A chapter already counted in
                        // full sends nothing.
                        if (chapter.getId() == lastBrowserChapterId && chapter.getMins() > timeTemp) {
                            mPresenter.sendWatchProgress(classId, lastBrowserChapterId, chapter.getMins() - timeTemp, chapter.getMins());
                            timeTemp = chapter.getMins();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void updateProgress(int chapterId, int watchTime, int currentTime) {
        // Refreshes whole-course progress, whose reply goes to setGlobleClassProgress, and passes
        // the chapter values to the chapters tab.
        mPresenter.getGlobleClassProgress(classId);

        Fragment fragment = fragments.get(1);
        if (fragment != null && fragment instanceof ClassChaptersFragment) {
            ClassChaptersFragment classChaptersFragment = (ClassChaptersFragment) fragment;
            classChaptersFragment.updateProgress(chapterId, watchTime, currentTime);
        }
    }

    @Override
    public void showZanAndCollect(List<UserClassZanAndCollectionStatue> statue) {

    }

    @Override
    public void showChapters(AllChaptersInfoEntity entity) {

    }

    @Override
    public void setGlobleClassProgress(ClassDetailInfoEntity entity) {
        // Replacing entity means later chapter lookups, such as the completion handler, read the
        // refreshed chapter list.
        this.entity = entity;
        Fragment fragment = fragments.get(0);
        if (fragment != null && fragment instanceof ClassDetailFragment) {
            ClassDetailFragment classDetailFragment = (ClassDetailFragment) fragment;
            classDetailFragment.setGlobleClassProgress(entity);
        }
    }

    @Override
    public void showExamWithClass(CourseExamWithClassEntity data) {

    }

    @Override
    public ClassDetailPresenter initPresenter() {
        return new ClassDetailPresenter();
    }

    @Override
    public void requestFailed(int code, String msg, Object obj) {

    }

    @Override
    public void showToast(String string) {
        baseShowToast(string);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }


    @Override
    public void showClassDetailInfo(ClassDetailInfoEntity entity) {
        initView(entity);
    }

    @Override
    public void updateView(int viewType) {

    }


    long lastDuration = 0;

    public CircleWindown faceConfirm;

    /**
     * duration is compared in seconds with captureTime in minutes times 60. The popup opens only
     * when all of these hold: the chapter's entry exists and is true, capture is armed, the state
     * is "1" or "2", and no study popup is showing.
     */
    @Override
    public void onProgressChanged(long duration) {
        // Stored before any check, so a value of 0 is kept too.
        this.lastDuration = duration;

        if (duration == 0) {
            return;
        }

        if (captureTime == null) { //如果没有规定抓拍时间
            return;
        }

        if (duration < captureTime * 60) { //抓拍时间未到
            return;
        }

        //查看并判断是否上传完成
        if (!authMap.containsKey(lastBrowserChapterId)) {
            return;
        }

        if (authMap.get(lastBrowserChapterId) == null) { //已经纪录当前章节无需抓拍
            return;
        }

        if (authMap.get(lastBrowserChapterId).booleanValue()) {
            if (!startCupter) { //抓拍未开启
                return;
            }

            // cuptureStateData is set here: startCupter only becomes true after showCature stored
            // a value other than "0".
            if (!cuptureStateData.equals("1") && !cuptureStateData.equals("2")) { //课程设置不需要抓拍
                return;
            }


            if (studyConfirm != null && studyConfirm.isShow()) {
                return;
            }

            //记录到Map中
            authMap.put(lastBrowserChapterId, null);
            faceConfirm = (CircleWindown) new XPopup.Builder(getMContext())
                    .asCustom(new CircleWindown(getMContext(), classId, lastBrowserChapterId,
                            cuptureStateData));
            faceConfirm.show();

            if (controller != null) {
                controller.setVisibility(View.INVISIBLE);
            }

        }

    }

}
