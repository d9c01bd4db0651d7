/*
 * Static, stateless helpers. One converts selected products into an order-creation bean for
 * SsofCreateBuilder, and one converts cart rows into selected-item beans. Another fills a
 * LinearLayout with styled tag labels, and another flies a rounded image along a curve from one
 * view toward another. The last two build matching 180-degree rotations.
 */
package com.ixrarex.riso.selfserviceorderfood.uitls;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ixrarex.riso.coupon.bean.CouponInfoBean;
import com.ixrarex.riso.selfserviceorderfood.bean.PromotionLabelProductTagEntity;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofCreateBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofInvalidProductBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofQueryGoodsByStallListItemBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofShoppingcartNumBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofSkuItemBean;
import com.prinotix.riso.common.R;
import com.prinotix.riso.common.RisoContext;
import com.bl.riso.log.Logger;
import com.bl.riso.utils.UnitUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class SsofUtils {

    /**
     * 创建订单Bean
     */
    public static SsofCreateBean buildCreateBean(String pointNum, ArrayList<CouponInfoBean> couponInfo, String tradeAmount
            , ArrayList<SsofInvalidProductBean> skuItem, String ecp, String ecpPayPassword, String deliveryType, String packingBoxAmount) {
        // The store id is read from RisoContext when this runs, not passed in; skuItem must be
        // non-null because its size is read directly.
        SsofCreateBean createBean = new SsofCreateBean();
        createBean.setStoreId(RisoContext.getInstance().getStoreInfo().getPkStoreId());
        createBean.setMemberComment("");
        createBean.setItemCode("");
        createBean.setDelivery(deliveryType);
        createBean.setPointNum(pointNum);//使用积分
        createBean.setCouponInfo(couponInfo);
        createBean.setCodExplain("");
        // isBill, isCofim, payment, trade channel and order source are fixed constants; address,
        // consignee and bill details are never set here and keep whatever the bean holds by
        // default.
        createBean.setIsBill("0");
        createBean.setIsCofim("1");
        createBean.setPackingBoxAmount(packingBoxAmount);
        createBean.setLogisticsId("");// 物流渠道id
        createBean.setPayment("10");
        createBean.setTradeAmount(tradeAmount);
        createBean.setTradeChannel("10");// 交易渠道
        createBean.setOrderSource("10");
        ArrayList<SsofSkuItemBean> skuList = new ArrayList<>();
        // Each input product becomes one SKU item, in the same order, with skuType fixed to "1"
        // and an empty promotion id; quantity, gift flag, remark ids and remark names are copied
        // over.
        for (int i = 0; i < skuItem.size(); i++) {
            SsofSkuItemBean itemBean = new SsofSkuItemBean();
            itemBean.setSkuId(skuItem.get(i).getProductSkuId());
            itemBean.setSkuType("1");
            itemBean.setQuantity(skuItem.get(i).getCartProductNum());
            itemBean.setPromotionId("");
            itemBean.setIsGift(skuItem.get(i).getIsGift());
            itemBean.setRemarkId(skuItem.get(i).getRemarkAttributeIds());
            itemBean.setRemarkName(skuItem.get(i).getRemarkAttributeNames());
            skuList.add(itemBean);
        }
        createBean.setSkuList(skuList);
        createBean.setEcpNum(ecp);
        createBean.setEcpPayPassword(ecpPayPassword);
        return createBean;
    }

    /**
     * 构建 更新购物车 主动选中/取消选中bean
     */
    public static ArrayList<SsofShoppingcartNumBean> toShoppingcartNums(List<SsofQueryGoodsByStallListItemBean> goodsData) {
        ArrayList<SsofShoppingcartNumBean> shoppingcartNumBeans = new ArrayList<>();
        // Null or empty input returns null, not an empty list, so callers must check for null; the
        // list allocated above is then discarded.
        if (goodsData == null || goodsData.size() == 0) {
            return null;
        }
        for (int i = 0; i < goodsData.size(); i++) {
            SsofShoppingcartNumBean shoppingcartNumBean = new SsofShoppingcartNumBean();
            shoppingcartNumBean.setSkuId(goodsData.get(i).getProductSkuId());
            shoppingcartNumBean.setQuantity(goodsData.get(i).getCartProductNum());
            // 主动选中
            shoppingcartNumBean.setIsSelect("1");
            shoppingcartNumBean.setCartItemId(goodsData.get(i).getCartItemId());
            shoppingcartNumBean.setRemarkAttributeIds(goodsData.get(i).getRemarkAttributeId());
            shoppingcartNumBeans.add(shoppingcartNumBean);
        }
        return shoppingcartNumBeans;
    }

    /**
     * 添加商品营销标签
     */
    public static void addPromotionTags(Context context, LinearLayout flTag, ArrayList<PromotionLabelProductTagEntity> tagTxt) {
        // Clearing first makes a repeat call on the same container replace the tags instead of
        // appending to them.
        flTag.removeAllViews();
        //创建默认的线性LayoutParams
        LinearLayout.LayoutParams default_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A single LayoutParams instance with a 5dp right margin is shared by all labels.
        default_params.setMargins(0, 0, UnitUtils.dp2px(5), 0);
        // A null or empty list leaves the container empty.
        if (tagTxt != null && tagTxt.size() > 0) {
            for (int i = 0; i < tagTxt.size(); i++) {
                TextView textView = new TextView(context);
                textView.setLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setText(tagTxt.get(i).getTagName());
                // getTagType() is dereferenced, so a null tag type throws; any type other than
                // "promotionTag" gets the grey style.
                if (tagTxt.get(i).getTagType().equals("promotionTag")) {
                    textView.setTextColor(Color.parseColor("#C71117"));
                    textView.setBackgroundResource(R.drawable.gd_bg_corner_pink_b);
                } else {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                    textView.setBackgroundResource(R.drawable.bg_limit_b);
                }
                textView.setTextSize(10);
                textView.setPadding(UnitUtils.dp2px(3), UnitUtils.dp2px(1), UnitUtils.dp2px(3), UnitUtils.dp2px(1));
                // 设置各个子View的间距
                textView.setLayoutParams(default_params);

                // 将子View添加到标签容器中
                flTag.addView(textView);
            }
        }
    }

    /**
     * 加入购物车动画
     */
    public static void animateAddToCart(Context context, String url, View start, View end) {
        if (start == null) return;   // added from a dish's detail popup: no add button to fly from
        // A fresh image view is created on each call and removed when the animation ends.
        final SimpleDraweeView imageView = new SimpleDraweeView(context);
        imageView.setBackgroundResource(com.ixrarex.riso.selfserviceorderfood.R.drawable.bg_goods_default);
        // 设置圆角
        RoundingParams rp = new RoundingParams();
        rp.setCornersRadius(20.0F);
        GenericDraweeHierarchy h = new GenericDraweeHierarchyBuilder(context.getResources()).build();
        h.setRoundingParams(rp);
        imageView.setHierarchy(h);
        // With no URL, only the default background shows.
        if (!TextUtils.isEmpty(url)) {
            imageView.setImageURI(url);
        }
        // context must be an AppCompatActivity or the cast below throws ClassCastException; the
        // 30dp image goes into the window's content container.
        final RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(UnitUtils.dp2px(30), UnitUtils.dp2px(30));
        ((AppCompatActivity) context).getWindow().addContentView(imageView, imageParams);
        // Read only after addContentView, since before that the image has no parent; this offset
        // turns window coordinates on the curve into translations relative to the parent.
        final int[] parentLocation = new int[2];
        ((View) imageView.getParent()).getLocationInWindow(parentLocation);
        int[] startLocation = new int[2];
        start.getLocationInWindow(startLocation);

        int[] endLocation = new int[2];
        end.getLocationInWindow(endLocation);

        // Start is the centre of start; integer division drops the half pixel, e.g. width 45 gives
        // 22.
        final float startX = startLocation[0] + start.getWidth() / 2;
        final float startY = startLocation[1] + start.getHeight() / 2;

        // End is a quarter of the way across end's top edge; end must be non-null.
        float endX = endLocation[0] + end.getWidth() / 4;
        float endY = endLocation[1];

        // 二阶贝塞尔曲线的控制点
        float middleX = (startX + endX) / 2 - UnitUtils.dp2px(100);
        // The control point sits 100dp left of the midpoint and 100dp above the start, bowing the
        // path up and left; e.g. start (500, 800), end (100, 200) and 100dp = 300px put it at (0,
        // 500).
        float middleY = startY - UnitUtils.dp2px(100);


        Path path = new Path();  // 控制了小球的移动轨迹
        path.moveTo(startX, startY);
        // 使用二阶贝塞尔曲线做出  小球的移动轨迹
        path.quadTo(middleX, middleY, endX, endY);

        // 属性动画通过pathMeasure获取轨迹上的X,Y坐标
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        final float[] pos = new float[2];
        // Animating the distance along the path from 0 to its full length at a linear rate gives
        // constant speed over 600 ms.
        final ValueAnimator animator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        animator.setDuration(600);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {  // 数值改变了
                float currentValue = (float) animation.getAnimatedValue();
                pathMeasure.getPosTan(currentValue, pos, null);

                // The translation places the image's top-left corner, not its centre, on the curve
                // point.
                imageView.setTranslationX(pos[0] - parentLocation[0]);  //x
                imageView.setTranslationY(pos[1] - parentLocation[1]);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The callbacks other than onAnimationEnd only log.
                Logger.error("onAnimationStart");

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android calls onAnimationEnd after onAnimationCancel as well, so the image is
                // removed even if the animation is cancelled.
                ViewGroup parent = (ViewGroup) imageView.getParent();
                parent.removeView(imageView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Logger.error("onAnimationCancel");

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Logger.error("onAnimationRepeat");

            }
        });
        animator.start();
    }

    /**
     * 创建旋转返回的动画
     */
    public static Animation createRotateReturnAnimation() {
        // Pairs with createRotateExpandAnimation: that one turns 0 to 180 degrees about the centre
        // and this one turns 180 to 360, so applying them in turn brings the view back to its
        // starting angle.
        final RotateAnimation anim = new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        anim.setFillAfter(true); // 动画结束之后 保持最终状态
        anim.setDuration(400);//动画时间
        return anim;
    }

    /**
     * 创建向前旋转的动画
     */
    public static Animation createRotateExpandAnimation() {

        // Same pivot and 400 ms duration as the return animation, so the two mirror each other.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 180, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        // Holds the view at 180 degrees until the return animation starts.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(400);
        return rotateAnimation;
    }
}
