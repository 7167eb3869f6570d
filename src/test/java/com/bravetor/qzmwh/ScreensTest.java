package com.bravetor.qzmwh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravetor.qzmwh.activity.ActionDetailActivity;
import com.bravetor.qzmwh.activity.ActionSubmitActivity;
import com.bravetor.qzmwh.activity.LoginActivity;
import com.bravetor.qzmwh.activity.MainActivity;
import com.bravetor.qzmwh.activity.NickNameEditActivity;
import com.bravetor.qzmwh.activity.PlanNormlAddActivity;
import com.bravetor.qzmwh.activity.PlanNormllDetailActivity;
import com.bravetor.qzmwh.activity.PravicyWebviewActivity;
import com.bravetor.qzmwh.activity.RegisterActivity;
import com.bravetor.qzmwh.activity.SetActivity;
import com.bravetor.qzmwh.activity.ThirdWebActivity;
import com.bravetor.qzmwh.app.ActivityManager;
import com.bravetor.qzmwh.app.ConfigPreferences;
import com.bravetor.qzmwh.bean.ActionBean;
import com.bravetor.qzmwh.bean.ClockBean;
import com.bravetor.qzmwh.bean.PlanBean;
import com.bravetor.qzmwh.cons.ParamCons;
import com.bravetor.qzmwh.dialog.ClockDialog;
import com.bravetor.qzmwh.greendao.service.ActionBeanService;
import com.bravetor.qzmwh.greendao.service.ClockBeanService;
import com.bravetor.qzmwh.greendao.service.PlanBeanService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Idling re-enables ButterKnife's debouncer. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Casts to TextView, so any view that shows text can be read, including buttons and labels.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Needs an EditText at that id; any other widget type throws ClassCastException.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * The decor view is the root of the whole window, so ids in both the title bar and the content
     * are found from it.
     */
    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Consumes the next started intent and checks its target, so a second call sees the following
     * start; it throws if none is pending.
     */
    private static Intent started(Activity from, Class<?> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Saving the username first stops MainActivity from opening login at launch, so the only
     * pending intents are the ones the test causes; the tab click shows that tab's fragment before
     * rows are fetched.
     */
    private static MainActivity mainOnTab(int tabId) {
        ConfigPreferences.saveUsername("13800138000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(tabId));
        return main;
    }

    /**
     * The tag picks which tab fragment's list is used, and the exact specs give it a fixed box so
     * that rows bind.
     */
    private static View row(MainActivity main, String tag, int pos) {
        RecyclerView rv = main.getSupportFragmentManager().findFragmentByTag(tag).getView()
                .findViewById(R.id.recyclerView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Only type, name, dates, target and unit are set, so the current value keeps its default; the
     * end date is one day ahead.
     */
    private static PlanBean storePlan(int type) {
        PlanBean plan = new PlanBean();
        plan.setPlanType(type);
        plan.setPlanName("读书");
        plan.setStartTime(new Date());
        plan.setEndTime(new Date(System.currentTimeMillis() + 86400000L));
        plan.setPlanTarget(20);
        plan.setUnit("本");
        PlanBeanService.addOne(plan);
        return plan;
    }

    /**
     * Every field is refilled on each call, so each case replaces the previous values in full.
     */
    private static void register(RegisterActivity reg, String phone, String pwd, String pwd2, boolean tick) {
        type(root(reg), R.id.edt_phone, phone);
        type(root(reg), R.id.edit_pwd, pwd);
        type(root(reg), R.id.edit_pwd2, pwd2);
        ((CheckBox) reg.findViewById(R.id.checkbox)).setChecked(tick);
        click(reg.findViewById(R.id.btn_register));
    }

    // Local checks: each bad input refused with its toast.
    @Test
    public void registerFromLoginRefusesBadInput() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login.findViewById(R.id.tv_toRegister));
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class,
                started(login, RegisterActivity.class)).setup().get();
        // past ViewUtil.isFastDoubleClick's window
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The checks run phone format, password length, password match, then the agreement tick;
        // each call fixes the earlier failure, so the latest toast comes from the next rule.
        register(reg, "12345", "123456", "123456", true);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        register(reg, "13800138000", "12345", "12345", true);
        assertEquals(reg.getString(R.string.password_length_less_than6), ShadowToast.getTextOfLatestToast());
        register(reg, "13800138000", "123456", "654321", true);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        register(reg, "13800138000", "123456", "123456", false);
        assertEquals("请阅读和同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agreementPageShowsUrlUnderTitle() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The agreement link opens the web screen with the agreement title and page, and its left
        // arrow closes it.
        click(login.findViewById(R.id.tv_agreement));
        PravicyWebviewActivity web = Robolectric.buildActivity(PravicyWebviewActivity.class,
                started(login, PravicyWebviewActivity.class)).setup().get();

        assertEquals("用户协议", text(root(web), R.id.title_middle));
        assertEquals("http://203.0.113.10/avest/bravetor/agreement.html",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        click(web.findViewById(R.id.iv_left));
        assertTrue(web.isFinishing());
    }

    // isWap 1, as WelcomeActivity.jumpIn starts it; BaseActivity feeds ActivityManager.
    @Test
    public void thirdWebShowsWapUrl() {
        // Only the wapUrl extra is given, and the web view loads it as given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdWebActivity.class)
                .putExtra(ParamCons.wapUrl, "http://203.0.113.10/wap/");
        ActivityController<ThirdWebActivity> c = Robolectric.buildActivity(ThirdWebActivity.class, intent).setup();
        assertEquals("http://203.0.113.10/wap/",
                shadowOf((WebView) c.get().findViewById(R.id.webView)).getLastLoadedUrl());
        // After setup the screen is ActivityManager's top, and once it is destroyed there is no
        // top at all, so destroy takes it off the manager.
        assertSame(c.get(), ActivityManager.getInstance().getTopActivity());
        c.pause().stop().destroy();
        assertNull(ActivityManager.getInstance().getTopActivity());
    }

    @Test
    public void targetPlanDetailListsRecordsAndOpensEdit() {
        PlanBean plan = storePlan(1);
        // Records with only a plan id and a remark set are enough for the detail list count.
        for (String remark : new String[]{"第一章", "第二章"}) {
            ClockBean clock = new ClockBean();
            clock.setPlanId(plan.getId());
            clock.setRemark(remark);
            ClockBeanService.addOne(clock);
        }
        MainActivity main = mainOnTab(R.id.ll_main_tab_home);
        click(row(main, "fragment_home", 0).findViewById(R.id.tv_norml_plan_detail));
        Intent intent = started(main, PlanNormllDetailActivity.class);

        PlanNormllDetailActivity detail = Robolectric.buildActivity(PlanNormllDetailActivity.class, intent).setup().get();
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Edit starts the add screen with the plan id as a long extra and closes the detail
        // screen; the add screen then loads the stored name.
        click(detail.findViewById(R.id.title_right));
        Intent edit = started(detail, PlanNormlAddActivity.class);
        assertEquals((long) plan.getId(), edit.getLongExtra("planBeanId", 0));
        assertTrue(detail.isFinishing());
        PlanNormlAddActivity add = Robolectric.buildActivity(PlanNormlAddActivity.class, edit).setup().get();
        assertEquals("读书", text(root(add), R.id.edt_name));
    }

    @Test
    public void clockPlanClockInStoresRemark() {
        PlanBean plan = storePlan(2);
        MainActivity main = mainOnTab(R.id.ll_main_tab_home);
        click(row(main, "fragment_home", 0).findViewById(R.id.tv_clock_plan_clock));
        ClockDialog dialog = (ClockDialog) ShadowDialog.getLatestDialog();
        // The dialog's decor view is passed because the helpers take a root view; the padded
        // remark is stored trimmed, and the row's count then reads 1.
        type(dialog.getWindow().getDecorView(), R.id.edt_remark, " 跑了5公里 ");
        click(dialog.findViewById(R.id.positiveButton));

        List<ClockBean> clocks = ClockBeanService.findListByPlanId(plan.getId());
        assertEquals(1, clocks.size());
        assertEquals("跑了5公里", clocks.get(0).getRemark());
        assertEquals("1", text(row(main, "fragment_home", 0), R.id.tv_clock_plan_nums));
    }

    // Add row -> submit.
    @Test
    public void todoAddRowSubmitsTodo() {
        MainActivity main = mainOnTab(R.id.ll_main_tab_action);
        click(row(main, "fragment_action", 0));
        ActionSubmitActivity submit = Robolectric.buildActivity(ActionSubmitActivity.class,
                started(main, ActionSubmitActivity.class)).setup().get();

        click(submit.findViewById(R.id.btn_save));
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(ActionBeanService.findList().isEmpty());

        type(root(submit), R.id.edt_name, "买菜");
        click(submit.findViewById(R.id.tv_time));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 4, 9);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        type(root(submit), R.id.edt_remark, "西红柿");
        click(submit.findViewById(R.id.btn_save));

        List<ActionBean> list = ActionBeanService.findList();
        assertEquals(1, list.size());
        assertEquals("买菜", list.get(0).getName());
        assertEquals("2024-05-09", list.get(0).getTime());
        assertEquals("西红柿", list.get(0).getRemark());
        assertFalse(list.get(0).getFinish());
        assertTrue(submit.isFinishing());
    }

    // Item -> detail, done, delete.
    @Test
    public void todoItemShowsMarksDoneAndDeletes() {
        // The arguments are id, time, name, remark and finished flag, matching the getters read in
        // the add test.
        ActionBeanService.addOne(new ActionBean(null, "2024-05-09", "买菜", "西红柿", false));
        MainActivity main = mainOnTab(R.id.ll_main_tab_action);
        click(row(main, "fragment_action", 0));
        ActionDetailActivity detail = Robolectric.buildActivity(ActionDetailActivity.class,
                started(main, ActionDetailActivity.class)).setup().get();
        assertEquals("买菜", text(root(detail), R.id.tv_name));
        assertEquals("西红柿", text(root(detail), R.id.tv_remark));

        // Marking done writes the flag to storage at once; delete needs the confirm dialog and
        // then closes the screen.
        click(detail.findViewById(R.id.btn_finish));
        assertTrue(ActionBeanService.findList().get(0).getFinish());

        click(detail.findViewById(R.id.title_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        assertTrue(ActionBeanService.findList().isEmpty());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void mineNameOpensSetThenNicknameEdit() {
        // No username is saved, so setup starts login, and that intent is consumed here so that
        // later checks see only new starts.
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mc.get();
        started(main, LoginActivity.class);
        click(main.findViewById(R.id.ll_main_tab_mine));
        TextView name = main.getSupportFragmentManager().findFragmentByTag("fragment_mine").getView()
                .findViewById(R.id.tv_nickname);
        assertEquals("登录/注册", name.getText().toString());
        // Without a user the name field opens login instead of settings.
        click(name);
        started(main, LoginActivity.class);

        ConfigPreferences.saveUsername("13800138000");
        // Pause and resume make the mine tab read the saved username again; the field then shows
        // it and opens SetActivity.
        mc.pause().resume();
        assertEquals("13800138000", name.getText().toString());
        click(name);
        ActivityController<SetActivity> sc = Robolectric.buildActivity(SetActivity.class,
                started(main, SetActivity.class)).setup();
        click(sc.get().findViewById(R.id.ll_nickname));
        NickNameEditActivity edit = Robolectric.buildActivity(NickNameEditActivity.class,
                started(sc.get(), NickNameEditActivity.class)).setup().get();
        // The nickname is saved trimmed, and resuming the settings screen refreshes its label.
        type(root(edit), R.id.edt_nickname, " 小明 ");
        click(edit.findViewById(R.id.btn_save));
        assertEquals("小明", ConfigPreferences.getNickName());

        sc.pause().resume();
        assertEquals("小明", text(root(sc.get()), R.id.tv_nickname));
    }
}
