/*
 * Holds direct references to the views of a screen with an image banner, a title bar with an index
 * label, a content layout, a rating bar and two text views. The views are found elsewhere and
 * passed in, and this class only stores them. No variable is bound, so nothing here puts data into
 * them.
 */
package com.prinotix.riso.gooddetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_goods_detail_evalute_more.xml.
 */
public abstract class ActivityGoodsDetailEvaluteMoreBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, so it points at the same view for
     * the binding's whole life.
     */
    @NonNull
    public final com.bigkoo.convenientbanner.ConvenientBanner banner;

    @NonNull
    public final android.widget.RelativeLayout titleBarLayout;

    @NonNull
    public final android.widget.TextView selectIndexText;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.RatingBar ratingStars;

    @NonNull
    public final android.widget.TextView evaluateNumText;

    @NonNull
    public final android.widget.TextView contentText;

    /**
     * _localFieldCount is the number of observable slots that may be registered for change
     * listeners, and the subclass passes 0 because nothing here is observed. Each view argument
     * goes into the field of the same name.
     */
    protected ActivityGoodsDetailEvaluteMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bigkoo.convenientbanner.ConvenientBanner banner
        , android.widget.RelativeLayout titleBarLayout
        , android.widget.TextView selectIndexText
        , android.widget.LinearLayout contentLayout
        , android.widget.RatingBar ratingStars
        , android.widget.TextView evaluateNumText
        , android.widget.TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.titleBarLayout = titleBarLayout;
        this.selectIndexText = selectIndexText;
        this.contentLayout = contentLayout;
        this.ratingStars = ratingStars;
        this.evaluateNumText = evaluateNumText;
        this.contentText = contentText;
    }
}
