package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.coupon;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;

/**
 * 优惠券楼层
 */
public class CouponHolder extends BaseFloorHolder<Object> {
}
