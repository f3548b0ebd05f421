// Stand-in of the course servers: one request as the handlers see it (query, form or multipart params, cookies, session).
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Call {
    public final String method;
    public final String host;
    public final String path;
    public final Store store;
    final HttpExchange exchange;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final Map<String, List<Upload>> uploads = new LinkedHashMap<>();

    /** A file part of a multipart body. */
    public static final class Upload {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    Call(HttpExchange exchange, Store store) throws IOException {
        this.exchange = exchange;
        this.store = store;
        this.method = exchange.getRequestMethod().toUpperCase();
        URI uri = exchange.getRequestURI();
        String h = uri.getHost();
        if (h == null) {
            h = exchange.getRequestHeaders().getFirst("Host");
            h = h == null ? "" : h.replaceFirst(":\\d+$", "");
        }
        this.host = h.toLowerCase();
        String p = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
        this.path = p.replaceAll("/{2,}", "/");
        parseQuery(uri.getRawQuery());
        String type = header("Content-Type");
        if (type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        } else if (type.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(readAll(exchange.getRequestBody()), type);
        }
    }

    public String header(String name) {
        String v = exchange.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    /** The first value of a parameter, "" when absent. */
    public String param(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? "" : v.get(0).trim();
    }

    public List<String> params(String name) {
        return params.getOrDefault(name, Collections.emptyList());
    }

    /** The page asked for by page_no, from 1. */
    public int pageNo() {
        return Math.max(1, intParam("page_no", 1));
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** agencyId may come twice: the first positive one, else 0. */
    public int agencyId() {
        for (String v : params("agencyId")) {
            try {
                int id = Integer.parseInt(v.trim());
                if (id > 0) {
                    return id;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return 0;
    }

    public List<Upload> uploads(String name) {
        return uploads.getOrDefault(name, Collections.emptyList());
    }

    public String cookie(String name) {
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", Collections.emptyList())) {
            for (String pair : header.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).trim().equals(name)) {
                    return pair.substring(eq + 1).trim();
                }
            }
        }
        return "";
    }

    /** The user of the sessionid cookie; null without one; code 101 for a token the server does not know. */
    public JsonObject userOrNull() {
        String token = cookie("sessionid");
        if (token.isEmpty()) {
            return null;
        }
        JsonObject session = store.first("sessions", s -> token.equals(Store.str(s, "token")));
        JsonObject user = session == null ? null : store.byId("users", "userid", Store.num(session, "userid"));
        if (user == null || Store.num(user, "deleted") == 1) {
            throw new Reply.Halt(Reply.expired());
        }
        return user;
    }

    public JsonObject user() {
        JsonObject user = userOrNull();
        if (user == null) {
            throw new Reply.Halt(Reply.fail("请先登录"));
        }
        return user;
    }

    private void parseQuery(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            add(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void add(String k, String v) {
        params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }

    private void parseMultipart(byte[] body, String type) {
        String boundary = type.replaceFirst("(?is).*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName == null) {
                add(name, new String(content, StandardCharsets.UTF_8));
            } else {
                String partType = head.replaceFirst("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1");
                uploads.computeIfAbsent(name, x -> new ArrayList<>())
                        .add(new Upload(fileName, partType.equals(head) ? "application/octet-stream" : partType.trim(), content));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
