/*
 * Declares the success screen's binding as five public, final view references: a title bar, a text
 * view, a list, a dividing View and a recommendation view. The subclass constructor fills them
 * once.
 */
package com.ixrarex.riso.comment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinotix.riso.common.view.RisoRecommendView;
import com.prinotix.riso.common.view.RisoTitleBarView;

public abstract class ActivityCommentSuccessBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final View lineRecyler;
    @NonNull
    public final TextView rateGoOn;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RisoTitleBarView risoTitleBar;
    @NonNull
    public final RisoRecommendView rvGoods;

    protected ActivityCommentSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View lineRecyler
        , TextView rateGoOn
        , RecyclerView recyclerView
        , RisoTitleBarView risoTitleBar
        , RisoRecommendView rvGoods
        ) {
        // Hands the binding component, root and local field count to ViewDataBinding before the
        // view fields are assigned; the fields never change afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.lineRecyler = lineRecyler;
        this.rateGoOn = rateGoOn;
        this.recyclerView = recyclerView;
        this.risoTitleBar = risoTitleBar;
        this.rvGoods = rvGoods;
    }

}
