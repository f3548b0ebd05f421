// Stand-in of the course servers: the course ware of the learning space;
// an item's praise is CourseApi's, un-collecting a video MyApi's.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import static standin.Store.num;
import static standin.Store.str;

/**
 * Tables (seed-learning.json): "chapters" (courseid), "sections" (chapterid, pay_ico), "items" (outlineid =
 * section id; the keys of CourseWareChildChildBean), "subjectives"; filled per user: "learningRecords"
 * (userid, course_id, outline_id, content_id, content_type, timeline), "videoCollections" (MyApi's rows:
 * userid, course_id, outline_id, content_id and the video's fields), "praises" (CourseApi's: userid, course_id,
 * content_id), "paperAttempts" (userid, id), "subjectiveAnswers" (subjective_answer_id, userid, subjective_id,
 * course_id, content_id, answer_content, submitted, submit_date, score, comment), "subjectiveImages"
 * (atlas_id, subjective_answer_id, image_path). An item is learned once it has a learning record, a paper
 * attempt or a submitted answer; a section's process is 0 (none), 1 (some) or 2 (all of its items learned).
 */
final class LearningApi {
    private static final String[] ITEM_KEYS = {"id", "type", "title", "courseid", "outlineid", "contentid", "sort",
            "source_id", "fixPath", "fixSrtPath", "video_control", "hasEnctyVideo", "ratioList", "topic_type",
            "mark_status", "contentStr"};

    static void register(Routes r) {
        r.get("/mobi/getoutline_4_1_3", LearningApi::outline);
        r.get("/mobi/learning_record_new", LearningApi::learningRecord);
        r.get("/mobi/collectionCourse", LearningApi::collect);
        r.get("/mobi/paper/getpaperurl", LearningApi::paperUrl);
        r.get("/mobi/subjective/getsubjectivecontent", LearningApi::subjectiveContent);
        r.post("/mobi/subjective/subjecttiveanswer", LearningApi::subjectiveAnswer);
    }

    /** A raw array of chapters, with the user's flags on the items. */
    private static Reply outline(Call c) {
        JsonObject me = c.userOrNull();
        int userid = me == null ? 0 : num(me, "userid");
        int courseId = c.intParam("courseid", 0);
        JsonArray chapters = new JsonArray();
        for (JsonObject chapter : sorted(c.store.rows("chapters", r -> num(r, "courseid") == courseId))) {
            JsonObject bean = Store.pick(chapter, "id", "courseid", "title", "sort");
            bean.addProperty("allowExpand", true);
            bean.addProperty("status_check", 1);
            bean.addProperty("status_publish", 1);
            bean.addProperty("share_url", "http://www.share.example/h5?course_id=" + courseId);
            JsonArray sections = new JsonArray();
            for (JsonObject section : sorted(c.store.rows("sections", r -> num(r, "chapterid") == num(chapter, "id")))) {
                JsonObject sectionBean = Store.pick(section, "id", "title", "sort", "pay_ico");
                JsonArray items = new JsonArray();
                int learned = 0;
                List<JsonObject> rows = sorted(c.store.rows("items", r -> num(r, "outlineid") == num(section, "id")));
                for (JsonObject item : rows) {
                    JsonObject itemBean = Store.pick(item, ITEM_KEYS);
                    int id = num(item, "id");
                    boolean everLearn = learned(c.store, userid, item);
                    learned += everLearn ? 1 : 0;
                    itemBean.addProperty("everLearn", everLearn ? 1 : 0);
                    itemBean.addProperty("is_collection", mine(c.store, "videoCollections", userid, r -> num(r, "content_id") == id) ? "1" : "0");
                    itemBean.addProperty("is_Praise", mine(c.store, "praises", userid, r -> num(r, "content_id") == id));
                    items.add(itemBean);
                }
                sectionBean.addProperty("process", learned == 0 ? 0 : learned < rows.size() ? 1 : 2);
                sectionBean.add("content", items);
                sections.add(sectionBean);
            }
            bean.add("child", sections);
            chapters.add(bean);
        }
        return Reply.json(chapters);
    }

