/*
 * Binds the comment screen's layout by locating its eighteen id-tagged views once and handing them
 * to the parent binding's fields. After that only a dirty flag changes: invalidateAll sets it and
 * schedules a rebind, executeBindings clears it without setting any view property, and
 * hasPendingBindings reports whether it is still set.
 */
package com.ixrarex.riso.comment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrarex.riso.comment.R;

public class ActivityCommentBindingImpl extends ActivityCommentBinding  {

    /**
     * No included sub-layouts are bound, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
     * the ids fill slots 1 to 18.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.riso_title_bar, 1);
        sViewsWithIds.put(R.id.simpleView, 2);
        sViewsWithIds.put(R.id.rate_time, 3);
        sViewsWithIds.put(R.id.rating, 4);
        sViewsWithIds.put(R.id.rated_ll, 5);
        sViewsWithIds.put(R.id.edit_again, 6);
        sViewsWithIds.put(R.id.rate_photo_ll, 7);
        sViewsWithIds.put(R.id.show_photo, 8);
        sViewsWithIds.put(R.id.rated_again_ll, 9);
        sViewsWithIds.put(R.id.rated_again, 10);
        sViewsWithIds.put(R.id.rated_photo_ll, 11);
        sViewsWithIds.put(R.id.rated_show_photo, 12);
        sViewsWithIds.put(R.id.rating_ll, 13);
        sViewsWithIds.put(R.id.edit, 14);
        sViewsWithIds.put(R.id.edit_tips, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
        sViewsWithIds.put(R.id.camera_tips, 17);
        sViewsWithIds.put(R.id.btn_positive, 18);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * The 19 passed to mapBindings is the array size: the root in slot 0 plus the 18 slots listed
     * in sViewsWithIds.
     */
    public ActivityCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observable local fields. Each later argument casts the view
        // from the slot its id was given above; for example, the Button comes from slot 18,
        // btn_positive.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RatingBar) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.prinotix.riso.common.view.RisoTitleBarView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag attaches this binding to the root view so it can be found from that view
        // later.
        setRootTag(root);
        // Runs last so every field is assigned before a rebind is scheduled; it also replaces the
        // all-ones starting value of the dirty flag with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which this method, hasPendingBindings and executeBindings
        // all read or write.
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
     * Reports every variable id as set while storing nothing; executeBindings reads no variables.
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
