/*
 * Declares the views with ids of the result layout as public final fields: the RisoTitleBarView
 * titleBar, the ListView detailList, the LinearLayout llyButton and the TextViews btnOther and
 * btnAffirm. The protected constructor hands the binding component, root view and local field
 * count to ViewDataBinding, then stores the five views in the order the subclass passes them. Each
 * field is marked @NonNull, so the subclass is expected to supply a real view for every argument.
 */
package com.ixrarex.riso.scanbuy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.prinotix.riso.common.view.RisoTitleBarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for activity_scanbuy_result.xml: its views with ids.
 */
public abstract class ActivityScanbuyResultBinding extends ViewDataBinding {

    @NonNull
    public final RisoTitleBarView titleBar;

    @NonNull
    public final ListView detailList;

    @NonNull
    public final LinearLayout llyButton;

    @NonNull
    public final TextView btnOther;

    @NonNull
    public final TextView btnAffirm;

    protected ActivityScanbuyResultBinding(Object _bindingComponent, View _root, int _localFieldCount, RisoTitleBarView titleBar, ListView detailList, LinearLayout llyButton, TextView btnOther, TextView btnAffirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.detailList = detailList;
        this.llyButton = llyButton;
        this.btnOther = btnOther;
        this.btnAffirm = btnAffirm;
    }
}
