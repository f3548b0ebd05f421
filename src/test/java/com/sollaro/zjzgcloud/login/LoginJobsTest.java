/*
 * Drives the login screen, and the screens it opens, through Robolectric with the class rule
 * SERVER shared by every test, then checks the stored login result, the started intents and the
 * toasts. Before each test the database and stored login are cleared and institution mode is
 * turned off. After each test the system properties that carry QQ and WeChat identities are
 * removed. Robolectric only records started activities, so each screen opened from another is
 * built by hand from the intent that awaitStart catches. Results go back through receiveResult.
 * The helpers at the end type, tap and read views by id.
 */
package com.sollaro.zjzgcloud.login;

import static com.sollaro.zjzgcloud.BrowseScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obnerio.database.AppUtil;
import com.obnerio.database.DatabaseHelper;
import com.obnerio.database.entities.LoginResult;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.BrowseScreens;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.StandInServerRule;
import com.sollaro.zjzgcloud.TextViewURLSpan;
import com.sollaro.zjzgcloud.bind.BindActivity;
import com.sollaro.zjzgcloud.forget_password.ForgetPasswordActivity;
import com.sollaro.zjzgcloud.main.MainActivity;
import com.sollaro.zjzgcloud.mooc_detail.MoocDetailActivity;
import com.sollaro.zjzgcloud.personal_center.PersonalCenterActivity;
import com.sollaro.zjzgcloud.register.RegisterActivity;
import com.sollaro.zjzgcloud.register.mvp.RegisterModel;
import com.sollaro.zjzgcloud.spoc_main.SpocMainActivity;
import com.sollaro.zjzgcloud.verifty_user_login.VerifyUserLoginActivity;
import com.sollaro.zjzgcloud.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The account jobs, from the screens that open the login screen, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    @Before
    public void loggedOut() {
        // Each test starts with no stored login, so isLogin and userid reflect only what that test
        // did.
        DatabaseHelper.getInstance().clearAllTables();
        LoginService.getInstance().logoutUser(false);
        // Institution mode is kept in AppUtil across tests, so it is switched off here; the tests
        // that need it set it again.
        AppUtil.setIsSpoc(false);
    }

    @After
    public void noIdentity() {
        // These properties are removed so a later test does not pick up an identity set by
        // logInWithQq or wechatNotBound.
        System.clearProperty("umeng.stub.identity.QQ");
        System.clearProperty("umeng.stub.identity.WEIXIN");
    }

    @Test
    public void logInWithAccountAndPassword() {
        LoginActivity login = open("Fragment4My");
        logIn(login, "student01", "123456");

        // Opened from Fragment4My, a successful login only finishes the screen with RESULT_OK, so
        // finishing is the sign of success.
        until(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // 1001 is the user id the server returns for student01 in these tests.
        assertEquals(1001, userid());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logInWithPhoneAndSmsCode() {
        quickLogin("13800000001");

        // Opened from Application, a successful phone login starts MainActivity instead of only
        // returning a result.
        awaitStart(MainActivity.class);
        assertEquals(1001, userid());
    }

    @Test
    public void generalAccountChoosesThePlatform() {
        LoginActivity login = open("Application");
        logIn(login, "general01", "123456");

        // A general account gets a popup to choose the platform; the right-hand option names the
        // institution.
        until(() -> latestPopup() != null && latestPopup().isShowing());
        TextView school = latestPopup().getContentView().findViewById(R.id.tv_option_right);
        assertEquals("华东医学职业学院", school.getText().toString());
        school.performClick();
        awaitStart(SpocMainActivity.class);
        // Choosing the institution leaves AppUtil in institution mode.
        assertTrue(AppUtil.isSpoc());
    }

    @Test
    public void verifyTheLinkedAccountAfterQuickLogin() {
        quickLogin("13800000004");

        // The verify screen is built from the caught intent, so it gets its extras, such as the
        // linked account name shown in the user name field.
        VerifyUserLoginActivity verify = Robolectric.buildActivity(VerifyUserLoginActivity.class,
                awaitStart(VerifyUserLoginActivity.class)).setup().get();
        assertEquals("linked01", text(verify, R.id.et_user_name));
        // The phone login alone does not sign in while the linked account still has to be
        // verified.
        assertFalse(LoginService.getInstance().isLogin());
        type(verify, R.id.et_password, "123456");
        click(verify, R.id.tv_verify);

        awaitStart(MainActivity.class);
        assertEquals(1004, userid());
    }

    @Test
    public void logInWithQq() {
        // The property holds the QQ identity as JSON; with this openid the login ends as user id
        // 1001.
        System.setProperty("umeng.stub.identity.QQ", "{\"openid\":\"qq-openid-1001\",\"name\":\"晓明\",\"accessToken\":\"t1\"}");
        LoginActivity login = open("Fragment4My");
        click(login, R.id.tv_login_qq);

        until(login::isFinishing);
        assertEquals(1001, userid());
    }

    @Test
    public void bindAWechatIdentityToAnAccount() {
        // Each of the two WeChat tests uses its own openid; the bind screen opens for an identity
        // with no account yet.
        LoginActivity login = wechatNotBound("wx-openid-49");
        BindActivity bind = openBind();
        type(bind, R.id.et_phone_num, "student01");
        type(bind, R.id.et_password, "123456");
        click(bind, R.id.tv_login);

        returnBind(login, bind);
        assertEquals(1001, userid());
    }

    @Test
    public void logInWithWechatWithoutBinding() {
        LoginActivity login = wechatNotBound("wx-openid-50");
        BindActivity bind = openBind();
        click(bind, R.id.tv_login_direct);

        returnBind(login, bind);
        // Logging in without binding leaves a login name that starts with wx_.
        assertTrue(LoginService.getInstance().getLoginResult().getLogin_name().startsWith("wx_"));
    }

    @Test
    public void registerThenLogIn() {
        LoginActivity login = open("Fragment4My");
        click(login, R.id.tv_register);
        // The same request intent is kept for receiveResult below, so the result is tied to the
        // register request.
        Intent request = awaitStart(RegisterActivity.class);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, request).setup().get();
        // The register screen opens with an agreement dialog, which is accepted before the form is
        // filled.
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();

        type(register, R.id.et_phone_num, "13900000051");
        click(register, R.id.tv_get_vericode);
        // The code only exists once the request has reached the server, so the test polls before
        // reading it.
        until(() -> StandInServerRule.sentSms("13900000051") != null);
        type(register, R.id.et_veri_code, StandInServerRule.sentSms("13900000051"));
        type(register, R.id.et_password, "abc12345");
        click(register, R.id.tv_register);

        until(register::isFinishing);
        // The register screen's result intent is handed to the login screen by hand; the login
        // screen then signs in with it and finishes.
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, shadowOf(register).getResultIntent());
        until(login::isFinishing);
        assertEquals("13900000051", LoginService.getInstance().getLoginResult().getLogin_name());
    }

    @Test
    public void resetAForgottenPassword() {
        String phone = "13900000052";
        RegisterModel account = new RegisterModel();
        // The account is created directly through RegisterModel, blocking on each call, so the
        // reset starts from an existing phone account.
        account.getVeriCode(phone).blockingFirst();
        account.register(phone, StandInServerRule.sentSms(phone), "abc12345").blockingFirst();

        LoginActivity login = open("Fragment4My");
        click(login, R.id.tv_forget);
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class,
                awaitStart(ForgetPasswordActivity.class)).setup().get();
        type(forget, R.id.et_phone_num, phone);
        click(forget, R.id.tv_get_vericode);
        until(() -> StandInServerRule.sentSms(phone) != null);
        type(forget, R.id.et_veri_code, StandInServerRule.sentSms(phone));
        click(forget, R.id.tv_next);
        type(forget, R.id.et_password, "new54321");
        click(forget, R.id.tv_confirm);
        until(forget::isFinishing);

        // The login screen stays open under the reset screen, so the same instance logs in with
        // the new password.
        logIn(login, phone, "new54321");
        until(login::isFinishing);
        assertEquals(phone, LoginService.getInstance().getLoginResult().getPhone());
    }

    @Test
    public void readThePrivacyPolicy() throws Exception {
        TextView agree = open("Fragment4My").findViewById(R.id.tv_agree_protocal);
        Spanned text = (Spanned) agree.getText();
        TextViewURLSpan[] links = text.getSpans(0, text.length(), TextViewURLSpan.class);
        // Index 1 is the second clickable span in the agreement text, the one that opens the
        // privacy policy page.
        links[1].onClick(agree);

        WebPrivActivity page = Robolectric.buildActivity(WebPrivActivity.class,
                awaitStart(WebPrivActivity.class)).setup().get();
        assertEquals("隐私政策", text(page, R.id.tv_header));
        // The address the WebView last loaded is fetched directly, so the page content itself can
        // be checked.
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("隐私政策"));
        }
    }

    @Test
    public void anExpiredSessionLogsOut() {
        // A stored login whose token the server rejects; opening PersonalCenterActivity is enough
        // to make the session check run.
        LoginResult stale = new LoginResult();
        stale.setUserid(1001);
        stale.setAccess_token("expired-token");
        stale.setSuccess(true);
        LoginService.getInstance().putLoginResult(stale);
        Robolectric.buildActivity(PersonalCenterActivity.class).setup();

        Intent intent = awaitStart(LoginActivity.class);
        // The login screen comes back with From set to Application and FLAG_ACTIVITY_CLEAR_TASK,
        // so it replaces the task.
        assertEquals("Application", intent.getStringExtra("From"));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(LoginService.getInstance().isLogin());
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInstitutionUserLoggingInAgainStaysInTheInstitution() {
        // Institution mode with agency 11 is stored before login; logging in again from the app
        // start then opens the institution main screen and keeps that mode.
        AppUtil.setIsSpoc(true);
        AppUtil.setAgencyId(11);
        AppUtil.setAgencyName("华东医学职业学院");
        logIn(open("Application"), "hd2024001", "123456");

        awaitStart(SpocMainActivity.class);
        assertTrue(AppUtil.isSpoc());
    }

    @Test
    public void actOnAnInAppWebPage() {
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent()
                .putExtra("Title", "活动").putExtra("Url", "http://main.courseplatform.example/h5/activity?id=1")).setup().get();

        // testWithParam takes JSON by type: 1 asks for login (no From extra), 3 opens the course
        // detail for course_id, and 2 opens the share board with title, link and image.
        web.testWithParam("{\"type\":1}");
        assertNull(awaitStart(LoginActivity.class).getStringExtra("From"));
        web.testWithParam("{\"type\":3,\"course_type\":0,\"course_id\":5}");
        assertEquals(5, awaitStart(MoocDetailActivity.class).getIntExtra("CourseId", 0));
        web.testWithParam("{\"type\":2,\"title\":\"好课\",\"share_url\":\"http://share.example/c/5\",\"img_url\":\"http://share.example/c/5.png\"}");
        // Item 4 of the share board is the QQ entry; with no QQ client the toast explains this, so
        // the test waits for that text.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 4, 4);
        until(() -> "您还没有安装QQ，请先安装QQ后再进行操作".equals(ShadowToast.getTextOfLatestToast()));
    }

    // --- the rules the jobs rest on

    @Test
    public void emptyOrMalformedPhoneIsRefused() {
        LoginActivity login = open("Fragment4My");
        // An empty number and a 7-digit number are refused with different toasts.
        sendCode(login, "");
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        sendCode(login, "1380000");
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // The button keeps its first label because no countdown started for a refused number.
        assertEquals("获取验证码", text(login, R.id.tv_get_vericode));
    }

    @Test
    public void shortOrPlainPasswordIsRefusedOnRegister() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_phone_num, "13900000053");
        type(register, R.id.et_veri_code, "123456");
        // abc1234 has only 7 characters and abcdefgh has no digit; each breaks the rule named in
        // the toast.
        for (String password : new String[]{"abc1234", "abcdefgh"}) {
            type(register, R.id.et_password, password);
            click(register, R.id.tv_register);
            assertEquals("密码为8到20位字母和数字组合", ShadowToast.getTextOfLatestToast());
        }
        // Both refusals leave the register screen open.
        assertFalse(register.isFinishing());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        LoginActivity login = open("Fragment4My");
        sendCode(login, "13800000003");
        String code = StandInServerRule.sentSms("13800000003");
        // Swaps the first digit so the typed code always differs from the real one: 482913 becomes
        // 082913, and 082913 becomes 182913.
        type(login, R.id.et_code, code.charAt(0) == '0' ? "1" + code.substring(1) : "0" + code.substring(1));
        click(login, R.id.tv_phone_login);

        until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LoginService.getInstance().isLogin());
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity login = open("Fragment4My");
        logIn(login, "student01", "654321");

        until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login keeps the screen open and stores no login.
        assertFalse(login.isFinishing());
        assertFalse(LoginService.getInstance().isLogin());
    }

    private static LoginActivity open(String from) {
        // From tells the login screen where it was opened; these tests use Fragment4My and
        // Application.
        return Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("From", from)).setup().get();
    }

    private static void logIn(LoginActivity login, String account, String password) {
        type(login, R.id.et_phone_num, account);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
    }

    /** From the app's start (no screen below): the phone tab with the code the server sent. */
    private static void quickLogin(String phone) {
        LoginActivity login = open("Application");
        sendCode(login, phone);
        type(login, R.id.et_code, StandInServerRule.sentSms(phone));
        click(login, R.id.tv_phone_login);
    }

    /** The phone tab: asks for a code; a valid number waits until the button counts down. */
    private static void sendCode(LoginActivity login, String phone) {
        click(login, R.id.tv_login_phone);
        type(login, R.id.et_phone, phone);
        click(login, R.id.tv_get_vericode);
        // Only an 11-character number waits for the countdown text; the shorter numbers in these
        // tests are refused at once, and waiting for them would never end.
        if (phone.length() == 11) {
            until(() -> text(login, R.id.tv_get_vericode).endsWith("秒后重新获取"));
        }
    }

    private LoginActivity wechatNotBound(String openid) {
        // unionid is the openid with u- in front, so wx-openid-49 gives u-wx-openid-49.
        System.setProperty("umeng.stub.identity.WEIXIN",
                "{\"openid\":\"" + openid + "\",\"unionid\":\"u-" + openid + "\",\"name\":\"微信用户\",\"accessToken\":\"t\"}");
        LoginActivity login = open("Fragment4My");
        click(login, R.id.tv_login_wx);
        return login;
    }

    /**
     * The intent that started BindActivity, saved by openBind so returnBind can pass it to
     * receiveResult; JUnit makes a new instance for each test, so it never carries over.
     */
    private Intent bindRequest;

    private BindActivity openBind() {
        bindRequest = awaitStart(BindActivity.class);
        return Robolectric.buildActivity(BindActivity.class, bindRequest).setup().get();
    }

    /** The bind screen hands the identity back and the login screen signs in with it again. */
    private void returnBind(LoginActivity login, BindActivity bind) {
        // The bind screen must finish with RESULT_OK before its result intent is passed on.
        until(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // The login screen receives the bind result as if Android delivered it, then signs in with
        // the identity again.
        shadowOf(login).receiveResult(bindRequest, Activity.RESULT_OK, shadowOf(bind).getResultIntent());
        until(login::isFinishing);
    }

    private static void click(Activity a, int id) {
        BrowseScreens.click(a.findViewById(id));
    }

    /**
     * setText replaces the whole content of the field.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int userid() {
        return LoginService.getInstance().getLoginResult().getUserid();
    }

    private static PopupWindow latestPopup() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Waits until an activity of that class has been started (from any screen) and gives its Intent. */
    private static Intent awaitStart(Class<? extends Activity> screen) {
        // A one-element array lets the lambda hand the found intent out.
        Intent[] found = new Intent[1];
        until(() -> {
            Intent next;
            // Takes started intents off the queue until one is for the wanted class; intents for
            // other screens are dropped and cannot be read by later calls.
            while ((next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
