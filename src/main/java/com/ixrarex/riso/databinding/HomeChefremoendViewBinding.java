/*
 * Keeps the chef recommend floor's three id'd views, two SimpleDraweeViews and a RecyclerView, as
 * final public fields that a subclass sets once through the constructor. Nothing in this class
 * loads images or attaches an adapter.
 */
package com.ixrarex.riso.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Base for the chef recommend floor: title picture, content picture and the goods list.
 */
public abstract class HomeChefremoendViewBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView titleImage;

    @NonNull
    public final SimpleDraweeView contentImage;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The two SimpleDraweeView parameters share a type, so only their order decides which field
     * gets the title image.
     */
    protected HomeChefremoendViewBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView titleImage, SimpleDraweeView contentImage, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleImage = titleImage;
        this.contentImage = contentImage;
        this.recyclerView = recyclerView;
    }
}
