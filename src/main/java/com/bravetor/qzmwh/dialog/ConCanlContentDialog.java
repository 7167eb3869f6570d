/*
 * Shows a confirm/cancel dialog with content text, an optional title and optional button labels.
 * Each constructor stores its strings before calling initView, which reads them. initView applies
 * only the non-empty values, so unset or empty values keep the labels the layout already has. The
 * cancel button dismisses by default; callers attach the confirm action and may replace the cancel
 * one.
 */
package com.bravetor.qzmwh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bravetor.qzmwh.R;

public class ConCanlContentDialog extends Dialog {
    private Context mContext;
    private TextView positiveButton;
    private TextView negativeButton;
    private String contentStr;
    private String titleStr;
    private String positiveStr;
    private String negativeStr;


    public ConCanlContentDialog(Context context, String contentStr) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.contentStr = contentStr;
        initView();
    }

    public ConCanlContentDialog(Context context, String titleStr, String contentStr) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.titleStr = titleStr;
        this.contentStr = contentStr;
        initView();
    }

    public ConCanlContentDialog(Context context, String contentStr, String positiveStr, String negativeStr) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.contentStr = contentStr;
        this.positiveStr = positiveStr;
        this.negativeStr = negativeStr;
        initView();
    }


    /**
     * Uses the given theme instead of R.style.Dialog and passes no strings. The content text is
     * left unset, and the title and buttons show the layout's defaults.
     */
    public ConCanlContentDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        initView();
    }

    private void initView() {
        View layoutView = LayoutInflater.from(mContext).inflate(R.layout.dialog_con_can_content, null);
        positiveButton = layoutView.findViewById(R.id.positiveButton);
        negativeButton = layoutView.findViewById(R.id.negativeButton);

        // Dismiss is the default action; setOnCancelListener replaces this listener entirely.
        layoutView.findViewById(R.id.negativeButton).setOnClickListener(v -> {
           dismiss();
        });
        // TextUtils.isEmpty treats null and "" alike, so the title view is touched only when a
        // non-empty title was passed.
        if (!TextUtils.isEmpty(titleStr)) {
            TextView tv_title = layoutView.findViewById(R.id.tv_title);
            tv_title.setText(titleStr);
        }
        TextView tv_content = layoutView.findViewById(R.id.tv_content);
        tv_content.setText(contentStr);
        if(!TextUtils.isEmpty(positiveStr)) {
            positiveButton.setText(positiveStr);
        }
        if (!TextUtils.isEmpty(negativeStr)) {
            negativeButton.setText(negativeStr);
        }
        super.setContentView(layoutView);
    }



    /**
     * The confirm button has no default handler, so without a listener here it does nothing.
     */
    public void setOnConfirmListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

    /**
     * This overload takes a click listener and binds it to the button only; it does not run when
     * the dialog is cancelled by the back key.
     */
    public void setOnCancelListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }

}
