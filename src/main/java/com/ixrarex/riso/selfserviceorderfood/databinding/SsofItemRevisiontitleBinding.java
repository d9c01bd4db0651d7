/*
 * Exposes the two views of a revision title item, a LinearLayout and a TextView, as public final
 * fields that the protected constructor sets once after the ViewDataBinding setup.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for ssof_item_revisiontitle.xml: its views with ids.
 */
public abstract class SsofItemRevisiontitleBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout revisionTitleRoot;

    @NonNull
    public final TextView revisionTitleText;

    /**
     * Only stores the references; the subclass supplies them from slots 1 and 2.
     */
    protected SsofItemRevisiontitleBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout revisionTitleRoot, TextView revisionTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.revisionTitleRoot = revisionTitleRoot;
        this.revisionTitleText = revisionTitleText;
    }
}
