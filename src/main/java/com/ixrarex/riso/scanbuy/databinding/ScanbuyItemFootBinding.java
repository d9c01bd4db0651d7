/*
 * Declares the four id-bearing LinearLayouts of scanbuy_item_foot and the ScanBuyAffirmVM variable
 * that the layout binds. ScanbuyItemFootBindingImpl supplies the views through the protected
 * constructor and implements setViewModel, which stores the model in mViewModel and schedules a
 * rebind. getViewModel reads that field back.
 */
package com.ixrarex.riso.scanbuy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.ixrarex.riso.scanbuy.viewmodel.ScanBuyAffirmVM;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for scanbuy_item_foot.xml: its views with ids and its bound variables.
 */
public abstract class ScanbuyItemFootBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llPromotionDiscount;

    @NonNull
    public final LinearLayout llCouponDiscount;

    @NonNull
    public final LinearLayout llPointDiscount;

    @NonNull
    public final LinearLayout llEcpDiscount;

    /**
     * Null until setViewModel stores a model.
     */
    @Nullable
    protected ScanBuyAffirmVM mViewModel;

    /**
     * The Impl passes 6 here, one observable slot for each view-model text field it watches.
     */
    protected ScanbuyItemFootBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llPromotionDiscount, LinearLayout llCouponDiscount, LinearLayout llPointDiscount, LinearLayout llEcpDiscount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llPromotionDiscount = llPromotionDiscount;
        this.llCouponDiscount = llCouponDiscount;
        this.llPointDiscount = llPointDiscount;
        this.llEcpDiscount = llEcpDiscount;
    }

    public abstract void setViewModel(@Nullable ScanBuyAffirmVM viewModel);

    /**
     * Returns whatever was last set, possibly null. It does not read anything from the views.
     */
    @Nullable
    public ScanBuyAffirmVM getViewModel() {
        return mViewModel;
    }
}
