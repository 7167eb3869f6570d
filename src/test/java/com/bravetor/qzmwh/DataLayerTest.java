/*
 * Stores each bean through its service into SQLite and reads it back, checking that the fields
 * come out equal. Small helpers insert plans and clocks; later steps use the ids that the services
 * write back into the beans they were given. Tests on plan ids check that clock and short-plan
 * queries return only rows tied to the given plan, and that deleting by plan id leaves other
 * plans' clocks alone. The goods test opens the goods screen to see the seeded rows, then runs the
 * Application's onCreate again to check that no further rows are added and that a saved change is
 * kept.
 */
package com.bravetor.qzmwh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.bravetor.qzmwh.activity.GoodListActivity;
import com.bravetor.qzmwh.app.ZyApplication;
import com.bravetor.qzmwh.bean.ActionBean;
import com.bravetor.qzmwh.bean.ClockBean;
import com.bravetor.qzmwh.bean.GoodBean;
import com.bravetor.qzmwh.bean.PlanBean;
import com.bravetor.qzmwh.bean.ShortPlanBean;
import com.bravetor.qzmwh.greendao.service.ActionBeanService;
import com.bravetor.qzmwh.greendao.service.ClockBeanService;
import com.bravetor.qzmwh.greendao.service.GoodBeanService;
import com.bravetor.qzmwh.greendao.service.PlanBeanService;
import com.bravetor.qzmwh.greendao.service.ShortPlanBeanService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

