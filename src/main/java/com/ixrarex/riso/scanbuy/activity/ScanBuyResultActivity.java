/*
 * Shows a scan-and-buy order in one of two modes chosen by the "tag" value in the "jsonBody"
 * intent extra: "result" (payment success page) or anything else (order detail page). Each mode
 * fires CommonVM queries whose answers come back as EventBus events handled on the main thread;
 * the handlers inflate list headers, fill them and the footer, and start follow-up queries. In
 * result mode the pay-result event picks the header layout and then triggers the detail query; in
 * detail mode the detail header is added up front. The tradeCode and tag fields are shared across
 * these handlers, and a cashier round trip through onActivityResult can rebuild the page in result
 * mode.
 */
package com.ixrarex.riso.scanbuy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.scanbuy.R;
import com.ixrarex.riso.scanbuy.adapter.ScanBuyOrderDetailAdapter;
import com.ixrarex.riso.scanbuy.databinding.ActivityScanbuyResultBinding;
import com.ixrarex.riso.scanbuy.databinding.ScanbuyItemDetaiFootBinding;
import com.ixrarex.riso.scanbuy.databinding.ScanbuyItemDetailHeadBinding;
import com.ixrarex.riso.scanbuy.databinding.ScanbuyItemResultHeadBinding;
import com.ixrarex.riso.scanbuy.databinding.ScanbuyItemSuperTicketHeadBinding;
import com.ixrarex.riso.scanbuy.utils.ScanBuyUtils;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.bean.OrderCreateResultBean;
import com.prinotix.riso.common.bean.OrderDetailBean;
import com.prinotix.riso.common.bean.OrderResultBean;
import com.prinotix.riso.common.bean.OrderSkuListItemBean;
import com.prinotix.riso.common.bean.RedPacketInfoBean;
import com.prinotix.riso.common.bean.ShareBean;
import com.prinotix.riso.common.dialog.RedPacketDialog;
import com.prinotix.riso.common.event.OrderCancelEvent;
import com.prinotix.riso.common.event.OrderDetailEvent;
import com.prinotix.riso.common.event.OrderPayEvent;
import com.prinotix.riso.common.event.OrderPayResultEvent;
import com.prinotix.riso.common.event.RedPacketEvent;
import com.prinotix.riso.common.utils.PayUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.StoreUtlis;
import com.prinotix.riso.common.utils.UIUtils;
import com.ixrarex.riso.selfserviceorderfood.view.NoUnderlineSpan;
import com.prinotix.riso.common.view.OrderCancelView;
import com.prinotix.riso.common.view.ShareView;
import com.prinotix.riso.common.viewmodel.CommonVM;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanBuyResultActivity extends RisoActivity implements OrderCancelView.SelectListener {

    private ActivityScanbuyResultBinding binding;
    /**
     * Created on the first successful detail event and reused afterwards; it shares skuList, so
     * refilling that list and notifying is enough to refresh rows.
     */
    private ScanBuyOrderDetailAdapter adapter = null;
    private ArrayList<OrderSkuListItemBean> skuList = new ArrayList<>();
    /**
     * Latest loaded order; onReasonSelected reads it, so cancelling needs a detail event to have
     * arrived first.
     */
    private OrderDetailBean orderDetail = null;
    private RedPacketDialog redPacketDialog = null;
    /**
     * The one header view currently in the list; setupPage removes only this view, so each
     * add*Header method must store its view here.
     */
    private View headerView = null;
    private View footerView = null;
    private ScanbuyItemDetaiFootBinding footerBinding;
    private ScanbuyItemResultHeadBinding resultHeadBinding;
    private ScanbuyItemSuperTicketHeadBinding superTicketHeadBinding;
    private ScanbuyItemDetailHeadBinding detailHeadBinding;

    /**
     * Set from the intent, then replaced by the merchant order number after a pay request, so
     * later queries use that value.
     */
    private String tradeCode;
    private String tag;
    /**
     * Only the pending-payment branch of updateStatus creates it; it is cancelled on destroy, on a
     * successful cancel and before a replacement is made.
     */
    private CountDownTimer countDownTimer;
    /** 是否超值套餐 */
    private String isSuperMeal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scanbuy_result);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void initView() {}

    @Override
    protected void initData() {
        // When the extra is missing or empty, neither tradeCode nor tag is set and setupPage never
        // runs, so no query or header is made.
        String jsonBody = getIntent().getStringExtra("jsonBody");
        if (!StringUtils.isEmpty((Object) jsonBody)) {
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(jsonBody, JsonObject.class);
            // Keys absent from the JSON fall back to an empty string; an empty tag therefore
            // selects detail mode in setupPage.
            tradeCode = jsonObject.has("tradeCode") ? jsonObject.get("tradeCode").getAsString() : "";
            tag = jsonObject.has("tag") ? jsonObject.get("tag").getAsString() : "";
            UIUtils.applyStatusBar(this, Color.WHITE);
            setupPage();
        }
    }

    @Override
    protected void initListener() {}

    /**
     * Builds the page for the current tag; it runs from initData and again from onActivityResult,
     * which is why it first clears any existing header and footer before adding new ones.
     */
    private void setupPage() {
        // Only the tracked header and footer are removed; when counts are zero these calls are
        // skipped.
        if (binding.detailList.getHeaderViewsCount() > 0) binding.detailList.removeHeaderView(headerView);
        if (binding.detailList.getFooterViewsCount() > 0) binding.detailList.removeFooterView(footerView);
        if (tag.equals("result")) {
            // Result mode adds no header here: onOrderPayResultEvent adds one once it knows
            // isSuperMeal, then asks for the order detail.
            showLoading();
            new CommonVM().queryOrderResult(tradeCode); //查询支付结果
            binding.titleBar.setTvCenterText("支付成功");
            binding.titleBar.setTvRghitOneText("完成");
            binding.titleBar.setTvRightOneClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String[] stringArray = getResources().getStringArray(R.array.scan_buy_result2home_main);
                    // The string array holds the two values ProtocolManager needs to open the
                    // target page; this activity then finishes.
                    ProtocolManager.startPage(ScanBuyResultActivity.this, stringArray[0], stringArray[1], null);
                    finish();
                }
            });
            binding.titleBar.setShowViewLable(5);
            binding.llyButton.setVisibility(View.GONE);
            // The "ScanBuyResultActivity" tag passed here is the same string onRedPacketEvent
            // checks, so only this request's answer opens the dialog.
            new CommonVM().queryRedPacket("ScanBuyResultActivity", tradeCode);
            SensorsUtils.trackPageView("RISO_扫码购支付页完成页_支付成功_" + StoreUtlis.getPkStoreId(), "RISO_ShopCodeResult");
        } else {
            binding.titleBar.setTvCenterText("订单详情");
            binding.titleBar.setTvLeftOneClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Detail mode adds its header right away because updateStatus writes to
            // detailHeadBinding once the detail event arrives.
            showLoading();
            new CommonVM().queryOrderDetail(tradeCode); //查询订单详情
            addDetailHeader();
            SensorsUtils.trackPageView("RISO_订单详情页_" + tradeCode, "RISO_Order", "订单id", tradeCode);
        }
        // Both modes share the same footer layout, filled later by fillFooter.
        addFooter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCancelEvent(OrderCancelEvent event) {
        if (event.isSuccess()) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // detailHeadBinding only exists in detail mode, which is the only mode that offers the
            // cancel button.
            detailHeadBinding.tvCountDown.setVisibility(View.GONE);
            new CommonVM().queryOrderDetail(tradeCode);
        } else {
            showShortToast(event.getMessage());
        }
    }

    /**
     * Fills the footer rows; each deduction row is shown only when its amount is present and
     * non-zero, otherwise hidden so a reused footer does not keep an old value.
     */
    private void fillFooter(OrderDetailBean orderDetail) {
        footerBinding.tvTotalCount.setText("共" + countQuantity(orderDetail.getSkuOrderList()) + "件");
        footerBinding.tvCommodityAmount.setText(getString(R.string.common_rmb_symbol) + orderDetail.getCommodityAmount()); // 总金额
        // Only the exact string "0" hides the row; a value such as "0.00" would still be shown.
        if (!StringUtils.isEmpty((Object) orderDetail.getCouponAmount()) && !"0".equals(orderDetail.getCouponAmount())) { // 代金券金额
            footerBinding.llyCoupon.setVisibility(View.VISIBLE);
            footerBinding.tvCouponAmount.setText("-" + getString(R.string.common_rmb_symbol) + orderDetail.getCouponAmount());
        } else {
            footerBinding.llyCoupon.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty((Object) orderDetail.getPointNum()) && !"0".equals(orderDetail.getPointNum())) { // 积分金额
            footerBinding.llyPoint.setVisibility(View.VISIBLE);
            // The point count is divided by 100 as a double: "250" shows "-" + symbol + "2.5", and
            // "100" shows "1.0" because Java prints the double's trailing ".0".
            footerBinding.tvPointAmount.setText("-" + getString(R.string.common_rmb_symbol) + Double.parseDouble(orderDetail.getPointNum()) / 100);
        } else {
            footerBinding.llyPoint.setVisibility(View.GONE);
        }
        // The emptiness test for this and the discount-coupon row comes from
        // ScanBuyUtils.isEmptyAmount rather than the string checks used above.
        if (!ScanBuyUtils.isEmptyAmount(orderDetail.getEcpNum())) {
            footerBinding.llyEcp.setVisibility(View.VISIBLE);
            footerBinding.tvEcpAmount.setText("-" + getString(R.string.common_rmb_symbol) + orderDetail.getEcpNum());
        } else {
            footerBinding.llyEcp.setVisibility(View.GONE);
        }
        if (!ScanBuyUtils.isEmptyAmount(orderDetail.getDiscountCouAmount())) { // 优惠券抵扣
            footerBinding.llyDiscountCoupon.setVisibility(View.VISIBLE);
            footerBinding.tvDiscountCouponAmount.setText("-" + getString(R.string.common_rmb_symbol) + orderDetail.getDiscountCouAmount());
        } else {
            footerBinding.llyDiscountCoupon.setVisibility(View.GONE);
        }
        // The paid total is set as given, with no currency symbol added here.
        footerBinding.tvTradeAmount.setText(orderDetail.getTradeAmount());
        showStoreTel(orderDetail.getStoreTel());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderDetailEvent(OrderDetailEvent event) {
        hideLoading();
        if (event.isSuccess()) {
            orderDetail = (OrderDetailBean) event.getData();
            // skuList is cleared and refilled in place because the adapter holds this same list.
            skuList.clear();
            skuList.addAll(orderDetail.getSkuOrderList());
            if (adapter == null) {
                adapter = new ScanBuyOrderDetailAdapter(this, skuList);
                binding.detailList.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
            if (tag.equals("result")) {
                // isSuperMeal was set by onOrderPayResultEvent, which also added the matching
                // header, so the header filled here is the one that exists.
                if ("1".equals(isSuperMeal)) {
                    fillSuperTicketHead(orderDetail);
                } else {
                    fillResultHead(orderDetail);
                }
            } else {
                updateStatus(orderDetail);
            }
            fillFooter(orderDetail);
        } else {
            showShortToast(event.getMessage());
        }
    }

    /**
     * Maps the order's status code to the header text, icon, countdown and bottom buttons; codes
     * outside the three groups leave those as they were and only the common fields at the end are
     * written.
     */
    private void updateStatus(final OrderDetailBean orderDetail) {
        if ("1040".equals(orderDetail.getTradeStatus())
            || "1035".equals(orderDetail.getTradeStatus())
            || "1075".equals(orderDetail.getTradeStatus())) {
            binding.btnOther.setVisibility(View.GONE);
            detailHeadBinding.tvCountDown.setVisibility(View.GONE);
            binding.llyButton.setVisibility(View.GONE);
            detailHeadBinding.tvStatus.setText("订单完成");
            detailHeadBinding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.scanbuy_order_icon_finish), null, null, null);
            // The evaluation button only appears when the boot config flag is exactly "Y";
            // otherwise it is hidden.
            if ("Y".equals(RisoContext.getInstance().getBootConfig().getEnable_evaluation())) {
                binding.btnAffirm.setVisibility(View.VISIBLE);
                binding.btnAffirm.setText("去评价");
                binding.btnAffirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] stringArray = context.getResources().getStringArray(R.array.scan_buy_result2comment_activity);
                        // The comment page receives the order's trade id as its parameter.
                        ProtocolManager.startPage(context, stringArray[0], stringArray[1], orderDetail.getTradeId());
                    }
                });
                binding.llyButton.setVisibility(View.VISIBLE);
            } else {
                binding.btnAffirm.setVisibility(View.GONE);
            }
        } else if ("1045".equals(orderDetail.getTradeStatus())
            || "1050".equals(orderDetail.getTradeStatus())
            || "1056".equals(orderDetail.getTradeStatus())
            || "1060".equals(orderDetail.getTradeStatus())
            || "1055".equals(orderDetail.getTradeStatus())) {
            // Closed orders hide the whole button bar, so no cancel or pay action stays reachable.
            binding.llyButton.setVisibility(View.GONE);
            detailHeadBinding.tvCountDown.setVisibility(View.GONE);
            detailHeadBinding.tvStatus.setText("交易关闭");
            detailHeadBinding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.scanbuy_order_icon_close), null, null, null);
        } else if ("1010".equals(orderDetail.getTradeStatus())) {
            detailHeadBinding.tvStatus.setText("待支付");
            detailHeadBinding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.scanbuy_order_icon_wait), null, null, null);
            binding.btnOther.setVisibility(View.VISIBLE);
            binding.btnOther.setText("取消订单");
            binding.btnAffirm.setText(getString(R.string.common_rmb_symbol) + orderDetail.getPayAmount() + "立即支付");
            binding.btnOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cancel dialog reports the chosen reason back through onReasonSelected,
                    // since this activity is its listener.
                    OrderCancelView orderCancelView = new OrderCancelView(context);
                    orderCancelView.setListener(ScanBuyResultActivity.this);
                    orderCancelView.show();
                }
            });

            binding.btnAffirm.setOnClickListener(new View.OnClickListener() { // 立即支付
                @Override
                public void onClick(View v) {
                    // The answer arrives as OrderPayEvent, which opens the cashier.
                    new CommonVM().payOrder(orderDetail.getTradeCode(), "");
                }
            });
            // waitPayTime is in milliseconds: "900" seconds becomes 900000; an unparseable or
            // missing value leaves 0, so the timer finishes at once and shows "00:00:00".
            int waitPayTime = 0;
            try {
                waitPayTime = Integer.parseInt(orderDetail.getWaitPayTime()) * 1000;
            } catch (Exception e) {}
            detailHeadBinding.tvCountDown.setVisibility(View.VISIBLE);
            // Cancelling the old timer first keeps repeated detail loads from running two
            // countdowns on the same view.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(waitPayTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // millisUntilFinished is reduced to whole seconds before formatting; with
                    // 900000 ms the first tick shows about 900 seconds.
                    detailHeadBinding.tvCountDown.setText("剩余支付时间："
                        + ScanBuyUtils.formatSeconds((int) (millisUntilFinished / 1000)));
                }

                @Override
                public void onFinish() {
                    detailHeadBinding.tvCountDown.setText("00:00:00");
                }
            };
            countDownTimer.start();
        }
        // These header fields are written for every status, including codes that match no branch
        // above.
        detailHeadBinding.tvPayAmount.setText("订单金额：" + getString(R.string.common_rmb_symbol) + orderDetail.getPayAmount());
        // In detail mode, as in the result headers, the store name is the order's own store name.
        detailHeadBinding.tvStoreName.setText("门店名称：" + orderDetail.getStoreName());
        detailHeadBinding.tvTradeTime.setText("下单时间：" + orderDetail.getTradeTime());
        detailHeadBinding.tvTradeCode.setText("订单编号：" + orderDetail.getTradeCode());
        detailHeadBinding.tvPayments.setText("支付方式：" + orderDetail.getPayments());
    }

    @Override
    public void onReasonSelected(String reason) {
        SensorsUtils.trackCancelOrder(orderDetail.getTradeCode(), orderDetail.getCommodityAmount(),
            orderDetail.getPayAmount(), orderDetail.getShipment(), reason);
        new CommonVM().cancelOrder(reason, orderDetail.getTradeCode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayEvent(OrderPayEvent event) {
        if (event.isSuccess()) {
            OrderCreateResultBean orderCreateResultBean = (OrderCreateResultBean) event.getData();
            // tradeCode now holds the merchant order number, so the queries after the cashier
            // returns use it.
            tradeCode = orderCreateResultBean.getMerOrderNo();
            // Request code 10001 is the one onActivityResult waits for.
            PayUtils.startCashier(this, orderCreateResultBean, 10001);
        } else {
            Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedPacketEvent(final RedPacketEvent event) {
        // Events with any other tag, or failed ones, are ignored and no dialog is shown.
        if ("ScanBuyResultActivity".equals(event.getTag()) && event.isSuccess()) {
            redPacketDialog = RedPacketDialog.newInstance(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    redPacketDialog.dismiss();
                    // The event data is read when the button is tapped, inside the click handler.
                    RedPacketInfoBean redPacketInfoBean = (RedPacketInfoBean) event.getData();
                    ShareView shareView = new ShareView(ScanBuyResultActivity.this);
                    ShareBean shareBean = new ShareBean();
                    shareBean.setType("wxMini");
                    shareBean.setTitle(redPacketInfoBean.getShareTitle());
                    shareBean.setMessage(redPacketInfoBean.getShareDesc());
                    shareBean.setImageUrl(redPacketInfoBean.getSharePicurl());
                    shareBean.setInfoUrl(redPacketInfoBean.getShareCouponUrl());
                    try {
                        // The coupon URL is percent-encoded so it can sit as one query parameter
                        // of the mini-program path; UTF-8 is a charset every Java platform must
                        // support, so the catch is not reached in practice.
                        shareBean.setMinoPage("/pages/share/shareCoupons?shareCoupons="
                            + URLEncoder.encode(redPacketInfoBean.getShareCouponUrl(), "utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    shareView.showShare(shareBean);
                }
            });
            redPacketDialog.show(this.getFragmentManager(), "redPacket");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayResultEvent(OrderPayResultEvent event) {
        // On success the header layout is chosen and the detail query follows; loading stays
        // visible until onOrderDetailEvent hides it. On failure the loader is hidden here because
        // no detail query is made.
        if (event.isSuccess()) {
            OrderResultBean orderResultBean = (OrderResultBean) event.getData();
            /** 是否超值套餐 **/
            isSuperMeal = orderResultBean.getIsSuperMeal();
            if ("1".equals(isSuperMeal)) {
                addSuperTicketHeader();
            } else {
                addResultHeader();
            }
            new CommonVM().queryOrderDetail(tradeCode);
        } else {
            hideLoading();
            showShortToast(event.getMessage());
        }
    }

    /**
     * Fills the plain result header with the same order fields as the detail header, then splits
     * the global result tip across its two text views.
     */
    private void fillResultHead(OrderDetailBean orderDetail) {
        resultHeadBinding.tvPayAmount.setText("订单金额：" + getString(R.string.common_rmb_symbol) + orderDetail.getPayAmount());
        resultHeadBinding.tvStoreName.setText("门店名称：" + orderDetail.getStoreName());
        resultHeadBinding.tvTradeTime.setText("下单时间：" + orderDetail.getTradeTime());
        resultHeadBinding.tvTradeCode.setText("订单编号：" + orderDetail.getTradeCode());
        resultHeadBinding.tvPayments.setText("支付方式：" + orderDetail.getPayments());
        UIUtils.bindSplitText(this, resultHeadBinding.splitFirst, resultHeadBinding.splitSecond, RisoContext.getInstance().getResultTip());
    }

    /**
     * Same fields as fillResultHead, but on the super-ticket header binding.
     */
    private void fillSuperTicketHead(OrderDetailBean orderDetail) {
        superTicketHeadBinding.tvPayAmount.setText("订单金额：" + getString(R.string.common_rmb_symbol) + orderDetail.getPayAmount());
        superTicketHeadBinding.tvStoreName.setText("门店名称：" + orderDetail.getStoreName());
        superTicketHeadBinding.tvTradeTime.setText("下单时间：" + orderDetail.getTradeTime());
        superTicketHeadBinding.tvTradeCode.setText("订单编号：" + orderDetail.getTradeCode());
        superTicketHeadBinding.tvPayments.setText("支付方式：" + orderDetail.getPayments());
        UIUtils.bindSplitText(this, superTicketHeadBinding.splitFirst, superTicketHeadBinding.splitSecond, RisoContext.getInstance().getResultTip());
    }

    private void showStoreTel(String storeTel) {
        // An empty or null number hides the whole phone row.
        if (TextUtils.isEmpty(storeTel)) {
            footerBinding.llyStoreTel.setVisibility(View.GONE);
        } else {
            footerBinding.llyStoreTel.setVisibility(View.VISIBLE);
            footerBinding.tvStoreTel.setText(storeTel);
            NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan();
            // The span is added only when the view keeps its text as a Spannable; it covers the
            // whole number from 0 to its length.
            if (footerBinding.tvStoreTel.getText() instanceof Spannable) {
                Spannable spannable = (Spannable) footerBinding.tvStoreTel.getText();
                spannable.setSpan(noUnderlineSpan, 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /** 商品总件数，数量解析失败时返回 0 */
    private int countQuantity(ArrayList<OrderSkuListItemBean> list) {
        // num is assigned only after the whole loop completes, so any bad quantity yields 0 rather
        // than a partial sum: ["2","3"] gives 5, ["2","x"] gives 0, and a null list also ends in
        // the catch and gives 0.
        int num = 0;
        int sum = 0;
        try {
            for (int i = 0; i < list.size(); i++) {
                sum += Integer.parseInt(list.get(i).getQuantity());
            }
            num = sum;
        } catch (Exception e) {}
        return num;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 10001 switches the page to result mode, and only with an OK or 20 result
        // whose PayStatue isn't "2"; PayStatue "2" stays in detail mode and reloads the order. Any
        // other result code, including a cancelled cashier, leaves the page as it is.
        if (resultCode == RESULT_OK || resultCode == 20) {
            if (requestCode != 10001) {
                return;
            }
            if ("2".equals(data.getExtras().getString("PayStatue"))) {
                showLoading();
                new CommonVM().queryOrderDetail(tradeCode);
                return;
            }
        } else {
            return;
        }
        // Switching the tag makes setupPage remove the detail header and footer and rebuild the
        // page in result mode for the current tradeCode.
        tag = "result";
        setupPage();
    }

    private void addFooter() {
        // A new footer is inflated on each setupPage run; footerBinding and footerView are
        // replaced so later fills and removals hit this view.
        footerView = View.inflate(this, R.layout.scanbuy_item_detai_foot, null);
        footerBinding = DataBindingUtil.bind(footerView);
        binding.detailList.addFooterView(footerView);
    }

    /**
     * Detail mode header; its binding is the one updateStatus and onOrderCancelEvent write to.
     */
    private void addDetailHeader() {
        View view = View.inflate(this, R.layout.scanbuy_item_detail_head, null);
        detailHeadBinding = DataBindingUtil.bind(view);
        binding.detailList.addHeaderView(view);
        headerView = view;
    }

    private void addResultHeader() {
        // Added from onOrderPayResultEvent; fillResultHead fills it once the detail arrives.
        View view = View.inflate(this, R.layout.scanbuy_item_result_head, null);
        resultHeadBinding = DataBindingUtil.bind(view);
        binding.detailList.addHeaderView(view);
        headerView = view;
    }

    private void addSuperTicketHeader() {
        View view = View.inflate(this, R.layout.scanbuy_item_super_ticket_head, null);
        superTicketHeadBinding = DataBindingUtil.bind(view);
        binding.detailList.addHeaderView(view);
        headerView = view;
        // FLAG_ACTIVITY_CLEAR_TOP is passed with the order-food page, and this page finishes, so
        // it is not left behind that page.
        superTicketHeadBinding.btnOrderFood.setOnClickListener(new View.OnClickListener() { // 跳转自助点餐
            @Override
            public void onClick(View v) {
                String[] stringArray = getResources().getStringArray(R.array.scan_buy_result2self_service_order_food);
                ProtocolManager.startPageWithFlags(ScanBuyResultActivity.this, stringArray[0], stringArray[1], "", Intent.FLAG_ACTIVITY_CLEAR_TOP);
                finish();
            }
        });
        superTicketHeadBinding.btnCouponList.setOnClickListener(new View.OnClickListener() { // 跳转我的券列表
            @Override
            public void onClick(View v) {
                String[] stringArray = getResources().getStringArray(R.array.scan_buy_result2coupon_mine_list);
                // Unlike the order-food button, opening the coupon list keeps this page open.
                ProtocolManager.startPage(ScanBuyResultActivity.this, stringArray[0], stringArray[1], "");
            }
        });
    }

}
