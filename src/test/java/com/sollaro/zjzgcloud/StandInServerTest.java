package com.sollaro.zjzgcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.ClassRule;
import org.junit.Test;

/** The app's hosts reach the stand-in through the JVM proxy settings: plain http and the https call. */
public class StandInServerTest {
    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    @Test
    public void httpAndHttpsHostsReachTheStandIn() throws Exception {
        OkHttpClient client = new OkHttpClient();
        JsonObject login = call(client, new Request.Builder().url("http://main.courseplatform.example/dologin")
                .post(new FormBody.Builder().add("account", "student01").add("password", "123456").build()).build());
        assertTrue(login.get("success").getAsBoolean());

        JsonObject unread = call(client, new Request.Builder().url("http://main.courseplatform.example/sysmessage/getappnewmess")
                .header("Cookie", "sessionid=" + login.get("access_token").getAsString()).build());
        assertEquals(2, unread.getAsJsonObject("data").get("cnt").getAsInt());

        JsonObject config = call(client, new Request.Builder()
                .url("https://static.courseware.example/static/app/relfile/json/constants.json").build());
        assertEquals("1.1.0", config.getAsJsonObject("data").getAsJsonObject("rwAppVersion").get("version").getAsString());
    }

    private static JsonObject call(OkHttpClient client, Request request) throws Exception {
        try (okhttp3.Response response = client.newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }
}
