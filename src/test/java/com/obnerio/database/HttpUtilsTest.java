/*
 * Robolectric tests that send requests through the shared HttpUtils singleton to ServerUtil's
 * server, with SERVER as a class rule, and block on the returned observables. They cover a GET and
 * a form POST parsed into beans, a cached POST answered after the network is cut, and a multipart
 * upload with progress. login stores its result in LoginService because param copies the access
 * token from there into the Cookie header. Requests that need a session must therefore come after
 * login.
 */
package com.obnerio.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jieyuebook.common.net.BaseResult;
import com.jieyuebook.common.net.RequestParam;
import com.jieyuebook.common.net.callback.CallClazzProxy;
import com.obnerio.database.entities.LoginResult;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.StandInServerRule;
import com.sollaro.zjzgcloud.net_model.UserMsgBean;
import com.sollaro.zjzgcloud.utils.ServerUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    @Before
    public void setUp() {
        // Runs before each test, so the shared singleton starts every test with ServerUtil's
        // address as base URL.
        HttpUtils.getInstance().initBaseUrl(ServerUtil.getServer(), "1.0.0");
    }

    @Test
    public void getAndFormPostParseIntoBeansWithAgencyIdInInstitutionMode() {
        login("general01");
        BaseResult<String> live = await(HttpUtils.getInstance().customGetRequest("/mobi/user/isDestroy",
                "http://api.example", param("userId", LoginService.getInstance().getLoginResult().getUserid()),
                new CallClazzProxy<BaseResult<String>, BaseResult<String>>(String.class) {
                }));
        assertEquals(1, live.getStatus());

        // After switching to institution mode with agency 12, the test expects the user bean to
        // report agency 12, even though the request itself carries only the Cookie header.
        AppUtil.setIsSpoc(true);
        AppUtil.setAgencyId(12);
        BaseResult<UserMsgBean> msg = await(HttpUtils.getInstance().customPostRequest("/mobi/getUserMsg",
                ServerUtil.getServer(), param(null, null),
                new CallClazzProxy<BaseResult<UserMsgBean>, BaseResult<UserMsgBean>>(UserMsgBean.class) {
                }));
        assertEquals(12, msg.getData().getAgencyid());
    }

    @Test
    public void cachedCallAnswersFromCacheWhenServerIsDown() throws Exception {
        String online = await(classify());
        // The original proxy port is saved so the finally block can restore it for later tests.
        String port = System.getProperty("http.proxyPort");
        // Binding port 0 takes a free port, and closing the socket at once leaves that port with
        // nothing listening; it is then set as the proxy port.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            // Drops pooled connections so the next calls must connect anew instead of reusing a
            // live socket.
            EasyHttp.getInstance().getOkHttpClient().connectionPool().evictAll();
            // The classify call with the extra true argument must still return the earlier body.
            // The same POST without it must fail with the library's network-error code.
            assertEquals(online, await(classify()));
            Throwable error = HttpUtils.getInstance().customPostRequest("/mobi/classify", ServerUtil.getServer(),
                    null, new CallClazzProxy<String, String>(String.class) {
                    }).subscribeOn(Schedulers.io()).test().awaitDone(30, TimeUnit.SECONDS).errors().get(0);
            assertEquals(ApiException.ERROR.NETWORD_ERROR, ApiException.handleException(error).getCode());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void uploadReachesServerAsMultipart() throws Exception {
        login("student01");
        File photo = File.createTempFile("avatar", ".png");
        Files.write(photo.toPath(), "picture bytes".getBytes(StandardCharsets.UTF_8));
        // A one-element array lets the lambda write to it. Because of the OR-assignment it ends
        // true if any progress callback reported end.
        boolean[] done = {false};
        BaseResult<String> uploaded = await(HttpUtils.getInstance().postFileRequest("/mobi/uploadUserPhoto",
                ServerUtil.getServer(), param(null, null), "file", photo, (written, total, end) -> done[0] |= end,
                new CallClazzProxy<BaseResult<String>, BaseResult<String>>(String.class) {
                }));
        assertTrue(done[0]);
        // The upload response's data is used as the path of a plain GET, and the body must equal
        // the bytes written to the temp file.
        assertEquals("picture bytes", await(HttpUtils.getInstance().customGetRequest(uploaded.getData(), null, null,
                new CallClazzProxy<String, String>(String.class) {
                })));
    }

    private static void login(String account) {
        RequestParam param = new RequestParam(false);
        param.addParameter("account", account);
        param.addParameter("password", "123456");
        LoginResult result = await(HttpUtils.getInstance().customPostRequest("/dologin", ServerUtil.getServer(), param,
                new CallClazzProxy<LoginResult, LoginResult>(LoginResult.class) {
                }));
        // Storing the result gives LoginService the session that param later puts into the Cookie
        // header.
        LoginService.getInstance().putLoginResult(result);
    }

    private static RequestParam param(String key, Object value) {
        RequestParam param = new RequestParam();
        if (key != null) {
            param.addParameter(key, value, false);
        }
        // Every request built with param carries the stored access token as Cookie; with a null
        // key the param holds only that header.
        param.addHeader("Cookie", LoginService.getInstance().getAccessToken(), false);
        return param;
    }

    private static Observable<String> classify() {
        return HttpUtils.getInstance().customPostRequest("/mobi/classify", ServerUtil.getServer(), null, true,
                new CallClazzProxy<String, String>(String.class) {
                });
    }

    private static <T> T await(Observable<T> call) {
        // Subscribes on the io scheduler and blocks the test thread until the first item.
        // blockingFirst rethrows an error, which fails the test.
        return call.subscribeOn(Schedulers.io()).blockingFirst();
    }
}
