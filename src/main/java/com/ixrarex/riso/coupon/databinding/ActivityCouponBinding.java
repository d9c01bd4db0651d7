package com.ixrarex.riso.coupon.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the coupon activity layout, which holds no bound views.
 */
public abstract class ActivityCouponBinding extends ViewDataBinding {


    protected ActivityCouponBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
