/*
 * Drives the home tab and the plan add, edit, clock-in and detail screens under Robolectric. It
 * seeds plans, clock records and short plans straight through the greenDAO services, then checks
 * both the rendered views and what those services return. Helpers build each activity from the
 * intent the previous screen started, so a test walks the same path a user would. click always
 * drains the main looper, so posted dialog and list work has run before any assertion. Home is
 * opened with a username saved, and list rows can only be reached after list() forces a layout.
 */
package com.bravetor.qzmwh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravetor.qzmwh.activity.MainActivity;
import com.bravetor.qzmwh.activity.NickNameEditActivity;
import com.bravetor.qzmwh.activity.NoticeListActivity;
import com.bravetor.qzmwh.activity.PlanClockAddActivity;
import com.bravetor.qzmwh.activity.PlanClockDetailActivity;
import com.bravetor.qzmwh.activity.PlanNormlAddActivity;
import com.bravetor.qzmwh.app.ConfigPreferences;
import com.bravetor.qzmwh.bean.ClockBean;
import com.bravetor.qzmwh.bean.PlanBean;
import com.bravetor.qzmwh.bean.ShortPlanBean;
import com.bravetor.qzmwh.greendao.service.ClockBeanService;
import com.bravetor.qzmwh.greendao.service.PlanBeanService;
import com.bravetor.qzmwh.greendao.service.ShortPlanBeanService;
import com.bravetor.qzmwh.utils.MyDateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.time.Duration;
import java.util.Date;

/** The home tab's plans, clock-ins and short plans (the plan detail screens: ScreensTest). */
@RunWith(RobolectricTestRunner.class)
public class PlansTest {

    /**
     * Runs every task already queued on the main looper without moving the simulated clock on, so
     * posted callbacks such as list refreshes and dialog dismissals have happened before the next
     * assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }

    /**
     * Works on any TextView found by find, so it also fills fields shown as plain text, such as
     * the end-date field in the target plan test.
     */
    private static void type(Object screen, int id, String text) {
        find(screen, id).setText(text);
    }

    private static String text(Object screen, int id) {
        return find(screen, id).getText().toString();
    }

    /**
     * Looks the id up in an activity, then a dialog, and otherwise a view; the generic
     * findViewById result is taken as a TextView, so an id for any other widget type throws
     * ClassCastException here.
     */
    private static TextView find(Object screen, int id) {
        return screen instanceof Activity ? ((Activity) screen).findViewById(id)
                : screen instanceof Dialog ? ((Dialog) screen).findViewById(id) : ((View) screen).findViewById(id);
    }

