/*
 * Lets the user pick one of three invoice options (none, personal, company) and returns the filled
 * OrderInvoiceBean to the caller. onCreate binds the layout to an OrderInvoiceVM, then initData
 * selects option A and initListener wires the three radio buttons to onCheckedChanged, which sets
 * one of the view model's three flags true and the other two false. onResume reads ccId and any
 * earlier invoice from the caller's jsonBody extra and prefills the text fields. btnAffirm
 * validates the fields for whichever flag is set, writes them into the bean, and returns it both
 * as an activity result and as a JSON string sent under ccId.
 */
package com.prinotix.riso.ordercenter.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;

import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.utils.GsonUtils;
import com.prinotix.riso.common.utils.RegularUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.UIUtils;
import com.prinotix.riso.ordercenter.R;
import com.prinotix.riso.ordercenter.bean.OrderInvoiceBean;
import com.prinotix.riso.ordercenter.databinding.ActivityOrderInvoiceBinding;
import com.prinotix.riso.ordercenter.viewmodel.OrderInvoiceVM;
import com.bl.riso.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>desc:
 * <p>调整发票(选择发票类型)
 */
public class OrderInvoiceActivity extends RisoActivity implements CompoundButton.OnCheckedChangeListener {

    private ActivityOrderInvoiceBinding binding;
    private OrderInvoiceVM viewModel;
    /**
     * Created empty in initData; values prefilled in onResume reach it only when btnAffirm copies
     * them out of the edit texts.
     */
    private OrderInvoiceBean invoiceBean;
    /**
     * Filled from jsonBody in onResume and used by btnAffirm as the id its JSON result is sent
     * under.
     */
    private String ccId = "";

