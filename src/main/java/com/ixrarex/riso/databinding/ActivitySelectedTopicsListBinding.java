/*
 * Defines the selected-topics list binding type with three non-null view fields, a ListView, a
 * RisoTitleBarView and a RefreshLayout, each assigned once in the constructor.
 */
package com.ixrarex.riso.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.common.view.RefreshLayout;
import com.prinotix.riso.common.view.RisoTitleBarView;

public abstract class ActivitySelectedTopicsListBinding extends ViewDataBinding {

    @NonNull
    public final ListView listView;
    @NonNull
    public final RisoTitleBarView titleBarView;
    @NonNull
    public final RefreshLayout refreshLayout;

/**
 * The parameter rlyRefresh is stored as refreshLayout; the other two keep their names.
 */
protected ActivitySelectedTopicsListBinding(Object _bindingComponent, View _root, int _localFieldCount ,  ListView listView, RisoTitleBarView titleBarView, RefreshLayout rlyRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.titleBarView = titleBarView;
        this.refreshLayout = rlyRefresh;

    }

}
