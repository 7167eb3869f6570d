/*
 * Shows a dialog for recording progress on a plan, with a finished-value field labelled with the
 * plan's unit and a remark field. Callers attach the confirm and cancel handlers and read the
 * entries through getFinishValue and getRemark.
 */
package com.bravetor.qzmwh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.bean.PlanBean;

public class ClockNormlDialog extends Dialog {
    private final Context mContext;
    private final PlanBean planBean;
    private TextView positiveButton;
    private TextView negativeButton;
    private EditText edt_finish_value,edt_remark;
    private TextView tv_unit;

    public ClockNormlDialog(Context context, PlanBean planBean) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.planBean = planBean;
        initView();
    }

    private void initView() {
        View layoutView = LayoutInflater.from(mContext).inflate(R.layout.dialog_clock_norml, null);
        positiveButton = layoutView.findViewById(R.id.positiveButton);
        negativeButton = layoutView.findViewById(R.id.negativeButton);
        edt_finish_value = layoutView.findViewById(R.id.edt_finish_value);
        tv_unit = layoutView.findViewById(R.id.tv_unit);
        edt_remark = layoutView.findViewById(R.id.edt_remark);
        tv_unit.setText(planBean.getUnit());
        super.setContentView(layoutView);
    }

    /**
     * No default handlers are set on either button, so without these listeners tapping them does
     * nothing, not even dismissing.
     */
    public void setOnConfirmListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }

    /**
     * Blank or whitespace-only input counts as 0. Otherwise the trimmed text is parsed, so " 12.5
     * " gives 12.5 and non-numeric text makes parseDouble throw NumberFormatException.
     */
    public double getFinishValue(){
        if (TextUtils.isEmpty(edt_finish_value.getText().toString().trim())) {
            return 0;
        }
        return Double.parseDouble(edt_finish_value.getText().toString().trim());
    }

    /**
     * Returns the trimmed remark, or an empty string when nothing was typed.
     */
    public String getRemark(){
        return edt_remark.getText().toString().trim();
    }

}
