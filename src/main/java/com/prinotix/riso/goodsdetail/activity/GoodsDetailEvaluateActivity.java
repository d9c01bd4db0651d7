/*
 * Shows a product's comment list with pull-to-refresh and load-more paging. The product ID comes
 * as a plain string in the "jsonBody" extra. The first page, from the initial load or a refresh,
 * fills a header with the average rating and comment count, sets totalPages and replaces the list.
 * Later pages are appended. Both kinds of result arrive as GoodsDetailEvaluateEvent and are told
 * apart by comparing the event tag with the view model's actionFirstData and actionLoadMore.
 * currentPage and totalPages are shared by onLoad and the event handler, which together decide
 * whether another page is requested.
 */
package com.prinotix.riso.goodsdetail.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.UIUtils;
import com.prinotix.riso.common.view.RefreshLayout;
import com.prinotix.riso.gooddetail.R;
import com.prinotix.riso.gooddetail.databinding.ActivityGoodsDetailEvaluateBinding;
import com.prinotix.riso.goodsdetail.adapter.GoodsDetailEvaluateAdapter;
import com.prinotix.riso.goodsdetail.event.GoodsDetailEvaluateEvent;
import com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailEvaluateVM;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailEvaluateActivity extends RisoActivity implements RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener {

    private ActivityGoodsDetailEvaluateBinding binding;//数据绑定类

    /**
     * One-based. It is set to 1 on a first load or refresh, incremented in onLoad and decremented
     * when a later page fails.
     */
    private int currentPage;//当前页
    /**
     * Set only from a successful first-page result.
     */
    private int totalPages = 0;//总页数
    private String productId;//由商品详情页传过来的商品ID
    private GoodsDetailEvaluateVM viewModel;

    private GoodsDetailEvaluateAdapter adapter;
    private RatingBar ratingBar;//评分
    private TextView ratingText;//评分
    private TextView commentCountText;//评论总数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productId = getIntent().getStringExtra("jsonBody");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_detail_evaluate);
        binding.refreshLayout.setColorSchemeResources(R.color.color_3f576c);
        viewModel = new GoodsDetailEvaluateVM();

        initView();
        initData();
        SensorsUtils.trackPageView("APP_评论列表页", "评论列表页");
    }

    @Override
    protected void initView() {
        UIUtils.applyStatusBar(this, Color.WHITE);
        binding.titleBar.init();//初始化
        binding.titleBar.setOnLeftClickListener(new View.OnClickListener() {//点击事件
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The header is added before setAdapter because older Android versions reject
        // addHeaderView on a ListView that already has an adapter.
        View headView = View.inflate(this, R.layout.list_head_item, null);
        binding.listView.addHeaderView(headView);
        ratingBar = (RatingBar) headView.findViewById(R.id.ratingBar);
        ratingText = (TextView) headView.findViewById(R.id.rating_tv);
        commentCountText = (TextView) headView.findViewById(R.id.tv_evaluate);

        adapter = new GoodsDetailEvaluateAdapter(this);//初始化适配器
        binding.listView.setAdapter(adapter);
        binding.refreshLayout.setOnLoadListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // Without a product ID no request is made and no spinner is shown.
        if (!TextUtils.isEmpty(productId)) {
            showLoading();
            currentPage = 1;
            viewModel.loadFirstData(productId, 1);
        }
    }

    @Override
    protected void initListener() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(GoodsDetailEvaluateEvent event) {
        hideLoading();
        // Events with neither tag still hide the spinner but change nothing else.
        if (event.getTag().equals(viewModel.actionFirstData)) {

            if (binding.refreshLayout != null) {
                binding.refreshLayout.setRefreshing(false);
            }

            if (event.isSuccess()) {
                // An empty average shows 0 stars and "0.0". Otherwise the value is parsed for the
                // stars and shown with one decimal, so "4.36" shows "4.4".
                if (TextUtils.isEmpty(event.getCommentTotal().getCommentAvgPoint())) {
                    ratingBar.setRating(0);
                    ratingText.setText("0.0");
                } else {
                    ratingBar.setRating(Float.parseFloat(event.getCommentTotal().getCommentAvgPoint()));
                    float avgPoint = Float.parseFloat(event.getCommentTotal().getCommentAvgPoint());
                    ratingText.setText(String.format("%.1f", avgPoint));
                }
                if (TextUtils.isEmpty(event.getCommentTotal().getCommentCount())) {
                    commentCountText.setText("0条评论");
                } else {
                    commentCountText.setText(String.format("%s条评价", event.getCommentTotal().getCommentCount()));
                }

                // The page count from the first page caps later load-more requests in onLoad.
                totalPages = event.getCommentTotal().getPages();
                adapter.replaceComments(event.getCommentTotal().getCommentDetailBoList());
                adapter.notifyDataSetChanged();
            } else {
                showShortToast(event.getMessage());
            }
        } else if (event.getTag().equals(viewModel.actionLoadMore)) {

            if (binding.refreshLayout != null) {
                binding.refreshLayout.setLoading(false);
            }

            if (event.isSuccess()) {
                adapter.addComments(event.getCommentTotal().getCommentDetailBoList());
                adapter.notifyDataSetChanged();
            } else {
                // Rolls the counter back so the next pull asks for the same page again.
                currentPage--;
                showShortToast("没有更多了哦~");
            }
        }
    }

    @Override
    public void onRefresh() {
        if (!TextUtils.isEmpty(productId)) {
            // Only the counter is reset; totalPages keeps its old value until the new first-page
            // result arrives.
            currentPage = 1;
            viewModel.loadFirstData(productId, 1);
        }
    }

    @Override
    public void onLoad() {
        // The counter advances only when a page is requested. For example, with 3 pages, pages 2
        // and 3 load and a further pull only stops the spinner. Before any first-page result
        // totalPages is 0, so nothing loads. Refresh resets the counter to 1.
        if (currentPage < totalPages) {
            viewModel.loadMoreData(productId, ++currentPage);
        } else {
            binding.refreshLayout.setLoading(false);
        }
    }
}
