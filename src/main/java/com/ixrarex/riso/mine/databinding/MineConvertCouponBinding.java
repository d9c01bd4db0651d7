/*
 * Exposes the convert coupon screen's views, including the code entry field and its clear icon, as
 * final fields that a subclass assigns once. No variable is declared, so any link between the icon
 * and the field must be made through these references.
 */
package com.ixrarex.riso.mine.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.prinotix.riso.common.view.RisoTitleBarView;

/**
 * Base for the convert coupon layout: code field, clear icon and convert button.
 */
public abstract class MineConvertCouponBinding extends ViewDataBinding {

    @NonNull
    public final RisoTitleBarView risoTitleBar;
    @NonNull
    public final EditText etConvert;
    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final TextView btnConvert;

    /**
     * btnConvert is a TextView, not a Button, and the subclass casts its slot to that type.
     */
    protected MineConvertCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, RisoTitleBarView risoTitleBar, EditText etConvert, ImageView imgDelete, TextView btnConvert) {
        super(_bindingComponent, _root, _localFieldCount);
        this.risoTitleBar = risoTitleBar;
        this.etConvert = etConvert;
        this.imgDelete = imgDelete;
        this.btnConvert = btnConvert;
    }
}
