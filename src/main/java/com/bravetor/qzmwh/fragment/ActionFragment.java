/*
 * Shows the stored action items as a vertical list with an extra blank "add" entry at the end.
 * Tapping that entry opens the submit screen, and tapping any other entry opens its detail screen
 * with the bean attached. The view is inflated and set up only once per fragment instance and is
 * reused on later onCreateView calls. The list is reloaded from ActionBeanService on every resume
 * and whenever the fragment is shown again after being hidden. Pull-to-refresh and load-more fetch
 * nothing; they only close their indicators after 500 ms.
 */
package com.bravetor.qzmwh.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.bravetor.qzmwh.activity.ActionDetailActivity;
import com.bravetor.qzmwh.activity.ActionSubmitActivity;
import com.bravetor.qzmwh.adapter.ActionAdapter;
import com.bravetor.qzmwh.bean.ActionBean;
import com.bravetor.qzmwh.greendao.service.ActionBeanService;
import com.bravetor.qzmwh.views.widget.TitleBarView;

import java.util.List;

public class ActionFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    TitleBarView mTitleBarView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ActionAdapter actionAdapter;
    private Activity mContext;

    /**
     * Cached root view; while it is non-null, onCreateView skips inflation, binding and initData,
     * so these run once per instance.
     */
    private View view;

    /**
     * Factory with an empty arguments Bundle; the fragment reads no arguments.
     */
    public static ActionFragment newInstance() {
        ActionFragment fragment = new ActionFragment();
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
            view = inflater.inflate(R.layout.fragment_action, container, false);
            ButterKnife.bind(this, view);

            initData();
        }
        // A View can have only one parent, so a reused view still attached to an old container
        // must be detached before the FragmentManager adds it again, or that add throws
        // IllegalStateException.
        ViewGroup parent = ((ViewGroup) view.getParent());
        if (parent != null) {
            // 把当前View从父控件中删除
            parent.removeView(view);
        }
        return view;
    }

    private void initData() {
        mTitleBarView.setTitleVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
        mTitleBarView.setTvCenter("代办事项");

        // Must run before refreshData, which onResume calls, because refreshData uses actionAdapter
        // and would fail on null.
        initRefresh();
        actionAdapter = new ActionAdapter(R.layout.item_adapter_action);
        // Every list ends with the marker bean that refreshData appends, so the last row opens the
        // submit screen and all other rows open the detail screen.
        actionAdapter.setOnItemClickListener((adapter, view, position) -> {
            ActionBean item = actionAdapter.getItem(position);
            // Guards against a position that has no item behind it, so no Intent is built.
            if (item == null) {
                return;
            }

            if (item.isBlankAdd()) {
                startActivity(new Intent(getActivity(), ActionSubmitActivity.class));
                return;
            }
            Intent intent = new Intent(getActivity(), ActionDetailActivity.class);
            // The bean travels as the "actionBean" extra, so ActionBean has to be a type Intent
            // extras accept.
            intent.putExtra("actionBean", item);
            startActivity(intent);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(actionAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);


    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * Showing a fragment with a hide/show transaction does not call onResume, so the list is
     * reloaded here when it becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshData();
        }
    }

    /**
     * Rebuilds the whole list on each call. findList must return a mutable list because the marker
     * is appended to it; with zero stored items the list holds only the add entry.
     */
    private void refreshData() {
        List<ActionBean> beanList = ActionBeanService.findList();

        ActionBean addBean = new ActionBean();
        addBean.setBlankAdd(true);
        beanList.add(addBean);
        // Replaces the adapter's entire data set instead of merging with the old rows.
        actionAdapter.setNewData(beanList);
    }


    /**
     * The handlers do not reload any data; each posts a 500 ms delayed call on the current (main)
     * thread's looper. Load-more always ends in the no-more-data state, which keeps further
     * load-more from triggering.
     */
    private void initRefresh() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                new Handler().postDelayed(() -> refreshLayout.finishLoadMoreWithNoMoreData(), 500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                new Handler().postDelayed(() -> refreshLayout.finishRefresh(), 500);
            }
        });
    }
}
