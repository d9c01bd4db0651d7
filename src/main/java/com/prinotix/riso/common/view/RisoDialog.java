/*
 * A confirmation dialog whose Builder collects a title, a message, a gravity and up to two
 * buttons, then inflates the layout through data binding and fills it in create(). A button with
 * empty text is hidden, and the message view is hidden when the message is empty. Button clicks
 * only pass the dialog and the button constant to the given listener, so closing the dialog is
 * left to that listener.
 */
package com.prinotix.riso.common.view;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.databinding.DialogRisoBinding;
import com.bl.riso.utils.StringUtils;

public class RisoDialog extends Dialog {

    public RisoDialog(Context context) {
        super(context, R.style.dialog);
    }

    public static class Builder {
        private Context context;
        /**
         * Applies only to the message text; by default it is centred.
         */
        private int gravity = Gravity.CENTER;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public RisoDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The dialog is created before the click handlers so that they can capture it and pass
            // it back to the listeners.
            final RisoDialog dialog = new RisoDialog(context);
            DialogRisoBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_riso, null, true);
            binding.dialogTitle.setText(title);
            // The shared divider is hidden when either button is missing. With only positive text,
            // for example, the divider and the negative button are hidden and one button remains.
            if (StringUtils.isEmpty((Object) positiveText)) {
                binding.buttonDivider.setVisibility(View.GONE);
                binding.positiveButton.setVisibility(View.GONE);
            } else {
                binding.positiveButton.setText(positiveText);
                // Without a listener the button is still shown, but no click handler is set on it.
                if (positiveListener != null) {
                    binding.positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            positiveListener.onClick(dialog, Dialog.BUTTON_POSITIVE);
                        }
                    });
                }
            }
            if (StringUtils.isEmpty((Object) negativeText)) {
                binding.buttonDivider.setVisibility(View.GONE);
                binding.negativeButton.setVisibility(View.GONE);
            } else {
                binding.negativeButton.setText(negativeText);
                if (negativeListener != null) {
                    binding.negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            negativeListener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
                        }
                    });
                }
            }
            if (StringUtils.isEmpty((Object) message)) {
                binding.dialogMessage.setVisibility(View.GONE);
            } else {
                binding.dialogMessage.setText(message);
                binding.dialogMessage.setGravity(gravity);
            }
            // The scrolling movement method lets a message longer than its view scroll within it.
            binding.dialogMessage.setMovementMethod(ScrollingMovementMethod.getInstance());

            // MATCH_PARENT in both directions makes the bound root take the whole dialog window.
            dialog.setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return dialog;
        }
    }
}
