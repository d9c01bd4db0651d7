/*
 * Runs a checkout screen for the items passed in the launching intent's jsonBody extra. It asks
 * CashVM to load the cash detail and then the coupons, and handles every answer through CashEvent
 * on the main thread. CashVM is built on the same two adapters, so this class reads their products
 * and coupons lists after each event instead of the event payload. The coupon ticked in the list
 * is kept in selectedCoupon, which the popup's confirm step checks with the server and
 * btnNextClick sends with the order. A created order opens the cashier with request code 10001,
 * and its result decides which order page opens before the screen closes.
 */
package com.ixrarex.riso.mobilecash.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.mobilecash.R;
import com.ixrarex.riso.mobilecash.adapter.CashListAdapter;
import com.ixrarex.riso.mobilecash.adapter.CouponListAdapter;
import com.ixrarex.riso.mobilecash.bean.CashDetailBean;
import com.ixrarex.riso.mobilecash.bean.CashProductSkuBean;
import com.ixrarex.riso.mobilecash.bean.CheckCouponUseBean;
import com.ixrarex.riso.mobilecash.bean.CouponBean;
import com.ixrarex.riso.mobilecash.databinding.ActivityCashListBinding;
import com.ixrarex.riso.mobilecash.event.CashEvent;
import com.ixrarex.riso.mobilecash.popup.CouponPopup;
import com.ixrarex.riso.mobilecash.viewmodel.CashVM;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.bean.OrderCreateResultBean;
import com.prinotix.riso.common.layoutManager.AutoLinearLayoutManager;
import com.prinotix.riso.common.utils.GsonUtils;
import com.prinotix.riso.common.utils.LoginUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.protocol.ProtocolManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashActivity extends RisoActivity implements View.OnClickListener, CouponListAdapter.onItemClickListener {
    private ActivityCashListBinding cashListBinding;
    private CashListAdapter cashAdapter;
    private CouponListAdapter couponAdapter;
    private CashVM viewModel;
    /**
     * Passed unchanged to the detail load, the coupon load and order creation.
     */
    private String jsonBody;
    /**
     * Merchant order number of the last created order, sent to the pay-result page; empty until an
     * order succeeds.
     */
    private String tradeCode = "";
    /**
     * Coupon currently checked in the list, or null when none is.
     */
    private CouponBean selectedCoupon;
    /**
     * Set by the detail load; its mobile cash price restores the pay amount when the coupon is
     * cleared.
     */
    private CashDetailBean cashDetail;

    /**
     * Keeps a single selection. Tapping the selected coupon again toggles it, and an uncheck sets
     * selectedCoupon to null. Tapping another coupon first clears every isCheck flag and then
     * checks the new one. For example, with A selected, tapping B leaves only B checked; tapping B
     * again clears it.
     */
    @Override
    public void onItemClick(CouponBean couponBean, int position) {
        if (selectedCoupon != null && couponBean.getCouponId().equals(selectedCoupon.getCouponId())) {
            couponBean.isCheck = !couponBean.isCheck;
        } else {
            //断开之前的选择
            for (CouponBean couponBean1 : couponAdapter.coupons) {
                couponBean1.isCheck = false;
            }
            //开始新的选择
            couponBean.isCheck = true;
        }
        if (couponBean.isCheck) {
            selectedCoupon = couponBean;
        } else {
            selectedCoupon = null;
        }
        couponAdapter.coupons.set(position, couponBean);
        couponAdapter.notifyDataSetChanged();
    }

    public void btnCloseClick(View view) {
        finish();
    }

    /**
     * Does nothing while the product list is empty or not loaded. Otherwise it shows the loader,
     * which onCashEvent hides when the order result arrives.
     */
    public void btnNextClick(View view) {
        if (cashAdapter.products == null || cashAdapter.products.size() <= 0) {
            return;
        }
        showLoading();

        if (selectedCoupon != null) {
            // The coupon goes to the order as a JSON array string with one entry, whose couponNo
            // is the selected coupon's code. The pay amount sent may already be lowered by a
            // coupon check.
            List<CouponBean> list = new ArrayList<>();
            CouponBean tc = new CouponBean();
            tc.setCouponNo(selectedCoupon.getCouponCode());
            list.add(tc);
            viewModel.createOrder(cashAdapter.products, jsonBody, viewModel.payAmount, new Gson().toJson(list));
        } else {
            viewModel.createOrder(cashAdapter.products, jsonBody, viewModel.payAmount, null);
        }
    }

    @Override
    protected void initData() {
        showLoading();
        viewModel.loadCashDetail(jsonBody);
    }

    @Override
    protected void initListener() {
        cashListBinding.couponLayout.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        cashListBinding.productList.setLayoutManager(new AutoLinearLayoutManager(BaseActivity.context));
        cashListBinding.productList.setNestedScrollingEnabled(false);
        cashListBinding.productList.setAdapter(cashAdapter);
    }

    /**
     * Handles only a RESULT_OK return from the cashier opened with request code 10001. A PayStatue
     * of "2" opens the order list with to=waitPay. Any other status opens the pay-result page with
     * the saved tradeCode and from=mobilecash. Each route array holds the page at index 0 and the
     * action at index 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((resultCode == RESULT_OK) && (requestCode == 10001)) {
            String to = data.getExtras().getString("PayStatue");
            JsonObject jsonObject = new JsonObject();
            String page;
            String action;
            if ("2".equals(to)) {
                jsonObject.addProperty("to", "waitPay");
                String[] strings = this.getResources().getStringArray(R.array.cash_activity2order_list);
                page = strings[0];
                action = strings[1];
            } else {
                jsonObject.addProperty("tradeCode", tradeCode);
                String[] strings = this.getResources().getStringArray(R.array.cash_activity2order_pay_result);
                jsonObject.addProperty("from", "mobilecash");
                page = strings[0];
                action = strings[1];
            }
            ProtocolManager.openRoute(this, page, action, jsonObject.toString());
            finish();
        }
    }

    /**
     * Tells CashVM's answers apart by comparing the event code with the view model's action names;
     * the loader is hidden first for all of them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCashEvent(CashEvent cashEvent) {
        hideLoading();
        if (cashEvent.getCode().equals(viewModel.getDataAction)) {
            if (cashEvent.isSuccess()) {
                cashDetail = (CashDetailBean) cashEvent.getData();
                cashAdapter.notifyDataSetChanged();
                if (cashAdapter.products == null || cashAdapter.products.size() <= 0) {
                } else {
                    cashListBinding.productListTitle.setText(String.format("购物清单(%d)", cashAdapter.products.size()));

                    // Coupons are fetched only for a logged-in user. Otherwise the coupon row
                    // shows the disabled text in grey and stops taking taps.
                    if (LoginUtils.isLoggedIn()) {
                        //设置是否可用
                        viewModel.loadCoupons(cashAdapter.products, jsonBody);
                    } else {
                        cashListBinding.couponTip.setText(String.format("%s", getResources().getString(R.string.mobile_disEnable_coupon)));
                        cashListBinding.couponTip.setTextColor(getResources().getColor(R.color.color_999999));
                        cashListBinding.couponLayout.setEnabled(false);
                    }
                }
            } else {
                showShortToast(cashEvent.getMessage());
            }
        } else if (cashEvent.getCode().equals(viewModel.getCouponAction)) {
            if (cashEvent.isSuccess()) {
                // A non-empty coupon list shows its count and enables the row; an empty list or a
                // failed request leaves the row disabled.
                if (couponAdapter.coupons != null && couponAdapter.coupons.size() > 0) {
                    cashListBinding.couponTip.setText(String.format("%d优惠券可用", couponAdapter.coupons.size()));
                    cashListBinding.couponTip.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                    cashListBinding.couponLayout.setEnabled(true);
                } else {
                    cashListBinding.couponTip.setText(String.format("%s", getResources().getString(R.string.mobile_disEnable_coupon)));
                    cashListBinding.couponTip.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                    cashListBinding.couponLayout.setEnabled(false);
                }
            } else {
                cashListBinding.couponTip.setText(String.format("%s", getResources().getString(R.string.mobile_disEnable_coupon)));
                cashListBinding.couponTip.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                cashListBinding.couponLayout.setEnabled(false);
                showShortToast(cashEvent.getMessage());
            }
        } else if (cashEvent.getCode().equals(viewModel.orderCreateAction)) {
            if (cashEvent.isSuccess()) {
                // The data is turned back into a string and parsed, and its merchant order number
                // is kept for the pay-result route. The whole result goes to the cashier as a JSON
                // string, opened with 10001 so onActivityResult gets the answer.
                OrderCreateResultBean orderCreateResultBean = new Gson().fromJson(String.valueOf(cashEvent.getData()), OrderCreateResultBean.class);
                tradeCode = orderCreateResultBean.getMerOrderNo();
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("orderCreateResultBean", GsonUtils.gsonString(orderCreateResultBean));
                String[] route = getResources().getStringArray(R.array.cash_activity2cashier_main);
                ProtocolManager.openRouteWithRequestCode(this, route[0], route[1], jsonObject.toString(), 10001);
            } else {
                showShortToast(cashEvent.getMessage());
            }
        } else if (cashEvent.getCode().equals(viewModel.checkCouponUseAction)) {
            if (cashEvent.isSuccess()) {
                cashListBinding.couponValueLayout.setVisibility(View.VISIBLE);
                CheckCouponUseBean checkCouponUseBean = (CheckCouponUseBean) cashEvent.getData();
                // The server's pay amount replaces the local one, so the next order uses the
                // discounted total; a returned "90.5" shows as ¥90.5.
                viewModel.payAmount = Double.parseDouble(checkCouponUseBean.getPayAmount());
                viewModel.payPriceField.set("¥" + viewModel.payAmount);
                // The discount shows with two decimals, so 10 becomes -¥10.00. For the coupon type
                // compared below, the tip shows the price limit and the value as whole numbers;
                // other types get the gift-coupon text.
                cashListBinding.couponValue.setText(String.format("-¥%.2f", selectedCoupon.getCouponValue()));
                if (selectedCoupon.getCouponType().equals("BL3701")) {
                    cashListBinding.couponTip.setText(String.format("已使用满 ¥%.0f 减 ¥%.0f", selectedCoupon.getTotalPriceLimit(), selectedCoupon.getCouponValue()));
                } else {
                    cashListBinding.couponTip.setText("已使用赠品券");
                }
            } else {
                Toast.makeText(this, "" + cashEvent.getData(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v == cashListBinding.couponLayout) {
            // Opens the popup over the same coupon adapter, so checks made there update
            // selectedCoupon through onItemClick.
            CouponPopup.show(this, couponAdapter, new CouponPopup.OnItemClickListener() {
                @Override
                public void onConfirm() {
                    //确定
                    if (selectedCoupon != null) {
                        // A zero-value coupon gets no discount line and no server check, and the
                        // pay amount returns to the original price. Any other coupon is checked
                        // with each product's id and quantity. Its answer arrives as the
                        // checkCouponUseAction event.
                        if (selectedCoupon.getCouponValue() == 0) {
                            //判断是否为赠品券
                            cashListBinding.couponTip.setText("已使用赠品券");
                            cashListBinding.couponValueLayout.setVisibility(View.GONE);
                            viewModel.payAmount = viewModel.originalPrice;
                            viewModel.payPriceField.set("¥" + viewModel.payAmount);
                        } else {
                            List<String> couponCodeList = new ArrayList<>();
                            couponCodeList.add(selectedCoupon.getCouponCode());
                            List<CashProductSkuBean> productSkuList = new ArrayList<>();
                            for (int i = 0; i < cashAdapter.products.size(); i++) {
                                CashProductSkuBean productSkuBean = new CashProductSkuBean();
                                productSkuBean.setQuantity(cashAdapter.products.get(i).getProductNum());
                                productSkuBean.setProductSkuId(cashAdapter.products.get(i).getProductId());
                                productSkuList.add(productSkuBean);
                            }
                            viewModel.checkCouponUse(couponCodeList, productSkuList);
                        }
                    } else {
                        // With nothing selected, the discount line is hidden and the tip shows the
                        // coupon count again. The pay amount is also reset from the loaded detail.
                        cashListBinding.couponValueLayout.setVisibility(View.GONE);
                        cashListBinding.couponTip.setText(String.format("%d优惠券可用", couponAdapter.coupons.size()));
                        viewModel.payAmount = Double.parseDouble(cashDetail.getMobileCashPrice());
                        viewModel.payPriceField.set("¥" + viewModel.payAmount);
                    }
                }
            });
        }
        // Reports every click, for any view, to analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // jsonBody, the adapters and CashVM must exist before initView and initData use them;
        // initListener comes last.
        jsonBody = getIntent().getStringExtra("jsonBody");
        cashListBinding = DataBindingUtil.setContentView(this, R.layout.activity_cash_list);
        cashAdapter = new CashListAdapter(BaseActivity.context);
        couponAdapter = new CouponListAdapter(BaseActivity.context, this);
        viewModel = new CashVM(cashAdapter, couponAdapter);
        cashListBinding.setViewModel(viewModel);
        initView();
        initData();
        initListener();
        SensorsUtils.trackPageView("APP_二维码扫描支付页", "二维码扫描支付页");
    }
}
