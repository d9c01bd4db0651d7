/*
 * Holds the views of the goods detail head row. These are an image banner and a share button, the
 * strikePrice, returnLabel and noReturnLabel texts, and several LinearLayout blocks. The blocks
 * include an intro block with its link text, a quality report block with a SimpleDraweeView image,
 * and the qualificationEmpty and qualificationLayout areas. All of them are public final fields
 * set once by the constructor. A GoodsDetailVM is held in a protected field that setViewModel
 * fills and getViewModel returns.
 */
package com.prinotix.riso.gooddetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of gd_item_detail_head.xml.
 */
public abstract class GdItemDetailHeadBinding extends ViewDataBinding {
    @NonNull
    public final com.bigkoo.convenientbanner.ConvenientBanner banner;

    @NonNull
    public final android.widget.ImageView shareButton;

    @NonNull
    public final android.widget.TextView strikePrice;

    @NonNull
    public final android.widget.TextView returnLabel;

    @NonNull
    public final android.widget.TextView noReturnLabel;

    @NonNull
    public final android.widget.LinearLayout specialLayout;

    @NonNull
    public final android.widget.LinearLayout popDetailLayout;

    @NonNull
    public final android.widget.LinearLayout introLayout;

    @NonNull
    public final android.widget.TextView introLink;

    @NonNull
    public final android.widget.LinearLayout qualityReportLayout;

    /**
     * The quality report image is a Fresco SimpleDraweeView, which loads its picture from a URI
     * set on it.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView qualityReportImage;

    @NonNull
    public final android.widget.LinearLayout qualificationEmpty;

    @NonNull
    public final android.widget.LinearLayout qualificationLayout;

    /**
     * Null until setViewModel runs. Subclasses write it, and the getter hands it back unchanged.
     */
    @Bindable
    protected com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM mViewModel;

    /**
     * Thirteen views arrive in field order and are assigned one to one, so a subclass must pass
     * them in exactly this order.
     */
    protected GdItemDetailHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bigkoo.convenientbanner.ConvenientBanner banner
        , android.widget.ImageView shareButton
        , android.widget.TextView strikePrice
        , android.widget.TextView returnLabel
        , android.widget.TextView noReturnLabel
        , android.widget.LinearLayout specialLayout
        , android.widget.LinearLayout popDetailLayout
        , android.widget.LinearLayout introLayout
        , android.widget.TextView introLink
        , android.widget.LinearLayout qualityReportLayout
        , com.facebook.drawee.view.SimpleDraweeView qualityReportImage
        , android.widget.LinearLayout qualificationEmpty
        , android.widget.LinearLayout qualificationLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.shareButton = shareButton;
        this.strikePrice = strikePrice;
        this.returnLabel = returnLabel;
        this.noReturnLabel = noReturnLabel;
        this.specialLayout = specialLayout;
        this.popDetailLayout = popDetailLayout;
        this.introLayout = introLayout;
        this.introLink = introLink;
        this.qualityReportLayout = qualityReportLayout;
        this.qualityReportImage = qualityReportImage;
        this.qualificationEmpty = qualificationEmpty;
        this.qualificationLayout = qualificationLayout;
    }

    /**
     * Null is allowed. Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM viewModel);

    @Nullable
    public com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM getViewModel() {
        return mViewModel;
    }
}
