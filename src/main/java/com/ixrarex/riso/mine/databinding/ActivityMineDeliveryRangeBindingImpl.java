/*
 * Resolves the delivery range layout's views from an inflated root and tracks whether a rebind is
 * pending. The public constructor runs mapBindings over the view tree, which fills a six-slot
 * array: slot 0 holds the root LinearLayout and slots 1 to 5 hold the views numbered in
 * sViewsWithIds. The private constructor then casts each slot into a base class field. The layout
 * has no variables or expressions, so a binding pass only clears a dirty flag.
 */
package com.ixrarex.riso.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.amap.api.maps2d.MapView;
import com.ixrarex.riso.mine.R;
import com.prinotix.riso.common.view.RisoTitleBarView;

/**
 * Binds activity_mine_delivery_range.xml
 */
public class ActivityMineDeliveryRangeBindingImpl extends ActivityMineDeliveryRangeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view ID to its slot in the bindings array; the slot numbers must match the cast
     * order in the private constructor, or a view lands in the wrong field or fails its cast.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.search_layout, 2);
        sViewsWithIds.put(R.id.search_text, 3);
        sViewsWithIds.put(R.id.map_view, 4);
        sViewsWithIds.put(R.id.shop_list, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1L marks every bit dirty until the constructor's invalidateAll narrows it to the single bit
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityMineDeliveryRangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityMineDeliveryRangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RisoTitleBarView) bindings[1]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (MapView) bindings[4]
                , (ListView) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so
        // hasPendingBindings stays true until that pass clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags is written under this same lock in invalidateAll and executeBindings, so the
        // read here sees a consistent value.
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
