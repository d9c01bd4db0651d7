/*
 * Redeems a coupon code. The user types a code, and a text watcher shows or hides the clear icon
 * and enables or greys out the convert button to match. The convert button passes the text to
 * MineVM. The result comes back later as a MineConvertCouponEvent on the main thread: a success
 * dialog that closes the screen, or a toast with the event's message. onCreate must inflate the
 * binding before calling initView and initListener, because both use it at once.
 */
package com.ixrarex.riso.mine.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.mine.R;
import com.ixrarex.riso.mine.databinding.MineConvertCouponBinding;
import com.ixrarex.riso.mine.event.MineConvertCouponEvent;
import com.ixrarex.riso.mine.viewmodel.MineVM;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.StoreUtlis;
import com.prinotix.riso.common.utils.UIUtils;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.utils.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：兑换优惠券
 */

public class MineConvertCouponActivity extends RisoActivity implements View.OnClickListener {

    /**
     * Set in onCreate by DataBindingUtil and null before that, so no init method may run earlier.
     */
    private MineConvertCouponBinding binding;
    /**
     * Created last in onCreate, after the listeners are attached; this still works because a click
     * can only arrive after onCreate returns.
     */
    private MineVM viewModel;

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        binding.imgDelete.setOnClickListener(this);
        binding.btnConvert.setOnClickListener(this);
        binding.risoTitleBar.setTvLeftOneClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initVariables() {
        super.initVariables();
    }

    @Override
    protected void initView() {
        UIUtils.applyStatusBar(this, Color.WHITE);
        binding.risoTitleBar.setTvCenterText(getString(R.string.mine_convert_coupon));

        binding.etConvert.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field is read again rather than the Editable passed in. Nothing here sets
                // the icon or the button before the first edit, so their first state comes from
                // the layout.
                if (!StringUtils.isEmpty((Object) binding.etConvert.getText().toString())) {
                    binding.imgDelete.setEnabled(true);
                    binding.imgDelete.setVisibility(View.VISIBLE);
                    binding.btnConvert.setEnabled(true);
                    binding.btnConvert.setBackgroundResource(R.drawable.mine_convert);
                } else {
                    binding.imgDelete.setEnabled(false);
                    binding.imgDelete.setVisibility(View.GONE);
                    // Empty text swaps in the grey background and disables the button, so an empty
                    // code cannot be submitted once the field has been edited.
                    binding.btnConvert.setBackgroundResource(R.drawable.mine_convert_gray);
                    binding.btnConvert.setEnabled(false);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v == binding.imgDelete) {
            // Setting empty text fires afterTextChanged, which hides this icon and disables the
            // convert button.
            binding.etConvert.setText("");
        } else if (v == binding.btnConvert) {
            // The text is sent exactly as typed, without trimming.
            viewModel.convertCoupon(binding.etConvert.getText().toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.mine_convert_coupon);
        initView();
        initData();
        initListener();
        // The page name has the current store id appended, so each store is logged as a separate
        // page.
        SensorsUtils.trackPageView("RISO_兑换优惠码页_"+StoreUtlis.getPkStoreId()+"", "RISO_ExchangeCode");
        viewModel = new MineVM();
    }


    /**
     * Runs on the main thread, so it can show dialogs and toasts directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMineConvertCoupon(MineConvertCouponEvent event) {
        if (event.isSuccess()) {
            showSuccessDialog();
        } else {
            // Uses the shared BaseActivity.context rather than this activity for the toast.
            Toast.makeText(BaseActivity.context, event.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    private void showSuccessDialog() {
        showDialog("兑换成功", "个人中心-优惠券中查看", getString(R.string.mine_konw), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before finish, so the screen closes only after the user
                // acknowledges the success message.
                dialog.dismiss();
                MineConvertCouponActivity.this.finish();
            }
        });
    }
}
