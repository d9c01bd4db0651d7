/*
 * Builds the success screen binding. mapBindings collects the root and five id-tagged views into a
 * six-slot array, and the constructor passes them to the parent's fields. After that the binding
 * only cycles a dirty flag, since no variable or observable field is bound.
 */
package com.ixrarex.riso.comment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrarex.riso.comment.R;
import com.prinotix.riso.common.view.RisoRecommendView;
import com.prinotix.riso.common.view.RisoTitleBarView;

public class ActivityCommentSuccessBindingImpl extends ActivityCommentSuccessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 receive the views by id; slot 0 is reserved for the root LinearLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.riso_title_bar, 1);
        sViewsWithIds.put(R.id.rate_go_on, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.line_recyler, 4);
        sViewsWithIds.put(R.id.rv_goods, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityCommentSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the array size: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCommentSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so lineRecyler takes slot
        // 4 and rateGoOn takes slot 2.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[3]
            , (RisoTitleBarView) bindings[1]
            , (RisoRecommendView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after the fields are set so that the first rebind sees a complete binding; it
        // sets the flag to 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit remains, that is, from invalidateAll until executeBindings
     * has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    /**
     * Only clears the dirty flag; no view property is written here.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
