/*
 * Shows the payment-result screen for self-service ordering. onCreate binds the layout and then
 * runs initView, initData and initListener in that order, because initData uses the view model
 * that initView creates. initData reads tradeCode from the jsonBody intent extra and requests the
 * payment code. The reply arrives as an SsofPaymentCodeEvent, which fills in the pickup number and
 * the wait hint and then queries a red packet for the same tradeCode. A matching RedPacketEvent
 * opens a dialog whose button shares the coupon as a mini-program card, while tradeCode and
 * qrCodeUrl are shared with the click handlers.
 */
package com.ixrarex.riso.selfserviceorderfood.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.selfserviceorderfood.R;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofPaymentCodeBean;
import com.ixrarex.riso.selfserviceorderfood.databinding.ActivitySelfserviceorderfoodPaysuccesBinding;
import com.ixrarex.riso.selfserviceorderfood.event.SsofPaymentCodeEvent;
import com.ixrarex.riso.selfserviceorderfood.viewmodel.SsofTypeListVM;
import com.prinotix.riso.common.RisoConstant;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.bean.RedPacketInfoBean;
import com.prinotix.riso.common.bean.ShareBean;
import com.prinotix.riso.common.dialog.RedPacketDialog;
import com.prinotix.riso.common.event.RedPacketEvent;
import com.prinotix.riso.common.utils.RisoRouter;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.StoreUtlis;
import com.prinotix.riso.common.utils.UIUtils;
import com.prinotix.riso.common.view.ShareView;
import com.prinotix.riso.common.viewmodel.CommonVM;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.BitmapUtils;
import com.bl.riso.utils.StringUtils;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自助点餐支付成功页
 */

public class SsofServiceOrderFoodPaySuccesActivity extends RisoActivity implements View.OnClickListener {

    private ActivitySelfserviceorderfoodPaysuccesBinding binding;
    private SsofTypeListVM typeListVM;
    /**
     * Set only when the jsonBody extra holds a tradeCode key; otherwise it stays null, and the
     * order-detail button passes that null on.
     */
    private String tradeCode;
    private String qrCodeUrl;
    /**
     * Created on each successful matching RedPacketEvent; the dialog's own button handler reaches
     * the dialog through this field to dismiss it.
     */
    private RedPacketDialog redPacketDialog = null;

