/*
 * Declares the order comment screen's binding as public, final references to a submit button,
 * three rating bars, a list and a title bar. The subclass constructor assigns them once, and they
 * are never reassigned.
 */
package com.ixrarex.riso.comment.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinotix.riso.common.view.RisoTitleBarView;

public abstract class ActivityOrderCommentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final Button btnPositive;
    /**
     * Three separate RatingBar fields let the delivery, goods and service scores be read
     * independently.
     */
    @NonNull
    public final RatingBar deliveryRating;
    @NonNull
    public final RatingBar goodsRating;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RisoTitleBarView risoTitleBar;
    @NonNull
    public final RatingBar serviceRating;

    protected ActivityOrderCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnPositive
        , RatingBar deliveryRating
        , RatingBar goodsRating
        , RecyclerView recyclerView
        , RisoTitleBarView risoTitleBar
        , RatingBar serviceRating
        ) {
        // The parent constructor runs before the six view fields are stored, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPositive = btnPositive;
        this.deliveryRating = deliveryRating;
        this.goodsRating = goodsRating;
        this.recyclerView = recyclerView;
        this.risoTitleBar = risoTitleBar;
        this.serviceRating = serviceRating;
    }

}
