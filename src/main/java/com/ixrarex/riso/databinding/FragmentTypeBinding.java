package com.ixrarex.riso.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinotix.riso.common.view.RefreshLayout;
import com.prinotix.riso.common.view.RisoTitleBarView;
import com.prinotix.riso.common.view.SuperRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Base for the type fragment layout. All thirteen view fields are final and set once in the
 * constructor.
 */
public abstract class FragmentTypeBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final GridView gridView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ListView listView;

    @NonNull
    public final SuperRecyclerView superRecyclerView;

    @NonNull
    public final View placeholderView;

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RisoTitleBarView titleBarView;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final SimpleDraweeView simpleDraweeView;

    /**
     * The names of two parameters differ from the fields they fill. recyclerView, a
     * SuperRecyclerView, goes into superRecyclerView, and rla goes into recyclerView.
     */
    protected FragmentTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, FrameLayout frameLayout, GridView gridView, ImageView imageView, View placeholderView, LinearLayout topLayout,
                                  LinearLayout bottomLayout, ListView listView, SuperRecyclerView recyclerView, RisoTitleBarView titleBarView, RefreshLayout
            refreshLayout, RecyclerView rla, SimpleDraweeView simpleDraweeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.frameLayout = frameLayout;
        // Keep these two assignments in step with the parameter types. Swapping them would put the
        // SuperRecyclerView into the RecyclerView field.
        this.superRecyclerView = recyclerView;
        this.titleBarView = titleBarView;
        this.imageView = imageView;
        this.simpleDraweeView = simpleDraweeView;
        this.placeholderView = placeholderView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = rla;
        this.listView = listView;
        this.gridView = gridView;
    }
}
