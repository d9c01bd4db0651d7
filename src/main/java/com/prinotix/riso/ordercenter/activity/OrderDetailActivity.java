/*
 * Shows the details of one order and offers the actions that fit its state. onCreate builds the
 * bindings and both view models, initView wraps the goods list with a header and a footer, and
 * initData reads the trade code from the launching intent. Each onResume asks OrderDetailVM for
 * the order. Results come back as EventBus events handled on the main thread, and
 * onOrderDetailEvent fills the header, footer and buttons according to the trade status. The
 * buttons start cancel, pay, buy-again and comment flows; their results return as further events,
 * or, for payment, through onActivityResult with request code 10001.
 */
package com.prinotix.riso.ordercenter.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.ixrarex.bailianmobile.libs.widget.Tips;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.bean.OrderCreateResultBean;
import com.prinotix.riso.common.bean.ProductDetaiLIstBean;
import com.prinotix.riso.common.event.BatchJoinCartEvent;
import com.prinotix.riso.common.event.ProductDetailSaleableEvent;
import com.prinotix.riso.common.utils.PayUtils;
import com.prinotix.riso.common.utils.PhoneUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.UIUtils;
import com.prinotix.riso.common.view.OrderCancelView;
import com.prinotix.riso.common.view.PopupWindowLayerView;
import com.prinotix.riso.common.viewmodel.CommonVM;
import com.prinotix.riso.ordercenter.R;
import com.prinotix.riso.ordercenter.adapter.OrderDetailAdapter;
import com.prinotix.riso.ordercenter.adapter.OrderParcelAdapter;
import com.prinotix.riso.ordercenter.bean.OrderDetailBean;
import com.prinotix.riso.ordercenter.bean.OrderSkuListItemBean;
import com.prinotix.riso.ordercenter.databinding.ActivityOrderDetailBinding;
import com.prinotix.riso.ordercenter.databinding.OrderDetailStepViewBinding;
import com.prinotix.riso.ordercenter.databinding.OrderItemDetaiFootBinding;
import com.prinotix.riso.ordercenter.databinding.OrderItemDetaiHeadBinding;
import com.prinotix.riso.ordercenter.event.OrderDetailCancelEvent;
import com.prinotix.riso.ordercenter.event.OrderDetailEvent;
import com.prinotix.riso.ordercenter.event.OrderDetailPayEvent;
import com.prinotix.riso.ordercenter.utils.OrderProductDetailUitls;
import com.prinotix.riso.ordercenter.utils.OrderUtils;
import com.prinotix.riso.ordercenter.view.NoUnderlineSpan;
import com.prinotix.riso.ordercenter.viewmodel.OrderDetailVM;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情界面
 */
public class OrderDetailActivity extends RisoActivity implements OrderCancelView.SelectListener, PopupWindowLayerView.AddshoppingcartListener {

    /**
     * Root screen binding. headBinding and footBinding wrap the views added as the list header and
     * footer, and stepViewBinding is the step view nested inside the header.
     */
    private ActivityOrderDetailBinding binding;
    private OrderItemDetaiHeadBinding headBinding;
    private OrderDetailStepViewBinding stepViewBinding;
    private OrderItemDetaiFootBinding footBinding;
    /**
     * 订单详情实体
     */
    private OrderDetailBean detailBean;
    /**
     * VM
     */
    private OrderDetailVM viewModel;


    /**
     * Countdown for a pending-payment order. It is cancelled before a new one is created, in
     * onDestroy, and when the pay-result route opens, so at most one writes into tvInfoContent.
     */
    private CountDownTimer countDownTimer;

    /**
     * Starts as an empty bean and is replaced by each successful saleable-product event.
     * onAddToCart filters this stored bean, not the argument it receives.
     */
    private ProductDetaiLIstBean productDetailBean = new ProductDetaiLIstBean();

    /**
     * Shared view model used for the buy-again saleability check and the batch add-to-cart
     * request.
     */
    private CommonVM commonVM;

    /**
     * Popup listing the on-sale products. A new one is built for each qualifying saleable event,
     * and this activity is its add-to-cart listener.
     */
    private PopupWindowLayerView popupWindowLayer;

