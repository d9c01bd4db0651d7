/*
 * Exposes the camera ImageButton of a list item layout as a public final field, set once through
 * the constructor after the parent ViewDataBinding is built.
 */
package com.ixrarex.riso.comment.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

public abstract class ItemCameraBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageButton camera;

    protected ItemCameraBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton camera
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.camera = camera;
    }

}
