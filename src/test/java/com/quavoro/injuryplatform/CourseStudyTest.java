/*
 * Opens ClassDetailActivity for seed courses through open, which keeps each controller so
 * closeCourses can pause, stop and destroy it after the test. The tests check what the screen
 * reported by reading server store rows: courses, courseBrowses records keyed by chapterId,
 * courseCollects, and the table of uploaded capture pictures. playTo moves playback on by
 * advancing the main looper's clock until the player's position reaches a target. Before each
 * test, onWifi makes the connection look like Wi-Fi and clears the cached access token. Detail
 * tabs are reached by their text in magic_indicator, and their pages through page() at viewpager
 * positions 0 to 3.
 */
package com.quavoro.injuryplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quavoro.injuryplatform.entity.ExaminationResultInfoEntity;
import com.quavoro.injuryplatform.view.activity.ClassDetailActivity;
import com.quavoro.injuryplatform.view.activity.ExamResultShowActivity;
import com.quavoro.injuryplatform.view.activity.ExaminationActivity;
import com.quavoro.injuryplatform.view.activity.ExaminationErrorShowActivity;
import com.quavoro.injuryplatform.view.activity.ModifyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * A course's intro, like and collect; studying a chapter; the face capture while studying; the
 * exam tab; the wrong-answer tab. Courses open as the list opens them (extra "id").
 */
@Config(qualifiers = "w400dp-h2000dp")
public class CourseStudyTest extends AppTestBase {

    /**
     * Every controller open() built, in order. A test that tears one down itself removes it first,
     * so closeCourses does not destroy it twice.
     */
    private final List<ActivityController<ClassDetailActivity>> opened = new ArrayList<>();