    private static Reply learningRecord(Call c) {
        int userid = num(c.user(), "userid");
        int contentId = c.intParam("content_id", 0);
        JsonObject record = c.store.first("learningRecords", r -> num(r, "userid") == userid && num(r, "content_id") == contentId
                && num(r, "outline_id") == c.intParam("outline_id", 0));
        if (record == null) {
            record = c.store.insert("learningRecords", new JsonObject());
            record.addProperty("userid", userid);
            record.addProperty("content_id", contentId);
            record.addProperty("outline_id", c.intParam("outline_id", 0));
        }
        record.addProperty("course_id", c.intParam("course_id", 0));
        record.addProperty("content_type", c.intParam("content_type", 0));
        record.addProperty("timeline", Math.max(num(record, "timeline"), c.intParam("timeline", 0)));
        return Reply.ok(null);
    }

    private static Reply collect(Call c) {
        int userid = num(c.user(), "userid");
        int id = c.intParam("content_id", 0);
        JsonObject item = c.store.first("items", r -> num(r, "id") == id && num(r, "type") == 1
                && num(r, "courseid") == c.intParam("courseid", 0));
        if (item == null) {
            return Reply.fail("视频不存在");
        }
        if (!mine(c.store, "videoCollections", userid, r -> num(r, "content_id") == id)) {
            JsonObject section = c.store.first("sections", r -> num(r, "id") == num(item, "outlineid"));
            JsonObject chapter = c.store.first("chapters", r -> num(r, "id") == num(section, "chapterid"));
            JsonObject row = Store.pick(item, "fixPath", "fixSrtPath");
            row.addProperty("userid", userid);
            row.addProperty("course_id", num(item, "courseid"));
            row.addProperty("outline_id", num(item, "outlineid"));
            row.addProperty("content_id", id);
            row.addProperty("content_title", str(item, "title"));
            row.addProperty("parentNname", str(chapter, "title"));
            c.store.insert("videoCollections", row);
        }
        return Reply.envelope(0, "收藏成功", null);
    }

    /** The exam pages; after the first opening the user may also look at the result. */
    private static Reply paperUrl(Call c) {
        int userid = num(c.user(), "userid");
        int id = c.intParam("id", 0);
        JsonObject item = c.store.first("items", r -> num(r, "id") == id && num(r, "topic_type") == 0
                && (num(r, "type") == 4 || num(r, "type") == 5));
        if (item == null || num(item, "contentid") != c.intParam("contentid", 0)) {
            return Reply.fail("试卷不存在");
        }
        boolean opened = mine(c.store, "paperAttempts", userid, r -> num(r, "id") == id);
        if (!opened) {
            JsonObject row = c.store.insert("paperAttempts", new JsonObject());
            row.addProperty("userid", userid);
            row.addProperty("id", id);
        }
        String query = "?paper_id=" + num(item, "contentid") + "&course_id=" + num(item, "courseid");
        JsonObject data = new JsonObject();
        data.addProperty("is_showCheck", opened ? 1 : 0);
        data.addProperty("paper_url", "http://" + c.host + "/files/html/paper.html" + query);
        data.addProperty("result_url", "http://" + c.host + "/files/html/paper-result.html" + query);
        return Reply.ok(data);
    }

    private static Reply subjectiveContent(Call c) {
        int userid = num(c.user(), "userid");
        JsonObject subjective = c.store.first("subjectives", r -> num(r, "subjective_id") == c.intParam("subjective_id", 0));
        if (subjective == null) {
            return Reply.fail("作业不存在");
        }
        JsonObject data = Store.pick(subjective, "subjective_id", "subjective_name", "dead_line", "answerType", "subjective_content");
        JsonObject answer = answer(c.store, userid, num(subjective, "subjective_id"));
        JsonArray files = new JsonArray();
        if (answer != null) {
            data.add("subjective_answer_id", answer.get("subjective_answer_id"));
            data.addProperty("answer_content", str(answer, "answer_content"));
            data.addProperty("submit_date", str(answer, "submit_date"));
            data.addProperty("score", str(answer, "score"));
            data.addProperty("comment", str(answer, "comment"));
            for (JsonObject image : c.store.rows("subjectiveImages", r -> num(r, "subjective_answer_id") == num(answer, "subjective_answer_id"))) {
                JsonObject file = Store.pick(image, "atlas_id", "image_path");
                file.addProperty("fixImgPath", str(image, "image_path"));
                files.add(file);
            }
        }
        data.addProperty("show_edit", answer != null && num(answer, "submitted") == 1 ? 1 : 0);
        data.add("fileList", files);
        return Reply.ok(data);
    }

