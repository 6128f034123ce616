package com.quavoro.injuryplatform;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.quavoro.injuryplatform.view.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's start under Robolectric (README: the start command): against the stand-in server of
 * AppTestBase, launches the launcher activity and follows the screens a user reaches from it,
 * accepting the consent and logging in with the phone of -Dphone (the seed user by default), then
 * each page of the main screen, saving a screenshot of each under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp extends AppTestBase {

    private int shots;

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shot(screen);
        screen.findViewById(R.id.tv_yes).performClick();
        screen = follow(screen);

        String phone = System.getProperty("phone", "13800000001");
        ((EditText) screen.findViewById(R.id.edt_phone)).setText(phone);
        screen.findViewById(R.id.tv_send_code).performClick();
        waitFor(() -> "验证码已发送".equals(latestToast()));
        String code = server.store().findAll("smsCodes", "mobile", phone).get(0).get("code").getAsString();
        ((EditText) screen.findViewById(R.id.edt_code)).setText(code);
        shot(screen);
        screen.findViewById(R.id.btn_login).performClick();
        screen = follow(screen);
        settle();
        shot(screen);

        // The main screen's other pages, as its bottom tabs open them.
        for (int tab : new int[]{R.id.rb_class, R.id.rb_profile, R.id.rb_exam, R.id.rb_mine}) {
            screen.findViewById(tab).performClick();
            settle();
            shot(screen);
        }
    }

    /** Starts the screen the activity opened and returns it. */
    private static Activity follow(Activity screen) throws ClassNotFoundException {
        Intent next = nextStarted(screen);
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Draws the screen at 720 x 1440 and saves it as the next PNG under target/screens/. */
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
