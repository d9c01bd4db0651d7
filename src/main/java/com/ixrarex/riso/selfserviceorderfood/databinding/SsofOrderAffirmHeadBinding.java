/*
 * Exposes five views of one inflated layout as final, non-null public fields, so screen code reads
 * them directly instead of calling findViewById. The subclass finds the views in the tree once and
 * hands them to the protected constructor in field order.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for ssof_order_affirm_head.xml: its views with ids.
 */
public abstract class SsofOrderAffirmHeadBinding extends ViewDataBinding {

    @NonNull
    public final TextView dineInView;

    @NonNull
    public final LinearLayout takeOutLayout;

    @NonNull
    public final TextView takeOutTitleView;

    @NonNull
    public final TextView takeOutHintView;

    @NonNull
    public final TextView waitTimeView;

    /**
     * The view arguments must follow the field order. _localFieldCount goes to ViewDataBinding as
     * the number of observed fields; the subclass passes 0 because nothing is observed.
     */
    protected SsofOrderAffirmHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dineInView, LinearLayout takeOutLayout, TextView takeOutTitleView, TextView takeOutHintView, TextView waitTimeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dineInView = dineInView;
        this.takeOutLayout = takeOutLayout;
        this.takeOutTitleView = takeOutTitleView;
        this.takeOutHintView = takeOutHintView;
        this.waitTimeView = waitTimeView;
    }
}
