/*
 * Screen for creating or editing a plan that has a name, a single date and a remark. onCreate
 * reads an optional PlanBean from the Intent extra "planBean"; when one is present, initTitleBar
 * switches to edit mode and initData copies its values into the form. The date field is filled
 * only through the picker, and save() parses that text back with the same MyDateUtil.yyyy_mm_dd
 * pattern before calling PlanBeanService. Deleting removes the plan and then its clock records,
 * and both saving and deleting close the screen.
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
import com.bravetor.qzmwh.bean.PlanBean;
import com.bravetor.qzmwh.dialog.ConCanlContentDialog;
import com.bravetor.qzmwh.greendao.service.ClockBeanService;
import com.bravetor.qzmwh.greendao.service.PlanBeanService;
import com.bravetor.qzmwh.utils.MyDateUtil;
import com.bravetor.qzmwh.utils.ViewUtil;
import com.bravetor.qzmwh.views.pickerview.PickerViewUtil;
import com.bravetor.qzmwh.views.pickerview.view.TimePickerView;
import com.bravetor.qzmwh.views.widget.TitleBarView;

import java.text.ParseException;

public class PlanClockAddActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    TitleBarView mTitleBarView;

    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.edt_remark)
    EditText edt_remark;

    /**
     * Kept so that the lambdas and dialogs below can use the Activity as their Context.
     */
    private Context mContext;
    private PlanBean planBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        setContentView(R.layout.activity_plan_clock_add);
        ButterKnife.bind(this);
        mContext = this;

        // A null result means add mode; every later branch on planBean depends on this value.
        planBean = (PlanBean) getIntent().getSerializableExtra("planBean");
        initTitleBar();
        initData();
    }

    /**
     * Writes the date with the same yyyy_mm_dd pattern that save() parses, so an unedited date
     * survives the round trip unchanged.
     */
    private void initData(){
        if(planBean != null){
            edt_name.setText(planBean.getPlanName());
            tv_time.setText(MyDateUtil.toString(planBean.getTime() ,MyDateUtil.yyyy_mm_dd));
            edt_remark.setText(planBean.getPlanDesc());
        }
    }


    private void initTitleBar() {

        // The two modes differ in the fourth visibility argument and in the left caption; the
        // delete handler below is attached in both modes.
        if(planBean == null){
            mTitleBarView.setTitleVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
            mTitleBarView.setTvLeft("添加计划");
        }else{
            mTitleBarView.setTitleVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE);
            mTitleBarView.setTvLeft("修改计划");
        }

        mTitleBarView.setIvLeftOnclickListener(view -> finish());
        mTitleBarView.setTvRight("删除");
        mTitleBarView.setTvRightOnclickListener(v->{
            // Deletion is confirmed through a dialog, and nothing is removed unless the confirm
            // button is pressed.
            ConCanlContentDialog dialog = new ConCanlContentDialog(mContext,"重要提醒", "是否确认删除，删除后将不能恢复");
            dialog.setOnCancelListener((View.OnClickListener) v1 -> {
                dialog.dismiss();
            });
            dialog.setOnConfirmListener(v1->{
                dialog.dismiss();
                // The plan row is deleted first and then every clock record that refers to its id,
                // so no records are left pointing at the removed plan.
                PlanBeanService.deleteById(planBean.getId());
                ClockBeanService.deleteByPlanBeanId(planBean.getId());
                finish();
            });
            dialog.show();

        });

    }

    @OnClick({R.id.btn_save, R.id.tv_time})
    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.btn_save:
                save();
                break;
            case R.id.tv_time:
                // The picker returns an already formatted date string, which goes straight into
                // tv_time; save() later reads the date back from this text.
                PickerViewUtil.alertTimerPicker(mContext, TimePickerView.Type.YEAR_MONTH_DAY, MyDateUtil.yyyy_mm_dd, date ->
                    tv_time.setText(date)
                );
                break;
        }
    }

    private void save(){
        // The name is checked after trimming, so a name made only of spaces is rejected.
        if(TextUtils.isEmpty(edt_name.getText().toString().trim())){
            ViewUtil.showCenterToast(mContext,"名称不能为空");
            return;
        }
        String timeStr = tv_time.getText().toString().trim();
        if(TextUtils.isEmpty(timeStr)){
            ViewUtil.showCenterToast(mContext,"请选择时间");
            return;
        }

        // The edit path mutates the loaded bean in place and updates it; if parsing fails, the
        // exception is printed and the stored time is left unchanged.
        if(planBean != null){
            planBean.setPlanName(edt_name.getText().toString().trim());
            try {
                planBean.setTime(MyDateUtil.strToDate(MyDateUtil.yyyy_mm_dd, timeStr));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Unlike the name, the remark is stored without trimming.
            planBean.setPlanDesc(edt_remark.getText().toString() );
            PlanBeanService.updateOne(planBean);
            ViewUtil.showCenterToast(mContext,"修改成功");
        }else{
            // A new bean is created with plan type 2, and PlanBeanService.addOne then stores it.
            planBean = new PlanBean();
            planBean.setPlanType(2);
            planBean.setPlanName(edt_name.getText().toString().trim());
            try {
                planBean.setTime(MyDateUtil.strToDate(MyDateUtil.yyyy_mm_dd, timeStr));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            planBean.setPlanDesc(edt_remark.getText().toString() );
            PlanBeanService.addOne(planBean);
            ViewUtil.showCenterToast(mContext,"添加成功");
        }

        // Runs only after one of the two branches has succeeded, because every validation failure
        // returns earlier.
        finish();
    }



}
