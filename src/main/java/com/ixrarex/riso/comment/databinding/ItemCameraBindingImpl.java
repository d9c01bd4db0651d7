/*
 * Binds a list item that holds one camera button. mapBindings fills a two-slot array with the
 * RelativeLayout root and the button, and the constructor stores both. Unlike the screen bindings,
 * setVariable recognises one variable, viewModel, and routes it to setViewModel; any other id
 * returns false.
 */
package com.ixrarex.riso.comment.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrarex.riso.comment.BR;
import com.ixrarex.riso.comment.R;

public class ItemCameraBindingImpl extends ItemCameraBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.camera, 1);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root in slot 0 and the camera button in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 rather than 0x1; hasPendingBindings counts any nonzero value as
                // pending.
                mDirtyFlags = 0x2L;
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
     * For the viewModel id, a value of the wrong type fails with a ClassCastException in the cast
     * below, while null passes through.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((com.ixrarex.riso.comment.viewModel.OrderCommentVM) variable);
            }
            else {
                // Returning false signals that this binding has no variable with the given id.
                variableSet = false;
            }
            return variableSet;
    }

    // The view model is accepted but not bound to any view.
    public void setViewModel(@Nullable com.ixrarex.riso.comment.viewModel.OrderCommentVM ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    /**
     * Clears the dirty flag and writes nothing to the camera button.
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
