/*
 * Holds typed references to the fifteen views with ids of a goods row layout, plus the row's
 * nullable ScanBuyItemVM, and leaves binding that model to a subclass. The subclass resolves each
 * view and passes them in the constructor's parameter order; the fields are final, so they stay
 * fixed from then on. setVm is abstract so the subclass can store the model in mVm and schedule a
 * refresh, while getVm only reads mVm back.
 */
package com.ixrarex.riso.scanbuy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.ixrarex.riso.scanbuy.viewmodel.ScanBuyItemVM;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for scanbuy_item_goods.xml: its views with ids and its bound variables.
 */
public abstract class ScanbuyItemGoodsBinding extends ViewDataBinding {

    @NonNull
    public final SwipeMenuLayout swipeLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout normalLayout;

    @NonNull
    public final SimpleDraweeView ivProduct;

    @NonNull
    public final TextView tvPeriod;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final TextView tvUnitPrice;

    @NonNull
    public final ImageView ivReduce;

    /**
     * Of the fields above, only tvCount gets its text from the model in the subclass, from
     * vm.itemImage; the subclass's bindings write none of the others.
     */
    @NonNull
    public final TextView tvCount;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final LinearLayout llOtherPromotion;

    @NonNull
    public final View vEndLine;

    @NonNull
    public final LinearLayout deleteArea;

    @NonNull
    public final TextView btnDelete;

    /**
     * Written by setVm and may be null, in which case the subclass passes null as the text of
     * every bound view.
     */
    @Nullable
    protected ScanBuyItemVM mVm;

    /**
     * The parameter order matches slots 1 to 15 of the subclass's id map. _localFieldCount sizes
     * ViewDataBinding's table of watched observables; the subclass passes 4, one per model field
     * it tracks.
     */
    protected ScanbuyItemGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeMenuLayout swipeLayout, LinearLayout contentLayout, LinearLayout normalLayout, SimpleDraweeView ivProduct, TextView tvPeriod, TextView tvDiscount, TextView tvQuantity, TextView tvUnitPrice, ImageView ivReduce, TextView tvCount, ImageView ivAdd, LinearLayout llOtherPromotion, View vEndLine, LinearLayout deleteArea, TextView btnDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeLayout = swipeLayout;
        this.contentLayout = contentLayout;
        this.normalLayout = normalLayout;
        this.ivProduct = ivProduct;
        this.tvPeriod = tvPeriod;
        this.tvDiscount = tvDiscount;
        this.tvQuantity = tvQuantity;
        this.tvUnitPrice = tvUnitPrice;
        this.ivReduce = ivReduce;
        this.tvCount = tvCount;
        this.ivAdd = ivAdd;
        this.llOtherPromotion = llOtherPromotion;
        this.vEndLine = vEndLine;
        this.deleteArea = deleteArea;
        this.btnDelete = btnDelete;
    }

    public abstract void setVm(@Nullable ScanBuyItemVM vm);

    @Nullable
    public ScanBuyItemVM getVm() {
        return mVm;
    }
}
