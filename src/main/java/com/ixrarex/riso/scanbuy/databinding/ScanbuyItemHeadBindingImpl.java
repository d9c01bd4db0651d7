package com.ixrarex.riso.scanbuy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixrarex.riso.scanbuy.viewmodel.ScanBuyAffirmVM;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.scanbuy.R;

/**
 * Binds scanbuy_item_head.xml: the views with ids go to slots 1 to 15, the root to slot 0.
 */
public class ScanbuyItemHeadBindingImpl extends ScanbuyItemHeadBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvStoreName, 1);
        sViewsWithIds.put(R.id.llCoupon, 2);
        sViewsWithIds.put(R.id.tvCouponCount, 3);
        sViewsWithIds.put(R.id.tvSelectedCount, 4);
        sViewsWithIds.put(R.id.tvRebates, 5);
        sViewsWithIds.put(R.id.llPoint, 6);
        sViewsWithIds.put(R.id.tvPoint, 7);
        sViewsWithIds.put(R.id.tvPointHint, 8);
        sViewsWithIds.put(R.id.tvPointMoney, 9);
        sViewsWithIds.put(R.id.cbPoint, 10);
        sViewsWithIds.put(R.id.llPointUse, 11);
        sViewsWithIds.put(R.id.llEcp, 12);
        sViewsWithIds.put(R.id.tvEcpHint, 13);
        sViewsWithIds.put(R.id.tvEcpMoney, 14);
        sViewsWithIds.put(R.id.cbEcp, 15);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ScanbuyItemHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    private ScanbuyItemHeadBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                0
                , (TextView) bindings[1]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (CheckBox) bindings[10]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (CheckBox) bindings[15]
        );

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0X1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public void setViewModel(@Nullable ScanBuyAffirmVM viewModel) {
        this.mViewModel = viewModel;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
