/*
 * Binds the about layout. mapBindings fills a nine-slot array, with the root LinearLayout in slot
 * 0 and the eight views with ids in slots 1 to 8 as numbered in sViewsWithIds. The private
 * constructor casts each slot into the base class fields in that same order. Nothing is bound from
 * data: setVariable rejects every variable and executeBindings only clears the dirty flag, so the
 * activity fills the views itself.
 */
package com.ixrarex.riso.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixrarex.riso.mine.R;
import com.prinotix.riso.common.view.RisoTitleBarView;

/**
 * Binds activity_mine_about.xml
 */
public class ActivityMineAboutBindingImpl extends ActivityMineAboutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.version_text, 2);
        sViewsWithIds.put(R.id.update_row, 3);
        sViewsWithIds.put(R.id.update_hint, 4);
        sViewsWithIds.put(R.id.update_dot, 5);
        sViewsWithIds.put(R.id.about_row, 6);
        sViewsWithIds.put(R.id.agreement_row, 7);
        // Slot numbers must line up with the casts in the private constructor. For example, slot 3
        // is cast to RelativeLayout and slot 8 to View, so a mismatch either throws
        // ClassCastException at construction or wires the wrong view.
        sViewsWithIds.put(R.id.environment_row, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set. The initializer runs before the constructor body, where
     * invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityMineAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityMineAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RisoTitleBarView) bindings[1]
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[4]
                , (View) bindings[5]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[7]
                , (View) bindings[8]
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
        // Returns false for every id, telling the caller that no variable is known here.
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
