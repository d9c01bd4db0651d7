/*
 * Bottom-sheet shopping cart drawn as a full-screen popup: a dimming mask over a content panel
 * that lists cart goods with their total, discount, count and a settle button. The host pushes
 * cart data in through updateCart, which switches between an empty state and a filled state and
 * sizes the list. Taps on settle and the adapter's delete requests go back out through one
 * OnShowDeleteToastClickListener. Showing slides the panel up and fades the mask in; tapping the
 * mask plays the reverse and dismisses once the animations finish. The context must be an
 * Activity, and a RisoActivity for the clear dialog.
 */
package com.ixrarex.riso.selfserviceorderfood.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.selfserviceorderfood.R;
import com.ixrarex.riso.selfserviceorderfood.adapter.ShoppingcartViewAdapter;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofQueryGoodsByStallListItemBean;
import com.ixrarex.riso.selfserviceorderfood.databinding.SsofShoppingcartViewBinding;
import com.ixrarex.riso.selfserviceorderfood.viewmodel.SsofMainVM;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.utils.ButtonUtil;
import com.prinotix.riso.common.utils.MoneyUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 点餐：购物车
 */
public class SsofShoppingcartView extends PopupWindow implements View.OnClickListener, ShoppingcartViewAdapter.OnShowDeleteToastClickListener {

    private SsofShoppingcartViewBinding binding;
    private ShoppingcartViewAdapter adapter = null;
    /**
     * Latest list given to updateCart; setListViewHeight and the clear action read its size, and
     * the clear dialog empties it in place.
     */
    private List<SsofQueryGoodsByStallListItemBean> goods = new ArrayList<>();

    private Context context;

    public SsofShoppingcartView(Context context) {
        super(context);
        this.context = context;

        // initView must run first, since bindListeners uses the adapter it creates.
        initView();
        bindListeners();
    }

