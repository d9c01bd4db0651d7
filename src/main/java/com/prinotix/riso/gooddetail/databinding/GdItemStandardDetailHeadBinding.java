/*
 * Declares the views of the standard-detail header and a slot for its GoodsDetailVM. The views
 * cover a banner, back and share buttons, presale countdown, prices, limit-purchase, delivery,
 * specification and pop-detail areas, a return-policy text and a spread hint. A subclass locates
 * these views, passes them to the constructor and implements setViewModel. All view fields are
 * public and final, so callers use them directly, and each is set exactly once in the constructor.
 */
package com.prinotix.riso.gooddetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of gd_item_standard_detail_head.xml.
 */
public abstract class GdItemStandardDetailHeadBinding extends ViewDataBinding {
    /**
     * Image banner at the top of the header.
     */
    @NonNull
    public final com.bigkoo.convenientbanner.ConvenientBanner banner;

    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final android.widget.ImageView shareButton;

    @NonNull
    public final android.widget.LinearLayout presaleCountdownLayout;

    @NonNull
    public final android.widget.TextView presaleCountdownText;

    @NonNull
    public final android.widget.TextView originalPriceText;

    @NonNull
    public final android.widget.LinearLayout nextDayDeliveryView;

    @NonNull
    public final android.widget.LinearLayout limitPurchaseLayout;

    @NonNull
    public final android.widget.TextView limitPurchaseText;

    @NonNull
    public final android.widget.LinearLayout deliveryLayout;

    @NonNull
    public final android.widget.TextView presaleEndCountdownText;

    @NonNull
    public final android.widget.LinearLayout deliveryInfoLayout;

    @NonNull
    public final android.widget.TextView predictDeliveryText;

    @NonNull
    public final android.widget.LinearLayout specLayout;

    @NonNull
    public final android.widget.TextView specText;

    /**
     * Custom view for specification parameters, placed beside specLayout and specText.
     */
    @NonNull
    public final com.prinotix.riso.goodsdetail.view.SpecificationParameterView specView;

    @NonNull
    public final android.widget.LinearLayout popDetailLayout;

    @NonNull
    public final android.widget.LinearLayout popDetailContainer;

    @NonNull
    public final android.widget.TextView returnPolicyText;

    @NonNull
    public final android.widget.TextView spreadHintView;

    /**
     * The bound GoodsDetailVM, null until setViewModel runs; a subclass reads it when binding.
     */
    @Bindable
    protected com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM mViewModel;

    /**
     * Parameter order must match the views the subclass passes in, since each argument is stored
     * in the field of the same name; _localFieldCount is how many observables the subclass may
     * register.
     */
    protected GdItemStandardDetailHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bigkoo.convenientbanner.ConvenientBanner banner
        , android.widget.ImageView backButton
        , android.widget.ImageView shareButton
        , android.widget.LinearLayout presaleCountdownLayout
        , android.widget.TextView presaleCountdownText
        , android.widget.TextView originalPriceText
        , android.widget.LinearLayout nextDayDeliveryView
        , android.widget.LinearLayout limitPurchaseLayout
        , android.widget.TextView limitPurchaseText
        , android.widget.LinearLayout deliveryLayout
        , android.widget.TextView presaleEndCountdownText
        , android.widget.LinearLayout deliveryInfoLayout
        , android.widget.TextView predictDeliveryText
        , android.widget.LinearLayout specLayout
        , android.widget.TextView specText
        , com.prinotix.riso.goodsdetail.view.SpecificationParameterView specView
        , android.widget.LinearLayout popDetailLayout
        , android.widget.LinearLayout popDetailContainer
        , android.widget.TextView returnPolicyText
        , android.widget.TextView spreadHintView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.presaleCountdownLayout = presaleCountdownLayout;
        this.presaleCountdownText = presaleCountdownText;
        this.originalPriceText = originalPriceText;
        this.nextDayDeliveryView = nextDayDeliveryView;
        this.limitPurchaseLayout = limitPurchaseLayout;
        this.limitPurchaseText = limitPurchaseText;
        this.deliveryLayout = deliveryLayout;
        this.presaleEndCountdownText = presaleEndCountdownText;
        this.deliveryInfoLayout = deliveryInfoLayout;
        this.predictDeliveryText = predictDeliveryText;
        this.specLayout = specLayout;
        this.specText = specText;
        this.specView = specView;
        this.popDetailLayout = popDetailLayout;
        this.popDetailContainer = popDetailContainer;
        this.returnPolicyText = returnPolicyText;
        this.spreadHintView = spreadHintView;
    }

    /**
     * Implementations store the model and schedule a rebind so the header shows its values.
     */
    public abstract void setViewModel(@Nullable com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM viewModel);

    /**
     * Returns the last model given to setViewModel, or null when none has been set.
     */
    @Nullable
    public com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM getViewModel() {
        return mViewModel;
    }
}
