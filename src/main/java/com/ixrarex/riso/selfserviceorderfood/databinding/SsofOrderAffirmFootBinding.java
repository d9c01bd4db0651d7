/*
 * Holds typed references to the footer views of an order confirmation screen, one public final
 * field for each of twenty-three views, so callers can show, hide or fill amount lines directly.
 * The fields fall into groups that each pair a LinearLayout container or CheckBox with the
 * TextViews beside it: promotion, lunchBox, coupon, point and ecp. The protected constructor
 * forwards the binding component, root and local field count to ViewDataBinding and then stores
 * each reference once.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for ssof_order_affirm_foot.xml: its views with ids.
 */
public abstract class SsofOrderAffirmFootBinding extends ViewDataBinding {

    @NonNull
    public final TextView itemAmountView;

    /**
     * Container of promotionAmountView, so callers can set its visibility as a unit.
     */
    @NonNull
    public final LinearLayout promotionLayout;

    @NonNull
    public final TextView promotionAmountView;

    /**
     * Container of lunchBoxAmountView.
     */
    @NonNull
    public final LinearLayout lunchBoxLayout;

    @NonNull
    public final TextView lunchBoxAmountView;

    @NonNull
    public final TextView couponView;

    @NonNull
    public final TextView selectedCouponCountView;

    /**
     * An ImageView, unlike the other coupon fields, which are TextViews.
     */
    @NonNull
    public final ImageView couponCheckedView;

    @NonNull
    public final TextView couponDeductView;

    @NonNull
    public final TextView rebatesView;

    @NonNull
    public final LinearLayout pointUsedLayout;

    @NonNull
    public final TextView pointView;

    @NonNull
    public final TextView pointMoneyView;

    @NonNull
    public final TextView pointDeductDetailView;

    /**
     * A CheckBox, so callers can read and set its checked state along with the point text views.
     */
    @NonNull
    public final CheckBox pointCheckBox;

    /**
     * Container of pointDeductView.
     */
    @NonNull
    public final LinearLayout pointDeductLayout;

    @NonNull
    public final TextView pointDeductView;

    @NonNull
    public final LinearLayout ecpLayout;

    @NonNull
    public final TextView ecpHintView;

    @NonNull
    public final TextView ecpMaxDeductView;

    /**
     * The second CheckBox in the footer; it belongs to the ecp group.
     */
    @NonNull
    public final CheckBox ecpCheckBox;

    /**
     * Container of ecpDeductView.
     */
    @NonNull
    public final LinearLayout ecpDeductLayout;

    @NonNull
    public final TextView ecpDeductView;

    /**
     * Twenty-three view parameters follow the count, and their order must match the subclass's
     * slots 1 to 23. Because many TextViews are adjacent, swapping pointDeductView and
     * ecpDeductView, for example, still compiles but stores each view in the other's field.
     */
    protected SsofOrderAffirmFootBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView itemAmountView, LinearLayout promotionLayout, TextView promotionAmountView, LinearLayout lunchBoxLayout, TextView lunchBoxAmountView, TextView couponView, TextView selectedCouponCountView, ImageView couponCheckedView, TextView couponDeductView, TextView rebatesView, LinearLayout pointUsedLayout, TextView pointView, TextView pointMoneyView, TextView pointDeductDetailView, CheckBox pointCheckBox, LinearLayout pointDeductLayout, TextView pointDeductView, LinearLayout ecpLayout, TextView ecpHintView, TextView ecpMaxDeductView, CheckBox ecpCheckBox, LinearLayout ecpDeductLayout, TextView ecpDeductView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemAmountView = itemAmountView;
        this.promotionLayout = promotionLayout;
        this.promotionAmountView = promotionAmountView;
        this.lunchBoxLayout = lunchBoxLayout;
        this.lunchBoxAmountView = lunchBoxAmountView;
        this.couponView = couponView;
        this.selectedCouponCountView = selectedCouponCountView;
        this.couponCheckedView = couponCheckedView;
        this.couponDeductView = couponDeductView;
        this.rebatesView = rebatesView;
        this.pointUsedLayout = pointUsedLayout;
        this.pointView = pointView;
        this.pointMoneyView = pointMoneyView;
        this.pointDeductDetailView = pointDeductDetailView;
        this.pointCheckBox = pointCheckBox;
        this.pointDeductLayout = pointDeductLayout;
        this.pointDeductView = pointDeductView;
        this.ecpLayout = ecpLayout;
        this.ecpHintView = ecpHintView;
        this.ecpMaxDeductView = ecpMaxDeductView;
        this.ecpCheckBox = ecpCheckBox;
        this.ecpDeductLayout = ecpDeductLayout;
        this.ecpDeductView = ecpDeductView;
    }
}
