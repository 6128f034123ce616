/*
 * Drives ModifyActivity under Robolectric against the server object whose store each test edits
 * before opening the screen and reads back afterwards. A test seeds or changes rows (users,
 * userCaegorys, areas, sysConfigs), logs in the seed user, opens the screen through open(), and
 * then works it only by typing and tapping views found by id or by shown text. Because of this,
 * each check passes through the screen's own click handlers, popups and requests. The picker
 * helpers open a popup, tap items by name and confirm, and every tap is followed by a settle.
 * Results are read from screen text and toasts, from stored rows, and from UserManager's cached
 * user.
 */
package com.quavoro.injuryplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.JsonObject;
import com.quavoro.injuryplatform.entity.CodeEntity;
import com.quavoro.injuryplatform.retrofit.RetrofitManager;
import com.quavoro.injuryplatform.utils.UserManager;
import com.quavoro.injuryplatform.view.activity.ModifyActivity;
import com.quavoro.injuryplatform.view.activity.VerifyFailureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Completing the profile, ID card photos and face verification (ModifyActivity). */
public class ModifyProfileTest extends AppTestBase {

    @Test
    public void opensFilledFromTheStoredUser() {
        // The seed user's row is edited in place before logInSeedUser and open. The assertions
        // below expect the screen to show these values, with the address built by joining the
        // province, city and region names.
        JsonObject user = server.store().find("users", "id", 1);
        user.addProperty("unitName", "宁波港务集团");
        user.addProperty("station", "班组长");
        user.addProperty("mail", "zhangsan@example.com");
        user.addProperty("provinceId", 330000);
        user.addProperty("provinceName", "浙江省");
        user.addProperty("cityId", 330200);
        user.addProperty("cityName", "宁波市");
        user.addProperty("regionId", 330212);
        user.addProperty("regionName", "鄞州区");
        user.addProperty("identityCardNumber", "330212199001011234");
        // Stores category id 12 as the user's intended category. The tv_class_type assertion below
        // expects it to be shown as 消防安全.
        chooseCategories(12);
        logInSeedUser();

        ModifyActivity modify = open();

        assertEquals("补充信息", text(modify, R.id.base_title));
        // The nickname, phone and real name come from the seed row unedited, so edt_name is
        // already filled when the screen opens.
        assertEquals("安全员张三", text(modify, R.id.edt_nick_name));
        assertEquals("13800000001", text(modify, R.id.tv_phone));
        assertEquals("宁波港务集团", text(modify, R.id.edt_company_name));
        assertEquals("班组长", text(modify, R.id.tv_role));
        assertEquals("浙江省宁波市鄞州区", text(modify, R.id.tv_address));
        assertEquals("zhangsan@example.com", text(modify, R.id.edt_email));
        assertEquals("张三", text(modify, R.id.edt_name));
        assertEquals("330212199001011234", text(modify, R.id.edt_number));
        assertEquals("消防安全", text(modify, R.id.tv_class_type));
        assertEquals("保存", text(modify, R.id.tv_next));
    }

    @Test
    public void intendedCategoriesAreSavedOnTheServer() {
        logInSeedUser();
        ModifyActivity modify = open();

        // One userCaegorys row is expected per picked name, in pick order. The label joins the
        // names with a comma and no space.
        pickCategories(modify, "危险化学品", "急救常识");

        assertEquals("危险化学品,急救常识", text(modify, R.id.tv_class_type));
        List<Integer> saved = new ArrayList<>();
        // Rows are collected in the order findAll returns them, so comparing with List.of(11, 22)
        // also checks their order.
        for (JsonObject row : server.store().findAll("userCaegorys", "userId", 1)) {
            saved.add(row.get("courseCategory").getAsInt());
        }
        assertEquals(List.of(11, 22), saved);
        // The category popup must be gone after confirming, and its 全选 text serves as the marker.
        assertNull(findText(modify, "全选"));
    }

