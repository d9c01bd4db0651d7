/*
 * Runs the order confirmation screen, from the first price check to handing the created order to
 * payment. The cart payload arrives as a JSON extra and is parsed into goodsMap. Every change to
 * payment type, points, ECP or coupons sends a fresh verify request through the view model.
 * Results come back as EventBus events on the main thread and are written into the list, header
 * and footer bindings. Submitting runs field checks, an optional pay-password step and a
 * delivery-range check before the order is created. Non-OK payment goes through PayNavigator, and
 * its result returns to onActivityResult under request code 10004.
 */
package com.prinotix.riso.ordercenter.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import com.ixrarex.riso.coupon.bean.CouponInfoBean;
import com.ixrarex.riso.coupon.bean.CouponSalesBean;
import com.ixrarex.riso.coupon.bean.ProductSkuListBean;
import com.ixrarex.riso.coupon.event.CouponOrderEvent;
import com.ixrarex.riso.coupon.event.CouponPopupViewEvent;
import com.ixrarex.riso.coupon.event.CouponPopupViewFailEvent;
import com.ixrarex.riso.coupon.model.CouponModel;
import com.ixrarex.riso.coupon.view.CouponDialog;
import com.prinotix.riso.common.UserSession;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.bean.OrderCreateResultBean;
import com.prinotix.riso.common.bean.ProductSkuItemBean;
import com.prinotix.riso.common.bean.ReceiverInfoBean;
import com.prinotix.riso.common.bean.StoreInfoByAddressBean;
import com.prinotix.riso.common.event.CartRefreshEvent;
import com.prinotix.riso.common.event.SelectAreaByStoreAddressEvent;
import com.prinotix.riso.common.event.SelectMdmStoreByAddressEvent;
import com.prinotix.riso.common.event.StoreInfoChangeEvent;
import com.prinotix.riso.common.request.SelectAreaByStoreAddressReq;
import com.prinotix.riso.common.request.SelectMdmStoreByAddressReq;
import com.prinotix.riso.common.utils.GsonUtils;
import com.prinotix.riso.common.utils.PayNavigator;
import com.prinotix.riso.common.utils.PriceFormatUtils;
import com.prinotix.riso.common.utils.StatisticsUtils;
import com.prinotix.riso.common.utils.WindowUtils;
import com.prinotix.riso.common.view.CommonDialog;
import com.prinotix.riso.common.view.PayPasswordDialog;
import com.prinotix.riso.ordercenter.R;
import com.prinotix.riso.ordercenter.adapter.OrderGoodsAdapter;
import com.prinotix.riso.ordercenter.bean.OrderGoodsMapBean;
import com.prinotix.riso.ordercenter.bean.OrderInvalidProductBean;
import com.prinotix.riso.ordercenter.bean.OrderInvoiceBean;
import com.prinotix.riso.ordercenter.bean.OrderOutOfStockBean;
import com.prinotix.riso.ordercenter.bean.OrderOutOfStockItemBean;
import com.prinotix.riso.ordercenter.bean.OrderTimeBean;
import com.prinotix.riso.ordercenter.bean.OrderVerifyGoodsBean;
import com.prinotix.riso.ordercenter.databinding.ActivityOrderAffirmBinding;
import com.prinotix.riso.ordercenter.databinding.OrderItemFootBinding;
import com.prinotix.riso.ordercenter.databinding.OrderItemHeadBinding;
import com.prinotix.riso.ordercenter.event.OrderCreateEvent;
import com.prinotix.riso.ordercenter.event.OrderGoTimeEvent;
import com.prinotix.riso.ordercenter.event.OrderGoTimeShowEvent;
import com.prinotix.riso.ordercenter.event.OrderOutOfStockEvent;
import com.prinotix.riso.ordercenter.event.OrderVerifyEvent;
import com.prinotix.riso.ordercenter.utils.OrderUtils;
import com.prinotix.riso.ordercenter.view.DeliveryTimeDialog;
import com.prinotix.riso.ordercenter.view.OutOfStockDialog;
import com.prinotix.riso.ordercenter.view.PointsInputDialog;
import com.prinotix.riso.ordercenter.viewmodel.OrderAffirmViewModel;
import com.bl.riso.OnSingleClickListener;
import com.bl.riso.router.ActivityRouter;
import com.bl.riso.util.EncryptUtils;
import com.bl.riso.util.NetworkUtils;
import com.bl.riso.util.SharedPrefsUtils;
import com.bl.riso.util.StringUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单确认页
 */
