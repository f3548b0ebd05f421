// Stand-in of the course servers: the user's own lists:
// my courses, collected courses and videos, notices of my courses, certificates.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import static standin.Store.num;
import static standin.Store.str;

/**
 * Tables (seed-my.json): "enrolments" and "favourites" (userid, course_id), "videoCollections" (userid,
 * course_id, outline_id, content_id and the video's fields), "courseNotices" (course_id, title, content,
 * createtime), "certificates" (userid, course_id, teacherlists, finish_status, score, showCert_status,
 * applyCert_status); "courses" (seed-course.json). Lists are newest first, Store.PAGE_SIZE a page.
 */
final class MyApi {
    private static final String FILES = "http://files.courseplatform.example/files/img/";

    static void register(Routes r) {
        r.post("/mobi/course/getmycourselist", MyApi::myCourses);
        r.post("/mobi/detele_my_course", c -> leave(c, 0));
        r.post("/mobi/detele_my_public_course", c -> leave(c, 1));
        r.post("/mobi/course/getmycoursefavoritelist", MyApi::collectedCourses);
        r.post("/mobi/delete_conllection", MyApi::uncollectCourse);
        r.post("/mobi/collectionCourseList", MyApi::collectedVideos);
        r.get("/mobi/cancelCollCourseVideo", MyApi::uncollectVideo);
        r.post("/mobi/my_course_notice", MyApi::notices);
        r.post("/mobi/getCredentailsList", MyApi::certificates);
        r.post("/mobi/applyCert", MyApi::applyCertificate);
        r.post("/mobi/showCertMsg", c -> certificateImage(c, false));
        r.post("/mobi/lookCertInfo", c -> certificateImage(c, true));
    }

    /** courseType 0 MOOC (status 0 all, else as status()), 1 open; SPOC: the school's only. */
    private static Reply myCourses(Call c) {
        int uid = num(c.user(), "userid");
        int type = c.intParam("courseType", 0);
        int status = c.intParam("status", 0);
        List<JsonObject> courses = courses(c, c.store.rows("enrolments", e -> num(e, "userid") == uid), type,
                k -> type != 0 || status == 0 || status(k) == status);
        return page(c, courses);
    }

    /** The user leaves a MOOC course / drops a booked open course. */
    private static Reply leave(Call c, int type) {
        int uid = num(c.user(), "userid");
        int courseId = c.intParam("course_id", 0);
        JsonObject course = c.store.byId("courses", "id", courseId);
        if (course == null || num(course, "type") != type
                || !c.store.table("enrolments").removeIf(e -> num(e, "userid") == uid && num(e, "course_id") == courseId)) {
            return Reply.fail("未找到该课程");
        }
        return Reply.envelope(0, "删除成功", null);
    }

    /** collection_type 0 the collected courses of courseType, 1 the MOOC courses with collected videos. */
    private static Reply collectedCourses(Call c) {
        int uid = num(c.user(), "userid");
        int type = c.intParam("courseType", 0);
        String table = c.intParam("collection_type", 0) == 1 ? "videoCollections" : "favourites";
        return page(c, courses(c, c.store.rows(table, e -> num(e, "userid") == uid), type, k -> true));
    }

    /** The POST of delete_conllection, from the collection lists. */
    private static Reply uncollectCourse(Call c) {
        int uid = num(c.user(), "userid");
        int courseId = c.intParam("course_id", 0);
        if (!c.store.table("favourites").removeIf(f -> num(f, "userid") == uid && num(f, "course_id") == courseId)) {
            return Reply.fail("该课程未收藏");
        }
        return Reply.envelope(0, "已取消收藏", null);
    }

    /** The user's collected videos of one course, as CollectionVideoBean. */
    private static Reply collectedVideos(Call c) {
        int uid = num(c.user(), "userid");
        int courseId = c.intParam("courseid", 0);
        JsonArray list = new JsonArray();
        for (JsonObject v : c.store.rows("videoCollections", v -> num(v, "userid") == uid && num(v, "course_id") == courseId)) {
            JsonObject bean = Store.pick(v, "course_id", "outline_id", "content_id", "content_title", "parentNname",
                    "fixPath", "fixSrtPath");
            bean.addProperty("hasEnctyVideo", false);
            bean.add("ratioList", new JsonArray());
            bean.addProperty("url", "http://www.share.example/h5/course/" + courseId + "/" + num(v, "content_id"));
            bean.addProperty("collection_type", 1);
            list.add(bean);
        }
        return Reply.ok(list);
    }

    /** A collected video is no longer collected. */
    private static Reply uncollectVideo(Call c) {
        int uid = num(c.user(), "userid");
        int courseId = c.intParam("courseid", 0);
        int contentId = c.intParam("content_id", 0);
        if (!c.store.table("videoCollections").removeIf(v -> num(v, "userid") == uid
                && num(v, "course_id") == courseId && num(v, "content_id") == contentId)) {
            return Reply.fail("该视频未收藏");
        }
        return Reply.envelope(0, "已取消收藏", null);
    }

