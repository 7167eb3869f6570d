/*
 * Shows a one-button dialog with fixed content text; the button dismisses the dialog unless a
 * caller replaces that handler.
 */
package com.bravetor.qzmwh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bravetor.qzmwh.R;

public class CancelDialog extends Dialog {
    private Context mContext;
    private TextView negativeButton;
    private String contentStr;

    public CancelDialog(Context context, String contentStr) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.contentStr = contentStr;
        initView();
    }

    private void initView() {
        View layoutView = LayoutInflater.from(mContext).inflate(R.layout.dialog_cancel_layout, null);
        negativeButton = layoutView.findViewById(R.id.negativeButton);

        // This is the default handler; once setOnCancelListener swaps it out, the button no longer
        // dismisses unless the new listener calls dismiss itself.
        layoutView.findViewById(R.id.negativeButton).setOnClickListener(v -> {
           dismiss();
        });
        TextView tv_content = layoutView.findViewById(R.id.tv_content);
        tv_content.setText(contentStr);
        super.setContentView(layoutView);
    }



    /**
     * Overloads Dialog's method of the same name with a click listener, so it binds only to the
     * button and does not run when the dialog is cancelled by the back key.
     */
    public void setOnCancelListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }



}
