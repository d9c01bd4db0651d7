/*
 * Exposes ten views of one inflated layout as final, non-null public fields. They are a plain
 * View, layouts, text views, a list and a button, for callers to fill and toggle. The subclass
 * resolves them from the tree and passes them to the protected constructor in field order.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for ssof_shoppingcart_view.xml: its views with ids.
 */
public abstract class SsofShoppingcartViewBinding extends ViewDataBinding {

    /**
     * Typed as a plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final View viewMask;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvCartCount;

    @NonNull
    public final TextView tvClear;

    /**
     * A ListView: its rows come from whatever adapter the caller sets, not from this binding.
     */
    @NonNull
    public final ListView lvGoods;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final LinearLayout summaryBar;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final Button btnSettle;

    /**
     * The view arguments follow the field order; the subclass passes 0 observed fields.
     */
    protected SsofShoppingcartViewBinding(Object _bindingComponent, View _root, int _localFieldCount, View viewMask, LinearLayout llContent, TextView tvCartCount, TextView tvClear, ListView lvGoods, LinearLayout emptyView, LinearLayout summaryBar, TextView tvAmount, TextView tvDiscount, Button btnSettle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewMask = viewMask;
        this.llContent = llContent;
        this.tvCartCount = tvCartCount;
        this.tvClear = tvClear;
        this.lvGoods = lvGoods;
        this.emptyView = emptyView;
        this.summaryBar = summaryBar;
        this.tvAmount = tvAmount;
        this.tvDiscount = tvDiscount;
        this.btnSettle = btnSettle;
    }
}
