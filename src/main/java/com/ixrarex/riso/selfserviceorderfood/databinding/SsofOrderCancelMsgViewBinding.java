/*
 * Exposes three views of one inflated layout as final, non-null public fields. The subclass
 * resolves them from the view tree and passes them to the protected constructor in field order.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for ssof_order_cancel_msg_view.xml: its views with ids.
 */
public abstract class SsofOrderCancelMsgViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton ibtnBack;

    @NonNull
    public final EditText etMsg;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Arguments follow the field order; the subclass passes 0 observed fields.
     */
    protected SsofOrderCancelMsgViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton ibtnBack, EditText etMsg, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibtnBack = ibtnBack;
        this.etMsg = etMsg;
        this.tvSubmit = tvSubmit;
    }
}
