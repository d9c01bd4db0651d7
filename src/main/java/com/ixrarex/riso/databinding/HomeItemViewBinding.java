/*
 * Holds final references to one grid icon's container, picture and label views. They are stored as
 * given once the library base has received the component, root and watched-field count, so the
 * binding stays tied to the views it was built with.
 */
package com.ixrarex.riso.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Base for one icon of the home function grid.
 */
public abstract class HomeItemViewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final SimpleDraweeView image;

    @NonNull
    public final TextView name;

    protected HomeItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layout, SimpleDraweeView image, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.image = image;
        this.name = name;
    }
}
