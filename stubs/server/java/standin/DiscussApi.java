// Stand-in of the course servers: course notices, discussions and notes.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import static standin.Store.num;
import static standin.Store.str;

/**
 * Tables (seed-discuss.json): "courseNotices" (id, course_id, title, createtime ms, content);
 * "discussions": topics (parent_id 0: topic_id, course_id, userid, title, content, is_good, is_content,
 * createtime text) and replies (parent_id = the topic for a comment, = a comment for a reply);
 * "notes" (id, userid, course_id, content, createtime ms). The comment/reply calls of both hard-coded
 * hosts write the same table.
 */
final class DiscussApi {
    private static final int MAX_COMMENT = 100;
    private static final int MAX_NOTE = 500;

    static void register(Routes r) {
        r.get("/mobi/course_notice", DiscussApi::notices);
        r.get("/mobi/getcoursediscusslist", DiscussApi::topics);
        r.post("/mobi/add_discuss", DiscussApi::addTopic);
        r.get("/mobi/getchilddiscusslist", DiscussApi::topicWithReplies);
        r.get("course-a.example", "/mobi/senddiscuss", DiscussApi::reply);
        r.get("course-b.example", "/mobi/senddiscussTopic", DiscussApi::reply);
        r.get("course-b.example", "/mobi/senddiscussReply", DiscussApi::reply);
        r.get("/mobi/my_notes", DiscussApi::notes);
        r.get("/mobi/add_notes", DiscussApi::addNote);
        r.get("/mobi/updateNote", DiscussApi::updateNote);
    }

    private static Reply notices(Call c) {
        int course = c.intParam("course_id", 0);
        JsonArray list = new JsonArray();
        c.store.rows("courseNotices", n -> num(n, "course_id") == course).stream()
                .sorted(Comparator.comparingLong((JsonObject n) -> n.get("createtime").getAsLong()).reversed())
                .forEach(n -> list.add(Store.pick(n, "title", "createtime", "content")));
        JsonObject bean = new JsonObject();
        bean.add("notice", list);
        return Reply.json(bean);
    }

    /** Topics of a course, newest first: all or the user's own (seach_type 1), title containing "title". */
    private static Reply topics(Call c) {
        int uid = num(c.user(), "userid");
        int course = c.intParam("course_id", 0);
        boolean mine = c.intParam("seach_type", 0) == 1;
        String keyword = c.param("title");
        List<JsonObject> found = newestFirst(c.store.rows("discussions", d -> num(d, "parent_id") == 0
                && num(d, "course_id") == course && (!mine || num(d, "userid") == uid)
                && str(d, "title").contains(keyword)));
        int pageNo = c.pageNo();
        JsonArray list = new JsonArray();
        for (JsonObject topic : Store.page(found, pageNo)) {
            list.add(topic(c.store, topic));
        }
        JsonObject data = pageBean(found.size(), pageNo);
        data.add("discussList", list);
        return Reply.ok(data);
    }

    private static Reply addTopic(Call c) {
        JsonObject me = c.user();
        int course = c.intParam("course_id", 0);
        if (c.store.byId("courses", "id", course) == null) {
            return Reply.fail("课程不存在");
        }
        if (c.param("title").isEmpty() || c.param("content").isEmpty()) {
            return Reply.fail("标题和内容不能为空");
        }
        JsonObject row = new JsonObject();
        row.addProperty("topic_id", c.store.nextId("discussions", "topic_id"));
        row.addProperty("course_id", course);
        row.addProperty("parent_id", 0);
        row.addProperty("userid", num(me, "userid"));
        row.addProperty("title", c.param("title"));
        row.addProperty("content", c.param("content"));
        row.addProperty("is_good", 0);
        row.addProperty("is_content", 0);
        row.addProperty("createtime", now());
        c.store.insert("discussions", row);
        return Reply.envelope(0, "发布成功", null);
    }

    /** The topic with one page of its comments (newest first), each with all its replies (oldest first). */
    private static Reply topicWithReplies(Call c) {
        c.user();
        JsonObject topic = c.store.byId("discussions", "topic_id", c.intParam("topic_id", 0));
        if (topic == null || num(topic, "parent_id") != 0) {
            return Reply.fail("讨论不存在");
        }
        List<JsonObject> comments = newestFirst(children(c.store, topic));
        int pageNo = c.pageNo();
        JsonArray list = new JsonArray();
        for (JsonObject comment : Store.page(comments, pageNo)) {
            JsonObject bean = post(c.store, comment);
            JsonArray replies = new JsonArray();
            children(c.store, comment).forEach(reply -> replies.add(post(c.store, reply)));
            bean.add("child_dis_list", replies);
            list.add(bean);
        }
        JsonObject detail = topic(c.store, topic);
        detail.add("child_dis_list", list);
        JsonObject data = pageBean(comments.size(), pageNo);
        data.add("discussList", detail);
        return Reply.ok(data);
    }

