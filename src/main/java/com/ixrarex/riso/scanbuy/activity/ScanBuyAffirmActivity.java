/*
 * Drives the scan-and-buy order confirmation screen: the goods passed in the launching intent are
 * sent for verification, and each verification result fills the product list, its header and
 * footer, and the price, point, shopping-coin and coupon rows. Toggling points or coins, picking
 * points, or confirming coupons clears or sets the shared usePoints, ecpAmount and selectedCoupons
 * fields and sends a new verification with them. Coupons load in a chain after the verification
 * whose result data reads true: recommended coupons, then the order's usable coupons with matching
 * ones preselected, then another verification. The pay button creates the order, asking for an
 * encrypted password when coins are used. The create result either shows the payment-wait dialog
 * or opens the cashier with request code 10004, whose result routes on to the order list or the
 * result page.
 */
package com.ixrarex.riso.scanbuy.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.coupon.bean.CouponInfoBean;
import com.ixrarex.riso.coupon.bean.CouponSalesBean;
import com.ixrarex.riso.coupon.bean.ProductSkuListBean;
import com.ixrarex.riso.coupon.event.CouponOrderSalesEvent;
import com.ixrarex.riso.coupon.event.CouponPoupEvent;
import com.ixrarex.riso.coupon.event.CouponPoupViewEvent;
import com.ixrarex.riso.coupon.event.CouponRecommendEvent;
import com.ixrarex.riso.coupon.view.CouponPopupView;
import com.ixrarex.riso.coupon.viewmodel.CouponVM;
import com.ixrarex.riso.scanbuy.R;
import com.ixrarex.riso.scanbuy.adapter.ScanBuyAffirmAdapter;
import com.ixrarex.riso.scanbuy.bean.ScanBuyGoodsItemBean;
import com.ixrarex.riso.scanbuy.bean.ScanBuyGoodsMapBean;
import com.ixrarex.riso.scanbuy.bean.ScanBuyInvalidProductBean;
import com.ixrarex.riso.scanbuy.bean.ScanBuyVerifyGoodsBean;
import com.ixrarex.riso.scanbuy.databinding.ActivityScanBuyAffirmBinding;
import com.ixrarex.riso.scanbuy.databinding.ScanbuyItemFootBinding;
import com.ixrarex.riso.scanbuy.databinding.ScanbuyItemHeadBinding;
import com.ixrarex.riso.scanbuy.event.ScanBuyCreateEvent;
import com.ixrarex.riso.scanbuy.event.ScanBuyRefreshEvent;
import com.ixrarex.riso.scanbuy.event.ScanBuyVerifyEvent;
import com.ixrarex.riso.scanbuy.utils.ScanBuyUtils;
import com.ixrarex.riso.scanbuy.viewmodel.ScanBuyAffirmVM;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.bean.OrderCreateResultBean;
import com.prinotix.riso.common.bean.ProductSkuItemBean;
import com.prinotix.riso.common.dialog.PayLoading;
import com.prinotix.riso.common.event.OrderCancelEvent;
import com.prinotix.riso.common.event.RefreshEvent;
import com.prinotix.riso.common.utils.ButtonUtil;
import com.prinotix.riso.common.utils.GsonUtils;
import com.prinotix.riso.common.utils.MoneyUtils;
import com.prinotix.riso.common.utils.PayUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.StoreUtlis;
import com.prinotix.riso.common.view.RisoPayDialog;
import com.prinotix.riso.common.view.UpdatePointPop;
import com.bl.riso.NoDoubleClickListener;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.CryptoUtils;
import com.bl.riso.utils.StringUtils;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 扫码购确认页面
 *
 */
public class ScanBuyAffirmActivity extends RisoActivity implements View.OnClickListener, CouponPopupView.SelectCouponListener, UpdatePointPop.OnBackUpdatePoint {
    /**
     * view binding
     */
    private ActivityScanBuyAffirmBinding binding;
    /**
     * Bound to views inflated in initView and added to the goods list as header and footer; both
     * stay null until initView runs, so initData and initListener must come after it.
     */
    private ScanbuyItemHeadBinding headBinding;
    private ScanbuyItemFootBinding footBinding;
    /**
     * 数据模型
     */
    private ScanBuyAffirmVM viewModel;
    /**
     * 处理优惠券的接口
     */
    private CouponVM couponVM;
    /**
     * 数据配置给商品item的适配器
     */
    private ScanBuyAffirmAdapter adapter;
    /**
     * 扫码购商品数据模型
     */
    private ScanBuyGoodsMapBean goodsMap;

