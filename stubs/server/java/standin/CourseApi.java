// Stand-in of the course servers: course lists and search, the MOOC and open-course detail pages, enrolment,
// "notify me" bookings, praise and collections.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Locale;

import static standin.Store.num;
import static standin.Store.str;

/**
 * Tables: "courses" (seed-course.json); "courseDetails" (seed-course-detail.json): per course the keys of
 * the detail beans (summary, propaganda_video, teacher, course_catalog, catalog, spoc_flag, spoc_msg) and
 * "enrol" (notyet: not open for enrolment, "notify me" instead; closed; else open). "enrolments" and
 * "favourites" {userid, course_id} (seed-my.json, MyApi's lists), "courseBookings" {userid, course_id} and
 * "praises" {userid, course_id, content_id} (content_id 0 = the course itself). The collection lists remove
 * with POST /mobi/delete_conllection (MyApi); the detail pages with GET (here).
 */
final class CourseApi {

    static void register(Routes r) {
        r.get("/mobi/course/getmorecourselist", CourseApi::courseList);
        r.get("/mobi/course/getMoocCourseDetails", CourseApi::moocDetail);
        r.get("/mobi/course/savepubcoursemess", CourseApi::book);
        r.get("/mobi/registered_course", CourseApi::enrol);
        r.get("/mobi/savepraise", CourseApi::praise);
        r.get("/mobi/getOpenCourseDetails", CourseApi::openDetail);
        r.get("/mobi/collection", CourseApi::collect);
        r.get("/mobi/delete_conllection", CourseApi::uncollect);
    }

    /** Lists of a category / tab / institution source, and the keyword search: filtered, then paged. */
    private static Reply courseList(Call c) {
        String name = c.param("courseName").toLowerCase(Locale.ROOT);
        int type = c.intParam("courseType", -1);
        int classifyId = c.intParam("classifyId", 0);
        int spocType = c.intParam("spocType", 0);
        int agencyId = c.agencyId();
        List<JsonObject> found = HomeApi.sorted(c.store.rows("courses", k -> num(k, "pubStatus") == 1
                && (type < 0 || num(k, "type") == type)
                && (classifyId == 0 || num(k, "classid") == classifyId)
                && (spocType != 1 || num(k, "agencyId") != agencyId)
                && (spocType != 2 || num(k, "agencyId") == agencyId)
                && str(k, "name").toLowerCase(Locale.ROOT).contains(name)), "sort");
        JsonArray list = new JsonArray();
        for (JsonObject course : Store.page(found, c.pageNo())) {
            list.add(HomeApi.item(c.store, course));
        }
        JsonObject data = new JsonObject();
        data.add("courselist", list);
        data.addProperty("totalCount", found.size());
        data.addProperty("totalPage", Store.totalPages(found.size()));
        return Reply.ok(data);
    }

    private static Reply moocDetail(Call c) {
        JsonObject user = c.userOrNull();
        JsonObject course = course(c.store, c.intParam("course_id", 0), 0);
        if (course == null) {
            return Reply.fail("课程不存在");
        }
        JsonObject data = Store.pick(course, "id", "name", "cover_img", "courseSource", "registered_num",
                "course_begin", "course_end");
        addDetail(c.store, data, user, "course", "summary", "propaganda_video", "teacher", "catalog", "spoc_flag", "spoc_msg");
        data.addProperty("weeks", "共" + (ChronoUnit.WEEKS.between(date(course, "course_begin"), date(course, "course_end")) + 1) + "周");
        data.addProperty("isStudy", isStudy(c.store, user, course));
        return Reply.ok(data);
    }

    /** isStudy of the MOOC course detail: enrolled 4 before the start, 3 after the end, 6 between; else by the enrolment state. */
    private static int isStudy(Store store, JsonObject user, JsonObject course) {
        int id = num(course, "id");
        if (mark(store, "enrolments", user, id) != null) {
            LocalDate today = LocalDate.now();
            return today.isBefore(date(course, "course_begin")) ? 4 : today.isAfter(date(course, "course_end")) ? 3 : 6;
        }
        switch (str(detail(store, id), "enrol")) {
            case "notyet":
                return mark(store, "courseBookings", user, id) != null ? 4 : 0;
            case "closed":
                return 1;
            default:
                return 2;
        }
    }

    private static Reply book(Call c) {
        JsonObject user = c.user();
        JsonObject course = course(c.store, c.intParam("course_id", 0), 0);
        if (course == null || !"notyet".equals(str(detail(c.store, num(course, "id")), "enrol"))) {
            return Reply.fail("该课程不接受开课提醒");
        }
        if (mark(c.store, "courseBookings", user, num(course, "id")) == null) {
            c.store.insert("courseBookings", row(user, num(course, "id")));
        }
        return Reply.envelope(0, "开课时将通知您", null);
    }