    @Test
    public void roleAndRegionArePicked() {
        logInSeedUser();
        ModifyActivity modify = open();

        pickRole(modify, "一线作业人员");
        assertEquals("一线作业人员", text(modify, R.id.tv_role));

        pickArea(modify, "江苏省", "苏州市", "吴中区");
        assertEquals("江苏省苏州市吴中区", text(modify, R.id.tv_address));
        // 城市选择 is text from the area picker. Null means 确定 dismissed the picker.
        assertNull(findText(modify, "城市选择"));
    }

    @Test
    public void eachMissingFieldGivesItsToastInOrder() {
        // First pass: with mobile removed from the stored user, the phone check is the first one
        // the submit hits. This screen is finished before the row is restored and the screen
        // reopened.
        JsonObject user = server.store().find("users", "id", 1);
        user.remove("mobile");
        logInSeedUser();
        ModifyActivity noPhone = open();
        assertToastOnSubmit(noPhone, "请输入电话");
        noPhone.finish();

        user.addProperty("mobile", "13800000001");
        // Second pass: each field is filled only after its own toast is seen. This fixes the order
        // of the checks: categories, company, role, area, real name, ID number.
        user.addProperty("identityAuthStatus", 0);
        logInSeedUser();
        ModifyActivity modify = open();
        assertToastOnSubmit(modify, "请选择意向分类");
        pickCategories(modify, "消防安全");
        assertToastOnSubmit(modify, "请输入单位名称");
        type(modify, R.id.edt_company_name, "宁波港务集团");
        assertToastOnSubmit(modify, "请选择岗位角色");
        pickRole(modify, "班组长");
        assertToastOnSubmit(modify, "请选择所在地区");
        pickArea(modify, "浙江省", "杭州市", "西湖区");
        // The name is cleared explicitly because the seed user pre-fills it, so otherwise its
        // check would never fire.
        type(modify, R.id.edt_name, "");
        assertToastOnSubmit(modify, "请输入真实姓名");
        type(modify, R.id.edt_name, "张三");
        assertToastOnSubmit(modify, "请输入证件号码");

        // No refused submit may reach the server: unitName, which is never set on the seed row in
        // this test, must still be absent.
        assertFalse(server.store().find("users", "id", 1).has("unitName"));
    }

    @Test
    public void fullSubmitUpdatesTheUserOnTheServer() {
        // Seeding category 11 directly lets the categories check pass without opening the popup.
        chooseCategories(11);
        logInSeedUser();
        ModifyActivity modify = open();
        type(modify, R.id.edt_company_name, "宁波港务集团");
        type(modify, R.id.edt_email, "zhangsan@example.com");
        pickRole(modify, "安全管理员");
        pickArea(modify, "广东省", "深圳市", "南山区");

        clickAndSettle(modify.findViewById(R.id.tv_next));
        // The submit completes asynchronously. Waiting on UserManager's cached unit name ensures
        // the reply has been applied before the store and cache are read.
        waitFor(() -> "宁波港务集团".equals(UserManager.getUserInfo().getUnitName()));

        JsonObject user = server.store().find("users", "id", 1);
        assertEquals("宁波港务集团", user.get("unitName").getAsString());
        assertEquals("安全管理员", user.get("station").getAsString());
        assertEquals("zhangsan@example.com", user.get("mail").getAsString());
        // The region picked by name (南山区) is expected to be stored as id 440305, the same row the
        // next test deletes.
        assertEquals(440305, user.get("regionId").getAsInt());
        assertEquals("广东省深圳市南山区", user.get("provinceName").getAsString()
                + user.get("cityName").getAsString() + user.get("regionName").getAsString());
        assertEquals("南山区", UserManager.getUserInfo().getRegionName());
        // A successful save finishes the screen.
        assertTrue(modify.isFinishing());
    }

    /** A region the server no longer knows: the submit is refused with the server's message. */
    @Test
    public void refusedSubmitShowsTheServersMessage() {
        // Deleting area 440305 makes the picked 南山区 unknown to the server. The toast must carry
        // the server's refusal text, and the screen stays open.
        server.store().table("areas").remove(server.store().find("areas", "id", 440305));
        chooseCategories(11);
        logInSeedUser();
        ModifyActivity modify = open();
        type(modify, R.id.edt_company_name, "宁波港务集团");
        pickRole(modify, "安全管理员");
        pickArea(modify, "广东省", "深圳市", "南山区");

        clickAndSettle(modify.findViewById(R.id.tv_next));
        waitFor(() -> "所在地区不存在".equals(latestToast()));
        assertFalse(modify.isFinishing());
    }

