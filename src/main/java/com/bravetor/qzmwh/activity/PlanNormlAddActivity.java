/*
 * Screen for creating or editing a numeric goal plan that has a start date, an end date, a target,
 * a current value and a unit. It can also edit or delete an attached short plan. onCreate loads
 * the plan by the Intent's "planBeanId" and takes the first ShortPlanBean found for it;
 * initTitleBar and initData then set the mode and fill the form. save() validates the fields,
 * writes the plan through PlanBeanService and then updates the short plan when one is loaded.
 * Deleting the whole plan removes the plan row and its clock records.
 */
package com.bravetor.qzmwh.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.bean.PlanBean;
import com.bravetor.qzmwh.bean.ShortPlanBean;
import com.bravetor.qzmwh.cons.PlanCons;
import com.bravetor.qzmwh.dialog.ConCanlContentDialog;
import com.bravetor.qzmwh.greendao.service.ClockBeanService;
import com.bravetor.qzmwh.greendao.service.PlanBeanService;
import com.bravetor.qzmwh.greendao.service.ShortPlanBeanService;
import com.bravetor.qzmwh.utils.MyDateUtil;
import com.bravetor.qzmwh.utils.ViewUtil;
import com.bravetor.qzmwh.views.pickerview.PickerViewUtil;
import com.bravetor.qzmwh.views.pickerview.view.TimePickerView;
import com.bravetor.qzmwh.views.widget.TitleBarView;

import java.text.ParseException;
import java.util.List;

