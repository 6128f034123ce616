/*
 * Tests the splash consent dialog, the login by SMS code and the privacy-policy web page, each
 * under Robolectric. Each test checks the activity that a screen starts, the "isFrist" flag kept
 * by SPUtils, the latest toast, what UserManager saved and the rows in the server store. codeTyped
 * sends a code for a phone and reads that code back from the store's "smsCodes" table. It then
 * types the code, or a wrong one. logIn then presses the login button.
 */
package com.quavoro.injuryplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.quavoro.injuryplatform.constants.Constants;
import com.quavoro.injuryplatform.entity.UserInfoEntity;
import com.quavoro.injuryplatform.utils.UserManager;
import com.quavoro.injuryplatform.view.activity.LoginActivity;
import com.quavoro.injuryplatform.view.activity.MainActivity;
import com.quavoro.injuryplatform.view.activity.SplashActivity;
import com.quavoro.injuryplatform.view.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Start, log in and the agreement pages. */
public class StartAndLoginTest extends AppTestBase {

    @Test
    public void firstStartAsksConsentThenOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.tv_yes).performClick();
        // Pressing yes must open the login screen and write "isFrist" as false. Because getBoolean
        // falls back to true here, the next assertion fails if the key was never written.
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertFalse(SPUtils.getInstance().getBoolean("isFrist", true));
    }

    @Test
    public void decliningConsentClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.tv_no).performClick();
        assertTrue(splash.isFinishing());
        // The fallback is true, so this holds whether declining writes true or leaves the key
        // unwritten. In both cases the consent dialog shows again on the next start.
        assertTrue(SPUtils.getInstance().getBoolean("isFrist", true));
    }

    @Test
    public void laterStartWithStoredUserOpensMain() {
        // With the flag already false and a user with a token saved, the splash skips consent and
        // goes straight to MainActivity.
        SPUtils.getInstance().put("isFrist", false);
        UserInfoEntity user = new UserInfoEntity();
        user.setToken("Bearer stored");
        UserManager.saveUserInfo(user);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void agreementLinkOpensWebView() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.tv_user_yszc).performClick();
        Intent web = nextStarted(splash);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The page title "隐私政策" travels in the intent extra "title". The WebViewActivity built
        // from that same intent must show it in base_title.
        assertEquals("隐私政策", web.getStringExtra("title"));
        assertTrue(web.getStringExtra(Constants.WEB_URL).endsWith(".pdf"));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals("隐私政策", text(page, R.id.base_title));
    }

    @Test
    public void sendCodeChecksThePhone() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_send_code).performClick();
        // An empty phone and a 7-digit phone are each refused on the device with their own toast.
        assertEquals("手机号不能为空", latestToast());
        ((EditText) login.findViewById(R.id.edt_phone)).setText("1380000");
        login.findViewById(R.id.tv_send_code).performClick();
        assertEquals("请输入正确的手机格式", latestToast());
        // Neither refused phone may reach the server, so no code row is written.
        assertTrue(server.store().table("smsCodes").isEmpty());
    }

    @Test
    public void newPhoneRegistersAndLandsOnMain() {
        // This phone is not in the store, so logging in must create the user. The token the server
        // gave that user is the one UserManager keeps.
        LoginActivity login = logIn("13912345678", true);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        JsonObject registered = server.store().find("users", "mobile", "13912345678");
        assertNotNull(registered);
        assertEquals(registered.get("token").getAsString(), UserManager.getUserToken());
        assertEquals("13912345678", UserManager.getUserPhone());
    }

    @Test
    public void knownPhoneLogsInAsItsUser() {
        LoginActivity login = logIn("13800000001", true);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals(1, UserManager.getUserId());
        // The phone is already in the store as user id 1. Exactly one user with that mobile shows
        // that logging in did not register it a second time.
        assertEquals(1, server.store().findAll("users", "mobile", "13800000001").size());
    }

    @Test
    public void wrongCodeDoesNotLogIn() {
        LoginActivity login = logIn("13800000001", false);
        assertEquals("验证码错误", latestToast());
        // After the refused code UserManager is expected to hold an empty token, so nothing was
        // saved.
        assertEquals("", UserManager.getUserToken());
    }

    /** The phone is registered elsewhere after the login found it unregistered, so its registration fails. */
    @Test
    public void failedRegistrationIsShown() throws InterruptedException {
        LoginActivity login = codeTyped("13912345678", true);
        synchronized (server.store()) {
            // The server answers the lookup once the store is let go, so its reply is the next message.
            login.findViewById(R.id.btn_login).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // This polls every 10 ms, for at most 3000 rounds (about 30 s), until the main looper has
        // a message. That message is the lookup's reply, and the user is inserted only after it
        // arrives.
        for (int i = 0; i < 3000 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        JsonObject other = new JsonObject();
        other.addProperty("mobile", "13912345678");
        // A user with the same mobile now exists, so the registration that follows the lookup
        // collides with it.
        server.store().insert("users", other);
        waitFor(() -> "登录失败".equals(latestToast()));
        // After the failure the loading dialog must be closed, no screen started and no token
        // kept.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(startedScreen(login));
        assertEquals("", UserManager.getUserToken());
    }

    private LoginActivity logIn(String phone, boolean rightCode) {
        LoginActivity login = codeTyped(phone, rightCode);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** The login screen with a code sent to the phone and the right (or a wrong) one typed. */
    private LoginActivity codeTyped(String phone, boolean rightCode) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        login.findViewById(R.id.tv_send_code).performClick();
        waitFor(() -> "验证码已发送".equals(latestToast()));
        // The code is taken from the first "smsCodes" row for this phone, so the test does not
        // need to know how codes are made.
        String code = server.store().findAll("smsCodes", "mobile", phone).get(0).get("code").getAsString();
        ((EditText) login.findViewById(R.id.edt_code)).setText(rightCode ? code : "000000".equals(code) ? "111111" : "000000");
        return login;
    }
}
