/*
 * Offers a choice between a normal plan and a clock-in plan, shown as two tappable text views,
 * plus a close icon that dismisses. Neither choice has a default handler, so callers must attach
 * both listeners. Touches outside the dialog are ignored.
 */
package com.bravetor.qzmwh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravetor.qzmwh.R;

public class SelectPlanTypeDialog extends Dialog{
    private Context mContext;
    private TextView tv_norm_plan;
    private TextView tv_clock_plan;
    public SelectPlanTypeDialog(Context context) {
        super(context, R.style.Dialog);
        this.mContext = context;
        initView();
    }

    private void initView() {
        View layoutView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_plan_type, null);

        ImageView negativeButton = layoutView.findViewById(R.id.negativeButton);
        tv_norm_plan = layoutView.findViewById(R.id.tv_norm_plan);
        tv_clock_plan = layoutView.findViewById(R.id.tv_clock_plan);
        // Only the close icon dismisses on its own; the choice listeners must call dismiss
        // themselves if picking an option should close the dialog.
        negativeButton.setOnClickListener(v ->  {
            dismiss();
        });

        setCanceledOnTouchOutside(false);
        super.setContentView(layoutView);
    }

    public void setOnNormSelectListener(View.OnClickListener listener) {
        tv_norm_plan.setOnClickListener(listener);
    }
    public void setOnClockSelectListener(View.OnClickListener listener) {
        tv_clock_plan.setOnClickListener(listener);
    }


}
