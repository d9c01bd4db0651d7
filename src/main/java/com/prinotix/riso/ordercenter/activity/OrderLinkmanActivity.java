/*
 * Collects a contact name and mobile number and returns them to the caller as an activity result.
 * onCreate binds the layout and registers the save listener. The save click runs its checks in
 * order and finishes with RESULT_OK only when all of them pass, while the close button finishes
 * without a result.
 */
package com.prinotix.riso.ordercenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.utils.RegularUtils;
import com.prinotix.riso.ordercenter.R;
import com.prinotix.riso.ordercenter.databinding.ActivityOrderLinkmanBinding;
import com.bl.riso.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * <p>desc:
 * <p>确认订单, 设置联系人
 */
public class OrderLinkmanActivity extends RisoActivity {

    private ActivityOrderLinkmanBinding binding;

    /**
     * 关闭按钮
     */
    public void btnCloseClick(View view) {
        // Finishes without calling setResult, so the caller receives RESULT_CANCELED.
        finish();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Checks run in order: empty name, name containing characters rejected by
        // RegularUtils.hasIllegalChar, empty phone, then phone format. Only a number accepted by
        // isMobileNo reaches the success branch; any other non-empty phone gets the final toast.
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (StringUtils.isEmpty((Object) binding.etLinkmanName.getText().toString())) {
                    Toast.makeText(OrderLinkmanActivity.this, "请输入收货人姓名", Toast.LENGTH_SHORT).show();
                }
                else if (RegularUtils.hasIllegalChar(binding.etLinkmanName.getText().toString())) {
                    Toast.makeText(OrderLinkmanActivity.this, "请输入正确的收货人姓名", Toast.LENGTH_SHORT).show();
                }
                else if (StringUtils.isEmpty((Object) binding.etLinkmanPhoneno.getText().toString())) {
                    Toast.makeText(OrderLinkmanActivity.this, "请输入收货人手机号", Toast.LENGTH_SHORT).show();
                }
                else if (RegularUtils.isMobileNo(binding.etLinkmanPhoneno.getText().toString())) {
                    // The result carries linkName and linkPhoneNo; setResult hands this intent
                    // back as data to the activity that started this screen.
                    Intent intent = new Intent(OrderLinkmanActivity.this, ConfirmOrderActivity.class);
                    intent.putExtra("linkName", binding.etLinkmanName.getText().toString());
                    intent.putExtra("linkPhoneNo", binding.etLinkmanPhoneno.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                else {
                    Toast.makeText(OrderLinkmanActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_linkman);
        initView();
        initListener();
    }
}
