/*
 * Builds an app upgrade prompt from an AppVersionBean, showing an HTML description, an image
 * loaded by Glide and two buttons whose listeners the caller supplies. The Builder creates the
 * dialog and inflates its layout up front. createDialog then applies the bean and the listeners.
 * The dialog cannot be cancelled by the back key or an outside touch, so only the button listeners
 * can close it.
 */
package com.bravetor.qzmwh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.bean.other.AppVersionBean;

public class VersionUpgradeDialog extends Dialog {

    public VersionUpgradeDialog(Context context)
    {
        super(context);
    }

    public VersionUpgradeDialog(Context context, int themeResId)
    {
        super(context, themeResId);
    }

    public static class Builder
    {

        private AppVersionBean appVersionBean;

        private View.OnClickListener positiveButtonClickListener;

        private View.OnClickListener negativeButtonClickListener;

        private VersionUpgradeDialog dialog;

        private View layout;

        /**
         * The context is kept for the Glide image load in createDialog.
         */
        private Context context;

        public Builder(Context context)
        {

            dialog = new VersionUpgradeDialog(context, R.style.Dialog);
            this.context = context;
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = inflater.inflate(R.layout.dialog_version_upgrade, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public Builder setAppVersionBean(AppVersionBean appVersionBean) {
            this.appVersionBean = appVersionBean;
            return this;
        }

        public Builder setPositiveButton(View.OnClickListener positiveButtonClickListener)
        {
            this.positiveButtonClickListener = positiveButtonClickListener;
            return this;
        }

        public Builder setNegativeButton(View.OnClickListener negativeButtonClickListener)
        {
            this.negativeButtonClickListener = negativeButtonClickListener;
            return this;
        }

        /**
         * setAppVersionBean must be called first, because the bean's state, description and image
         * address are read here with no null check on the bean.
         */
        public VersionUpgradeDialog createDialog()
        {
            layout.findViewById(R.id.positiveButton)
                    .setOnClickListener(positiveButtonClickListener);

            layout.findViewById(R.id.negativeButton)
                    .setOnClickListener(negativeButtonClickListener);

            // State "2" hides the negative button, leaving only the positive action. INVISIBLE
            // rather than GONE keeps the button's space in the layout.
            if (appVersionBean.getState().equals("2")) {
                layout.findViewById(R.id.negativeButton)
                        .setVisibility(View.INVISIBLE);
            }

            TextView textView = layout.findViewById(R.id.tv_desc);
            // The description is rendered as HTML, so tags in it become styled text instead of
            // showing literally.
            textView.setText(Html.fromHtml(appVersionBean.getDesc()));

            ImageView dialog_icon = layout.findViewById(R.id.dialog_icon);
            // Glide loads the image asynchronously into the icon view, tied to the context given
            // to the Builder.
            Glide.with(context).load(appVersionBean.getImageurl()).into(dialog_icon);

            dialog.setContentView(layout);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Assigning rather than OR-ing replaces the window's whole flag set with
            // FLAG_DIM_BEHIND alone. That flag enables the dim whose strength dimAmount sets.
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.5f; //设置背景为黑色，值为0.0-1.0
            dialog.getWindow().setAttributes(lp);
            return dialog;
        }
    }
}
