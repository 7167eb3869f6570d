/*
 * Shows a to-do passed in by its caller and lets the user delete it or mark it finished. onCreate
 * binds the views, reads the serialized bean from the intent, builds the title bar and fills the
 * four texts. Deleting goes through a confirmation dialog, while btn_finish saves the change at
 * once. Both paths act on the same actionBean field, and its id is what ties this screen to the
 * stored row.
 */
package com.bravetor.qzmwh.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.bean.ActionBean;
import com.bravetor.qzmwh.dialog.ConCanlContentDialog;
import com.bravetor.qzmwh.greendao.service.ActionBeanService;
import com.bravetor.qzmwh.utils.ViewUtil;
import com.bravetor.qzmwh.views.widget.TitleBarView;

/**
 * Shows one stored to-do, given as the "actionBean" extra; it can be marked done or deleted.
 */
public class ActionDetailActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBarView mTitleBarView;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_state)
    TextView tv_state;

    private Context mContext;
    private ActionBean actionBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        setContentView(R.layout.activity_action_detail);
        ButterKnife.bind(this);
        mContext = this;

        // This is read before initTitleBar and the setText calls, all of which use it, so the
        // caller must supply this extra.
        actionBean = (ActionBean) getIntent().getSerializableExtra("actionBean");
        initTitleBar();

        tv_name.setText(actionBean.getName());
        tv_time.setText(actionBean.getTime());
        tv_remark.setText(actionBean.getRemark());
        // The boolean flag picks one of two fixed labels: true shows the finished text and false
        // shows the unfinished one.
        tv_state.setText(actionBean.getFinish() ? "已完成" : "未完成");
    }

    private void initTitleBar() {
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE);
        mTitleBarView.setTvLeft("待办详情");
        mTitleBarView.setIvLeftOnclickListener(view -> finish());
        mTitleBarView.setTvRight("删除");
        mTitleBarView.setTvRightOnclickListener(v->{
            ConCanlContentDialog dialog = new ConCanlContentDialog(mContext,"重要提醒", "是否确认删除，删除后将不能恢复");
            dialog.setOnCancelListener((View.OnClickListener) v1 -> {
                dialog.dismiss();
            });
            dialog.setOnConfirmListener(v1->{
                dialog.dismiss();
                // The row is deleted only on confirm, and cancel just closes the dialog. After
                // deleting, the screen finishes so it never goes on showing a deleted to-do.
                ActionBeanService.deleteById(actionBean.getId());
                finish();
            });
            dialog.show();
        });
    }

    @OnClick({R.id.btn_finish})
    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.btn_finish:
                // The extra is a copy of the stored row with its id, so update writes it back
                // over that row.
                actionBean.setFinish(true);
                ActionBeanService.updateOne(actionBean);
                // The label is set directly rather than read again from storage. Tapping a second
                // time writes the same true value again.
                tv_state.setText("已完成");
                ViewUtil.showCenterToast(mContext,"已完成");
                break;
        }
    }
}
