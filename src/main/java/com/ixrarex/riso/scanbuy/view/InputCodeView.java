/*
 * A full-screen popup where the user types a barcode by hand. The constructor inflates and binds
 * the layout, then wires the click and text listeners. Typing toggles the confirm button and the
 * clear icon. A confirm click with an accepted length hands the text to the registered
 * GetCodeLinstener and closes the popup. show() casts the context to Activity, because it anchors
 * the popup to that activity's decor view.
 */
package com.ixrarex.riso.scanbuy.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.scanbuy.R;
import com.ixrarex.riso.scanbuy.databinding.ScanbuyInputCodeViewBinding;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.utils.ButtonUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 手动输入条码
 */
public class InputCodeView extends PopupWindow implements View.OnClickListener {
    private Context context;
    private ScanbuyInputCodeViewBinding binding;
    public interface GetCodeLinstener{
        void onCodeSubmitted(String code);
        void onScanClicked();
    }
    /**
     * Null until setGetCodeListener is called. Every use checks for null, so before that a confirm
     * only closes the popup and the left image does nothing.
     */
    private GetCodeLinstener listener = null;

    public InputCodeView(Context context) {
        super(context);
        this.context = context;

        // initView must run first because it creates binding, which bindListeners dereferences.
        initView();
        bindListeners();
    }

    private void bindListeners() {
        binding.affirmButton.setOnClickListener(this);
        binding.toScanButton.setOnClickListener(this);
        binding.leftImage.setOnClickListener(this);
        binding.deleteImage.setOnClickListener(this);
        binding.codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Confirm is enabled only for 6 to 16 characters inclusive. For example, a
                // 5-character entry leaves it disabled, and typing a 17th character disables it
                // again.
                if (s.length() >= 6 && s.length() <= 16) {
                    ButtonUtil.enableButton(binding.affirmButton);
                    binding.affirmButton.setEnabled(true);
                } else {
                    ButtonUtil.disableButton(binding.affirmButton);
                    binding.affirmButton.setEnabled(false);
                }
                // INVISIBLE rather than GONE keeps the clear icon's space, so the input does not
                // shift when the icon appears.
                if (s.length() > 0) {
                    binding.deleteImage.setVisibility(View.VISIBLE);
                } else {
                    binding.deleteImage.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * 初始化View
     */
    private void initView() {
        @SuppressLint("InflateParams")
        View view = View.inflate(context, R.layout.scanbuy_input_code_view, null);
        // Binds the generated binding class to the already inflated root; every later view access
        // goes through this binding.
        binding = DataBindingUtil.bind(view);
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // The popup fills the screen with a white background. Focusable lets the edit field take
        // keyboard input.
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.white));
        setFocusable(true);
        // Starts disabled because the field is empty and no text change has fired yet.
        ButtonUtil.disableButton(binding.affirmButton);
        binding.affirmButton.setEnabled(false);

        // The title shows the store name from the shared RisoContext, so store info must be set
        // before this popup is built.
        binding.centerText.setText(RisoContext.getInstance().getStoreInfo().getStoreName());
    }

    public void show() {
        this.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void setGetCodeListener(GetCodeLinstener listener) {
        this.listener = listener;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        if (view == binding.affirmButton) {
            String code = binding.codeEdit.getText().toString();
            // Lengths outside 5 to 16 show a toast and leave the popup open for correction.
            if (code.length() < 5 || code.length() > 16) {
                Toast.makeText(context, "请输入正确的条码", Toast.LENGTH_SHORT).show();
            } else {
                // The text is cleared only when a listener received it; the popup closes in either
                // case once the length check passes.
                if (listener != null) {
                    listener.onCodeSubmitted(code);
                    binding.codeEdit.setText("");
                }
                dismiss();
            }

        } else if (view == binding.toScanButton) {
            // This button only closes the popup. The left image instead notifies onScanClicked and
            // leaves the popup open.
            dismiss();
        } else if (view == binding.leftImage) {
            if (listener != null) {
                listener.onScanClicked();
            }
        } else if (view == binding.deleteImage) {
            binding.codeEdit.setText("");
        }
        // Every click is reported to the analytics tracker, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
