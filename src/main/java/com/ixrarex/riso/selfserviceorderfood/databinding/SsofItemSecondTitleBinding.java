/*
 * Exposes the container LinearLayout and the TextView of a second title item as public final
 * fields, which the protected constructor assigns after passing its first three arguments to
 * ViewDataBinding.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for ssof_item_second_title.xml: its views with ids.
 */
public abstract class SsofItemSecondTitleBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout secondTitleRoot;

    @NonNull
    public final TextView secondTitleText;

    /**
     * Both references come from the subclass's slots 1 and 2, in this order.
     */
    protected SsofItemSecondTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout secondTitleRoot, TextView secondTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondTitleRoot = secondTitleRoot;
        this.secondTitleText = secondTitleText;
    }
}
