/*
 * Abstract binding for one coupon row: it holds the row's five views by id and the current
 * CouponSalesBean. getCouponSales only returns mCouponSales, so it gives whatever the concrete
 * class's setCouponSales stored, and null before then.
 */
package com.ixrarex.riso.coupon.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.ixrarex.riso.coupon.bean.CouponSalesBean;

/**
 * Base for one coupon of the order coupon picker, bound to a CouponSalesBean.
 */
public abstract class CouponItemListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView selectView;
    @NonNull
    public final LinearLayout valueLayout;
    @NonNull
    public final TextView couponValueText;
    @NonNull
    public final TextView couponNameText;
    @NonNull
    public final TextView endTimeText;

    @Nullable
    protected CouponSalesBean mCouponSales;

    protected CouponItemListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView selectView, LinearLayout valueLayout, TextView couponValueText, TextView couponNameText, TextView endTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectView = selectView;
        this.valueLayout = valueLayout;
        this.couponValueText = couponValueText;
        this.couponNameText = couponNameText;
        this.endTimeText = endTimeText;
    }

    /**
     * Left to the concrete binding; this base never writes mCouponSales itself.
     */
    public abstract void setCouponSales(@Nullable CouponSalesBean couponSales);

    @Nullable
    public CouponSalesBean getCouponSales() {
        return mCouponSales;
    }
}
