/*
 * Lists every product returned by GoodBeanService in a vertical RecyclerView. Tapping a row opens
 * GoodDetailActivity with that row's bean as the "goodBean" extra. The adapter is built once in
 * onCreate, and the data is reloaded in each onResume, so edits made on the detail screen, such as
 * the collect flag, show when the user comes back.
 */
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
import com.bravetor.qzmwh.adapter.GoodAdapter;
import com.bravetor.qzmwh.bean.GoodBean;
import com.bravetor.qzmwh.greendao.service.GoodBeanService;
import com.bravetor.qzmwh.views.widget.TitleBarView;

import java.util.List;

public class GoodListActivity extends BaseActivity {

    private Context mContext;
    @BindView(R.id.titleBar)
    TitleBarView mTitleBarView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private GoodAdapter goodAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false)
                .init();
        setContentView(R.layout.activity_good_list);
        ButterKnife.bind(this);
        mContext = this;
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
        mTitleBarView.setTvCenter("产品列表");
        mTitleBarView.setIvLeftOnclickListener(v -> finish());

        // initData must create goodAdapter before refreshData uses it; onCreate always runs before
        // onResume, so that order holds.
        initData();

    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    private void initData() {
        goodAdapter = new GoodAdapter(R.layout.item_adapter_good);
        goodAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The key "goodBean" must match the key GoodDetailActivity reads, and the item must be
            // a GoodBean for the cast to succeed.
            GoodBean goodBean = (GoodBean) adapter.getItem(position);
            Intent intent = new Intent(mContext,GoodDetailActivity.class);
            intent.putExtra("goodBean",goodBean);
            startActivity(intent);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(goodAdapter);
        // Tells the RecyclerView that adapter changes never alter its own size, so content updates
        // skip a full relayout of the view.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void refreshData(){
        // setNewData replaces the whole adapter list on each resume rather than merging, so the
        // list always mirrors the current stored set.
        List<GoodBean> list = GoodBeanService.findList();
        goodAdapter.setNewData(list);
    }
}
