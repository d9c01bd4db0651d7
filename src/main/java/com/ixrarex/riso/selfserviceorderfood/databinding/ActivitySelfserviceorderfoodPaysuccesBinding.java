/*
 * Holds final, typed references to the nine id-bearing views of
 * activity_selfserviceorderfood_paysucces.xml. They are set once in the constructor from views the
 * Impl subclass has already mapped and cast. No bound variables are declared, so the binding keeps
 * no state beyond these views, and callers reach them straight through the public fields.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prinotix.riso.common.view.RisoTitleBarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for activity_selfserviceorderfood_paysucces.xml: its views with ids.
 */
public abstract class ActivitySelfserviceorderfoodPaysuccesBinding extends ViewDataBinding {

    @NonNull
    public final RisoTitleBarView titleBar;

    @NonNull
    public final TextView tvSortCode;

    @NonNull
    public final TextView tvTakeMealTip;

    @NonNull
    public final SimpleDraweeView ivQrCode;

    @NonNull
    public final LinearLayout tvHintFirst;

    @NonNull
    public final TextView tvHintSecond;

    @NonNull
    public final TextView tvSaveQrCode;

    @NonNull
    public final TextView tvOrderDetail;

    @NonNull
    public final TextView tvBackHome;

    /**
     * Arguments follow the Impl's slot order 1 to 9. Most of them are TextView, so two swapped
     * arguments would still compile and run but put a view in the wrong field. The Impl passes 0
     * for _localFieldCount, the number of observable slots the base class keeps.
     */
    protected ActivitySelfserviceorderfoodPaysuccesBinding(Object _bindingComponent, View _root, int _localFieldCount, RisoTitleBarView titleBar, TextView tvSortCode, TextView tvTakeMealTip, SimpleDraweeView ivQrCode, LinearLayout tvHintFirst, TextView tvHintSecond, TextView tvSaveQrCode, TextView tvOrderDetail, TextView tvBackHome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.tvSortCode = tvSortCode;
        this.tvTakeMealTip = tvTakeMealTip;
        this.ivQrCode = ivQrCode;
        this.tvHintFirst = tvHintFirst;
        this.tvHintSecond = tvHintSecond;
        this.tvSaveQrCode = tvSaveQrCode;
        this.tvOrderDetail = tvOrderDetail;
        this.tvBackHome = tvBackHome;
    }
}
