/*
 * Builds the clock-in dialog from dialog_clock in the Dialog style. Callers attach a confirm
 * listener and a cancel listener, then read the typed remark through getContent when confirm is
 * tapped.
 */
package com.bravetor.qzmwh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravetor.qzmwh.R;

/**
 * Dialog for a clock-in on a clock plan: only a remark is entered.
 */
public class ClockDialog extends Dialog {
    private final Context mContext;
    private TextView positiveButton;
    private TextView negativeButton;
    private EditText edt_remark;

    public ClockDialog(Context context) {
        super(context, R.style.Dialog);
        this.mContext = context;
        // initView runs in the constructor, so the button and remark fields are set before any
        // setter below can be called.
        initView();
    }

    private void initView() {
        View layoutView = LayoutInflater.from(mContext).inflate(R.layout.dialog_clock, null);
        positiveButton = layoutView.findViewById(R.id.positiveButton);
        negativeButton = layoutView.findViewById(R.id.negativeButton);
        edt_remark = layoutView.findViewById(R.id.edt_remark);
        // The view was inflated with a null parent, so the layout params on its root element are
        // not applied.
        super.setContentView(layoutView);
    }

    /**
     * A tap runs only the given listener, and nothing here closes the dialog, so the listener has
     * to dismiss it; the same holds for cancel.
     */
    public void setOnConfirmListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }

    /**
     * Returns the trimmed remark, possibly empty.
     */
    public String getContent(){
        return edt_remark.getText().toString().trim();
    }

}
