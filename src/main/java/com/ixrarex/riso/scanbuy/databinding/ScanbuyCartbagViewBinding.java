/*
 * Declares the views with ids of the cart bag layout as public final fields: the LinearLayouts
 * normalLayout and editLayout, the TextViews btnEdit and btnFinish, and the ListView rvCartBag.
 * The protected constructor forwards the binding component, root view and local field count to
 * ViewDataBinding and then keeps each view. Each field is marked @NonNull, so the subclass is
 * expected to pass a real view in each position.
 */
package com.ixrarex.riso.scanbuy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for scanbuy_cartbag_view.xml: its views with ids.
 */
public abstract class ScanbuyCartbagViewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout normalLayout;

    @NonNull
    public final LinearLayout editLayout;

    @NonNull
    public final TextView btnEdit;

    @NonNull
    public final TextView btnFinish;

    @NonNull
    public final ListView rvCartBag;

    protected ScanbuyCartbagViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout normalLayout, LinearLayout editLayout, TextView btnEdit, TextView btnFinish, ListView rvCartBag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.normalLayout = normalLayout;
        this.editLayout = editLayout;
        this.btnEdit = btnEdit;
        this.btnFinish = btnFinish;
        this.rvCartBag = rvCartBag;
    }
}