    /** A bare RegisterResult; enrolling again answers success without counting twice (the app may retry). */
    private static Reply enrol(Call c) {
        JsonObject user = c.user();
        JsonObject course = course(c.store, c.intParam("course_id", 0), 0);
        JsonObject result = new JsonObject();
        boolean open = course != null && str(detail(c.store, num(course, "id")), "enrol").isEmpty();
        result.addProperty("success", open);
        result.addProperty("message", open ? "报名成功" : "该课程当前不可报名");
        if (open && mark(c.store, "enrolments", user, num(course, "id")) == null) {
            c.store.insert("enrolments", row(user, num(course, "id")));
            course.addProperty("registered_num", num(course, "registered_num") + 1);
        }
        return Reply.json(result);
    }

    /** Course praise (praise_type 0) or an item's (content_id); operate_type 1 adds, 0 removes. */
    private static Reply praise(Call c) {
        JsonObject user = c.user();
        int courseId = c.intParam("course_id", 0);
        int contentId = c.intParam("content_id", 0);
        JsonObject praise = praiseOf(c.store, user, courseId, contentId);
        if (c.intParam("operate_type", 1) == 1) {
            if (praise == null) {
                JsonObject row = row(user, courseId);
                row.addProperty("content_id", contentId);
                c.store.insert("praises", row);
            }
            return Reply.envelope(0, "点赞成功", null);
        }
        c.store.table("praises").remove(praise);
        return Reply.envelope(0, "已取消点赞", null);
    }

    private static Reply openDetail(Call c) {
        JsonObject user = c.userOrNull();
        JsonObject course = course(c.store, c.intParam("courseid", 0), 1);
        if (course == null) {
            return Reply.fail("课程不存在");
        }
        int id = num(course, "id");
        course.addProperty("hitcount", num(course, "hitcount") + 1);
        JsonObject data = Store.pick(course, "id", "name", "cover_img", "courseSource", "hitcount");
        addDetail(c.store, data, user, "opencourse", "summary", "teacher", "course_catalog");
        JsonArray relevant = new JsonArray();
        List<JsonObject> others = HomeApi.sorted(c.store.rows("courses", k -> num(k, "type") == 1
                && num(k, "pubStatus") == 1 && num(k, "id") != id), "sort");
        for (JsonObject other : others.subList(0, Math.min(3, others.size()))) {
            JsonObject item = HomeApi.item(c.store, other);
            item.addProperty("createdate", String.valueOf(date(other, "createdate")
                    .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()));
            relevant.add(item);
        }
        data.add("relevant_course", relevant);
        return Reply.ok(data);
    }

    /** To a detail page (data with its "id"): the seeded detail keys, the user's collect and praise marks, the share link. */
    private static void addDetail(Store store, JsonObject data, JsonObject user, String page, String... keys) {
        int id = num(data, "id");
        Store.pick(detail(store, id), keys).entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
        data.addProperty("favorite", mark(store, "favourites", user, id) != null);
        data.addProperty("is_praise", praiseOf(store, user, id, 0) != null);
        data.addProperty("url", "http://www.share-site.example/h5/" + page + "?id=" + id);
    }

    private static Reply collect(Call c) {
        JsonObject user = c.user();
        int courseId = c.intParam("course_id", 0);
        if (c.store.byId("courses", "id", courseId) == null) {
            return Reply.fail("课程不存在");
        }
        if (mark(c.store, "favourites", user, courseId) == null) {
            c.store.insert("favourites", row(user, courseId));
        }
        return Reply.ok(null);
    }

    private static Reply uncollect(Call c) {
        JsonObject user = c.user();
        c.store.table("favourites").remove(mark(c.store, "favourites", user, c.intParam("course_id", 0)));
        return Reply.ok(null);
    }

    private static JsonObject course(Store store, int id, int type) {
        JsonObject course = store.byId("courses", "id", id);
        return course != null && num(course, "type") == type ? course : null;
    }

    private static JsonObject detail(Store store, int courseId) {
        JsonObject detail = store.byId("courseDetails", "course_id", courseId);
        return detail == null ? new JsonObject() : detail;
    }

    /** The user's row of a (user, course) table, null when absent or logged out. */
    private static JsonObject mark(Store store, String table, JsonObject user, int courseId) {
        return user == null ? null : store.first(table,
                r -> num(r, "userid") == num(user, "userid") && num(r, "course_id") == courseId);
    }

    private static JsonObject praiseOf(Store store, JsonObject user, int courseId, int contentId) {
        return user == null ? null : store.first("praises", r -> num(r, "userid") == num(user, "userid")
                && num(r, "course_id") == courseId && num(r, "content_id") == contentId);
    }

    private static JsonObject row(JsonObject user, int courseId) {
        JsonObject row = new JsonObject();
        row.addProperty("userid", num(user, "userid"));
        row.addProperty("course_id", courseId);
        row.addProperty("createtime", System.currentTimeMillis());
        return row;
    }

    private static LocalDate date(JsonObject row, String key) {
        return LocalDate.parse(str(row, key));
    }
}
