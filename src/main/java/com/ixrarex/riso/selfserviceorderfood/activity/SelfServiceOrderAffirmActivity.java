/*
 * Runs the self-service food order confirmation screen. It parses a goods map from the launching
 * intent and asks the affirm view model to verify those goods. It renders each verification result
 * as head, body and foot rows in a recycler view. Results come back as EventBus events handled on
 * the main thread, and selection and dining-mode events run verification again using the current
 * orderSource, payType, selectedCoupons and deliveryType fields. A fresh verification also
 * requests recommended coupons, which feed a sales-coupon load and, when any are recommended,
 * another verification. Submitting builds a create-order request from the latest totals and
 * products, then shows a pay-loading dialog or opens the cashier, whose result comes back in
 * onActivityResult.
 */
package com.ixrarex.riso.selfserviceorderfood.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixrarex.riso.coupon.bean.CouponInfoBean;
import com.ixrarex.riso.coupon.bean.CouponSalesBean;
import com.ixrarex.riso.coupon.event.CouponOrderSalesEvent;
import com.ixrarex.riso.coupon.event.CouponRecommendEvent;
import com.ixrarex.riso.coupon.viewmodel.CouponVM;
import com.ixrarex.riso.selfserviceorderfood.R;
import com.ixrarex.riso.selfserviceorderfood.adapter.SsofOrderAffirmAdapter;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofAffirmAdapterBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofAffirmAdapterBodyBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofAffirmAdapterFootBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofAffirmAdapterHeadBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofGoodsMapBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofInvalidProductBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofProductInfoBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofVerifyGoodsBean;
import com.ixrarex.riso.selfserviceorderfood.databinding.ActivitySelfServiceOrderAffirmBinding;
import com.ixrarex.riso.selfserviceorderfood.event.SsofAffirmAdapterEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofCreateEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofNoticeEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofQueryCouponsEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofRefreshEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofSelectEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofVerifyEvent;
import com.ixrarex.riso.selfserviceorderfood.uitls.SsofUtils;
import com.ixrarex.riso.selfserviceorderfood.viewmodel.SsofAffirmVM;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.bean.OrderCreateResultBean;
import com.prinotix.riso.common.bean.ProductSkuItemBean;
import com.prinotix.riso.common.dialog.PayLoading;
import com.prinotix.riso.common.event.RisoResultEvent;
import com.prinotix.riso.common.event.SelfHelpFoodEvent;
import com.prinotix.riso.common.utils.GsonUtils;
import com.prinotix.riso.common.utils.MoneyUtils;
import com.prinotix.riso.common.utils.PayUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.StoreUtlis;
import com.prinotix.riso.common.utils.UIUtils;
import com.prinotix.riso.common.view.RisoPayDialog;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.CryptoUtils;
import com.bl.riso.utils.StringUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自助点餐 - 订单确认页
 */
