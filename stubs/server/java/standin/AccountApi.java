// Stand-in of the course servers: accounts and sessions.
package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static standin.Store.num;
import static standin.Store.str;

/**
 * Users live in table "users" (seed-account.json; "password" is plain there and hashed on first use),
 * sessions in "sessions" (token, userid), SMS codes in "smsCodes" (5 minutes, 5 tries), third-party identities in
 * "thirdBindings" (type, openid, unionid, userid), password checks after an SMS login in "safeTickets".
 * A user's token is the same at every login; it is known only after a login.
 */
final class AccountApi {
    private static final long CODE_LIFE_MS = 5 * 60 * 1000;
    private static final int MAX_TRIES = 5;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Routes r) {
        r.post("/dologin", AccountApi::login);
        r.get("/mobi/getverificationcode", AccountApi::sendCode);
        r.post("/mobile/verifyCodeLogin", AccountApi::codeLogin);
        // Not in the code; path and params from VerifyUserLoginPresenter.verifyUser(safeTicket, password)
        r.post("/mobile/verifyUserLogin", AccountApi::verifyUser);
        r.post("/mobi/thirdlogin/thirdloginafter", AccountApi::thirdLogin);
        r.post("/mobi/thirdlogin/thirdloginbind", AccountApi::thirdBind);
        r.post("/mobi/thirdlogin/nobindlogin", AccountApi::thirdNoBind);
        r.post("/mobi/user/registerAndFindPwd", AccountApi::registerOrReset);
        r.get("/mobile/check/mobile", AccountApi::checkMobile);
        r.get("/mobi/user/isDestroy", AccountApi::isDestroy);
    }

    private static Reply login(Call c) {
        String account = c.param("account");
        String password = c.param("password");
        if (account.isEmpty() || password.isEmpty()) {
            return loginFail("请输入账号和密码");
        }
        JsonObject user = c.store.first("users", u -> num(u, "deleted") == 0
                && (account.equals(str(u, "login_name")) || account.equals(str(u, "phone")) || account.equals(str(u, "email"))));
        if (user == null || !passwordMatches(user, password)) {
            return loginFail("账号或密码错误");
        }
        int agency = c.agencyId();
        if (agency > 0 && num(user, "is_GeneralAccount") != 1 && num(user, "agencyId") != agency) {
            return loginFail("该账号不属于当前学校");
        }
        return Reply.json(session(c.store, user));
    }

    private static Reply sendCode(Call c) {
        String mobile = c.param("mobile");
        if (!validMobile(mobile)) {
            return Reply.fail("请输入正确的手机号");
        }
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        c.store.table("smsCodes").removeIf(r -> mobile.equals(str(r, "mobile")));
        JsonObject row = new JsonObject();
        row.addProperty("mobile", mobile);
        row.addProperty("code", code);
        row.addProperty("expires", System.currentTimeMillis() + CODE_LIFE_MS);
        c.store.insert("smsCodes", row);
        System.out.println("[stand-in] SMS to " + mobile + ": 您的验证码是" + code + "，5分钟内有效");
        return Reply.envelope(0, "验证码已发送", "");
    }

    static String lastCode(Store store, String mobile) {
        JsonObject row = store.first("smsCodes", r -> mobile.equals(str(r, "mobile")));
        return row == null ? null : str(row, "code");
    }

    private static Reply codeLogin(Call c) {
        String mobile = c.param("mobile");
        if (!validMobile(mobile)) {
            return loginFail("请输入正确的手机号");
        }
        String wrong = useCode(c.store, mobile, c.param("smsCode"));
        if (wrong != null) {
            return loginFail(wrong);
        }
        JsonObject user = c.store.first("users", u -> num(u, "deleted") == 0 && mobile.equals(str(u, "phone")));
        if (user == null) {
            user = newUser(c.store, mobile, mobile, "用户" + mobile.substring(7));
        }
        if (num(user, "verify_on_sms_login") == 1) {
            String ticket = randomHex(16);
            JsonObject row = new JsonObject();
            row.addProperty("ticket", ticket);
            row.addProperty("userid", num(user, "userid"));
            row.addProperty("expires", System.currentTimeMillis() + CODE_LIFE_MS);
            c.store.insert("safeTickets", row);
            JsonObject result = loginFailBean("该手机号已关联账号，请输入密码验证");
            result.addProperty("result", -3);
            result.addProperty("linkUser", str(user, "login_name"));
            result.addProperty("safeTicket", ticket);
            return Reply.json(result);
        }
        return Reply.json(session(c.store, user));
    }

    private static Reply verifyUser(Call c) {
        String ticket = c.param("safeTicket");
        JsonObject row = c.store.first("safeTickets", r -> ticket.equals(str(r, "ticket")));
        if (row == null || row.get("expires").getAsLong() < System.currentTimeMillis()) {
            return loginFail("验证已过期，请重新登录");
        }
        JsonObject user = c.store.byId("users", "userid", num(row, "userid"));
        if (!passwordMatches(user, c.param("password"))) {
            return loginFail("密码错误");
        }
        c.store.table("safeTickets").remove(row);
        return Reply.json(session(c.store, user));
    }

    private static Reply thirdLogin(Call c) {
        String type = c.param("type");
        if (!type.equals("1") && !type.equals("2") || c.param("openid").isEmpty()) {
            return Reply.envelope(2, "授权信息不完整，请重试", null);
        }
        JsonObject user = boundUser(c);
        if (user == null) {
            return Reply.envelope(1, "该账号尚未绑定", null);
        }
        return Reply.envelope(0, "登录成功", session(c.store, user));
    }

    private static Reply thirdBind(Call c) {
        String username = c.param("username");
        JsonObject user = c.store.first("users", u -> num(u, "deleted") == 0
                && (username.equals(str(u, "login_name")) || username.equals(str(u, "phone"))));
        if (c.param("openid").isEmpty()) {
            return loginFail("授权信息不完整，请重试");
        }
        if (user == null || !passwordMatches(user, c.param("password"))) {
            return loginFail("用户名或密码错误");
        }
        bind(c, user);
        JsonObject result = session(c.store, user);
        result.addProperty("statusText", "绑定成功");
        return Reply.json(result);
    }

    private static Reply thirdNoBind(Call c) {
        if (c.param("openid").isEmpty()) {
            return loginFail("授权信息不完整，请重试");
        }
        JsonObject user = boundUser(c);
        if (user == null) {
            String prefix = c.param("type").equals("2") ? "wx_" : "qq_";
            String nick = c.param("nick_name");
            user = newUser(c.store, prefix + randomHex(4), "", nick.isEmpty() ? "新用户" : nick);
            bind(c, user);
        }
        return Reply.json(session(c.store, user));
    }

    private static Reply registerOrReset(Call c) {
        String mobile = c.param("mobile");
        String password = c.param("password");
        int operate = c.intParam("operateType", 0);
        if (!validMobile(mobile)) {
            return Reply.fail("请输入正确的手机号");
        }
        // the rule of the app's register screen (StringUtils.isPassNO); the seed users' older passwords predate it
        if (!password.matches("(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{8,20}")) {
            return Reply.fail("密码为8到20位字母和数字组合");
        }
        JsonObject user = c.store.first("users", u -> num(u, "deleted") == 0 && mobile.equals(str(u, "phone")));
        if (operate == 1 && user != null) {
            return Reply.fail("该手机号已注册");
        }
        if (operate == 2 && user == null) {
            return Reply.fail("该手机号未注册");
        }
        if (operate != 1 && operate != 2) {
            return Reply.fail("未知操作");
        }
        String wrong = useCode(c.store, mobile, c.param("mobile_code"));
        if (wrong != null) {
            return Reply.fail(wrong);
        }
        if (operate == 1) {
            user = newUser(c.store, mobile, mobile, "用户" + mobile.substring(7));
        }
        setPassword(user, password);
        return Reply.envelope(0, operate == 1 ? "注册成功" : "密码修改成功", "");
    }

    private static Reply checkMobile(Call c) {
        String mobile = c.param("mobile");
        JsonObject result = new JsonObject();
        boolean known = validMobile(mobile)
                && c.store.first("users", u -> num(u, "deleted") == 0 && mobile.equals(str(u, "phone"))) != null;
        result.addProperty("success", known);
        result.addProperty("message", known ? "" : validMobile(mobile) ? "该手机号未注册" : "请输入正确的手机号");
        return Reply.json(result);
    }

    private static Reply isDestroy(Call c) {
        JsonObject user = c.store.byId("users", "userid", c.intParam("userId", -1));
        boolean live = user != null && num(user, "deleted") == 0;
        // the app logs out on status 0
        return live ? Reply.envelope(1, "账号正常", "") : Reply.envelope(0, "账号已注销", "");
    }

    /** Opens (or keeps) the user's session and answers as the app's LoginResult. */
    static JsonObject session(Store store, JsonObject user) {
        String token = sha256("stand-in session " + num(user, "userid") + " " + str(user, "login_name")).substring(0, 32);
        if (store.first("sessions", s -> token.equals(str(s, "token"))) == null) {
            JsonObject s = new JsonObject();
            s.addProperty("token", token);
            s.addProperty("userid", num(user, "userid"));
            store.insert("sessions", s);
        }
        JsonObject r = Store.pick(user, "userid", "login_name", "login_type", "name", "phone", "photo", "email",
                "agencyId", "is_GeneralAccount");
        r.addProperty("agencyName", agencyName(store, num(user, "agencyId")));
        r.addProperty("access_token", token);
        r.addProperty("token_time", (int) (System.currentTimeMillis() / 1000)); // LoginResult.token_time is an int: seconds
        r.addProperty("success", true);
        r.addProperty("status", 0);
        r.addProperty("result", 1);
        r.addProperty("message", "登录成功");
        r.addProperty("statusText", "登录成功");
        return r;
    }

    static String agencyName(Store store, int agencyId) {
        return str(store.byId("agencies", "id", agencyId), "title");
    }

    private static Reply loginFail(String message) {
        return Reply.json(loginFailBean(message));
    }

    private static JsonObject loginFailBean(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("success", false);
        r.addProperty("status", 1);
        r.addProperty("result", 0);
        r.addProperty("message", message);
        r.addProperty("statusText", message);
        return r;
    }

    /** null when the code is right (it is used up), else the message the app shows. */
    private static String useCode(Store store, String mobile, String code) {
        JsonObject row = store.first("smsCodes", r -> mobile.equals(str(r, "mobile")));
        if (row == null || row.get("expires").getAsLong() < System.currentTimeMillis()) {
            return "验证码已失效，请重新获取";
        }
        if (!str(row, "code").equals(code)) {
            row.addProperty("tries", num(row, "tries") + 1);
            if (num(row, "tries") >= MAX_TRIES) {
                store.table("smsCodes").remove(row);
            }
            return "验证码错误";
        }
        store.table("smsCodes").remove(row);
        return null;
    }

    private static JsonObject boundUser(Call c) {
        String type = c.param("type");
        String openid = c.param("openid");
        String unionid = c.param("unionid");
        JsonObject b = c.store.first("thirdBindings", r -> type.equals(str(r, "type"))
                && (openid.equals(str(r, "openid")) || !unionid.isEmpty() && unionid.equals(str(r, "unionid"))));
        JsonObject user = b == null ? null : c.store.byId("users", "userid", num(b, "userid"));
        return user == null || num(user, "deleted") == 1 ? null : user;
    }

    private static void bind(Call c, JsonObject user) {
        String type = c.param("type");
        String openid = c.param("openid");
        c.store.table("thirdBindings").removeIf(r -> type.equals(str(r, "type")) && openid.equals(str(r, "openid")));
        JsonObject b = new JsonObject();
        b.addProperty("type", type);
        b.addProperty("openid", openid);
        b.addProperty("unionid", c.param("unionid"));
        b.addProperty("userid", num(user, "userid"));
        c.store.insert("thirdBindings", b);
    }

    private static JsonObject newUser(Store store, String loginName, String phone, String name) {
        JsonObject u = new JsonObject();
        int id = store.nextId("users", "userid");
        u.addProperty("userid", id);
        u.addProperty("login_name", loginName);
        u.addProperty("name", name);
        u.addProperty("phone", phone);
        u.addProperty("email", "");
        u.addProperty("photo", "http://files.courseplatform.example/files/img/avatar-" + id + ".png");
        u.addProperty("agencyId", 0);
        u.addProperty("is_GeneralAccount", 0);
        u.addProperty("login_type", 1);
        u.addProperty("createdate", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()));
        setPassword(u, randomHex(8));
        return store.insert("users", u);
    }

    private static boolean validMobile(String mobile) {
        return mobile.matches("1\\d{10}");
    }

    static boolean passwordMatches(JsonObject user, String password) {
        if (user.has("password")) {
            setPassword(user, str(user, "password"));
        }
        return str(user, "passwordHash").equals(sha256(num(user, "userid") + ":" + password));
    }

    static void setPassword(JsonObject user, String password) {
        user.remove("password");
        user.addProperty("passwordHash", sha256(num(user, "userid") + ":" + password));
    }

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    private static String sha256(String text) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                s.append(String.format("%02x", x));
            }
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
