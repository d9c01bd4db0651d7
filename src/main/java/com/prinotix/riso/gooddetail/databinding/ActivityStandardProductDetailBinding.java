/*
 * Holds the views of a product detail page. These are a ListView for the content, and a bottom bar
 * with a cart button, its count text, and add-to-cart and buy-now buttons. There is also a top tab
 * bar with a back button and three tabs (goods, comment, detail), each made of a container, a
 * label and an indicator view. The constructor stores every view once in a public final field. A
 * GoodsDetailVM can be attached through setViewModel and read back with getViewModel, which may
 * return null.
 */
package com.prinotix.riso.gooddetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_standard_product_detail.xml.
 */
public abstract class ActivityStandardProductDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ListView listView;

    @NonNull
    public final android.widget.LinearLayout bottomLayout;

    @NonNull
    public final android.widget.FrameLayout cartButton;

    @NonNull
    public final android.widget.TextView cartNumText;

    @NonNull
    public final android.widget.Button addCartButton;

    @NonNull
    public final android.widget.Button buyNowButton;

    @NonNull
    public final android.widget.LinearLayout tabBar;

    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final android.widget.LinearLayout goodsTab;

    @NonNull
    public final android.widget.TextView goodsTabText;

    /**
     * The indicators are plain View objects, so only general View operations such as visibility or
     * background are available on them without a cast.
     */
    @NonNull
    public final android.view.View goodsIndicator;

    @NonNull
    public final android.widget.LinearLayout commentTab;

    @NonNull
    public final android.widget.TextView commentTabText;

    @NonNull
    public final android.view.View commentIndicator;

    @NonNull
    public final android.widget.LinearLayout detailTab;

    @NonNull
    public final android.widget.TextView detailTabText;

    @NonNull
    public final android.view.View detailIndicator;

    /**
     * Null until setViewModel is called. Subclasses write it, and getViewModel returns it
     * unchanged.
     */
    @Bindable
    protected com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM mViewModel;

    /**
     * The seventeen view arguments arrive in field order and are assigned one to one. The subclass
     * must pass them in exactly this order, or views land in the wrong fields.
     */
    protected ActivityStandardProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ListView listView
        , android.widget.LinearLayout bottomLayout
        , android.widget.FrameLayout cartButton
        , android.widget.TextView cartNumText
        , android.widget.Button addCartButton
        , android.widget.Button buyNowButton
        , android.widget.LinearLayout tabBar
        , android.widget.ImageView backButton
        , android.widget.LinearLayout goodsTab
        , android.widget.TextView goodsTabText
        , android.view.View goodsIndicator
        , android.widget.LinearLayout commentTab
        , android.widget.TextView commentTabText
        , android.view.View commentIndicator
        , android.widget.LinearLayout detailTab
        , android.widget.TextView detailTabText
        , android.view.View detailIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.bottomLayout = bottomLayout;
        this.cartButton = cartButton;
        this.cartNumText = cartNumText;
        this.addCartButton = addCartButton;
        this.buyNowButton = buyNowButton;
        this.tabBar = tabBar;
        this.backButton = backButton;
        this.goodsTab = goodsTab;
        this.goodsTabText = goodsTabText;
        this.goodsIndicator = goodsIndicator;
        this.commentTab = commentTab;
        this.commentTabText = commentTabText;
        this.commentIndicator = commentIndicator;
        this.detailTab = detailTab;
        this.detailTabText = detailTabText;
        this.detailIndicator = detailIndicator;
    }

    /**
     * Implementations record the model and request a rebind, and null is accepted.
     */
    public abstract void setViewModel(@Nullable com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM viewModel);

    @Nullable
    public com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM getViewModel() {
        return mViewModel;
    }
}
