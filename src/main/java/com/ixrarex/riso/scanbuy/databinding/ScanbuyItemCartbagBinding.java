/*
 * Declares the views with ids of one cart bag row as public final fields: the SimpleDraweeView
 * ivProductPicture and six TextViews for the name, unit price, unit, minus button, item count and
 * add button. The protected constructor forwards the binding component, root view and local field
 * count to ViewDataBinding, then stores the seven views in its parameter order. Each field is
 * marked @NonNull, so the subclass is expected to pass a real view for every argument.
 */
package com.ixrarex.riso.scanbuy.databinding;

import android.view.View;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for scanbuy_item_cartbag.xml: its views with ids.
 */
public abstract class ScanbuyItemCartbagBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView ivProductPicture;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvUnitPrice;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final TextView minusButton;

    @NonNull
    public final TextView tvCartProductNum;

    @NonNull
    public final TextView addButton;

    protected ScanbuyItemCartbagBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView ivProductPicture, TextView tvProductName, TextView tvUnitPrice, TextView tvUnit, TextView minusButton, TextView tvCartProductNum, TextView addButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProductPicture = ivProductPicture;
        this.tvProductName = tvProductName;
        this.tvUnitPrice = tvUnitPrice;
        this.tvUnit = tvUnit;
        this.minusButton = minusButton;
        this.tvCartProductNum = tvCartProductNum;
        this.addButton = addButton;
    }
}
