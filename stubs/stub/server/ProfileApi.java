// Part of the stand-in server (see StandInServer): the profile and identity screen's endpoints.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

/**
 * Roles, course categories and the user's intended ones, system settings, the profile update, ID
 * card photos (stored and served back), the identity check's outcome and the Baidu token the app
 * asks its server for (issued by BaiduCloud).
 */
class ProfileApi {

    private final StandInServer server;
    private final Store store;
    private final BaiduCloud baidu;

    ProfileApi(StandInServer server, BaiduCloud baidu) {
        this.server = server;
        this.baidu = baidu;
        store = server.store();
        server.route("GET", "api/app/userPost/userPosts", request -> {
            request.user();
            return store.table("userPosts");
        });
        server.route("POST", "api/app/courseCategory/wXGetCourseCategoryList", this::categories);
        server.route("POST", "api/app/userCaegory/list", this::userCategories);
        server.route("POST", "api/app/userCaegory/aPP_AddUserCaegorys", this::setUserCategories);
        server.route("POST", "api/app/systemConfig/aPP_GetSysConfigByKey", this::sysConfig);
        server.route("POST", "api/app/user/upataUserEnclosureById", this::updateUser);
        server.route("POST", "api/app/user/uploadUserIdentityCard", this::uploadIdentityCard);
        server.route("GET", "api/app/user/identityCard/{id}", this::identityCard);
        server.route("POST", "api/app/user/userAuthStatus", this::authStatus);
        server.route("GET", "api/app/appSetting/baiduAccessToken", request -> {
            request.user();
            JsonObject token = new JsonObject();
            token.addProperty("token", baidu.issueToken());
            return StandInServer.codeEntity(token.toString());
        });
    }

    /** Top categories (parentId 0), each with its children. */
    private Object categories(Request request) throws StandInServer.ApiException {
        request.user();
        JsonArray tree = new JsonArray();
        for (JsonObject top : store.findAll("courseCategories", "parentId", 0)) {
            JsonObject node = new JsonObject();
            node.add("name", top.get("name"));
            JsonArray childs = new JsonArray();
            for (JsonObject child : store.findAll("courseCategories", "parentId", top.get("id").getAsInt())) {
                childs.add(child);
            }
            node.add("childs", childs);
            tree.add(node);
        }
        return tree;
    }

    /** The user's intended categories, one page of pageSize from pageIndex 1. */
    private Object userCategories(Request request) throws StandInServer.ApiException {
        int userId = request.user().get("id").getAsInt();
        return Store.entities(store.findAll("userCaegorys", "userId", userId), request.json(), 10);
    }

    /** Replaces the user's intended categories with the ones sent (child categories only). */
    private Object setUserCategories(Request request) throws StandInServer.ApiException {
        int userId = request.user().get("id").getAsInt();
        JsonObject body = request.json();
        JsonArray chosen = body.has("caegory") ? body.getAsJsonArray("caegory") : new JsonArray();
        for (JsonElement element : chosen) {
            JsonObject category = store.find("courseCategories", "id", element.getAsJsonObject().get("courseCategory").getAsInt());
            if (category == null || category.get("parentId").getAsInt() == 0) {
                throw new StandInServer.ApiException(1, "课程分类不存在");
            }
        }
        for (JsonObject old : store.findAll("userCaegorys", "userId", userId)) {
            store.table("userCaegorys").remove(old);
        }
        for (JsonElement element : chosen) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            row.add("courseCategory", element.getAsJsonObject().get("courseCategory"));
            store.insert("userCaegorys", row);
        }
        return StandInServer.codeEntity(String.valueOf(chosen.size()));
    }

    private Object sysConfig(Request request) throws StandInServer.ApiException {
        request.user();
        JsonObject config = store.find("sysConfigs", "key", request.param("key"));
        if (config == null) {
            throw new StandInServer.ApiException(1, "配置不存在");
        }
        return StandInServer.codeEntity(config.get("value").getAsString());
    }

    /** Updates the user's profile from the form; the area names come from the area ids. */
    private Object updateUser(Request request) throws StandInServer.ApiException {
        JsonObject user = request.user();
        JsonObject form = request.json();
        String[][] fields = {{"nickName", "nickName"}, {"unitName", "unitName"}, {"station", "station"},
                {"mail", "mail"}, {"name", "userName"}, {"identityCardNumber", "identityCardNumber"}};
        String[][] areas = {{"provinceId", "provinceName"}, {"cityId", "cityName"}, {"regionId", "regionName"}};
        JsonObject[] found = new JsonObject[areas.length];
        for (int i = 0; i < areas.length; i++) {
            found[i] = form.has(areas[i][0]) ? store.find("areas", "id", form.get(areas[i][0]).getAsInt()) : null;
            if (found[i] == null) {
                throw new StandInServer.ApiException(1, "所在地区不存在");
            }
        }
        for (String[] field : fields) {
            if (form.has(field[0])) {
                user.add(field[1], form.get(field[0]));
            }
        }
        for (int i = 0; i < areas.length; i++) {
            user.add(areas[i][0], form.get(areas[i][0]));
            user.add(areas[i][1], found[i].get("areaName"));
        }
        return user;
    }

    /** Stores the photo of one side (Type 1 front, 2 back) on the user and answers its address. */
    private Object uploadIdentityCard(Request request) throws StandInServer.ApiException {
        JsonObject user = request.user();
        byte[] photo = request.file("CardFile");
        int type = request.paramInt("Type", 0);
        if (photo == null || photo.length == 0 || type < 1 || type > 2) {
            throw new StandInServer.ApiException(1, "请上传身份证照片");
        }
        JsonObject file = new JsonObject();
        file.add("userId", user.get("id"));
        file.addProperty("data", Base64.getEncoder().encodeToString(photo));
        String url = server.url() + "/api/app/user/identityCard/" + store.insert("files", file).get("id").getAsInt();
        user.addProperty("identityCard" + type, url);
        return url;
    }

    private Object identityCard(Request request) throws StandInServer.ApiException {
        JsonObject file = store.find("files", "id", request.pathInt("id"));
        if (file == null) {
            throw new StandInServer.ApiException(1, "文件不存在");
        }
        byte[] bytes = Base64.getDecoder().decode(file.get("data").getAsString());
        return new StandInServer.Raw(bytes.length > 0 && bytes[0] == (byte) 0xFF ? "image/jpeg" : "image/png", bytes);
    }

    /** Records the identity check's outcome: 1 passed, 2 failed. */
    private Object authStatus(Request request) throws StandInServer.ApiException {
        JsonObject user = request.user();
        int status = request.paramInt("status", 0);
        if (status != 1 && status != 2) {
            throw new StandInServer.ApiException(1, "认证状态错误");
        }
        user.addProperty("identityAuthStatus", status);
        return StandInServer.codeEntity(String.valueOf(status));
    }
}
