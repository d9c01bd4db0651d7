/*
 * Holds the coupon popup's four id'd views, the list, the empty view, the close image and the
 * confirm text, as final public fields. A subclass finds the views and passes them to the
 * constructor in this order, and nothing here binds data to them.
 */
package com.ixrarex.riso.coupon.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the coupon popup: list, empty view, close and confirm buttons.
 */
public abstract class CouponPopupViewBinding extends ViewDataBinding {

    @NonNull
    public final ListView couponListView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final LinearLayout emptyView;

    /**
     * _localFieldCount is the number of observable slots the binding reserves; the popup subclass
     * passes 0.
     */
    protected CouponPopupViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView couponListView, ImageView closeButton, TextView confirmButton, LinearLayout emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponListView = couponListView;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.emptyView = emptyView;
    }
}
