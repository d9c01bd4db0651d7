/*
 * Builds the binding for the evaluation screen. The public constructor walks the inflated root
 * once through mapBindings, using the id-to-index table to put each named view into an array slot.
 * The private constructor then casts those slots into the base-class fields. There are no
 * variables and no observed fields, so the dirty flag only tracks the one full refresh asked for
 * at construction, and executeBindings just clears it.
 */
package com.prinotix.riso.gooddetail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.gooddetail.R;

public class ActivityGoodsDetailEvaluteMoreBindingImpl extends ActivityGoodsDetailEvaluteMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to the array index whose view the private constructor passes to the
        // matching base field. Index 0 is kept for the root, so these start at 1. Example: the
        // view with id banner lands in bindings[1] and becomes the banner field.
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.title_bar_layout, 2);
        sViewsWithIds.put(R.id.select_index_text, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.rating_stars, 5);
        sViewsWithIds.put(R.id.evaluate_num_text, 6);
        sViewsWithIds.put(R.id.content_text, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityGoodsDetailEvaluteMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 is the root slot plus the seven ids above, covering indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsDetailEvaluteMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RatingBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root view's plain tag, then setRootTag records this binding on the root so it
        // can be got back from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag here, and setting it replaces the all-ones starting value
            // before any binding pass runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while bit 0 from invalidateAll is still waiting for executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is refused with false and the argument is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so a change is never treated as needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, since no view here is given content by a binding.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
