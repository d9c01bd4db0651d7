/*
 * Numeric password field capped at PASSWORD_LENGTH digits. The constructor sets the input type and
 * a length filter. A text watcher then reports after every edit whether the input is still short,
 * and hands over the text once it reaches full length.
 */
package com.prinotix.riso.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 6 位数字支付密码输入框
 */
public class PayInputView extends AppCompatEditText {

    public static final int PASSWORD_LENGTH = 6;

    public interface InputCallBack {
        /** 输入未满 6 位时为 true */
        void onInputStateChanged(boolean isEnabled);

        void onInputComplete(String input);
    }

    private InputCallBack inputCallBack;

    public PayInputView(Context context) {
        this(context, null);
    }

    public PayInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter caps the text at six characters, so the length checks in the watcher never
        // see more.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (inputCallBack == null) {
                    return;
                }
                // State is reported before completion: typing the sixth digit sends
                // onInputStateChanged(false) and then onInputComplete with the full text, and
                // deleting one digit afterwards sends true.
                inputCallBack.onInputStateChanged(s.length() < PASSWORD_LENGTH);
                if (s.length() == PASSWORD_LENGTH) {
                    inputCallBack.onInputComplete(s.toString());
                }
            }
        });
    }

    public void setInputCallBack(InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    public boolean isInputValid() {
        // Requires the whole text to be exactly six digits, so "12345" or an empty field returns
        // false.
        return getInputResult().matches("\\d{" + PASSWORD_LENGTH + "}");
    }

    public String getInputResult() {
        return getText() == null ? "" : getText().toString();
    }
}
