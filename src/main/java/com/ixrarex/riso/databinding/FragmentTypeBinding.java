/*
 * Defines the binding type for a category fragment, with thirteen non-null view fields, among them
 * an AppBarLayout, a GridView, a ListView, a SuperRecyclerView, a RecyclerView, a RefreshLayout
 * and a SimpleDraweeView. Each field is set once by the constructor from a view its subclass
 * passes, and most take a different name from their parameter.
 */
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

public abstract class FragmentTypeBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout moreTypesButton;

    @NonNull
    public final GridView typesGridView;

    @NonNull
    public final LinearLayout typesPanel;

    @NonNull
    public final ListView firstLevelListView;

    @NonNull
    public final SuperRecyclerView goodsRecyclerView;

    @NonNull
    public final View secondLevelDivider;

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView secondLevelRecyclerView;

    @NonNull
    public final RisoTitleBarView titleBar;

    @NonNull
    public final LinearLayout secondLevelLayout;

    @NonNull
    public final ImageView arrowImageView;
    @NonNull
    public final SimpleDraweeView bannerImageView;

    /**
     * The fields carry the names TypeFragment reads; the parameters keep the layout's view names.
     * recyclerView, a SuperRecyclerView, goes into goodsRecyclerView, and rla goes into
     * secondLevelRecyclerView.
     */
    protected FragmentTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, FrameLayout frameLayout, GridView gridView, ImageView imageView, View placeholderView, LinearLayout topLayout,
                                  LinearLayout bottomLayout, ListView listView, SuperRecyclerView recyclerView, RisoTitleBarView titleBarView, RefreshLayout
            refreshLayout, RecyclerView rla, SimpleDraweeView simpleDraweeView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Every final field must be assigned in this constructor, so adding a field without an
        // assignment here fails compilation.
        this.appBarLayout = appBarLayout;
        // frameLayout becomes moreTypesButton.
        this.moreTypesButton = frameLayout;
        this.goodsRecyclerView = recyclerView;
        this.titleBar = titleBarView;
        // imageView becomes arrowImageView and simpleDraweeView becomes bannerImageView.
        this.arrowImageView = imageView;
        this.bannerImageView = simpleDraweeView;
        // placeholderView, typed only as View, becomes secondLevelDivider, and the two
        // LinearLayouts split by position: topLayout, the first, is secondLevelLayout and
        // bottomLayout is typesPanel.
        this.secondLevelDivider = placeholderView;
        this.secondLevelLayout = topLayout;
        this.typesPanel = bottomLayout;
        this.refreshLayout = refreshLayout;
        this.secondLevelRecyclerView = rla;
        this.firstLevelListView = listView;
        this.typesGridView = gridView;
    }
}
