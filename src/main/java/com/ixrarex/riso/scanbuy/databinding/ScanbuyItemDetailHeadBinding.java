/*
 * Holds typed references to the seven id-bearing TextViews of scanbuy_item_detail_head. No
 * variable is declared, so callers set their text directly. ScanbuyItemDetailHeadBindingImpl finds
 * the views and passes them to the protected constructor, which sets each final field once.
 */
package com.ixrarex.riso.scanbuy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for scanbuy_item_detail_head.xml: its views with ids.
 */
public abstract class ScanbuyItemDetailHeadBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvStoreName;

    @NonNull
    public final TextView tvTradeCode;

    @NonNull
    public final TextView tvTradeTime;

    @NonNull
    public final TextView tvPayments;

    @NonNull
    public final TextView tvPayAmount;

    /**
     * All seven parameters are TextViews, so the order in which the Impl passes them is the only
     * thing pairing each view with its field.
     */
    protected ScanbuyItemDetailHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvStatus, TextView tvCountDown, TextView tvStoreName, TextView tvTradeCode, TextView tvTradeTime, TextView tvPayments, TextView tvPayAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvStatus = tvStatus;
        this.tvCountDown = tvCountDown;
        this.tvStoreName = tvStoreName;
        this.tvTradeCode = tvTradeCode;
        this.tvTradeTime = tvTradeTime;
        this.tvPayments = tvPayments;
        this.tvPayAmount = tvPayAmount;
    }
}
