// Part of the stand-in server (see StandInServer): Baidu's cloud for the app's identity check, the
// access tokens the app's server gets from it, the face verification plan's verify token and ID
// submission, and the upload of the picture taken while studying. Replies are Baidu's own JSON (not
// the app's wrapper); a missing or unknown access token gets Baidu's error 110.
package stub.server;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import javax.imageio.ImageIO;

/** Baidu's endpoints, and the tokens the app's server gets from it. */
class BaiduCloud {

    private final Store store;

    BaiduCloud(StandInServer server) {
        store = server.store();
        server.route("POST", "rpc/2.0/brain/solution/faceprint/verifyToken/generate", this::verifyToken);
        server.route("POST", "rpc/2.0/brain/solution/faceprint/idcard/submit", this::submit);
        server.route("POST", "rpc/2.0/brain/solution/faceprint/uploadMatchImage", this::uploadMatchImage);
    }

    String issueToken() {
        JsonObject token = new JsonObject();
        token.addProperty("accessToken", "24." + UUID.randomUUID().toString().replace("-", ""));
        return store.insert("baiduTokens", token).get("accessToken").getAsString();
    }

    private Object verifyToken(Request request) {
        if (!authorized(request)) {
            return invalidToken();
        }
        JsonObject body = request.json();
        if (!body.has("plan_id") || body.get("plan_id").getAsString().isEmpty()) {
            return failure("plan_id 不能为空");
        }
        JsonObject token = new JsonObject();
        token.addProperty("verifyToken", UUID.randomUUID().toString().replace("-", ""));
        token.add("planId", body.get("plan_id"));
        store.insert("baiduVerifyTokens", token);
        return success(token);
    }

    /** Records the name and ID number to check the face against, on the verify token. */
    private Object submit(Request request) {
        if (!authorized(request)) {
            return invalidToken();
        }
        JsonObject body = request.json();
        JsonObject token = body.has("verify_token") && !body.get("verify_token").isJsonNull()
                ? store.find("baiduVerifyTokens", "verifyToken", body.get("verify_token").getAsString()) : null;
        if (token == null) {
            return failure("verify_token 无效");
        }
        String name = body.has("id_name") ? body.get("id_name").getAsString() : "";
        String number = body.has("id_no") ? body.get("id_no").getAsString() : "";
        if (name.isEmpty() || !number.matches("\\d{17}[\\dXx]")) {
            return failure("姓名或身份证号码格式错误");
        }
        token.addProperty("idName", name);
        token.addProperty("idNo", number);
        return success(token);
    }

    /**
     * Baidu's upload of the picture to match: with a valid access token, a picture that decodes
     * as an image is accepted ({"success":true}); anything else is refused as Baidu does.
     */
    private Object uploadMatchImage(Request request) {
        if (!authorized(request)) {
            return invalidToken();
        }
        JsonObject body = request.json();
        byte[] picture;
        try {
            picture = Base64.getDecoder().decode(body.has("image") ? body.get("image").getAsString().trim() : "");
        } catch (IllegalArgumentException e) {
            picture = new byte[0];
        }
        java.awt.image.BufferedImage image;
        try {
            image = picture.length == 0 ? null : ImageIO.read(new ByteArrayInputStream(picture));
        } catch (IOException e) {
            image = null;
        }
        JsonObject upload = new JsonObject();
        upload.addProperty("accessToken", request.param("access_token"));
        upload.addProperty("accepted", image != null);
        store.insert("baiduMatchImages", upload);
        if (image == null) {
            return failure("图片中未检测到人脸");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        return raw(reply);
    }

    private boolean authorized(Request request) {
        return store.find("baiduTokens", "accessToken", String.valueOf(request.param("access_token"))) != null;
    }

    private static Object success(JsonObject token) {
        JsonObject result = new JsonObject();
        result.add("verify_token", token.get("verifyToken"));
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.add("result", result);
        return raw(reply);
    }

    private static Object failure(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", false);
        reply.addProperty("message", message);
        return raw(reply);
    }

    private static Object invalidToken() {
        JsonObject reply = new JsonObject();
        reply.addProperty("error_code", 110);
        reply.addProperty("error_msg", "Access token invalid or no longer valid");
        return raw(reply);
    }

    private static StandInServer.Raw raw(JsonObject reply) {
        return new StandInServer.Raw("application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }
}
