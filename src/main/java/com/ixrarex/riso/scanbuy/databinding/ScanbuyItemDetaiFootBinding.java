/*
 * Holds typed references to the thirteen views of scanbuy_item_detai_foot that carry ids, so
 * callers can reach them directly. No variable is declared, so callers fill these views by hand.
 * ScanbuyItemDetaiFootBindingImpl finds the views and passes them to the protected constructor,
 * which sets each final field once.
 */
package com.ixrarex.riso.scanbuy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for scanbuy_item_detai_foot.xml: its views with ids.
 */
public abstract class ScanbuyItemDetaiFootBinding extends ViewDataBinding {

    /**
     * Every view field is public final and is assigned only in the constructor, so a binding stays
     * tied to the views it was built from.
     */
    @NonNull
    public final TextView tvTotalCount;

    @NonNull
    public final TextView tvCommodityAmount;

    @NonNull
    public final LinearLayout llyDiscountCoupon;

    @NonNull
    public final TextView tvDiscountCouponAmount;

    @NonNull
    public final LinearLayout llyCoupon;

    @NonNull
    public final TextView tvCouponAmount;

    @NonNull
    public final LinearLayout llyPoint;

    @NonNull
    public final TextView tvPointAmount;

    @NonNull
    public final LinearLayout llyEcp;

    @NonNull
    public final TextView tvEcpAmount;

    @NonNull
    public final TextView tvTradeAmount;

    @NonNull
    public final LinearLayout llyStoreTel;

    @NonNull
    public final TextView tvStoreTel;

    /**
     * _localFieldCount sizes ViewDataBinding's observable slots, and the Impl passes 0 because
     * nothing is observed. Views are matched by position, so swapping two arguments of the same
     * type would compile but put the wrong view in a field.
     */
    protected ScanbuyItemDetaiFootBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTotalCount, TextView tvCommodityAmount, LinearLayout llyDiscountCoupon, TextView tvDiscountCouponAmount, LinearLayout llyCoupon, TextView tvCouponAmount, LinearLayout llyPoint, TextView tvPointAmount, LinearLayout llyEcp, TextView tvEcpAmount, TextView tvTradeAmount, LinearLayout llyStoreTel, TextView tvStoreTel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTotalCount = tvTotalCount;
        this.tvCommodityAmount = tvCommodityAmount;
        this.llyDiscountCoupon = llyDiscountCoupon;
        this.tvDiscountCouponAmount = tvDiscountCouponAmount;
        this.llyCoupon = llyCoupon;
        this.tvCouponAmount = tvCouponAmount;
        this.llyPoint = llyPoint;
        this.tvPointAmount = tvPointAmount;
        this.llyEcp = llyEcp;
        this.tvEcpAmount = tvEcpAmount;
        this.tvTradeAmount = tvTradeAmount;
        this.llyStoreTel = llyStoreTel;
        this.tvStoreTel = tvStoreTel;
    }
}
