/*
 * Collects a new to-do and stores it. tv_time both shows the picked date and holds it. save()
 * reads the three inputs, refuses an empty name and hands a new bean to ActionBeanService.addOne
 * before closing. onCreate only binds the views and sets up the title bar; nothing is loaded.
 */
package com.bravetor.qzmwh.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.bean.ActionBean;
import com.bravetor.qzmwh.greendao.service.ActionBeanService;
import com.bravetor.qzmwh.utils.MyDateUtil;
import com.bravetor.qzmwh.utils.ViewUtil;
import com.bravetor.qzmwh.views.pickerview.PickerViewUtil;
import com.bravetor.qzmwh.views.pickerview.view.TimePickerView;
import com.bravetor.qzmwh.views.widget.TitleBarView;

/**
 * Add screen for a to-do: name, date and remark. It is stored as not yet finished.
 */
public class ActionSubmitActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBarView mTitleBarView;

    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.edt_remark)
    EditText edt_remark;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        setContentView(R.layout.activity_action_submit);
        ButterKnife.bind(this);
        mContext = this;

        // The fourth part is hidden and no right text is set, so this screen has no title-bar
        // action.
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        mTitleBarView.setTvLeft("添加待办");
        mTitleBarView.setIvLeftOnclickListener(view -> finish());
    }

    @OnClick({R.id.btn_save, R.id.tv_time})
    public void onViewClick(View v){
        switch (v.getId()){
            // Both ids share one handler, and save is the only path here that writes to storage.
            case R.id.btn_save:
                save();
                break;
            case R.id.tv_time:
                // The picker writes the chosen date into tv_time as text, and save() reads it back
                // from there.
                PickerViewUtil.alertTimerPicker(mContext, TimePickerView.Type.YEAR_MONTH_DAY, MyDateUtil.yyyy_mm_dd, date ->
                    tv_time.setText(date)
                );
                break;
        }
    }

    private void save(){
        // The name is trimmed before the empty check, so a name of only spaces is refused.
        if(TextUtils.isEmpty(edt_name.getText().toString().trim())){
            ViewUtil.showCenterToast(mContext,"名称不能为空");
            return;
        }

        // No date check is made, so the stored time is whatever text tv_time shows when save runs.
        ActionBean actionBean = new ActionBean();
        actionBean.setName(edt_name.getText().toString().trim());
        actionBean.setTime(tv_time.getText().toString().trim());
        // Only the remark keeps its surrounding spaces; the name and the time are trimmed.
        actionBean.setRemark(edt_remark.getText().toString());
        actionBean.setFinish(false);
        // Once addOne returns, the success toast shows and the screen closes.
        ActionBeanService.addOne(actionBean);
        ViewUtil.showCenterToast(mContext,"添加成功");
        finish();
    }
}
