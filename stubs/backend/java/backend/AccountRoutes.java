// Part of the backend stand-in (see Backend.java): the account endpoints — SMS codes it issues, prints and
// checks; sign-up, sign-in against the stored password with a token; password reset; WeChat login, binding
// and registering; sign-out, mobile change, account cancellation; the user agreement.
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

class AccountRoutes implements Backend.Routes {

    private static final String ACCOUNT = "/api/student/account/";
    private Map<String, String> codes;
    /** What the WeChat sign-in told about an openid not bound yet, by openid. */
    private final Map<String, JsonObject> weChatProfiles = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(Backend b) {
        codes = b.sms;
        b.route(ACCOUNT + "getvcode", r -> {
            String mobile = r.string("mobileNo");
            if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
                return Backend.fail(1, "手机号格式不正确");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(mobile, code);
            System.out.println("[backend] SMS code for " + mobile + " (" + r.string("type") + "): " + code);
            JsonObject reply = Backend.ok();
            reply.addProperty("message", "验证码已发送");
            return reply;
        });
        b.route(ACCOUNT + "signin", r -> {
            JsonObject user = b.find("users", "mobileNo", String.valueOf(r.string("account")));
            if (user == null || !user.get("password").getAsString().equals(r.string("password"))) {
                return Backend.fail(1, "密码或账号错误");
            }
            return Backend.ok(signIn(user));
        });
        b.route(ACCOUNT + "signup", r -> {
            String mobile = r.string("mobileNo");
            if (!codeMatches(mobile, r.string("checkNo"))) {
                return Backend.fail(1, "验证码错误");
            }
            if (b.find("users", "mobileNo", mobile) != null) {
                return Backend.fail(2, "该手机号已注册");
            }
            codes.remove(mobile);
            JsonObject user = newUser(b, mobile, r.string("password"), r.string("nickname"), null);
            JsonObject reply = Backend.ok();
            reply.addProperty("id", user.get("id").getAsInt());
            return reply;
        });
        b.route(ACCOUNT + "passwordreset", r -> {
            String mobile = r.string("mobileNo");
            JsonObject user = b.find("users", "mobileNo", String.valueOf(mobile));
            if (user == null) {
                return Backend.fail(2, "该手机号未注册");
            }
            if (!codeMatches(mobile, r.string("vcode"))) {
                return Backend.fail(1, "验证码错误");
            }
            codes.remove(mobile);
            user.addProperty("password", r.string("pwd"));
            return Backend.ok(signIn(user));
        });
        b.route(ACCOUNT + "wxDirectLogin", r -> {
            JsonObject reply = new JsonObject();
            String openid = r.string("openid");
            JsonObject user = openid == null ? null : b.find("users", "wxId", openid);
            if (openid != null && user == null) {
                // kept for the registration that may follow: the WeChat name and picture
                JsonObject profile = new JsonObject();
                profile.addProperty("name", r.string("name"));
                profile.addProperty("headicon", r.string("headicon"));
                weChatProfiles.put(openid, profile);
            }
            reply.addProperty("result", openid != null);
            reply.addProperty("state", user == null ? "unbind" : "bind");
            if (user == null) {
                reply.addProperty("weChatInfo", openid);
            } else {
                reply.add("studentInfo", signIn(user));
            }
            return reply;
        });
        b.route(ACCOUNT + "wxBindMoile", r -> {
            String mobile = r.string("mobileNo");
            if (!codeMatches(mobile, r.string("checkNo"))) {
                return Backend.fail(1, "验证码错误");
            }
            JsonObject user = b.find("users", "mobileNo", mobile);
            JsonObject data = new JsonObject();
            if (user == null) {
                // the code stays good for the registration screen, which sends it again
                data.addProperty("state", "unbind");
            } else if (user.has("wxId") && !user.get("wxId").isJsonNull()) {
                data.addProperty("state", "bind");
            } else {
                codes.remove(mobile);
                user.addProperty("wxId", r.string("wx_id"));
                data.addProperty("state", "success");
                data.add("studentInfo", signIn(user));
            }
            return Backend.ok(data);
        });
        b.route(ACCOUNT + "wxRegister", r -> {
            String mobile = r.string("mobileNo");
            if (!codeMatches(mobile, r.string("checkNo"))) {
                return Backend.fail(1, "验证码错误");
            }
            if (b.find("users", "mobileNo", mobile) != null) {
                return Backend.fail(2, "该手机号已注册");
            }
            codes.remove(mobile);
            String wxId = r.string("wx_id");
            JsonObject profile = wxId == null ? null : weChatProfiles.remove(wxId);
            JsonObject user = newUser(b, mobile, r.string("password"), text(profile, "name"), text(profile, "headicon"));
            user.addProperty("wxId", wxId);
            JsonObject data = new JsonObject();
            data.addProperty("state", "success");
            data.add("studentInfo", signIn(user));
            return Backend.ok(data);
        });
        b.route(ACCOUNT + "wxModifyByOpenid", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            user.addProperty("wxId", r.string("openid"));
            return Backend.ok();
        });
        b.route(ACCOUNT + "signout", r -> {
            JsonObject user = r.user();
            if (user != null) {
                user.remove("token");
            }
            return Backend.ok();
        });
        b.route(ACCOUNT + "modifyMobile", r -> {
            JsonObject user = r.user();
            String mobile = r.string("mobileNo");
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            if (!checkCode(mobile, r.string("vsCode"))) {
                return Backend.fail(1, "验证码错误");
            }
            if (b.find("users", "mobileNo", mobile) != null) {
                return Backend.fail(2, "该手机号已注册");
            }
            user.addProperty("mobileNo", mobile);
            return Backend.ok();
        });
        b.route("/api/study/personcenter/otherInformation/useragreement", r -> {
            JsonObject agreement = b.find("agreements", "id", String.valueOf(r.integer("userAgreementId", 1)));
            return Backend.ok(agreement);
        });
    }

    /** The code sent last to that number; a request that uses it removes it, so it is good once. */
    boolean codeMatches(String mobile, String code) {
        return mobile != null && code != null && code.equals(codes.get(mobile));
    }

    /** A code for a change of the signed-in account's data: checked and used up at once. */
    boolean checkCode(String mobile, String code) {
        return codeMatches(mobile, code) && codes.remove(mobile) != null;
    }

    private static String text(JsonObject row, String field) {
        return row == null || !row.has(field) || row.get(field).isJsonNull() ? null : row.get(field).getAsString();
    }

    private static JsonObject newUser(Backend b, String mobile, String password, String nickname, String headicon) {
        JsonObject user = new JsonObject();
        user.addProperty("id", b.nextId("users"));
        user.addProperty("mobileNo", mobile);
        user.addProperty("password", password);
        user.addProperty("nickname", nickname == null || nickname.isEmpty() ? mobile : nickname);
        if (headicon != null && !headicon.isEmpty()) {
            user.addProperty("headicon", headicon);
        }
        user.addProperty("gradeName", "一年级");
        user.addProperty("gradeScoreId", 1);
        b.table("users").add(user);
        return user;
    }

    /** The student's token (a new one when signed out); the reply carries what LoginActivity stores. */
    private static JsonObject signIn(JsonObject user) {
        if (!user.has("token") || user.get("token").isJsonNull()) {
            user.addProperty("token", UUID.randomUUID().toString());
        }
        String token = user.get("token").getAsString();
        JsonObject info = new JsonObject();
        info.addProperty("id", user.get("id").getAsString());
        info.addProperty("xauthToken", token);
        info.addProperty("vipinfo", user.has("vipinfo") ? user.get("vipinfo").getAsString() : "");
        info.addProperty("gradeName", user.get("gradeName").getAsString());
        info.addProperty("gradeScoreId", user.get("gradeScoreId").getAsInt());
        info.addProperty("headicon", user.has("headicon") ? user.get("headicon").getAsString() : "");
        return info;
    }
}
