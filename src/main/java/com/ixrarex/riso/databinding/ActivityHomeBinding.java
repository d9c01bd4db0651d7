/*
 * Defines the home activity's binding type, which exposes a TabbarView and a CustomViewPager as
 * non-null final fields, each assigned once by the constructor from views supplied by the
 * subclass.
 */
package com.ixrarex.riso.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.shell.view.TabbarView;
import com.prinotix.riso.common.view.CustomViewPager;

public abstract class ActivityHomeBinding extends ViewDataBinding {

    @NonNull
    public final TabbarView tabbarView;

    @NonNull
    public final CustomViewPager viewPager;


protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount ,  TabbarView tabbarView,CustomViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabbarView = tabbarView;
        this.viewPager = viewPager;
    }

}
