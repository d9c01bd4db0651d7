/*
 * Exposes the fifteen id'd views of the coupon row as final public fields, so other code can set
 * text, images and visibility on them directly. The layout declares no variables, so nothing here
 * changes a view by itself. A subclass looks up the views and passes them to the constructor in
 * parameter order. That order matters because many parameters share a type, so a swap would still
 * compile.
 */
package com.ixrarex.riso.coupon.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the coupon list row: value block, texts, dashed lines, the expand area with its arrow and the store QR code.
 */
public abstract class ItemCouponV3Binding extends ViewDataBinding {

    @NonNull
    public final ImageView exchangeIcon;
    @NonNull
    public final RelativeLayout valueContainer;
    @NonNull
    public final TextView couponValueText;
    @NonNull
    public final TextView valueUnitText;
    @NonNull
    public final ImageView couponIconImage;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView couponNameText;
    @NonNull
    public final TextView couponDescText;
    @NonNull
    public final TextView validityText;
    @NonNull
    public final ImageView dashedLineStart;
    @NonNull
    public final ImageView dashedLineEnd;
    /**
     * The only LinearLayout among the fields; the arrow and QR views are separate fields, not
     * reached through it.
     */
    @NonNull
    public final LinearLayout expandArea;
    @NonNull
    public final TextView storeHintText;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView qrCodeImage;

    /**
     * Each argument is stored as given in the field of the same name. The five TextViews from
     * statusText to validityText share a type, so only the caller's order decides which view each
     * field names.
     */
    protected ItemCouponV3Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView exchangeIcon, RelativeLayout valueContainer, TextView couponValueText, TextView valueUnitText, ImageView couponIconImage, TextView statusText, TextView couponNameText, TextView couponDescText, TextView validityText, ImageView dashedLineStart, ImageView dashedLineEnd, LinearLayout expandArea, TextView storeHintText, ImageView arrowImage, ImageView qrCodeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exchangeIcon = exchangeIcon;
        this.valueContainer = valueContainer;
        this.couponValueText = couponValueText;
        this.valueUnitText = valueUnitText;
        this.couponIconImage = couponIconImage;
        this.statusText = statusText;
        this.couponNameText = couponNameText;
        this.couponDescText = couponDescText;
        this.validityText = validityText;
        this.dashedLineStart = dashedLineStart;
        this.dashedLineEnd = dashedLineEnd;
        this.expandArea = expandArea;
        this.storeHintText = storeHintText;
        this.arrowImage = arrowImage;
        this.qrCodeImage = qrCodeImage;
    }
}
