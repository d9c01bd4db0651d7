/*
 * Shows a successful payment: the paid amount, an optional invitation image and a recommendation
 * list at the bottom. onCreate binds the layout and runs initView, initData and initListener in
 * that order. initData reads the amount from the launching intent and asks a view model for
 * recommendations, which arrive as PaymentRecommendEvent. The invitation state arrives as its own
 * event, and the right title button routes back home.
 */
package com.ixrarex.riso.payment.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.com.ixrarex.bailianmobile.libs.component.CC;

import com.ixrarex.riso.payment.R;
import com.ixrarex.riso.payment.bean.PaymentInvitationPicTypeBean;
import com.ixrarex.riso.payment.bean.PaymentRecommendBean;
import com.ixrarex.riso.payment.databinding.ActivityPaymentResultBinding;
import com.ixrarex.riso.payment.event.PaymentInvitationStatusEvent;
import com.ixrarex.riso.payment.event.PaymentRecommendEvent;
import com.ixrarex.riso.payment.utils.PaymentUtils;
import com.ixrarex.riso.payment.viewmodel.PaymentResultVM;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.bean.RecommendBannerBean;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentResultActivity extends RisoActivity implements View.OnClickListener {

    private ActivityPaymentResultBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_result);
        initView();
        initData();
        initListener();
        SensorsUtils.trackPageView("RISO_支付结果页_成功", "RISO_PaymentResult");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMimeInvitationStatusEvent(PaymentInvitationStatusEvent event) {
        // When enabled, the image is shown and given the first picture's path if any pictures
        // exist. A tap starts the invitationActivity action of MineComponent through CC. Otherwise
        // the image is hidden.
        if (event.getEnabled()) {
            //有效
            binding.sdActivity.setVisibility(View.VISIBLE);
            if (event.getPicTypes() != null && event.getPicTypes().size() > 0) {
                PaymentInvitationPicTypeBean picTypeBean = event.getPicTypes().get(0);
                binding.sdActivity.setImageURI(picTypeBean.getRelativePath());
            }
            binding.sdActivity.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    CC.Builder builder = CC.obtainBuilder("MineComponent");
                    builder.setActionName("invitationActivity");
                    builder.setContext(PaymentResultActivity.this);
                    builder.build().call();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            binding.sdActivity.setVisibility(View.GONE);
        }
    }

    @SuppressLint("")
    @Override
    protected void initData() {
        //开始加载底部推荐位
        PaymentResultVM viewModel = new PaymentResultVM();
        viewModel.loadRecommend();
        //设置头部
        binding.titleBar.tvRight.setText(getString(R.string.payment_ok));
        binding.tvPayResult.setText(getString(R.string.payment_pay_success));

        //获取数据
        String jsonBody = getIntent().getStringExtra("jsonBody");
        // Without a jsonBody extra, the amount text is left as the layout set it.
        if (!StringUtils.isEmpty((Object) jsonBody)) {
            JsonObject jsonObject = new Gson().fromJson(jsonBody, JsonObject.class);
            // The result field is a string that holds JSON, so it is parsed a second time to reach
            // the amount. That amount is passed through formatFenToYuan and shown after the
            // currency symbol.
            JsonObject result = new Gson().fromJson(jsonObject.get("result").getAsString(), JsonObject.class);
            binding.tvPayMoney.setText(getString(R.string.common_rmb_symbol) + PaymentUtils.formatFenToYuan(result.get("").getAsString()));
        }
    }

    @Override
    protected void initListener() {
        binding.titleBar.tvRight.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // The title bar offers the right-hand button instead of a back arrow.
        binding.titleBar.llyBack.setVisibility(View.GONE);
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        //设置标题栏
        binding.titleBar.tvTitle.setText("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentRecommendEvent(PaymentRecommendEvent event) {
        PaymentRecommendBean recommend = event.getRecommend();
        RecommendBannerBean banner = new RecommendBannerBean();
        // Without cmsAdvRes the banner bean keeps its defaults and is still passed to the list.
        if (recommend.getCmsAdvRes() != null) {
            banner.setBannerIcon(recommend.getCmsAdvRes().getRelativePath());
            banner.setBannerUrl(recommend.getCmsAdvRes().getLinkUrl());
            banner.setBannerName(recommend.getCmsAdvRes().getAdvPositionName());
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.rvGoods.setLayoutParams(params);
        binding.rvGoods.setDataList(banner, recommend.getRecommendProduct());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == binding.titleBar.tvRight) {
            //跳转到首页
            String[] home = getResources().getStringArray(R.array.payment_result2home_main);
            // The CLEAR_TOP flag is passed so that, when the target is already in the task, the
            // screens above it, this one included, are closed.
            ProtocolManager.openRouteForResult(this, home[0], home[1], null, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
