// Stand-in of the course servers: one answer of a handler (JSON envelope, bare bean, raw text or file bytes).
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public final class Reply {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final int httpStatus;
    final String contentType;
    final byte[] body;

    private Reply(int httpStatus, String contentType, byte[] body) {
        this.httpStatus = httpStatus;
        this.contentType = contentType;
        this.body = body;
    }

    /** Any JSON value as the whole body: bare beans and the raw arrays some calls expect. */
    public static Reply json(Object value) {
        return bytes(200, "application/json;charset=UTF-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    /** The BaseResult envelope; status 0 is success. */
    public static Reply envelope(int status, String text, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("status", status);
        o.addProperty("success", status == 0);
        o.addProperty("statusText", text);
        o.addProperty("message", text);
        if (data != null) {
            o.add("data", GSON.toJsonTree(data));
        }
        return json(o);
    }

    public static Reply ok(Object data) {
        return envelope(0, "", data);
    }

    public static Reply fail(String text) {
        return envelope(1, text, null);
    }

    /** A sessionid the server does not know: code 101 makes the app log out. */
    public static Reply expired() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 101);
        o.addProperty("status", 1);
        o.addProperty("success", false);
        o.addProperty("statusText", "登录已过期，请重新登录");
        o.addProperty("message", "登录已过期，请重新登录");
        return json(o);
    }

    public static Reply bytes(int httpStatus, String contentType, byte[] body) {
        return new Reply(httpStatus, contentType, body);
    }

    public static Reply error(int httpStatus, String text) {
        return bytes(httpStatus, "text/plain;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** Thrown by a handler to answer at once (e.g. not logged in). */
    public static final class Halt extends RuntimeException {
        final Reply reply;

        public Halt(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }
}
