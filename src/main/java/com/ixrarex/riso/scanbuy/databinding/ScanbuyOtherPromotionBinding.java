package com.ixrarex.riso.scanbuy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for scanbuy_other_promotion.xml: its views with ids.
 */
public abstract class ScanbuyOtherPromotionBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvPromotionName;

    @NonNull
    public final TextView tvPromotionContent;

    protected ScanbuyOtherPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPromotionName, TextView tvPromotionContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPromotionName = tvPromotionName;
        this.tvPromotionContent = tvPromotionContent;
    }
}