    /** Saves (operate_type 0) or submits (1) the answer: kept images by atlas_ids, new ones from the file parts. */
    private static Reply subjectiveAnswer(Call c) {
        int userid = num(c.user(), "userid");
        int subjectiveId = c.intParam("subjective_id", 0);
        if (c.store.first("subjectives", r -> num(r, "subjective_id") == subjectiveId) == null) {
            return Reply.fail("作业不存在");
        }
        if (c.param("answer_content").isEmpty()) {
            return Reply.fail("请填写作答内容");
        }
        JsonObject answer = answer(c.store, userid, subjectiveId);
        if (answer != null && num(answer, "submitted") == 1) {
            return Reply.fail("作业已提交，不能修改");
        }
        if (answer == null) {
            answer = c.store.insert("subjectiveAnswers", new JsonObject());
            answer.addProperty("subjective_answer_id", c.store.nextId("subjectiveAnswers", "subjective_answer_id"));
            answer.addProperty("userid", userid);
            answer.addProperty("subjective_id", subjectiveId);
        }
        int answerId = num(answer, "subjective_answer_id");
        answer.addProperty("course_id", c.intParam("course_id", 0));
        answer.addProperty("content_id", c.intParam("content_id", 0));
        answer.addProperty("answer_content", c.param("answer_content"));
        List<String> kept = Arrays.asList(c.param("atlas_ids").split(","));
        c.store.table("subjectiveImages").removeIf(r -> num(r, "subjective_answer_id") == answerId
                && !kept.contains(String.valueOf(num(r, "atlas_id"))));
        for (Call.Upload upload : c.uploads("file")) {
            int atlasId = c.store.nextId("subjectiveImages", "atlas_id");
            String path = "/files/upload/subjective-" + answerId + "-" + atlasId + ".jpg";
            c.store.files.put(path, upload.bytes);
            JsonObject image = c.store.insert("subjectiveImages", new JsonObject());
            image.addProperty("atlas_id", atlasId);
            image.addProperty("subjective_answer_id", answerId);
            image.addProperty("image_path", "http://files.courseplatform.example" + path);
        }
        boolean submit = "1".equals(c.param("operate_type"));
        if (submit) {
            answer.addProperty("submitted", 1);
            answer.addProperty("submit_date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            answer.addProperty("comment", "待老师批阅");
        }
        return Reply.envelope(0, submit ? "提交成功" : "保存成功", null);
    }

    private static boolean learned(Store store, int userid, JsonObject item) {
        int id = num(item, "id");
        if (mine(store, "learningRecords", userid, r -> num(r, "content_id") == id)
                || mine(store, "paperAttempts", userid, r -> num(r, "id") == id)) {
            return true;
        }
        JsonObject answer = num(item, "topic_type") == 1 ? answer(store, userid, num(item, "contentid")) : null;
        return answer != null && num(answer, "submitted") == 1;
    }

    private static JsonObject answer(Store store, int userid, int subjectiveId) {
        return store.first("subjectiveAnswers", r -> num(r, "userid") == userid && num(r, "subjective_id") == subjectiveId);
    }

    private static boolean mine(Store store, String table, int userid, Predicate<JsonObject> filter) {
        return userid != 0 && store.first(table, r -> num(r, "userid") == userid && filter.test(r)) != null;
    }

    private static List<JsonObject> sorted(List<JsonObject> rows) {
        rows.sort(Comparator.comparingInt(r -> num(r, "sort")));
        return rows;
    }
}
