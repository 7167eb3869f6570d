/*
 * Covers the app shell: the welcome consent dialog, tab switching and Back in MainActivity, the
 * login form, goods and favourites, the mine tab's rows, the shared dialogs and popup chooser,
 * ActivityManager, MyLayoutManager and HttpUtil. setUp registers a JSON answer with StandInServer
 * before each test so the welcome screen's start-up request gets a reply. Tests that depend on a
 * network answer poll with waitUntil, which drains the main looper while waiting in real time. As
 * in the other test classes, screens are built from the intents earlier screens started and
 * checked through started().
 */
package com.bravetor.qzmwh;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.*;
import android.text.Spanned;
import android.text.method.*;
import android.text.style.ClickableSpan;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;

import com.bravetor.qzmwh.activity.*;
import com.bravetor.qzmwh.app.*;
import com.bravetor.qzmwh.bean.common.SelectBean;
import com.bravetor.qzmwh.bean.other.AppVersionBean;
import com.bravetor.qzmwh.dialog.*;
import com.bravetor.qzmwh.greendao.service.GoodBeanService;
import com.bravetor.qzmwh.manager.MyLayoutManager;
import com.bravetor.qzmwh.retrofit.*;
import com.bravetor.qzmwh.stubs.StandInServer;
import com.bravetor.qzmwh.utils.DataUtils;
import com.bravetor.qzmwh.views.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.util.*;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @Before
    public void setUp() throws Exception {
        // The answer has isWap 0 and an empty wapUrl, so the welcome screen goes on to
        // MainActivity in the launch test, not to the wap page.
        StandInServer.shared().mock("YOUR_MOCK_APP_KEY/app", "{\"isWap\":0,\"wapUrl\":\"\"}");
    }

    /**
     * A null intent lets Robolectric build the default intent for cls.
     */
    private static <A extends Activity> A open(Class<A> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Idling re-enables ButterKnife's debouncer. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /**
     * Casts to TextView, so a non-text view throws ClassCastException.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static Intent started(Activity from, Class<?> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Polls for up to 5 s of real time (5_000_000_000 ns): each pass idles the main looper, then
     * checks the condition, then sleeps 20 ms. The failure assert is reached only after a failed
     * check, so a condition met on the last pass still succeeds.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (long end = System.nanoTime() + 5_000_000_000L; ; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            assertTrue("no answer in 5 s", System.nanoTime() < end);
        }
    }

    /**
     * The web screen gets its title in "weburl_title" and its address in "url"; only the file name
     * at the end of the address is checked.
     */
    private static void assertPage(Activity from, String title, String file) {
        Intent page = started(from, PravicyWebviewActivity.class);
        assertEquals(title, page.getStringExtra("weburl_title"));
        assertTrue(page.getStringExtra("url").endsWith("/" + file + ".html"));
    }

    @Test
    public void launchAsksConsentOnce() throws Exception {
        WelcomeActivity first = open(WelcomeActivity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        // Accepting stores the consent flag; the move to MainActivity waits for the server's
        // answer, hence waitUntil.
        click(dialog.findViewById(R.id.positiveButton));
        assertTrue(ConfigPreferences.getIsAgreeYSAndXY());
        waitUntil(() -> shadowOf(first).peekNextStartedActivity() != null);
        started(first, MainActivity.class);

        // An unchanged count of shown dialogs proves that the second launch skipped the consent
        // dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        WelcomeActivity second = open(WelcomeActivity.class, null);
        waitUntil(() -> shadowOf(second).peekNextStartedActivity() != null);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        started(second, MainActivity.class);
    }

    // Decline ends the process; the links sit on their titles.
    @Test
    public void declineEndsProcess() {
        WelcomeActivity welcome = open(WelcomeActivity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.tv_content);
        Spanned s = (Spanned) content.getText();
        // Span order in the text puts the service agreement at links[0] and the privacy policy at
        // links[1]; clicking the second opens the privacy page.
        ClickableSpan[] links = s.getSpans(0, s.length(), ClickableSpan.class);
        assertEquals("《服务协议》", s.subSequence(s.getSpanStart(links[0]), s.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", s.subSequence(s.getSpanStart(links[1]), s.getSpanEnd(links[1])).toString());
        links[1].onClick(content);
        assertPage(welcome, "隐私政策", "privacy");

        // Declining kills the process through android.os.Process, leaves consent unsaved and
        // starts nothing.
        click(dialog.findViewById(R.id.negativeButton));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertFalse(ConfigPreferences.getIsAgreeYSAndXY());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    // Home first, hide/show tabs, login over it without a user; Back twice in 2 s goes home.
    @Test
    public void mainTabsLoginAndBack() {
        MainActivity main = open(MainActivity.class, null);
        // Without a stored user, login is started over main at once.
        started(main, LoginActivity.class);
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment home = fm.findFragmentByTag("fragment_home");
        assertTrue(home.isVisible());
        int[] tabs = {R.id.ll_main_tab_tally, R.id.ll_main_tab_action, R.id.ll_main_tab_mine, R.id.ll_main_tab_home};
        String[] tags = {"fragment_tally", "fragment_action", "fragment_mine", "fragment_home"};
        // Tabs are visited with home last; after each click only that tab's fragment is visible
        // and only its tab is selected, and a fragment not yet created counts as not visible.
        for (int t = 0; t < 4; t++) {
            click(main, tabs[t]);
            for (int o = 0; o < 4; o++) {
                Fragment f = fm.findFragmentByTag(tags[o]);
                assertEquals(tags[o], o == t, f != null && f.isVisible());
                assertEquals(tags[o], o == t, main.findViewById(tabs[o]).isSelected());
            }
        }
        // The same home fragment instance survives the round, so switching tabs hides and shows
        // fragments instead of replacing them.
        assertSame(home, fm.findFragmentByTag("fragment_home"));

        ConfigPreferences.saveUsername("13800138000");
        main = open(MainActivity.class, null);
        assertNull(shadowOf(main).getNextStartedActivity());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first Back starts nothing; the second one, sent straight after, starts the launcher
        // home intent.
        main.dispatchKeyEvent(back);
        assertNull(shadowOf(main).getNextStartedActivity());
        main.dispatchKeyEvent(back);
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    private static String login(LoginActivity a, String phone, String pwd, boolean ticked) {
        ((EditText) a.findViewById(R.id.edt_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.edit_pwd)).setText(pwd);
        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(ticked);
        SystemClock.sleep(1000); // past ViewUtil's double-click window
        click(a, R.id.btn_login);
        return ShadowToast.getTextOfLatestToast();
    }

    // Local checks and the eye icon.
    @Test
    public void loginLocalChecksAndEye() {
        LoginActivity a = open(LoginActivity.class, null);
        // A phone of " " counts as empty and a password of " 12345 " as five characters, so inputs
        // are trimmed before the checks run.
        assertEquals("手机号不能为空", login(a, " ", "123456", true));
        assertEquals("手机号格式不正确", login(a, "1380013800", "123456", true));
        assertEquals(a.getString(R.string.password_length_less_than6), login(a, "13800138000", " 12345 ", true));
        assertEquals("请阅读和同意《用户协议》和《隐私政策》", login(a, "13800138000", "123456", false));
        assertFalse(a.isFinishing());

        EditText pwd = a.findViewById(R.id.edit_pwd);
        View eye = a.findViewById(R.id.iv_pwd_guanbi_xianshi);
        // The eye toggles between plain and hidden password, and blank text hides the eye with
        // INVISIBLE.
        click(eye);
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(eye);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        pwd.setText(" ");
        assertEquals(View.INVISIBLE, eye.getVisibility());
    }

    @Test
    public void goodsAndFavourite() {
        GoodListActivity list = open(GoodListActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // OR-ing a size below 2^30 with a mode constant gives the same spec as makeMeasureSpec.
        rv.measure(1080 | View.MeasureSpec.EXACTLY, 1920 | View.MeasureSpec.EXACTLY);
        rv.layout(0, 0, 1080, 1920);
        // The goods list already holds entries when the screen opens, since the first one is read
        // here.
        var good = GoodBeanService.findList().get(0);
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        GoodDetailActivity detail = open(GoodDetailActivity.class, started(list, GoodDetailActivity.class));
        assertEquals(good.getName(), text(detail.findViewById(R.id.title_left)));
        // Without a user, both favourite and order lead to login and the flag stays false; with a
        // user, each favourite click flips it.
        click(detail, R.id.iv_right);
        started(detail, LoginActivity.class);
        click(detail, R.id.tv_xiadan);
        started(detail, LoginActivity.class);
        assertFalse(GoodBeanService.findById(good.getId()).getCollect());

        ConfigPreferences.saveUsername("13800138000");
        click(detail, R.id.iv_right);
        assertTrue(GoodBeanService.findById(good.getId()).getCollect());
        click(detail, R.id.iv_right);
        assertFalse(GoodBeanService.findById(good.getId()).getCollect());
    }

    @Test
    public void mineTab() {
        MainActivity main = open(MainActivity.class, null);
        started(main, LoginActivity.class);
        click(main, R.id.ll_main_tab_mine);
        // The version row answers with the latest-version toast, and clearing the cache after
        // confirming shows 0kb.
        click(main, R.id.ll_version);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        click(main, R.id.ll_clearCache);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        assertEquals("0kb", text(main.findViewById(R.id.tv_clearCache)));

        click(main, R.id.ll_privacy);
        assertPage(main, "隐私政策", "privacy");
        click(main, R.id.ll_agreement);
        assertPage(main, "用户协议", "agreement");

        ConfigPreferences.saveUsername("13800138000");
        click(main, R.id.ll_yjfk);
        FeedbackActivity fb = open(FeedbackActivity.class, started(main, FeedbackActivity.class));
        EditText edit = fb.findViewById(R.id.edt_content);
        // The padded nine digits trim to nine characters and are refused; ten are accepted and the
        // screen closes.
        edit.setText("  123456789  ");
        click(fb, R.id.btn_submit);
        assertEquals("字数不能少于10个字！", ShadowToast.getTextOfLatestToast());
        assertFalse(fb.isFinishing());
        edit.setText("1234567890");
        click(fb, R.id.btn_submit);
        assertEquals("感谢您的宝贵意见！", ShadowToast.getTextOfLatestToast());
        assertTrue(fb.isFinishing());
    }

    /**
     * Items carry ids 0, 1 and 2, and performItemClick passes each tap's position as its id with
     * no view. After confirm, the window alpha is checked to be 1, and the names the listener
     * received are returned as a list string.
     */
    private static String choose(Activity a, int mode, int... taps) {
        List<String> got = new ArrayList<>();
        PopupCheckChoose popup = new PopupCheckChoose(a, Arrays.asList(new SelectBean(0, "甲"),
                new SelectBean(1, "乙"), new SelectBean(2, "丙"))).setChoiceMode(mode);
        popup.setOnEventLisenter(new PopupCheckChoose.onEventLisenter() {
            @Override
            public void onClickButtom(ArrayList<SelectBean> list) {
                list.forEach(b -> got.add(b.getName()));
            }
        });
        popup.showPop(a.getWindow().getDecorView());
        ListView lv = popup.getContentView().findViewById(R.id.lv_list);
        for (int t : taps) lv.performItemClick(null, t, t);
        click(popup.getContentView().findViewById(R.id.tv_confirm));
        assertEquals(1f, a.getWindow().getAttributes().alpha, 0.001f);
        return got.toString();
    }

    // MsgActivity, dialog builders, PopupCheckChoose.
    @Test
    public void msgScreenDialogsAndPopup() {
        MsgActivity msg = open(MsgActivity.class, null);
        assertTrue(msg.findViewById(R.id.titleBar) instanceof TitleBarView);
        int[] clicks = new int[2];
        TwoButtonDialog two = new TwoButtonDialog.Builder(msg).setMessage(R.string.confirm_password_error)
                .setPositiveButton(R.string.app_name, v -> clicks[0]++)
                .setNegativeButton(R.string.app_name, v -> clicks[1]++).createTwoButtonDialog();
        two.show();
        // The close icon runs the negative listener, so close followed by positive gives one click
        // to each.
        click(two.findViewById(R.id.dialog_close));
        click(two.findViewById(R.id.positiveButton));
        assertArrayEquals(new int[]{1, 1}, clicks);

        // State "2" hides the negative button and "1" keeps it. Either way the dialog can't be
        // cancelled and the HTML tags in desc are stripped, and the positive clicks raise
        // clicks[0] from 1 to 3.
        for (String state : new String[]{"1", "2"}) {
            AppVersionBean bean = DataUtils.getGson().fromJson(
                    "{\"state\":\"" + state + "\",\"desc\":\"<b>修复</b>问题\"}", AppVersionBean.class);
            Dialog up = new VersionUpgradeDialog.Builder(msg).setAppVersionBean(bean)
                    .setPositiveButton(v -> clicks[0]++).createDialog();
            up.show();
            assertEquals("修复问题", text(up.findViewById(R.id.tv_desc)));
            assertEquals(state.equals("2") ? View.INVISIBLE : View.VISIBLE,
                    up.findViewById(R.id.negativeButton).getVisibility());
            assertFalse(shadowOf(up).isCancelable());
            click(up.findViewById(R.id.positiveButton));
        }
        assertEquals(3, clicks[0]);

        // In single mode the last tap wins, giving 乙; in multiple mode the second tap on position
        // 1 unchecks it, leaving 甲 and 丙.
        assertEquals("[乙]", choose(msg, ListView.CHOICE_MODE_SINGLE, 0, 1, 1));
        assertEquals("[甲, 丙]", choose(msg, ListView.CHOICE_MODE_MULTIPLE, 0, 1, 2, 1));
    }

    // ActivityManager fed by BaseActivity.
    @Test
    public void activityManagerFinishesByClass() {
        MsgActivity msg = open(MsgActivity.class, null);
        FeedbackActivity fb = open(FeedbackActivity.class, null);
        LoginActivity login = open(LoginActivity.class, null);
        ActivityManager manager = ActivityManager.getInstance();
        // Login was opened last, so it is the top.
        assertSame(login, manager.getTopActivity());
        // finishAllActivitiesWithout finishes every activity except the listed classes, and
        // finishActivity then closes only FeedbackActivity.
        manager.finishAllActivitiesWithout(MsgActivity.class, FeedbackActivity.class);
        assertTrue(login.isFinishing() && !fb.isFinishing());
        manager.finishActivity(FeedbackActivity.class);
        assertTrue(fb.isFinishing() && !msg.isFinishing());
        manager.finishAllActivities();
        assertTrue(msg.isFinishing());
    }

    // MyLayoutManager(6) measures as tall as 6 / 2 rows.
    @Test
    public void myLayoutManagerMeasure() {
        GoodListActivity a = open(GoodListActivity.class, null);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new MyLayoutManager(a, 6));
        // The new list shares the goods adapter, so its rows are as tall as the first row of the
        // normal list; under AT_MOST 3000 it measures three such rows.
        rv.setAdapter(list.getAdapter());
        for (RecyclerView r : new RecyclerView[]{list, rv}) {
            r.measure(1080 | View.MeasureSpec.EXACTLY, 3000 | View.MeasureSpec.AT_MOST);
            r.layout(0, 0, 1080, 3000);
        }
        assertEquals(list.getChildAt(0).getHeight() * 3, rv.getMeasuredHeight());
    }

    // HttpUtil.postRequestData.
    @Test
    public void postRequestData() throws Exception {
        // The path is registered before the request. The callback keeps the body on success or the
        // code as text on failure, and the body comes back verbatim for an empty parameter map.
        StandInServer.shared().mock("api/notice", "{\"code\":1}");
        String[] got = new String[1];
        HttpUtil.getInstance().postRequestData("api/notice", new LinkedHashMap<>(), new NetCallBack() {
            @Override
            public void onSuccess(String data) {
                got[0] = data;
            }

            @Override
            public void onFailure(int code, String message) {
                got[0] = "" + code;
            }
        });
        waitUntil(() -> got[0] != null);
        assertEquals("{\"code\":1}", got[0]);
    }
}