public class PlanNormlAddActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    TitleBarView mTitleBarView;

    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.tv_startTime)
    TextView tv_startTime;
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;
    @BindView(R.id.edt_target)
    EditText edt_target;
    @BindView(R.id.edt_curValue)
    EditText edt_curValue;
    @BindView(R.id.edt_unit)
    EditText edt_unit;

    @BindView(R.id.ll_delete_shortplan)
    LinearLayout ll_delete_shortplan;
    @BindView(R.id.ll_shortplan_type)
    LinearLayout ll_shortplan_type;
    @BindView(R.id.tv_shortplan_type)
    Spinner tv_shortplan_type;

    @BindView(R.id.ll_shortplan_target)
    LinearLayout ll_shortplan_target;
    @BindView(R.id.edt_shortplan_target)
    EditText edt_shortplan_target;

    private Context mContext;
    private PlanBean planBean;
    private ShortPlanBean shortPlanBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        setContentView(R.layout.activity_plan_norml_add);
        ButterKnife.bind(this);
        mContext = this;

        // The default is 0, so a missing extra or a non-positive id leaves planBean null and the
        // screen in add mode.
        long planBeanId = getIntent().getLongExtra("planBeanId", 0);
        if(planBeanId > 0){
            planBean = PlanBeanService.findById(planBeanId);

            // If several short plans are stored for the plan, only the first one in the returned
            // list is edited here.
            List<ShortPlanBean> shortPlanBeans = ShortPlanBeanService.findListByPlanId(planBean.getId());
            if(shortPlanBeans.size() > 0){
                shortPlanBean = shortPlanBeans.get(0);
            }
        }

        initTitleBar();
        initData();
    }

    private void initData(){
        // The adapter is set first so that the setSelection call below has entries to index into.
        tv_shortplan_type.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, PlanCons.ShortPlanTypeList));
        if(planBean != null){
            edt_name.setText(planBean.getPlanName());
            tv_startTime.setText(MyDateUtil.toString(planBean.getStartTime() ,MyDateUtil.yyyy_mm_dd));
            tv_endTime.setText(MyDateUtil.toString(planBean.getEndTime() ,MyDateUtil.yyyy_mm_dd));
            // Numbers are shown by string concatenation, so a target stored as 10 is shown as
            // "10.0".
            edt_target.setText(planBean.getPlanTarget() + "");
            edt_curValue.setText(planBean.getCurValue() + "");
            edt_unit.setText(planBean.getUnit());
        }
        // The short plan rows are shown only when a short plan was loaded; this screen never
        // creates a new short plan.
        if(shortPlanBean != null){
            ll_delete_shortplan.setVisibility(View.VISIBLE);
            ll_shortplan_type.setVisibility(View.VISIBLE);
            ll_shortplan_target.setVisibility(View.VISIBLE);
            // The stored type is used as the spinner position, which is an index into
            // PlanCons.ShortPlanTypeList; save() writes the selected position back the same way.
            tv_shortplan_type.setSelection(shortPlanBean.getType());
            edt_shortplan_target.setText(shortPlanBean.getTargetValue() + "");
        }else{
            ll_delete_shortplan.setVisibility(View.GONE);
            ll_shortplan_type.setVisibility(View.GONE);
            ll_shortplan_target.setVisibility(View.GONE);

        }

    }


    private void initTitleBar() {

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
            // Deletion is confirmed by a dialog, and the plan and then its clock records are
            // removed only on confirm.
            ConCanlContentDialog dialog = new ConCanlContentDialog(mContext,"重要提醒", "是否确认删除，删除后将不能恢复");
            dialog.setOnCancelListener((View.OnClickListener) v1 -> {
                dialog.dismiss();
            });
            dialog.setOnConfirmListener(v1->{
                dialog.dismiss();
                PlanBeanService.deleteById(planBean.getId());
                ClockBeanService.deleteByPlanBeanId(planBean.getId());
                finish();
            });
            dialog.show();

        });

    }

    @OnClick({R.id.btn_save, R.id.tv_startTime, R.id.tv_endTime, R.id.tv_delete_shortplan})
    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.btn_save:
                save();
                break;
            case R.id.tv_startTime:
                // Each date picker writes its formatted yyyy_mm_dd string into its own field, and
                // save() parses that text back.
                PickerViewUtil.alertTimerPicker(mContext, TimePickerView.Type.YEAR_MONTH_DAY, MyDateUtil.yyyy_mm_dd, date ->
                    tv_startTime.setText(date)
                );
                break;
            case R.id.tv_endTime:
                PickerViewUtil.alertTimerPicker(mContext, TimePickerView.Type.YEAR_MONTH_DAY, MyDateUtil.yyyy_mm_dd, date ->
                    tv_endTime.setText(date)
                );
                break;
            case R.id.tv_delete_shortplan:
                // Confirming hides the three short plan rows and deletes the stored short plan by
                // id, and the plan itself is kept.
                ConCanlContentDialog dialog = new ConCanlContentDialog(mContext,"重要提醒", "是否确认删除短期计划，删除后将不能恢复");
                dialog.setOnCancelListener((View.OnClickListener) v1 -> {
                    dialog.dismiss();
                });
                dialog.setOnConfirmListener(v1->{
                    dialog.dismiss();
                    ll_delete_shortplan.setVisibility(View.GONE);
                    ll_shortplan_type.setVisibility(View.GONE);
                    ll_shortplan_target.setVisibility(View.GONE);
                    ShortPlanBeanService.deleteById(shortPlanBean.getId());
                });
                dialog.show();
                break;
        }
    }

    /**
     * Only the presence of the name, both dates, the target, the current value and an existing
     * short plan's target is checked. The start date is not compared with the end date.
     */
    private void save(){
        if(TextUtils.isEmpty(edt_name.getText().toString().trim())){
            ViewUtil.showCenterToast(mContext,"名称不能为空");
            return;
        }
        String startTimeStr = tv_startTime.getText().toString().trim();
        if(TextUtils.isEmpty(startTimeStr)){
            ViewUtil.showCenterToast(mContext,"请选择开始日期");
            return;
        }
        String endTimeStr = tv_endTime.getText().toString().trim();
        if(TextUtils.isEmpty(endTimeStr)){
            ViewUtil.showCenterToast(mContext,"请选择结束日期");
            return;
        }
        if(TextUtils.isEmpty(edt_target.getText().toString().trim())){
            ViewUtil.showCenterToast(mContext,"请输入目标值");
            return;
        }
        if(TextUtils.isEmpty(edt_curValue.getText().toString().trim())){
            ViewUtil.showCenterToast(mContext,"请输入当前已完成值");
            return;
        }
        // The short plan target is required only while a short plan is loaded, because otherwise
        // its row is hidden.
        if(shortPlanBean != null && TextUtils.isEmpty(edt_shortplan_target.getText().toString().trim())){
            ViewUtil.showCenterToast(mContext,"请输入短期目标");
            return;
        }

        if(planBean != null){
            planBean.setPlanName(edt_name.getText().toString().trim());
            // Both dates share one try block, so if the start date fails to parse, the end date is
            // not set in that call either.
            try {
                planBean.setStartTime(MyDateUtil.strToDate(MyDateUtil.yyyy_mm_dd, startTimeStr));
                planBean.setEndTime(MyDateUtil.strToDate(MyDateUtil.yyyy_mm_dd, endTimeStr));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The text is parsed without trimming, but the checks above only make sure it is not
            // blank, so a value such as "12.5" becomes 12.5.
            planBean.setPlanTarget(Double.parseDouble(edt_target.getText().toString()));
            planBean.setCurValue(Double.parseDouble(edt_curValue.getText().toString()));
            planBean.setUnit(edt_unit.getText().toString());
            PlanBeanService.updateOne(planBean);
            ViewUtil.showCenterToast(mContext,"修改成功");
        }else{
            planBean = new PlanBean();
            // New plans from this screen get plan type 2's counterpart, type 1, and
            // PlanBeanService.addOne then stores them.
            planBean.setPlanType(1);
            planBean.setPlanName(edt_name.getText().toString().trim());
            try {
                planBean.setStartTime(MyDateUtil.strToDate(MyDateUtil.yyyy_mm_dd, startTimeStr));
                planBean.setEndTime(MyDateUtil.strToDate(MyDateUtil.yyyy_mm_dd, endTimeStr));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            planBean.setPlanTarget(Double.parseDouble(edt_target.getText().toString()));
            planBean.setCurValue(Double.parseDouble(edt_curValue.getText().toString()));
            planBean.setUnit(edt_unit.getText().toString());
            PlanBeanService.addOne(planBean);
            ViewUtil.showCenterToast(mContext,"添加成功");
        }

        // This runs after either branch, so the loaded short plan is updated whether the plan was
        // added or edited.
        if(shortPlanBean != null){

            shortPlanBean.setType(tv_shortplan_type.getSelectedItemPosition());
            shortPlanBean.setTargetValue(Double.parseDouble(edt_shortplan_target.getText().toString()));
            ShortPlanBeanService.updateOne(shortPlanBean);

        }
        // Reached only when every validation above has passed, and it closes the screen after the
        // writes.
        finish();
    }



}
