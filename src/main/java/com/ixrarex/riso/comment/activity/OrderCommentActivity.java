/*
 * Lists an order's goods for per-item review and collects three star ratings for the whole order.
 * The "jsonBody" intent extra is read once in onCreate and handed unchanged to both view-model
 * calls. Results arrive as OrderCommentEvent on the main thread, and each is matched to its
 * request by comparing the event tag with one of the view model's two action strings. Tapping a
 * goods entry routes to another screen with that item as JSON, and a successful rating post closes
 * this screen and routes on to the order list.
 */
package com.ixrarex.riso.comment.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.comment.R;
import com.ixrarex.riso.comment.adapter.OrderCommentAdapter;
import com.ixrarex.riso.comment.bean.CommentGoods;
import com.ixrarex.riso.comment.databinding.ActivityOrderCommentBinding;
import com.ixrarex.riso.comment.event.OrderCommentEvent;
import com.ixrarex.riso.comment.viewModel.OrderCommentVM;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.layoutManager.AutoLinearLayoutManager;
import com.prinotix.riso.common.utils.GsonUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.UIUtils;
import com.bl.riso.protocol.ProtocolManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单评价页面
 */
public class OrderCommentActivity extends RisoActivity implements OrderCommentAdapter.OnCommentListener, View.OnClickListener {

    private ActivityOrderCommentBinding binding;

    private OrderCommentVM viewModel;

    private OrderCommentAdapter adapter;

    private String jsonBody;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the screen opens and pans the window instead of
        // resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        // May be null when the extra is absent: onClick refuses to post on an empty value, but
        // onResume still passes it to the list request.
        jsonBody = getIntent().getStringExtra("jsonBody");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_comment);
        // The activity is the adapter's listener, so taps on an item's comment label arrive in
        // onCommentClick.
        adapter = new OrderCommentAdapter(context, this);
        viewModel = new OrderCommentVM();

        initView();
        initListener();

        SensorsUtils.trackPageView("APP_订单评价页", "订单评价页");
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        // Runs on every resume, so the list is requested again each time the screen comes back
        // into view; the showLoading here is matched by hideLoading in onSubscribe.
        viewModel.loadOrderInfoList(jsonBody);
    }

    @Override
    protected void initView() {
        binding.recyclerView.setLayoutManager(new AutoLinearLayoutManager(context));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(adapter);

        initTitleBar();
    }

    private void initTitleBar() {
        UIUtils.applyStatusBar(this, Color.WHITE);
        binding.risoTitleBar.setTvCenterText(getString(R.string.comment_title));
        binding.risoTitleBar.setTvLeftOneClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCommentClick(CommentGoods goods) {
        // The first two entries of the string array are the route arguments, and the tapped item
        // is serialized with Gson as the route payload.
        String[] array = getResources().getStringArray(R.array.order2comment);
        ProtocolManager.openRoute(OrderCommentActivity.this, array[0], array[1], new Gson().toJson(goods));
    }

    @Override
    protected void initListener() {
        binding.btnPositive.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(OrderCommentEvent event) {
        // Events whose tag matches neither action string are ignored.
        if (event.getTag().equals(viewModel.actionOrderInfoList)) {
            hideLoading();
            if (event.isSuccess()) {
                // The event data is turned into a string and parsed as a CommentGoods list, which
                // replaces the adapter's whole list before a full refresh.
                adapter.goodsList = GsonUtils.jsonToBeanList(String.valueOf(event.getData()), CommentGoods.class);
                adapter.notifyDataSetChanged();
            } else {
                showShortToast(event.getMessage());
            }
        } else if (event.getTag().equals(viewModel.actionOrderCommentPost)) {
            hideLoading();
            if (event.isSuccess()) {
                showShortToast("打分成功");
                // After locking the inputs and closing, the screen opens the route from
                // comment2order_wait_evaluate with the payload {"to":"waitEvaluat"}.
                binding.goodsRating.setIsIndicator(true);
                binding.deliveryRating.setIsIndicator(true);
                binding.serviceRating.setIsIndicator(true);
                binding.btnPositive.setEnabled(false);
                finish();
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("to", "waitEvaluat");
                String[] array = getResources().getStringArray(R.array.comment2order_wait_evaluate);
                ProtocolManager.openRoute(OrderCommentActivity.this, array[0], array[1], jsonObject.toString());
            } else {
                showShortToast(event.getMessage());
                // Undoes the locking done in onClick so the user can change the ratings and retry.
                binding.btnPositive.setEnabled(true);
                binding.goodsRating.setIsIndicator(false);
                binding.deliveryRating.setIsIndicator(false);
                binding.serviceRating.setIsIndicator(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Checks run in a fixed order (order body, goods, delivery, service), and the first
        // failure shows its toast and stops; a rating of 0 means that bar was left untouched.
        if (v == binding.btnPositive) {
            if (TextUtils.isEmpty(jsonBody)) {
                showShortToast(getResources().getString(R.string.comment_unknow));
                return;
            }

            if (binding.goodsRating.getRating() == 0) {
                showShortToast(getResources().getString(R.string.comment_order_goods));
                return;
            }

            if (binding.deliveryRating.getRating() == 0) {
                showShortToast(getResources().getString(R.string.comment_order_delivery));
                return;
            }

            if (binding.serviceRating.getRating() == 0) {
                showShortToast(getResources().getString(R.string.comment_order_service));
                return;
            }

            // Locking the button and rating bars before the request stops a second tap from
            // posting twice while it is in flight.
            binding.btnPositive.setEnabled(false);
            binding.goodsRating.setIsIndicator(true);
            binding.deliveryRating.setIsIndicator(true);
            binding.serviceRating.setIsIndicator(true);

            showLoading();

            // Ratings are sent as float strings, so four stars becomes "4.0".
            viewModel.postOrderComment(String.valueOf(binding.goodsRating.getRating()),
                    String.valueOf(binding.deliveryRating.getRating()),
                    String.valueOf(binding.serviceRating.getRating()), jsonBody);
        }
    }
}
