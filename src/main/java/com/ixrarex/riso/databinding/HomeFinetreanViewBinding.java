/*
 * Holds the five id'd views of the fine tea floor layout as final public fields: a title row, its
 * drawee image, two TextViews and a RecyclerView. A subclass passes them once to the constructor,
 * and no data is bound here.
 */
package com.ixrarex.riso.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Base for the fine tea and buy-this-week floors.
 */
public abstract class HomeFinetreanViewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final SimpleDraweeView titleImage;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The two TextView parameters share a type, so the order decides which one becomes nameView
     * and which subtitleView.
     */
    protected HomeFinetreanViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout titleLayout, SimpleDraweeView titleImage, TextView nameView, TextView subtitleView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.titleImage = titleImage;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.recyclerView = recyclerView;
    }
}
