/*
 * Exposes a step screen's line label and its ViewPager as final fields, each assigned once by the
 * constructor. No view model is attached, so nothing here sets the label text or the pages.
 */
package com.prinotix.riso.gooddetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_goods_detail_step_more.xml.
 */
public abstract class ActivityGoodsDetailStepMoreBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView lineText;

    @NonNull
    public final androidx.viewpager.widget.ViewPager stepPager;

    protected ActivityGoodsDetailStepMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView lineText
        , androidx.viewpager.widget.ViewPager stepPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineText = lineText;
        this.stepPager = stepPager;
    }
}
