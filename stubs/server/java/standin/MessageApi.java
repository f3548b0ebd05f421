// Stand-in of the course servers: system messages of the logged-in user (server-api §5: E43).
package standin;

import com.google.gson.JsonObject;

import static standin.Store.num;

/** Table "messages" (seed-message.json): id, userid, content, sendTime, isRead (0 unread), deleted. */
final class MessageApi {
    static void register(Routes r) {
        r.get("/sysmessage/getappnewmess", MessageApi::unreadCount);
    }

    private static Reply unreadCount(Call c) {
        JsonObject me = c.userOrNull();
        int uid = me == null ? -1 : num(me, "userid");
        JsonObject data = new JsonObject();
        data.addProperty("cnt", c.store.rows("messages",
                m -> num(m, "userid") == uid && num(m, "isRead") == 0 && num(m, "deleted") == 0).size());
        return Reply.ok(data);
    }
}
