/*
 * Holds the app-wide EventBus taken from BaseActivity and one CouponEvent created per instance;
 * the constructor adds no further setup.
 */
package com.ixrarex.riso.coupon.viewmodel;

import com.ixrarex.riso.coupon.event.CouponEvent;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;

public class CouponListV2VM extends BaseViewModel {

    private EventBus eventBus = BaseActivity.eventBus;
    private CouponEvent couponEvent = new CouponEvent();


    public CouponListV2VM() {

    }
}
