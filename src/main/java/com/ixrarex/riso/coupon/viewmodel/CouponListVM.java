package com.ixrarex.riso.coupon.viewmodel;

import com.ixrarex.riso.coupon.event.CouponEvent;
import com.ixrarex.riso.coupon.event.CouponEventV3;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps one CouponEvent and one CouponEventV3 per view model. Every result handler mutates these
 * same instances and passes them to eventBus.post.
 */
public class CouponListVM extends BaseViewModel {

    EventBus eventBus = BaseActivity.eventBus;
    CouponEvent couponEvent = new CouponEvent();
    CouponEventV3 couponEventV3 = new CouponEventV3();

}