    private TranslateAnimation createSlideDownAnimation(int duration) {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f);
        translateAnimation.setDuration(duration);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }

    private void setListViewHeight(ListView listView){
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int size = goods.size();
        // Caps the list at four rows, so a longer cart scrolls inside it; for example, six goods
        // with 120 px rows give 4 × 120 = 480 px.
        if(size>4){
            size = 4;
        }
        for (int i = 0; i < size; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // Zero specs are UNSPECIFIED in both directions, so each row reports its natural
            // height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight;

        listView.setLayoutParams(params);
    }

    private AlphaAnimation createFadeInAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.f, 1.f);
        alphaAnimation.setDuration(600);
        alphaAnimation.setFillAfter(true);
        return alphaAnimation;
    }

    private TranslateAnimation createSlideUpAnimation(int duration) {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        translateAnimation.setDuration(duration);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        return translateAnimation;
    }

    private AlphaAnimation createFadeOutAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.f, 0.f);
        alphaAnimation.setDuration(600);
        alphaAnimation.setFillAfter(true);
        return alphaAnimation;
    }

    private void bindListeners() {
        binding.tvClear.setOnClickListener(this);
        binding.btnSettle.setOnClickListener(this);
        binding.viewMask.setOnClickListener(this);
        // A listener on the panel makes it consume taps, so they are handled there instead of
        // reaching views behind it such as the mask.
        binding.llContent.setOnClickListener(this);

        adapter.setListener(this);
    }

    private void initView() {
        View contentView = View.inflate(context, R.layout.ssof_shoppingcart_view, null);
        binding = DataBindingUtil.bind(contentView);
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.transparent));

        adapter = new ShoppingcartViewAdapter(context, goods);
        binding.lvGoods.setAdapter(adapter);

        //默认按钮为不可点击
        ButtonUtil.disableButton(binding.btnSettle);
    }

    private void showClearCartDialog() {
        ((RisoActivity) context).showDialog("清空商品", "确认清空购物车内所有商品吗？", "清空",
                new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming resets the panel to its empty look, empties goods, clears the
                        // cart held by a new SsofMainVM instance, then closes the popup.
                        dialog.dismiss();
                        ButtonUtil.disableButton(binding.btnSettle);
                        binding.lvGoods.setVisibility(View.GONE);
                        binding.emptyView.setVisibility(View.VISIBLE);
                        binding.tvCartCount.setVisibility(View.VISIBLE);
                        binding.tvCartCount.setText(context.getString(R.string.ssof_size_pic_gone));
                        binding.tvClear.setVisibility(View.GONE);
                        goods.clear();
                        //清除购物车所有商品
                        new SsofMainVM().clearCart();
                        adapter.notifyDataSetChanged();
                        dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog,which);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog,which);
                    }
                });
    }

    public void show() {
        this.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        //从底部滑入动画
        binding.llContent.startAnimation(createSlideUpAnimation(400));

        // The mask fades in over 600 ms while the panel slides up over 400 ms.
        binding.viewMask.startAnimation(createFadeInAnimation());
    }

    @Override
    public void onShowDeleteToast(SsofQueryGoodsByStallListItemBean goodsBean) {
        // Adapter delete requests are dropped when no listener is set.
        if (deleteToastListener != null) {
            deleteToastListener.onShowDeleteToast(goodsBean);
        }
    }

    private OnShowDeleteToastClickListener deleteToastListener;

    public interface OnShowDeleteToastClickListener {
        void onSettleClick();
        void onShowDeleteToast(SsofQueryGoodsByStallListItemBean goodsBean);
    }

    public void setDeleteToastListener(OnShowDeleteToastClickListener listener) {
        deleteToastListener = listener;
    }

    public void updateCart(List<SsofQueryGoodsByStallListItemBean> goods, String amount, String discountAmount, String qtyTotal) {
        // Stored even when null or empty, replacing the list the adapter was built with.
        this.goods = goods;

        // Empty state: hides the amount, list, clear button and summary bar, shows the empty view
        // and the zero-count label, and disables settle.
        if (goods == null || goods.size() == 0) {
            binding.tvAmount.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.lvGoods.setVisibility(View.GONE);
            binding.tvClear.setVisibility(View.GONE);
            binding.summaryBar.setVisibility(View.GONE);
            binding.tvCartCount.setVisibility(View.VISIBLE);
            binding.tvCartCount.setText(context.getString(R.string.ssof_size_pic_gone));

            //默认按钮为不可点击
            ButtonUtil.disableButton(binding.btnSettle);
            binding.tvDiscount.setText("");
        } else {
            //----合计
            binding.tvAmount.setText(amount);
            binding.tvAmount.setVisibility(View.VISIBLE);

            //Update count and price
            adapter.setItems(goods);
            //动态加载ListView高度
            setListViewHeight(binding.lvGoods);
            // Items are set before the height is measured, so the four-row cap is computed from
            // the new rows.
            adapter.notifyDataSetChanged();
            // The count label is the resource prefix followed by qtyTotal as passed, with no
            // formatting.
            binding.tvCartCount.setVisibility(View.VISIBLE);
            //显示购物车数量:购物车（1）
            binding.tvCartCount.setText(context.getString(R.string.ssof_size_pic) + qtyTotal);
            //已优惠金额
            if (MoneyUtils.isZero(discountAmount)) {
                // MoneyUtils decides what counts as zero; otherwise a discountAmount of "5.00" is
                // shown as "已优惠5.00元".
                binding.tvDiscount.setText("暂无优惠");
            } else {
                binding.tvDiscount.setText("已优惠" + discountAmount + "元");
            }

            binding.emptyView.setVisibility(View.GONE);
            binding.lvGoods.setVisibility(View.VISIBLE);
            binding.tvClear.setVisibility(View.VISIBLE);
            binding.summaryBar.setVisibility(View.VISIBLE);
            //按钮开放
            ButtonUtil.enableButton(binding.btnSettle);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == binding.viewMask) {
            binding.llContent.startAnimation(createSlideDownAnimation(400));
            binding.viewMask.startAnimation(createFadeOutAnimation());
            // Dismiss waits 600 ms, the longer of the two animations, so the popup is not removed
            // mid-animation; the Handler posts to the looper of the UI thread that handles the
            // click.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    dismiss();
                }
            }, 600);
        } else if (v == binding.tvClear) {
            // An empty cart shows no dialog; this branch returns early, so it logs the click
            // itself.
            if (goods.size() == 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            showClearCartDialog();
        } else if (v == binding.btnSettle) {
            if (deleteToastListener != null) {
                // Settle only notifies the listener; nothing here changes the cart.
                deleteToastListener.onSettleClick();
            }
        } else if (v == binding.llContent) {//防止点击穿透
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
