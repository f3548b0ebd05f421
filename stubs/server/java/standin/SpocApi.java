// Stand-in of the course servers: the institution (SPOC) home page at spoc.example.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static standin.Store.num;

/**
 * Tables "banners" (rows with the institution's agencyId; seed-spoc.json) and "courses": an institution's
 * home shows its own published courses, MOOCs in mooc_course and open courses in public_course.
 */
final class SpocApi {
    static void register(Routes r) {
        r.get("spoc.example", "/mobi/index/rolling", SpocApi::banners);
        r.get("spoc.example", "/mobi/course/getindexdata", SpocApi::indexData);
    }

    private static Reply banners(Call c) {
        int agencyId = c.agencyId();
        JsonArray list = new JsonArray();
        for (JsonObject b : HomeApi.sorted(c.store.rows("banners", b -> agencyId > 0 && num(b, "agencyId") == agencyId), "sort")) {
            list.add(Store.pick(b, "logophone", "course_id", "course_type", "title", "url"));
        }
        JsonObject data = new JsonObject();
        data.add("cmsdoclist", list);
        return Reply.ok(data);
    }

    private static Reply indexData(Call c) {
        int agencyId = c.agencyId();
        JsonObject data = new JsonObject();
        data.add("mooc_course", courses(c, agencyId, 0));
        data.add("public_course", courses(c, agencyId, 1));
        return Reply.ok(data);
    }

    private static JsonArray courses(Call c, int agencyId, int type) {
        JsonArray list = new JsonArray();
        for (JsonObject k : HomeApi.sorted(c.store.rows("courses", k -> agencyId > 0 && num(k, "agencyId") == agencyId
                && num(k, "type") == type && num(k, "pubStatus") == 1), "sort")) {
            JsonObject item = HomeApi.item(c.store, k);
            if (Store.str(item, "color").isEmpty()) {
                item.remove("color"); // the institution home parses any colour it is sent
            }
            list.add(item);
        }
        return list;
    }
}
