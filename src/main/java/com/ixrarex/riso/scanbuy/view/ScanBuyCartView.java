/*
 * A full-screen cart popup that lists items, shows totals and offers clear and checkout actions.
 * The constructor inflates the layout and attaches an adapter; callers then push data through
 * setItems and updateSummary. show() and hideWithAnimation() each pair a slide of the content
 * panel with a fade of the backdrop, and dismissal waits until both have ended. The context is
 * cast to Activity in show() and to RisoActivity for the clear-cart dialog and its loading state,
 * so it must be one.
 */
package com.ixrarex.riso.scanbuy.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixrarex.riso.scanbuy.R;
import com.ixrarex.riso.scanbuy.adapter.ScanBuyCartAdapter;
import com.ixrarex.riso.scanbuy.bean.ScanBuyPromotionItemBean;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.view.BetterRecyclerView;
import com.prinotix.riso.common.viewmodel.CommonVM;
import com.bl.riso.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ScanBuyCartView extends PopupWindow implements View.OnClickListener {
    private LinearLayout layoutBack;
    private FrameLayout contentLayout;
    private ImageView closeImage;
    private TextView titleText;
    private TextView sumText;
    private TextView offerText;
    private BetterRecyclerView cartList;
    private TextView clearButton;
    private Button payButton;
    private Context context;
    private ScanBuyCartAdapter adapter = null;

    /**
     * An empty list handed to the adapter at construction. Later data reaches the adapter through
     * setItems, and this field is never reassigned.
     */
    private List<ScanBuyPromotionItemBean> items = new ArrayList<>();

    public interface ScanBuyCartListener {
        void onCheckout();
    }

    /**
     * Null until setListener; checkout clicks are ignored while it is unset.
     */
    private ScanBuyCartListener listener = null;


    /**
     * Moves the panel from its own position down by one full parent height (0 to 1f). fillAfter
     * keeps it at the bottom after the slide ends, so it does not jump back into view before the
     * delayed dismiss.
     */
    private TranslateAnimation createSlideDownAnimation(int duration) {
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 1f
        );
        animation.setDuration(duration);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * Starts one parent height below and ends at the layout position. The overshoot makes it pass
     * slightly beyond and settle back. No fillAfter is needed because the end point is where the
     * layout already puts it.
     */
    private TranslateAnimation createSlideUpAnimation(int duration) {
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1f, TranslateAnimation.RELATIVE_TO_PARENT, 0f
        );
        animation.setDuration(duration);
        animation.setInterpolator(new OvershootInterpolator()); // 只用于进入动画
        return animation;
    }

    private AlphaAnimation createFadeInAnimation() {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        // At 600 ms this fade outlasts the 400 ms slide, so it sets how long entry and exit take.
        animation.setDuration(600);
        animation.setFillAfter(true);
        return animation;
    }

    private AlphaAnimation createFadeOutAnimation() {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(600);
        animation.setFillAfter(true);
        return animation;
    }

    private void bindClickListeners() {
        closeImage.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }

    private void initView() {
        @SuppressLint("InflateParams")
        View view = View.inflate(context, R.layout.scanbuy_shoppingcart_view, null);
        layoutBack = view.findViewById(R.id.lly_back);
        contentLayout = view.findViewById(R.id.fly_content);
        closeImage = view.findViewById(R.id.img_cart_close);
        titleText = view.findViewById(R.id.tv_title);
        sumText = view.findViewById(R.id.tv_sum);
        offerText = view.findViewById(R.id.tv_offer);
        clearButton = view.findViewById(R.id.tv_cart_clear);
        cartList = view.findViewById(R.id.rv_cart);
        cartList.setLayoutManager(new LinearLayoutManager(context));
        payButton = view.findViewById(R.id.btn_go_pay);
        cartList.setItemAnimator(new DefaultItemAnimator());
        // The adapter is created here, so setItems must not be called before construction
        // completes, which the constructor order guarantees.
        adapter = new ScanBuyCartAdapter(context, items);
        cartList.setAdapter(adapter);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // The popup background is transparent; the dimmed backdrop comes from layoutBack in the
        // layout, which is what the fades animate.
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.transparent));
    }

    public void hideWithAnimation() {

        // 内容区下滑 + 背景淡出
        contentLayout.startAnimation(createSlideDownAnimation(400));
        // Both animations start together, so the panel slides out while the backdrop fades.
        layoutBack.startAnimation(createFadeOutAnimation());

        // 动画完成后再 dismiss
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 600 ms delay matches the fade-out, the longer of the two animations;
                // dismissing sooner would cut it off. A no-argument Handler uses the calling
                // thread's looper, so this must run on a thread with one, as click handlers do.
                dismiss();
            }
        }, 600);
    }

    public ScanBuyCartView(Context context) {
        super(context);
        this.context = context;
        // initView must run before bindClickListeners, because it assigns the views that receive
        // listeners.
        initView();
        bindClickListeners();
    }

    public void setListener(ScanBuyCartListener listener) {
        this.listener = listener;
    }

    /**
     * 更新顶部合计信息
     *
     * @param count 已选商品数量
     * @param sum   合计金额
     * @param offer 优惠金额
     */
    public void updateSummary(String count, String sum, String offer) {
        titleText.setText("已选商品(" + count + ")");
        sumText.setText("合计：¥" + sum);
        // The offer line is hidden when the value is empty or numerically zero. For example,
        // "0.00" parses to 0.0 and hides it, while "5.5" shows "已优惠 ¥5.5". A non-empty offer goes
        // through Double.valueOf, so it must be numeric text.
        if (StringUtils.isEmpty((Object) offer) || Double.valueOf(offer) == 0) {
            offerText.setVisibility(View.GONE);
        } else {
            offerText.setText("已优惠 ¥" + offer);
            offerText.setVisibility(View.VISIBLE);
        }
    }

    public void setItems(List<ScanBuyPromotionItemBean> items) {
        // Replaces the adapter's data, then asks it to refresh; the local items field is left as
        // it was.
        adapter.setItems(items);
        adapter.refreshData();
    }

    public void show() {
        this.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The animations start right after showing, so the panel rises from below the screen while
        // the backdrop fades in from transparent.
        contentLayout.startAnimation(createSlideUpAnimation(400)); // 进入动画
        layoutBack.startAnimation(createFadeInAnimation());
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        if (view == closeImage) {
            hideWithAnimation();
        } else if (view == clearButton) {
            ((RisoActivity)context).showDialog("清空商品", "确认清空购物车内所有商品吗？", "清空", new DialogInterface.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    ((RisoActivity)context).showLoading();
                    // After confirmation it shows loading and asks a new CommonVM to clear the
                    // cart with the argument "2". This handler neither hides the loading state nor
                    // changes the list itself.
                    CommonVM vm = new CommonVM();
                    vm.clearCart("2");
                    dialogInterface.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                }
            }, context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                }
            }); // 显示对话框
        } else if (view == payButton) {
            if (listener != null) {
                // Checkout only notifies the listener; the popup stays open.
                listener.onCheckout();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
