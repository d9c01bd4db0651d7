/*
 * Declares the home fragment binding type; its constructor accepts ten views but hands only the
 * binding component, root and field count to ViewDataBinding, storing none of the views in fields.
 */
package com.ixrarex.riso.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinotix.riso.common.view.BetterSwipeRefreshLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {

protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount ,  ImageView homeScan  ,  ImageView imgLocation ,  ImageView imgUp ,  LinearLayout llyAddr ,  LinearLayout rlyHint ,  RecyclerView rvData ,  BetterSwipeRefreshLayout srlRefresh ,  TextView tvAddr ,  TextView tvAddressUpdate ,  TextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);

    }

}
