/*
 * Password entry dialog that requires an exact length. A text watcher on the field hides the error
 * hint, enables confirm at exactly pwdLength characters and truncates longer input. onClick then
 * routes cancel, confirm and forgot-password taps to a PwdInputDialogClickListener. The keyboard
 * is raised shortly after creation.
 */
package cn.com.ixrarex.bailianmobile.libs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.widget.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class InputPwdDialog extends Dialog implements View.OnClickListener {

    private EditText pwdEdit;
    // 密码长度
    private int pwdLength;
    /**
     * Length of the field's text as of the last change, updated by the watcher.
     */
    private int currentLength;

    private String initialPwd;
    private TextView hintView;
    private PwdInputDialogClickListener listener;

    public String getPwd() {
        return pwdEdit.getText().toString();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
            if (listener != null)
                listener.onCancel();
        } else if (view.getId() == R.id.tv_confirm) {
            // Exact length dismisses the dialog and falls through to onConfirm; shorter or empty
            // input shows the hint and returns without a callback, keeping the dialog open.
            if (getPwd().length() == pwdLength) {
                dismiss();
            } else if (TextUtils.isEmpty(getPwd()) || getPwd().length() < pwdLength) {
                hintView.setVisibility(View.VISIBLE);
                // The early return skips the trailing tracking call, so it is made here too.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Text longer than pwdLength matches neither branch above, so onConfirm runs without a
            // dismiss.
            if (listener != null)
                listener.onConfirm(getPwd());
        } else {
            // Any other clicked view closes the dialog; only the forgot-password view also
            // notifies the listener.
            dismiss();
            if (view.getId() == R.id.tv_forget_pwd) {
                if (listener != null)
                    listener.onForgetPassword();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    protected InputPwdDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lw_dialog_input_pwd);
        pwdEdit = (EditText) findViewById(R.id.tv_pwd);
        // The initial text is set before the watcher is attached, so it runs no watcher logic
        // while hintView is still unassigned.
        if (initialPwd != null)
            pwdEdit.setText(initialPwd);
        TextView cancelView = findViewById(R.id.tv_cancel);
        TextView confirmView = findViewById(R.id.tv_confirm);
        TextView forgetView = findViewById(R.id.tv_forget_pwd);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        forgetView.setOnClickListener(this);
        hintView = findViewById(R.id.password_hint);

        pwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Editable editable = pwdEdit.getText();
                hintView.setVisibility(View.GONE);
                currentLength = editable.length();


                // Reaching the exact length makes confirm red and clickable.
                if (currentLength == pwdLength) {
                    confirmView.setTextColor(Color.parseColor("#E6143C"));
                    confirmView.setClickable(true);
                } else if (pwdLength > 0 && currentLength > pwdLength) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    String newStr = str.substring(0, pwdLength);
                    pwdEdit.setText(newStr);
                    editable = pwdEdit.getText();

                    int newLen = editable.length();
                    // Keeps the cursor where it was unless that position is past the shortened
                    // text, e.g. 8 becomes 6.
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }

                    Selection.setSelection(editable, selEndIndex);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Shows the soft keyboard for the field 300 ms after onCreate instead of during onCreate
        // itself.
        pwdEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) pwdEdit.getContext().getSystemService(  Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.showSoftInput(pwdEdit, 0);
                }
            }
        }, 300);
    }

    /**
     * Callbacks fired from onClick; each one is skipped when no listener is set.
     */
    public interface PwdInputDialogClickListener {

        void onForgetPassword();

        void onConfirm(String pwd);

        void onCancel();
    }
}
