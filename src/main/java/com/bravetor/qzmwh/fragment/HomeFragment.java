/*
 * Home screen listing the stored plans with an extra entry appended, plus a title-bar icon that
 * opens the notice list. The view, adapter and a one-hour countdown timer are created once per
 * instance, and the timer redraws every row each minute. Data is reloaded on resume and whenever
 * the fragment is shown again after being hidden. Pull-to-refresh and load-more fetch nothing and
 * close after 500 ms. The timer is cancelled in onDestroy.
 */
package com.bravetor.qzmwh.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.activity.NoticeListActivity;
import com.bravetor.qzmwh.adapter.HomeAdapter;
import com.bravetor.qzmwh.bean.PlanBean;
import com.bravetor.qzmwh.greendao.service.PlanBeanService;
import com.bravetor.qzmwh.views.widget.TitleBarView;

import java.util.List;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    TitleBarView mTitleBarView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Activity mContext;

    /**
     * Cached root view; initData, and so the timer, is created only on the first onCreateView of
     * an instance.
     */
    private View view;
    private HomeAdapter homeAdapter;
    /**
     * Stays null when onCreateView never ran, which is why onDestroy checks it.
     */
    private CountDownTimer countDownTimer;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_home, container, false);
            ButterKnife.bind(this, view);

            initData();
        }
        ViewGroup parent = ((ViewGroup) view.getParent());
        if (parent != null) {
            // 把当前View从父控件中删除
            parent.removeView(view);
        }
        return view;
    }

    private void initData() {
        mTitleBarView.setTitleVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.VISIBLE);
        mTitleBarView.setTvCenter("首页");
        mTitleBarView.setIvRight(R.drawable.receive_msg);
        mTitleBarView.setIvRightOnclickListener(view -> {
            startActivity(new Intent(mContext, NoticeListActivity.class));
        });

        initRefresh();
        homeAdapter = new HomeAdapter(mContext);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(homeAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);


        //创建CountDownTimer对象
        //总时长 1小时
        //间隔时间 1分钟
        countDownTimer = new CountDownTimer(60 * 60 * 1000, 60 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rebinds every row without reloading the data.
                homeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * A hide/show transaction does not call onResume, so the list is reloaded here when the
     * fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshData();
        }
    }

    /**
     * findList must return a mutable list because an entry is appended. With no stored plans, the
     * adapter receives only the entry with planType 0.
     */
    private void refreshData() {
        List<PlanBean> beanList = PlanBeanService.findList();

        PlanBean addBean = new PlanBean();
        addBean.setPlanType(0);
        beanList.add(addBean);

        homeAdapter.setList(beanList);
    }

    private void initRefresh() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more always ends in the no-more-data state after 500 ms; no page is
                // fetched.
                new Handler().postDelayed(() -> refreshLayout.finishLoadMoreWithNoMoreData(), 500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                new Handler().postDelayed(() -> refreshLayout.finishRefresh(), 500);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so its pending ticks stop calling into the adapter after the
        // fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
