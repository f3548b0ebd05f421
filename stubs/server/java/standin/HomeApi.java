// Stand-in of the course servers: the public home page, its config and the categories.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.List;

import static standin.Store.num;
import static standin.Store.str;

/**
 * Tables: "banners" and "appVersions" (seed-home.json), "categories" and "courses" (seed-course.json).
 * A category with a "homeList" (one of the six list names of HomeDataBean) is a home section: its
 * featured courses fill that list, and constants.json names it, in "homeSort" order.
 */
final class HomeApi {
    private static final int SECTION_SIZE = 8;

    static void register(Routes r) {
        r.post("/mobi/index/rolling", HomeApi::banners);
        r.post("/mobi/course/getindexdata_4_0_6", HomeApi::indexData);
        r.get("/static/app/relfile/json/constants.json", HomeApi::config);
        r.post("/mobi/classify", HomeApi::classify);
    }

    private static Reply banners(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject b : sorted(c.store.rows("banners", b -> num(b, "agencyId") == 0), "sort")) {
            JsonObject item = Store.pick(b, "logophone", "course_id", "course_type", "title", "url", "is_share");
            item.addProperty("fixLogoUrl", str(b, "logophone"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("cmsdoclist", list);
        return Reply.ok(data);
    }

    private static Reply indexData(Call c) {
        JsonObject data = new JsonObject();
        for (JsonObject section : homeSections(c.store)) {
            int classid = num(section, "classid");
            JsonArray list = new JsonArray();
            List<JsonObject> featured = sorted(c.store.rows("courses",
                    k -> num(k, "classid") == classid && num(k, "featured") == 1 && num(k, "pubStatus") == 1), "sort");
            for (JsonObject course : featured.subList(0, Math.min(SECTION_SIZE, featured.size()))) {
                list.add(item(c.store, course));
            }
            data.add(str(section, "homeList"), list);
        }
        return Reply.ok(data);
    }

    private static Reply config(Call c) {
        JsonObject data = new JsonObject();
        for (JsonObject v : c.store.table("appVersions")) {
            String key = str(v, "app") + ("ios".equals(str(v, "os")) ? "AppIosVersion" : "AppVersion");
            JsonObject bean = Store.pick(v, "version", "title", "message", "url", "mandatory_upgrade");
            bean.addProperty("platform", "rw".equals(str(v, "app")) ? 1 : 2);
            data.add(key, bean);
            data.addProperty("ios".equals(str(v, "os")) ? "iosMessage" : "androidMessage", str(v, "message"));
        }
        JsonArray names = new JsonArray();
        for (JsonObject section : homeSections(c.store)) {
            JsonObject n = new JsonObject();
            n.addProperty("id", num(section, "classid"));
            n.addProperty("title", str(section, "name"));
            n.addProperty("jsonName", str(section, "homeList"));
            names.add(n);
        }
        data.add("indexClassifyName", names);
        return Reply.ok(data);
    }

    private static Reply classify(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject k : sorted(c.store.rows("categories", k -> num(k, "parentid") == 0), "sort")) {
            list.add(Store.pick(k, "classid", "name", "applogo", "fixAppLogoUrl", "minlogo", "fixMinLogoUrl", "parentid"));
        }
        return Reply.json(list);
    }

    private static List<JsonObject> homeSections(Store store) {
        return sorted(store.rows("categories", k -> !str(k, "homeList").isEmpty()), "homeSort");
    }

    /** A course as the app's HomeDataItemBean (home sections, course lists, search results). */
    static JsonObject item(Store store, JsonObject course) {
        JsonObject item = Store.pick(course, "id", "type", "name", "cover_img", "registered_num", "hitcount", "color",
                "courseSource", "course_begin", "course_end", "createdate", "pubStatus");
        item.addProperty("agencyname", AccountApi.agencyName(store, num(course, "agencyId")));
        item.addProperty("courseProgress", progress(course));
        return item;
    }

    /** The course's state today from its dates: not yet open, week n of m, or ended. */
    static String progress(JsonObject course) {
        if (str(course, "course_begin").isEmpty() || str(course, "course_end").isEmpty()) {
            return "";
        }
        LocalDate begin = LocalDate.parse(str(course, "course_begin"));
        LocalDate end = LocalDate.parse(str(course, "course_end"));
        LocalDate today = LocalDate.now();
        if (today.isBefore(begin)) {
            return "即将开课";
        }
        if (today.isAfter(end)) {
            return "已结束";
        }
        long weeks = ChronoUnit.WEEKS.between(begin, end) + 1;
        return "进行至第" + (ChronoUnit.WEEKS.between(begin, today) + 1) + "周/共" + weeks + "周";
    }

    static List<JsonObject> sorted(List<JsonObject> rows, String key) {
        rows.sort(Comparator.comparingInt((JsonObject r) -> num(r, key)).thenComparingInt(r -> num(r, "id")));
        return rows;
    }
}
