/*
 * Holds final references to the title view and the RecyclerView of the recommended-today floor,
 * stored exactly as the subclass passes them after the library base gets the component, root and
 * watched-field count.
 */
package com.ixrarex.riso.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the recommended-today floor (RecommendedTodayView).
 */
public abstract class HomeRecommendTodayViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RecyclerView recyclerView;

    protected HomeRecommendTodayViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }
}
