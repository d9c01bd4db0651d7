/*
 * Declares the id'd views of activity_self_service_order_detail, plus the binding of its included
 * title bar layout. All of them are public final fields set once by the subclass.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixrarex.riso.selfserviceorderfood.databinding.SsofViewTitleBarBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for activity_self_service_order_detail.xml: its views with ids.
 */
public abstract class ActivitySelfServiceOrderDetailBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView otherButton;

    @NonNull
    public final TextView affirmButton;

    /**
     * Unlike the other fields, this is a nested binding rather than a view, and its own views are
     * reached through it.
     */
    @NonNull
    public final SsofViewTitleBarBinding titleBarBinding;

    /**
     * Parameters follow slot order 1 to 5, with the included binding last, matching the casts in
     * the subclass.
     */
    protected ActivitySelfServiceOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, LinearLayout bottomLayout, TextView otherButton, TextView affirmButton, SsofViewTitleBarBinding titleBarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.bottomLayout = bottomLayout;
        this.otherButton = otherButton;
        this.affirmButton = affirmButton;
        this.titleBarBinding = titleBarBinding;
    }
}
