/*
 * Shows one self-service food order. On creation it reads a tradeCode from the "jsonBody" intent
 * extra, asks SelfOrderDetailVM to load the order, and renders the result when an
 * SsofOrderDetailEvent arrives on the main thread. The goods list is a RecyclerView whose adapter
 * shares the skuList instance and carries a header and a footer view, both bound to the same view
 * model, so setting its observable fields updates both. The order's status code picks the header
 * text, icon and bottom buttons; waiting for payment runs a countdown, and the in-preparation
 * state starts a one-minute refresh loop on a single-thread scheduler. Cancel and pay actions go
 * through the view model and come back as events, payment continues in the cashier screen whose
 * result returns to onActivityResult, and onDestroy stops the countdown and the scheduler.
 */
package com.ixrarex.riso.selfserviceorderfood.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixrarex.riso.selfserviceorderfood.R;
import com.ixrarex.riso.selfserviceorderfood.adapter.SsofReclyGoodsDetailAdapter;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofOrderCategoryItemBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofOrderDetailBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofOrderSkuListItemBean;
import com.ixrarex.riso.selfserviceorderfood.databinding.ActivitySelfServiceOrderDetailBinding;
import com.ixrarex.riso.selfserviceorderfood.databinding.ItemSelfServiceOrderDetailFootBinding;
import com.ixrarex.riso.selfserviceorderfood.databinding.ItemSelfServiceOrderDetailHeaderBinding;
import com.ixrarex.riso.selfserviceorderfood.event.SsofOrderCancelEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofOrderDetailEvent;
import com.ixrarex.riso.selfserviceorderfood.event.SsofOrderDetailPayEvent;
import com.ixrarex.riso.selfserviceorderfood.uitls.OrderUtils;
import com.ixrarex.riso.selfserviceorderfood.view.NoUnderlineSpan;
import com.ixrarex.riso.selfserviceorderfood.view.SsofOrderCancelView;
import com.ixrarex.riso.selfserviceorderfood.viewmodel.SelfOrderDetailVM;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.bean.OrderCreateResultBean;
import com.prinotix.riso.common.utils.PayUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自助点餐 订单详情
 */
public class SelfServiceOrderDetailActivity extends RisoActivity implements SsofOrderCancelView.SelectListener {

    /**
     * Page binding, set in onCreate before initView runs, because initView and every later method
     * reach the views through it.
     */
    private ActivitySelfServiceOrderDetailBinding binding;
    /**
     * Created in initView before the header and footer are bound, because both bindings receive
     * this instance; loading, cancelling and paying all go through it.
     */
    private SelfOrderDetailVM viewModel;
    /**
     * Set by createHeaderView and used to change header text, icon and visibility directly.
     */
    private ItemSelfServiceOrderDetailHeaderBinding headerBinding;
    /**
     * Set by createFootView and used to show or hide the fee and discount rows.
     */
    private ItemSelfServiceOrderDetailFootBinding footBinding;
    private SsofReclyGoodsDetailAdapter goodsAdapter;
    /**
     * Holds the SKUs of all categories flattened into one list, in category order.
     */
    private List<SsofOrderSkuListItemBean> skuList = new ArrayList<>();
    /**
     * Payment countdown for status 1010; it is replaced on each refresh and cancelled in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * One-thread executor created in initView and used only by startOrderPolling.
     */
    private ScheduledExecutorService scheduler;
    /**
     * Non-null once polling has started; nothing here resets it, so polling is started at most
     * once per activity.
     */
    private ScheduledFuture<?> pollingTask;

    /**
     * Latest successfully loaded order; it stays null until the first successful
     * SsofOrderDetailEvent and is read by the click handlers and onReasonSelected.
     */
    private SsofOrderDetailBean orderDetail;
    /**
     * Order key used for every reload; it is set from the intent, then replaced by the merchant
     * order number when payment starts.
     */
    private String tradeCode;