    /** Without the capture setting's answer the card part stays and next goes on to the identity check. */
    @Test
    public void nextWithoutTheCaptureSettingGoesOnToTheIdentityCheck() {
        // With the EnableCapture row gone, the card part stays shown. With BAIDU_ACCESS_TOKEN
        // nulled, the Baidu step is refused with the token message below.
        server.store().table("sysConfigs").remove(server.store().find("sysConfigs", "key", "EnableCapture"));
        server.store().find("users", "id", 1).addProperty("identityAuthStatus", 0);
        logInSeedUser();
        // BAIDU_ACCESS_TOKEN is a static field on the application class, so each test that depends
        // on it sets it itself.
        BaseApplication.BAIDU_ACCESS_TOKEN = null;
        ModifyActivity modify = open();
        fillForVerification(modify, "330212199001011234");

        clickAndSettle(modify.findViewById(R.id.tv_next));
        waitFor(() -> "失败：110:Access token invalid or no longer valid".equals(latestToast()));
        // The profile fields still reach the server even though the identity step was refused.
        assertEquals("宁波港务集团", server.store().find("users", "id", 1).get("unitName").getAsString());
    }

    /** The photo upload is refused (the login has expired): the page says so. */
    @Test
    public void refusedPhotoUploadIsShown() {
        server.store().find("users", "id", 1).addProperty("identityAuthStatus", 0);
        logInSeedUser();
        ModifyActivity modify = open();
        // Storage permissions are granted up front, so tapping the front image goes straight to
        // the camera without the permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        // The stored token is changed after login, so the token the app sends no longer matches
        // and the upload is refused.
        server.store().find("users", "id", 1).addProperty("token", "Bearer other-device");

        clickAndSettle(modify.findViewById(R.id.img_one));
        Intent toCamera = nextStarted(modify);
        // The camera screen is built from the intent ModifyActivity started, it takes the photo,
        // and its result intent is handed back as a real camera return would be.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, toCamera).setup().get();
        clickAndSettle(findText(camera, "拍照"));
        shadowOf(modify).receiveResult(toCamera, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        waitFor(() -> "上传失败，请检查".equals(latestToast()));
    }

    @Test
    public void idPhotoIsTakenUploadedAndShownThenOcrRefusesItsLicence() {
        server.store().find("users", "id", 1).addProperty("identityAuthStatus", 0);
        logInSeedUser();
        ModifyActivity modify = open();

        clickAndSettle(modify.findViewById(R.id.img_one));
        // Without granted permissions, the first tap shows the 文件读写权限说明 explanation dialog instead
        // of the camera.
        assertNotNull(findText(modify, "文件读写权限说明"));
        clickAndSettle(findText(modify, "允许"));
        String[] storage = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(storage);
        // After 允许, the test grants the permissions itself and calls the callback with the request
        // code the screen is expected to use. Both results are 0, which is
        // PackageManager.PERMISSION_GRANTED.
        modify.onRequestPermissionsResult(1315, storage, new int[]{0, 0});

        Intent toCamera = nextStarted(modify);
        assertEquals(CameraActivity.class.getName(), toCamera.getComponent().getClassName());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, toCamera).setup().get();
        clickAndSettle(findText(camera, "拍照"));
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // The camera writes the photo to the path passed in the intent extra. A non-empty file
        // shows that the capture produced data.
        File photo = new File(toCamera.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH));
        assertTrue(photo.length() > 0);

