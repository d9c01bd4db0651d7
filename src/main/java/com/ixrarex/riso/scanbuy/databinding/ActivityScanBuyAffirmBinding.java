/*
 * Declares the views with ids of the affirm layout as public final fields: the LinearLayout
 * llyBack, the ListView goodsList, the TextView hintText and the Button btnToBuy. The protected
 * constructor passes the binding component, root view and local field count up to ViewDataBinding,
 * then stores each view in the order the subclass gives them. Each field is marked @NonNull, so
 * the subclass is expected to pass a real view for every argument.
 */
package com.ixrarex.riso.scanbuy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for activity_scan_buy_affirm.xml: its views with ids.
 */
public abstract class ActivityScanBuyAffirmBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llyBack;

    @NonNull
    public final ListView goodsList;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final Button btnToBuy;

    protected ActivityScanBuyAffirmBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llyBack, ListView goodsList, TextView hintText, Button btnToBuy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llyBack = llyBack;
        this.goodsList = goodsList;
        this.hintText = hintText;
        this.btnToBuy = btnToBuy;
    }
}
