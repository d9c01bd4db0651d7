/*
 * A payment password dialog whose Builder inflates a layout holding a PayInputView, a tip, and
 * confirm and cancel buttons. When input completes or confirm is pressed, the input is checked
 * with isInputValid. Valid input hides the tip, tells the input view it lost window focus and
 * passes getInputResult to onPasswordEntered; invalid input shows the tip. Cancel reports
 * onCancel. The listener must be set before create's callbacks fire, as they call it without a
 * null check.
 */
package com.prinotix.riso.common.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.databinding.DialogRisoPayBinding;

public class RisoPayDialog extends Dialog {

    public RisoPayDialog(Context context) {
        super(context, R.style.dialog);
    }

    public interface DialogButtonClickListener {

        /**
         * Called with the dialog and the input view's result; the dialog is not dismissed here.
         */
        void onPasswordEntered(DialogInterface dialog, String password);

        void onCancel(DialogInterface dialog);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String tip;
        private DialogButtonClickListener listener;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(DialogButtonClickListener listener) {
            this.listener = listener;
            return this;
        }

        public RisoPayDialog create() {
            final LayoutInflater inflater = LayoutInflater.from(context);
            final RisoPayDialog dialog = new RisoPayDialog(context);
            final DialogRisoPayBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_riso_pay, null, true);
            // Title, message and tip replace the layout's text only when non-empty; otherwise the
            // inflated text stays.
            if (!TextUtils.isEmpty(title)) {
                binding.titleText.setText(title);
            }
            if (!TextUtils.isEmpty(message)) {
                binding.messageText.setText(message);
            }
            if (!TextUtils.isEmpty(tip)) {
                binding.tipText.setText(tip);
            }
            binding.payInputView.setInputCallBack(new PayInputView.InputCallBack() {
                @Override
                public void onInputStateChanged(boolean isEnabled) {
                    // The tip is hidden while the input view reports true and shown when it
                    // reports false.
                    binding.tipText.setVisibility(isEnabled ? View.INVISIBLE : View.VISIBLE);
                }

                @Override
                public void onInputComplete(String input) {
                    // Completing input runs the same check as the confirm button, so a valid entry
                    // is submitted without pressing confirm.
                    if (binding.payInputView.isInputValid()) {
                        binding.tipText.setVisibility(View.INVISIBLE);
                        binding.payInputView.onWindowFocusChanged(false);
                        listener.onPasswordEntered(dialog, binding.payInputView.getInputResult());
                    } else {
                        binding.tipText.setVisibility(View.VISIBLE);
                    }
                }
            });
            binding.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (binding.payInputView.isInputValid()) {
                        binding.tipText.setVisibility(View.INVISIBLE);
                        binding.payInputView.onWindowFocusChanged(false);
                        listener.onPasswordEntered(dialog, binding.payInputView.getInputResult());
                    } else {
                        binding.tipText.setVisibility(View.VISIBLE);
                    }
                }
            });
            binding.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Focus is dropped before the callback, in the same order as the submit paths.
                    binding.payInputView.onWindowFocusChanged(false);
                    listener.onCancel(dialog);
                }
            });

            dialog.setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return dialog;
        }

    }
}