public class SelfServiceOrderAffirmActivity
        extends RisoActivity {

    /**
     * Inflated in onCreate before initView runs; all view access goes through it.
     */
    private ActivitySelfServiceOrderAffirmBinding binding;

    private SsofAffirmVM affirmViewModel;

    private CouponVM couponViewModel;

    /**
     * Stays null until the first successful verification is bound; after that it is reused unless
     * a verification flagged as fresh arrives. onCouponOrderEvent calls it directly.
     */
    private SsofOrderAffirmAdapter orderAdapter = null;

    /**
     * Set from the title of adapter and notice events, and reset to an empty string when the
     * dining mode changes or recommended coupons are applied.
     */
    private String orderSource;

    /**
     * A non-empty payType makes the confirm button ask for a password before creating the order;
     * it is also sent with every verification and with the create request.
     */
    private String payType;
    private String payPassword;
    /**
     * Merchant order number from the last successful order creation; the pay-loading dialog and
     * the pay-success route both use it.
     */
    private String tradeCode;
    /**
     * Sum amount of the latest bound verification; sent with the create request and with
     * submit-order tracking.
     */
    private String totalAmount;
    private String freight;
    private String lunchBoxAmount;
    /**
     * Parsed from the jsonBody extra; every later verifyGoods call and queryCoupons read its item
     * map.
     */
    private SsofGoodsMapBean goodsMap = null;
    /**
     * Holds every product from every depot group of the last verification, rebuilt on each bind;
     * it supplies the order lines for creation and the per-item tracking.
     */
    private final ArrayList<SsofInvalidProductBean> invalidProducts = new ArrayList<>();
    /**
     * Built from the goods map in queryCoupons and shared by the recommend and sales-coupon
     * requests.
     */
    private final ArrayList<ProductSkuItemBean> skuItems = new ArrayList<>();
    /**
     * Coupons sent with verification and order creation; event handlers replace its contents
     * instead of appending to them.
     */
    private final ArrayList<CouponInfoBean> selectedCoupons = new ArrayList<>();
    /**
     * One instance serves every adapter created here; bindVerifyGoods swaps its head, body and
     * foot before each refresh.
     */
    private final SsofAffirmAdapterBean adapterBean = new SsofAffirmAdapterBean();
    // 是否店内就餐
    private boolean inStore;
    /**
     * 配送类型：BL3001 或 BL3002
     */
    private String deliveryType;

    /**
     * 渠道标志
     */
    private String channelType;

    /**
     * Recommended coupons from the latest recommend event; null until one arrives, and matched
     * against sales coupons in onCouponOrderEvent.
     */
    private List<CouponInfoBean> coupons;

    /**
     * Runs after initView, so deliveryType is already "BL3001" here, while orderSource and payType
     * have not been assigned yet. Channel "3" and inStore true are the in-store defaults that
     * onSsofSelectEvent toggles.
     */
    @Override
    protected void initData() {
        channelType = "3";
        inStore = true;
        affirmViewModel = new SsofAffirmVM();
        couponViewModel = new CouponVM();
        String jsonBody = getIntent().getStringExtra("jsonBody");

        // With no jsonBody, no verification starts and goodsMap stays null.
        if(!StringUtils.isEmpty((Object) jsonBody)){
            goodsMap = GsonUtils.gsonToBean(jsonBody, SsofGoodsMapBean.class);
            showLoading();
            // The true argument marks this as a fresh verification, so the result rebuilds the
            // adapter and loads coupons.
            affirmViewModel.verifyGoods(goodsMap.getItemMap(),orderSource, selectedCoupons,payType,true, deliveryType);
        }
    }

    @Override
    protected void initListener() {
        binding.titleBar.setTvLeftOneClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A non-empty payType opens the password dialog, which creates the order once a password
        // is entered; otherwise the order is created at once with an empty password.
        binding.affirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!StringUtils.isEmpty((Object) payType)){
                    showPasswordDialog();
                }else {
                    payPassword = "";
                    createOrder();
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Page-view tracking is tagged with the current store id.
        SensorsUtils.trackPageView("RISO_自助点餐支付确认订单页_" + StoreUtlis.getPkStoreId(),"RISO_Self-helpPage");
        UIUtils.setStatusBarColor(this,Color.WHITE);
        binding.titleBar.setTvCenterText(getString(R.string.ssof_affirm_title));
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleView.setItemAnimator(new DefaultItemAnimator());
        // In-store delivery is the default; it is set here because the first verifyGoods call in
        // initData reads it.
        deliveryType = "BL3001";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, and initView must run before initData so that
        // deliveryType is set for the first verification.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_self_service_order_affirm);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful refresh event is posted for every result, before the request code or result
        // code is checked.
        RisoResultEvent event = new SsofRefreshEvent();
        event.setSuccess(true);
        eventBus.post(event);
        JsonObject params;
        String[] array;
        // Both RESULT_OK and result code 20 take the success path.
        if(resultCode == Activity.RESULT_OK || resultCode == 20){
            switch(requestCode) {
            // 10004 is the request code passed to PayUtils.startCashier in onOrderCreateEvent.
            case 10004:
                final String orderType = data.getExtras().getString("PayStatue");
                params = new JsonObject();
                // Any PayStatue other than "2" waits for the pay-loading dialog to finish, then
                // opens the pay-success route with the trade code and closes this screen. A status
                // of "2" opens the order list on its waiting-for-payment tab instead.
                if(!"2".equals(orderType)){
                    PayLoading.newInstance(this, tradeCode, new PayLoading.PayResultListener() {
                        @Override
                        public void onFinish() {
                            params.addProperty("from", "orderAffirm");
                            params.addProperty("tradeCode", tradeCode);
                            String[] array = getResources().getStringArray(R.array.ssof_order_affirm2ssof_pay_success);
                            ProtocolManager.openRoute(SelfServiceOrderAffirmActivity.this, array[0], array[1], params.toString());
                            finish();
                        }
                    }).showPayLoading(getSupportFragmentManager());
                } else {
                    params.addProperty("to", "waitPay");
                    // 待支付
                    array = getResources().getStringArray(R.array.ssof_order_affirm_activity2order_list);
                    ProtocolManager.openRoute(this, array[0], array[1], params.toString());
                    finish();
                }
                break;
            default:
                break;
            }
        } else {
            switch(requestCode) {
            case 10004:
                // On this path data may be null; a status of "2" still opens the
                // waiting-for-payment list, and any other status opens nothing.
                final String orderType = data == null ? null : data.getExtras().getString("PayStatue");
                params = new JsonObject();
                if("2".equals(orderType)){
                    params.addProperty("to", "waitPay");
                    // 待支付
                    array = getResources().getStringArray(R.array.ssof_order_affirm_activity2order_list);
                    ProtocolManager.openRoute(this, array[0], array[1], params.toString());
                }
                break;
            default:
                break;
            }
            // The screen closes after every non-success result, whatever the request code.
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSsofVerifyEvent(SsofVerifyEvent event) {
        // Loading is hidden in both branches, so a failed verification leaves only the toast.
        if(event.isSuccess()){
            // The data carries the flag given to verifyGoods. True means a fresh
            // verification, which rebuilds the adapter and reloads coupons. False only refreshes
            // the existing rows.
            bindVerifyGoods(event.getVerifyGoods(),Boolean.parseBoolean(event.getData().toString()));
            if(Boolean.parseBoolean(event.getData().toString())){
                queryCoupons();
            }
        }else{
            showShortToast(event.getMessage());
        }
        hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSsofAffirmAdapterEvent(SsofAffirmAdapterEvent event) {
        // The adapter's choice arrives as title (order source), content (pay type) and its coupon
        // list. The goods are verified again with the flag false, so the existing adapter is
        // refreshed and coupons are not queried again.
        orderSource = event.getTitle();
        payType = event.getContent();
        selectedCoupons.clear();
        selectedCoupons.addAll(event.getCoupons());
        showLoading();
        affirmViewModel.verifyGoods(goodsMap.getItemMap(),orderSource, selectedCoupons,payType,false, deliveryType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSsofNoticeEvent(SsofNoticeEvent event) {
        // Only stores the two values and starts no verification; the next verification or
        // createOrder picks them up.
        orderSource = event.getTitle();
        payType = event.getContent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCreateEvent(SsofCreateEvent event) {
        // On success it posts SelfHelpFoodEvent, keeps the merchant order number as tradeCode,
        // then sends one submit-order event and one detail event per product. Each detail's line
        // total is unit price multiplied by cart quantity.
        if(event.isSuccess()){
            eventBus.post(new SelfHelpFoodEvent());
            OrderCreateResultBean orderCreateResultBean = event.getResult();
            tradeCode = orderCreateResultBean.getMerOrderNo();
            SensorsUtils.trackSubmitOrder(tradeCode, totalAmount, "", invalidProducts.size() + "", freight, totalAmount, "自助点餐", "在线支付");

            for (int i = 0; i < invalidProducts.size(); i++) {
                SsofInvalidProductBean bean = invalidProducts.get(i);
                SensorsUtils.trackSubmitOrderDetail(tradeCode, bean.getProductSpuId(), bean.getProductName(), "", bean.getBrandName(), bean.getUnitPrice(), bean.getCartProductNum(), MoneyUtils.multiply(bean.getUnitPrice(), bean.getCartProductNum()));
            }

            hideLoading();
            // When isPay is "1" the cashier is skipped: the pay-loading dialog runs and opens the
            // pay-success route when it finishes. Any other value opens the cashier with request
            // code 10004.
            if("1".equals(event.getResult().getIsPay())){
                PayLoading.newInstance(this, tradeCode, new PayLoading.PayResultListener() {
                    @Override
                    public void onFinish() {
                        JsonObject params = new JsonObject();
                        params.addProperty("tradeCode", tradeCode);
                        params.addProperty("from", "orderAffirm");

                        String[] array = getResources().getStringArray(R.array.ssof_order_affirm2ssof_pay_success);
                        ProtocolManager.openRoute(SelfServiceOrderAffirmActivity.this, array[0], array[1], params.toString());
                        finish();
                    }
                }).showPayLoading(getSupportFragmentManager());
            } else {
                PayUtils.startCashier(this, orderCreateResultBean, 10004);
            }
        }else{
            hideLoading();
            showShortToast(event.getMessage());
        }
    }

    /**
     * Loads sales coupons for the current sku items with the coupons carried by the event. The
     * last argument is false here, while the recommend handler passes true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSsofQueryCouponsEvent(SsofQueryCouponsEvent event) {
        showLoading();
        couponViewModel.loadOrderSalesCoupons(skuItems, event.getCoupons(), "24", false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSsofRecommendCouponEvent(CouponRecommendEvent event) {
        // The recommended list is replaced on every event. A missing recommend bean or coupon list
        // leaves it empty, and the sales-coupon load still runs with that empty list.
        coupons = new ArrayList<>();
        if(event != null) {
            if(event.getRecommendBean() != null && event.getRecommendBean().getCouponList() != null) {
                coupons.addAll(event.getRecommendBean().getCouponList());
            }
            couponViewModel.loadOrderSalesCoupons(skuItems, coupons, "24", true);
        }
    }

    /**
     * Loading is hidden first, whatever the result. On success the sales list is always handed to
     * the adapter; when the event is flagged selected, the recommended coupons are first matched
     * and applied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponOrderEvent(CouponOrderSalesEvent event) {
        hideLoading();
        if(event.isSuccess()){
            if(event.isSelected()){
                // 选中的券
                List<CouponSalesBean> selectedCoupons = new ArrayList<>();
                // 匹配到接口回来的券
                if(coupons != null && coupons.size() > 0){
                    for (int i = 0; i < coupons.size(); i++) {
                        if(coupons.get(i).getCouponCodes() != null && coupons.get(i).getCouponCodes().size() > 0){
                            for (int j = 0; j < coupons.get(i).getCouponCodes().size(); j++) {
                                for (int k = 0; event.getSalesList() != null && k < event.getSalesList().size(); k++) {
                                    // A sales entry is marked selected only when both its coupon
                                    // code and its rule id match a recommended coupon. For
                                    // example, a recommended coupon with rule R and codes [A, B]
                                    // marks a sales entry with code B and rule R as "1" and
                                    // checked. An entry with code B but rule S stays unmarked.
                                    if(coupons.get(i).getCouponCodes().get(j).equals(event.getSalesList().get(k).getCouponCode()) &&
                                            coupons.get(i).getCouponRuleId().equals(event.getSalesList().get(k).getCouponRuleId())){
                                        event.getSalesList().get(k).setIsSelect("1");
                                        event.getSalesList().get(k).setCheck(true);
                                        selectedCoupons.add(event.getSalesList().get(k));
                                    }
                                }
                            }
                        }
                    }
                }

                // 重新验货
                if(coupons != null && coupons.size() > 0) {
                    // Applying recommended coupons clears the order source and pay type and
                    // replaces the selected coupons with the whole recommended list. The following
                    // verification is not fresh, so it does not trigger another coupon query.
                    this.orderSource = "";
                    this.payType = "";
                    this.selectedCoupons.clear();
                    this.selectedCoupons.addAll(coupons);
                    showLoading();
                    affirmViewModel.verifyGoods(goodsMap.getItemMap(),orderSource, coupons,payType,false, deliveryType);
                }
            }

            orderAdapter.updateCoupons(event.getSalesList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSsofSelectEvent(SsofSelectEvent event) {
        // The tag "out" switches to delivery type BL3002 and channel "4". Any other tag, including
        // null, returns to in-store BL3001 with channel "3".
        if("out".equals(event.getTag())){
            deliveryType = "BL3002";
            channelType = "4";
            inStore = false;
        } else {
            inStore = true;
            deliveryType = "BL3001";
            channelType = "3";
        }
        // Changing mode drops the source, pay type and coupons, then verifies as fresh, which
        // rebuilds the adapter and queries coupons again.
        orderSource = "";
        selectedCoupons.clear();
        payType = "";
        showLoading();
        affirmViewModel.verifyGoods(goodsMap.getItemMap(),orderSource, selectedCoupons,payType,true, deliveryType);
    }

    /**
     * 展示验货结果
     */
    private void bindVerifyGoods(SsofVerifyGoodsBean bean, boolean flag){
        // The head row carries the dining mode and the receive time slot from the verification.
        SsofAffirmAdapterHeadBean headBean = new SsofAffirmAdapterHeadBean();
        headBean.setInStore(inStore);
        headBean.setReceiveTimeSlot(bean.getReceiveTimeSlot());
        adapterBean.setHeadBean(headBean);

        SsofAffirmAdapterFootBean footBean = new SsofAffirmAdapterFootBean();
        // The foot row is told whether this bind is a fresh verification, along with all amounts
        // copied from the result.
        footBean.setFirst(flag);
        footBean.setCouponAmount(bean.getCouponAmount());
        footBean.setEcpAmount(bean.getEcpAmount());
        // Freight and the lunch-box amount are kept in fields because submit tracking and the
        // create request need them after binding.
        freight = bean.getFreight();
        footBean.setFreight(freight);
        footBean.setItemAmount(bean.getItemAmount());
        footBean.setMaxUseEcp(bean.getMaxUseEcp());
        footBean.setMaxUsePoint(bean.getMaxUsePoint());
        footBean.setSumAmount(bean.getSumAmount());
        footBean.setSumWeight(bean.getSumWeight());
        footBean.setRate(bean.getRate());
        footBean.setUsePoint(bean.getUsePoint());
        footBean.setUserEcp(bean.getUserEcp());
        footBean.setPointAmount(bean.getPointAmount());
        footBean.setPromotionAmount(bean.getPromotionAmount());
        footBean.setAvailableEcp(bean.isAvailableEcp());
        footBean.setRebates(bean.getRebates());

        lunchBoxAmount = bean.getLunchBoxAmount();
        footBean.setLunchBoxAmount(bean.getLunchBoxAmount());
        footBean.setDeliveryType(deliveryType);

        // The bottom bar always shows the sum amount. The discount label appears only when the
        // promotion amount is non-zero and is hidden otherwise.
        binding.sumAmount.setText(String.format(context.getString(R.string.ssof_need_pay),context.getString(R.string.common_rmb_symbol),footBean.getSumAmount()));
        if (!MoneyUtils.isZero(bean.getPromotionAmount())) {
            binding.discountNum.setVisibility(View.VISIBLE);
            binding.discountNum.setText(String.format(context.getString(R.string.ssof_discount), context.getString(R.string.common_rmb_symbol),bean.getPromotionAmount()));
        } else {
            binding.discountNum.setVisibility(View.GONE);
        }

        // totalAmount tracks the latest verification, so a create request uses the totals the user
        // last saw.
        totalAmount = footBean.getSumAmount();
        adapterBean.setFootBean(footBean);

        // Depot groups are flattened into one row list: each depot adds a header row of view type
        // 2 followed by its products as view type 3. For example, two depots holding 3 and 1
        // products give 6 rows: header, 3 products, header, 1 product.
        List<SsofProductInfoBean> list = bean.getProductInfoForVerificationRes();
        ArrayList<SsofAffirmAdapterBodyBean> productInfoBeans = new ArrayList<>();
        // Cleared before rebuilding, so products from an earlier verification never reach order
        // creation.
        invalidProducts.clear();
        for (int i = 0; i < list.size(); i++) {
            SsofAffirmAdapterBodyBean proInfoBean = new SsofAffirmAdapterBodyBean();
            proInfoBean.setDepotCode(list.get(i).getDepotCode());
            proInfoBean.setDepotId(list.get(i).getDepotId());
            proInfoBean.setDepotName(list.get(i).getDepotName());
            proInfoBean.setViewType(2);
            productInfoBeans.add(proInfoBean);
            for (SsofInvalidProductBean proBean : list.get(i).getProductSimpleInfoForVerificationBos()) {
                SsofAffirmAdapterBodyBean subProInfoBean = new SsofAffirmAdapterBodyBean();
                subProInfoBean.setProductName(proBean.getProductName());
                subProInfoBean.setBrandName(proBean.getBrandName());
                subProInfoBean.setProductPicture(proBean.getProductPicture());
                subProInfoBean.setProductSkuId(proBean.getProductSkuId());
                subProInfoBean.setIsGift(proBean.getIsGift());
                subProInfoBean.setProductSpuId(proBean.getProductSpuId());
                subProInfoBean.setStock(proBean.getStock());
                subProInfoBean.setUnit(proBean.getUnit());
                subProInfoBean.setUnitPrice(proBean.getUnitPrice());
                subProInfoBean.setCartProductNum(proBean.getCartProductNum());
                subProInfoBean.setRemarkAttributeIds(proBean.getRemarkAttributeIds());
                subProInfoBean.setRemarkAttributeNames(proBean.getRemarkAttributeNames());
                subProInfoBean.setViewType(3);
                productInfoBeans.add(subProInfoBean);

                invalidProducts.add(proBean);
            }
        }

        adapterBean.setBodyList(productInfoBeans);

        // A new adapter is created when none exists or the verification is fresh; refreshData runs
        // in both cases.
        if(orderAdapter == null || flag){
            orderAdapter = new SsofOrderAffirmAdapter(this, adapterBean);
            binding.recycleView.setAdapter(orderAdapter);
        }
        orderAdapter.refreshData();
    }

    /**
     * 生成订单
     */
    private void createOrder(){
        // The request uses the values from the latest verification and event handlers, and
        // payPassword must already be set: empty, or encrypted by the password dialog.
        showLoading();
        SensorsUtils.trackButtonClick("RISO餐饮结算按钮", "RISO餐饮确认订单页" , "页面底部", "RISO_Self-helpPage");
        affirmViewModel.createOrder(SsofUtils.buildCreateBean(orderSource, selectedCoupons, totalAmount, invalidProducts,payType,payPassword,channelType, lunchBoxAmount));
    }

    private void queryCoupons(){
        // The sku list is rebuilt from the original goods map rather than from the verified
        // products, with name, price, unit and quantity taken from each cart item.
        skuItems.clear();
        for (int i = 0; i < goodsMap.getItemMap().size(); i++) {
            ProductSkuItemBean item = new ProductSkuItemBean();
            item.setProductSkuId(goodsMap.getItemMap().get(i).getProductSkuId());
            item.setQuantity(goodsMap.getItemMap().get(i).getNum());
            item.setProductPrice(goodsMap.getItemMap().get(i).getProductPrice());
            item.setProductUnit(goodsMap.getItemMap().get(i).getProductUnit());
            item.setProductName(goodsMap.getItemMap().get(i).getProductName());
            skuItems.add(item);
        }
        // Recommendations are requested with the same "24" argument that the sales-coupon loads
        // use.
        couponViewModel.requestRecommendCoupons(skuItems, "24");
    }

    private void showPasswordDialog(){
        // The old password is cleared each time the dialog opens. Cancelling only dismisses it, so
        // no order is created.
        payPassword = "";
        RisoPayDialog.Builder builder = new RisoPayDialog.Builder(this);
        builder.setListener(new RisoPayDialog.DialogButtonClickListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onPasswordEntered(DialogInterface dialog, String password) {
                // Only the encrypted form of the entered password is kept and sent with the create
                // request.
                payPassword = CryptoUtils.encrypt(password);
                createOrder();
                dialog.dismiss();
            }
        });
        RisoPayDialog dialog = builder.create();
        dialog.show();
    }
}
