// Stand-in of the course servers: profile edits, institution list, password change, feedback and
// account deletion.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static standin.Store.num;
import static standin.Store.str;

/** Edits the rows of "users" (seed-account.json, seed-profile.json); feedback goes to table "feedback". */
final class ProfileEditApi {
    static void register(Routes r) {
        r.post("/mobi/updateUserMsg", ProfileEditApi::updateUserMsg);
        r.post("/mobi/getAgencyList", ProfileEditApi::agencyList);
        r.post("/mobi/updateUserPwd", ProfileEditApi::updatePassword);
        r.post("/mobi/feedback", ProfileEditApi::feedback);
        // Not in the code; path from LogoutModel (beside /mobi/user/isDestroy on the same host)
        r.post("api.example", "/mobi/user/destroy", ProfileEditApi::destroy);
    }

    /** type 1 nickname (name), 2 real name (truename), 3 gender (sex 1 male, 2 female), 4 institution (agencyid). */
    private static Reply updateUserMsg(Call c) {
        JsonObject me = c.user();
        switch (c.intParam("type", 0)) {
            case 1:
            case 2:
                String key = c.intParam("type", 0) == 1 ? "name" : "truename";
                String value = c.param(key);
                if (value.isEmpty() || value.length() > 20) {
                    return Reply.fail("请输入1-20个字符");
                }
                me.addProperty(key, value);
                break;
            case 3:
                int sex = c.intParam("sex", 0);
                if (sex != 1 && sex != 2) {
                    return Reply.fail("请选择性别");
                }
                me.addProperty("sex", sex);
                break;
            case 4:
                int agency = c.intParam("agencyid", 0);
                if (c.store.byId("agencies", "id", agency) == null) {
                    return Reply.fail("机构不存在");
                }
                me.addProperty("agencyId", agency);
                break;
            default:
                return Reply.fail("未知的修改项");
        }
        return Reply.envelope(0, "修改成功", null);
    }

    private static Reply agencyList(Call c) {
        c.user();
        String name = c.param("agencyName");
        JsonArray list = new JsonArray();
        for (JsonObject a : HomeApi.sorted(c.store.rows("agencies", a -> str(a, "title").contains(name)), "sort")) {
            JsonObject item = new JsonObject();
            item.addProperty("id", num(a, "id"));
            item.addProperty("label", str(a, "title"));
            list.add(item);
        }
        return Reply.ok(list);
    }

    private static Reply updatePassword(Call c) {
        JsonObject me = c.user();
        String newPwd = c.param("new_pwd");
        if (!AccountApi.passwordMatches(me, c.param("old_pwd"))) {
            return Reply.fail("原密码错误");
        }
        if (newPwd.length() < 6 || newPwd.length() > 20) {
            return Reply.fail("密码长度为6-20位");
        }
        AccountApi.setPassword(me, newPwd);
        return Reply.envelope(0, "密码修改成功", null);
    }

    private static Reply feedback(Call c) {
        JsonObject me = c.userOrNull();
        if (c.param("content").isEmpty() || c.param("contact").isEmpty()) {
            return Reply.fail("请填写反馈内容和联系方式");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", c.store.nextId("feedback", "id"));
        row.addProperty("userid", me == null ? 0 : num(me, "userid"));
        row.addProperty("content", c.param("content"));
        row.addProperty("contact", c.param("contact"));
        row.addProperty("time", System.currentTimeMillis());
        c.store.insert("feedback", row);
        return Reply.envelope(0, "感谢您的反馈", null);
    }

    /** The account of the session, named by loginName, is marked deleted; its sessions end. */
    private static Reply destroy(Call c) {
        JsonObject me = c.user();
        if (!c.param("loginName").equals(str(me, "login_name"))) {
            return Reply.fail("只能注销当前登录的账号");
        }
        me.addProperty("deleted", 1);
        c.store.table("sessions").removeIf(s -> num(s, "userid") == num(me, "userid"));
        return Reply.envelope(0, "账号已注销", null);
    }
}
