/*
 * Exposes an EditText for number entry and two TextViews, tvCancel and tvOk, as public final
 * fields that the protected constructor assigns once after the ViewDataBinding setup.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for ssof_item_update_point.xml: its views with ids.
 */
public abstract class SsofItemUpdatePointBinding extends ViewDataBinding {

    @NonNull
    public final EditText etNumber;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOk;

    /**
     * The parameter order etNumber, tvCancel, tvOk must match the subclass's slots 1 to 3; the two
     * TextViews can be swapped without a compile error.
     */
    protected SsofItemUpdatePointBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etNumber, TextView tvCancel, TextView tvOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etNumber = etNumber;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }
}
