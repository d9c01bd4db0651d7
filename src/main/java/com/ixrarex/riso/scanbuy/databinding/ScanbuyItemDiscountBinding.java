/*
 * Holds typed references to the three id-bearing TextViews of scanbuy_item_discount for callers to
 * fill. ScanbuyItemDiscountBindingImpl passes them in through the protected constructor, which
 * sets each final field once.
 */
package com.ixrarex.riso.scanbuy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for scanbuy_item_discount.xml: its views with ids.
 */
public abstract class ScanbuyItemDiscountBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvPromotionName;

    @NonNull
    public final TextView tvPromotionContent;

    @NonNull
    public final TextView tvMatchState;

    /**
     * Views are matched by position, so the Impl's slot order 1, 2, 3 decides which field gets
     * which view.
     */
    protected ScanbuyItemDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPromotionName, TextView tvPromotionContent, TextView tvMatchState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPromotionName = tvPromotionName;
        this.tvPromotionContent = tvPromotionContent;
        this.tvMatchState = tvMatchState;
    }
}