    /**
     * Trade code of the order shown. It stays empty when the intent has no jsonBody, and it is
     * replaced by the merchant order number after a pay request succeeds.
     */
    private String tradeCode = "";
    /**
     * Runs from onCreate before onResume, so tradeCode is set before the first loadOrderDetail
     * call.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        String jsonBody = intent.getStringExtra("jsonBody");
        if (!StringUtils.isEmpty((Object) jsonBody)) {
            // The extra must be a JSON object with a tradeCode member. Only that member is read.
            JsonObject jsonObject = new Gson().fromJson(jsonBody, JsonObject.class);
            tradeCode = jsonObject.get("tradeCode").getAsString();

            // The loading indicator shown here stays up until onOrderDetailEvent hides it.
            showLoading();

            // The trade code is included both in the tracked page name and as the order id
            // property.
            SensorsUtils.trackPageView("RISO_订单详情页_" + tradeCode,"RISO_Order","订单id",tradeCode);
        }
    }

    /**
     * Goods rows open the product detail route. The list has one header and one footer, so with n
     * SKUs the positions are: header 0, goods 1 to n, footer n+1. For example, with 3 SKUs,
     * position 2 maps to SKU index 1. detailBean is set in onOrderDetailEvent, which also removes
     * this listener for trade type 1133.
     */
    @Override
    protected void initListener() {
        binding.lvGoodsDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // header and footer rows are not goods
                if (position == 0 || position == 1 + detailBean.getSkuOrderList().size()) {
                    return;
                }
                JsonObject jsonObject = new JsonObject();
                // The payload carries the spuId of the clicked SKU, not its SKU id.
                jsonObject.addProperty("productId", detailBean.getSkuOrderList().get(position - 1).getSpuId());
                // The route array gives the two route parts that openRoute expects, in order.
                String[] route = context.getResources().getStringArray(R.array.order_detail2goods_detail);
                ProtocolManager.openRoute(context, route[0], route[1], jsonObject.toString());
            }
        });
    }

    /**
     * Must run after viewModel is created, because the header and footer bindings are bound to it
     * here.
     */
    @Override
    protected void initView() {
        UIUtils.applyStatusBar(this, Color.WHITE);
        binding.titleBar.setTvCenterText(getString(R.string.ordercenter_detail));

        binding.titleBar.setTvLeftOneClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The header is inflated, bound and added to the list before any adapter is set. The step
        // view binding is taken from it below.
        View headView = View.inflate(this, R.layout.order_item_detai_head, null);
        this.headBinding = DataBindingUtil.bind(headView);
        binding.lvGoodsDetail.addHeaderView(headView);
        this.headBinding.setViewModel(this.viewModel);

        View footView = View.inflate(this, R.layout.order_item_detai_foot, null);
        this.footBinding = DataBindingUtil.bind(footView);
        binding.lvGoodsDetail.addFooterView(footView);
        this.footBinding.setViewModel(this.viewModel);

        stepViewBinding = headBinding.stepView;

        binding.tvNotice.setSelected(true);
        // The notice bar appears only when RisoContext has a non-empty origin. The close button
        // hides it for this screen only.
        if (!StringUtils.isEmpty((Object) RisoContext.getInstance().getOrigin())) {
            binding.rlyNotice.setVisibility(View.VISIBLE);
            binding.tvNotice.setText(RisoContext.getInstance().getOrigin());
            binding.llyClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.rlyNotice.setVisibility(View.GONE);
                }
            });
        } else {
            binding.rlyNotice.setVisibility(View.GONE);
        }
    }

    /**
     * Two paths lead to the reload at the end. If resultCode is neither RESULT_OK nor 20, the
     * screen reloads only when PayStatue is "2". Otherwise only request code 10001 is handled,
     * which is the cashier started in onOrderDetailPayEvent. In that case a PayStatue other than
     * "2" opens the pay-result route instead, and "2" falls through to the reload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK && resultCode != 20) {
            if (!"2".equals(data.getExtras().getString("PayStatue"))) {
                return;
            }
        } else {
            if (requestCode != 10001) {
                return;
            }
            if (!"2".equals(data.getExtras().getString("PayStatue"))) {
                // The timer is stopped before its text view is hidden, so it no longer updates the
                // hidden countdown.
                if (countDownTimer != null) countDownTimer.cancel();
                headBinding.tvInfoContent.setVisibility(View.GONE);

                JsonObject json = new JsonObject();
                // Uses tradeCode, which onOrderDetailPayEvent replaced with the merchant order
                // number.
                json.addProperty("tradeCode", tradeCode);
                String[] route = OrderDetailActivity.this.getResources().getStringArray(R.array.order_detail2order_pay_result);
                ProtocolManager.openRoute(this, route[0], route[1], json.toString());
                return;
            }
        }
        // Android calls onResume after this callback, and onResume also calls loadOrderDetail.
        showLoading();
        viewModel.loadOrderDetail(tradeCode);
    }

    /**
     * Ends the loading started in addToCart. A success opens the shopping cart only when the event
     * quantity equals PAGE_SIZE, the same value addToCart passes to batchJoinCartItemsAt. A
     * failure shows the event message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatchJoinCartEvent(BatchJoinCartEvent batchJoinCartEvent) {
        hideLoading();
        if (batchJoinCartEvent.isSuccess()) {
            if (batchJoinCartEvent.getQuantity() == OrderProductDetailUitls.PAGE_SIZE) {
                JsonObject data = new JsonObject();
                // The jumpTo value tells the opened route which page to land on.
                data.addProperty("jumpTo", "shoppingcart");
                String[] route = getResources().getStringArray(R.array.order_list2shoppingcart_main_activity);
                ProtocolManager.openRoute(this, route[0], route[1], data.toString());
            }
        } else {
            Toast.makeText(this, batchJoinCartEvent.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The order of steps matters. The binding and both view models must exist before initView
     * binds the header and footer, and initListener attaches the goods click handler last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        viewModel = new OrderDetailVM();
        commonVM = new CommonVM();
        initView();
        initData();
        initListener();
        SensorsUtils.trackPageView("APP_订单详情页","订单详情页");
    }

    /**
     * Cancelling the timer stops it from updating views after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * A successful cancel reloads the order so the status branches redraw it. No loading indicator
     * is shown for this reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderDetailCancelEvent(OrderDetailCancelEvent orderDetailCancelEvent) {
        if (orderDetailCancelEvent.isSuccess()) {
            viewModel.loadOrderDetail(tradeCode);
        } else {
            Toast.makeText(this, orderDetailCancelEvent.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the loading first, then renders a successful result. It stores detailBean, sets the
     * header, step view and buttons for the trade status, then fills the price, delivery, invoice
     * and goods sections that all statuses share. A status matching none of the branches leaves
     * the status-specific views as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderDetailEvent(OrderDetailEvent orderDetailEvent) {
        hideLoading();
        if (orderDetailEvent.isSuccess()) {
            detailBean = orderDetailEvent.getDetail();

            this.showStoreTel(detailBean.getStoreTel());

            // For trade type 1133, the delivery time row is hidden and goods rows stop opening
            // product pages.
            if ("1133".equals(detailBean.getTradeType())) {
                this.headBinding.llyDeliveryTime.setVisibility(View.GONE);
                this.binding.lvGoodsDetail.setOnItemClickListener(null);
            }

            // Pending payment shows a cancel button, a pay button labelled with the pay amount,
            // and a countdown of the remaining payment time.
            if ("1010".equals(detailBean.getTradeStatus())) {//待支付
                this.headBinding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.order_icon_wait), null, null, null);
                this.viewModel.couponText.set(getString(R.string.ordercenter_wait_pay2));

                this.headBinding.llyInfo.setVisibility(View.GONE);
                this.headBinding.llyInfo.setVisibility(View.VISIBLE);
                this.headBinding.tvInfoTitle.setText(getString(R.string.ordercenter_surplus_time));
                this.headBinding.tvInfoTitle.setTextSize(14);
                this.headBinding.tvInfoTitle.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                this.headBinding.tvInfoContent.setTextSize(16);
                this.headBinding.tvInfoContent.setTextColor(ContextCompat.getColor(this, R.color.color_425566));

                this.binding.llyButton.setVisibility(View.VISIBLE);
                this.binding.btnOther.setVisibility(View.VISIBLE);
                this.binding.btnOther.setText(getString(R.string.ordercenter_cancel_order));
                this.binding.btnAffirm.setText(getString(R.string.common_rmb_symbol) + detailBean.getPayAmount() + getString(R.string.ordercenter_buy_immediately));

                // The cancel dialog reports the chosen reason to onReasonSelected.
                this.binding.btnOther.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderCancelView orderCancelView = new OrderCancelView(context);
                        orderCancelView.setListener(OrderDetailActivity.this);
                        orderCancelView.show();
                    }
                });

                this.binding.btnAffirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The pay result arrives in onOrderDetailPayEvent, which hands the loading
                        // dialog on to PayUtils.
                        showLoading();
                        viewModel.payOrderImmediately(detailBean.getTradeCode());
                    }
                });

                // waitPayTime is in seconds and is converted to milliseconds. For example, "1800"
                // becomes 1,800,000 ms. A null or non-numeric value leaves time at 0, so the timer
                // finishes at once and shows 00:00:00.
                int time = 0;
                try {
                    time = Integer.parseInt(detailBean.getWaitPayTime()) * 1000;
                } catch (Exception e) {
                }

                // Reloads can reach this branch again, from onResume, a cancel event or an
                // activity result, so the previous timer is stopped first.
                if (countDownTimer != null) countDownTimer.cancel();
                countDownTimer = new CountDownTimer(time, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // The remaining milliseconds are cut to whole seconds. For example,
                        // 1,799,400 ms is shown as the duration of 1799 s.
                        headBinding.tvInfoContent.setText(OrderUtils.formatDuration((int) (millisUntilFinished / 1000)));
                    }

                    public void onFinish() {
                        headBinding.tvInfoContent.setText("00:00:00");
                    }
                }.start();
            } else if ("1025".equals(detailBean.getTradeStatus()) || "1020".equals(detailBean.getTradeStatus()) || "1021".equals(detailBean.getTradeStatus())) {//备货中
                this.stepViewBinding.llyStep.setVisibility(View.VISIBLE);
                this.stepViewBinding.pbStep.setProgress(30);
                this.stepViewBinding.ivDotMiddle.setBackgroundResource(R.drawable.order_icon_yellow_dot);
                this.stepViewBinding.ivDotEnd.setBackgroundResource(R.drawable.order_icon_gray_dot);

                this.stepViewBinding.tvStepDeliver.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                this.stepViewBinding.tvStepDeliver.setText(getString(R.string.ordercenter_deliver));
                this.stepViewBinding.tvStepFinish.setText(getString(R.string.ordercenter_finish2));

                this.headBinding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.order_icon_prepare), null, null, null);
                this.viewModel.couponText.set(getString(R.string.ordercenter_prepare));
                this.binding.btnOther.setVisibility(View.GONE);

                if ("D00002".equals(detailBean.getTradePresale())) {
                    this.binding.llyButton.setVisibility(View.GONE);
                    this.headBinding.llyInfo.setVisibility(View.VISIBLE);
                    this.headBinding.tvInfoTitle.setText("预售商品打包发货中");
                } else {
                    this.binding.llyButton.setVisibility(View.VISIBLE);
                    this.headBinding.llyInfo.setVisibility(View.GONE);
                    this.binding.btnAffirm.setText(getString(R.string.ordercenter_buy_again));
                    this.binding.btnAffirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            buyAgain(detailBean.getTradeCode());
                        }
                    });
                }

            } else if ("1030".equals(detailBean.getTradeStatus()) || "1029".equals(detailBean.getTradeStatus())) {//配送中
                this.stepViewBinding.llyStep.setVisibility(View.VISIBLE);
                this.stepViewBinding.pbStep.setProgress(60);
                this.stepViewBinding.ivDotMiddle.setBackgroundResource(R.drawable.order_icon_yellow_dot);
                this.stepViewBinding.ivDotEnd.setBackgroundResource(R.drawable.order_icon_yellow_dot);

                this.stepViewBinding.tvStepDeliver.setTextColor(ContextCompat.getColor(this, R.color.black));
                this.stepViewBinding.tvStepPrepare.setText(getString(R.string.ordercenter_in_preparation));

                this.headBinding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.order_icon_delivery), null, null, null);
                this.viewModel.couponText.set(getString(R.string.ordercenter_delivering));

                this.stepViewBinding.tvStepDeliver.setText(getString(R.string.ordercenter_delivering));
                this.binding.llyButton.setVisibility(View.VISIBLE);
                this.stepViewBinding.tvStepFinish.setText(getString(R.string.ordercenter_finish2));

                // The courier row appears only when a courier phone is present. Tapping the number
                // dials it.
                if (!StringUtils.isEmpty((Object) this.detailBean.getCourierPhone())) {
                    this.headBinding.llyInfo.setVisibility(View.VISIBLE);
                    this.headBinding.tvInfoTitle.setText("配送员:");
                    this.headBinding.tvInfoContent.setText(this.detailBean.getCourierName());
                    this.headBinding.tvCourierPhone.setVisibility(View.VISIBLE);
                    this.headBinding.tvCourierPhone.setText(this.detailBean.getCourierPhone());
                    this.headBinding.tvCourierPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhoneUtils.dialPhone(OrderDetailActivity.this, OrderDetailActivity.this.detailBean.getCourierPhone());
                        }
                    });
                } else {
                    this.headBinding.llyInfo.setVisibility(View.GONE);
                }

                // Presale orders get no buy-again button while in delivery.
                if ("D00002".equals(detailBean.getTradePresale())) {
                    this.binding.btnAffirm.setVisibility(View.GONE);
                } else {
                    this.binding.btnAffirm.setVisibility(View.VISIBLE);
                    this.binding.btnAffirm.setText(getString(R.string.ordercenter_buy_again));
                    this.binding.btnAffirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            buyAgain(detailBean.getTradeCode());
                        }
                    });
                }
            } else if ("1040".equals(detailBean.getTradeStatus()) || "1035".equals(detailBean.getTradeStatus()) || "1075".equals(detailBean.getTradeStatus())) {//已完成
                this.headBinding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.order_icon_finish), null, null, null);

                if ("1035".equals(detailBean.getTradeStatus())) {
                    this.viewModel.couponText.set(BaseActivity.context.getString(R.string.ordercenter_cancel_underway));
                } else {
                    this.viewModel.couponText.set(getString(R.string.ordercenter_finish));
                }
                this.headBinding.llyInfo.setVisibility(View.GONE);

                this.binding.llyButton.setVisibility(View.VISIBLE);
                // The comment button appears only when the order has isComment "0" and the boot
                // config has evaluation set to "Y". Otherwise btnAffirm is hidden.
                if ("0".equals(detailBean.getIsComment()) && "Y".equals(RisoContext.getInstance().getBootConfig().getEnable_evaluation())) {
                    this.binding.btnAffirm.setText(BaseActivity.context.getString(R.string.ordercenter_go_evaluate));
                    this.binding.btnAffirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String[] route = BaseActivity.context.getResources().getStringArray(R.array.order_detail2comment_activity);
                            // The comment route receives the bare trade id string as its payload,
                            // not a JSON object.
                            ProtocolManager.openRoute(BaseActivity.context, route[0], route[1], detailBean.getTradeId());
                        }
                    });
                } else {
                    this.binding.btnAffirm.setVisibility(View.GONE);
                }

                if ("D00002".equals(detailBean.getTradePresale())) {
                    this.binding.btnOther.setVisibility(View.GONE);
                } else {
                    // When evaluation is "N", btnOther is the only button left, and it takes white
                    // text on the cart-button background.
                    if ("N".equals(RisoContext.getInstance().getBootConfig().getEnable_evaluation())) {
                        this.binding.btnOther.setTextColor(getResources().getColor(R.color.white));
                        this.binding.btnOther.setBackgroundResource(R.drawable.bg_corner_shoppingcart_button);
                    }
                    this.binding.btnOther.setVisibility(View.VISIBLE);
                    this.binding.btnOther.setText(getString(R.string.ordercenter_buy_again));
                    this.binding.btnOther.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            buyAgain(detailBean.getTradeCode());
                        }
                    });
                }

            } else if ("1045".equals(detailBean.getTradeStatus()) || "1050".equals(detailBean.getTradeStatus()) || "1056".equals(detailBean.getTradeStatus()) || "1060".equals(detailBean.getTradeStatus()) || "1055".equals(detailBean.getTradeStatus())) {//交易关闭
                this.headBinding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.order_icon_close_x), null, null, null);
                this.viewModel.couponText.set(getString(R.string.ordercenter_trade_close));

                this.headBinding.llyInfo.setVisibility(View.GONE);
                this.binding.btnOther.setVisibility(View.GONE);

                if ("D00002".equals(detailBean.getTradePresale())) {
                    this.binding.llyButton.setVisibility(View.GONE);
                } else {
                    this.binding.llyButton.setVisibility(View.VISIBLE);
                    this.binding.btnAffirm.setText(getString(R.string.ordercenter_buy_again));
                    this.binding.btnAffirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            buyAgain(detailBean.getTradeCode());
                        }
                    });
                }

            } else if ("1070".equals(detailBean.getTradeStatus())) {//等待自取
                this.headBinding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.order_icon_take_their), null, null, null);
                this.viewModel.couponText.set(getString(R.string.ordercenter_wait_take_their));

                this.stepViewBinding.tvStepDeliver.setText(getString(R.string.ordercenter_wait_take_their));
                this.headBinding.tvDeliveryTimeTitle.setText(getString(R.string.ordercenter_oneself_time));

                this.stepViewBinding.llyStep.setVisibility(View.VISIBLE);
                this.stepViewBinding.pbStep.setProgress(50);
                this.stepViewBinding.ivDotMiddle.setBackgroundResource(R.drawable.order_icon_yellow_dot);
                this.stepViewBinding.ivDotEnd.setBackgroundResource(R.drawable.order_icon_yellow_dot);

                this.stepViewBinding.tvStepDeliver.setTextColor(ContextCompat.getColor(this, R.color.black));
                this.stepViewBinding.tvStepPrepare.setText(getString(R.string.ordercenter_in_preparation));
                this.stepViewBinding.tvStepFinish.setText(getString(R.string.ordercenter_finish));

                this.binding.llyButton.setVisibility(View.VISIBLE);
                this.binding.btnAffirm.setText(getString(R.string.ordercenter_buy_again));

                this.headBinding.llyInfo.setVisibility(View.GONE);

                this.binding.btnAffirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buyAgain(detailBean.getTradeCode());
                    }
                });
            }

            // Each observable field gets the value in its assignment, whatever the field is named.
            // For example, statusText holds the summed SKU quantity and createTimeText holds the
            // trade code.
            this.viewModel.statusText.set("" + this.countSkuQuantity(detailBean.getSkuOrderList()));
            this.viewModel.orderNoText.set(detailBean.getWeight());
            this.viewModel.createTimeText.set(detailBean.getTradeCode());
            this.viewModel.payTypeText.set(detailBean.getTradeTime());
            // Delivery "2" shows the store name and hides the freight, delivery time and receiver
            // rows. Delivery "1" shows the address. Any other value leaves these fields unchanged.
            if ("2".equals(detailBean.getDelivery())) {
                this.viewModel.amountText.set(getString(R.string.ordercenter_oneself_shop));
                this.footBinding.llyFreight.setVisibility(View.GONE);
                this.headBinding.llyDeliveryTime.setVisibility(View.GONE);
                this.headBinding.llyReceiver.setVisibility(View.GONE);
                this.viewModel.shipTimeText.set(detailBean.getStoreName());
            } else if ("1".equals(detailBean.getDelivery())) {
                this.viewModel.amountText.set(getString(R.string.ordercenter_courier));
                this.viewModel.shipTimeText.set(detailBean.getAddress());
            }
            this.viewModel.logisticsText.set(detailBean.getPayments());
            this.viewModel.productText.set(getString(R.string.common_rmb_symbol) + detailBean.getCommodityAmount());
            this.viewModel.receiverText.set(getString(R.string.common_rmb_symbol) + detailBean.getPayAmount());
            this.viewModel.phoneText.set(getString(R.string.common_rmb_symbol) + detailBean.getFreight());

            // This is a string comparison, so only the exact text "0" hides the coupon row.
            if (!StringUtils.isEmpty((Object) detailBean.getCouponAmount()) && !"0".equals(detailBean.getCouponAmount())) {
                this.footBinding.llyCoupon.setVisibility(View.VISIBLE);
                this.viewModel.trackingText.set("-" + getString(R.string.common_rmb_symbol) + detailBean.getCouponAmount());
            } else {
                this.footBinding.llyCoupon.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty((Object) detailBean.getPointNum()) && !"0".equals(detailBean.getPointNum())) {
                this.footBinding.llyPoint.setVisibility(View.VISIBLE);
                // pointNum is divided by 100 before display. For example, "250" is shown as the
                // currency symbol followed by 2.5, after a minus sign.
                this.viewModel.sellerText.set("-" + getString(R.string.common_rmb_symbol) + Double.parseDouble(detailBean.getPointNum()) / 100);
            } else {
                this.footBinding.llyPoint.setVisibility(View.GONE);
            }

            // When isBill is "0", the invoice row is hidden. Otherwise billType 1 shows the bill
            // phone and billType 2 shows the taxpayer number. Any other billType leaves both
            // fields as they were.
            if ("0".equals(detailBean.getIsBill())) {
                this.footBinding.llyInvoice.setVisibility(View.GONE);
            } else {
                if ("1".equals(detailBean.getBillType())) {
                    this.viewModel.discountText.set(getString(R.string.ordercenter_invoice_person_number));
                    this.viewModel.payTimeText.set(detailBean.getBillPhone());
                } else if ("2".equals(detailBean.getBillType())) {
                    this.viewModel.discountText.set(getString(R.string.ordercenter_invoice_company_number));
                    this.viewModel.payTimeText.set(detailBean.getBillTaxpayer());
                }
            }

            // For order source 2000, the shipping info block is hidden.
            if ("2000".equals(detailBean.getOrderSource())) {
                this.headBinding.tvDeliveryTimeTitle.setText(getString(R.string.ordercenter_claim_goods_right_away));
                this.footBinding.llyShipInfo.setVisibility(View.GONE);
            }

            this.viewModel.addressText.set(detailBean.getConsignee());
            this.viewModel.remarkText.set(detailBean.getConsigneePhone());

            // Presale orders show the presale time. Other orders show the booked receive time
            // slot.
            if ("D00002".equals(detailBean.getTradePresale())) {
                this.headBinding.tvDeliveryTimeTitle.setText(getString(R.string.order_pre_time));
                this.viewModel.invoiceText.set(detailBean.getPresaleTime());
            } else {
                this.headBinding.tvDeliveryTimeTitle.setText(getString(R.string.ordercenter_subscribe_delivery_time));
                this.viewModel.invoiceText.set(detailBean.getReceiveTimeSlot());
            }

            // A new adapter is built on each load. The header and footer stay attached to the
            // list.
            OrderDetailAdapter orderDetailAdapter = new OrderDetailAdapter(this, detailBean.getSkuOrderList());
            this.binding.lvGoodsDetail.setAdapter(orderDetailAdapter);

            if (!OrderUtils.isZeroAmount(detailBean.getEcpNum())) {
                this.footBinding.llyEcp.setVisibility(View.VISIBLE);
                // The value is printed as a parsed double, so "5" is shown as 5.0.
                this.viewModel.finishTimeText.set("-" + getString(R.string.common_rmb_symbol) + Double.parseDouble(detailBean.getEcpNum()));
            } else {
                this.footBinding.llyEcp.setVisibility(View.GONE);
            }

            if (!OrderUtils.isZeroAmount(detailBean.getDiscountCouAmount())) {
                this.footBinding.llyDiscountCoupon.setVisibility(View.VISIBLE);
                this.viewModel.cancelTimeText.set("-" + getString(R.string.common_rmb_symbol) + detailBean.getDiscountCouAmount());
            } else {
                this.footBinding.llyDiscountCoupon.setVisibility(View.GONE);
            }

            // The packing box row is shown only when the value is non-empty and parses to a
            // non-zero number. The raw text is displayed.
            if (!StringUtils.isEmpty((Object) detailBean.getPackingBoxAmount()) && Double.parseDouble(detailBean.getPackingBoxAmount()) != 0) {
                this.footBinding.llyPackingBox.setVisibility(View.VISIBLE);
                this.footBinding.tvPackingBoxAmount.setText(getString(R.string.common_rmb_symbol) + detailBean.getPackingBoxAmount());
            } else {
                this.footBinding.llyPackingBox.setVisibility(View.GONE);
            }

            this.headBinding.tvStoreName.setText(detailBean.getStoreName());

            // This block runs after the delivery-method and trade-type checks, so its
            // llyDeliveryTime visibility overrides theirs. For next-day orders that are not
            // presale, known logistics numbers are listed as parcels. Without them, the next-day
            // message replaces the time text set above, and the title is hidden.
            if("1".equals(detailBean.getIsNextDay()) && !"D00002".equals(detailBean.getTradePresale())){
                if (detailBean.getLogisticsNos() != null && detailBean.getLogisticsNos().size() > 0) {
                    this.headBinding.rvParcel.setVisibility(View.VISIBLE);
                    this.headBinding.rvParcel.setLayoutManager(new LinearLayoutManager(this));
                    this.headBinding.llyDeliveryTime.setVisibility(View.GONE);
                    RecyclerView.Adapter adapter;
                    adapter = new OrderParcelAdapter(this, detailBean.getLogisticsNos());
                    this.headBinding.rvParcel.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    this.headBinding.rvParcel.setVisibility(View.GONE);
                    this.headBinding.llyDeliveryTime.setVisibility(View.VISIBLE);
                    this.headBinding.tvDeliveryTimeTitle.setVisibility(View.GONE);
                    this.viewModel.invoiceText.set(detailBean.getNextDayDisplayMessage());
                }
            }else{
                this.headBinding.tvDeliveryTimeTitle.setVisibility(View.VISIBLE);
                this.headBinding.rvParcel.setVisibility(View.GONE);
                this.headBinding.llyDeliveryTime.setVisibility(View.VISIBLE);
            }

            // The member comment row is shown only for a non-empty comment.
            if (!TextUtils.isEmpty(detailBean.getMemberComment())) {
                this.footBinding.tvMemberComment.setText(detailBean.getMemberComment());
                this.footBinding.llyMemberComment.setVisibility(View.VISIBLE);
            } else {
                this.footBinding.llyMemberComment.setVisibility(View.GONE);
            }

        } else {
            showShortToast(orderDetailEvent.getMessage());
        }
    }

    /**
     * On success, tradeCode becomes the merchant order number, so the pay-result route and later
     * reloads use it. The cashier starts with request code 10001, which onActivityResult checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderDetailPayEvent(OrderDetailPayEvent orderDetailPayEvent) {
        if (orderDetailPayEvent.isSuccess()) {
            OrderCreateResultBean createResultBean =orderDetailPayEvent.getCreateResult();
            tradeCode = createResultBean.getMerOrderNo();

            PayUtils.startCashierWithLoading(
                    getLoading(),
                    this,
                     createResultBean,
                    10001
            );
        } else {
            Tips.show(this, orderDetailPayEvent.getMessage());
        }
    }

    /**
     * Handles the buy-again saleability result and hides its loading. Only events whose position
     * equals PAGE_SIZE, the value buyAgain passes, go further. The product is split using
     * OFF_SALE_FLAG and ON_SALE_FLAG. A null list in the OFF_SALE_FLAG result shows the
     * invalid-product dialog. An empty ON_SALE_FLAG result adds the whole product to the cart.
     * Otherwise the popup lists the ON_SALE_FLAG result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductDetailSaleableEvent(ProductDetailSaleableEvent productDetailSaleableEvent) {
        hideLoading();
        if (productDetailSaleableEvent.isSuccess()) {
            productDetailBean = productDetailSaleableEvent.getProduct();
            if (productDetailSaleableEvent.getPosition() == OrderProductDetailUitls.PAGE_SIZE) {
                ProductDetaiLIstBean offSaleProductDetailBean = OrderProductDetailUitls.getInstance().filterOnSale(this.productDetailBean, OrderProductDetailUitls.OFF_SALE_FLAG);
                ProductDetaiLIstBean onSaleProductDetailBean = OrderProductDetailUitls.getInstance().filterOnSale(this.productDetailBean, OrderProductDetailUitls.ON_SALE_FLAG);

                if (offSaleProductDetailBean.getProductDetailSaleableBeen() == null) {
                    showInvalidProductDialog();
                    return;
                }

                if (onSaleProductDetailBean.getProductDetailSaleableBeen() == null || onSaleProductDetailBean.getProductDetailSaleableBeen().size() == 0) {
                    addToCart(this.productDetailBean);
                    return;
                }
                // Both branches end with a new popup built from the current on-sale bean.
                if (this.popupWindowLayer != null) {
                    this.popupWindowLayer = null;
                    this.popupWindowLayer = new PopupWindowLayerView(this, onSaleProductDetailBean);
                } else {
                    this.popupWindowLayer = new PopupWindowLayerView(this, onSaleProductDetailBean);
                }
                this.popupWindowLayer.setListener(this);
                this.popupWindowLayer.show();
            }
        } else {
            Toast.makeText(this, productDetailSaleableEvent.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called by the popup. It ignores its argument and adds the stored product bean filtered with
     * OFF_SALE_FLAG.
     */
    @Override
    public void onAddToCart(ProductDetaiLIstBean productDetailBeen) {
        addToCart(OrderProductDetailUitls.getInstance().filterOnSale(this.productDetailBean, OrderProductDetailUitls.OFF_SALE_FLAG));
    }

    /**
     * Converts the bean to batch cart items. The loading shown here is hidden in
     * onBatchJoinCartEvent.
     */
    public void addToCart(ProductDetaiLIstBean productDetailBeen) {
        showLoading();
        this.commonVM.batchJoinCartItemsAt(OrderProductDetailUitls.getInstance().toBatchCartItems(productDetailBeen), OrderProductDetailUitls.PAGE_SIZE);
    }

    /**
     * Receives the reason picked in the cancel dialog. It tracks the cancellation with the order
     * amounts, then sends the cancel request, whose result arrives in onOrderDetailCancelEvent.
     */
    @Override
    public void onReasonSelected(String content) {
        SensorsUtils.trackCancelOrder(detailBean.getTradeCode(),detailBean.getCommodityAmount(),detailBean.getPayAmount(),
                detailBean.getShipment(),content);
        viewModel.cancelOrder(content, detailBean.getTradeCode());
    }

    /**
     * The order is reloaded every time the screen resumes, so it is refreshed after returning from
     * any route opened here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        viewModel.loadOrderDetail(tradeCode);
    }



    /**
     * Passes the trade code as the order id, with PAGE_SIZE as the marker that
     * onProductDetailSaleableEvent checks. The loading is hidden in that handler.
     */
    private void buyAgain(String orderId) {
        showLoading();
        this.commonVM.loadProductSaleable(orderId, OrderProductDetailUitls.PAGE_SIZE);
    }

    /**
     * An empty number hides the store phone row. Otherwise the number is shown with its link
     * underline removed.
     */
    private void showStoreTel(String ex) {
        if (TextUtils.isEmpty(ex)) {
            this.footBinding.llyStoreTel.setVisibility(View.GONE);
            return;
        }
        this.footBinding.llyStoreTel.setVisibility(View.VISIBLE);
        this.footBinding.tvStoreTel.setText(ex);
        NoUnderlineSpan unLineSpan = new NoUnderlineSpan();

        // getText returns a Spannable only when the TextView stores spannable text, for example
        // with autoLink. Otherwise the span is skipped.
        if (this.footBinding.tvStoreTel.getText() instanceof Spannable) {
            Spannable s = (Spannable) this.footBinding.tvStoreTel.getText();
            s.setSpan(unLineSpan, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Adds up the quantity strings of all SKUs. For example, "2" and "3" give 5.
     */
    private int countSkuQuantity(ArrayList<OrderSkuListItemBean> skuOrderList) {
        int count = 0;

        try {
            int sum = 0;
            for (int i = 0; i < skuOrderList.size(); i++) {
                sum += Integer.parseInt(skuOrderList.get(i).getQuantity());
            }
            // The count is assigned only after the whole loop. A null list or any unparsable
            // quantity therefore yields 0, not a partial sum. For example, "2" and "x" give 0.
            count = sum;
        } catch (Exception e) {
        }

        return count;
    }

    /**
     * Shown when the off-sale filter result has a null list. The only button just closes the
     * dialog.
     */
    private void showInvalidProductDialog() {
        showDialogMsgInCenter(
                getString(R.string.shixiaotitle),
                getString(R.string.shixiaomessage),
                getString(R.string.shixiaoikonw),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }
        );
    }
}
