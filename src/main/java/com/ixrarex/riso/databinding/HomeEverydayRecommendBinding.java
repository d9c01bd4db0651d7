/*
 * Holds the everyday recommend floor's five id'd views, four TextViews and a RecyclerView, as
 * final public fields set once by a subclass. No data is bound here, so other code fills the texts
 * and list.
 */
package com.ixrarex.riso.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the everyday recommend floor.
 */
public abstract class HomeEverydayRecommendBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView footTitleView;

    @NonNull
    public final TextView footSubtitleView;

    /**
     * Four of the five parameters are TextViews, so the argument order alone decides which text
     * lands in the title, subtitle and two foot fields.
     */
    protected HomeEverydayRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView subtitleView, RecyclerView recyclerView, TextView footTitleView, TextView footSubtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.recyclerView = recyclerView;
        this.footTitleView = footTitleView;
        this.footSubtitleView = footSubtitleView;
    }
}
