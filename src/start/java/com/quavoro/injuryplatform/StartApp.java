package com.quavoro.injuryplatform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.quavoro.injuryplatform.retrofit.RetrofitManager;
import com.quavoro.injuryplatform.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stub.server.StandInServer;

/**
 * The app's start under Robolectric (README: the start command): starts the stand-in server,
 * launches the launcher activity and follows the screens a user reaches from it, accepting the
 * consent and logging in with the phone of -Dphone (the seed user by default), then each page of
 * the main screen, saving a screenshot of each under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    private int shots;

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(0);
        System.setProperty(RetrofitManager.SERVER_PROPERTY, server.url());
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            View yes = screen.findViewById(R.id.tv_yes);
            shot(screen);
            if (yes != null) {
                yes.performClick();
            }
            screen = follow(screen);
            if (screen.findViewById(R.id.edt_phone) != null) {
                String phone = System.getProperty("phone", "13800000001");
                ((EditText) screen.findViewById(R.id.edt_phone)).setText(phone);
                screen.findViewById(R.id.tv_send_code).performClick();
                settle();
                String code = server.store().findAll("smsCodes", "mobile", phone).get(0).get("code").getAsString();
                ((EditText) screen.findViewById(R.id.edt_code)).setText(code);
                shot(screen);
                screen.findViewById(R.id.btn_login).performClick();
                screen = follow(screen);
            }
            settle();
            shot(screen);
            // The main screen's other pages, as its bottom tabs open them.
            for (int tab : new int[]{R.id.rb_class, R.id.rb_profile, R.id.rb_exam, R.id.rb_mine}) {
                if (screen.findViewById(tab) != null) {
                    screen.findViewById(tab).performClick();
                    settle();
                    shot(screen);
                }
            }
        } finally {
            server.stop();
        }
    }

    /** Starts the activity the screen opened and returns it. */
    private Activity follow(Activity screen) {
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            settle();
            next = shadowOf(screen).getNextStartedActivity();
        }
        if (next == null) {
            throw new IllegalStateException(screen.getClass().getSimpleName() + " opened no screen");
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private void shot(Activity screen) throws IOException {
        View root = screen.getWindow().getDecorView().getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1440);
        Bitmap bitmap = Bitmap.createBitmap(720, 1440, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shots, screen.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
