/*
 * mapBindings gathers the root and the six id views into one array, and the private constructor
 * casts them in parameter order (ImageView, TextView, EditText, ImageView, Button, TextView)
 * before handing them to the base. The binding declares no variables and watches no fields, so its
 * only state is dirtyFlags. invalidateAll sets the flag and requests a rebind, hasPendingBindings
 * reads it, and executeBindings clears it without writing to any view.
 */
package com.ixrarex.riso.scanbuy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.scanbuy.R;

/**
 * Binds scanbuy_input_code_view.xml: the views with ids go to slots 1 to 6, the root to slot 0.
 */
public class ScanbuyInputCodeViewBindingImpl extends ScanbuyInputCodeViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.leftImage, 1);
        sViewsWithIds.put(R.id.centerText, 2);
        sViewsWithIds.put(R.id.codeEdit, 3);
        sViewsWithIds.put(R.id.deleteImage, 4);
        sViewsWithIds.put(R.id.affirmButton, 5);
        sViewsWithIds.put(R.id.toScanButton, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits set at construction; invalidateAll then sets it to 0x1.
     */
    private long dirtyFlags = -1L;

    public ScanbuyInputCodeViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 7 is the array size: the root plus six ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ScanbuyInputCodeViewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 local fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, view,
                0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (EditText) bindings[3]
                , (ImageView) bindings[4]
                , (Button) bindings[5]
                , (TextView) bindings[6]
        );

        rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag ties the view to this binding.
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
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
