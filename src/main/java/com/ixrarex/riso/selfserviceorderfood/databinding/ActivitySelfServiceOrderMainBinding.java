/*
 * Declares the twenty-one id'd views of activity_self_service_order_main as public final fields,
 * filled once by the subclass constructor. The field types come from platform widgets,
 * RecyclerView, Fresco's SimpleDraweeView, Material's AppBarLayout, and the app's
 * RisoTitleBarView, RefreshLayout and SuperRecyclerView. Each field type must agree with the cast
 * the subclass applies to its slot.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.prinotix.riso.common.view.RefreshLayout;
import com.prinotix.riso.common.view.RisoTitleBarView;
import com.prinotix.riso.common.view.SuperRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for activity_self_service_order_main.xml: its views with ids.
 */
public abstract class ActivitySelfServiceOrderMainBinding extends ViewDataBinding {

    @NonNull
    public final RisoTitleBarView titleBar;

    /**
     * Typed as the app's RefreshLayout, so only that class's API is available here, whatever the
     * field name suggests.
     */
    @NonNull
    public final RefreshLayout swipeRefreshLayout;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * A Fresco SimpleDraweeView, which takes its image as a URI through setImageURI.
     */
    @NonNull
    public final SimpleDraweeView bannerImage;

    @NonNull
    public final TextView storeNameText;

    @NonNull
    public final TextView searchButton;

    @NonNull
    public final TextView expandButton;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final LinearLayout typesPanel;

    /**
     * This GridView and the ListView below are adapter views that take a ListAdapter, unlike the
     * RecyclerView fields.
     */
    @NonNull
    public final GridView typesGridView;

    @NonNull
    public final ListView firstLevelListView;

    @NonNull
    public final LinearLayout secondLevelLayout;

    /**
     * Declared as plain View, so the layout may use any view class for this id without breaking
     * the cast.
     */
    @NonNull
    public final View secondLevelDivider;

    @NonNull
    public final RecyclerView sendLevelRecyclerView;

    @NonNull
    public final SuperRecyclerView goodsRecyclerView;

    @NonNull
    public final LinearLayout cartLayout;

    @NonNull
    public final ImageView cartImage;

    @NonNull
    public final TextView cartCountText;

    @NonNull
    public final TextView totalPriceText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView settleButton;

    /**
     * Arguments follow slot order: titleBar is bindings[1] and settleButton is bindings[21].
     * Inserting a view means updating this list, the fields and the subclass casts together.
     */
    protected ActivitySelfServiceOrderMainBinding(Object _bindingComponent, View _root, int _localFieldCount, RisoTitleBarView titleBar, RefreshLayout swipeRefreshLayout, AppBarLayout appBarLayout, SimpleDraweeView bannerImage, TextView storeNameText, TextView searchButton, TextView expandButton, ImageView arrowImage, LinearLayout typesPanel, GridView typesGridView, ListView firstLevelListView, LinearLayout secondLevelLayout, View secondLevelDivider, RecyclerView sendLevelRecyclerView, SuperRecyclerView goodsRecyclerView, LinearLayout cartLayout, ImageView cartImage, TextView cartCountText, TextView totalPriceText, TextView discountText, TextView settleButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.appBarLayout = appBarLayout;
        this.bannerImage = bannerImage;
        this.storeNameText = storeNameText;
        this.searchButton = searchButton;
        this.expandButton = expandButton;
        this.arrowImage = arrowImage;
        this.typesPanel = typesPanel;
        this.typesGridView = typesGridView;
        this.firstLevelListView = firstLevelListView;
        this.secondLevelLayout = secondLevelLayout;
        this.secondLevelDivider = secondLevelDivider;
        this.sendLevelRecyclerView = sendLevelRecyclerView;
        this.goodsRecyclerView = goodsRecyclerView;
        this.cartLayout = cartLayout;
        this.cartImage = cartImage;
        this.cartCountText = cartCountText;
        this.totalPriceText = totalPriceText;
        this.discountText = discountText;
        this.settleButton = settleButton;
    }
}
