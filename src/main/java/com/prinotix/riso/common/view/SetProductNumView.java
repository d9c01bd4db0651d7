/*
 * A popup for choosing how many units of a product to buy. The add and reduce controls step a
 * quantity between 1 and the product's stock, the number text shows it, and confirm reports it to
 * a listener. Close taps and taps on the background run a slide and a fade, then dismiss after a
 * delay. The quantity, product and listener fields are the shared state that every click reads.
 */
package com.prinotix.riso.common.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.bean.ProductNumBean;
import com.prinotix.riso.common.utils.MoneyUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SetProductNumView extends PopupWindow implements View.OnClickListener {

    private Context context;

    //包含整个布局的布局
    private RelativeLayout backgroundLayout;
    //关闭按钮
    private LinearLayout closeLayout;
    //填写数量的布局
    private LinearLayout panelLayout;
    private TextView numberText;//商品数量
    //数量加减按钮
    private ImageView reduceButton;
    private ImageView addButton;
    private Button confirmButton;//确定按钮
    private int quantity;
    private ProductNumBean product;//传过来的产品
    private SetProductNumListener listener;///回传消息的监听

    /**
     * 滑动退出的动画
     */
    private TranslateAnimation createSlideAnimation(int duration) {
        // Both X values are 0 and Y goes from 0 to 1.0 of the parent's size, so the panel slides
        // straight down by a full parent height.
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f
        );
        animation.setDuration(duration);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());// 设置动画插值器
        animation.setFillAfter(true);// 保持动画状态
        return animation;
    }

    /**
     * 渐变退出时的动画
     */
    private AlphaAnimation createFadeAnimation() {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);// 渐变动画，从完全不透明到完全透明
        animation.setDuration(600);
        animation.setFillAfter(true);// 保持动画状态
        return animation;
    }

    /**
     * 执行退出动画
     */
    public void dismissWithAnimation() {
        //开启动画
        panelLayout.startAnimation(createSlideAnimation(400));
        // The fade lasts 600 ms against the slide's 400 ms; fillAfter holds both views at their
        // end state until the popup closes.
        backgroundLayout.startAnimation(createFadeAnimation());
        //延时执行
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 600 ms later, after the longer fade ends. The no-argument Handler binds to
                // the calling thread's Looper, so dismissWithAnimation has to be called on a
                // thread that has one, such as the main thread.
                dismiss(); // 关闭PopupWindow
            }
        }, 600);
    }

    //回传数据的接口
    public interface SetProductNumListener {
        //传入确定的数量
        void onQuantityConfirm(int quantity);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if(view == closeLayout || view == backgroundLayout) {
            dismissWithAnimation();//动画退出
        }else if(view == addButton) {
            //限制购买的最大数量
            int maxBuy = (int)Double.parseDouble(product.getStock());
            // The stock string is parsed as a double and truncated, so "5.9" gives a limit of 5.
            // The check comes before the increment, so the add button greys out only on the click
            // after the limit is reached: with stock 3 and quantity 3, the next add click disables
            // it and shows the toast.
            if(quantity >= maxBuy){
                addButton.setEnabled(false);
                addButton.setBackgroundResource(R.drawable.common_icon_add_gray);
                Toast.makeText(context, "已达到最大可购买数量", Toast.LENGTH_SHORT).show();
                // Each early return tracks the click itself, because the call at the end of the
                // method is skipped.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            quantity ++;
            // For this type the text shows a measured amount instead of a count: with a unit value
            // of 0.5, quantity 3 passes 1.5 to MoneyUtils.toPlainAmount, and the sale unit string
            // is appended.
            if(product.getType().equals("BL6001")){
                numberText.setText(MoneyUtils.toPlainAmount(quantity*Double.parseDouble(product.getProductSaleUnitValue())) + product.getProductSaleUnit());
            }else{
                numberText.setText(quantity+"");
            }

        }else if(view == reduceButton) {
            // Re-enabled before the floor check, so the add button is restored even when the
            // quantity is already 1 and nothing else changes.
            addButton.setEnabled(true);
            addButton.setBackgroundResource(R.drawable.common_icon_add);
            if(quantity <= 1){ //当数量为1时不能小于1
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            quantity --;
            if(product.getType().equals("BL6001")){
                numberText.setText(MoneyUtils.toPlainAmount(quantity*Double.parseDouble(product.getProductSaleUnitValue())) + product.getProductSaleUnit());
            }else{
                numberText.setText(quantity+"");
            }
        }else if(view == confirmButton) {
            // Confirming does not dismiss the popup.
            if(listener != null) listener.onQuantityConfirm(quantity); // 回调传递数据
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
