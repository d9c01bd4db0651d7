/*
 * Declares typed, final fields for the eight id-bearing views of
 * item_self_service_order_detail_foot.xml, plus the SelfOrderDetailVM the layout binds. The Impl
 * subclass supplies the views through the constructor and overrides setViewModel, which writes
 * mViewModel and requests a rebind. getViewModel just returns that field, so it stays null until a
 * model is set.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixrarex.riso.selfserviceorderfood.viewmodel.SelfOrderDetailVM;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for item_self_service_order_detail_foot.xml: its views with ids and its bound variables.
 */
public abstract class ItemSelfServiceOrderDetailFootBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout discountLayout;

    @NonNull
    public final LinearLayout couponLayout;

    @NonNull
    public final LinearLayout pointLayout;

    @NonNull
    public final LinearLayout ecpLayout;

    @NonNull
    public final LinearLayout packingBoxLayout;

    @NonNull
    public final TextView packingBoxText;

    @NonNull
    public final LinearLayout storeTelLayout;

    @NonNull
    public final TextView storeTelText;

    /**
     * Protected so the subclass's setViewModel can assign it. When it is null, the subclass passes
     * null text to every bound view.
     */
    @Nullable
    protected SelfOrderDetailVM mViewModel;

    protected ItemSelfServiceOrderDetailFootBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout discountLayout, LinearLayout couponLayout, LinearLayout pointLayout, LinearLayout ecpLayout, LinearLayout packingBoxLayout, TextView packingBoxText, LinearLayout storeTelLayout, TextView storeTelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discountLayout = discountLayout;
        this.couponLayout = couponLayout;
        this.pointLayout = pointLayout;
        this.ecpLayout = ecpLayout;
        this.packingBoxLayout = packingBoxLayout;
        this.packingBoxText = packingBoxText;
        this.storeTelLayout = storeTelLayout;
        this.storeTelText = storeTelText;
    }

    /**
     * Null is accepted; the subclass then clears all fifteen bound texts on its next pass.
     */
    public abstract void setViewModel(@Nullable SelfOrderDetailVM viewModel);

    @Nullable
    public SelfOrderDetailVM getViewModel() {
        return mViewModel;
    }
}
