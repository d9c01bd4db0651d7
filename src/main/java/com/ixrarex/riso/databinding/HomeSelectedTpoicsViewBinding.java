/*
 * Holds final references to the selected topics floor's title, its "more" view and the container
 * for topic pictures. They are stored as given once the library base has the component, root and
 * watched-field count. Two of the three are TextViews and are matched only by argument position.
 */
package com.ixrarex.riso.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base for the selected topics floor (SelectedTopicsView).
 */
public abstract class HomeSelectedTpoicsViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView moreView;

    @NonNull
    public final LinearLayout pictureLayout;

    protected HomeSelectedTpoicsViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView moreView, LinearLayout pictureLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.moreView = moreView;
        this.pictureLayout = pictureLayout;
    }
}
