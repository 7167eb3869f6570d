/*
 * Renders the home list of plans in a RecyclerView whose single row layout contains three blocks:
 * an add placeholder, a normal target-value plan and a clock-in plan. planType 0, 1 or 2 picks
 * which block is visible. A normal plan shows progress toward its target, the time left until its
 * end date and an optional short plan. Clocking in stores a ClockBean and adds its finish value to
 * both the plan and its short plan. A clock plan shows how many ClockBeans it has. Each change is
 * written through the service classes and then notifyDataSetChanged rebinds every row, re-reading
 * short plans and clock records from those services.
 */
package com.bravetor.qzmwh.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.activity.PlanClockAddActivity;
import com.bravetor.qzmwh.activity.PlanClockDetailActivity;
import com.bravetor.qzmwh.activity.PlanNormlAddActivity;
import com.bravetor.qzmwh.activity.PlanNormllDetailActivity;
import com.bravetor.qzmwh.bean.ClockBean;
import com.bravetor.qzmwh.bean.PlanBean;
import com.bravetor.qzmwh.bean.ShortPlanBean;
import com.bravetor.qzmwh.dialog.AddShortPlanDialog;
import com.bravetor.qzmwh.dialog.ClockDialog;
import com.bravetor.qzmwh.dialog.ClockNormlDialog;
import com.bravetor.qzmwh.dialog.SelectPlanTypeDialog;
import com.bravetor.qzmwh.greendao.service.ClockBeanService;
import com.bravetor.qzmwh.greendao.service.PlanBeanService;
import com.bravetor.qzmwh.greendao.service.ShortPlanBeanService;
import com.bravetor.qzmwh.utils.MyDateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {

    /**
     * Used to inflate rows, build dialogs and start the add and detail activities.
     */
    private final Context mContext;
    /**
     * Owned by the adapter; setList copies elements into it, so later changes to the caller's list
     * are not shown until setList is called again.
     */
    private final List<PlanBean> planBeanList;

    public HomeAdapter(Context context) {
        mContext = context;
        planBeanList = new ArrayList<>();
    }

    /**
     * Replaces the whole content and redraws every row; passing null makes ArrayList.addAll throw.
     */
    public void setList(List<PlanBean> list) {
        planBeanList.clear();
        planBeanList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_home, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Keeps this holder out of the recycled view pool, so a bound row is not handed to another
        // position.
        holder.setIsRecyclable(false);

        LinearLayout ll_parent_norml = holder.ll_parent_norml;
        LinearLayout ll_parent_clock = holder.ll_parent_clock;
        LinearLayout ll_add = holder.ll_add;

        PlanBean planBean = planBeanList.get(position);
        // Visibility is set first. The two fill methods then return early unless planType matches
        // their block, so only the visible block gets data and listeners.
        setVisibility(ll_parent_norml, ll_parent_clock, ll_add, planBean);
        setAdd(ll_add);
        setPlanNorml(holder, planBean);
        setPlanClock(holder, planBean);
    }

    private void setAdd(LinearLayout llAdd) {
        llAdd.setOnClickListener(v -> {
            SelectPlanTypeDialog dialog = new SelectPlanTypeDialog(mContext);
            dialog.setOnNormSelectListener(view -> {
                dialog.dismiss();
                Intent intent = new Intent(mContext, PlanNormlAddActivity.class);
                mContext.startActivity(intent);
            });
            dialog.setOnClockSelectListener(view -> {
                dialog.dismiss();
                Intent intent = new Intent(mContext, PlanClockAddActivity.class);
                mContext.startActivity(intent);
            });

            dialog.show();
        });
    }

    /**
     * Shows exactly one of the three blocks for types 0, 1 and 2. Any other type matches no case
     * and leaves the visibilities unchanged.
     */
    private void setVisibility(LinearLayout ll_parent_norml, LinearLayout ll_parent_clock, LinearLayout ll_add, PlanBean planBean) {
        int planType = planBean.getPlanType();
        switch (planType) {
            case 0:
                ll_add.setVisibility(View.VISIBLE);
                ll_parent_norml.setVisibility(View.GONE);
                ll_parent_clock.setVisibility(View.GONE);
                break;

            case 1:
                ll_add.setVisibility(View.GONE);
                ll_parent_norml.setVisibility(View.VISIBLE);
                ll_parent_clock.setVisibility(View.GONE);
                break;

            case 2:
                ll_add.setVisibility(View.GONE);
                ll_parent_norml.setVisibility(View.GONE);
                ll_parent_clock.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Fills the normal-plan block: name, target, unit, date range, current value, time left,
     * progress, remaining value, and the short-plan area.
     */
    private void setPlanNorml(ViewHolder holder, PlanBean planBean) {
        if (planBean.getPlanType() != 1) {
            return;
        }

        TextView tv_norml_plan_name = holder.tv_norml_plan_name;
        TextView tv_norml_plan_target = holder.tv_norml_plan_target;
        TextView tv_unit1 = holder.tv_unit1;
        TextView tv_norml_plan_starttime = holder.tv_norml_plan_starttime;
        TextView tv_norml_plan_cur = holder.tv_norml_plan_cur;
        TextView tv_norml_plan_last_time = holder.tv_norml_plan_last_time;
        ProgressBar progressBar = holder.progressBar;
        TextView tv_norml_plan_last_value = holder.tv_norml_plan_last_value;
        TextView tv_norml_plan_clock = holder.tv_norml_plan_clock;
        TextView tv_norml_plan_detail = holder.tv_norml_plan_detail;

        LinearLayout ll_add_short_plan_content = holder.ll_add_short_plan_content;
        TextView tv_short_plan_target_value = holder.tv_short_plan_target_value;
        TextView tv_short_plan_last_value = holder.tv_short_plan_last_value;

        LinearLayout ll_add_short_plan_tip = holder.ll_add_short_plan_tip;
        ImageView iv_add_short_plan = holder.iv_add_short_plan;

        tv_norml_plan_name.setText(planBean.getPlanName());
        tv_norml_plan_target.setText(planBean.getPlanTarget() + "");
        tv_unit1.setText(planBean.getUnit());
        tv_norml_plan_starttime.setText(MyDateUtil.toString(planBean.getStartTime(), MyDateUtil.yyyy_mm_dd) + " 至 " + MyDateUtil.toString(planBean.getEndTime(), MyDateUtil.yyyy_mm_dd));
        tv_norml_plan_cur.setText("当前：" + planBean.getCurValue() +  planBean.getUnit());

        // The seconds value is split into days, hours and minutes. For example, 93,784 gives
        // 93,784 / 86,400 = 1 day, 7,384 / 3,600 = 2 hours and 184 / 60 = 3 minutes, shown as
        // 1天2小时3分. Leftover seconds are dropped.
        long remainSecond = MyDateUtil.subSecond(new Date(), planBean.getEndTime());
        long day = remainSecond / (24 * 3600);
        long hour = remainSecond % (24 * 3600) / 3600;
        long minute = remainSecond % 3600 / 60;
        tv_norml_plan_last_time.setText(day + "天" + hour + "小时" + minute + "分");

        // Multiplying by 100.0 forces floating-point division before the int cast truncates. For
        // example, current 30 and target 120 give 25.0, so progress is 25.
        progressBar.setProgress((int) (planBean.getCurValue() * 100.0 / planBean.getPlanTarget()));
        tv_norml_plan_last_value.setText("剩余：" + (planBean.getPlanTarget() - planBean.getCurValue()) +  planBean.getUnit());

        // The clock-in dialog takes a finish value and a remark for this plan.
        tv_norml_plan_clock.setOnClickListener(v -> {
            ClockNormlDialog dialog = new ClockNormlDialog(mContext, planBean);
            dialog.setOnCancelListener((View.OnClickListener) v1 -> dialog.dismiss());
            dialog.setOnConfirmListener(v1 -> {
                dialog.dismiss();

                // The clock record is stored first, then its finish value is added to the plan and
                // to the plan's short plan, if there is one. This keeps all three in step before
                // the list is redrawn.
                ClockBean clockBean = new ClockBean();
                clockBean.setPlanId(planBean.getId());
                clockBean.setFinishValue(dialog.getFinishValue());
                clockBean.setRemark(dialog.getRemark());
                clockBean.setTime(MyDateUtil.toString(new Date(), MyDateUtil.nyrsfm_24en));
                ClockBeanService.addOne(clockBean);

                // Mutates the PlanBean held in planBeanList as well as the stored copy, so the
                // rebind shows the new current value without calling setList.
                planBean.setCurValue(planBean.getCurValue() + clockBean.getFinishValue());
                PlanBeanService.updateOne(planBean);

                ShortPlanBean shortPlanBean = ShortPlanBeanService.findByPlanId(planBean.getId());
                if (shortPlanBean != null) {
                    shortPlanBean.setCurValue(shortPlanBean.getCurValue() + clockBean.getFinishValue());
                    ShortPlanBeanService.updateOne(shortPlanBean);
                }

                // Rebinds every row, which re-reads the short plan so its remaining value reflects
                // the new clock-in.
                notifyDataSetChanged();
            });
            dialog.show();
        });

        tv_norml_plan_detail.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, PlanNormllDetailActivity.class);
            // Only the plan id is passed here, while the clock-plan detail below passes the whole
            // PlanBean.
            intent.putExtra("planBeanId", planBean.getId());
            mContext.startActivity(intent);
        });

        // Looked up on every bind. With no short plan, the tip and add button are shown; otherwise
        // the target and remaining values are shown in the plan's unit.
        ShortPlanBean shortPlanBean = ShortPlanBeanService.findByPlanId(planBean.getId());

        if (shortPlanBean == null) {
            ll_add_short_plan_content.setVisibility(View.GONE);
            ll_add_short_plan_tip.setVisibility(View.VISIBLE);
            iv_add_short_plan.setVisibility(View.VISIBLE);
        } else {
            ll_add_short_plan_content.setVisibility(View.VISIBLE);
            ll_add_short_plan_tip.setVisibility(View.GONE);
            iv_add_short_plan.setVisibility(View.GONE);
            tv_short_plan_target_value.setText("目标：" + shortPlanBean.getTargetValue() +  planBean.getUnit());
            tv_short_plan_last_value.setText("剩余：" + (shortPlanBean.getTargetValue() - shortPlanBean.getCurValue()) +  planBean.getUnit());
        }

        // The listener is always attached, but the button is GONE while a short plan exists, so it
        // can only be tapped when none exists yet.
        iv_add_short_plan.setOnClickListener(v -> {
            AddShortPlanDialog dialog = new AddShortPlanDialog(mContext, planBean);
            dialog.setOnCancelListener((View.OnClickListener) v1 -> dialog.dismiss());
            dialog.setOnConfirmListener(v1 -> {
                dialog.dismiss();
                // Saves the short plan the dialog built, then rebinds so the row switches to the
                // content view.
                ShortPlanBeanService.addOne(dialog.getContent());
                notifyDataSetChanged();
            });
            dialog.show();
        });
    }

    /**
     * Fills the clock-plan block: name, description and the number of clock-ins, plus the clock-in
     * and detail actions.
     */
    private void setPlanClock(ViewHolder holder, PlanBean planBean) {
        if (planBean.getPlanType() != 2) {
            return;
        }

        TextView tv_clock_plan_name = holder.tv_clock_plan_name;
        TextView tv_clock_plan_desc = holder.tv_clock_plan_desc;
        TextView tv_clock_plan_nums = holder.tv_clock_plan_nums;
        TextView tv_clock_plan_clock = holder.tv_clock_plan_clock;
        TextView tv_clock_plan_detail = holder.tv_clock_plan_detail;

        tv_clock_plan_name.setText(planBean.getPlanName());
        tv_clock_plan_desc.setText(planBean.getPlanDesc());

        // The count shown is the number of ClockBeans stored for this plan id.
        List<ClockBean> clockBeans = ClockBeanService.findListByPlanId(planBean.getId());
        tv_clock_plan_nums.setText(clockBeans.size() + "");

        tv_clock_plan_clock.setOnClickListener(v -> {
            // This dialog supplies only a remark, so these ClockBeans get no finish value; the
            // rebind afterwards raises the displayed count by one.
            ClockDialog dialog = new ClockDialog(mContext);
            dialog.setOnCancelListener((View.OnClickListener) v1 -> dialog.dismiss());
            dialog.setOnConfirmListener(v1 -> {
                dialog.dismiss();
                ClockBean clockBean = new ClockBean();
                clockBean.setPlanId(planBean.getId());
                clockBean.setRemark(dialog.getContent());
                clockBean.setTime(MyDateUtil.toString(new Date(), MyDateUtil.nyrsfm_24en));
                ClockBeanService.addOne(clockBean);
                notifyDataSetChanged();
            });
            dialog.show();
        });

        tv_clock_plan_detail.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, PlanClockDetailActivity.class);
            // The whole PlanBean goes into the Intent, which requires it to be Serializable or
            // Parcelable for putExtra to accept it.
            intent.putExtra("planBean", planBean);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return planBeanList.size();
    }

    /**
     * Looks up the views of all three blocks once per inflated row, since any row may be bound to
     * any plan type.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_parent_norml;

        TextView tv_norml_plan_name;
        TextView tv_norml_plan_target;
        TextView tv_unit1;
        TextView tv_norml_plan_starttime;
        TextView tv_norml_plan_cur;
        TextView tv_norml_plan_last_time;
        ProgressBar progressBar;
        TextView tv_norml_plan_last_value;
        TextView tv_norml_plan_clock;
        TextView tv_norml_plan_detail;

        LinearLayout ll_add_short_plan_content;
        TextView tv_short_plan_target_value;
        TextView tv_short_plan_last_value;

        LinearLayout ll_add_short_plan_tip;
        ImageView iv_add_short_plan;

        LinearLayout ll_parent_clock;
        TextView tv_clock_plan_name;
        TextView tv_clock_plan_desc;
        TextView tv_clock_plan_nums;
        TextView tv_clock_plan_clock;
        TextView tv_clock_plan_detail;

        LinearLayout ll_add;

        ViewHolder(View itemView) {
            super(itemView);

            ll_parent_norml = itemView.findViewById(R.id.ll_parent_norml);

            tv_norml_plan_name = itemView.findViewById(R.id.tv_norml_plan_name);
            tv_norml_plan_target = itemView.findViewById(R.id.tv_norml_plan_target);
            tv_unit1 = itemView.findViewById(R.id.tv_unit1);
            tv_norml_plan_starttime = itemView.findViewById(R.id.tv_norml_plan_starttime);
            tv_norml_plan_cur = itemView.findViewById(R.id.tv_norml_plan_cur);
            tv_norml_plan_last_time = itemView.findViewById(R.id.tv_norml_plan_last_time);
            progressBar = itemView.findViewById(R.id.progressBar);
            tv_norml_plan_last_value = itemView.findViewById(R.id.tv_norml_plan_last_value);
            tv_norml_plan_clock = itemView.findViewById(R.id.tv_norml_plan_clock);
            tv_norml_plan_detail = itemView.findViewById(R.id.tv_norml_plan_detail);

            ll_add_short_plan_content = itemView.findViewById(R.id.ll_add_short_plan_content);
            tv_short_plan_target_value = itemView.findViewById(R.id.tv_short_plan_target_value);
            tv_short_plan_last_value = itemView.findViewById(R.id.tv_short_plan_last_value);

            ll_add_short_plan_tip = itemView.findViewById(R.id.ll_add_short_plan_tip);
            iv_add_short_plan = itemView.findViewById(R.id.iv_add_short_plan);

            ll_parent_clock = itemView.findViewById(R.id.ll_parent_clock);
            tv_clock_plan_name = itemView.findViewById(R.id.tv_clock_plan_name);
            tv_clock_plan_desc = itemView.findViewById(R.id.tv_clock_plan_desc);
            tv_clock_plan_nums = itemView.findViewById(R.id.tv_clock_plan_nums);
            tv_clock_plan_clock = itemView.findViewById(R.id.tv_clock_plan_clock);
            tv_clock_plan_detail = itemView.findViewById(R.id.tv_clock_plan_detail);

            ll_add = itemView.findViewById(R.id.ll_add);
        }
    }
}