    /** On Wi-Fi the player starts without its mobile-network warning; the Baidu token is fetched afresh. */
    @Before
    public void onWifi() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network as the active one, so the player takes the Wi-Fi path.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // A static field, so a token fetched in an earlier test would otherwise carry over.
        BaseApplication.BAIDU_ACCESS_TOKEN = null;
    }

    /** Closing the screens stops their players and progress timers. */
    @After
    public void closeCourses() {
        for (ActivityController<ClassDetailActivity> course : opened) {
            // The controller steps through the lifecycle in this order. Destroying is what stops
            // the screen's player and timers.
            course.pause().stop().destroy();
        }
    }

    @Test
    public void introShowsTheCourseAndLikeAndCollectToggle() {
        logInSeedUser();
        ClassDetailActivity detail = open(2);
        View intro = page(detail, R.id.viewpager, 0);
        // In the seed data this user has already liked course 2, so the like label starts in its
        // liked state. Seeing it also shows the detail reply has been applied.
        waitFor(() -> "取消".equals(text(intro, R.id.tv_zan)));
        assertEquals("火灾预防与初起火灾扑救", text(intro, R.id.tv_title));
        assertEquals("1.5课时", text(intro, R.id.tv_class_time));
        assertEquals("已学习：0%", text(intro, R.id.tv_progress));
        assertEquals("李秀英", text(intro, R.id.tv_teacher_name));
        assertEquals("收藏", text(intro, R.id.tv_collect));

        // Tapping the like toggles it off, and the label returns to the plain like text.
        click(intro.findViewById(R.id.ll_zan));
        waitFor(() -> "取消点赞成功".equals(latestToast()));
        assertEquals("赞", text(intro, R.id.tv_zan));
        click(intro.findViewById(R.id.ll_collect));
        waitFor(() -> "收藏成功".equals(latestToast()));
        assertEquals("已收藏", text(intro, R.id.tv_collect));
        // The server row for this user and course 2 after both taps: like off, collect on.
        JsonObject mine = server.store().findAll("courseCollects", "courseId", 2).get(0);
        assertEquals(0, mine.get("tagsStatus").getAsInt());
        assertEquals(1, mine.get("collectStatus").getAsInt());
        // The course's counters after one unlike and one collect, as the server stores them.
        assertEquals(19, course(2).get("tasgNumber").getAsInt());
        assertEquals(4, course(2).get("collectNumber").getAsInt());
    }

    @Test
    public void unverifiedUserIsSentToVerifyInsteadOfStudying() {
        // logInSeedUser reads this same store row, so changing it first makes the stored user
        // unverified.
        server.store().find("users", "id", 1).addProperty("identityAuthStatus", 0);
        logInSeedUser();
        ClassDetailActivity detail = open(1);
        // Instead of studying, the screen shows a dialog whose tv_no button leads to verification.
        View popup = popup(detail, R.id.tv_no);
        assertEquals("去认证", text(popup, R.id.tv_no));
        click(popup.findViewById(R.id.tv_no));
        assertEquals(ModifyActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        // The verification button opens ModifyActivity and finishes the detail screen.
        assertTrue(detail.isFinishing());
        // The player never started.
        assertEquals(VideoView.STATE_IDLE, player(detail).getCurrentPlayState());
        // The chapter 102 record keeps its seed browseDate, so no study was reported.
        assertEquals("2026-03-06T20:30:00.000", record(102).get("browseDate").getAsString());
    }

    @Test
    public void verifiedUserResumesLastChapterAndProgressFollowsTheWatching() {
        logInSeedUser();
        ClassDetailActivity detail = open(1);
        VideoView player = player(detail);
        // The screen resumes chapter 102 from its stored watch time, so playback starts past 30
        // seconds.
        waitFor(player::isPlaying);
        assertTrue(player.getCurrentPosition() >= 30_000);
        JsonObject record = record(102);
        // browseDate changes once the screen reports the visit.
        waitFor(() -> !record.get("browseDate").getAsString().startsWith("2026-03-06"));
        // Opening the course raises its watchNumber on the server.
        assertEquals(36, course(1).get("watchNumber").getAsInt());

        // watchTime is in seconds, so after playing to 50 000 ms and pressing tv_refresh the
        // record must reach at least 50.
        playTo(player, 50_000);
        View intro = page(detail, R.id.viewpager, 0);
        click(intro.findViewById(R.id.tv_refresh));
        waitFor(() -> record.get("watchTime").getAsInt() >= 50);
        RecyclerView chapters = page(detail, R.id.viewpager, 1).findViewById(R.id.rcv);
        waitFor(() -> {
            int watched = record.get("watchTime").getAsInt();
            // Course progress counts chapter 101's 1500 seconds in full over a total of 3300.
            // Chapter 2's progress is watched over 1800. With watched = 50: 1550 * 100 / 3300 = 46
            // and 5000 / 1800 = 2, both by integer division.
            return text(intro, R.id.tv_progress).equals("已学习：" + (1500 + watched) * 100 / 3300 + "%")
                    && chapters.getChildCount() == 2
                    && text(chapters.getChildAt(1), R.id.tv_progress).equals("已学习：" + watched * 100 / 1800 + "%");
        });
        // The first chapter's row is complete.
        assertEquals("已学习：100%", text(chapters.getChildAt(0), R.id.tv_progress));

        // Switching chapter first reports the seconds played of the one left.
        playTo(player, 56_000);
        // Row 0 is the other chapter. Tapping it must first report the 56 seconds reached on
        // chapter 102.
        click(chapterRow(detail, 0));
        waitFor(() -> record.get("watchTime").getAsInt() >= 56);
    }

    @Test
    public void leavingTheScreenReportsTheSecondsPlayed() {
        logInSeedUser();
        ClassDetailActivity detail = open(2);
        // Switches to the second chapter. Its record, 202, may not exist before the first report,
        // hence the null check below.
        click(chapterRow(detail, 1));
        VideoView player = player(detail);
        waitFor(player::isPlaying);
        playTo(player, 25_000);
        // remove(0) takes this controller out of opened so closeCourses does not destroy it again.
        // Destroying the screen sends the report.
        opened.remove(0).pause().stop().destroy();
        waitFor(() -> record(202) != null && record(202).get("watchTime").getAsInt() >= 25);
    }

    @Test
    public void theVideoPausesWhileTheScreenIsHiddenAndPlaysOnWhenBack() {
        logInSeedUser();
        ClassDetailActivity detail = open(2);
        VideoView player = player(detail);
        waitFor(player::isPlaying);
        playTo(player, 20_000);
        // pause and stop hide the screen: the player stops playing and the 20 seconds reached are
        // reported for record 201.
        opened.get(0).pause().stop();
        assertFalse(player.isPlaying());
        waitFor(() -> record(201).get("watchTime").getAsInt() >= 20);
        long hidden = player.getCurrentPosition();
        // Ten seconds of clock while hidden move the position by less than one second, so playback
        // stays paused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(player.getCurrentPosition() - hidden < 1000);

        // restart and resume bring the screen back, and playback continues.
        opened.get(0).restart().resume();
        waitFor(player::isPlaying);
    }

    @Test
    public void captureOpensOncePerChapterAndAnUnmatchedPictureResumes() {
        logInSeedUser();
        ClassDetailActivity detail = open(1);
        VideoView player = player(detail);
        waitFor(player::isPlaying);
        playTo(player, 58_000);
        // No capture prompt has appeared yet at 58 seconds.
        assertNull(detail.findViewById(R.id.tv_take));
        playTo(player, 61_000);
        // By 61 seconds the capture prompt is shown.
        View capture = popup(detail, R.id.tv_take);
        click(capture.findViewById(R.id.tv_take));
        waitFor(() -> detail.findViewById(R.id.tv_take) == null);
        // Without the CameraWithPicture shadow, the upload is recorded as not accepted. No
        // continue dialog follows, and playback resumes.
        JsonObject upload = server.store().table("baiduMatchImages").get(0).getAsJsonObject();
        assertFalse(upload.get("accepted").getAsBoolean());
        assertNull(detail.findViewById(R.id.tv_yes));
        waitFor(player::isPlaying);

        playTo(player, 70_000);
        assertNull(detail.findViewById(R.id.tv_take));
        // The capture opens once per chapter: playing on to 70 seconds adds no second prompt or
        // upload.
        assertEquals(1, server.store().table("baiduMatchImages").size());
    }

    /** A camera that takes a real (small JPEG) picture. */
    @Implements(Camera.class)
    public static class CameraWithPicture extends ShadowCamera {
        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Encodes a 64x64 all-black JPEG with ImageIO and hands its bytes to the jpeg callback
            // only. The shutter and raw callbacks are never called.
            ByteArrayOutputStream picture = new ByteArrayOutputStream();
            try {
                ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", picture);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            jpeg.onPictureTaken(picture.toByteArray(), null);
        }
    }

    @Test
    @Config(shadows = CameraWithPicture.class)
    public void matchedPictureAsksWhetherToGoOnStudying() {
        logInSeedUser();
        ClassDetailActivity detail = open(1);
        VideoView player = player(detail);
        waitFor(player::isPlaying);
        // Past the capture point the prompt appears. Taking the picture uploads a real JPEG.
        playTo(player, 61_000);
        click(popup(detail, R.id.tv_take).findViewById(R.id.tv_take));
        View study = popup(detail, R.id.tv_yes);
        // The player stays paused while the continue dialog is up.
        assertEquals(VideoView.STATE_PAUSED, player.getCurrentPlayState());
        // This time the server accepts the upload as a match.
        assertTrue(server.store().table("baiduMatchImages").get(0).getAsJsonObject().get("accepted").getAsBoolean());
        // Confirming the dialog resumes playback.
        click(study.findViewById(R.id.tv_yes));
        waitFor(player::isPlaying);
        assertNull(detail.findViewById(R.id.tv_yes));
        // The chapter's capture is done: it doesn't open again.
        playTo(player, 65_000);
        assertNull(detail.findViewById(R.id.tv_take));
    }

    @Test
    public void examTabOffersTakeContinueOrTheScoreByState() {
        logInSeedUser();
        ClassDetailActivity passed = open(2);
        View exam = examTab(passed);
        waitFor(() -> "查看成绩".equals(text(exam, R.id.tv_btn)));
        assertEquals("试卷名称：消防安全知识考试", text(exam, R.id.tv_exam_name));
        assertEquals("试卷分类：消防安全", text(exam, R.id.tv_exam_type));
        assertEquals("及格线：6", text(exam, R.id.tv_exam_jige));
        click(exam.findViewById(R.id.tv_btn));
        Intent score = nextStarted(passed);
        assertEquals(ExamResultShowActivity.class.getName(), score.getComponent().getClassName());
        assertEquals(6, ((ExaminationResultInfoEntity) score.getSerializableExtra("bean")).getScore());

        // course 1 watched to the end of its last chapter, its exam not taken yet
        server.store().find("sysConfigs", "key", "EnableCapture").addProperty("value", "0");
        record(101).addProperty("watchTime", 1500);
        record(102).addProperty("watchTime", 1790);
        ClassDetailActivity watched = open(1);
        waitFor(() -> player(watched).getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED);
        // The activity's entity field holds the course progress the exam tab depends on.
        waitFor(() -> watched.entity.getCourse().getProgress() == 100);
        View take = examTab(watched);
        // With progress at 100 and no result stored, the tab offers to take the exam.
        waitFor(() -> "参加考试".equals(text(take, R.id.tv_btn)));
        click(take.findViewById(R.id.tv_btn));
        Intent paper = nextStarted(watched);
        assertEquals(ExaminationActivity.class.getName(), paper.getComponent().getClassName());
        // The exam screen receives exam id 1 as the questId extra.
        assertEquals(1, paper.getIntExtra("questId", 0));

        // a failed try of an exam that may be taken again
        JsonObject failed = new JsonObject();
        // An examResults row for exam 1 with no answers.
        failed.addProperty("examId", 1);
        failed.addProperty("userId", 1);
        failed.addProperty("startDate", "2026-06-01T10:00:00");
        failed.addProperty("answerDate", "5");
        failed.add("answers", new com.google.gson.JsonArray());
        server.store().insert("examResults", failed);
        // Switching to another tab and back reloads the exam tab, which then offers to continue.
        click(find(watched.findViewById(R.id.magic_indicator), "课程章节"));
        click(find(watched.findViewById(R.id.magic_indicator), "模拟考试"));
        waitFor(() -> "继续考试".equals(text(take, R.id.tv_btn)));
    }

    @Test
    public void wrongAnswerTabOpensTheReview() {
        logInSeedUser();
        ClassDetailActivity detail = open(2);
        click(find(detail.findViewById(R.id.magic_indicator), "错题分析"));
        // The wrong-answer page is at viewpager position 3. Its list holds one result for course
        // 2.
        RecyclerView results = page(detail, R.id.viewpager, 3).findViewById(R.id.rcv_error);
        waitFor(() -> results.getChildCount() == 1);
        View row = results.getChildAt(0);
        assertEquals("消防安全知识考试", text(row, R.id.tv_name));
        assertEquals("6分", text(row, R.id.tv_state_scall));
        assertEquals("合格/总分：6/10", text(row, R.id.tv_more));
        // tv_error opens the review for result id 1.
        click(row.findViewById(R.id.tv_error));
        Intent review = nextStarted(detail);
        assertEquals(ExaminationErrorShowActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(1, review.getIntExtra("id", 0));
    }

    @Test
    public void documentChapterOnlyToastsAndACourseWithoutExamShowsEmptyTabs() {
        logInSeedUser();
        ClassDetailActivity detail = open(3);
        // Course 3's chapter is a document, so the screen only shows a toast.
        waitFor(() -> "文档功能正在开发中".equals(latestToast()));
        // Record 301 is still created for the chapter.
        waitFor(() -> record(301) != null);
        // The player never starts.
        assertEquals(VideoView.STATE_IDLE, player(detail).getCurrentPlayState());
        View exam = examTab(detail);
        // With no exam, the tab shows its empty view ll_address and hides ll_content.
        waitFor(() -> exam.findViewById(R.id.ll_address).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, exam.findViewById(R.id.ll_content).getVisibility());
        click(find(detail.findViewById(R.id.magic_indicator), "错题分析"));
        // The wrong-answer page shows its empty-state text.
        waitFor(() -> find(page(detail, R.id.viewpager, 3), "暂无数据") != null);
    }

    @Test
    public void withCaptureOffNoPictureIsTakenPastTheCaptureTime() {
        // With capture off, even an unverified user plays past the capture point: neither the
        // capture prompt nor the verification dialog appears by 65 seconds.
        server.store().find("sysConfigs", "key", "EnableCapture").addProperty("value", "0");
        server.store().find("users", "id", 1).addProperty("identityAuthStatus", 0);
        logInSeedUser();
        ClassDetailActivity detail = open(1);
        VideoView player = player(detail);
        waitFor(player::isPlaying);
        playTo(player, 65_000);
        assertNull(detail.findViewById(R.id.tv_take));
        assertNull(detail.findViewById(R.id.tv_no));
    }

    private ClassDetailActivity open(int courseId) {
        // The intent carries the id extra, as the course list passes it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassDetailActivity.class).putExtra("id", courseId);
        // setup() takes the screen through create, start and resume. The controller is kept so the
        // test or closeCourses can finish its lifecycle.
        ActivityController<ClassDetailActivity> course = Robolectric.buildActivity(ClassDetailActivity.class, intent).setup();
        opened.add(course);
        return course.get();
    }

    private static JsonObject course(int id) {
        return server.store().find("courses", "id", id);
    }

    private static JsonObject record(int chapterId) {
        return server.store().find("courseBrowses", "chapterId", chapterId);
    }

    private static VideoView player(ClassDetailActivity detail) {
        return detail.findViewById(R.id.player);
    }

    /** Lets the clock run until the video has played to this position (ms). */
    private static void playTo(VideoView player, long position) {
        // Advances the clock 500 ms per step, with a real-time limit of 20 seconds. The short
        // sleep gives background threads time to run.
        long end = System.currentTimeMillis() + 20_000;
        while (player.getCurrentPosition() < position) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertTrue("video stuck at " + player.getCurrentPosition(), System.currentTimeMillis() < end);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more second lets the work the player posted on reaching the position run before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private static View chapterRow(ClassDetailActivity detail, int index) {
        RecyclerView chapters = page(detail, R.id.viewpager, 1).findViewById(R.id.rcv);
        // Waits until the chapter list has laid out the requested row.
        waitFor(() -> chapters.getChildCount() > index);
        return chapters.getChildAt(index);
    }

    private static View examTab(ClassDetailActivity detail) {
        // The exam page at position 2 is built only once its tab is tapped.
        click(find(detail.findViewById(R.id.magic_indicator), "模拟考试"));
        return page(detail, R.id.viewpager, 2);
    }
}
