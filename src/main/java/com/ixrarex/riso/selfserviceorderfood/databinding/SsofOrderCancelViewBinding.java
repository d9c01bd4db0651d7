/*
 * Exposes ten views of one inflated layout as final, non-null public fields: a close image, seven
 * radio buttons and two text views. The subclass finds them in the view tree and hands them to the
 * protected constructor, which stores each one once in declaration order.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for ssof_order_cancel_view.xml: its views with ids.
 */
public abstract class SsofOrderCancelViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;

    /**
     * rbReason1 to rbReason6 and rbOther are separate fields. Whether checking one unchecks the
     * others depends on their parent in the layout, not on this class.
     */
    @NonNull
    public final RadioButton rbReason1;

    @NonNull
    public final RadioButton rbReason2;

    @NonNull
    public final RadioButton rbReason3;

    @NonNull
    public final RadioButton rbReason4;

    @NonNull
    public final RadioButton rbReason5;

    @NonNull
    public final RadioButton rbReason6;

    @NonNull
    public final RadioButton rbOther;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    /**
     * The ten view arguments must match the field order exactly; the subclass passes 0 observed
     * fields.
     */
    protected SsofOrderCancelViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, RadioButton rbReason1, RadioButton rbReason2, RadioButton rbReason3, RadioButton rbReason4, RadioButton rbReason5, RadioButton rbReason6, RadioButton rbOther, TextView tvCancel, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.rbReason1 = rbReason1;
        this.rbReason2 = rbReason2;
        this.rbReason3 = rbReason3;
        this.rbReason4 = rbReason4;
        this.rbReason5 = rbReason5;
        this.rbReason6 = rbReason6;
        this.rbOther = rbOther;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
}