    /**
     * Sums the quantity strings of all rows. Any exception, such as a null list or a null or
     * non-numeric quantity, makes the result 0 rather than a partial sum: quantities "2" and "3"
     * give 5, but "2" and "x" give 0.
     */
    private int countQuantity(List<SsofOrderSkuListItemBean> list) {
        try {
            int count = 0;
            for (int i = 0; i < list.size(); i++) {
                SsofOrderSkuListItemBean bean = list.get(i);
                count = count + Integer.parseInt(bean.getQuantity());
            }
            return count;
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Reads the order key from the JSON object in the "jsonBody" extra, which must carry a
     * tradeCode member.
     */
    @Override
    protected void initData() {
        // Without this extra, or with an empty one, nothing is requested and the page keeps its
        // empty initial state.
        String jsonParam = getIntent().getStringExtra("jsonBody");
        if (!StringUtils.isEmpty(jsonParam)) {
            //获取传入参数
            JsonObject param = new Gson().fromJson(jsonParam, JsonObject.class);
            //进入订单详情时，需要传入的订单ID
            tradeCode = param.get("tradeCode").getAsString();
            SensorsUtils.trackPageView("RISO_订单详情页_" + tradeCode, "RISO_Order", "订单id", tradeCode);
            // 请求订单详情数据
            showLoading();
            // The result arrives as SsofOrderDetailEvent, whose handler hides the loading view
            // shown above.
            viewModel.loadOrderDetail(tradeCode);
        }
    }

    @Override
    protected void initListener() {
        // The back arrow only closes the page; the click is then reported to the analytics SDK.
        binding.titleBarBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void initView() {
        scheduler = new ScheduledThreadPoolExecutor(1);
        binding.titleBarBinding.titateText.setText("订单详情");
        viewModel = new SelfOrderDetailVM();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        goodsAdapter = new SsofReclyGoodsDetailAdapter(context, skuList);
        binding.recyclerView.setAdapter(goodsAdapter);
        // The header and footer builders bind to viewModel, so they must run after it is created
        // above.
        goodsAdapter.setHeaderView(createHeaderView());
        goodsAdapter.setFootView(createFootView());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first, since it creates the view model and adapter that initData and
        // initListener use.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_self_service_order_detail);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This handles the result of PayUtils.startCashier. With RESULT_OK or the cashier's 20 from
        // request 10001, any PayStatue other than "2" opens the pay-success page, and "2" falls
        // through to a refresh. For any other result code, only PayStatue "2" triggers a refresh.
        // RESULT_OK with another request code does nothing.
        if (resultCode == RESULT_OK || resultCode == 20) {
            // 10001 must match the request code passed to PayUtils.startCashier in
            // onOrderDetailPayEvent.
            if (requestCode != 10001) {
                return;
            }
            Bundle bundle = data.getExtras();
            String payStatue = bundle.getString("PayStatue");
            if (!"2".equals(payStatue)) {
                //跳转成功页面。
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("tradeCode", tradeCode);
                // The first two entries of this string array are passed as the navigation target,
                // and the tradeCode goes along as a JSON body.
                String[] array = getResources().getStringArray(R.array.ssof_order_detail2ssof_pay_success);
                ProtocolManager.navigate(context, array[0], array[1], jsonObject.toString());
                return;
            }
        } else if (data == null || !"2".equals(data.getExtras().getString("PayStatue"))) {
            return;
        }
        //重新请求订单详情数据
        showLoading();
        viewModel.loadOrderDetail(tradeCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only if a 1010 order has been shown.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        if (null != scheduler) {
            // After shutdown no new runs start, and under the executor's default policy the
            // periodic refresh is cancelled with it.
            scheduler.shutdown();
        }
    }

    /**
     * 展示商家电话
     */
    private void showStoreTel(String phone) {

        // A null or empty phone hides the whole phone row.
        if (TextUtils.isEmpty(phone)) {
            footBinding.storeTelLayout.setVisibility(View.GONE);
        } else {
            footBinding.storeTelLayout.setVisibility(View.VISIBLE);
            footBinding.storeTelText.setText(phone);
            NoUnderlineSpan span = new NoUnderlineSpan();
            // The span covers the whole number, from 0 to its length; if the view holds text that
            // is not Spannable, no span is added.
            if (footBinding.storeTelText.getText() instanceof Spannable) {
                Spannable spannable = (Spannable) footBinding.storeTelText.getText();
                spannable.setSpan(span, 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * 创建订单详情页面底部View
     */
    private View createFootView() {
        View view = View.inflate(this, R.layout.item_self_service_order_detail_foot, null);
        // View.inflate with a null parent drops the layout's root params, so full width and wrap
        // height are set here; the header view gets no such params.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        footBinding = DataBindingUtil.bind(view);
        // Uses the same view model as the header, so the fields set in onOrderDetailEvent fill
        // both views.
        footBinding.setViewModel(viewModel);
        return view;
    }

    /**
     * 创建订单详情页面头部view
     */
    private View createHeaderView() {
        View view = View.inflate(this, R.layout.item_self_service_order_detail_header, null);
        headerBinding = DataBindingUtil.bind(view);
        headerBinding.setViewModel(viewModel);
        return view;
    }

    /**
     * 选择取消原因后的回调函数
     *
     * @param reason 取消原因
     */
    @Override
    public void onReasonSelected(String reason) {
        // orderDetail is set here: the cancel dialog is opened only from the button that is wired
        // after a successful load of a 1010 order.
        SensorsUtils.trackCancelOrder(orderDetail.getTradeCode(), orderDetail.getCommodityAmount(),
                orderDetail.getPayAmount(), orderDetail.getShipment(), reason);
        // The outcome comes back as SsofOrderCancelEvent.
        viewModel.cancelOrder(reason, orderDetail.getTradeCode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderDetailCancelEvent(SsofOrderCancelEvent event) {
        if (event.isSuccess()) {
            //请求已经成功
            //刷新订单详情
            viewModel.loadOrderDetail(tradeCode);
        } else {
            // On failure the current detail stays on screen and only the server message is shown.
            Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 自助点餐订单详情界面请求
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderDetailEvent(SsofOrderDetailEvent event) {
        // Loading is hidden for both outcomes, including refreshes from polling or cancelling that
        // never showed it.
        hideLoading();
        if (event.isSuccess()) {
            // Kept for the click handlers and for onReasonSelected.
            orderDetail = event.getOrderDetail();
            // A non-empty receiveTimeSlot is shown as minutes; for example "15" gives
            // 预计制作完成时间：15分钟.
            if (!StringUtils.isEmpty(orderDetail.getReceiveTimeSlot())) {
                headerBinding.valueText.setVisibility(View.VISIBLE);
                headerBinding.valueText.setText("预计制作完成时间：" + orderDetail.getReceiveTimeSlot() + "分钟");
            } else {
                headerBinding.valueText.setVisibility(View.GONE);
            }
            // skuList is the same list instance handed to the adapter in initView, so it is
            // cleared and refilled in place rather than reassigned. notifyDataSetChanged below makes the
            // adapter pick up the new items.
            skuList.clear();
            // Categories with a null or empty SKU list add nothing to skuList.
            for (SsofOrderCategoryItemBean itemBean : orderDetail.getOmsSelfOrderResList()) {
                if (null != itemBean.getOmsOrderSkuResList() && itemBean.getOmsOrderSkuResList().size() > 0) {
                    // The first SKU of each non-empty category is flagged with setSign(true). With
                    // categories of 2, 0 and 1 items, skuList gets 3 rows, and rows 0 and 2 are
                    // flagged.
                    itemBean.getOmsOrderSkuResList().get(0).setSign(true);
                    skuList.addAll(itemBean.getOmsOrderSkuResList());
                }
            }
            // orderId receives the total quantity as text; quantities 1 and 2 give "3".
            viewModel.orderId.set("" + countQuantity(skuList));
            viewModel.orderNo.set(orderDetail.getWeight());
            // An empty sortCode hides the header's whole root layout.
            if (TextUtils.isEmpty(orderDetail.getSortCode())) {
                headerBinding.rootLayout.setVisibility(View.GONE);
            } else {
                headerBinding.rootLayout.setVisibility(View.VISIBLE);
                viewModel.pickupCodeHint.set(String.format("您的取餐码为：%s", orderDetail.getSortCode()));
            }

            viewModel.orderStatus.set(orderDetail.getTradeCode());
            viewModel.orderTime.set(orderDetail.getTradeTime());
            // This first comparison calls equals on the status itself, so the status must be
            // non-null; the later branches compare from the literal side.
            if (orderDetail.getTradeStatus().equals("1025")) {
                binding.bottomLayout.setVisibility(View.GONE);
                goodsAdapter.showOrderStatus = true;
                // Depot names are joined with a full-width comma, so ["A","B"] gives "A，B". With
                // no depot names the title keeps whatever text it had.
                if (null != orderDetail.getDepotNameList() && orderDetail.getDepotNameList().size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < orderDetail.getDepotNameList().size(); i++) {
                        builder.append(orderDetail.getDepotNameList().get(i));
                        if (i != orderDetail.getDepotNameList().size() - 1) {
                            builder.append("，");
                        }
                    }
                    // The mode-flag form of Html.fromHtml needs API 24; older devices use the
                    // single-argument form.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        headerBinding.titleText.setText(Html.fromHtml(String.format("您的餐已备好，请去<font color='#FF5151'>%s</font>取餐", builder), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        headerBinding.titleText.setText(Html.fromHtml(String.format("您的餐已备好，请去<font color='#FF5151'>%s</font>取餐", builder)));
                    }

                }
                viewModel.pickupCode.set("美味已好");
                headerBinding.iconImage.setImageResource(R.drawable.icon_order_stand_by);
                headerBinding.titleText.setVisibility(View.VISIBLE);
            } else if ("1021".equals(orderDetail.getTradeStatus())) {
                //制作中
                binding.bottomLayout.setVisibility(View.GONE);
                // Each refresh that still reports 1021 reaches startOrderPolling below, whose
                // guard keeps a single periodic task.
                goodsAdapter.showOrderStatus = true;
                viewModel.pickupCode.set("制作中");
                headerBinding.titleText.setText("稍等片刻，美味马上就来");
                headerBinding.iconImage.setImageResource(R.drawable.icon_order_wait);
                headerBinding.titleText.setVisibility(View.VISIBLE);
                //开启定时任务 1分钟请求一次效果
                startOrderPolling();
            } else if ("1040".equals(orderDetail.getTradeStatus()) || "1035".equals(orderDetail.getTradeStatus())
                    || "1056".equals(orderDetail.getTradeStatus()) || "1075".equals(orderDetail.getTradeStatus())) {
                //订单完成
                goodsAdapter.showOrderStatus = false;
                viewModel.pickupCode.set("订单完成");
                headerBinding.titleText.setText("惬意，享受生活的美好");
                headerBinding.iconImage.setImageResource(R.drawable.icon_order_finish);
                headerBinding.titleText.setVisibility(View.VISIBLE);
                binding.otherButton.setVisibility(View.GONE);
                binding.bottomLayout.setVisibility(View.GONE);
                // The evaluate button appears only when isComment is "0" and the boot config's
                // enable_evaluation is "Y"; otherwise the button is hidden and the bottom bar
                // stays hidden.
                if("0".equals(orderDetail.getIsComment()) && "Y".equals(RisoContext.getInstance().getBootConfig().getEnable_evaluation())){
                    binding.affirmButton.setText(getString(R.string.ssof_go_evaluate));
                    binding.affirmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            // 跳转评价页面
                            String[] array = context.getResources().getStringArray(R.array.ssof_detail2comment_activity);
                            // The comment page receives the tradeId, not the tradeCode, as its
                            // argument.
                            ProtocolManager.navigate(SelfServiceOrderDetailActivity.this, array[0], array[1],orderDetail.getTradeId());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                }else{
                    binding.affirmButton.setVisibility(View.GONE);
                }

            } else if ("1010".equals(orderDetail.getTradeStatus())) {
                //待支付
                goodsAdapter.showOrderStatus = false;
                // Each refresh of a 1010 order registers both click listeners again, replacing the
                // previous ones.
                binding.bottomLayout.setVisibility(View.VISIBLE);
                binding.otherButton.setVisibility(View.VISIBLE);
                headerBinding.titleText.setVisibility(View.VISIBLE);
                binding.otherButton.setText(getString(R.string.ordercenter_cancel_order));
                binding.affirmButton.setText(getString(R.string.common_rmb_symbol) + orderDetail.getPayAmount() + getString(R.string.ordercenter_buy_immediately));
                binding.otherButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // 展示取消原因弹框
                        SsofOrderCancelView view = new SsofOrderCancelView(context);
                        // The chosen reason comes back to this activity through onReasonSelected.
                        view.setSelectListener(SelfServiceOrderDetailActivity.this);
                        view.show();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                binding.affirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The result arrives as SsofOrderDetailPayEvent, which starts the payment
                        // screen or shows the failure's message.
                        viewModel.payOrder(orderDetail.getTradeCode());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                // waitPayTime is in seconds and is converted to milliseconds, so "900" gives
                // 900000 ms. A missing or non-numeric value leaves 0, and the timer then finishes
                // at once showing 00:00:00. The product is an int, so it holds at most 2147483
                // seconds.
                int time = 0;
                try {
                    time = Integer.parseInt(orderDetail.getWaitPayTime()) * 1000;
                } catch (Exception e) {
                }
                headerBinding.iconImage.setImageResource(R.drawable.order_icon_wait);
                viewModel.pickupCode.set("等待支付");
                // 刷新时先停止上一个倒计时
                if (null != countDownTimer) {
                    countDownTimer.cancel();
                }
                // Ticks once a second and passes the remaining whole seconds to
                // OrderUtils.formatDuration; 899500 ms left gives 899.
                countDownTimer = new CountDownTimer(time, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            headerBinding.titleText.setText(Html.fromHtml(String.format("剩余支付时间：<font color='#425566'>%s</font>", OrderUtils.formatDuration((int) (millisUntilFinished / 1000))), Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            headerBinding.titleText.setText(Html.fromHtml(String.format("剩余支付时间：<font color='#425566'>%s</font>", OrderUtils.formatDuration((int) (millisUntilFinished / 1000)))));
                        }
                    }

                    @Override
                    public void onFinish() {
                        // At the end the prefixed countdown text is replaced by a bare zero time.
                        headerBinding.titleText.setText("00:00:00");
                    }
                }.start();
            } else if ("1045".equals(orderDetail.getTradeStatus()) || "1050".equals(orderDetail.getTradeStatus()) ||
                    "1060".equals(orderDetail.getTradeStatus()) || "1055".equals(orderDetail.getTradeStatus())) {
                // Statuses 1045, 1050, 1055 and 1060 all show the closed icon and text with no
                // title or bottom bar.
                goodsAdapter.showOrderStatus = false;
                //已关闭
                binding.bottomLayout.setVisibility(View.GONE);
                headerBinding.iconImage.setImageResource(R.drawable.order_icon_close);
                viewModel.pickupCode.set(getString(R.string.ordercenter_trade_close));
                headerBinding.titleText.setVisibility(View.GONE);
            }
            // This runs after the status branches so that the showOrderStatus value they set is
            // applied to the rows. A status matching none of the branches leaves the header and
            // bottom bar as they were.
            goodsAdapter.notifyDataSetChanged();

            if (!StringUtils.isEmpty(orderDetail.getPackingBoxAmount())) {
                footBinding.packingBoxLayout.setVisibility(View.VISIBLE);
                footBinding.packingBoxText.setText(getString(R.string.common_rmb_symbol) + orderDetail.getPackingBoxAmount());
            } else {
                footBinding.packingBoxLayout.setVisibility(View.GONE);
            }
            // Each of these view-model fields takes the getter shown beside it, and amounts get
            // the currency symbol as a prefix.
            viewModel.shopName.set(orderDetail.getStoreName());
            viewModel.receiverPhone.set(orderDetail.getPayments());
            viewModel.receiverName.set(getString(R.string.common_rmb_symbol) + orderDetail.getCommodityAmount());
            viewModel.orderTotal.set(getString(R.string.common_rmb_symbol) + orderDetail.getPayAmount());
            viewModel.orderPayMethod.set(getString(R.string.common_rmb_symbol) + orderDetail.getFreight());
            // Only an empty value or the exact string "0" hides the coupon row; a string such as
            // "0.00" still shows it.
            if (StringUtils.isEmpty(orderDetail.getCouponAmount()) || "0".equals(orderDetail.getCouponAmount())) {
                footBinding.couponLayout.setVisibility(View.GONE);
            } else {
                footBinding.couponLayout.setVisibility(View.VISIBLE);
                viewModel.tableNo.set("-" + getString(R.string.common_rmb_symbol) + orderDetail.getCouponAmount());
            }
            if (StringUtils.isEmpty(orderDetail.getPointNum()) || "0".equals(orderDetail.getPointNum())) {
                footBinding.pointLayout.setVisibility(View.GONE);
            } else {
                footBinding.pointLayout.setVisibility(View.VISIBLE);
                //单位为分
                viewModel.payAmount.set("-" + getString(R.string.common_rmb_symbol) + (Double.parseDouble(orderDetail.getPointNum()) / 100));
            }
            viewModel.orderPickupTime.set(orderDetail.getConsignee());
            viewModel.orderRemark.set(orderDetail.getConsigneePhone());
            viewModel.shopAddress.set(orderDetail.getReceiveTimeSlot());

            //优惠卷金额
            if (OrderUtils.isBlankOrZero(orderDetail.getEcpNum())) {
                footBinding.ecpLayout.setVisibility(View.GONE);
            } else {
                footBinding.ecpLayout.setVisibility(View.VISIBLE);
                viewModel.couponAmount.set("-" + getString(R.string.common_rmb_symbol) + orderDetail.getEcpNum());
            }
            //特惠金额
            if (OrderUtils.isBlankOrZero(orderDetail.getDiscountCouAmount())) {
                footBinding.discountLayout.setVisibility(View.GONE);
            } else {
                footBinding.discountLayout.setVisibility(View.VISIBLE);
                viewModel.discountAmount.set("-" + getString(R.string.common_rmb_symbol) + orderDetail.getDiscountCouAmount());
            }

            showStoreTel(orderDetail.getStoreTel());
        } else {
            // A failed load, including a failed periodic refresh, shows the message and leaves the
            // previous detail on screen.
            Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * 开启定时任务，每分钟刷新一次订单详情
     */
    private void startOrderPolling() {
        // 已开启时不再重复开启
        if (null != pollingTask) {
            return;
        }
        // The first run comes 60 seconds after start, then every 60 seconds. Runs happen on the
        // scheduler thread, and their results come back through SsofOrderDetailEvent on the main
        // thread. If a run throws, the executor suppresses all later runs.
        pollingTask = scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // Each run reads the current tradeCode, which a payment result may have replaced.
                if (null != tradeCode) {
                    viewModel.loadOrderDetail(tradeCode);
                }

            }
        }, 1 * 60, 1 * 60, TimeUnit.SECONDS);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderDetailPayEvent(SsofOrderDetailPayEvent event) {
        // On failure the page stays as it was and only the message is shown.
        if (!event.isSuccess()) {
            Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        OrderCreateResultBean bean = event.getPayResult();
        // From now on reloads and the pay-success page use the merchant order number.
        tradeCode = bean.getMerOrderNo();
        // 10001 is the request code that onActivityResult accepts for this result.
        PayUtils.startCashier(this, bean, 10001);
    }

}
