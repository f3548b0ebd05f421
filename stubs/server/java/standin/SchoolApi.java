// Stand-in of the course servers: schools (institutions) of the schools tab and the school list.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static standin.Store.num;
import static standin.Store.str;

/** Table "agencies" (seed-school.json): id, title, key (index letter), fixImgUrl, featured, sort. */
final class SchoolApi {
    static void register(Routes r) {
        r.post("/mobi/agency/getscholllist_4_0_6", SchoolApi::featured);
        r.get("/mobi/agency/getagencybyinitial", SchoolApi::byInitial);
    }

    private static Reply featured(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject a : HomeApi.sorted(c.store.rows("agencies", a -> num(a, "featured") == 1), "sort")) {
            list.add(Store.pick(a, "id", "title", "fixImgUrl"));
        }
        JsonObject data = new JsonObject();
        data.add("agencyList", list);
        return Reply.ok(data);
    }

    private static Reply byInitial(Call c) {
        String name = c.param("name").toLowerCase(Locale.ROOT);
        List<JsonObject> found = c.store.rows("agencies", a -> str(a, "title").toLowerCase(Locale.ROOT).contains(name));
        found.sort(Comparator.comparing((JsonObject a) -> str(a, "key")).thenComparing(a -> str(a, "title")));
        JsonArray list = new JsonArray();
        for (JsonObject a : found) {
            JsonObject item = Store.pick(a, "id", "key");
            item.addProperty("name", str(a, "title"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("agencylist", list);
        return Reply.ok(data);
    }
}
