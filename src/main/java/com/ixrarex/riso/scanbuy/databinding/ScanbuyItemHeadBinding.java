/*
 * Holds typed references to the fifteen views with ids of a header layout, plus the nullable
 * ScanBuyAffirmVM bound to it. The subclass resolves the views and passes them in constructor
 * order, and the final fields do not change after that. setViewModel is abstract so the subclass
 * can record the model in mViewModel and schedule a refresh; getViewModel returns whatever was
 * last stored, possibly null.
 */
package com.ixrarex.riso.scanbuy.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixrarex.riso.scanbuy.viewmodel.ScanBuyAffirmVM;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for scanbuy_item_head.xml: its views with ids and its bound variables.
 */
public abstract class ScanbuyItemHeadBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvStoreName;

    @NonNull
    public final LinearLayout llCoupon;

    @NonNull
    public final TextView tvCouponCount;

    @NonNull
    public final TextView tvSelectedCount;

    @NonNull
    public final TextView tvRebates;

    @NonNull
    public final LinearLayout llPoint;

    @NonNull
    public final TextView tvPoint;

    @NonNull
    public final TextView tvPointHint;

    @NonNull
    public final TextView tvPointMoney;

    /**
     * cbPoint and cbEcp are the two CheckBoxes. The subclass's bindings write none of these
     * fields; they fill only a TextView that has no id.
     */
    @NonNull
    public final CheckBox cbPoint;

    @NonNull
    public final LinearLayout llPointUse;

    @NonNull
    public final LinearLayout llEcp;

    @NonNull
    public final TextView tvEcpHint;

    @NonNull
    public final TextView tvEcpMoney;

    @NonNull
    public final CheckBox cbEcp;

    /**
     * Written by setViewModel; null is allowed and results in null being passed as the bound
     * view's text.
     */
    @Nullable
    protected ScanBuyAffirmVM mViewModel;

    /**
     * The subclass passes 1 as _localFieldCount, since the model's totalPrice is the only
     * observable it watches.
     */
    protected ScanbuyItemHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvStoreName, LinearLayout llCoupon, TextView tvCouponCount, TextView tvSelectedCount, TextView tvRebates, LinearLayout llPoint, TextView tvPoint, TextView tvPointHint, TextView tvPointMoney, CheckBox cbPoint, LinearLayout llPointUse, LinearLayout llEcp, TextView tvEcpHint, TextView tvEcpMoney, CheckBox cbEcp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvStoreName = tvStoreName;
        this.llCoupon = llCoupon;
        this.tvCouponCount = tvCouponCount;
        this.tvSelectedCount = tvSelectedCount;
        this.tvRebates = tvRebates;
        this.llPoint = llPoint;
        this.tvPoint = tvPoint;
        this.tvPointHint = tvPointHint;
        this.tvPointMoney = tvPointMoney;
        this.cbPoint = cbPoint;
        this.llPointUse = llPointUse;
        this.llEcp = llEcp;
        this.tvEcpHint = tvEcpHint;
        this.tvEcpMoney = tvEcpMoney;
        this.cbEcp = cbEcp;
    }

    public abstract void setViewModel(@Nullable ScanBuyAffirmVM viewModel);

    @Nullable
    public ScanBuyAffirmVM getViewModel() {
        return mViewModel;
    }
}
