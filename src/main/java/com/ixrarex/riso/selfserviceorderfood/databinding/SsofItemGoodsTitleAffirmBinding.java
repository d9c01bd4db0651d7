/*
 * Abstract binding for the goods title confirmation item with one text view, stallsHintView, which
 * a subclass supplies from the inflated layout and which stays fixed afterward; no bound variables
 * are declared.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for ssof_item_goods_title_affirm.xml: its views with ids.
 */
public abstract class SsofItemGoodsTitleAffirmBinding extends ViewDataBinding {

    @NonNull
    public final TextView stallsHintView;

    protected SsofItemGoodsTitleAffirmBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView stallsHintView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stallsHintView = stallsHintView;
    }
}
