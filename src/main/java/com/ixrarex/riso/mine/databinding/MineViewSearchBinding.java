/*
 * Holds the search bar's single text view for subclasses; the constructor passes the local field
 * count to ViewDataBinding unchanged.
 */
package com.ixrarex.riso.mine.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the search bar layout.
 */
public abstract class MineViewSearchBinding extends ViewDataBinding {

    @NonNull
    public final TextView searchText;

    protected MineViewSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView searchText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchText = searchText;
    }
}
