/*
 * Holds the five id-bearing views of the standard-detail footer: the recommendation container and
 * view, the goods-detail container, a video player and a WebView. No view-model variable is
 * declared.
 */
package com.prinotix.riso.gooddetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of gd_item_standard_detail_foot.xml.
 */
public abstract class GdItemStandardDetailFootBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llyRecommend;

    @NonNull
    public final com.prinotix.riso.common.view.RisoRecommendView recommendView;

    @NonNull
    public final android.widget.LinearLayout llyGoodsDetail;

    @NonNull
    public final cn.jzvd.JzvdStd videoPlayer;

    @NonNull
    public final android.webkit.WebView webDetail;

    /**
     * Views arrive already located by the subclass; _localFieldCount goes straight to the
     * superclass, and the subclass passes zero.
     */
    protected GdItemStandardDetailFootBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llyRecommend
        , com.prinotix.riso.common.view.RisoRecommendView recommendView
        , android.widget.LinearLayout llyGoodsDetail
        , cn.jzvd.JzvdStd videoPlayer
        , android.webkit.WebView webDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llyRecommend = llyRecommend;
        this.recommendView = recommendView;
        this.llyGoodsDetail = llyGoodsDetail;
        this.videoPlayer = videoPlayer;
        this.webDetail = webDetail;
    }
}
