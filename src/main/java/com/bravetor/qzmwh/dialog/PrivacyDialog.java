/*
 * Shows a privacy consent dialog whose body text holds two tappable ranges. Each range opens
 * PravicyWebviewActivity, passing a page address and a title as intent extras. Touching outside
 * the dialog does not close it. The disagree button dismisses by default, and the agree action
 * comes entirely from setOnConfirmListener.
 */
package com.bravetor.qzmwh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.activity.PravicyWebviewActivity;

public class PrivacyDialog extends Dialog {
    private Context mContext;
    private TextView positiveButton;
    private TextView negativeButton;

    public PrivacyDialog(Context context) {
        super(context, R.style.Dialog);
        this.mContext = context;
        initView();
    }

    private void initView() {
        View layoutView = LayoutInflater.from(mContext).inflate(R.layout.dialog_privacy, null);
        positiveButton = layoutView.findViewById(R.id.positiveButton);
        negativeButton = layoutView.findViewById(R.id.negativeButton);

        // Dismiss is the default; a listener passed to setOnCancelListener replaces it.
        layoutView.findViewById(R.id.negativeButton).setOnClickListener(v -> {
           dismiss();
        });

        TextView tv_content = layoutView.findViewById(R.id.tv_content);
        setContentTxt(tv_content);

        // Forces an explicit choice, because touches outside the dialog are ignored.
        setCanceledOnTouchOutside(false);
        super.setContentView(layoutView);
    }



    public void setOnConfirmListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }

    private void setContentTxt(TextView tv_content) {
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        // The span offsets below are character indexes into this exact string. Any change to the
        // wording must move them to match, or the links land on the wrong characters.
        spanStr.append("请你务必认真阅读、充分理解“服务协议”和“隐私政策”各条款，" +
                    "包括但不限于：为了向你及时推送数据、分享等服务所要获取的权限信息。" +
                    "你可以阅读《服务协议》和《隐私政策》了解详细信息。如您同意，请点击\"同意\"开始接受我们的服务。");
        // The first clickable range opens the in-app web page, passing the address and page title
        // under the extras keys "url" and "weburl_title".
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PravicyWebviewActivity.class);
                intent.putExtra("url", "http://203.0.113.10/agreement.html");
                intent.putExtra("weburl_title", "用户协议");
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Calling super first keeps the default link styling; the colour and underline are
                // then overridden on top of it.
                super.updateDrawState(ds);
                //这里面都是一些样式的设置，例如颜色等
                ds.setColor(mContext.getResources().getColor(R.color.blue_0066CC));
                ds.setUnderlineText(false);//是否需要下划线
            }
        }, 68, 74, 0);
        // The second clickable range is styled the same way but opens the privacy page with its
        // own title.
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PravicyWebviewActivity.class);
                intent.putExtra("url", "http://203.0.113.10/privacy.html");
                intent.putExtra("weburl_title", "隐私政策");
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //这里面都是一些样式的设置，例如颜色等
                ds.setColor(mContext.getResources().getColor(R.color.blue_0066CC));
                ds.setUnderlineText(false);//是否需要下划线
            }
        }, 75, 81, 0);


        // LinkMovementMethod routes touches on the text to the ClickableSpans' onClick methods.
        // Without it the spans would be drawn but never receive taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());//能点击
        // The SPANNABLE buffer type keeps the spans attached to the text the view stores.
        tv_content.setText(spanStr, TextView.BufferType.SPANNABLE);
    }
}
