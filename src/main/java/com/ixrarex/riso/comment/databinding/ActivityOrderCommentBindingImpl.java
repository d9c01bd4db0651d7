/*
 * Builds the order comment binding by mapping the root and six id-tagged views into a seven-slot
 * array and passing them to the parent's fields. After construction only a dirty flag changes:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and no view property is
 * ever written.
 */
package com.ixrarex.riso.comment.databinding;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrarex.riso.comment.R;

public class ActivityOrderCommentBindingImpl extends ActivityOrderCommentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers given here decide which array entry each parent field receives; slot 0
     * stays the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.riso_title_bar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.goods_rating, 3);
        sViewsWithIds.put(R.id.delivery_rating, 4);
        sViewsWithIds.put(R.id.service_rating, 5);
        sViewsWithIds.put(R.id.btn_positive, 6);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityOrderCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root and the six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityOrderCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters come in alphabetical field order, so deliveryRating takes slot 4 and
        // goodsRating slot 3, matching their ids above; swapping slots here would swap the
        // ratings.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (RatingBar) bindings[4]
            , (RatingBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.prinotix.riso.common.view.RisoTitleBarView) bindings[1]
            , (RatingBar) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag links the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id as set and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
