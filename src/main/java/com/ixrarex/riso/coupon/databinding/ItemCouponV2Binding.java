package com.ixrarex.riso.coupon.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the second coupon row layout, which holds no bound views.
 */
public abstract class ItemCouponV2Binding extends ViewDataBinding {


    protected ItemCouponV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
