/*
 * Shows the screen reached after a comment is posted: a recommendation banner with products, the
 * list loaded for the trade's id, and a button that leads either to a further comment route or to
 * the order comment route. onCreate parses the intent's "jsonBody" into goods, then runs initView,
 * initData and initListener. initData starts both loads, and their results arrive on the main
 * thread as CommentSuccessEvent and CommentSuccessListEvent. The state of goods' appendStatus
 * decides whether the rateGoOn button shows and which route it opens.
 */
package com.ixrarex.riso.comment.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.comment.R;
import com.ixrarex.riso.comment.adapter.OrderCommentAdapter;
import com.ixrarex.riso.comment.bean.CommentGoods;
import com.ixrarex.riso.comment.bean.OrderRecommendBean;
import com.ixrarex.riso.comment.databinding.ActivityCommentSuccessBinding;
import com.ixrarex.riso.comment.event.CommentSuccessEvent;
import com.ixrarex.riso.comment.event.CommentSuccessListEvent;
import com.ixrarex.riso.comment.viewModel.CommentSuccessVM;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.bean.RecommendBannerBean;
import com.prinotix.riso.common.layoutManager.AutoLinearLayoutManager;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.UIUtils;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.ConvertUtils;
import com.bl.riso.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnCommentListener so that tapping an item in the list opens the comment screen for
 * that item.
 */
public class CommentSuccessActivity extends RisoActivity implements View.OnClickListener, OrderCommentAdapter.OnCommentListener {

    private CommentSuccessVM viewModel;
    private ActivityCommentSuccessBinding binding;
    private OrderCommentAdapter adapter;

    private CommentGoods goods;

    @Override
    protected void initData() {
        // The recommendation load starts even when goods is null. Whichever of the two events
        // arrives first hides the spinner.
        showLoading();
        viewModel.loadRecommend();
        if (goods != null) {
            viewModel.loadOrderComments(goods.getTradeId());

            // rateGoOn is hidden only when appendStatus equals "appended". Empty or any other
            // value shows it.
            if (StringUtils.isEmpty(goods.getAppendStatus())) {
                binding.rateGoOn.setVisibility(View.VISIBLE);
            } else {
                if ("appended".equals(goods.getAppendStatus())) {
                    binding.rateGoOn.setVisibility(View.GONE);
                } else {
                    binding.rateGoOn.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @Override
    protected void initListener() {
        binding.rateGoOn.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        binding.recyclerView.setLayoutManager(new AutoLinearLayoutManager(BaseActivity.context));
        binding.recyclerView.setAdapter(adapter);

        initTitleBar();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == binding.rateGoOn) {
            // appendStatus is read from the raw intent JSON, not from goods. A missing
            // appendStatus member is treated as null.
            String data = getIntent().getStringExtra("jsonBody");
            if (StringUtils.isEmpty(data)) {
                data = null;
            } else {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(data, JsonObject.class);
                data = jsonObject.has("appendStatus") ? jsonObject.get("appendStatus").getAsString() : null;
            }
            // "appended" opens the order comment route and anything else opens the comment route.
            // Both pass goods as JSON and finish this screen.
            if ("appended".equals(data)) {
                String[] orderComment = getResources().getStringArray(R.array.comment_successs2order_comment);
                ProtocolManager.openRoute(BaseActivity.context, orderComment[0], orderComment[1], new Gson().toJson(goods));
            } else {
                String[] commentSuccess = getResources().getStringArray(R.array.comment_successs2comment);
                ProtocolManager.openRoute(BaseActivity.context, commentSuccess[0], commentSuccess[1], new Gson().toJson(goods));
            }
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        super.onCreate(savedInstanceState);

        // goods may be null. In that case initData loads only the recommendations and leaves
        // rateGoOn in its layout state.
        goods = ConvertUtils.fromJson(getIntent().getStringExtra("jsonBody"), CommentGoods.class);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_comment_success);
        // The adapter is built before initView, which attaches it to recyclerView.
        adapter = new OrderCommentAdapter(BaseActivity.context, this);

        viewModel = new CommentSuccessVM();

        initView();
        initData();
        initListener();

        SensorsUtils.trackPageView("APP_评价结果页", "评价结果页");
    }

    private void initTitleBar() {
        UIUtils.applyStatusBar(this, Color.WHITE);
        binding.risoTitleBar.setTvCenterText(getString(R.string.comment_title));
        binding.risoTitleBar.setTvLeftOneClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(CommentSuccessEvent event) {
        hideLoading();
        if (event.isSuccess()) {
            // Banner fields are filled only when cmsAdvRes is present. Otherwise an empty
            // RecommendBannerBean is passed along with the recommended products.
            OrderRecommendBean orderRecommendBean = ConvertUtils.fromJson(String.valueOf(event.getData()), OrderRecommendBean.class);

            RecommendBannerBean bannerBean = new RecommendBannerBean();
            if (orderRecommendBean.getCmsAdvRes() != null) {
                bannerBean.setBannerIcon(orderRecommendBean.getCmsAdvRes().getRelativePath());
                bannerBean.setBannerUrl(orderRecommendBean.getCmsAdvRes().getLinkUrl());
                bannerBean.setBannerName(orderRecommendBean.getCmsAdvRes().getAdvPositionName());
            }
            binding.rvGoods.setVisibility(View.VISIBLE);
            // Resets rvGoods to full width with wrapped height before its data is set.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            binding.rvGoods.setLayoutParams(params);
            binding.rvGoods.setDataList(bannerBean, orderRecommendBean.getRecommendProduct());
        } else {
            binding.rvGoods.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(CommentSuccessListEvent event) {
        hideLoading();
        if (event.isSuccess()) {
            // Replaces the adapter's list with the goods from the event, then shows the list.
            adapter.goodsList = event.getGoods();
            adapter.notifyDataSetChanged();
            binding.lineRecyler.setVisibility(View.VISIBLE);
        } else {
            binding.lineRecyler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCommentClick(CommentGoods goods) {
        String[] commentSuccess = getResources().getStringArray(R.array.comment_successs2comment);
        ProtocolManager.openRoute(CommentSuccessActivity.this, commentSuccess[0], commentSuccess[1], new Gson().toJson(goods));
        finish();
    }
}
