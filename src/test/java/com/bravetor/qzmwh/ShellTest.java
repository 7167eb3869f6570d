package com.bravetor.qzmwh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravetor.qzmwh.activity.FeedbackActivity;
import com.bravetor.qzmwh.activity.GoodDetailActivity;
import com.bravetor.qzmwh.activity.GoodListActivity;
import com.bravetor.qzmwh.activity.LoginActivity;
import com.bravetor.qzmwh.activity.MainActivity;
import com.bravetor.qzmwh.activity.MsgActivity;
import com.bravetor.qzmwh.activity.PravicyWebviewActivity;
import com.bravetor.qzmwh.activity.WelcomeActivity;
import com.bravetor.qzmwh.app.ActivityManager;
import com.bravetor.qzmwh.app.ConfigPreferences;
import com.bravetor.qzmwh.bean.GoodBean;
import com.bravetor.qzmwh.bean.common.SelectBean;
import com.bravetor.qzmwh.bean.other.AppVersionBean;
import com.bravetor.qzmwh.dialog.PrivacyDialog;
import com.bravetor.qzmwh.dialog.TwoButtonDialog;
import com.bravetor.qzmwh.dialog.VersionUpgradeDialog;
import com.bravetor.qzmwh.greendao.service.GoodBeanService;
import com.bravetor.qzmwh.retrofit.HttpUtil;
import com.bravetor.qzmwh.retrofit.NetCallBack;
import com.bravetor.qzmwh.stubs.StandInServer;
import com.bravetor.qzmwh.utils.DataUtils;
import com.bravetor.qzmwh.views.widget.PopupCheckChoose;
import com.bravetor.qzmwh.views.widget.TitleBarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Jobs 1, 3, 4 (local checks), 22, 24 and the parts of 25, as a user runs them.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Before HttpUtil's first use in this JVM, so the switch is asked of the stand-in.
        server = StandInServer.shared();
        server.mock("YOUR_MOCK_APP_KEY/app", "{\"isWap\":0,\"wapUrl\":\"\"}");
    }

    /** Idling also re-enables ButterKnife's click debouncer. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started(Activity from, Class<?> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Runs the main looper, where Retrofit delivers, until done (5 s at most). */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + 5_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("no answer within 5 s", System.nanoTime() < end);
            Thread.sleep(20);
        }
    }

    private static WelcomeActivity launchWelcome() throws InterruptedException {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        if (ConfigPreferences.getIsAgreeYSAndXY()) {
            waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        }
        return welcome;
    }

    // Job 1: consent asked once; agreeing saves it and the switch leads on to the main screen.
    @Test
    public void firstLaunchAsksConsentOnceThenOpensMain() throws Exception {
        WelcomeActivity first = launchWelcome();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.positiveButton));
        assertFalse(dialog.isShowing());
        assertTrue(ConfigPreferences.getIsAgreeYSAndXY());
        waitUntil(() -> shadowOf(first).peekNextStartedActivity() != null);
        started(first, MainActivity.class);
        assertTrue(first.isFinishing());

        int shown = ShadowDialog.getShownDialogs().size();
        WelcomeActivity second = launchWelcome();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        started(second, MainActivity.class);
    }

    // Job 1: declining ends the process; the dialog's two links open their pages.
    @Test
    public void decliningEndsProcessAndDialogLinksOpenPages() throws Exception {
        WelcomeActivity welcome = launchWelcome();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[][] expected = {{"《服务协议》", "用户协议", "agreement"}, {"《隐私政策》", "隐私政策", "privacy"}};
        for (int i = 0; i < 2; i++) {
            assertEquals(expected[i][0], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            links[i].onClick(content);
            Intent page = started(welcome, PravicyWebviewActivity.class);
            assertEquals(expected[i][1], page.getStringExtra("weburl_title"));
            assertTrue(page.getStringExtra("url").endsWith(expected[i][2] + ".html"));
        }

        click(dialog.findViewById(R.id.negativeButton));
        assertFalse(dialog.isShowing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(ConfigPreferences.getIsAgreeYSAndXY());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    // Job 3: home first, tabs switched by hide/show, each created once; login over it without a user.
    @Test
    public void mainShowsHomeFirstAndSwitchesTabsByHideShow() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        started(main, LoginActivity.class);
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment home = fm.findFragmentByTag("fragment_home");
        assertTrue(home.isVisible());
        assertTrue(main.findViewById(R.id.ll_main_tab_home).isSelected());
        for (String tag : new String[]{"fragment_tally", "fragment_action", "fragment_mine"}) {
            assertNull(fm.findFragmentByTag(tag));
        }

        int[] tabs = {R.id.ll_main_tab_tally, R.id.ll_main_tab_action, R.id.ll_main_tab_mine, R.id.ll_main_tab_home};
        String[] tags = {"fragment_tally", "fragment_action", "fragment_mine", "fragment_home"};
        for (int t = 0; t < tabs.length; t++) {
            click(main.findViewById(tabs[t]));
            for (int o = 0; o < tabs.length; o++) {
                Fragment f = fm.findFragmentByTag(tags[o]);
                if (o == t) {
                    assertTrue(tags[o], f.isVisible());
                    assertTrue(main.findViewById(tabs[o]).isSelected());
                } else if (f != null) {
                    assertTrue(tags[o], f.isHidden());
                    assertFalse(main.findViewById(tabs[o]).isSelected());
                }
            }
        }
        assertSame(home, fm.findFragmentByTag("fragment_home"));
    }

    // Job 3: after recreation each tab still has one fragment and only one shows.
    @Test
    public void recreatedMainKeepsOneFragmentPerTab() {
        ConfigPreferences.saveUsername("13800138000");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(shadowOf(c.get()).getNextStartedActivity());
        click(c.get().findViewById(R.id.ll_main_tab_mine));
        c.recreate();
        click(c.get().findViewById(R.id.ll_main_tab_tally));
        int ours = 0;
        int visible = 0;
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            if (f.getTag() != null && f.getTag().startsWith("fragment_")) {
                ours++;
                visible += f.isVisible() ? 1 : 0;
            }
        }
        assertEquals(3, ours);
        assertEquals(1, visible);
        assertTrue(c.get().getSupportFragmentManager().findFragmentByTag("fragment_tally").isVisible());
    }

    // Job 3: Back twice within 2 s goes to the home screen, once (or too slowly) does not.
    @Test
    public void backTwiceWithinTwoSecondsGoesHome() {
        ConfigPreferences.saveUsername("13800138000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertNull(shadowOf(main).getNextStartedActivity());
        SystemClock.sleep(2100);
        main.dispatchKeyEvent(back);
        assertNull(shadowOf(main).getNextStartedActivity());
        SystemClock.sleep(1500);
        main.dispatchKeyEvent(back);
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
    }

    private static String tryLogin(LoginActivity login, String phone, String pwd, boolean ticked) {
        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_pwd)).setText(pwd);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(ticked);
        click(login.findViewById(R.id.btn_login));
        return ShadowToast.getTextOfLatestToast();
    }

    // Job 4, local part: each bad input refused with its toast; the eye shows and hides the password.
    @Test
    public void loginRefusesBadInputAndEyeTogglesPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("手机号不能为空", tryLogin(login, " ", "123456", true));
        assertEquals("手机号格式不正确", tryLogin(login, "1380013800", "123456", true));
        assertEquals(login.getString(R.string.password_length_less_than6), tryLogin(login, "13800138000", " 12345 ", true));
        assertEquals("请阅读和同意《用户协议》和《隐私政策》", tryLogin(login, "13800138000", "123456", false));
        assertFalse(login.isFinishing());
        assertNull(ConfigPreferences.getUsername());

        EditText pwd = login.findViewById(R.id.edit_pwd);
        View eye = login.findViewById(R.id.iv_pwd_guanbi_xianshi);
        assertEquals(View.VISIBLE, eye.getVisibility());
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(eye);
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(eye);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        pwd.setText("  ");
        assertEquals(View.INVISIBLE, eye.getVisibility());
    }

    // Job 22: the seeded goods listed; an item opens its detail; favourite and order need a login.
    @Test
    public void goodsListOpensDetailWhereFavouriteAndOrderNeedLogin() {
        GoodListActivity list = Robolectric.buildActivity(GoodListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        assertEquals(3, rv.getAdapter().getItemCount());
        GoodBean first = GoodBeanService.findList().get(0);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(first.getName(), ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("价格：￥" + first.getPrice(), ((TextView) row.findViewById(R.id.tv_desc)).getText().toString());

        click(row);
        Intent toDetail = started(list, GoodDetailActivity.class);
        assertEquals(first.getId(), ((GoodBean) toDetail.getSerializableExtra("goodBean")).getId());
        GoodDetailActivity detail = Robolectric.buildActivity(GoodDetailActivity.class, toDetail).setup().get();
        assertEquals(first.getName(), ((TextView) detail.findViewById(R.id.title_left)).getText().toString());
        assertEquals("价格：" + first.getPrice(), ((TextView) detail.findViewById(R.id.tv_good_price)).getText().toString());

        click(detail.findViewById(R.id.iv_right));
        started(detail, LoginActivity.class);
        assertFalse(GoodBeanService.findById(first.getId()).getCollect());
        click(detail.findViewById(R.id.tv_xiadan));
        started(detail, LoginActivity.class);
    }

    // Job 22: logged in, the favourite toggle is stored.
    @Test
    public void loggedInFavouriteIsSaved() {
        ConfigPreferences.saveUsername("13800138000");
        GoodBean good = GoodBeanService.findList().get(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class).putExtra("goodBean", good);
        GoodDetailActivity detail = Robolectric.buildActivity(GoodDetailActivity.class, intent).setup().get();
        click(detail.findViewById(R.id.iv_right));
        assertTrue(GoodBeanService.findById(good.getId()).getCollect());
        click(detail.findViewById(R.id.iv_right));
        assertFalse(GoodBeanService.findById(good.getId()).getCollect());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    // Job 24: feedback needs a login, version toast, clear-cache dialog, privacy and agreement links.
    @Test
    public void mineVersionCacheLinksAndFeedback() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        started(main, LoginActivity.class);
        click(main.findViewById(R.id.ll_main_tab_mine));
        click(main.findViewById(R.id.ll_yjfk));
        started(main, LoginActivity.class);

        click(main.findViewById(R.id.ll_version));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        TextView cache = main.findViewById(R.id.tv_clearCache);
        String before = cache.getText().toString();
        click(main.findViewById(R.id.ll_clearCache));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.negativeButton));
        assertFalse(dialog.isShowing());
        assertEquals(before, cache.getText().toString());
        click(main.findViewById(R.id.ll_clearCache));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        assertEquals("0kb", cache.getText().toString());

        int[] links = {R.id.ll_privacy, R.id.ll_agreement};
        String[][] expected = {{"隐私政策", "privacy"}, {"用户协议", "agreement"}};
        for (int i = 0; i < 2; i++) {
            click(main.findViewById(links[i]));
            Intent page = started(main, PravicyWebviewActivity.class);
            assertEquals(expected[i][0], page.getStringExtra("weburl_title"));
            assertTrue(page.getStringExtra("url").endsWith(expected[i][1] + ".html"));
        }

        ConfigPreferences.saveUsername("13800138000");
        click(main.findViewById(R.id.ll_yjfk));
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                started(main, FeedbackActivity.class)).setup().get();
        EditText text = feedback.findViewById(R.id.edt_content);
        text.setText("  123456789  ");
        click(feedback.findViewById(R.id.btn_submit));
        assertEquals("字数不能少于10个字！", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        text.setText("1234567890");
        click(feedback.findViewById(R.id.btn_submit));
        assertEquals("感谢您的宝贵意见！", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    // Job 25: TwoButtonDialog and VersionUpgradeDialog built by their Builders (on MsgActivity).
    @Test
    public void dialogsBuiltByTheirBuilders() {
        MsgActivity msg = Robolectric.buildActivity(MsgActivity.class).setup().get();
        assertTrue(msg.findViewById(R.id.titleBar) instanceof TitleBarView);

        int[] clicks = new int[2];
        TwoButtonDialog two = new TwoButtonDialog.Builder(msg).setIcon(R.drawable.ic_close)
                .setMessage(R.string.confirm_password_error)
                .setPositiveButton(R.string.app_name, v -> clicks[0]++)
                .setNegativeButton(R.string.password_length_less_than6, v -> clicks[1]++)
                .createTwoButtonDialog();
        two.show();
        assertEquals(msg.getString(R.string.confirm_password_error),
                ((TextView) two.findViewById(R.id.dialog_message)).getText().toString());
        assertEquals(msg.getString(R.string.app_name),
                ((TextView) two.findViewById(R.id.positiveButton)).getText().toString());
        click(two.findViewById(R.id.dialog_close));
        click(two.findViewById(R.id.positiveButton));
        assertEquals(1, clicks[0]);
        assertEquals(1, clicks[1]);

        for (String state : new String[]{"1", "2"}) {
            AppVersionBean bean = DataUtils.getGson().fromJson(
                    "{\"state\":\"" + state + "\",\"desc\":\"<b>修复</b>问题\"}", AppVersionBean.class);
            VersionUpgradeDialog up = new VersionUpgradeDialog.Builder(msg).setAppVersionBean(bean)
                    .setPositiveButton(v -> clicks[0]++).setNegativeButton(v -> clicks[1]++).createDialog();
            up.show();
            assertEquals("修复问题", ((TextView) up.findViewById(R.id.tv_desc)).getText().toString());
            assertEquals(state.equals("2") ? View.INVISIBLE : View.VISIBLE,
                    up.findViewById(R.id.negativeButton).getVisibility());
            assertFalse(shadowOf(up).isCancelable());
            click(up.findViewById(R.id.positiveButton));
        }
        assertEquals(3, clicks[0]);
    }

    private static String choose(Activity activity, int mode, int... taps) {
        List<String> got = new ArrayList<>();
        List<SelectBean> items = Arrays.asList(new SelectBean(0, "甲"), new SelectBean(1, "乙"), new SelectBean(2, "丙"));
        PopupCheckChoose popup = new PopupCheckChoose(activity, items).setTagTxt("原因").setButtomTxt("确定")
                .setChoiceMode(mode);
        popup.setOnEventLisenter(new PopupCheckChoose.onEventLisenter() {
            @Override
            public void onClickButtom(ArrayList<SelectBean> list) {
                for (SelectBean bean : list) {
                    got.add(bean.getName());
                }
            }
        });
        popup.showPop(activity.getWindow().getDecorView());
        assertTrue(popup.isShowing());
        ListView lv = popup.getContentView().findViewById(R.id.lv_list);
        for (int t : taps) {
            lv.performItemClick(null, t, t);
        }
        click(popup.getContentView().findViewById(R.id.tv_confirm));
        assertFalse(popup.isShowing());
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0.001f);
        return got.toString();
    }

    // Job 25: PopupCheckChoose hands back the confirmed choice, single and multiple.
    @Test
    public void popupHandsBackConfirmedChoice() {
        MsgActivity msg = Robolectric.buildActivity(MsgActivity.class).setup().get();
        assertEquals("[乙]", choose(msg, ListView.CHOICE_MODE_SINGLE, 0, 1, 1));
        assertEquals("[甲, 丙]", choose(msg, ListView.CHOICE_MODE_MULTIPLE, 0, 1, 2, 1));
    }

    // Job 25: ActivityManager, fed by BaseActivity, finishes one class, all but one, all.
    @Test
    public void activityManagerFinishesByClass() {
        MsgActivity msg = Robolectric.buildActivity(MsgActivity.class).setup().get();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityManager manager = ActivityManager.getInstance();
        assertSame(login, manager.getTopActivity());

        manager.finishActivity(FeedbackActivity.class);
        assertTrue(feedback.isFinishing());
        assertFalse(msg.isFinishing() || login.isFinishing());
        manager.finishAllActivitiesWithout(MsgActivity.class);
        assertTrue(login.isFinishing());
        assertFalse(msg.isFinishing());
        manager.finishAllActivities();
        assertTrue(msg.isFinishing());
    }

    // Job 25: HttpUtil.postRequestData hands the server's body to onSuccess, a 404 to onFailure.
    @Test
    public void postRequestDataHandsBodyToOnSuccess() throws Exception {
        server.mock("api/notice", "{\"code\":1,\"msg\":\"ok\"}");
        String[] got = new String[2];
        NetCallBack callBack = new NetCallBack() {
            @Override
            public void onSuccess(String data) {
                got[0] = data;
            }

            @Override
            public void onFailure(int code, String message) {
                got[1] = code + " " + message;
            }
        };
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", 1);
        HttpUtil.getInstance().postRequestData("api/notice", params, callBack);
        waitUntil(() -> got[0] != null || got[1] != null);
        assertEquals("{\"code\":1,\"msg\":\"ok\"}", got[0]);

        HttpUtil.getInstance().postRequestData("api/none", params, callBack);
        waitUntil(() -> got[1] != null);
        assertTrue(got[1], got[1].startsWith("-104"));
    }
}
