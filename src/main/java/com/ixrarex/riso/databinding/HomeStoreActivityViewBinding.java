/*
 * Holds final references to the store activities floor's name and subtitle text views and its
 * RecyclerView. They are stored exactly as given after the library base receives the component,
 * root and watched-field count. The two TextViews are matched only by argument position.
 */
package com.ixrarex.riso.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the store activities floor.
 */
public abstract class HomeStoreActivityViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RecyclerView dataList;

    protected HomeStoreActivityViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, TextView subtitleText, RecyclerView dataList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.dataList = dataList;
    }
}