    /**
     * Takes the next intent the activity started and fails unless it targets cls; if nothing was
     * started, next is null and the call throws, so each expected start must be consumed exactly
     * once and in order.
     */
    private static Intent started(Activity from, Class<?> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Carries the started intent into a fresh activity driven through create, start and resume,
     * the way the app would have shown it.
     */
    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    /**
     * The extra is Serializable so that both a boxed plan id and a whole PlanBean fit; callers
     * with no extra pass null for both key and value.
     */
    private static <T extends Activity> T launch(Class<T> cls, String key, Serializable extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(key, extra);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * A saved username keeps MainActivity from opening the login screen over home (ShellTest shows
     * it does so when none is stored), so no stray started intent sits ahead of the ones these
     * tests check.
     */
    private static MainActivity home() {
        ConfigPreferences.saveUsername("13800000000");
        return launch(MainActivity.class, null, null);
    }

    /**
     * Measuring with 0, 0 passes unspecified specs, and the 1080 by 4000 layout then binds enough
     * rows for findViewHolderForAdapterPosition to return them; without it, row() gets null
     * holders.
     */
    private static RecyclerView list(MainActivity main) {
        RecyclerView rv = main.getSupportFragmentManager().findFragmentByTag("fragment_home").getView()
                .findViewById(R.id.recyclerView);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /**
     * Call this again after any change, since a refresh rebinds rows; a position that is not laid
     * out gives a null holder and a NullPointerException.
     */
    private static View row(MainActivity main, int pos) {
        return list(main).findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * The id is left null for the service to fill on insert, and tests then read it back from the
     * returned bean. 20 is the target and 5 the current value: the clock-in test goes from 5 to 8
     * after finishing 3, and the short-plan dialog prefills 20 - 5 = 15. The end date is three
     * days (3 × 86400000 ms) after now.
     */
    private static PlanBean storePlan(int type, String name) {
        Date now = new Date();
        PlanBean plan = new PlanBean(null, type, name, null, 20, 5, "本", now,
                new Date(now.getTime() + 3 * 86400000L), now);
        PlanBeanService.addOne(plan);
        return plan;
    }

    private static void storeClock(long planId, String remark) {
        ClockBeanService.addOne(new ClockBean(null, planId, 1, remark, "2024-05-09 10:00"));
    }

    /**
     * The last argument is the short plan's current value: with a target of 10 and a start of 1,
     * finishing 3 brings it to 4, and the row shows 10 - 4 = 6.0 remaining.
     */
    private static ShortPlanBean storeShortPlan(long planId, int type, double target) {
        ShortPlanBean sp = new ShortPlanBean(null, planId, type, target, 1);
        ShortPlanBeanService.addOne(sp);
        return sp;
    }

    /** PlanCons.ShortPlanTypeList, in order. */
    private static void assertTypes(Spinner spinner) {
        // The spinner position equals the stored type: editing a type 1 short plan opens at
        // position 1, and selecting position 2 or 1 stores type 2 or 1.
        StringBuilder entries = new StringBuilder();
        for (int i = 0; i < spinner.getCount(); i++) entries.append(spinner.getItemAtPosition(i));
        assertEquals("天周年", entries.toString());
    }

    /**
     * The picker's month is zero-based, so updateDate(2024, 4, 9) is saved and shown as
     * 2024-05-09.
     */
    private static void pickDate(Activity a, int id) {
        click(a.findViewById(id));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 4, 9);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Clicks a button inside whichever dialog was shown last, such as a chooser entry or a confirm
     * button.
     */
    private static void answer(int buttonId) {
        click(ShadowDialog.getLatestDialog().findViewById(buttonId));
    }

    @Test
    public void homeListsPlansAndAddRowOpensBothAddScreens() {
        // Two stored plans plus the trailing add row give three items; a type 1 plan binds the
        // target-plan row ids and a type 2 plan binds the clock-plan ids.
        storePlan(1, "读书");
        storePlan(2, "跑步");
        MainActivity main = home();
        assertEquals(3, list(main).getAdapter().getItemCount());
        assertEquals("读书", text(row(main, 0), R.id.tv_norml_plan_name));
        assertEquals("跑步", text(row(main, 1), R.id.tv_clock_plan_name));
        View add = row(main, 2).findViewById(R.id.ll_add);
        assertEquals(View.VISIBLE, add.getVisibility());

        click(add);
        answer(R.id.tv_norm_plan);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        started(main, PlanNormlAddActivity.class);
        // The row is fetched again for the second click because the first round can rebind the
        // list.
        click(row(main, 2).findViewById(R.id.ll_add));
        answer(R.id.tv_clock_plan);
        started(main, PlanClockAddActivity.class);
    }

    // Add through the date picker; an empty name or target is refused.
    @Test
    public void targetPlanAddRefusesEmptyNameThenStores() {
        PlanNormlAddActivity add = launch(PlanNormlAddActivity.class, null, null);
        click(add.findViewById(R.id.btn_save));
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(PlanBeanService.findList().isEmpty());

        // The padded name is stored trimmed. The end date is set as text on its field directly,
        // while the start date comes through the picker.
        type(add, R.id.edt_name, " 读书 ");
        pickDate(add, R.id.tv_startTime);
        type(add, R.id.tv_endTime, "2024-06-30");
        click(add.findViewById(R.id.btn_save));
        assertEquals("请输入目标值", ShadowToast.getTextOfLatestToast());
        assertTrue(PlanBeanService.findList().isEmpty());
        // Once the target is given, the save goes through; a current value of 2.5 shows that
        // decimal input is accepted.
        type(add, R.id.edt_target, "20");
        type(add, R.id.edt_curValue, "2.5");
        click(add.findViewById(R.id.btn_save));

        PlanBean p = PlanBeanService.findList().get(0);
        assertEquals(1, p.getPlanType());
        assertEquals("读书", p.getPlanName());
        assertEquals("2024-05-09", MyDateUtil.toString(p.getStartTime(), MyDateUtil.yyyy_mm_dd));
        assertEquals(20, p.getPlanTarget(), 0);
        assertTrue(add.isFinishing());
    }

    // The short plan's type and typed target round trip (an empty one is refused); deletes.
    @Test
    public void targetPlanEditSavesShortPlanThenDeletes() {
        PlanBean plan = storePlan(1, "读书");
        ShortPlanBean sp = storeShortPlan(plan.getId(), 1, 7);
        // The planBeanId extra is a boxed Long, and it opens the screen with the stored plan and
        // its short plan filled in.
        PlanNormlAddActivity edit = launch(PlanNormlAddActivity.class, "planBeanId", plan.getId());
        Spinner spinner = edit.findViewById(R.id.tv_shortplan_type);
        assertTypes(spinner);
        assertEquals(1, spinner.getSelectedItemPosition());
        // The field is parsed as a double because it can show 7 as 7.0.
        assertEquals(7, Double.parseDouble(text(edit, R.id.edt_shortplan_target)), 0);

        spinner.setSelection(2);
        type(edit, R.id.edt_name, "精读");
        // An empty short-plan target blocks the whole save, so the plan name stays unchanged in
        // storage until a target is typed.
        type(edit, R.id.edt_shortplan_target, "");
        click(edit.findViewById(R.id.btn_save));
        assertEquals("请输入短期目标", ShadowToast.getTextOfLatestToast());
        assertEquals("读书", PlanBeanService.findById(plan.getId()).getPlanName());
        type(edit, R.id.edt_shortplan_target, "12");
        click(edit.findViewById(R.id.btn_save));
        assertEquals("精读", PlanBeanService.findById(plan.getId()).getPlanName());
        assertEquals(2, ShortPlanBeanService.findById(sp.getId()).getType());
        assertEquals(12, ShortPlanBeanService.findById(sp.getId()).getTargetValue(), 0);

        // A clock record is stored first, so the delete below also shows that the plan's records
        // go with it.
        storeClock(plan.getId(), "第一章");
        // A new screen is launched so that it loads the freshly saved short plan; both deletes
        // need the confirm dialog.
        PlanNormlAddActivity del = launch(PlanNormlAddActivity.class, "planBeanId", plan.getId());
        click(del.findViewById(R.id.tv_delete_shortplan));
        answer(R.id.positiveButton);
        assertNull(ShortPlanBeanService.findById(sp.getId()));
        click(del.findViewById(R.id.title_right));
        answer(R.id.positiveButton);
        assertTrue(PlanBeanService.findList().isEmpty());
        assertTrue(ClockBeanService.findListByPlanId(plan.getId()).isEmpty());
    }

    // Add; an empty name or time is refused.
    @Test
    public void clockPlanAddRefusesEmptyNameOrTime() {
        PlanClockAddActivity add = launch(PlanClockAddActivity.class, null, null);
        click(add.findViewById(R.id.btn_save));
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        // The name check runs before the time check, and nothing is stored until the picker has
        // set a date.
        type(add, R.id.edt_name, "跑步");
        click(add.findViewById(R.id.btn_save));
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        assertTrue(PlanBeanService.findList().isEmpty());

        pickDate(add, R.id.tv_time);
        click(add.findViewById(R.id.btn_save));
        assertTrue(add.isFinishing());
        // The plan is stored as type 2, and the picked date lands in its time field rather than in
        // the start date.
        PlanBean p = PlanBeanService.findList().get(0);
        assertEquals(2, p.getPlanType());
        assertEquals("2024-05-09", MyDateUtil.toString(p.getTime(), MyDateUtil.yyyy_mm_dd));
    }

    @Test
    public void targetClockInStoresRecordAndRaisesBothTotals() {
        PlanBean plan = storePlan(1, "读书");
        ShortPlanBean sp = storeShortPlan(plan.getId(), 0, 10);
        MainActivity main = home();
        // On a target plan the clock-in dialog takes a finished value and a remark, and a single
        // confirm adds the value to both the plan and its short plan.
        click(row(main, 0).findViewById(R.id.tv_norml_plan_clock));
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.edt_finish_value, "3");
        type(dialog, R.id.edt_remark, "第三章");
        click(dialog.findViewById(R.id.positiveButton));

        ClockBean clock = ClockBeanService.findListByPlanId(plan.getId()).get(0);
        assertEquals(3, clock.getFinishValue(), 0);
        assertEquals("第三章", clock.getRemark());
        assertEquals(8, PlanBeanService.findById(plan.getId()).getCurValue(), 0);
        assertEquals(4, ShortPlanBeanService.findById(sp.getId()).getCurValue(), 0);
        // The row is looked up again, so the text checked comes from the rebound row.
        assertEquals("剩余：6.0本", text(row(main, 0), R.id.tv_short_plan_last_value));
    }

    // Types 天/周/年, target prefilled with what remains.
    @Test
    public void addShortPlanDialogPrefillsAndStoresPickedType() {
        PlanBean plan = storePlan(1, "读书");
        MainActivity main = home();
        click(row(main, 0).findViewById(R.id.iv_add_short_plan));
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner spinner = dialog.findViewById(R.id.tv_type);
        assertTypes(spinner);
        assertEquals("15.0", text(dialog, R.id.tv_tartget_value));

        // Position 1 is stored as type 1, and the target keeps the prefilled value because the
        // field was left alone.
        spinner.setSelection(1);
        click(dialog.findViewById(R.id.positiveButton));
        ShortPlanBean sp = ShortPlanBeanService.findByPlanId(plan.getId());
        assertEquals(1, sp.getType());
        assertEquals(15, sp.getTargetValue(), 0);
        assertEquals("目标：15.0本", text(row(main, 0), R.id.tv_short_plan_target_value));
    }

    // The clock plan's records, then its edit and delete.
    @Test
    public void clockPlanDetailListsRecordsThenEditsAndDeletes() {
        PlanBean plan = storePlan(2, "跑步");
        storeClock(plan.getId(), "早");
        storeClock(plan.getId(), "晚");
        MainActivity main = home();
        // The detail button on a clock row starts PlanClockDetailActivity, which lists both stored
        // records once it is built from that intent.
        click(row(main, 0).findViewById(R.id.tv_clock_plan_detail));
        PlanClockDetailActivity detail = open(main, PlanClockDetailActivity.class);
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        click(detail.findViewById(R.id.title_right));
        PlanClockAddActivity edit = open(detail, PlanClockAddActivity.class);
        type(edit, R.id.edt_name, "慢跑");
        click(edit.findViewById(R.id.btn_save));
        assertEquals("慢跑", PlanBeanService.findById(plan.getId()).getPlanName());

        // Unlike target plans, the clock add screen takes the whole PlanBean under "planBean", and
        // with it the title bar's right action deletes.
        PlanClockAddActivity del = launch(PlanClockAddActivity.class, "planBean", plan);
        click(del.findViewById(R.id.title_right));
        answer(R.id.positiveButton);
        assertTrue(PlanBeanService.findList().isEmpty());
        assertTrue(ClockBeanService.findListByPlanId(plan.getId()).isEmpty());
    }

    // The timer rebinds the list each minute.
    @Test
    public void homeListRedrawsEachMinute() {
        storePlan(1, "读书");
        MainActivity main = home();
        // A one-element array lets the anonymous observer bump the count; onChanged counts only
        // full data-set changes.
        int[] changes = {0};
        list(main).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // 59 s of simulated time bring no change and the next second brings exactly one, so the
        // first redraw lands 60 seconds after launch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(0, changes[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, changes[0]);
    }

    // Create time saved at first launch, and the nickname title.
    @Test
    public void bellOpensNoticesWithCreateTime() {
        MainActivity main = home();
        click(main.getSupportFragmentManager().findFragmentByTag("fragment_home").getView()
                .findViewById(R.id.iv_right));
        NoticeListActivity notices = open(main, NoticeListActivity.class);
        String created = ConfigPreferences.getCreateTime();
        // A length of 16 fits a "yyyy-MM-dd HH:mm" stamp, the format storeClock also uses; the
        // notice list shows the stored value unchanged.
        assertEquals(16, created.length());
        assertEquals(created, text(notices, R.id.tv_time1));

        NickNameEditActivity nick = launch(NickNameEditActivity.class, null, null);
        assertEquals("修改昵称", text(nick, R.id.title_left));
    }
}
