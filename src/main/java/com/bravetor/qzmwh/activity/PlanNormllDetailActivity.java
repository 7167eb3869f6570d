package com.bravetor.qzmwh.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.adapter.ClockAdapter;
import com.bravetor.qzmwh.bean.ClockBean;
import com.bravetor.qzmwh.greendao.service.ClockBeanService;
import com.bravetor.qzmwh.views.widget.TitleBarView;

import java.util.List;

/**
 * Shows the clock entries of one target plan. It expects the plan's id as the "planBeanId" extra.
 */
public class PlanNormllDetailActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    TitleBarView mTitleBarView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Context mContext;
    private long planBeanId;
    private ClockAdapter clockAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        setContentView(R.layout.activity_plan_norml_detail);
        ButterKnife.bind(this);
        mContext = this;

        planBeanId = getIntent().getLongExtra("planBeanId", 0);
        initTitleBar();
        initData();
    }

    private void initTitleBar() {

        mTitleBarView.setTitleVisibility(View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE);
        mTitleBarView.setTvCenter("目标计划详情");
        mTitleBarView.setIvLeftOnclickListener(view -> finish());
        mTitleBarView.setTvRight("修改");
        mTitleBarView.setTvRightOnclickListener(v->{
            // The edit screen loads the plan by this id itself; this screen closes so it does not
            // remain behind with the old values.
            Intent intent = new Intent(mContext, PlanNormlAddActivity.class);
            intent.putExtra("planBeanId", planBeanId);
            startActivity(intent);
            finish();
        });

    }

    private void initData(){
        // The adapter starts empty. Rows are filled by refreshData() from onResume.
        clockAdapter = new ClockAdapter(R.layout.item_adapter_clock);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(clockAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Reloads on every resume, so clocks added on the home list show up when the user returns
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    private void refreshData(){
        List<ClockBean> data = ClockBeanService.findListByPlanId(planBeanId);
        clockAdapter.setNewData(data);
    }
}
