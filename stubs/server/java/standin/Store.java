// Stand-in of the course servers: the in-memory store, seeded at start from data/seed-*.json.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Tables of JSON rows. Each seed file is one object whose array members are tables; a table named in
 * several files gets the rows of all of them. Handlers run one at a time (the server locks the store).
 */
public final class Store {
    private final Map<String, List<JsonObject>> tables = new TreeMap<>();
    /** Files the app uploaded, by the path FileApi serves them under (/files/upload/...). */
    public final Map<String, byte[]> files = new HashMap<>();
    final Path dataDir;

    Store(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        TreeSet<Path> seeds = new TreeSet<>();
        try (DirectoryStream<Path> dir = Files.newDirectoryStream(dataDir, "seed-*.json")) {
            dir.forEach(seeds::add);
        }
        for (Path seed : seeds) {
            try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(reader).getAsJsonObject().entrySet()) {
                    if (!e.getValue().isJsonArray()) {
                        continue;
                    }
                    for (JsonElement row : e.getValue().getAsJsonArray()) {
                        table(e.getKey()).add(row.getAsJsonObject());
                    }
                }
            }
        }
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        return table(table).stream().filter(filter).collect(Collectors.toList());
    }

    public JsonObject first(String table, Predicate<JsonObject> filter) {
        for (JsonObject row : table(table)) {
            if (filter.test(row)) {
                return row;
            }
        }
        return null;
    }

    public JsonObject byId(String table, String idKey, long id) {
        return first(table, r -> r.has(idKey) && r.get(idKey).getAsLong() == id);
    }

    public int nextId(String table, String idKey) {
        int max = 0;
        for (JsonObject row : table(table)) {
            if (row.has(idKey)) {
                max = Math.max(max, row.get(idKey).getAsInt());
            }
        }
        return max + 1;
    }

    public JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    /** Lists are paged by page_no (from 1), ten rows a page. */
    public static final int PAGE_SIZE = 10;

    /** The rows of page pageNo (from 1). */
    public static List<JsonObject> page(List<JsonObject> rows, int pageNo) {
        int from = Math.min(rows.size(), (pageNo - 1) * PAGE_SIZE);
        return rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }

    public static int totalPages(int rows) {
        return (rows + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    // helpers for rows whose fields may be missing
    public static String str(JsonObject row, String key) {
        JsonElement e = row == null ? null : row.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static int num(JsonObject row, String key) {
        JsonElement e = row == null ? null : row.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    /** The named fields of row (those it has), in a new object: what a bean of the app reads. */
    public static JsonObject pick(JsonObject row, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            if (row.has(key)) {
                out.add(key, row.get(key));
            }
        }
        return out;
    }
}
