/*
 * Holds typed references to nine views of a ticket header layout that has no bound variables, so
 * nothing here sets their content. The first seven fields have the same names, types and order as
 * those of ScanbuyItemResultHeadBinding; btnCouponList and btnOrderFood are two extra TextViews. A
 * subclass passes the views in constructor order, and the final fields stay fixed after that.
 */
package com.ixrarex.riso.scanbuy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for scanbuy_item_super_ticket_head.xml: its views with ids.
 */
public abstract class ScanbuyItemSuperTicketHeadBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout splitFirst;

    @NonNull
    public final TextView splitSecond;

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

    @NonNull
    public final TextView btnCouponList;

    @NonNull
    public final TextView btnOrderFood;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its table of watched
     * observables from it.
     */
    protected ScanbuyItemSuperTicketHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout splitFirst, TextView splitSecond, TextView tvStoreName, TextView tvTradeCode, TextView tvTradeTime, TextView tvPayments, TextView tvPayAmount, TextView btnCouponList, TextView btnOrderFood) {
        super(_bindingComponent, _root, _localFieldCount);
        this.splitFirst = splitFirst;
        this.splitSecond = splitSecond;
        this.tvStoreName = tvStoreName;
        this.tvTradeCode = tvTradeCode;
        this.tvTradeTime = tvTradeTime;
        this.tvPayments = tvPayments;
        this.tvPayAmount = tvPayAmount;
        this.btnCouponList = btnCouponList;
        this.btnOrderFood = btnOrderFood;
    }
}