        shadowOf(modify).receiveResult(toCamera, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        // The OCR licence refusal is already shown right after the result is delivered, with no
        // wait, while the upload goes on.
        assertEquals("license not authorized", latestToast());
        waitFor(() -> server.store().find("users", "id", 1).has("identityCard1"));
        JsonObject file = server.store().find("files", "userId", 1);
        // The stored file's base64 data must decode to exactly the photo's length, so the whole
        // file was uploaded. identityCard1 appearing on the user marks the upload as done.
        assertEquals(photo.length(), java.util.Base64.getDecoder().decode(file.get("data").getAsString()).length);
        ImageView front = modify.findViewById(R.id.img_one);
        // The placeholder bitmap is compared with sameAs, so the wait ends only when a different
        // image is shown in the front slot.
        Bitmap placeholder = ((BitmapDrawable) modify.getResources().getDrawable(R.mipmap.ic_renxiang)).getBitmap();
        waitFor(() -> front.getDrawable() instanceof BitmapDrawable
                && !((BitmapDrawable) front.getDrawable()).getBitmap().sameAs(placeholder));
    }

    @Test
    public void faceVerificationIsRefusedByTheSdkAndRecordedAsFailed() {
        server.store().find("users", "id", 1).addProperty("identityAuthStatus", 0);
        logInSeedUser();
        // Gives BAIDU_ACCESS_TOKEN a real value, so the submission gets past Baidu and reaches the
        // face SDK, which refuses it.
        fetchBaiduTokenAsHomeDoes();
        ModifyActivity modify = open();
        fillForVerification(modify, "330212199001011234");

        clickAndSettle(modify.findViewById(R.id.tv_next));
        Intent failure = nextStarted(modify);

        assertEquals(VerifyFailureActivity.class.getName(), failure.getComponent().getClassName());
        // getIntExtra defaults to 0 here, so a missing extra can't pass as the expected -1.
        assertEquals(-1, failure.getIntExtra("err_code", 0));
        // The failed verification is written back to the server as identityAuthStatus 2.
        waitFor(() -> server.store().find("users", "id", 1).get("identityAuthStatus").getAsInt() == 2);
        // The submission sent for verification is recorded in the store under the typed ID number.
        JsonObject submitted = server.store().find("baiduVerifyTokens", "idNo", "330212199001011234");
        assertEquals("张三", submitted.get("idName").getAsString());
        VerifyFailureActivity page = Robolectric.buildActivity(VerifyFailureActivity.class, failure).setup().get();
        assertEquals("认证失败，错误码：-1", text(page, R.id.tv_err_code));
    }

    /** Baidu refuses the submission before the face SDK when the app has no Baidu token. */
    @Test
    public void baiduRefusalWithoutTokenStopsVerificationWithItsMessage() {
        server.store().find("users", "id", 1).addProperty("identityAuthStatus", 0);
        logInSeedUser();
        BaseApplication.BAIDU_ACCESS_TOKEN = null;
        ModifyActivity modify = open();
        fillForVerification(modify, "330212199001011234");
        clickAndSettle(modify.findViewById(R.id.tv_next));
        waitFor(() -> "失败：110:Access token invalid or no longer valid".equals(latestToast()));

        // One more settle after the toast gives any late screen start a chance to appear. None may
        // start, and the stored status must stay 0.
        settle();
        assertNull(startedScreen(modify));
        assertEquals(0, server.store().find("users", "id", 1).get("identityAuthStatus").getAsInt());
    }

    /** The ID card part: hidden when the server turns capture off; a verified user can't retake photos. */
    @Test
    public void cardPartFollowsCaptureSettingAndVerifiedStatus() {
        // A capture value of "0" hides the card part, and next then reads 保存.
        server.store().find("sysConfigs", "key", "EnableCapture").addProperty("value", "0");
        server.store().find("users", "id", 1).addProperty("identityAuthStatus", 0);
        logInSeedUser();
        ModifyActivity modify = open();
        assertEquals(View.GONE, modify.findViewById(R.id.ll_card).getVisibility());
        assertEquals("保存", text(modify, R.id.tv_next));

        // With status 1 (verified), tapping the front image shows no permission dialog and starts
        // no screen.
        server.store().find("users", "id", 1).addProperty("identityAuthStatus", 1);
        logInSeedUser();
        modify = open();
        clickAndSettle(modify.findViewById(R.id.img_one));
        assertNull(findText(modify, "文件读写权限说明"));
        assertNull(startedScreen(modify));
    }

