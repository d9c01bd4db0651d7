/*
 * Holds typed references to six views of a goods list row layout. There are no bound variables, so
 * there is no model field or setter and nothing here sets the views' content. A subclass passes
 * the views in constructor order, and the final fields stay fixed from then on.
 */
package com.ixrarex.riso.scanbuy.databinding;

import android.view.View;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for scanbuy_item_goods_list.xml: its views with ids.
 */
public abstract class ScanbuyItemGoodsListBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView ivProductPicture;

    @NonNull
    public final TextView giftTag;

    @NonNull
    public final TextView normalTag;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvUnitPrice;

    @NonNull
    public final TextView tvCartProductNum;

    /**
     * The parameter order matches slots 1 to 6 of the subclass's id map; the subclass passes 0 as
     * _localFieldCount because it observes nothing.
     */
    protected ScanbuyItemGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView ivProductPicture, TextView giftTag, TextView normalTag, TextView tvProductName, TextView tvUnitPrice, TextView tvCartProductNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProductPicture = ivProductPicture;
        this.giftTag = giftTag;
        this.normalTag = normalTag;
        this.tvProductName = tvProductName;
        this.tvUnitPrice = tvUnitPrice;
        this.tvCartProductNum = tvCartProductNum;
    }
}
