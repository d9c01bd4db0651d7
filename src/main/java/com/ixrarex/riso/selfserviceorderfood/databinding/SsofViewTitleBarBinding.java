/*
 * Exposes two views of one inflated layout, an image and a text view, as final, non-null public
 * fields. The subclass supplies them to the protected constructor in field order.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for ssof_view_title_bar.xml: its views with ids.
 */
public abstract class SsofViewTitleBarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titateText;

    /**
     * Field titateText is kept under that name, so callers must use it as spelled.
     */
    protected SsofViewTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, TextView titateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titateText = titateText;
    }
}