    /**
     * 确定按钮
     */
    public void btnAffirm(View view) {
        // No-invoice option: an empty billType marks "no invoice" and none of the input fields is
        // checked.
        if (viewModel.invoiceVisible.get()) {
            invoiceBean.setBillType("");
        }
        // Personal invoice: the phone must be non-empty and pass RegularUtils.isMobileNo, then the
        // name must be non-empty; the first failing check shows a toast and returns without
        // finishing, so the screen stays open for correction.
        if (viewModel.invoiceChecked.get()) {
            if (StringUtils.isEmpty((Object) binding.etInvoicePhoneno.getText().toString())) {
                Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                return;
            } else if (!RegularUtils.isMobileNo(binding.etInvoicePhoneno.getText().toString())) {
                Toast.makeText(this, "手机有误", Toast.LENGTH_SHORT).show();
                return;
            } else if (StringUtils.isEmpty((Object) binding.etIsPersonalName.getText().toString())) {
                Toast.makeText(this, "请输入真实姓名", Toast.LENGTH_SHORT).show();
                return;
            }
            // Type "1" stores the personal name in billTaxpayer, the same field onResume puts back
            // into etIsPersonalName for type "1".
            invoiceBean.setBillType("1");
            invoiceBean.setBillPhone(binding.etInvoicePhoneno.getText().toString());
            invoiceBean.setBillTaxpayer(binding.etIsPersonalName.getText().toString());
        }
        // Company invoice: taxpayer number, title, phone presence and phone format are checked in
        // that order, stopping at the first failure.
        if (viewModel.invoiceRequired.get()) {
            if (StringUtils.isEmpty((Object) binding.etCompanyNumber.getText().toString())) {
                Toast.makeText(this, "纳税人识别号不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else if (StringUtils.isEmpty((Object) binding.etCompanyHead.getText().toString())) {
                Toast.makeText(this, "发票抬头不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else if (StringUtils.isEmpty((Object) binding.etCompanyPhone.getText().toString())) {
                Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                return;
            } else if (!RegularUtils.isMobileNo(binding.etCompanyPhone.getText().toString())) {
                Toast.makeText(this, "手机有误", Toast.LENGTH_SHORT).show();
                return;
            }
            // Type "2" maps taxpayer number to billTaxpayer, title to billContent and phone to
            // billPhone, matching the prefill in onResume.
            invoiceBean.setBillType("2");
            invoiceBean.setBillTaxpayer(binding.etCompanyNumber.getText().toString());
            invoiceBean.setBillContent(binding.etCompanyHead.getText().toString());
            invoiceBean.setBillPhone(binding.etCompanyPhone.getText().toString());
        }
        // The bean is returned two ways: as the orderInvoiceBean extra of the activity result, and
        // serialized by GsonUtils inside a JSON object sent under ccId; a JSONException skips only
        // the second path, and the activity still finishes with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("orderInvoiceBean", invoiceBean);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderInvoiceBean", GsonUtils.gsonString(invoiceBean));
            CC.sendCCResult(ccId, CCResult.success(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initData() {
        // onCreate calls initData before initListener, so checking option A here does not reach
        // onCheckedChanged; the flags are therefore set directly to the no-invoice state.
        binding.radioOptionA.setChecked(true);
        viewModel.invoiceVisible.set(true);
        viewModel.invoiceChecked.set(false);
        viewModel.invoiceRequired.set(false);
        invoiceBean = new OrderInvoiceBean();
    }

    @Override
    protected void initListener() {
        binding.radioOptionA.setOnCheckedChangeListener(this);
        binding.radioOptionB.setOnCheckedChangeListener(this);
        binding.radioOptionC.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initView() {
        UIUtils.setStatusBarColor(this, Color.WHITE);
        binding.titleBar.setTvCenterText(getString(R.string.ordercenter_set_invoice_info));
        // The back arrow finishes without setting a result or sending anything under ccId.
        binding.titleBar.setTvLeftOneClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Only a button becoming checked changes state; the unchecked callback of the previously
     * selected button falls through every branch, so the flags follow the newly checked option.
     * Analytics tracking runs for both kinds of callback.
     */
    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (binding.radioOptionA == buttonView) {
            if (isChecked) {//不开发票
                viewModel.invoiceVisible.set(true);
                viewModel.invoiceChecked.set(false);
                viewModel.invoiceRequired.set(false);
            }
        } else if (binding.radioOptionB == buttonView) {
            if (isChecked) {//个人发票
                viewModel.invoiceVisible.set(false);
                viewModel.invoiceChecked.set(true);
                viewModel.invoiceRequired.set(false);
            }
        } else if (binding.radioOptionC == buttonView && isChecked) {//公司发票
            viewModel.invoiceVisible.set(false);
            viewModel.invoiceChecked.set(false);
            viewModel.invoiceRequired.set(true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_invoice);
        viewModel = new OrderInvoiceVM();
        binding.setViewModel(viewModel);
        initView();
        initData();
        initListener();
        SensorsUtils.trackPageView("APP_订单确认设置发票页", "订单确认设置发票页");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // jsonBody must contain ccId and orderInvoiceBean, the latter as a JSON string; a missing
        // key makes get return null and the getAsString call throw. This runs on every resume, so
        // a type 1 or 2 invoice from the caller is written into the fields again each time the
        // screen returns to the foreground.
        JsonObject jsonObject = new Gson().fromJson(getIntent().getStringExtra("jsonBody"),
                JsonObject.class);
        ccId = jsonObject.get("ccId").getAsString();
        OrderInvoiceBean page = GsonUtils.gsonToBean(
                jsonObject.get("orderInvoiceBean").getAsString(), OrderInvoiceBean.class);
        // Prefill only fills text fields for type "1" or "2"; it does not move the radio selection
        // away from option A.
        if (page == null || page.getBillType() == null) {
            return;
        }
        if (page.getBillType().equals("1")) {
            binding.etInvoicePhoneno.setText(page.getBillPhone());
            binding.etIsPersonalName.setText(page.getBillTaxpayer());
        } else if (page.getBillType().equals("2")) {
            binding.etCompanyNumber.setText(page.getBillTaxpayer());
            binding.etCompanyHead.setText(page.getBillContent());
            binding.etCompanyPhone.setText(page.getBillPhone());
        }
    }
}
