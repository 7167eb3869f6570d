/*
 * Builds a two-button dialog with an icon, a message and button labels given as resource ids. The
 * Builder inflates the layout and creates the dialog up front, and its setters only record values.
 * createTwoButtonDialog applies every recorded value to the layout and returns that same dialog
 * instance. The close control shares the negative listener, so it behaves like the negative
 * button.
 */
package com.bravetor.qzmwh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravetor.qzmwh.R;

public class TwoButtonDialog extends Dialog {

    public TwoButtonDialog(Context context)
    {
        super(context);
    }

    public TwoButtonDialog(Context context, int themeResId)
    {
        super(context, themeResId);
    }

    public static class Builder
    {
        private int iconId;

        private int messageRes;

        private int positiveButtonTextRes;

        private View.OnClickListener positiveButtonClickListener;

        private int negativeButtonTextRes;

        private View.OnClickListener negativeButtonClickListener;

        private TwoButtonDialog dialog;

        private View layout;

        public Builder(Context context)
        {

            dialog = new TwoButtonDialog(context, R.style.Dialog);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent and attached here at match-parent width;
            // createTwoButtonDialog later sets the same view as content again.
            layout = inflater.inflate(R.layout.dialog_two_button_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public Builder setIcon(int iconId)
        {
            this.iconId = iconId;
            return this;
        }

        /**
         * Takes a string resource id, not literal text, because it is later applied through
         * setText(int).
         */
        public Builder setMessage(int message)
        {
            this.messageRes = message;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonTextRes,
                                         View.OnClickListener positiveButtonClickListener)
        {
            this.positiveButtonTextRes = positiveButtonTextRes;
            this.positiveButtonClickListener = positiveButtonClickListener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonTextRes,
                                         View.OnClickListener negativeButtonClickListener)
        {
            this.negativeButtonTextRes = negativeButtonTextRes;
            this.negativeButtonClickListener = negativeButtonClickListener;
            return this;
        }

        /**
         * Call this after the setters. The labels and message are applied through setText(int),
         * which looks up a string resource, so each of them needs a real id before this runs.
         * Calling it again reapplies the current values to the same dialog rather than creating a
         * new one.
         */
        public TwoButtonDialog createTwoButtonDialog()
        {
            layout.findViewById(R.id.positiveButton)
                    .setOnClickListener(positiveButtonClickListener);

            layout.findViewById(R.id.negativeButton)
                    .setOnClickListener(negativeButtonClickListener);

            ((TextView) layout.findViewById(R.id.positiveButton))
                    .setText(positiveButtonTextRes);

            ((TextView) layout.findViewById(R.id.negativeButton))
                    .setText(negativeButtonTextRes);

            ((ImageView) layout.findViewById(R.id.dialog_icon))
                    .setImageResource(iconId);

            ((TextView) layout.findViewById(R.id.dialog_message))
                    .setText(messageRes);

            // The close control reuses the negative listener, so both act identically, and both do
            // nothing if that listener is null.
            layout.findViewById(R.id.dialog_close).setOnClickListener(negativeButtonClickListener);


            dialog.setContentView(layout);
            // The back key still cancels the dialog, but touches outside it do not.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
