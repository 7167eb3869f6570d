package com.bravetor.qzmwh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import com.bravetor.qzmwh.activity.ChangePswdActivity;
import com.bravetor.qzmwh.activity.ForgetPswdActivity;
import com.bravetor.qzmwh.activity.LoginActivity;
import com.bravetor.qzmwh.activity.MainActivity;
import com.bravetor.qzmwh.activity.RegisterActivity;
import com.bravetor.qzmwh.activity.ThirdWebActivity;
import com.bravetor.qzmwh.activity.WelcomeActivity;
import com.bravetor.qzmwh.app.ConfigPreferences;
import com.bravetor.qzmwh.stubs.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * The account and switch requests through their screens, against the stand-in server from stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /**
     * The path of the switch request that the welcome screen makes; launchWelcome sets the body it
     * returns.
     */
    private static final String SWITCH_PATH = "YOUR_MOCK_APP_KEY/app";

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Before any use of HttpLoginUtil/HttpUtil in this JVM, so their bases point at it.
        server = StandInServer.shared();
    }

    @Test
    public void registerFromLoginThenLogIn() throws Exception {
        // The register screen is started from the login link; its intent is reused below to open
        // fresh register screens.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_toRegister);
        Intent toRegister = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());

        // A successful registration shows the success toast, closes the screen and leaves the
        // password on the server.
        RegisterActivity register = fillRegister(toRegister, "13900000001");
        assertEquals("注册成功！", clickForToast(register, R.id.btn_register));
        assertTrue(register.isFinishing());
        assertEquals("secret1", server.passwordOf("13900000001"));

        // The same phone again: the server's refusal is shown and the screen stays.
        RegisterActivity again = fillRegister(toRegister, "13900000001");
        // A second registration with the same phone gets the server's message as a toast, and the
        // screen stays open.
        assertEquals("该手机号已注册", clickForToast(again, R.id.btn_register));
        assertFalse(again.isFinishing());

        // A successful login closes the screen and saves both the phone and the password in
        // ConfigPreferences.
        LoginActivity relogin = fillLogin("13900000001", "secret1");
        assertEquals("登录成功", clickForToast(relogin, R.id.btn_login));
        assertTrue(relogin.isFinishing());
        assertEquals("13900000001", ConfigPreferences.getUsername());
        assertEquals("secret1", ConfigPreferences.getPassword());
    }

    @Test
    public void loginWithWrongPasswordShowsServerRefusal() throws Exception {
        server.addUser("13900000002", "secret1");

        LoginActivity login = fillLogin("13900000002", "wrong12");
        assertEquals("密码错误", clickForToast(login, R.id.btn_login));
        assertFalse(login.isFinishing());
        // A refused login saves nothing: the stored username stays null.
        assertNull(ConfigPreferences.getUsername());

        // An answer that is not JSON, such as an HTML error page, is a failure.
        server.mock("index.php/api/login/login", "<html><body>502 Bad Gateway</body></html>");
        // The mock is reset with null in finally, so the HTML answer does not carry over to later
        // tests on the shared server even when the assertion fails.
        try {
            assertEquals("服务端返回参数错误！", clickForToast(login, R.id.btn_login));
        } finally {
            server.mock("index.php/api/login/login", null);
        }
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgotPasswordResetsItOnServer() throws Exception {
        server.addUser("13900000003", "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget_pswd);
        Intent toForget = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPswdActivity.class.getName(), toForget.getComponent().getClassName());

        // A phone the server doesn't know is refused with its message.
        ForgetPswdActivity unknown = fillForget(toForget, "13900000099");
        assertEquals("该手机号未注册", clickForToast(unknown, R.id.btn_submit));
        assertFalse(unknown.isFinishing());

        // fillForget always types newpass1, which is the password the server is expected to hold
        // afterwards.
        ForgetPswdActivity forget = fillForget(toForget, "13900000003");
        assertEquals("设置成功！", clickForToast(forget, R.id.btn_submit));
        assertTrue(forget.isFinishing());
        assertEquals("newpass1", server.passwordOf("13900000003"));
    }

    @Test
    public void changePasswordFromMine() throws Exception {
        server.addUser("13900000004", "secret1");
        MainActivity main = openMineLoggedIn("13900000004", "secret1");
        click(main, R.id.ll_changePswd);
        Intent toChange = shadowOf(main).getNextStartedActivity();
        assertEquals(ChangePswdActivity.class.getName(), toChange.getComponent().getClassName());
        ChangePswdActivity change = Robolectric.buildActivity(ChangePswdActivity.class, toChange).setup().get();

        // Entries that don't match give the local confirm_password_error toast; retyping only the
        // second field then passes that check.
        type(change, R.id.edit_pwd, "newpass1");
        type(change, R.id.edit_pwd2, "newpass2");
        assertEquals(change.getString(R.string.confirm_password_error), clickForToast(change, R.id.btn_save));

        type(change, R.id.edit_pwd2, "newpass1");
        assertEquals("修改成功！", clickForToast(change, R.id.btn_save));
        assertTrue(change.isFinishing());

        // The old password must now be refused and the new one accepted, which shows the change
        // reached the server.
        LoginActivity oldLogin = fillLogin("13900000004", "secret1");
        assertEquals("密码错误", clickForToast(oldLogin, R.id.btn_login));
        LoginActivity newLogin = fillLogin("13900000004", "newpass1");
        assertEquals("登录成功", clickForToast(newLogin, R.id.btn_login));
        assertTrue(newLogin.isFinishing());
    }

    @Test
    public void deleteAccountFromMine() throws Exception {
        server.addUser("13900000005", "secret1");
        MainActivity main = openMineLoggedIn("13900000005", "secret1");
        click(main, R.id.ll_signout);
        // The sign-out item opens a confirmation dialog, and its positive button sends the delete
        // request.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.positiveButton).performClick();

        // Waits for the LoginActivity start, which follows the server's answer; the user is then
        // gone from the server and the saved username is null or empty.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(server.passwordOf("13900000005"));
        assertTrue(TextUtils.isEmpty(ConfigPreferences.getUsername()));
    }

    @Test
    public void switchOpensWhatTheServerSays() throws Exception {
        // isWap 1 opens ThirdWebActivity with the URL as the wapUrl extra, 2 sends an ACTION_VIEW
        // intent with the URL as its data, and 0 opens MainActivity.
        Intent inApp = launchWelcome("{\"isWap\":1,\"wapUrl\":\"https://example.com/in\"}");
        assertEquals(ThirdWebActivity.class.getName(), inApp.getComponent().getClassName());
        assertEquals("https://example.com/in", inApp.getStringExtra("wapUrl"));

        Intent outside = launchWelcome("{\"isWap\":2,\"wapUrl\":\"https://example.com/out\"}");
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://example.com/out", outside.getDataString());

        Intent normal = launchWelcome("{\"isWap\":0,\"wapUrl\":\"\"}");
        assertEquals(MainActivity.class.getName(), normal.getComponent().getClassName());
    }

    @Test
    public void switchFailureOpensMain() throws Exception {
        // A body that is not JSON falls back to MainActivity.
        Intent badBody = launchWelcome("<html>busy</html>");
        assertEquals(MainActivity.class.getName(), badBody.getComponent().getClassName());

        // With the server stopped, the isWap 1 body is never delivered, so the app still falls
        // back to MainActivity; finally restarts the server for later tests.
        server.stop();
        try {
            Intent down = launchWelcome("{\"isWap\":1,\"wapUrl\":\"https://example.com/in\"}");
            assertEquals(MainActivity.class.getName(), down.getComponent().getClassName());
        } finally {
            server.start();
        }
    }

    /**
     * Launches the welcome screen with consent already given and the switch answering body;
     * returns the screen it opens.
     */
    private Intent launchWelcome(String body) throws Exception {
        // The body is set before the screen is built, because the welcome screen may send the
        // switch request as soon as it is set up.
        server.mock(SWITCH_PATH, body);
        ConfigPreferences.saveIsAgreeYSAndXY(true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertTrue(welcome.isFinishing());
        return shadowOf(welcome).getNextStartedActivity();
    }

    /**
     * Storing the credentials before building MainActivity makes it start logged in; the tab click
     * then opens the mine page that holds the account items.
     */
    private MainActivity openMineLoggedIn(String phone, String password) {
        ConfigPreferences.saveUsername(phone);
        ConfigPreferences.savePassword(password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_main_tab_mine);
        return main;
    }

    /**
     * Types the same password into both fields so the match check passes, and ticks the checkbox
     * before the form is submitted.
     */
    private RegisterActivity fillRegister(Intent intent, String phone) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        type(register, R.id.edt_phone, phone);
        type(register, R.id.edit_pwd, "secret1");
        type(register, R.id.edit_pwd2, "secret1");
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        return register;
    }

    private LoginActivity fillLogin(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_phone, phone);
        type(login, R.id.edit_pwd, password);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        return login;
    }

    private ForgetPswdActivity fillForget(Intent intent, String phone) {
        ForgetPswdActivity forget = Robolectric.buildActivity(ForgetPswdActivity.class, intent).setup().get();
        type(forget, R.id.edt_phone, phone);
        type(forget, R.id.edit_pwd, "newpass1");
        type(forget, R.id.edit_pwd2, "newpass1");
        return forget;
    }

    /**
     * setText fires the same text listeners that typing would.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Robolectric's clock does not move by itself, so without this 1000 ms sleep two clicks would
     * be closer than ViewUtil's 500 ms window and the second would be dropped. The idle afterwards
     * runs work the click posted to the main looper.
     */
    private static void click(Activity activity, int id) {
        // Past ViewUtil's double-click window (the clock only moves when told to here).
        SystemClock.sleep(1000);
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks and returns the text of the toast that follows, waiting for the server's answer.
     */
    private static String clickForToast(Activity activity, int id) throws Exception {
        // The count taken before the click makes the wait return only once a new toast appears,
        // not when an earlier test's toast is still the latest one.
        int before = ShadowToast.shownToastCount();
        click(activity, id);
        waitUntil(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Runs the main looper, where Retrofit delivers its callbacks, until done (5 s at most).
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline uses wall-clock time because the server answers on real threads, while
        // SystemClock only moves when the test moves it.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("no answer within 5 s", System.currentTimeMillis() < end);
            // The short real sleep gives the network threads time to answer before the looper is
            // run again.
            Thread.sleep(20);
        }
    }
}
