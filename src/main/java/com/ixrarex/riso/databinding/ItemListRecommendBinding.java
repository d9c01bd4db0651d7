/*
 * Holds the three views of one recommend picture as public final fields: a SimpleDraweeView image,
 * a gray ImageView and a hint text. The subclass supplies them in this order through the
 * constructor, which only assigns them.
 */
package com.ixrarex.riso.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Base for one picture of the everyday recommend list.
 */
public abstract class ItemListRecommendBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView ivEveryDaySimpleview;

    @NonNull
    public final ImageView imgGray;

    @NonNull
    public final TextView tvHint;

    protected ItemListRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView ivEveryDaySimpleview, ImageView imgGray, TextView tvHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEveryDaySimpleview = ivEveryDaySimpleview;
        this.imgGray = imgGray;
        this.tvHint = tvHint;
    }
}
