/*
 * Looks up the phone number check layout's ten identified views once and passes them to
 * ActivityCheckPhoneNumberBinding. sViewsWithIds assigns each id a slot in the array mapBindings
 * fills, the private constructor casts the slots in the superclass parameter order, and the
 * dirty-flag methods only track a pending rebind, since nothing is bound.
 */
package com.prinotix.riso.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.common.R;

public class ActivityCheckPhoneNumberBindingImpl extends ActivityCheckPhoneNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_login_by_account, 1);
        sViewsWithIds.put(R.id.tv_86, 2);
        sViewsWithIds.put(R.id.et_phone_num, 3);
        sViewsWithIds.put(R.id.img_chear, 4);
        sViewsWithIds.put(R.id.tv_common_check, 5);
        sViewsWithIds.put(R.id.cb_protocol, 6);
        sViewsWithIds.put(R.id.tv_agreement, 7);
        sViewsWithIds.put(R.id.img_btn_next, 8);
        sViewsWithIds.put(R.id.lly_ibailian, 9);
        // Ten ids plus the root at slot 0 give the 11 slots requested from mapBindings;
        // btn_fast_login, the last entry, is bindings[10].
        sViewsWithIds.put(R.id.btn_fast_login, 10);
    }

    public ActivityCheckPhoneNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityCheckPhoneNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[10] is passed first and bindings[1] last, following the superclass parameters
        // rather than slot order; each cast must match the layout's view type, e.g. slot 5
        // (tv_common_check) is cast to LinearLayout and slot 8 (img_btn_next) to Button, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[10]
                , (CheckBox) bindings[6]
                , (EditText) bindings[3]
                , (Button) bindings[8]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[1]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set while storing nothing, as there are no variables to
        // read.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind: no view property depends on bound data.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
