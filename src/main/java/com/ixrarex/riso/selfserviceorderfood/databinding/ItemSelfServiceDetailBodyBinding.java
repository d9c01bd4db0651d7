/*
 * Holds final, typed references to the ten id-bearing views of item_self_service_detail_body.xml,
 * one image, one layout and eight text views, set once from the Impl subclass's constructor. This
 * binding declares no variables, so nothing in it fills these views; callers set their content
 * through the public fields.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for item_self_service_detail_body.xml: its views with ids.
 */
public abstract class ItemSelfServiceDetailBodyBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView skuImage;

    @NonNull
    public final TextView giftTag;

    @NonNull
    public final TextView skuNameText;

    @NonNull
    public final TextView depotText;

    @NonNull
    public final TextView unitPriceText;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final LinearLayout signLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView amountText;

    /**
     * Parameters arrive in slot order 1 to 10. Eight of them are TextView, so two swapped
     * arguments would compile and run silently but give a field the wrong view.
     */
    protected ItemSelfServiceDetailBodyBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView skuImage, TextView giftTag, TextView skuNameText, TextView depotText, TextView unitPriceText, TextView quantityText, TextView remarkText, LinearLayout signLayout, TextView statusText, TextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.skuImage = skuImage;
        this.giftTag = giftTag;
        this.skuNameText = skuNameText;
        this.depotText = depotText;
        this.unitPriceText = unitPriceText;
        this.quantityText = quantityText;
        this.remarkText = remarkText;
        this.signLayout = signLayout;
        this.statusText = statusText;
        this.amountText = amountText;
    }
}
