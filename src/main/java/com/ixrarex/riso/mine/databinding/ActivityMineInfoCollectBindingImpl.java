/*
 * Finds the collected-information views in an inflated root and reports whether a rebind is
 * pending. mapBindings fills a four-slot array, with slot 0 for the root LinearLayout and slots 1
 * to 3 taken from sViewsWithIds. The private constructor casts these slots into the base fields.
 * With no variables or observed fields, a binding pass only resets mDirtyFlags.
 */
package com.ixrarex.riso.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixrarex.riso.mine.R;
import com.prinotix.riso.common.view.RisoTitleBarView;

/**
 * Binds activity_mine_info_collect.xml
 */
public class ActivityMineInfoCollectBindingImpl extends ActivityMineInfoCollectBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.riso_title_bar, 1);
        sViewsWithIds.put(R.id.mine_list_mine_collect_device, 2);
        sViewsWithIds.put(R.id.mine_list_mine_collect_location, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityMineInfoCollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array to hold slots 0 to 3, which are the root plus the
        // three slots named in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMineInfoCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RisoTitleBarView) bindings[1]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read on the root, so the root carries only the binding
        // that setRootTag stores next.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
