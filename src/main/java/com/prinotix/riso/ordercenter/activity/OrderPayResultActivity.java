/*
 * Shows the outcome of a payment and offers follow-up navigation. onCreate binds an OrderResultVM,
 * and initData reads tradeCode from jsonBody, asks the view model for the payment record,
 * recommendations and invitation status, and posts a refreshing RefreshEvent. Results arrive as
 * event-bus events handled on the main thread by the @Subscribe methods. The payment event sets
 * the title and bizType and, on success, requests a red packet, whose event can open a share
 * dialog. Buttons and back navigation lead to order detail, the order list, or the page named by
 * order_pay_result2order_home.
 */
package com.prinotix.riso.ordercenter.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.com.ixrarex.bailianmobile.libs.component.CC;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.bean.RecommendBannerBean;
import com.prinotix.riso.common.bean.RedPacketInfoBean;
import com.prinotix.riso.common.bean.ShareBean;
import com.prinotix.riso.common.dialog.RedPacketDialog;
import com.prinotix.riso.common.event.RedPacketEvent;
import com.prinotix.riso.common.event.RefreshEvent;
import com.prinotix.riso.common.utils.RisoRouter;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.UIUtils;
import com.prinotix.riso.common.view.ShareView;
import com.prinotix.riso.common.viewmodel.CommonVM;
import com.prinotix.riso.ordercenter.R;
import com.prinotix.riso.ordercenter.bean.OrderInvitationPicTypeBean;
import com.prinotix.riso.ordercenter.bean.OrderRecommendBean;
import com.prinotix.riso.ordercenter.databinding.ActivityOrderPayResultBinding;
import com.prinotix.riso.ordercenter.event.OrderInvitationStatusEvent;
import com.prinotix.riso.ordercenter.event.OrderPayResultEvent;
import com.prinotix.riso.ordercenter.event.OrderRecommendEvent;
import com.prinotix.riso.ordercenter.viewmodel.OrderResultVM;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayResultActivity extends RisoActivity {

    private ActivityOrderPayResultBinding binding;
    private OrderResultVM viewModel;
    private RefreshEvent refreshEvent;
    private String tradeCode;  // 订单号
    /**
     * Set from the payment event; it stays null until that event arrives, and in that state
     * btnCheckOrder falls back to the order list.
     */
    private String bizType;
    /**
     * Kept in a field so the dialog's own button listener can dismiss it.
     */
    private RedPacketDialog redPacketDialog = null;

    /**
     * Opens the page from items 0 and 1 of the array with FLAG_ACTIVITY_CLEAR_TOP and no payload.
     */
    private void goToOrderHome() {
        String[] arrays = getResources().getStringArray(R.array.order_pay_result2order_home);
        ProtocolManager.openPage(this, arrays[0], arrays[1], null, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * Same target and flag as goToOrderHome, but sends {"jumpTo":"home"} as the payload.
     */
    private void goHome() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("jumpTo", "home");
        String[] arrays = getResources().getStringArray(R.array.order_pay_result2order_home);
        ProtocolManager.openPage(this, arrays[0], arrays[1], jsonObject.toString(), Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * 查看订单详情按钮
     */
    public void btnCheckOrder(View view) {
        // With no tradeCode nothing opens, but the screen still finishes. A bizType of "1220"
        // opens the page named by order_pay_result2self_service_order_detail with tradeCode; any
        // other value, including null before the payment event, opens the order list filtered by
        // "all".
        if (!StringUtils.isEmpty((Object) tradeCode)) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("tradeCode", tradeCode);
            if ("1220".equals(bizType)) {
                String[] arrays = getResources().getStringArray(R.array.order_pay_result2self_service_order_detail);
                ProtocolManager.openPage(this, arrays[0], arrays[1], jsonObject.toString());
            }else{
                RisoRouter.INSTANCE.openOrderList(this, "all");
            }
        }
        finish();
    }

    /**
     * 返回首页按钮
     */
    public void btnGoHome(View view) {
        goHome();
    }

    /**
     * 确定按钮
     */
    public void btnOk(View view) {
        goToOrderHome();
    }

    @Override
    protected void initData() {
        JsonObject jsonObject = null;
        String jsonString = getIntent().getStringExtra("jsonBody");
        // Everything below depends on jsonBody; without it, no data loads, no RefreshEvent is
        // posted and the top banner is not set up.
        if (!StringUtils.isEmpty((Object) jsonString)) {
            Gson gson = new Gson();
            jsonObject = gson.fromJson(jsonString, JsonObject.class);
            // A missing tradeCode key throws inside this try and skips the from check and the
            // payment load, but the refresh, recommendation and invitation calls after the catch
            // still run.
            try {
                tradeCode = jsonObject.get("tradeCode").getAsString();
                String from = "";
                if (jsonObject.has("from")) {
                    from = jsonObject.get("from").getAsString();
                }
                // A from value of mobilecash hides the order-check button; any other or absent
                // value leaves it visible.
                if ("mobilecash".equals(from)) {
                    binding.btnCheckOrder.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty((Object) tradeCode)) {
                    viewModel.loadOrderPayment(tradeCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.refreshEvent.setRefreshing(true);
            BaseActivity.eventBus.post(refreshEvent);

            viewModel.loadRecommend();

            viewModel.loadInvitationStatus();

            UIUtils.setupTopBanner(this, binding.viewStatusBar,
                    binding.banner, RisoContext.getInstance().getBootConfigHint());
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        UIUtils.setStatusBarColor(this, Color.WHITE);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then goHome opens the home target with CLEAR_TOP.
        super.onBackPressed();
        goHome();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_pay_result);
        this.refreshEvent = new RefreshEvent();
        viewModel = new OrderResultVM();
        binding.setViewModel(viewModel);
        initView();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMimeInvitationStatusEvent(OrderInvitationStatusEvent invitationStatusEvent) {
        // When enabled, the invitation image shows the first pic type's relativePath if the list
        // is non-empty, and a tap calls the invitationActivity action of MineComponent
        // asynchronously. When disabled, the image is hidden.
        if (invitationStatusEvent.isEnabled()) {
            binding.ivInvitation.setVisibility(View.VISIBLE);
            List<OrderInvitationPicTypeBean> picTypes = invitationStatusEvent.getPicTypes();
            if(picTypes!=null&&picTypes.size()>0) {
                OrderInvitationPicTypeBean invitationPicTypeBean = picTypes.get(0);
                binding.ivInvitation.setImageURI(invitationPicTypeBean.getRelativePath());
            }

            binding.ivInvitation.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    CC.Builder builder = CC.obtainBuilder("MineComponent");
                    builder.setActionName("invitationActivity");
                    builder.setContext((Context) OrderPayResultActivity.this);
                    builder.build().callAsync();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            binding.ivInvitation.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayResultEvent(OrderPayResultEvent event) {
        // String concatenation turns the data into text, so a null payload becomes "null", which
        // btnCheckOrder treats like any value other than "1220".
        bizType = event.getData() + "";
        if (event.isSuccess()) { //支付成功
            binding.tvUser.setText("支付成功");
            SensorsUtils.trackEvent("RISO_支付完成页_支付成功", "RISO_PaymentResult",
                    "支付结果", "成功");
            // The red packet request is tagged with this class name. onRedPacketEvent only reacts
            // to events carrying the same from value, so the two strings must stay equal.
            new CommonVM().loadRedPacket("OrderPayResultActivity", tradeCode);
        } else {
            binding.tvUser.setText("支付失败");
            SensorsUtils.trackEvent("RISO_支付完成页_支付失败", "RISO_PaymentResult",
                    "支付结果", "失败");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedPacketEvent(RedPacketEvent event) {
        // Red packet events from other screens are ignored, and no dialog opens when the event has
        // no red packet.
        if ("OrderPayResultActivity".equals(event.getFrom())) {
            if (event.hasRedPacket()) {
                redPacketDialog = RedPacketDialog.newInstance(OrderPayResultActivity.this,
                        new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                redPacketDialog.dismiss();
                                // event.getData() must be a RedPacketInfoBean here; it is read
                                // only when the dialog's button is clicked.
                                RedPacketInfoBean packetInfo = (RedPacketInfoBean) event.getData();
                                ShareView shareView = new ShareView(OrderPayResultActivity.this);
                                // The share is of type wxMini and uses the packet's title,
                                // description, picture and coupon URL.
                                ShareBean bean = new ShareBean();
                                bean.setType("wxMini");
                                bean.setTitle(packetInfo.getShareTitle());
                                bean.setMessage(packetInfo.getShareDesc());
                                bean.setImageUrl(packetInfo.getSharePicurl());
                                bean.setInfoUrl(packetInfo.getShareCouponUrl());
                                try {
                                    // The coupon URL is UTF-8 URL-encoded so characters such as ?
                                    // and & in it cannot split the outer shareCoupons query. If
                                    // encoding fails, minoPage stays unset and sharing still goes
                                    // ahead.
                                    String shareUrl = "/pages/share/shareCoupons?shareCoupons=" + URLEncoder.encode(packetInfo.getShareCouponUrl(), "utf-8");
                                    bean.setMinoPage(shareUrl);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                shareView.showShare(bean);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                redPacketDialog.show(getFragmentManager(), "redPacket");
            }
        }
    }

    /**
     * 可能喜欢数据订阅
     *
     * @param recommendEvent 可能喜欢数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeOrderRecommendEvent(OrderRecommendEvent recommendEvent) {
        // Without cmsAdvRes the banner bean is passed with its fields unset. The recommendation
        // view is set to full width and wrap-content height before its data is applied.
        OrderRecommendBean recommendBean = recommendEvent.getRecommend();
        RecommendBannerBean bannerBean = new RecommendBannerBean();
        if (recommendBean.getCmsAdvRes() != null) {
            bannerBean.setBannerIcon(recommendBean.getCmsAdvRes().getRelativePath());
            bannerBean.setBannerUrl(recommendBean.getCmsAdvRes().getLinkUrl());
            bannerBean.setBannerName(recommendBean.getCmsAdvRes().getAdvPositionName());
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.recommendView.setLayoutParams(layoutParams);
        binding.recommendView.setDataList(bannerBean, recommendBean.getRecommendProduct());
    }
}
