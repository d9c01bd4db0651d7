/*
 * Holds typed references to seven views of a result header layout. There are no bound variables,
 * so nothing here sets their content. The subclass passes the views in constructor order, matching
 * slots 1 to 7 of its id map, and uses 0 as _localFieldCount because nothing is observed.
 */
package com.ixrarex.riso.scanbuy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for scanbuy_item_result_head.xml: its views with ids.
 */
public abstract class ScanbuyItemResultHeadBinding extends ViewDataBinding {

    /**
     * splitFirst is a LinearLayout while splitSecond is a TextView, so swapping their slots would
     * make the subclass's casts fail.
     */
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

    protected ScanbuyItemResultHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout splitFirst, TextView splitSecond, TextView tvStoreName, TextView tvTradeCode, TextView tvTradeTime, TextView tvPayments, TextView tvPayAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.splitFirst = splitFirst;
        this.splitSecond = splitSecond;
        this.tvStoreName = tvStoreName;
        this.tvTradeCode = tvTradeCode;
        this.tvTradeTime = tvTradeTime;
        this.tvPayments = tvPayments;
        this.tvPayAmount = tvPayAmount;
    }
}