    /**
     * Non-gift items built by loadCouponsBySkus; onScanBuyRecommendCoupon sends this same list
     * with the order-coupon query, so it must be filled before the recommend result arrives.
     */
    private ArrayList<ProductSkuItemBean> skuList;
    /**
     * Replaced on each recommend result; onCouponOrderEvent matches its codes and rule ids against
     * the usable coupons to decide which ones to preselect.
     */
    private List<CouponInfoBean> recommendCoupons;
    /**
     * 选择优惠券
     */
    private CouponPopupView couponPopup = null;
    /**
     * 使用的积分数量
     */
    private String usePoints = "";
    /**
     * 使用的购物币量
     */
    private String ecpAmount = "";
    /**
     * 支付密码
     */
    private String payPassword = "";
    /**
     * 积分兑换金额的比例
     */
    private int pointRate = 0;
    /**
     * 扫码购订单号
     */
    private String tradeCode = "";
    /**
     * 埋点页面名称
     */
    private String pageName = "RISO扫码购确认订单页";
    /**
     * 优惠券列表
     */
    private List<CouponSalesBean> couponSales = new ArrayList<>();
    /**
     * 购物车商品列表数据
     */
    private ArrayList<ScanBuyInvalidProductBean> validProducts = new ArrayList<>();
    /**
     * 校验商品返回的对象
     */
    private ScanBuyVerifyGoodsBean verifyGoods = null;
    /**
     * 选中的优惠券列表
     */
    private ArrayList<CouponInfoBean> selectedCoupons = new ArrayList<>();

    /**
     * 根据积分、购物币刷新金额
     *
     * @param usePoint
     * @param ecpAmount
     */
    private void refreshPrice(String usePoint, String ecpAmount, boolean isUseAll) {
        // Shows loading, which onScanBuyVerifyEvent hides. The request carries the items from the
        // intent plus the current points, coupons and coins, and its answer comes back as a
        // ScanBuyVerifyEvent.
        showLoading();
        //检验商品
        viewModel.verifyGoods(goodsMap.getItemMap(), usePoint, selectedCoupons, ecpAmount, isUseAll);
    }


    /**
     * 去支付按钮是否可用设置
     * 
     * @param isEnable
     */
    private void setSubmitEnabled(boolean isEnable){
        // Sets both the enabled flag and the shared button styling. initListener disables the
        // button, and each verification result enables it again.
        binding.btnToBuy.setEnabled(isEnable);
        if(isEnable){
            ButtonUtil.enableButton(binding.btnToBuy);
        }else{
            ButtonUtil.disableButton(binding.btnToBuy);
        }
    }

    /**
     * 二维码确认页提交订单
     */
    private void submitOrder() {
        // Loading is hidden in onScanBuyCreateEvent. The point amount is read from the tvPoint
        // text and the point checkbox, not from usePoints. verifyGoods must be non-null here,
        // which the pay button's guard ensures.
        showLoading();
        viewModel.createOrder(ScanBuyUtils.buildCreateOrderBean(headBinding.cbPoint.isChecked(),
                headBinding.tvPoint.getText().toString(), selectedCoupons,
                verifyGoods.getSumAmount(), validProducts, ecpAmount, payPassword));
    }

