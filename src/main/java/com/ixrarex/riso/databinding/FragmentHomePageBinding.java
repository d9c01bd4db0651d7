/*
 * Declares the home page fragment binding type; the constructor receives eleven views, among them
 * a DragView and a ParentRecyclerView, but passes only the binding component, root and field count
 * to ViewDataBinding.
 */
package com.ixrarex.riso.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prinotix.riso.common.view.DragView;
import com.quasato.adsorbent.ParentRecyclerView;

public abstract class FragmentHomePageBinding extends ViewDataBinding {

protected FragmentHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount ,  DragView llyAddr , ImageView imgLocation, ImageView imgMore, ParentRecyclerView rvData, LinearLayout rlyAddr , SwipeRefreshLayout srlRefresh
    , TextView tvAddressUpdate, TextView tvSearch, TextView tvStoreCn, TextView tvStoreStatus, TextView tvStoreName) {
        super(_bindingComponent, _root, _localFieldCount);

    }

}
