/*
 * Base holder for a photo cell's two views, a delete button and an image view, which the subclass
 * constructor passes in already cast and which are exposed as final public fields.
 */
package com.ixrarex.riso.comment.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemPhotoBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton deleteButton;
    @NonNull
    public final SimpleDraweeView photoView;
protected ItemPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton deleteButton
        , SimpleDraweeView photoView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
this.deleteButton = deleteButton;
this.photoView = photoView;
}

}
