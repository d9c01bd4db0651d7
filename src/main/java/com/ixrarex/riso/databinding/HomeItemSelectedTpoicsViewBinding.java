/*
 * Holds final references to a topic row's picture and title views, stored exactly as the subclass
 * passes them after the library base receives the component, root and watched-field count.
 */
package com.ixrarex.riso.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Base for one row of the selected topics list.
 */
public abstract class HomeItemSelectedTpoicsViewBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView pictureView;

    @NonNull
    public final TextView titleView;

    protected HomeItemSelectedTpoicsViewBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView pictureView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pictureView = pictureView;
        this.titleView = titleView;
    }
}
