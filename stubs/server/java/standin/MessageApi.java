// Stand-in of the course servers: system messages of the logged-in user.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import static standin.Store.num;
import static standin.Store.str;

/** Table "messages" (seed-message.json): id, userid, content, sendTime, isRead (0 unread), deleted. */
final class MessageApi {
    static void register(Routes r) {
        r.get("/sysmessage/getappnewmess", MessageApi::unreadCount);
        r.get("/sysmessage/gethistorymesslist", MessageApi::list);
        r.get("/sysmessage/updatemessisread", MessageApi::markRead);
        r.get("/sysmessage/deletesysmess", MessageApi::delete);
    }

    private static Reply unreadCount(Call c) {
        JsonObject me = c.userOrNull();
        int uid = me == null ? -1 : num(me, "userid");
        JsonObject data = new JsonObject();
        data.addProperty("cnt", c.store.rows("messages",
                m -> num(m, "userid") == uid && num(m, "isRead") == 0 && num(m, "deleted") == 0).size());
        return Reply.ok(data);
    }

    /** MessageListBean, newest first. */
    private static Reply list(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject m : mine(c, null)) {
            list.add(Store.pick(m, "id", "content", "sendTime", "isRead"));
        }
        JsonObject data = new JsonObject();
        data.add("messList", list);
        return Reply.ok(data);
    }

    /** mess_ids, one id or a comma list. */
    private static Reply markRead(Call c) {
        mine(c, ids(c.param("mess_ids"))).forEach(m -> m.addProperty("isRead", 1));
        return Reply.ok(null);
    }

    /** type 2 all, type 1 the comma list mess_id. */
    private static Reply delete(Call c) {
        List<String> ids = c.intParam("type", 1) == 2 ? null : ids(c.param("mess_id"));
        if (ids != null && ids.isEmpty()) {
            return Reply.fail("请选择要删除的消息");
        }
        mine(c, ids).forEach(m -> m.addProperty("deleted", 1));
        return Reply.envelope(0, "删除成功", null);
    }

    /** The user's messages not deleted, of the ids given (all when null), newest first. */
    private static List<JsonObject> mine(Call c, List<String> ids) {
        int uid = num(c.user(), "userid");
        List<JsonObject> rows = c.store.rows("messages", m -> num(m, "userid") == uid && num(m, "deleted") == 0
                && (ids == null || ids.contains(String.valueOf(num(m, "id")))));
        rows.sort((a, b) -> str(b, "sendTime").compareTo(str(a, "sendTime")));
        return rows;
    }

    private static List<String> ids(String list) {
        return list.isEmpty() ? Arrays.asList() : Arrays.asList(list.replace(" ", "").split(","));
    }
}
