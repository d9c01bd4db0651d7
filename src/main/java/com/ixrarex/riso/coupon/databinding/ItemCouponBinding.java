package com.ixrarex.riso.coupon.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the first coupon row layout, which holds no bound views.
 */
public abstract class ItemCouponBinding extends ViewDataBinding {


    protected ItemCouponBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
