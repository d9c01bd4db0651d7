/*
 * Declares a list item binding with a product image, two text views and a divider, plus a bindable
 * CommentGoods variable that subclasses set through setCommentGoods.
 */
package com.ixrarex.riso.comment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ixrarex.riso.comment.bean.CommentGoods;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemOrderCommentBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected CommentGoods mCommentGoods;

    @NonNull
    public final TextView contentText;
    @NonNull
    public final SimpleDraweeView goodsImage;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final View divider;

    protected ItemOrderCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView contentText
        , SimpleDraweeView goodsImage
        , TextView priceText
        , View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.goodsImage = goodsImage;
        this.priceText = priceText;
        this.divider = divider;
    }
    /**
     * Each subclass decides how the given CommentGoods, which may be null, is stored and applied
     * to the views.
     */
    public abstract void setCommentGoods(@Nullable CommentGoods CommentGoods);
}
