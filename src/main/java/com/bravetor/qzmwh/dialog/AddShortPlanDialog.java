/*
 * Shows a dialog for adding a short plan under an existing plan. It has a spinner of short-plan
 * types, a target field prefilled from the parent plan, and the parent's unit. The caller wires
 * the confirm and cancel buttons, then reads the result through getContent. getContent builds a
 * ShortPlanBean from the parent id, the selected spinner position and the parsed target text.
 */
package com.bravetor.qzmwh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.bean.PlanBean;
import com.bravetor.qzmwh.bean.ShortPlanBean;
import com.bravetor.qzmwh.cons.PlanCons;

public class AddShortPlanDialog extends Dialog {
    private final Context mContext;
    private final PlanBean planBean;
    private TextView positiveButton;
    private TextView negativeButton;
    private Spinner spinner;
    private TextView tv_tartget_value;

    public AddShortPlanDialog(Context context, PlanBean planBean) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.planBean = planBean;
        initView();
    }

    private void initView() {
        // Inflated without a parent, so the dialog supplies layout params at setContentView. The
        // constructor runs this, so the button and field references exist before any public method
        // uses them.
        View layoutView = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_short_plan, null);
        positiveButton = layoutView.findViewById(R.id.positiveButton);
        negativeButton = layoutView.findViewById(R.id.negativeButton);
        spinner = layoutView.findViewById(R.id.tv_type);
        tv_tartget_value = layoutView.findViewById(R.id.tv_tartget_value);
        TextView tv_unit = layoutView.findViewById(R.id.tv_unit);
        // Spinner positions follow the order of PlanCons.ShortPlanTypeList, and getContent stores
        // the selected position itself as the short-plan type.
        spinner.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, PlanCons.ShortPlanTypeList));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 2 each prefill the remaining amount, target minus current value.
                // The subtraction runs before the string concatenation, so a target of 100 and a
                // current value of 30 put the text for 70 in the field. Other positions leave the
                // field unchanged.
                switch (position) {
                    case 0:
                        tv_tartget_value.setText(planBean.getPlanTarget() - planBean.getCurValue() + "");
                        break;
                    case 1:
                        tv_tartget_value.setText(planBean.getPlanTarget() - planBean.getCurValue() + "");
                        break;
                    case 2:
                        tv_tartget_value.setText(planBean.getPlanTarget() - planBean.getCurValue() + "");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tv_unit.setText(planBean.getUnit());
        super.setContentView(layoutView);
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

    /**
     * Neither button gets a default handler in initView, so a button without a listener from these
     * setters does nothing when tapped.
     */
    public void setOnCancelListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }

    public ShortPlanBean getContent() {
        ShortPlanBean shortPlanBean = new ShortPlanBean();
        shortPlanBean.setPlanId(planBean.getId());
        shortPlanBean.setType(spinner.getSelectedItemPosition());
        // An empty target is written back into the view as "0", so the dialog also shows 0
        // afterwards and the parse below yields 0.0. Any other non-numeric text makes parseDouble
        // throw NumberFormatException.
        if (TextUtils.isEmpty(tv_tartget_value.getText().toString())) {
            tv_tartget_value.setText("0");
        }
        shortPlanBean.setTargetValue(Double.parseDouble(tv_tartget_value.getText().toString()));
        return shortPlanBean;
    }

}