    /**
     * 保存微信公众号二维码到手机相册
     */
    private void saveQrCode(String qrCodeUrl) {
        Uri url = Uri.parse(qrCodeUrl);

        // Looks up the image Fresco has already written to its main disk cache, keyed by the URL
        // string, so saving works only after ivQrCode has loaded and cached this same URL; no
        // download is started here.
        FileBinaryResource binaryResource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache().getResource(new SimpleCacheKey(url.toString()));
        // 图片尚未进入磁盘缓存时无法保存
        if (binaryResource == null) {
            return;
        }
        File file = binaryResource.getFile();
        // decodeFile returns null when the cached file can't be decoded, and then nothing is saved
        // and no toast appears.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap != null) {
            BitmapUtils.saveBitmap("riso_wx_qrcode.png", bitmap);
            showShortToast("保存成功");
        }
    }

    private void backToHome() {
        // The first two entries of the string array form the protocol pair for the home page;
        // finish() then removes this result page.
        String[] protocol = getResources().getStringArray(R.array.self_pay_succes_activity2home_main_activity);
        ProtocolManager.openPage(this, protocol[0], protocol[1], null);
        finish();
    }

    @Override
    protected void initData() {
        // Without the extra, or without a tradeCode key in it, no payment code is requested and
        // the loading indicator isn't shown.
        String jsonBody = getIntent().getStringExtra("jsonBody");
        if (!StringUtils.isEmpty((Object) jsonBody)) {
            Gson gson = new Gson();
            JsonObject json = gson.fromJson(jsonBody, JsonObject.class);
            if (json.has("tradeCode")) {
                tradeCode = json.get("tradeCode").getAsString();
                // The loading indicator stays up until onGetPayResult hides it, on success or
                // failure alike.
                showLoading();
                typeListVM.getPaymentCode(tradeCode);
            }
        }

        // Built from the web base URL; this same string is the cache key that saveQrCode reads
        // later.
        qrCodeUrl = RisoConstant.webBaseUrl + "wechat/images/riso_gzh.png";
        binding.ivQrCode.setImageURI(qrCodeUrl);

        UIUtils.bindSplitText(this, binding.tvHintFirst, binding.tvHintSecond, RisoContext.getInstance().getBootConfigHint());
    }

    @Override
    protected void initListener() {
        binding.tvBackHome.setOnClickListener(this);
        binding.tvOrderDetail.setOnClickListener(this);
        binding.tvSaveQrCode.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        UIUtils.applyStatusBar(this, Color.WHITE);
        // Created here, before initData calls getPaymentCode on it, so onCreate must keep initView
        // first.
        typeListVM = new SsofTypeListVM();
        binding.titleBar.setTvCenterText(getString(R.string.ssof_pay_succeful));
        binding.titleBar.setShowViewLable(5);
    }

    @Override
    public void onBackPressed() {
        // Back navigation also goes through backToHome, so the home page opens after the normal
        // back handling.
        super.onBackPressed();
        backToHome();
    }

    @SuppressLint("ResourceType")
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Views are matched by identity against the bound views; any other view only reaches the
        // tracking call at the end.
        if (view == binding.tvBackHome) {
            backToHome();
        } else if (view == binding.tvOrderDetail) {
            RisoRouter.instance.openSelfHelpFoodOrderDetail(this,tradeCode);
        } else if (view == binding.tvSaveQrCode) {
            //保存到手机相册
            saveQrCode(qrCodeUrl);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_selfserviceorderfood_paysucces);
        initView();
        initData();
        initListener();
    }

    /**
     * Runs on the main thread because it updates views. On success the pickup number is set only
     * when non-empty, so otherwise the layout's own text stays. A receiveTimeSlot of "15" gives
     * the tip with a 15-minute wait, and an empty one gives the short tip. The red packet query
     * carries this class name as its tag so that onRedPacketEvent can pick out its own reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPayResult(SsofPaymentCodeEvent event) {
        hideLoading();
        if (event.isSuccess()) {
            SsofPaymentCodeBean paymentCodeBean = event.getPaymentCode();

            SensorsUtils.trackPageView("APP_自助点餐支付支付完成页_支付成功_" + StoreUtlis.getPkStoreId(), "RISO_BLPaymentResult");

            boolean noSortCode = StringUtils.isEmpty((Object) paymentCodeBean.getSortCode());
            if (!noSortCode) {
                binding.tvSortCode.setText(paymentCodeBean.getSortCode());
            }
            boolean noTimeSlot = StringUtils.isEmpty((Object) paymentCodeBean.getReceiveTimeSlot());
            if (!noTimeSlot) {
                binding.tvTakeMealTip.setText("预计等待 " + paymentCodeBean.getReceiveTimeSlot() + " 分钟，凭此取餐号至档口取餐");
            } else {
                binding.tvTakeMealTip.setText("凭此取餐号至档口取餐");
            }
            new CommonVM().queryRedPacket("SsofServiceOrderFoodPaySuccesActivity", tradeCode);
        } else {
            // On failure the page is left unchanged apart from a toast with the event's message.
            SensorsUtils.trackPageView("APP_自助点餐支付完成页_支付失败_" + StoreUtlis.getPkStoreId(), "RISO_BLPaymentResult");
            Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedPacketEvent(final RedPacketEvent event) {
        // Only replies tagged with this class name are handled, so red packet events meant for
        // other screens are ignored.
        if (TextUtils.equals("SsofServiceOrderFoodPaySuccesActivity",event.getTag())){
            if (event.isSuccess()) {
                redPacketDialog = RedPacketDialog.newInstance(SsofServiceOrderFoodPaySuccesActivity.this, new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        redPacketDialog.dismiss();
                        // Read from the captured event when the share button is tapped, not when
                        // the dialog is created.
                        RedPacketInfoBean data = (RedPacketInfoBean) event.getData();
                        ShareView shareView = new ShareView(SsofServiceOrderFoodPaySuccesActivity.this);
                        ShareBean shareBean = new ShareBean();
                        shareBean.setType("wxMini");
                        shareBean.setTitle(data.getShareTitle());
                        shareBean.setMessage(data.getShareDesc());
                        shareBean.setImageUrl(data.getSharePicurl());
                        shareBean.setInfoUrl(data.getShareCouponUrl());
                        try {
                            // The coupon URL is URL-encoded so it travels as a single query value
                            // in the mini-program path; if encoding throws, the share still goes
                            // out without a mini page set.
                            shareBean.setMinoPage("/pages/share/shareCoupons?shareCoupons=" + URLEncoder.encode(data.getShareCouponUrl(), "utf-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        shareView.showShare(shareBean);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                redPacketDialog.show(getFragmentManager(), "redPacket");
            }
        }
    }
}
