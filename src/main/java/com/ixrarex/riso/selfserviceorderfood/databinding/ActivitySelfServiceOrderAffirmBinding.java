/*
 * Declares the five id'd views of activity_self_service_order_affirm as public final fields. The
 * subclass constructor sets them once, and they are never reassigned.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.prinotix.riso.common.view.RisoTitleBarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for activity_self_service_order_affirm.xml: its views with ids.
 */
public abstract class ActivitySelfServiceOrderAffirmBinding extends ViewDataBinding {

    /**
     * RisoTitleBarView is an app view class, so the title bar's API comes from that class rather
     * than from a platform widget.
     */
    @NonNull
    public final RisoTitleBarView titleBar;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final TextView discountNum;

    @NonNull
    public final TextView sumAmount;

    @NonNull
    public final TextView affirmButton;

    /**
     * Argument order must match the subclass, which passes bindings[1] to bindings[5] in this
     * order. A type change here needs the matching cast changed there, and _localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected ActivitySelfServiceOrderAffirmBinding(Object _bindingComponent, View _root, int _localFieldCount, RisoTitleBarView titleBar, RecyclerView recycleView, TextView discountNum, TextView sumAmount, TextView affirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.recycleView = recycleView;
        this.discountNum = discountNum;
        this.sumAmount = sumAmount;
        this.affirmButton = affirmButton;
    }
}
