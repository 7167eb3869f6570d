/*
 * Inflates the stock layout once and reuses that view on later onCreateView calls. It reloads
 * every record from DBManager on each resume and each time the tab is shown again. Both buttons
 * pass through onViewClick to chooseReason with their kind and reason list. chooseReason checks
 * the typed fields, fills a single-choice popup, and on a confirmed reason inserts an AccountBean
 * with the current time before reloading the list.
 */
package com.bravetor.qzmwh.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.activity.GoodListActivity;
import com.bravetor.qzmwh.adapter.TallyAdapter;
import com.bravetor.qzmwh.bean.common.SelectBean;
import com.bravetor.qzmwh.cons.PlanCons;
import com.bravetor.qzmwh.tally.db.AccountBean;
import com.bravetor.qzmwh.tally.db.DBManager;
import com.bravetor.qzmwh.utils.MyDateUtil;
import com.bravetor.qzmwh.utils.ViewUtil;
import com.bravetor.qzmwh.views.widget.PopupCheckChoose;
import com.bravetor.qzmwh.views.widget.TitleBarView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stock tab: a product name and a count are typed, then stock-in or stock-out asks for a reason;
 * the confirmed reason stores the record in DBManager and the list below shows all records.
 */
public class TallyFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    TitleBarView mTitleBarView;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_count)
    EditText edt_count;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set in initData, which onCreateView runs before onResume can call refreshData.
     */
    private TallyAdapter tallyAdapter;
    /**
     * Kept from onCreate and used as the context for toasts and the popup.
     */
    private Activity mContext;

    /**
     * The root view kept across onCreateView calls, so bindings and the adapter are made only
     * once.
     */
    private View view;

    public static TallyFragment newInstance() {
        TallyFragment fragment = new TallyFragment();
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
        // Same view reuse as ActionFragment: bind and initData only on the first call.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_tally, container, false);
            ButterKnife.bind(this, view);

            initData();
        }
        // A reused view may still sit in its old container; removing it first stops the caller
        // from adding a view that already has a parent, which Android rejects with an exception.
        ViewGroup parent = ((ViewGroup) view.getParent());
        if (parent != null) {
            // 把当前View从父控件中删除
            parent.removeView(view);
        }
        return view;
    }

    private void initData() {
        mTitleBarView.setTitleVisibility(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE);
        mTitleBarView.setTvCenter("我的库存");
        mTitleBarView.setTvRight("商品");
        mTitleBarView.setTvRightOnclickListener(v -> startActivity(new Intent(getActivity(), GoodListActivity.class)));

        tallyAdapter = new TallyAdapter(R.layout.item_adapter_tally);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(tallyAdapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, for example after coming back from GoodListActivity.
        refreshData();
    }

    /**
     * Tabs switched by show/hide don't get onResume; records deleted from the Mine tab must not
     * stay on screen when this tab shows again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshData();
        }
    }

    private void refreshData() {
        // setNewData replaces the whole list with the result of a fresh query instead of merging
        // into the old one.
        tallyAdapter.setNewData(DBManager.getAccountList());
    }

    @OnClick({R.id.btn_in, R.id.btn_out})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_in:
                chooseReason(v, AccountBean.KIND_IN, "入库原因", PlanCons.InputTypeList);
                break;
            case R.id.btn_out:
                chooseReason(v, AccountBean.KIND_OUT, "出库原因", PlanCons.OutTypeList);
                break;
        }
    }

    /**
     * Name and count are checked before the popup opens; the record is stored only when a reason
     * is confirmed.
     */
    private void chooseReason(View anchor, int kind, String tag, List<String> reasons) {
        // These are read once here, and the popup callback uses these captured values, so edits
        // made while the popup is open are not stored.
        String name = edt_name.getText().toString().trim();
        String count = edt_count.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ViewUtil.showCenterToast(mContext, "请输入商品名称");
            return;
        }
        // Only emptiness is checked here; the text is parsed by Integer.parseInt on confirm, so
        // "12" becomes 12.
        if (TextUtils.isEmpty(count)) {
            ViewUtil.showCenterToast(mContext, "请输入数量");
            return;
        }

        List<SelectBean> selectBeanList = new ArrayList<>();
        // Each reason gets its index as its id, so the second reason has id 1.
        for (int i = 0; i < reasons.size(); i++) {
            selectBeanList.add(new SelectBean(i, reasons.get(i)));
        }
        PopupCheckChoose popup = new PopupCheckChoose(mContext, selectBeanList)
                .setTagTxt(tag)
                .setButtomTxt("确定")
                .setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        popup.setOnEventLisenter(new PopupCheckChoose.onEventLisenter() {
            @Override
            public void onClickButtom(ArrayList<SelectBean> list) {
                // With nothing picked the popup hands back one entry with an empty name.
                String reason = list.get(0).getName();
                if (TextUtils.isEmpty(reason)) {
                    ViewUtil.showCenterToast(mContext, "请选择原因");
                    return;
                }
                // The record holds the reason text, the captured name, the parsed count, the kind
                // passed in, and the time as text in MyDateUtil.nyrsfm_24en form.
                DBManager.insertItemToAccounttb(new AccountBean(reason, name, Integer.parseInt(count), kind,
                        MyDateUtil.toString(new Date(), MyDateUtil.nyrsfm_24en)));
                // Reloads right away so the new record shows without waiting for onResume.
                refreshData();
            }
        });
        // The popup is anchored to the button that was tapped.
        popup.showPop(anchor);
    }
}