    /**
     * 加载商品推荐的优惠券
     */
    private void loadCouponsBySkus() {
        // Only products whose isGift is "0" are sent. For example, three valid products with one
        // gift give a two-item skuList. The answer arrives as a CouponRecommendEvent.
        skuList = new ArrayList<>();
        ArrayList<ScanBuyInvalidProductBean> list = verifyGoods.getValidProduct();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if ("0".equals(list.get(i).getIsGift())) {
                ProductSkuItemBean itemBean = new ProductSkuItemBean();
                itemBean.setProductSkuId(list.get(i).getProductSkuId());
                itemBean.setQuantity(list.get(i).getCartProductNum());
                itemBean.setProductPrice(list.get(i).getUnitPrice());
                itemBean.setProductUnit(list.get(i).getUnit());
                itemBean.setProductName(list.get(i).getProductName());
                itemBean.setDiscount(list.get(i).getIsDiscount());
                itemBean.setProductSource(list.get(i).getProductSource());
                itemBean.setStandard(list.get(i).getIsStandard());
                itemBean.setBarCode(list.get(i).getBarCode());
                skuList.add(itemBean);
            }
        }
        couponVM.requestRecommendCoupons(skuList, "24");
    }

    /**
     * 输入支付密码弹窗
     */
    private void showPayPasswordDialog() {
        // Cleared first, so cancelling the dialog leaves no password from an earlier attempt.
        payPassword = "";
        RisoPayDialog.Builder builder = new RisoPayDialog.Builder(this);
        builder.setListener(new RisoPayDialog.DialogButtonClickListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onPasswordEntered(DialogInterface dialog, String password) {
                // The password is encrypted and stored before submitOrder runs, because
                // submitOrder reads this field rather than taking a parameter.
                payPassword = CryptoUtils.encrypt(password);
                submitOrder();
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 查询订单优惠明细
     *
     * @param list
     */
    @Override
    public void onSelected(List<CouponSalesBean> list) {
        // Unlike loadCouponsBySkus, this sends every valid product, gifts included, without the
        // bar code. Each chosen sale becomes one CouponInfoBean holding a single code. The last
        // argument is false here and true on the recommend path, and onCouponOrderEvent branches
        // on the event's isSelected flag and hides the loading.
        showLoading();
        ArrayList<ProductSkuItemBean> products = new ArrayList<>();
        ArrayList<ScanBuyInvalidProductBean> validProductList = verifyGoods.getValidProduct();
        for (int i = 0; i < validProductList.size(); i++) {
            ProductSkuItemBean itemBean = new ProductSkuItemBean();
            itemBean.setProductSkuId(validProductList.get(i).getProductSkuId());
            itemBean.setQuantity(validProductList.get(i).getCartProductNum());
            itemBean.setProductPrice(validProductList.get(i).getUnitPrice());
            itemBean.setProductUnit(validProductList.get(i).getUnit());
            itemBean.setProductName(validProductList.get(i).getProductName());
            itemBean.setDiscount(validProductList.get(i).getIsDiscount());
            itemBean.setProductSource(validProductList.get(i).getProductSource());
            itemBean.setStandard(validProductList.get(i).getIsStandard());
            products.add(itemBean);
        }
        List<CouponInfoBean> cList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CouponInfoBean bean = new CouponInfoBean();
            ArrayList<String> codes = new ArrayList<>();
            codes.add(list.get(i).getCouponCode());
            bean.setCouponCodes(codes);
            bean.setCouponRuleId(list.get(i).getCouponRuleId());
            cList.add(bean);
        }
        couponVM.loadOrderSalesCoupons(products, cList, "24", false);
    }

    /**
     * 选择优惠券列表的选择回调
     *
     * @param selectCoupon
     */
    @Override
    public void onConfirmed(List<CouponSalesBean> selectCoupon) {
        // Whether the coupon discount row shows depends on the check state kept in couponSales,
        // not on the list passed in.
        if (ScanBuyUtils.hasCheckedCoupon(couponSales)) {
            footBinding.llCouponDiscount.setVisibility(View.VISIBLE);
        } else {
            footBinding.llCouponDiscount.setVisibility(View.GONE);
        }
        // selectedCoupons is rebuilt with one bean per chosen sale, each holding one code. For
        // example, two chosen coupons give the text "已选2张". With no choice, the count text falls
        // back to the number of usable coupons, or to the no-coupon text when there are none.
        selectedCoupons.clear();
        if (selectCoupon != null && selectCoupon.size() > 0) {
            for (int i = 0; i < selectCoupon.size(); i++) {
                CouponInfoBean bean = new CouponInfoBean();
                ArrayList<String> codes = new ArrayList<>();
                codes.add(selectCoupon.get(i).getCouponCode());
                bean.setCouponCodes(codes);
                bean.setCouponRuleId(selectCoupon.get(i).getCouponRuleId());
                selectedCoupons.add(bean);
            }
            headBinding.tvSelectedCount.setVisibility(View.VISIBLE);
            headBinding.tvSelectedCount.setText("已选" + selectedCoupons.size() + "张");
        } else {
            headBinding.tvSelectedCount.setVisibility(View.GONE);
            if (couponSales.size() > 0) {
                headBinding.tvCouponCount.setText(String.format(getString(R.string.scanbuy_have_coupon), "" + couponSales.size()));
            } else {
                headBinding.tvCouponCount.setText(getString(R.string.scanbuy_no_coupon));
            }
        }
        // Changing the coupons resets points and coins. Unchecking a box that was checked runs its
        // listener, which can itself call refreshPrice, so more than one verification request may
        // go out before this one.
        usePoints = "";
        ecpAmount = "";
        headBinding.cbPoint.setChecked(false);
        headBinding.cbEcp.setChecked(false);

        refreshPrice(usePoints, ecpAmount, false);
    }

    @Override
    public void onBackUpdatePoint(String s) {
        // Receives the point amount chosen in UpdatePointPop. For example, "300" with pointRate
        // 100 shows minus 3.0 after the currency symbol. An empty value or "0" hides the money
        // text, and verification is rerun either way.
        usePoints = s;
        if (!StringUtils.isEmpty((Object) s) && Integer.parseInt(s) != 0) {
            headBinding.tvPointMoney.setVisibility(View.VISIBLE);
            headBinding.tvPointMoney.setText("-" + getString(R.string.common_rmb_symbol) +
                    (Double.parseDouble(s) / pointRate));
        } else {
            headBinding.tvPointMoney.setVisibility(View.GONE);
        }
        refreshPrice(usePoints, ecpAmount, false);
    }

    @Override
    protected void initData() {
        // Binds the view model to the header and footer so the values set on it in
        // onScanBuyVerifyEvent show there.
        headBinding.setViewModel(viewModel);
        footBinding.setViewModel(viewModel);

        // Without a non-empty "jsonBody" extra, no verification is sent and the pay button stays
        // disabled. The first request passes isUseAll as true.
        String json = getIntent().getStringExtra("jsonBody");
        if (!StringUtils.isEmpty((Object) json)) {
            goodsMap = GsonUtils.gsonToBean(json, ScanBuyGoodsMapBean.class);
            refreshPrice(usePoints, ecpAmount, true);
        }
    }

    @Override
    protected void initListener() {
        //返回键
        binding.llyBack.setOnClickListener(this);
        //选择优惠券
        headBinding.llCoupon.setOnClickListener(this);
        //积分点击
        headBinding.tvPoint.setOnClickListener(this);

        //去支付按钮点击
        setSubmitEnabled(false);
        // The click listener debounces repeated taps. It does nothing until a verification result
        // exists. With coins in use it first asks for the pay password, which then submits.
        // Otherwise it clears any old password and submits at once.
        binding.btnToBuy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                    /*RISO扫码购-去支付按钮*/
                SensorsUtils.trackButtonClick("RISO去支付按钮", pageName, "页面底部", "RISO_ShopCodeSettlement");
                if (verifyGoods == null) return;
                if (!StringUtils.isEmpty((Object) ecpAmount)) {//输入支付密码
                    showPayPasswordDialog();
                    return;
                }
                payPassword = "";
                submitOrder();
            }
        });
        //使用积分开关
        headBinding.cbPoint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Points and coins are exclusive: checking points unchecks coins and clears ecpAmount,
            // then shows the point rows.
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    /*RISO扫码购-积分勾选*/
                if (isChecked) {
                    headBinding.cbEcp.setChecked(false);
                    ecpAmount = "";
                    // The amount comes from the tvPoint text, which onScanBuyVerifyEvent fills
                    // with the used or maximum points.
                    usePoints = headBinding.tvPoint.getText().toString();//积分数量
                    headBinding.llPointUse.setVisibility(View.VISIBLE);
                    headBinding.tvPointHint.setVisibility(View.GONE);
                    headBinding.tvPointMoney.setVisibility(View.VISIBLE);
                    footBinding.llPointDiscount.setVisibility(View.VISIBLE);
                } else {
                    headBinding.tvPointMoney.setVisibility(View.GONE);
                    headBinding.llPointUse.setVisibility(View.GONE);
                    headBinding.tvPointHint.setVisibility(View.VISIBLE);
                    usePoints = "";
                    footBinding.llPointDiscount.setVisibility(View.GONE);
                }
                // Refreshing is skipped while the other box is checked, so one toggle sends one
                // request. When cbEcp's listener unchecks points, this listener sees coins checked
                // and skips, and the coin listener then refreshes with the cleared points.
                if(!headBinding.cbEcp.isChecked()) {
                    refreshPrice(usePoints, ecpAmount, false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        headBinding.tvPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                /*RISO扫码购-积分编辑框*/
                UpdatePointPop pointPop = new UpdatePointPop(ScanBuyAffirmActivity.this, verifyGoods.getMaxUsePoint());
                pointPop.setCallback(ScanBuyAffirmActivity.this);
                pointPop.show8();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //使用购物币勾选开关
        headBinding.cbEcp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                /*购物币勾选*/
                if (isChecked) {
                    // Checking coins unchecks points, whose listener then skips its refresh
                    // because coins are already checked. ecpAmount takes the full coin amount from
                    // the last verification result.
                    headBinding.cbPoint.setChecked(false);
                    usePoints = "";
                    ecpAmount = verifyGoods.getEcpAmount();
                    headBinding.tvEcpHint.setText(String.format(getString(R.string.scanbuy_ecp_use_hint), verifyGoods.getEcpAmount()));
                    headBinding.tvEcpMoney.setText("-" + getString(R.string.common_rmb_symbol) + verifyGoods.getEcpAmount());
                    footBinding.llEcpDiscount.setVisibility(View.VISIBLE);
                } else {
                    // Unchecking restores the unused hint and clears the coin money text. The
                    // refresh below runs only when points are not checked.
                    ecpAmount = "";
                    headBinding.tvEcpHint.setText(String.format(getString(R.string.scanbuy_ecp_hint), verifyGoods.getEcpAmount()));
                    headBinding.tvEcpMoney.setText("");
                    footBinding.llEcpDiscount.setVisibility(View.GONE);
                }
                if(!headBinding.cbPoint.isChecked()) {
                    refreshPrice(usePoints, ecpAmount, false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    /**
     * Activity的初始化
     */
    @Override
    protected void initView() {
        // The header and footer must be bound here before initData sets their view model.
        View headView = View.inflate(this, R.layout.scanbuy_item_head, null);
        headBinding = DataBindingUtil.bind(headView);

        View footView = View.inflate(this, R.layout.scanbuy_item_foot, null);
        footBinding = DataBindingUtil.bind(footView);
        //添加头部和底部到商品列表
        binding.goodsList.addHeaderView(headView);
        binding.goodsList.addFooterView(footView);
        // The adapter keeps this list instance, so validProducts is cleared and refilled in place
        // and never reassigned.
        adapter = new ScanBuyAffirmAdapter(this, validProducts);
        binding.goodsList.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A refresh event is posted for every result before the result code is checked.
        ScanBuyRefreshEvent event = new ScanBuyRefreshEvent();
        eventBus.post(event);
        // For request 10004 with an accepted result code: status "2" opens the order list with
        // to=waitPay and finishes. Any other status shows the payment-wait dialog, and finishing
        // is left to its onFinish. The route arrays supply the two values passed to openRoute.
        if (resultCode == RESULT_OK || resultCode == 20) {
            if (10004 == requestCode) {
                String payStatus = data.getExtras().getString("PayStatue");
                JsonObject params = new JsonObject();
                if ("2".equals(payStatus)) {
                    params.addProperty("to", "waitPay");
                    String[] orderRoutes = getResources().getStringArray(R.array.scan_buy_affirm2order_list);
                    ProtocolManager.openRoute(this, orderRoutes[0], orderRoutes[1], params.toString());
                } else {
                    PayLoading dialogFragment = PayLoading.newInstance(this,
                            tradeCode, new PayLoading.PayResultListener() {
                                @Override
                                public void onFinish() {
                                    // Adds tradeCode, saved from the create result, to the params
                                    // built outside the callback, then opens the result route.
                                    params.addProperty("tradeCode", tradeCode);
                                    params.addProperty("tag", "result");
                                    String[] orderRoutes = getResources().getStringArray(R.array.scan_buy_affirm2scan_buy_result);
                                    ProtocolManager.openRoute(ScanBuyAffirmActivity.this, orderRoutes[0], orderRoutes[1], params.toString());
                                    finish();
                                }
                            });
                    dialogFragment.showPayLoading(getSupportFragmentManager());
                    return;
                }
                finish();
            }
        } else if (10004 == requestCode && data != null && "2".equals(data.getExtras().getString("PayStatue"))) {
            JsonObject params = new JsonObject();
            params.addProperty("to", "waitPay");
            String[] orderRoutes = getResources().getStringArray(R.array.scan_buy_affirm2order_list);
            ProtocolManager.openRoute(this, orderRoutes[0], orderRoutes[1], params.toString());
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open coupon popup first and leaves the page only when no popup is
        // showing.
        if (couponPopup != null && couponPopup.isShowing()) {
            couponPopup.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The popup is created once and reused. Its listener is this activity, so picking coupons
        // calls onSelected and confirming calls onConfirmed.
        if(v == headBinding.llCoupon){
            //选择优惠券
            if (couponPopup == null) {
                couponPopup = new CouponPopupView(this);
                couponPopup.setSelectCouponListener(this);
            }
            if (!couponPopup.isShowing()) {
                couponPopup.show(couponSales);
            }
        }else if(v == headBinding.tvPoint){
            headBinding.tvPoint.requestFocus();
        }else if(v == binding.llyBack){
            // The on-screen back button posts a RefreshEvent with refreshing true before
            // finishing; onBackPressed does not post it.
            RefreshEvent event = new RefreshEvent();
            event.setRefreshing(true);
            eventBus.post(event);
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 扫码购商品粗粒度校验后
     * 以及优惠券勾选以后返回的结果
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanBuyVerifyEvent(ScanBuyVerifyEvent event) {
        // The list is shown and the pay button enabled even when verification failed.
        binding.goodsList.setVisibility(View.VISIBLE);
        setSubmitEnabled(true);
        // A boot config value of "N", in any case, hides the points row.
        if ("N".equals(RisoContext.getInstance().getBootConfig().getPoints_deduction_opt().toUpperCase())) {
            headBinding.llPoint.setVisibility(View.GONE);
        } else {
            headBinding.llPoint.setVisibility(View.VISIBLE);
        }
        headBinding.tvStoreName.setText(RisoContext.getInstance().getStoreInfo().getStoreName());
        if (event.isSuccess()) {
            validProducts.clear();
            // The product list is cleared only on success, so after a failure the previous
            // products and verifyGoods remain.
            verifyGoods = event.getVerifyGoods();
            // The rate is parsed only when present; otherwise the earlier pointRate stays. Points
            // divided by it give money: 500 points at rate 100 give 5.0.
            if (!StringUtils.isEmpty((Object) verifyGoods.getRate())) {
                pointRate = Integer.parseInt(verifyGoods.getRate());
            }

            if (Boolean.parseBoolean(event.getData().toString())) {
                verifyGoods.getMaxUsePoint();
            }

            // With coins still checked, ecpAmount is refreshed from the new result so the order
            // submits the current coin amount.
            if (verifyGoods.isAvailableEcp()) {
                headBinding.llEcp.setVisibility(View.VISIBLE);
                //设置积分和购物币默认情况
                if (!headBinding.cbEcp.isChecked()) {
                    headBinding.tvEcpHint.setText(String.format(getString(R.string.scanbuy_ecp_hint), verifyGoods.getMaxUseEcp()));
                } else {
                    ecpAmount = verifyGoods.getEcpAmount();
                    headBinding.tvEcpHint.setText(String.format(getString(R.string.scanbuy_ecp_use_hint), verifyGoods.getEcpAmount()));
                    headBinding.tvEcpMoney.setText("-" + getString(R.string.common_rmb_symbol) + verifyGoods.getEcpAmount());
                }
                viewModel.totalCount.set("-" + getString(R.string.common_rmb_symbol) + verifyGoods.getMaxUseEcp());
            } else {
                headBinding.llEcp.setVisibility(View.GONE);
            }

            validProducts.addAll(verifyGoods.getValidProduct());
            //刷新界面
            adapter.notifyDataSetChanged();

            //设置支付总金额
            viewModel.pageTitle.set(getString(R.string.common_rmb_symbol) + verifyGoods.getItemAmount());
            // couponText and the bottom hint show the same need-to-pay string built from the sum
            // amount.
            viewModel.couponText.set(String.format(getString(R.string.scanbuy_need_pay), getString(R.string.common_rmb_symbol), verifyGoods.getSumAmount()));
            viewModel.totalPrice.set(String.format(getString(R.string.scanbuy_total_num), "" + ScanBuyUtils.sumCartProductNum(validProducts)));
            binding.hintText.setText(String.format(getString(R.string.scanbuy_need_pay), getString(R.string.common_rmb_symbol), verifyGoods.getSumAmount()));

            //积分开关
            String maxUsePoint = verifyGoods.getMaxUsePoint();
            String usePoint = verifyGoods.getUsePoint();
            if (ScanBuyUtils.isZeroAmount(maxUsePoint)) {
                headBinding.cbPoint.setEnabled(false);
            } else {
                if (ScanBuyUtils.isZeroAmount(usePoint)) {
                    headBinding.tvPointHint.setText(String.format(getString(R.string.scanbuy_point_money),
                            maxUsePoint, "" +(Double.parseDouble(maxUsePoint) / pointRate)));
                    headBinding.tvPoint.setText(maxUsePoint);
                } else {
                    headBinding.tvPointHint.setText(String.format(getString(R.string.scanbuy_point_money),
                            usePoint, "" + (Double.parseDouble(usePoint) / pointRate)));
                    headBinding.tvPoint.setText(usePoint);
                }
                if (headBinding.cbPoint.isChecked()) {
                    usePoints = headBinding.tvPoint.getText().toString();
                }
            }

            // The point money text and discountText both come from the tvPoint text divided by
            // pointRate and formatted by MoneyUtils.
            if (!StringUtils.isEmpty((Object) headBinding.tvPoint.getText().toString())) {
                String money = getString(R.string.common_rmb_symbol) +
                        MoneyUtils.formatMoney(Double.parseDouble(headBinding.tvPoint.getText().toString()) / pointRate);
                headBinding.tvPointMoney.setText("-" + money);
                viewModel.discountText.set("-" + money);
            }

            // The coupon count text is replaced by the discount amount only when that amount is
            // non-zero, but freightText is always set from the coupon amount.
            if (!ScanBuyUtils.isZeroAmount(verifyGoods.getCouponAmount())) {
                headBinding.tvCouponCount.setText("优惠" + MoneyUtils.formatAmount(verifyGoods.getCouponAmount()) + "元");
            }
            viewModel.freightText.set("-" + getString(R.string.common_rmb_symbol) + verifyGoods.getCouponAmount());
            if (!ScanBuyUtils.isZeroAmount(verifyGoods.getPromotionAmount())) {
                footBinding.llPromotionDiscount.setVisibility(View.VISIBLE);
                viewModel.payText.set("-" + getString(R.string.common_rmb_symbol) + verifyGoods.getPromotionAmount());
            } else {
                footBinding.llPromotionDiscount.setVisibility(View.GONE);
            }

            // The rebates label shows only when rebates is "1".
            if ("1".equals(verifyGoods.getRebates())) {
                headBinding.tvRebates.setVisibility(View.VISIBLE);
            } else {
                headBinding.tvRebates.setVisibility(View.GONE);
            }
        } else {
            showShortToast(event.getMessage());
        }
        // Loading is hidden after both success and failure.
        hideLoading();
        // Only a successful result whose data reads "true" loads
        // coupons; the first load passes isUseAll true and later refreshes pass false.
        if (event.isSuccess() && Boolean.parseBoolean(event.getData().toString())) {
            loadCouponsBySkus();
        }
    }


    /**
     * 订单取消后的状态
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCancelEvent(OrderCancelEvent event) {
        // A successful cancel closes the page; a failure shows the message and stays.
        hideLoading();
        if (event.isSuccess()) {
            finish();
        } else {
            showShortToast(event.getMessage());
        }
    }

    /**
     * 扫码购创建订单的返回数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanBuyCreateEvent(ScanBuyCreateEvent event) {
        // tradeCode is saved first because both pay paths and onActivityResult read it later.
        if (event.isSuccess()) {
            OrderCreateResultBean bean = event.getOrderResult();
            tradeCode = bean.getMerOrderNo();
            //扫码购_确认交易*、扫码购_支付成功**
            SensorsUtils.trackSubmitOrder(tradeCode, bean.getAllNeedMoney(), "", validProducts.size() + "",
                    verifyGoods.getFreight(), bean.getAllNeedMoney(), "3", getString(R.string.scanbuy_online_payment));

            //扫码购_商品提交*
            for (int i = 0; i < validProducts.size(); i++) {
                ScanBuyInvalidProductBean product = validProducts.get(i);
                SensorsUtils.trackSubmitOrderDetail(tradeCode, product.getProductSpuId(),
                        product.getProductName(), "", product.getBrandName(),
                        product.getUnitPrice(), product.getCartProductNum(),
                        ScanBuyUtils.multiplyPrice(product.getUnitPrice(),
                                product.getCartProductNum()));
            }

            hideLoading();
            // When isPay is "1", the payment-wait dialog leads to the result page. Otherwise the
            // cashier opens with request code 10004, which onActivityResult checks for.
            if ("1".equals(event.getOrderResult().getIsPay())) {
                PayLoading dialogFragment = PayLoading.newInstance(this, tradeCode, new PayLoading.PayResultListener() {
                    @Override
                    public void onFinish() {
                        JsonObject params = new JsonObject();
                        params.addProperty("tradeCode", tradeCode);
                        params.addProperty("tag", "result");
                        String[] orderRoutes = getResources().getStringArray(R.array.scan_buy_affirm2scan_buy_result);
                        ProtocolManager.openRoute(ScanBuyAffirmActivity.this, orderRoutes[0], orderRoutes[1], params.toString());
                        ScanBuyRefreshEvent event = new ScanBuyRefreshEvent();
                        eventBus.post(event);
                        finish();
                    }
                });
                dialogFragment.showPayLoading(getSupportFragmentManager());
            } else {
                PayUtils.startCashier(this, bean, 10004);
            }
        } else {
            hideLoading();
            showShortToast(event.getMessage());
        }
    }

    /**
     * 商品对应的优惠券列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanBuyRecommendCoupon(CouponRecommendEvent event) {
        // Each recommend result replaces recommendCoupons; a missing bean or list leaves it empty.
        // The order-coupon query then runs with skuList and true.
        if (event != null) {
            recommendCoupons = new ArrayList<>();
            if (event.getRecommendBean() != null) {
                if (event.getRecommendBean() != null && event.getRecommendBean().getCouponList() != null) {
                    recommendCoupons.addAll(event.getRecommendBean().getCouponList());
                }
            }

            couponVM.loadOrderSalesCoupons(skuList, recommendCoupons, "24", true);
        }
    }

    /**
     * 查询可用优惠券(订单)返回的数据对象
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponOrderEvent(CouponOrderSalesEvent event) {
        // couponSales is cleared before the branch, so a failed query leaves it empty and shows
        // the no-coupon text.
        hideLoading();
        couponSales.clear();
        if (event.isSuccess()) {
            // A usable coupon is preselected when both its code and rule id match a recommended
            // coupon. For example, a recommendation with codes [A, B] and rule R against sales A/R
            // and C/R marks only A.
            if (event.isSelected()) {
                List<CouponSalesBean> seleteCoupon = new ArrayList<>();
                if (recommendCoupons != null && recommendCoupons.size() > 0) {
                    for (int i = 0; i < recommendCoupons.size(); i++) {
                        if (recommendCoupons.get(i).getCouponCodes() != null && recommendCoupons.get(i).getCouponCodes().size() > 0) {
                            for (int j = 0; j < recommendCoupons.get(i).getCouponCodes().size(); j++) {
                                if (event.getSalesList() != null) {
                                    for (int m = 0; m < event.getSalesList().size(); m++) {
                                        if (recommendCoupons.get(i).getCouponCodes().get(j).equals(event.getSalesList().get(m).getCouponCode()) && recommendCoupons.get(i).getCouponRuleId().equals(event.getSalesList().get(m).getCouponRuleId())) {
                                            event.getSalesList().get(m).setIsSelect("1");
                                            event.getSalesList().get(m).setCheck(true);
                                            seleteCoupon.add(event.getSalesList().get(m));
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
                if (event.getSalesList() != null) {
                    couponSales.addAll(event.getSalesList());
                }
                // Applies the preselection: selectedCoupons is rebuilt and verification is rerun.
                // couponSales is filled just before this call because onConfirmed reads its check
                // state.
                onConfirmed(seleteCoupon);
            } else {
                if (event.getSalesList() != null) {
                    couponSales.addAll(event.getSalesList());
                }
            }
            // An open popup gets the new list. With no popup open, the count text is set only when
            // no coupon is selected.
            if (couponPopup != null && couponPopup.isShowing()) {
                couponPopup.setCoupons(couponSales);
            } else {//popupwindow没有显示
                if(!ScanBuyUtils.hasSelectedCoupon(couponSales)) {
                    headBinding.tvCouponCount.setText(String.format(getString(R.string.scanbuy_have_coupon), "" + couponSales.size()));
                }
            }
        } else {
            headBinding.tvCouponCount.setText(getString(R.string.scanbuy_no_coupon));
        }
    }

    /**
     * 在适配器里选择优惠券后通知
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponPoupViewEvent(CouponPoupEvent event) {
        // Checks one coupon code against the items from the intent, each with its skuId and num,
        // rather than the verified list. The answer arrives as a CouponPoupViewEvent.
        List<String> codes = new ArrayList<>();
        codes.add(event.getCouponSales().getCouponCode());

        List<ProductSkuListBean> products = new ArrayList<>();
        for (int i = 0; i < goodsMap.getItemMap().size(); i++) {
            ProductSkuListBean sku = new ProductSkuListBean();
            sku.setProductSkuId(goodsMap.getItemMap().get(i).getProductSkuId());
            sku.setQuantity(goodsMap.getItemMap().get(i).getNum());
            products.add(sku);
        }
        couponVM.checkCouponUse(codes, products);
    }

    /**
     * 校验选中/取消的优惠券是否可用
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponPoupViewEvent(CouponPoupViewEvent event) {
        // Only a failed check produces a message; a passing check changes nothing here.
        if (!event.isSuccess()) {
            showShortToast(event.getCheckError().getErrorMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding and both view models are created before initView, initData and initListener,
        // which use them in that order.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_buy_affirm);
        viewModel = new ScanBuyAffirmVM();
        couponVM = new CouponVM();
        initView();
        initData();
        initListener();
        /*RISO_扫码购确认订单页*/
        SensorsUtils.trackPageView("RISO_扫码购确认订单页_" + StoreUtlis.getPkStoreId(), "RISO_ShopCodeSettlement");
    }
}
