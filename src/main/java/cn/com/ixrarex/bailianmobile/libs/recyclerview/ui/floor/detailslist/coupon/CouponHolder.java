/*
 * Floor holder with no behavior of its own: the constructor only hands the item view to
 * BaseFloorHolder, with the data typed as Object.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.coupon;

import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;

/**
 * 优惠券楼层
 */
public class CouponHolder extends BaseFloorHolder<Object> {
    public CouponHolder(View itemView) {
        super(itemView);
    }
}
