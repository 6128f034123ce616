// Part of the stand-in server (see StandInServer): start data, SMS codes, login and registration.
package stub.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

/** Endpoints of the start and login screens. */
class AccountApi {

    private final SecureRandom random = new SecureRandom();
    private final Store store;

    AccountApi(StandInServer server) {
        store = server.store();
        server.route("POST", "appyanxing/getAllList", request -> new JsonObject());
        server.route("POST", "api/app/user/sendMessage", this::sendMessage);
        server.route("POST", "api/app/user/getUserInfo", this::getUserInfo);
        server.route("POST", "api/app/user/registerWxUser", this::register);
    }

    /** Draws a new six-digit code for the phone, records it as sent and answers it. */
    private Object sendMessage(Request request) throws StandInServer.ApiException {
        String mobile = request.param("mobile");
        if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
            throw new StandInServer.ApiException(1, "手机号格式错误");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        JsonObject sms = new JsonObject();
        sms.addProperty("mobile", mobile);
        sms.addProperty("code", code);
        store.insert("smsCodes", sms);
        return StandInServer.codeEntity(code);
    }

    /** The user of this phone with its token (new at the first login), or state -1 when the phone is not registered. */
    private Object getUserInfo(Request request) {
        JsonObject user = store.find("users", "mobile", request.param("phone"));
        if (user == null) {
            JsonObject unknown = new JsonObject();
            unknown.addProperty("state", -1);
            return unknown;
        }
        return login(user);
    }

    private Object register(Request request) throws StandInServer.ApiException {
        JsonObject body = request.json();
        String mobile = body.has("mobile") ? body.get("mobile").getAsString() : "";
        if (store.find("users", "mobile", mobile) != null) {
            throw new StandInServer.ApiException(1, "该手机号已注册");
        }
        JsonObject user = new JsonObject();
        for (String field : new String[]{"mobile", "nickName", "openId", "sex", "companyId"}) {
            if (body.has(field)) {
                user.add(field, body.get(field));
            }
        }
        user.addProperty("identityAuthStatus", 0);
        return login(store.insert("users", user));
    }

    private JsonObject login(JsonObject user) {
        user.addProperty("state", 1);
        if (!user.has("token")) {
            user.addProperty("token", "Bearer " + UUID.randomUUID());
        }
        return user;
    }
}