    // ---------------------------------------------------------------- helpers

    /** Opens the screen as MineFragment and ClassDetailActivity do, and lets its requests finish. */
    private static ModifyActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        ModifyActivity modify = Robolectric.buildActivity(ModifyActivity.class, new Intent(app, ModifyActivity.class)).setup().get();
        // Settling after setup lets the screen's start-up requests finish before the test reads
        // it.
        settle();
        return modify;
    }

    /** The Baidu token the home page fetches from the app's server at start. */
    private static void fetchBaiduTokenAsHomeDoes() {
        // blockingFirst makes the request synchronous. Its data is a JSON string whose token field
        // becomes BAIDU_ACCESS_TOKEN.
        CodeEntity reply = RetrofitManager.getInstance().getService().getBaiduToken(UserManager.getUserToken()).blockingFirst();
        BaseApplication.BAIDU_ACCESS_TOKEN = JSONObject.parseObject(reply.getData()).getString("token");
    }

    /**
     * Inserts userCaegorys rows for the seed user directly, without going through the popup. Ids
     * are used as given.
     */
    private static void chooseCategories(int... ids) {
        for (int id : ids) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", 1);
            row.addProperty("courseCategory", id);
            server.store().insert("userCaegorys", row);
        }
    }

    /**
     * Fills the fields in the same order the submit checks them, so every check up to the ID
     * number passes.
     */
    private static void fillForVerification(ModifyActivity modify, String idNumber) {
        pickCategories(modify, "消防安全");
        type(modify, R.id.edt_company_name, "宁波港务集团");
        pickRole(modify, "班组长");
        pickArea(modify, "浙江省", "杭州市", "西湖区");
        type(modify, R.id.edt_name, "张三");
        type(modify, R.id.edt_number, idNumber);
    }

    private static void pickCategories(ModifyActivity modify, String... names) {
        clickAndSettle(modify.findViewById(R.id.ll_class_type));
        // The popup is measured and laid out at a fixed 1080x1920 before its items are searched
        // for and tapped.
        layout(modify);
        for (String name : names) {
            // The tap goes to the text view's parent, the row, which is expected to toggle the
            // category.
            clickAndSettle((View) findText(modify, name).getParent());
        }
        // The confirm button is looked up inside the parent of the 全选 text, so the popup's own
        // tv_ensure is used.
        clickAndSettle(((View) findText(modify, "全选").getParent()).findViewById(R.id.tv_ensure));
        waitFor(() -> findText(modify, "全选") == null);
    }

    private static void pickRole(ModifyActivity modify, String role) {
        clickAndSettle(modify.findViewById(R.id.ll_role));
        // Waits until the role name is on screen before tapping it.
        waitFor(() -> findText(modify, role) != null);
        clickAndSettle(findText(modify, role));
        clickAndSettle(findText(modify, "确定"));
    }

    private static void pickArea(ModifyActivity modify, String... names) {
        clickAndSettle(modify.findViewById(R.id.ll_address));
        // Names are tapped one level at a time, province then city then region, before confirming.
        for (String name : names) {
            clickAndSettle(findText(modify, name));
        }
        clickAndSettle(findText(modify, "确定"));
    }

    private static void assertToastOnSubmit(ModifyActivity modify, String toast) {
        clickAndSettle(modify.findViewById(R.id.tv_next));
        // Compares only the most recent toast, so each call checks the message produced by its own
        // submit.
        assertEquals(toast, latestToast());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    private static void clickAndSettle(View view) {
        // performClick returns true only when a click listener handled the tap, so tapping a view
        // with no handler fails the test.
        assertTrue(view.performClick());
        settle();
    }

    private static void layout(Activity activity) {
        // The decor view is measured and laid out by hand, so views added to the window since
        // setup get positions too.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The shown text view with this text on the screen, popups included, topmost first, or null. */
    private static TextView findText(Activity activity, String text) {
        // Searches from the decor view.
        return find(activity.getWindow().getDecorView(), text);
    }
}