public class OrderAffirmActivity extends RisoActivity implements View.OnClickListener,
        CouponDialog.OnCouponSelectListener,
        OutOfStockDialog.OnOutOfStockSelectListener,
        PointsInputDialog.OnPointsInputListener {
    /**
     * Root layout binding; lvGoods hosts the goods list, with headBinding and footBinding attached
     * as its header and footer views.
     */
    private ActivityOrderAffirmBinding binding;
    private OrderItemHeadBinding headBinding;
    private OrderItemFootBinding footBinding;
    /**
     * Holds the observable fields bound into all three layouts, and sends the verify,
     * delivery-time, out-of-stock and create-order requests whose answers arrive as events here.
     */
    private OrderAffirmViewModel viewModel;
    private CouponModel couponModel;
    /**
     * Built on the first coupon-row click and reused after that; onBackPressed and
     * onCouponOrderEvent check it for null before use.
     */
    private CouponDialog couponDialog = null;
    /**
     * Built when the first successful out-of-stock event arrives and reused after that; each later
     * event replaces its options.
     */
    private OutOfStockDialog outOfStockDialog = null; //缺货处理弹框
    private DeliveryTimeDialog deliveryTimeDialog;//送货时间框
    /**
     * Built lazily by showOutOfRangeDialog and reused; while it shows, onBackPressed ignores the
     * back key.
     */
    private CommonDialog addressOutOfRangeDialog = null;//地址超出配送范围
    private String presaleType = "";//预售类型
    /**
     * Either picked in the delivery-time dialog or taken from the presale time; submit is refused
     * while it is empty, unless contactType is "2".
     */
    private String sendTime = "";//配送时间
    private String trackingId;//埋点id
    /**
     * When this is "2", submit checks the contact row instead of receiver, send time and address;
     * the payment toggles reset it.
     */
    private String contactType;
    private String invoiceFlag = "";//是否开发票关键字 1：需要发票；0：不需要发票
    /**
     * Set from the session address or an address pick; submit needs it before an order can be
     * placed.
     */
    private boolean hasReceiver = false;//是否有收货人信息
    /**
     * Points text sent with verify requests. It holds the points field only while the points box
     * is checked and is blanked when ECP is chosen.
     */
    private String pointsAmount = "";//计算积分用
    /**
     * A non-empty value means ECP is in use. Submit then asks for the pay password and clears any
     * invoice first.
     */
    private String ecpAmount = ""; //ecp抵扣金额
    /**
     * Holds the encrypted password from the dialog, or is blanked before submits that use no ECP;
     * it goes into the create-order request.
     */
    private String payPassword = "";//支付密码
    /**
     * Number of points per currency unit, used as a divisor. It stays 0 until a verify result has
     * a rate, so for example 500 points at rate 100 shows 5.0.
     */
    private int pointsRate = 0;//积分兑换比例
    private OrderInvoiceBean invoiceBean = null;//发票信息
    private String orderNo = "";//订单号
    /**
     * "0" when online payment is checked and "1" when offline is checked; every verify request
     * sends the current value.
     */
    private String payType = "0";//支付方式
    /**
     * Chosen out-of-stock handling code, first set from the option whose code is "1" and then from
     * the dialog; it is sent with the order.
     */
    private String outOfStockItemCode = "";
    /**
     * Taken from each verify result; the footer row shows it only when it parses above 0.0, and it
     * goes into the create-order request.
     */
    private String lunchBoxAmount;
    private OrderGoodsMapBean goodsMap;//商品参数
    /**
     * The same list instance is shared with goodsAdapter, so every verify result clears and
     * refills it in place and then notifies the adapter.
     */
    private ArrayList<OrderInvalidProductBean> goodsList = new ArrayList<>();//商品列表
    /**
     * SKUs sent to the delivery-time query; reportProductSkus appends every valid product whose
     * isGift is "0".
     */
    private ArrayList<OrderTimeBean> orderTimeList = new ArrayList<>();//用于查询配送时间的商品
    private OrderGoodsAdapter goodsAdapter;//订单页商品列表
    /**
     * Latest successful verify result. It is null until the first one arrives, and submit returns
     * early while it is null.
     */
    private OrderVerifyGoodsBean verifyGoodsBean = null;
    /**
     * Address read from UserSession; it is also sent as JSON when the out-of-range dialog opens
     * the address editor.
     */
    private ReceiverInfoBean receiverInfo = null;
    /**
     * Coupons the server reports as usable, refilled by onCouponOrderEvent and shown in the coupon
     * dialog.
     */
    private List<CouponSalesBean> couponList = new ArrayList<>();
    /**
     * Codes of the coupons the user confirmed, one CouponInfoBean per coupon; every verify and
     * create-order request sends them.
     */
    private ArrayList<CouponInfoBean> couponInfoList = new ArrayList<>();

    /**
     * The three init steps must run in this order: initView creates headBinding and footBinding,
     * initData binds the view model and sends the first verify, and initListener registers
     * callbacks only after that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_affirm);
        viewModel = new OrderAffirmViewModel();
        couponModel = new CouponModel();
        initView();
        initData();
        initListener();
        trackingId = "";
        StatisticsUtils.trackPageView("", trackingId);

    }

    @Override
    protected void initView() {
        // The || short-circuits at the first helper that returns true, and a white status bar is
        // set only when one of them did.
        if (WindowUtils.setDarkStatusBarIcons(getWindow(), true)
                || WindowUtils.setDarkStatusBarText(getWindow(), true)
                || WindowUtils.setLightStatusBar(getWindow(), true)) {
            WindowUtils.setStatusBarColor(getWindow(), this, R.color.white);
        }

        View headView = View.inflate(this, R.layout.order_item_head, null);
        headBinding = DataBindingUtil.bind(headView);
        View footView = View.inflate(this, R.layout.order_item_foot, null);
        footBinding = DataBindingUtil.bind(footView);
        // Header and footer go in before setAdapter; the header takes list position 0, which is
        // why the item click handler subtracts one.
        binding.lvGoods.addHeaderView(headView);
        binding.lvGoods.addFooterView(footView);

        goodsAdapter = new OrderGoodsAdapter(this, goodsList);
        binding.lvGoods.setAdapter(goodsAdapter);
        deliveryTimeDialog = new DeliveryTimeDialog(this);

        // This runs before initListener attaches the toggle listeners, so checking online payment
        // here sends no verify request.
        headBinding.cbPayOnline.setChecked(true);
    }

    @Override
    protected void initData() {

        // Calls the view model, which reads the config; the out-of-stock row's visibility is then
        // set from the reply event.
        checkLackGoods();
        contactType = "";
        binding.setViewModel(viewModel);
        headBinding.setViewModel(viewModel);
        footBinding.setViewModel(viewModel);

        // goodsMap is filled only here, and every later verify call reads its item map.
        String goodsMapJson = getIntent().getStringExtra("jsonBody");
        if (!StringUtils.isEmpty(goodsMapJson)) {
            goodsMap = GsonUtils.gsonToBean(goodsMapJson, OrderGoodsMapBean.class);
            // isFirst is true only on this first call; the other verify calls pass false.
            requestOrderVerify(pointsAmount, ecpAmount, true);
        }
        // Done after the verify request is sent, so the address fields fill in before any verify
        // result comes back.
        refreshAddress();
    }

    /**
     * 校验收货地址是否在配送范围内
     */
    private void queryAddressLocation() {
        showLoading();
        SelectAreaByStoreAddressReq req = new SelectAreaByStoreAddressReq();
        req.selectAreaByStoreAddress(headBinding.tvAddress.getText().toString());
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(this);//返回按钮
        binding.llOutOfStock.setOnClickListener(this);//缺货
        headBinding.rlAddress.setOnClickListener(this);//选择收货地址
        headBinding.tvChooseAddress.setOnClickListener(this);//选择收货地址
        headBinding.rlContact.setOnClickListener(this);//联系人
        headBinding.rlDeliveryTime.setOnClickListener(this);//送货时间
        footBinding.rlInvoice.setOnClickListener(this);//发票
        headBinding.rlCoupon.setOnClickListener(this);//优惠券

        headBinding.etPoints.setOnClickListener(this);
        // The two payment boxes act as a pair. Checking one unchecks the other, and unchecking one
        // re-checks the other. For example, checking online unchecks offline, whose else-branch
        // calls cbPayOnline.setChecked(true); online is already checked, so no second callback
        // fires and one verify is sent.
        headBinding.cbPayOnline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    contactType = "";
                    viewModel.payOfflineChecked.set(false);
                    headBinding.cbPayOffline.setChecked(false);
                    payType = "0";
                    // Points count only while the points box is checked, so the price is checked
                    // again with the new payType and the same discount.
                    pointsAmount = headBinding.cbPoints.isChecked() ? headBinding.etPoints.getText().toString() : "";
                    requestOrderVerify(pointsAmount, ecpAmount, false);
                    footBinding.llOnlinePayInfo.setVisibility(View.VISIBLE);
                } else {
                    viewModel.payOfflineChecked.set(true);
                    headBinding.cbPayOffline.setChecked(true);
                }
                viewModel.payOnlineChecked.set(isChecked);
            }
        });
        headBinding.cbPayOffline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    contactType = "";
                    viewModel.payOnlineChecked.set(false);
                    headBinding.cbPayOnline.setChecked(false);
                    footBinding.llOnlinePayInfo.setVisibility(View.VISIBLE);
                    payType = "1";
                    pointsAmount = headBinding.cbPoints.isChecked() ? headBinding.etPoints.getText().toString() : "";
                    requestOrderVerify(pointsAmount, ecpAmount, false);
                    // Setting VISIBLE and then GONE in the same callback leaves the online-pay
                    // info hidden for offline payment.
                    footBinding.llOnlinePayInfo.setVisibility(View.GONE);
                } else {
                    viewModel.payOnlineChecked.set(true);
                    headBinding.cbPayOnline.setChecked(true);
                }
                viewModel.payOfflineChecked.set(isChecked);
            }
        });
        // Submit chain: field checks, then the pay-password dialog when ECP is used, then the
        // delivery-range query, then create-order in the range event. Only the password path waits
        // for user input.
        binding.btnSubmit.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                StatisticsUtils.trackSubmitClick("", trackingId, "");
                if (verifyGoodsBean == null) {
                    return;
                }
                if ("2".equals(contactType)) {//检查联系方式
                    if (getString(R.string.ordercenter_input_contact_way).equals(headBinding.tvContact.getText())) {
                        showShortToast(getString(R.string.ordercenter_input_contact_way));
                        return;
                    }
                } else {
                    if (!hasReceiver) {
                        showShortToast(getString(R.string.ordercenter_add_get_info));
                        return;
                    } else if (StringUtils.isEmpty(sendTime)) {
                        showShortToast(getString(R.string.ordercenter_choose_send_time));
                        return;
                    } else if (StringUtils.isEmpty(headBinding.tvReceiverName.getText().toString()) && headBinding.llPresale.isShown()) {
                        showShortToast("请选择收货地址");
                        return;
                    }
                }
                // ECP orders drop the invoice; the invoice row is also hidden while ECP is
                // checked.
                if (!StringUtils.isEmpty(ecpAmount)) {
                    invoiceBean = null;//使用ecp抵扣时清空发票信息
                    footBinding.tvInvoice.setText("");
                    showPayPasswordDialog();
                } else {
                    payPassword = "";
                    queryAddressLocation();//进行地址配送验证
                }

            }
        });
        // Points and ECP exclude each other. Checking points unchecks ECP. The ECP callback then
        // skips its verify because points is now checked. Control returns here, sees ECP
        // unchecked, and sends exactly one verify.
        headBinding.cbPoints.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    headBinding.cbEcp.setChecked(false);
                    ecpAmount = "";
                    pointsAmount = headBinding.etPoints.getText().toString();
                    headBinding.llPointsMoney.setVisibility(View.VISIBLE);
                    headBinding.tvPointsHint.setVisibility(View.GONE);
                    headBinding.tvPointsMoney.setVisibility(View.VISIBLE);
                    footBinding.llPointsAmount.setVisibility(View.VISIBLE);
                } else {
                    headBinding.tvPointsMoney.setVisibility(View.GONE);
                    headBinding.llPointsMoney.setVisibility(View.GONE);
                    headBinding.tvPointsHint.setVisibility(View.VISIBLE);
                    pointsAmount = "";
                    footBinding.llPointsAmount.setVisibility(View.GONE);
                }
                if (!headBinding.cbEcp.isChecked()) {
                    requestOrderVerify(pointsAmount, ecpAmount, false);
                }
            }
        });
        // This listener replaces the View.OnClickListener set on etPoints at the top of this
        // method, so clicks open the points dialog, capped at the latest maxUsePoint.
        headBinding.etPoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PointsInputDialog pointsGetDialog = new PointsInputDialog(OrderAffirmActivity.this,
                        verifyGoodsBean.getMaxUsePoint());
                pointsGetDialog.setOnPointsInputListener(OrderAffirmActivity.this);
                pointsGetDialog.showDialog();
            }
        });
        binding.lvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header view, so list position n maps to goodsList index n - 1.
                if (position > 0) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("productId", goodsList.get(position - 1).getProductSpuId());
                    String[] valueArray = getResources().getStringArray(R.array.order_main2goods_detail);
                    ActivityRouter.navigate(OrderAffirmActivity.this, valueArray[0], valueArray[1], jsonObject.toString());
                }
            }
        });

        deliveryTimeDialog.setOnTimeSelectListener(new DeliveryTimeDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String datetime, String showTime) {
                sendTime = datetime;
                viewModel.deliveryTime.set(showTime);
            }
        });

        // Mirror of the points listener. When checked, it unchecks points, whose callback skips
        // its verify because ECP is now checked. It then takes the ECP amount from the latest
        // verify result and sends the single verify itself.
        headBinding.cbEcp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    headBinding.cbPoints.setChecked(false);//使用ecp时取消使用积分
                    pointsAmount = "";
                    ecpAmount = verifyGoodsBean.getEcpAmount();
                    headBinding.tvEcpHint.setText(String.format(getString(R.string.ordercenter_ecp_use_hint), verifyGoodsBean.getEcpAmount()));
                    headBinding.tvEcpMoney.setText("-" + getString(R.string.common_rmb_symbol) + verifyGoodsBean.getEcpAmount());
                    footBinding.llEcpAmount.setVisibility(View.VISIBLE);
                    footBinding.rlInvoiceContainer.setVisibility(View.GONE);
                } else {
                    footBinding.rlInvoiceContainer.setVisibility(View.VISIBLE);
                    ecpAmount = "";
                    headBinding.tvEcpHint.setText(String.format(getString(R.string.ordercenter_ecp_hint), verifyGoodsBean.getEcpAmount()));
                    headBinding.tvEcpMoney.setText("");
                    footBinding.llEcpAmount.setVisibility(View.GONE);
                }
                if (!headBinding.cbPoints.isChecked()) {
                    requestOrderVerify(pointsAmount, ecpAmount, false);//重新核价
                }
            }
        });
    }

    /**
     * 弹出支付密码输入框
     */
    private void showPayPasswordDialog() {
        payPassword = "";
        new PayPasswordDialog.Builder(this).setOnPasswordListener(new PayPasswordDialog.OnPasswordListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(DialogInterface dialog, String inputPwd) {
                payPassword = EncryptUtils.encrypt(inputPwd);
                queryAddressLocation();
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * 根据配置查询缺货处理方式或隐藏缺货入口
     */
    private void checkLackGoods() {
        if ("".equals(UserSession.getInstance().getConfig().getLack_goods_show().toUpperCase())) {
            viewModel.queryOutOfStock();
        } else {
            binding.llOutOfStock.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        if (couponDialog != null && couponDialog.isShowing()) {
            couponDialog.dismiss();
            return;
        } else if (addressOutOfRangeDialog != null && addressOutOfRangeDialog.isShowing()) {
            return;
        }
        super.onBackPressed();
        CartRefreshEvent refreshEvent = new CartRefreshEvent();
        refreshEvent.setRefresh(true);
        refreshEvent.setRefresh(true);
        eventBus.c(refreshEvent);
    }

    @Override
    public void onClick(View v) {
        if (headBinding.tvChooseAddress == v || headBinding.rlAddress == v) {
            JsonObject jsonObjectParam = new JsonObject();
            jsonObjectParam.addProperty("tag", "orderAffirm");
            String[] valueArray = context.getResources().getStringArray(R.array.order_main2addrmanager_list);
            ActivityRouter.navigateForResult(this, valueArray[0], valueArray[1], jsonObjectParam.toString(),
                    10003);
        } else if (v == headBinding.rlContact) {
            String[] valueArray = getResources().getStringArray(R.array.order_main2order_linkman);
            ActivityRouter.navigateForResult(this, valueArray[0], valueArray[1], null, 10001);
        } else if (v == footBinding.rlInvoice) {
            JsonObject jsonObjectParam = new JsonObject();
            // The current invoice goes along as JSON so the invoice screen can start from the
            // earlier choice.
            jsonObjectParam.addProperty("orderInvoiceBean", GsonUtils.gsonString(invoiceBean));
            String[] valueArray = getResources().getStringArray(R.array.order_main2order_invoice);
            ActivityRouter.navigateForResult(this, valueArray[0], valueArray[1], jsonObjectParam.toString(), 10002);
        } else if (v == headBinding.rlDeliveryTime) {
            if (!deliveryTimeDialog.isShowing()) {
                deliveryTimeDialog.showDialog();
            }
        } else if (v == headBinding.rlCoupon) {
            if (couponDialog == null) {
                couponDialog = new CouponDialog(this);
                couponDialog.setOnCouponSelectListener(this);
            }
            if (!couponDialog.isShowing()) {
                // Shows the available-coupon list as it stands now; a query still running
                // refreshes the open dialog when its event arrives.
                couponDialog.showCoupons(couponList);
            }
        } else if (v == headBinding.etPoints) {
            headBinding.etPoints.requestFocus();
        } else if (v == binding.llOutOfStock) {
            if (!outOfStockDialog.isShowing()) {
                outOfStockDialog.showDialog();
            }
        } else if (v == binding.ivBack) {
            CartRefreshEvent refreshEvent = new CartRefreshEvent();
            refreshEvent.setRefresh(true);
            refreshEvent.setRefresh(true);
            eventBus.c(refreshEvent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 20 is accepted alongside RESULT_OK. Every other result is handled only for
        // the payment request 10004, in the else-branch.
        if (resultCode == RESULT_OK || 20 == resultCode) {
            switch (requestCode) {
                case 10001://联系人信息
                    headBinding.tvContact.setText(data.getStringExtra("linkName") + " " + data.getStringExtra("linkPhoneNo"));
                    headBinding.tvContact.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                    break;
                case 10002://选择发票
                    invoiceBean = (OrderInvoiceBean) data.getSerializableExtra("orderInvoiceBean");
                    if ("1".equals(invoiceBean.getBillType())) {
                        footBinding.tvInvoice.setText(getString(R.string.ordercenter_invoice_personal));
                    } else if ("2".equals(invoiceBean.getBillType())) {
                        footBinding.tvInvoice.setText(getString(R.string.ordercenter_invoice_company));
                    } else {
                        footBinding.tvInvoice.setText(getString(R.string.ordercenter_invoice_no_need_choose));
                    }
                    // invoiceFlag becomes "0" when the chosen bill type is empty and "1"
                    // otherwise, matching the field's meaning; bill types "1" and "2" pick the
                    // personal or company label.
                    invoiceFlag = StringUtils.isEmpty(invoiceBean.getBillType()) ? "0" : "1";
                    break;
                case 10003://选择收货地址
                    hasReceiver = true;
                    // The chosen address is read from UserSession instead of the Intent, so the
                    // address screen must store it there before returning.
                    receiverInfo = UserSession.getInstance().getReceiverInfo();
                    viewModel.hasReceiver.set(hasReceiver);
                    headBinding.tvReceiverName.setText(receiverInfo.getReceiverName());
                    headBinding.tvReceiverPhone.setText(receiverInfo.getReceiverMphone());
                    headBinding.tvAddress.setText(receiverInfo.getCityName() + receiverInfo.getDistrictName() + receiverInfo.getAddress()
                            + receiverInfo.getAddressSplit());
                    // Unlike the displayed address, this query string leaves out the district. Its
                    // reply in onSelectMdmStoreByAddressEvent either blocks the address or queries
                    // delivery times again.
                    new SelectMdmStoreByAddressReq().selectMdmStoreByAddress(receiverInfo.getCityName() + receiverInfo.getAddress() + receiverInfo.getAddressSplit());
                    break;
                case 10004://支付返回
                    String payStatue = data.getExtras().getString("PayStatue");
                    JsonObject jsonObject = new JsonObject();
                    String[] valueArray;
                    // Pay status "2" refreshes the cart and opens the order list; any other status
                    // opens the pay result for orderNo. The activity finishes in both cases.
                    if ("2".equals(payStatue)) {
                        CartRefreshEvent refreshEvent = new CartRefreshEvent();
                        refreshEvent.setRefresh(true);
                        eventBus.c(refreshEvent);
                        jsonObject.addProperty("", "waitPay");
                        valueArray = getResources().getStringArray(R.array.order_pay2order_list);
                        ActivityRouter.navigate(this, valueArray[0], valueArray[1], jsonObject.toString());
                        finish();
                    } else {
                        jsonObject.addProperty("from", "orderAffirm");
                        jsonObject.addProperty("tradeCode", orderNo);
                        valueArray = getResources().getStringArray(R.array.order_pay2order_pay_result);
                        ActivityRouter.navigate(this, valueArray[0], valueArray[1], jsonObject.toString());
                        finish();
                    }
                    break;
            }
        } else if (requestCode == 10004) {//支付页以其他结果返回
            String payStatue = data.getExtras().getString("PayStatue");
            JsonObject jsonObject = new JsonObject();
            if ("2".equals(payStatue)) {
                CartRefreshEvent refreshEvent = new CartRefreshEvent();
                refreshEvent.setRefresh(true);
                eventBus.c(refreshEvent);
                jsonObject.addProperty("", "waitPay");
                String[] valueArray = getResources().getStringArray(R.array.order_pay2order_list);
                ActivityRouter.navigate(this, valueArray[0], valueArray[1], jsonObject.toString());
            }
            finish();
        }
    }

    @Override
    public void onCouponConfirmed(List<CouponSalesBean> couponList) {
        if (OrderUtils.isNotEmpty(this.couponList)) {
            footBinding.llCouponAmount.setVisibility(View.VISIBLE);
        } else {
            footBinding.llCouponAmount.setVisibility(View.GONE);
        }
        couponInfoList.clear();
        // With no coupons chosen, couponInfoList stays empty after the clear, and the label falls
        // back to the available-coupon count.
        if (couponList == null || couponList.size() <= 0) {//用户选择不使用优惠券
            headBinding.tvCouponCount.setVisibility(View.GONE);
            setCouponListText();
        } else {
            for (int i = 0; i < couponList.size(); i++) {
                CouponInfoBean couponInfoBean = new CouponInfoBean();
                ArrayList<String> couponCodes = new ArrayList<>();
                couponCodes.add(couponList.get(i).getCouponCode());
                couponInfoBean.setCouponCodes(couponCodes);
                couponInfoBean.setCouponRuleId(couponList.get(i).getCouponRuleId());
                couponInfoList.add(couponInfoBean);
            }
            headBinding.tvCouponCount.setVisibility(View.VISIBLE);
            headBinding.tvCouponCount.setText("" + couponInfoList.size() + "");
        }
        pointsAmount = "";
        ecpAmount = "";
        headBinding.cbPoints.setChecked(false);
        headBinding.cbEcp.setChecked(false);
        requestOrderVerify(pointsAmount, ecpAmount, false);
    }

    @Override
    public void onPointsInput(String pointsAmount) {//积分输入
        this.pointsAmount = pointsAmount;
        if (!StringUtils.isEmpty(pointsAmount) && Integer.parseInt(pointsAmount) != 0) {
            headBinding.tvPointsMoney.setVisibility(View.VISIBLE);
            headBinding.tvPointsMoney.setText("-" + getString(R.string.common_rmb_symbol)
                    + Double.parseDouble(pointsAmount) / pointsRate);
        } else {
            headBinding.tvPointsMoney.setVisibility(View.GONE);
        }
        requestOrderVerify(this.pointsAmount, ecpAmount, false);
    }

    @Override
    public void onCouponChanged(List<CouponSalesBean> couponList) {//选择优惠券后重新查询可用优惠券
        showLoading();
        ArrayList<ProductSkuItemBean> productSkuItemBeanArrayList = new ArrayList<>();
        ArrayList<OrderInvalidProductBean> goodsListBeanArrayList = verifyGoodsBean.getValidProduct();
        for (int i = 0; i < goodsListBeanArrayList.size(); i++) {
            ProductSkuItemBean productSkuItemBean = new ProductSkuItemBean();
            productSkuItemBean.setProductSkuId(goodsListBeanArrayList.get(i).getProductSkuId());
            productSkuItemBean.setQuantity(goodsListBeanArrayList.get(i).getCartProductNum());
            productSkuItemBean.setProductPrice(goodsListBeanArrayList.get(i).getUnitPrice());
            productSkuItemBean.setProductUnit(goodsListBeanArrayList.get(i).getUnit());
            productSkuItemBean.setProductName(goodsListBeanArrayList.get(i).getProductName());
            productSkuItemBeanArrayList.add(productSkuItemBean);
        }
        List<CouponInfoBean> couponInfoBeans = new ArrayList<>();
        for (int i = 0; i < couponList.size(); i++) {
            CouponInfoBean couponInfoBean = new CouponInfoBean();
            ArrayList<String> couponCodes = new ArrayList<>();
            couponCodes.add(couponList.get(i).getCouponCode());
            couponInfoBean.setCouponCodes(couponCodes);
            couponInfoBean.setCouponRuleId(couponList.get(i).getCouponRuleId());
            couponInfoBeans.add(couponInfoBean);
        }
        couponModel.queryOrderCoupons(productSkuItemBeanArrayList, couponInfoBeans, "13");
    }

    @Override
    public void onOutOfStockSelected(OrderOutOfStockItemBean orderOutOfStockItemBean) {//缺货结果选择
        outOfStockItemCode = orderOutOfStockItemBean.getItemCode();
        binding.tvOutOfStock.setText(orderOutOfStockItemBean.getItemName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderVerifyEvent(OrderVerifyEvent event) {
        if ("".equals(UserSession.getInstance().getConfig().getPoints_deduction_opt().toUpperCase())) {
            headBinding.llPoints.setVisibility(View.GONE);
        } else {
            headBinding.llPoints.setVisibility(View.VISIBLE);
        }
        if (event.isSuccess()) {
            goodsList.clear();
            verifyGoodsBean = event.getData();

            // pointsRate keeps its last value when a reply has no rate.
            if (!StringUtils.isEmpty(verifyGoodsBean.getRate())) {
                pointsRate = Integer.parseInt(verifyGoodsBean.getRate());
            }
            if (verifyGoodsBean.isAvailableEcp()) {
                headBinding.llEcp.setVisibility(View.VISIBLE);
                if (!headBinding.cbEcp.isChecked()) {
                    headBinding.tvEcpHint.setText(String.format(
                            getString(R.string.ordercenter_ecp_hint),
                            verifyGoodsBean.getMaxUseEcp()));
                } else {
                    // With ECP still checked, the amount is refreshed from the new reply, so the
                    // request ECP sends stays current.
                    ecpAmount = verifyGoodsBean.getEcpAmount();
                    headBinding.tvEcpHint.setText(String.format(
                            getString(R.string.ordercenter_ecp_use_hint),
                            verifyGoodsBean.getMaxUseEcp()));
                    headBinding.tvEcpMoney.setText("" + getString(R.string.common_rmb_symbol) + verifyGoodsBean.getMaxUseEcp());
                }
                viewModel.ecpAmount.set("-" + getString(R.string.common_rmb_symbol) + verifyGoodsBean.getMaxUseEcp());
            } else {
                headBinding.llEcp.setVisibility(View.GONE);
            }
            goodsList.addAll(verifyGoodsBean.getValidProduct());
            goodsAdapter.notifyDataSetChanged();//加载商品
            viewModel.itemAmount.set(getString(R.string.common_rmb_symbol) + verifyGoodsBean.getItemAmount());//商品总额
            viewModel.needPay.set(String.format(getString(R.string.ordercenter_need_pay), getString(R.string.common_rmb_symbol), verifyGoodsBean.getSumAmount()));//应付总额
            viewModel.totalNum.set(String.format(getString(R.string.ordercenter_total_num_weight), "" + OrderUtils.getTotalNum(goodsList)));//商品数量

            // The points hint prefers usePoint and falls back to maxUsePoint when usePoint is
            // zero. For example, maxUsePoint "500", usePoint "0" and rate 100 show 500 points
            // worth 5.0 and put 500 in etPoints. A zero maxUsePoint disables the checkbox.
            String maxUsePoint = verifyGoodsBean.getMaxUsePoint();
            String usePoint = verifyGoodsBean.getUsePoint();

            if (OrderUtils.isZero(maxUsePoint)) {
                headBinding.cbPoints.setEnabled(false);
            } else {
                if (OrderUtils.isZero(usePoint)) {
                    headBinding.tvPointsHint.setText(String.format(
                            getString(R.string.ordercenter_point_money),
                            maxUsePoint,
                            Double.parseDouble(maxUsePoint) / pointsRate + ""
                    ));
                    headBinding.etPoints.setText(maxUsePoint);
                } else {
                    headBinding.tvPointsHint.setText(String.format(
                            getString(R.string.ordercenter_point_money),
                            usePoint,
                            Double.parseDouble(usePoint) / pointsRate + ""
                    ));
                    headBinding.etPoints.setText(usePoint);
                }
                // Only a checked box copies the refreshed points text into pointsAmount, so the
                // next verify sends the server-adjusted value.
                if (headBinding.cbPoints.isChecked()) {
                    pointsAmount = headBinding.etPoints.getText().toString();
                }
            }
            if (!StringUtils.isEmpty(headBinding.etPoints.getText().toString())) {
                String amount = getString(R.string.common_rmb_symbol)
                        + PriceFormatUtils.format(Double.parseDouble(headBinding.etPoints.getText().toString()) / pointsRate);
                headBinding.tvPointsMoney.setText("-" + amount);
                viewModel.pointsAmount.set("-" + amount);
            }
            if (!OrderUtils.isZero(verifyGoodsBean.getCouponAmount())) {
                headBinding.tvCoupon.setText("" + PriceFormatUtils.formatAmount(verifyGoodsBean.getCouponAmount()) + "");
            }
            viewModel.couponAmount.set("-" + getString(R.string.common_rmb_symbol) + verifyGoodsBean.getCouponAmount());//优惠券金额
            if (!OrderUtils.isZero(verifyGoodsBean.getPromotionAmount())) {
                footBinding.llPromotion.setVisibility(View.VISIBLE);
                viewModel.promotionAmount.set("-" + getString(R.string.common_rmb_symbol) + verifyGoodsBean.getPromotionAmount());
            } else {
                footBinding.llPromotion.setVisibility(View.GONE);
            }
            //设置运费金额
            if (OrderUtils.isZero(verifyGoodsBean.getFreight())) {
                viewModel.freight.set(getString(R.string.order_free_freight));
            } else {
                viewModel.freight.set(getString(R.string.common_rmb_symbol) + verifyGoodsBean.getFreight());
            }
            // Only rebates flag "1" shows the rebates row.
            if ("1".equals(verifyGoodsBean.getRebates())) {
                headBinding.llRebates.setVisibility(View.VISIBLE);
            } else {
                headBinding.llRebates.setVisibility(View.GONE);
            }
            lunchBoxAmount = verifyGoodsBean.getLunchBoxAmount();

            if (!StringUtils.isEmpty(lunchBoxAmount) && Double.parseDouble(lunchBoxAmount) > 0.0) {
                footBinding.llLunchBox.setVisibility(View.VISIBLE);
                footBinding.tvLunchBoxAmount.setText(getResources()
                        .getString(R.string.common_rmb_symbol) + lunchBoxAmount);
            } else {
                footBinding.llLunchBox.setVisibility(View.GONE);
            }
        } else {
            showShortToast(event.getMessage());
        }
        hideLoading();
        // This runs after hideLoading and outside the success branch, and reportProductSkus reads
        // verifyGoodsBean, which is set by a successful reply.
        if (Boolean.parseBoolean(event.getResult().toString())) {
            reportProductSkus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCreateEvent(OrderCreateEvent event) {
        if (event.isSuccess()) {
            OrderCreateResultBean createResultBean = event.getData();
            orderNo = createResultBean.getMerOrderNo();

            StatisticsUtils.trackOrder(orderNo,
                    createResultBean.getAllNeedMoney(), "", goodsList.size() + "",
                    verifyGoodsBean.getFreight(),
                    createResultBean.getAllNeedMoney(),
                    contactType, getString(R.string.ordercenter_online_payment));
            for (int i = 0; i < goodsList.size(); i++) {
                OrderInvalidProductBean productBean = goodsList.get(i);
                StatisticsUtils.trackOrderProduct(orderNo, productBean.getProductSpuId(), productBean.getProductName(),
                        "", productBean.getBrandName(), productBean.getUnitPrice(),
                        productBean.getCartProductNum(),
                        OrderUtils.getSubtotal(productBean.getUnitPrice(), productBean.getCartProductNum()));
            }

            // Loading stays on during the 2000 ms delay, and the runnable hides it, opens the pay
            // result with orderNo and finishes.
            if ("1".equals(event.getData().getIsPay())) {//已支付，延时跳转支付结果页
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("tradeCode", orderNo);
                        jsonObject.addProperty("from", "orderAffirm");
                        String[] valueArray = getResources().getStringArray(R.array.order_main2order_pay_result);
                        ActivityRouter.navigate(OrderAffirmActivity.this, valueArray[0], valueArray[1], jsonObject.toString());
                        finish();
                    }
                }, 2000);
            } else {
                hideLoading();
                // Unpaid orders go to payment; its result returns to onActivityResult under 10004.
                PayNavigator.toPay(this, createResultBean, 10004);
            }
        } else {
            hideLoading();
            // The error code decides whether the message shows in a dismiss-only dialog or as a
            // toast.
            if ("".equals(event.getCode())) {
                showDialogMsgInLeft(getString(R.string.common_hint), event.getMessage(), getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            } else {
                showShortToast(event.getMessage());
            }
        }
    }

    //收货地址配送范围校验结果，在范围内则提交订单
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAreaByStoreAddressEvent(SelectAreaByStoreAddressEvent event) {
        if (event.isSuccess()) {
            // An isDeliveryArea of "0" stops submission here. Otherwise loading stays on, and
            // onOrderCreateEvent hides it.
            if ("0".equals(event.getResult().getIsDeliveryArea())) {
                hideLoading();
                showOutOfRangeDialog();
            } else {
                // Every value is read at this moment from the on-screen fields and current state.
                // Points go in as both the checkbox state and the raw field text, and sumAmount
                // comes from the last verify result.
                viewModel.createOrder(OrderUtils.buildCreateOrderRequest(footBinding.etRemark.getText().toString(),
                        outOfStockItemCode,
                        contactType,
                        headBinding.tvContact.getText().toString(),
                        headBinding.tvAddress.getText().toString(),
                        sendTime,
                        headBinding.tvReceiverName.getText().toString(),
                        headBinding.tvReceiverPhone.getText().toString(),
                        headBinding.cbPoints.isChecked(),
                        headBinding.etPoints.getText().toString(),
                        couponInfoList,
                        invoiceFlag,
                        invoiceBean,
                        verifyGoodsBean.getSumAmount(),
                        goodsList,
                        ecpAmount,
                        payPassword,
                        presaleType,
                        lunchBoxAmount));
            }
        } else {
            hideLoading();
            showShortToast(event.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectMdmStoreByAddressEvent(SelectMdmStoreByAddressEvent event) {
        // This reply comes from address selection. isSuccess is not checked, so the result bean is
        // read directly.
        StoreInfoByAddressBean infoByAddressBean = event.getResult();
        if ("0".equals(infoByAddressBean.getIsDeliveryArea())) {
            showOutOfRangeDialog();
        } else {
            // In range, the next-day flag goes to the session, a changed StoreInfoChangeEvent is
            // handed to eventBus.c, and delivery times are queried again for the stored SKUs.
            UserSession.getInstance().setIsNextDay(infoByAddressBean.getIsNextDay());
            StoreInfoChangeEvent storeChangeEvent = new StoreInfoChangeEvent();
            storeChangeEvent.setChanged(true);
            eventBus.c(storeChangeEvent);
            viewModel.queryDeliveryTime(orderTimeList);
        }
    }

    //获取送货时间,送货时间弹框
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderGoTimeEvent(OrderGoTimeEvent event) {
        if (event.isSuccess()) {
            // The presale flag picks the branch. The normal branch feeds the time dialog and may
            // show a display message. The presale branch hides time picking, sets sendTime from
            // the presale time and sets presaleType to "2" or "1" for the order request.
            if (!"".equals(event.getData().getIsPresale()) && !"".equals(event.getData().getIsPresale())) {
                presaleType = "";
                headBinding.llPresale.setVisibility(View.GONE);
                headBinding.llDeliveryTime.setVisibility(View.VISIBLE);
                deliveryTimeDialog.setData(event.getData());
                if (!StringUtils.isEmpty(event.getData().getDisplayMessage())) {//是否具备商品展示的异常信息
                    headBinding.llDisplayMessage.setVisibility(View.VISIBLE);
                    viewModel.displayMessage.set(event.getData().getDisplayMessage());
                } else {
                    headBinding.llDisplayMessage.setVisibility(View.GONE);
                }
            } else {//结算页商品的预售展示
                headBinding.llPresale.setVisibility(View.VISIBLE);
                headBinding.tvPresaleDay.setText(event.getData().getPresaleDay());
                headBinding.llDeliveryTime.setVisibility(View.GONE);
                sendTime = event.getData().getPresaleTime();
                presaleType = "".equals(event.getData().getIsPresale()) ? "2" : "1";
            }
        }
    }

    //获取送货时间-确定，送货时间展示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderGoTimeShowEvent(OrderGoTimeShowEvent event) {
        // Keeps the shown text and the submitted value in step.
        viewModel.deliveryTime.set(event.getShowTime());
        sendTime = event.getSendTime();
    }

    //缺货处理方式
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderOutOfStockEvent(OrderOutOfStockEvent event) {
        if (event.isSuccess()) {
            binding.llOutOfStock.setVisibility(View.VISIBLE);
            OrderOutOfStockBean orderOutOfStockBean = event.getResult();
            // The entry whose code is "1" becomes the default choice; if several match, the last
            // one wins.
            for (int i = 0; i < orderOutOfStockBean.getDataList().size(); i++) {
                if ("1".equals(orderOutOfStockBean.getDataList().get(i).getCode())) {
                    outOfStockItemCode = orderOutOfStockBean.getDataList().get(i).getItemCode();
                    binding.tvOutOfStock.setText(orderOutOfStockBean.getDataList().get(i).getItemName());
                }
            }
            if (outOfStockDialog == null) {
                outOfStockDialog = new OutOfStockDialog(this);
                outOfStockDialog.setOnOutOfStockSelectListener(this);
            }
            // The dialog is reused, and each successful reply replaces its options.
            outOfStockDialog.setData(orderOutOfStockBean.getDataList());
        }
    }

    //订单可用优惠券查询返回
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponOrderEvent(CouponOrderEvent event) {
        // The list is cleared before the success check, so a failed query leaves no usable coupons
        // for the dialog or for setCouponListText.
        couponList.clear();
        if (event.isSuccess()) {
            couponList.addAll(event.getData());
            if (couponDialog != null && couponDialog.isShowing()) {
                couponDialog.refreshCoupons(couponList);
            } else {
                // With the dialog closed, only a non-empty reply updates the label; an empty
                // success keeps the earlier text.
                if (!OrderUtils.isEmpty(event.getData())) {
                    headBinding.tvCoupon.setText(String.format(getString(R.string.ordercenter_have_coupon), "" + event.getData().size()));
                }
            }
        } else {
            headBinding.tvCoupon.setText(getString(R.string.ordercenter_no_coupon));
        }
        hideLoading();
    }

    /**
     * 优惠券弹框选中优惠券后，按优惠券码和商品查询
     *
     * @param event 优惠券弹框事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponPoupViewEvent(CouponPopupViewEvent event) {
        // EventBus picks this overload or the failure one by event type. SKUs and quantities come
        // from the original goodsMap items, not from the verified product list, and a single
        // coupon code is checked.
        List<String> couponCode = new ArrayList<>();
        couponCode.add(event.getData().getCouponCode());
        List<ProductSkuListBean> productSkuListBeanList = new ArrayList<>();
        for (int i = 0; i < goodsMap.getItemMap().size(); i++) {
            ProductSkuListBean skuListBean = new ProductSkuListBean();
            skuListBean.setProductSkuId(goodsMap.getItemMap().get(i).getProductSkuId());
            skuListBean.setQuantity(goodsMap.getItemMap().get(i).getNum());
            productSkuListBeanList.add(skuListBean);
        }
        couponModel.checkCouponAvailable(couponCode, productSkuListBeanList);
    }

    /**
     * 优惠券查询失败时提示
     *
     * @param event 查询优惠券结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponPoupViewEvent(CouponPopupViewFailEvent event) {
        // The failure message comes from the event's data object.
        if (!event.isSuccess()) {
            showShortToast(event.getData().getMessage());
        }
    }

    /**
     * 地址超出配送范围dialog
     */
    private void showOutOfRangeDialog() {
        // Built once and reused. Touching outside does not close it, and onBackPressed ignores the
        // key while it shows, so the user must either edit the address or leave.
        if (addressOutOfRangeDialog == null) {
            addressOutOfRangeDialog = new CommonDialog.Builder(this)
                    .setTitle("地址超出配送范围")
                    .setMessage("该地址超出配送范围，请更改收货地址")
                    .setMessageGravity(Gravity.CENTER)
                    .setPositiveButton("更改收货地址", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            JsonObject jsonObjectParam = new JsonObject();
                            jsonObjectParam.addProperty("type", "update");
                            jsonObjectParam.addProperty("addressInfo", GsonUtils.gsonString(receiverInfo));
                            String[] valueArray = context.getResources().getStringArray(R.array.order_main2addrmanager_update);
                            // Uses 10003, the same code as address picking, so the edited address
                            // goes through the same refresh and store query in onActivityResult.
                            ActivityRouter.navigateForResult(OrderAffirmActivity.this, valueArray[0], valueArray[1], jsonObjectParam.toString(),
                                    10003);
                        }
                    }).setNegativeButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            OrderAffirmActivity.this.finish();
                        }
                    }).create();
            addressOutOfRangeDialog.setCanceledOnTouchOutside(false);
        }
        addressOutOfRangeDialog.show();
    }

    private void requestOrderVerify(String pointAmount, String ecpAmount, boolean isFirst) {
        // Loading shown here is hidden in onOrderVerifyEvent. Points and ECP come from the
        // arguments, while coupons and payType always come from the current fields.
        showLoading();
        viewModel.verifyOrder(goodsMap.getItemMap(), pointAmount, couponInfoList, payType, ecpAmount, isFirst);
    }

    //未选优惠券时，按可用优惠券数量显示提示
    private void setCouponListText() {
        // Counts the available coupons, not the chosen ones.
        if (couponList.size() > 0) {
            headBinding.tvCoupon.setText(String.format(getString(R.string.ordercenter_have_coupon), "" + couponList.size()));
        } else {
            headBinding.tvCoupon.setText(getString(R.string.ordercenter_no_coupon));
        }
    }

    //首次核价成功后，查询可用优惠券和配送时间
    private void reportProductSkus() {
        // The same valid-product list gives both the coupon query SKUs, sent with no coupons
        // selected, and the delivery-time SKUs. orderTimeList is appended to here, and
        // onSelectMdmStoreByAddressEvent reuses it.
        ArrayList<ProductSkuItemBean> productSkuItemBeanArrayList = new ArrayList<>();
        ArrayList<OrderInvalidProductBean> goodsListBeanArrayList = verifyGoodsBean.getValidProduct();
        for (int i = 0; i < goodsListBeanArrayList.size(); i++) {
            ProductSkuItemBean productSkuItemBean = new ProductSkuItemBean();
            productSkuItemBean.setProductSkuId(goodsListBeanArrayList.get(i).getProductSkuId());
            productSkuItemBean.setQuantity(goodsListBeanArrayList.get(i).getCartProductNum());
            productSkuItemBean.setProductPrice(goodsListBeanArrayList.get(i).getUnitPrice());
            productSkuItemBean.setProductUnit(goodsListBeanArrayList.get(i).getUnit());
            productSkuItemBean.setProductName(goodsListBeanArrayList.get(i).getProductName());
            productSkuItemBeanArrayList.add(productSkuItemBean);
            if ("0".equals(goodsListBeanArrayList.get(i).getIsGift())) {
                OrderTimeBean orderTimeBean = new OrderTimeBean();
                orderTimeBean.setSkuId(goodsListBeanArrayList.get(i).getProductSkuId());
                orderTimeList.add(orderTimeBean);
            }
        }
        couponModel.queryOrderCoupons(productSkuItemBeanArrayList, new ArrayList<CouponInfoBean>(), "13");
        viewModel.queryDeliveryTime(orderTimeList);
    }

    private void refreshAddress() {
        // Three cases. A named receiver fills the receiver, address and contact fields. An address
        // without a name shows only its location. With no address, the saved street is shown, or a
        // location-failure or network-error message depending on connectivity.
        receiverInfo = UserSession.getInstance().getReceiverInfo();
        if (receiverInfo != null) {
            if (!StringUtils.isEmpty(receiverInfo.getReceiverName())) {
                hasReceiver = true;
                viewModel.hasReceiver.set(hasReceiver);
                headBinding.tvReceiverName.setText(receiverInfo.getReceiverName());
                headBinding.tvReceiverPhone.setText(receiverInfo.getReceiverMphone());
                headBinding.tvAddress.setText(receiverInfo.getCityName()
                        + receiverInfo.getDistrictName()
                        + receiverInfo.getAddress()
                        + receiverInfo.getAddressSplit());
                headBinding.tvContact.setText(receiverInfo.getReceiverName() + " " + receiverInfo.getReceiverMphone());
                headBinding.tvContact.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            } else {
                hasReceiver = false;
                headBinding.tvLocation.setText(receiverInfo.getAddress());
                headBinding.tvChooseAddress.setText(getString(R.string.ordercenter_choose_address));
            }
        } else {
            hasReceiver = false;
            //未添加地址，显示定位位置
            String addressInSharePre = SharedPrefsUtils.getString("location", "street");
            if (!StringUtils.isEmpty(addressInSharePre)) {
                headBinding.tvLocation.setText(addressInSharePre);
            } else {
                headBinding.tvLocation.setText(NetworkUtils.isNetworkAvailable(this) ? getString(R.string.common_location_fail) : getString(R.string.common_net_error));
            }
            headBinding.tvChooseAddress.setText(getString(R.string.ordercenter_choose_address));
        }
        // The store name and address are read from UserSession with no null check on the store
        // info.
        viewModel.storeInfo.set(UserSession.getInstance().getStoreInfo().getStoreName() + "" + UserSession.getInstance().getStoreInfo().getStoreAddress());
    }
}