    /**
     * A comment (parent = a topic) or a reply (parent = a comment); a reply to a reply goes under that
     * reply's comment, so a thread has two levels.
     */
    private static Reply reply(Call c) {
        JsonObject me = c.user();
        String content = c.param("content");
        if (content.isEmpty()) {
            return Reply.fail("评论内容不能为空");
        }
        if (content.codePointCount(0, content.length()) > MAX_COMMENT) {
            return Reply.fail("评论内容不能超过" + MAX_COMMENT + "字");
        }
        JsonObject parent = c.store.byId("discussions", "topic_id", c.intParam("parent_id", 0));
        if (parent != null && num(parent, "parent_id") != 0) {
            JsonObject up = c.store.byId("discussions", "topic_id", num(parent, "parent_id"));
            if (num(up, "parent_id") != 0) {
                parent = up;
            }
        }
        if (parent == null) {
            return Reply.fail("讨论不存在");
        }
        JsonObject row = new JsonObject();
        row.addProperty("topic_id", c.store.nextId("discussions", "topic_id"));
        row.addProperty("course_id", num(parent, "course_id"));
        row.addProperty("parent_id", num(parent, "topic_id"));
        row.addProperty("userid", num(me, "userid"));
        row.addProperty("content", content);
        row.addProperty("is_content", c.intParam("is_content", 0));
        row.addProperty("createtime", now());
        c.store.insert("discussions", row);
        return Reply.envelope(0, "评论成功", null);
    }

    private static Reply notes(Call c) {
        int uid = num(c.user(), "userid");
        int course = c.intParam("course_id", 0);
        JsonArray list = new JsonArray();
        c.store.rows("notes", n -> num(n, "userid") == uid && num(n, "course_id") == course).stream()
                .sorted(Comparator.comparingLong((JsonObject n) -> n.get("createtime").getAsLong()).reversed())
                .forEach(n -> list.add(Store.pick(n, "id", "content", "createtime", "course_id")));
        JsonObject bean = new JsonObject();
        bean.add("notes", list);
        return Reply.json(bean);
    }

    private static Reply addNote(Call c) {
        JsonObject me = c.user();
        String refused = noteRefused(c);
        if (refused != null) {
            return Reply.fail(refused);
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", c.store.nextId("notes", "id"));
        row.addProperty("userid", num(me, "userid"));
        row.addProperty("course_id", c.intParam("course_id", 0));
        row.addProperty("content", c.param("content"));
        row.addProperty("createtime", System.currentTimeMillis());
        c.store.insert("notes", row);
        return Reply.envelope(0, "保存成功", null);
    }

    private static Reply updateNote(Call c) {
        int uid = num(c.user(), "userid");
        int id = c.intParam("id", 0);
        int course = c.intParam("courseid", 0);
        JsonObject note = c.store.first("notes",
                n -> num(n, "id") == id && num(n, "userid") == uid && num(n, "course_id") == course);
        if (note == null) {
            return Reply.fail("笔记不存在");
        }
        String refused = noteRefused(c);
        if (refused != null) {
            return Reply.fail(refused);
        }
        note.addProperty("content", c.param("content"));
        return Reply.envelope(0, "保存成功", null);
    }

    private static String noteRefused(Call c) {
        String content = c.param("content");
        if (content.isEmpty()) {
            return "笔记内容不能为空";
        }
        return content.codePointCount(0, content.length()) > MAX_NOTE ? "笔记内容不能超过" + MAX_NOTE + "字" : null;
    }

    /** A topic as DiscussItemBean: author's name and photo, number of comments and replies. */
    private static JsonObject topic(Store store, JsonObject row) {
        JsonObject bean = post(store, row);
        bean.add("title", row.get("title"));
        bean.add("is_good", row.get("is_good"));
        int replies = 0;
        for (JsonObject comment : children(store, row)) {
            replies += 1 + children(store, comment).size();
        }
        bean.addProperty("discuss_num", replies);
        return bean;
    }

    private static JsonObject post(Store store, JsonObject row) {
        JsonObject bean = Store.pick(row, "topic_id", "course_id", "parent_id", "content", "createtime", "is_content");
        JsonObject author = store.byId("users", "userid", num(row, "userid"));
        bean.addProperty("name", str(author, "name"));
        bean.addProperty("loginName", str(author, "login_name"));
        bean.addProperty("truename", str(author, "truename"));
        bean.addProperty("fixPhoto", str(author, "photo"));
        return bean;
    }

    private static List<JsonObject> children(Store store, JsonObject parent) {
        int id = num(parent, "topic_id");
        return store.rows("discussions", d -> num(d, "parent_id") == id);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        return rows.stream().sorted(Comparator.comparingInt((JsonObject d) -> num(d, "topic_id")).reversed())
                .collect(Collectors.toList());
    }

    private static JsonObject pageBean(int total, int pageNo) {
        JsonObject data = new JsonObject();
        data.addProperty("pageNo", pageNo);
        data.addProperty("totalPage", Store.totalPages(total));
        return data;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