/**
 * The greenDAO layer the services stand on: every bean stored in SQLite and read back,
 * the per-plan queries, and the goods seeded on a first launch only. Each test starts on the fresh
 * database of its own Application, through DAOs the services may have cached in an earlier test.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * Inserts a plan with fixed values apart from its name; the caller reads getId() right after,
     * so addOne must fill in the id on this same object.
     */
    private static PlanBean addPlan(String name) {
        PlanBean plan = new PlanBean();
        plan.setPlanType(1);
        plan.setPlanName(name);
        plan.setPlanTarget(20);
        plan.setUnit("页");
        PlanBeanService.addOne(plan);
        return plan;
    }

    /**
     * Inserts a clock with a fixed value and time; only the remark differs, so tests use it to
     * tell rows apart.
     */
    private static ClockBean addClock(long planId, String remark) {
        ClockBean clock = new ClockBean();
        clock.setPlanId(planId);
        clock.setFinishValue(2.5);
        clock.setRemark(remark);
        clock.setTime("2024-05-09 10:00:00");
        ClockBeanService.addOne(clock);
        return clock;
    }

    @Test
    public void servicesStoreAndLoadEachBean() {
        // Nothing left over from another test's database.
        assertTrue(PlanBeanService.findList().isEmpty());

        // Epoch-millisecond dates and a fractional target such as 300.5 let the asserts below
        // check that both survive exactly; delta 0 allows no rounding.
        PlanBean plan = new PlanBean();
        plan.setPlanType(1);
        plan.setPlanName("读书");
        plan.setPlanDesc("每天读");
        plan.setPlanTarget(300.5);
        plan.setCurValue(12);
        plan.setUnit("页");
        plan.setStartTime(new Date(1700000000000L));
        plan.setEndTime(new Date(1710000000000L));
        plan.setTime(new Date(1705000000000L));
        PlanBeanService.addOne(plan);
        PlanBean loaded = PlanBeanService.findById(plan.getId());
        assertEquals("读书", loaded.getPlanName());
        assertEquals("每天读", loaded.getPlanDesc());
        assertEquals(1, loaded.getPlanType());
        assertEquals(300.5, loaded.getPlanTarget(), 0);
        assertEquals("页", loaded.getUnit());
        assertEquals(1700000000000L, loaded.getStartTime().getTime());
        assertEquals(1710000000000L, loaded.getEndTime().getTime());
        assertEquals(1705000000000L, loaded.getTime().getTime());
        // Only one plan exists at this point, so index 0 of findList is the row just updated.
        loaded.setCurValue(14.5);
        PlanBeanService.updateOne(loaded);
        assertEquals(14.5, PlanBeanService.findList().get(0).getCurValue(), 0);

        // The clock's time is stored as text, so it must come back as the same string.
        ClockBean clock = addClock(plan.getId(), "第一章");
        ClockBean clockLoaded = ClockBeanService.findById(clock.getId());
        assertEquals(plan.getId(), clockLoaded.getPlanId());
        assertEquals(2.5, clockLoaded.getFinishValue(), 0);
        assertEquals("第一章", clockLoaded.getRemark());
        assertEquals("2024-05-09 10:00:00", clockLoaded.getTime());

        ShortPlanBean shortPlan = new ShortPlanBean();
        shortPlan.setPlanId(plan.getId());
        shortPlan.setType(1);
        shortPlan.setTargetValue(50);
        ShortPlanBeanService.addOne(shortPlan);
        // findByPlanId returns one row, not a list; this plan has just this one.
        ShortPlanBean shortLoaded = ShortPlanBeanService.findByPlanId(plan.getId());
        assertEquals(1, shortLoaded.getType());
        assertEquals(50, shortLoaded.getTargetValue(), 0);
        shortLoaded.setCurValue(2.5);
        ShortPlanBeanService.updateOne(shortLoaded);
        assertEquals(2.5, ShortPlanBeanService.findById(shortPlan.getId()).getCurValue(), 0);

        // The first argument is null so the service assigns the id. blankAdd is set to true, yet
        // the loaded copy below is asserted false, so this flag does not come back from the table.
        ActionBean action = new ActionBean(null, "2024-05-09", "买菜", "西红柿", false);
        action.setBlankAdd(true);
        ActionBeanService.addOne(action);
        ActionBean actionLoaded = ActionBeanService.findById(action.getId());
        assertEquals("买菜", actionLoaded.getName());
        assertEquals("西红柿", actionLoaded.getRemark());
        assertFalse(actionLoaded.isBlankAdd());
        actionLoaded.setFinish(true);
        ActionBeanService.updateOne(actionLoaded);
        assertTrue(ActionBeanService.findList().get(0).getFinish());

        // Deletes in the reverse order of creation. Afterwards each lookup returns null or an
        // empty list instead of throwing.
        ActionBeanService.deleteById(action.getId());
        ShortPlanBeanService.deleteById(shortPlan.getId());
        ClockBeanService.deleteById(clock.getId());
        PlanBeanService.deleteById(plan.getId());
        assertNull(ActionBeanService.findById(action.getId()));
        assertNull(ShortPlanBeanService.findByPlanId(plan.getId()));
        assertNull(ClockBeanService.findById(clock.getId()));
        assertTrue(PlanBeanService.findList().isEmpty());
    }

    @Test
    public void planIdQueriesPickOnlyThatPlansRows() {
        // Clocks are inserted as a1, b1, a2, interleaved across plans, so the query has to filter
        // by plan and keep insertion order: A's list is expected as a1 then a2.
        PlanBean a = addPlan("A");
        PlanBean b = addPlan("B");
        addClock(a.getId(), "a1");
        addClock(b.getId(), "b1");
        addClock(a.getId(), "a2");
        // Only plan B gets a short plan, so the lookup for A must return null. Type and target are
        // left unset because only the id link matters here.
        ShortPlanBean shortB = new ShortPlanBean();
        shortB.setPlanId(b.getId());
        ShortPlanBeanService.addOne(shortB);

        List<ClockBean> ofA = ClockBeanService.findListByPlanId(a.getId());
        assertEquals(2, ofA.size());
        assertEquals("a1", ofA.get(0).getRemark());
        assertEquals("a2", ofA.get(1).getRemark());
        assertNull(ShortPlanBeanService.findByPlanId(a.getId()));
        assertEquals(shortB.getId(), ShortPlanBeanService.findByPlanId(b.getId()).getId());

        // Removes only A's clocks; B's single clock b1 must still be there.
        ClockBeanService.deleteByPlanBeanId(a.getId());
        assertTrue(ClockBeanService.findListByPlanId(a.getId()).isEmpty());
        List<ClockBean> ofB = ClockBeanService.findListByPlanId(b.getId());
        assertEquals(1, ofB.size());
        assertEquals("b1", ofB.get(0).getRemark());
    }

    @Test
    public void firstLaunchSeedsGoodsAndALaterLaunchAddsNone() {
        // Building the goods screen on a fresh database shows the seeded goods: three rows, the
        // first using good_1 and not collected.
        GoodListActivity activity = Robolectric.buildActivity(GoodListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        List<GoodBean> goods = GoodBeanService.findList();
        assertEquals(R.drawable.good_1, goods.get(0).getImgRes());
        assertFalse(goods.get(0).getCollect());

        // The second good is marked as collected so the relaunch below can show that existing
        // rows, edits included, are kept rather than reseeded.
        GoodBean good = goods.get(1);
        good.setCollect(true);
        GoodBeanService.updateOne(good);

        // Second launch: the first-launch flag is set, the same database file is opened again.
        ((ZyApplication) RuntimeEnvironment.getApplication()).onCreate();
        List<GoodBean> again = GoodBeanService.findList();
        assertEquals(3, again.size());
        // Still three rows after the second onCreate, and the collected flag stays on the second
        // good only.
        assertTrue(again.get(1).getCollect());
        assertFalse(again.get(0).getCollect());
    }
}
