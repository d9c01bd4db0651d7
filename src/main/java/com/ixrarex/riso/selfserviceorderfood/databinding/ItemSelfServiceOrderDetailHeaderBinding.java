/*
 * Holds the header item's four views with ids and its order-detail view model, and leaves the
 * binding logic to a subclass. The subclass constructor passes in the views found in the inflated
 * layout, and these fields stay fixed for the binding's life. The shown subclass's setViewModel
 * stores its argument into mViewModel, which getViewModel reads back.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixrarex.riso.selfserviceorderfood.viewmodel.SelfOrderDetailVM;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for item_self_service_order_detail_header.xml: its views with ids and its bound variables.
 */
public abstract class ItemSelfServiceOrderDetailHeaderBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * Null until setViewModel runs, and written only by the subclass, never in this class.
     */
    @Nullable
    protected SelfOrderDetailVM mViewModel;

    protected ItemSelfServiceOrderDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, ImageView iconImage, TextView titleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public abstract void setViewModel(@Nullable SelfOrderDetailVM viewModel);

    @Nullable
    public SelfOrderDetailVM getViewModel() {
        return mViewModel;
    }
}
