/*
 * Binds the modify password layout, whose title bar is an included layout with its own binding.
 * sIncludes tells mapBindings to place that child binding in slot 1 and the button in slot 2. The
 * private constructor registers the child, so invalidating, checking for pending work and
 * executing bindings reach the child as well as this binding.
 */
package com.ixrarex.riso.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixrarex.riso.mine.R;
import com.ixrarex.riso.mine.databinding.MineViewTitleBarBinding;

/**
 * Binds activity_mine_modify_pwd.xml
 */
public class ActivityMineModifyPwdBindingImpl extends ActivityMineModifyPwdBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Size 3 covers slot 0 for the root, slot 1 for the include and slot 2 for the button;
        // setIncludes at index 0 places the include under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"mine_view_title_bar"}, new int[] {1}, new int[] {R.layout.mine_view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.modify_button, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityMineModifyPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityMineModifyPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MineViewTitleBarBinding) bindings[1]
                , (Button) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the child to this binding, so a rebind that the child requests is routed through
        // this one.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included title bar counts as pending here, even when this
        // binding's own flag is clear.
        if (titleBar.hasPendingBindings()) {
            return true;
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
        // Runs the child's pending bindings in the same pass, after this binding's flag is
        // cleared.
        executeBindingsOn(titleBar);
    }

}
