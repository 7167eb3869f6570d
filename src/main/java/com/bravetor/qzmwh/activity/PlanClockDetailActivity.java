/*
 * Shows one plan with its list of clock records, taking the PlanBean from the Intent extra
 * "planBean". onCreate builds the title bar and the RecyclerView with its ClockAdapter, and
 * onResume then reloads the records from ClockBeanService every time the screen returns to the
 * foreground. The title bar's right button opens PlanClockAddActivity with the same bean.
 */
package com.bravetor.qzmwh.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CalendarView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.adapter.ClockAdapter;
import com.bravetor.qzmwh.bean.ClockBean;
import com.bravetor.qzmwh.bean.PlanBean;
import com.bravetor.qzmwh.greendao.service.ClockBeanService;
import com.bravetor.qzmwh.views.widget.TitleBarView;

import java.util.List;

public class PlanClockDetailActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    TitleBarView mTitleBarView;

    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Context mContext;
    private PlanBean planBean;
    private ClockAdapter clockAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        setContentView(R.layout.activity_plan_clock_detail);
        ButterKnife.bind(this);
        mContext = this;

        // No null check follows; refreshData() reads planBean's id each time the screen resumes.
        planBean = (PlanBean) getIntent().getSerializableExtra("planBean");
        initTitleBar();
        initData();
    }

    private void initTitleBar() {

        mTitleBarView.setTitleVisibility(View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE);
        mTitleBarView.setTvCenter("打卡计划详情");
        mTitleBarView.setIvLeftOnclickListener(view -> finish());
        mTitleBarView.setTvRight("修改");
        // The detail screen finishes as the edit screen starts, so leaving the edit screen does
        // not return here to show stale data.
        mTitleBarView.setTvRightOnclickListener(v->{
            Intent intent = new Intent(mContext, PlanClockAddActivity.class);
            intent.putExtra("planBean",planBean);
            startActivity(intent);
            finish();
        });

    }

    /**
     * The adapter is created in onCreate, which the lifecycle runs before onResume, so
     * refreshData() always finds it set.
     */
    private void initData(){
        clockAdapter = new ClockAdapter(R.layout.item_adapter_clock);
        clockAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(clockAdapter);
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter contents change.
        recyclerView.setHasFixedSize(true);//固定大小，优化，添加不影响之前内容大小变化
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up any clock records added or removed while another
        // screen was in front.
        refreshData();
    }

    private void refreshData(){
        // The query goes by plan id, and setNewData replaces the adapter's whole list rather than
        // appending to it.
        List<ClockBean> data = ClockBeanService.findListByPlanId(planBean.getId());
        clockAdapter.setNewData(data);
    }
}
