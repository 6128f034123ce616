package com.quavoro.injuryplatform;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quavoro.injuryplatform.entity.UserInfoEntity;
import com.quavoro.injuryplatform.retrofit.RetrofitManager;
import com.quavoro.injuryplatform.utils.UserManager;
import com.quavoro.injuryplatform.utils.http.OkHttpUtils;
import com.quavoro.injuryplatform.view.activity.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.StandInServer;

/**
 * Runs the app under Robolectric against the stand-in server, started once on a free port and
 * reset to its seed data before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StandInServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty(RetrofitManager.SERVER_PROPERTY, server.url());
        }
        server.reset();
        // SPUtils keeps its preferences in memory across Robolectric's fresh applications.
        SPUtils.getInstance().clear();
        // RetrofitManager would keep the client of the first test's application, which settle()
        // doesn't watch: each test's application builds it anew on its own client.
        Field retrofit = RetrofitManager.class.getDeclaredField("instance");
        retrofit.setAccessible(true);
        retrofit.set(null, null);
        // ButterKnife turns clicks back on with a post that is lost when a test ends right after one.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Logs the seed user (id 1) in as the login screen does: a token on the server, the user stored. */
    protected static UserInfoEntity logInSeedUser() {
        JsonObject user = server.store().find("users", "id", 1);
        user.addProperty("state", 1);
        user.addProperty("token", "Bearer seed-user");
        UserInfoEntity info = new Gson().fromJson(user, UserInfoEntity.class);
        UserManager.saveUserInfo(info);
        SPUtils.getInstance().put("isFrist", false);
        return info;
    }

    /** Opens the main screen as the launcher does for a stored user, on the page given. */
    protected static MainActivity openMain(int page) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mViewPager.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Runs the main looper, moving its clock on, until the condition holds (network replies arrive
     * on it; refreshes and layout passes wait for the clock).
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until no request of the app's client is under way. */
    protected static void settle() {
        int quiet = 0;
        while (quiet < 3) {
            waitFor(() -> true);
            quiet = OkHttpUtils.getClient().dispatcher().runningCallsCount() == 0 ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        waitFor(() -> true);
    }

    /** Clicks the view and lets the main looper run what the click posted. */
    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The visible text view under root (itself included) showing exactly this text, topmost (last added) first, or null. */
    protected static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the text view with this id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the activity's text view with this id. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The laid-out row at this position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The fragment of this type the activity holds. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The page of the view pager with this id at this position (tag android:switcher:), once it is built. */
    protected static View page(FragmentActivity activity, int pager, int position) {
        Fragment[] found = new Fragment[1];
        waitFor(() -> (found[0] = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager + ":" + position)) != null && found[0].getView() != null);
        return found[0].getView();
    }

    /** The popup shown last over the activity's content, once it holds a view with this id. */
    protected static View popup(Activity activity, int id) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        waitFor(() -> content.getChildCount() > 1 && content.getChildAt(content.getChildCount() - 1).findViewById(id) != null);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** The texts of the view id in the rows the list shows, top to bottom (rows without it left out). */
    protected static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /** The resource id the drawable was made from. */
    protected static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** The text of the last toast shown, or null. */
    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView text = findText(toast.getView());
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the activity to start another screen and returns that intent (permission requests skipped). */
    protected static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = startedScreen(activity)) != null);
        return next[0];
    }

    /** The next screen the activity started, the system's permission requests (no component) skipped, or null. */
    protected static Intent startedScreen(Activity activity) {
        Intent started;
        do {
            started = shadowOf(activity).getNextStartedActivity();
        } while (started != null && started.getComponent() == null);
        return started;
    }
}