    /** Bare CourseNoticeListBean, the notices of every course of the user, newest first. */
    private static Reply notices(Call c) {
        int uid = num(c.user(), "userid");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : c.store.rows("enrolments", e -> num(e, "userid") == uid)) {
            JsonObject course = c.store.byId("courses", "id", num(e, "course_id"));
            for (JsonObject n : c.store.rows("courseNotices", n -> num(n, "course_id") == num(e, "course_id"))) {
                JsonObject bean = Store.pick(n, "title", "content", "createtime");
                bean.addProperty("name", str(course, "name"));
                rows.add(bean);
            }
        }
        rows.sort((a, b) -> Long.compare(b.get("createtime").getAsLong(), a.get("createtime").getAsLong()));
        JsonObject body = new JsonObject();
        body.add("notice", Reply.GSON.toJsonTree(rows));
        return Reply.json(body);
    }

    /** Status 1 when the user has none. */
    private static Reply certificates(Call c) {
        int uid = num(c.user(), "userid");
        JsonArray list = new JsonArray();
        for (JsonObject cert : c.store.rows("certificates", r -> num(r, "userid") == uid)) {
            JsonObject course = c.store.byId("courses", "id", num(cert, "course_id"));
            JsonObject bean = Store.pick(cert, "teacherlists", "finish_status", "score", "showCert_status", "applyCert_status");
            bean.addProperty("id", num(cert, "course_id"));
            bean.add("name", course.get("name"));
            bean.add("course_begin", course.get("course_begin"));
            bean.add("course_end", course.get("course_end"));
            list.add(bean);
        }
        return list.size() == 0 ? Reply.envelope(1, "暂无证书", list) : Reply.ok(list);
    }

    /** Only a certificate that may be applied for ("1") is; it is "2" (applied) from then on. */
    private static Reply applyCertificate(Call c) {
        JsonObject cert = certificate(c);
        if (cert == null || !"1".equals(str(cert, "applyCert_status"))) {
            return Reply.fail(cert != null && "2".equals(str(cert, "applyCert_status")) ? "证书已申请" : "未达到证书申请条件");
        }
        cert.addProperty("applyCert_status", "2");
        return Reply.envelope(0, "申请成功", null);
    }

    /** Bare CertificatePreviewBean; the picture is made by FileApi (/files/img/). */
    private static Reply certificateImage(Call c, boolean issued) {
        JsonObject cert = certificate(c);
        JsonObject bean = new JsonObject();
        boolean may = cert != null && (issued ? "2".equals(str(cert, "applyCert_status")) : "1".equals(str(cert, "showCert_status")));
        bean.addProperty("status", may ? 0 : 1);
        bean.addProperty("statusText", may ? "" : issued ? "证书尚未申请" : "该课程暂不支持证书预览");
        if (may) {
            bean.addProperty("cert_path", FILES + (issued ? "cert-" : "cert-preview-") + num(cert, "course_id")
                    + "-" + num(cert, "userid") + ".png");
        }
        return Reply.json(bean);
    }

    private static JsonObject certificate(Call c) {
        int uid = num(c.user(), "userid");
        int courseId = c.intParam("courseid", 0);
        return c.store.first("certificates", r -> num(r, "userid") == uid && num(r, "course_id") == courseId);
    }

    /** The distinct courses of rows (newest row first) of the given type, of the school asked for in SPOC mode. */
    private static List<JsonObject> courses(Call c, List<JsonObject> rows, int type, Predicate<JsonObject> keep) {
        Set<Integer> ids = new LinkedHashSet<>();
        Collections.reverse(rows);
        rows.forEach(r -> ids.add(num(r, "course_id")));
        List<JsonObject> out = new ArrayList<>();
        for (int id : ids) {
            JsonObject k = c.store.byId("courses", "id", id);
            if (k != null && num(k, "type") == type && (c.agencyId() == 0 || num(k, "agencyId") == c.agencyId()) && keep.test(k)) {
                out.add(k);
            }
        }
        return out;
    }

    /** CourseListBean of page page_no (from 1). */
    private static Reply page(Call c, List<JsonObject> courses) {
        JsonArray list = new JsonArray();
        for (JsonObject k : Store.page(courses, c.pageNo())) {
            JsonObject item = HomeApi.item(c.store, k);
            JsonArray agencies = new JsonArray();
            agencies.add(item.get("agencyname"));
            item.add("agencynames", agencies);
            item.addProperty("courseStatus", status(k));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalCount", courses.size());
        data.addProperty("totalPage", Store.totalPages(courses.size()));
        data.add("courselist", list);
        return Reply.ok(data);
    }

    /** A course's state today: 1 enrolling (opens in more than 30 days), 2 opens soon, 3 running, 4 ended. */
    static int status(JsonObject course) {
        LocalDate today = LocalDate.now();
        if (str(course, "course_begin").isEmpty() || str(course, "course_end").isEmpty()) {
            return 3;
        }
        if (today.isAfter(LocalDate.parse(str(course, "course_end")))) {
            return 4;
        }
        LocalDate begin = LocalDate.parse(str(course, "course_begin"));
        if (!today.isBefore(begin)) {
            return 3;
        }
        return ChronoUnit.DAYS.between(today, begin) > 30 ? 1 : 2;
    }
}
