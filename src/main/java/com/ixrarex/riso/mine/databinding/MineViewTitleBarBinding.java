/*
 * Exposes the title bar's back area and title text view. The binding carries no variables, so any
 * click handling or title text has to be set on these fields directly.
 */
package com.ixrarex.riso.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the plain title bar: back area and title.
 */
public abstract class MineViewTitleBarBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llyBack;
    @NonNull
    public final TextView tvTitle;

    protected MineViewTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llyBack, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llyBack = llyBack;
        this.tvTitle = tvTitle;
    }
}
