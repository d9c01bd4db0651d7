/*
 * Binds the address-selection screen's layout. The public constructor walks the root view once and
 * collects 19 views into an array, using the id-to-slot table built in the static block. It then
 * hands the typed views to the superclass. Change tracking runs through dirtyFlags, which
 * invalidateAll, setViewModel and executeBindings update under the object's lock. requestRebind
 * schedules executeBindings, which only clears those flags. The one variable, viewModel, arrives
 * through setVariable or a direct setViewModel call.
 */
package com.prinotix.riso.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.common.R;

public class ActivitySelectAddrBindingImpl extends ActivitySelectAddrBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which
     * needs no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every bit is set at start, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.iv_clear, 3);
        sViewsWithIds.put(R.id.lv_search_result, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
        sViewsWithIds.put(R.id.layout_default, 6);
        sViewsWithIds.put(R.id.layout_address_title, 7);
        sViewsWithIds.put(R.id.tv_relocate, 8);
        sViewsWithIds.put(R.id.layout_current_location, 9);
        sViewsWithIds.put(R.id.tv_current_address, 10);
        sViewsWithIds.put(R.id.layout_my_address, 11);
        sViewsWithIds.put(R.id.tv_manage_address, 12);
        sViewsWithIds.put(R.id.layout_login, 13);
        sViewsWithIds.put(R.id.tv_login, 14);
        sViewsWithIds.put(R.id.layout_receiver_list, 15);
        sViewsWithIds.put(R.id.tv_new_address, 16);
        sViewsWithIds.put(R.id.layout_nearby_address, 17);
        sViewsWithIds.put(R.id.ll_nearby_address_list, 18);
    }

    public ActivitySelectAddrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 19 slots: slot 0 for the root plus the 18 ids above. For
        // example, R.id.et_search lands in bindings[2].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivitySelectAddrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go out in the superclass parameter order, not slot order, so bindings[5]
        // (empty_view) comes first. A local field count of 0 means no observable fields are
        // watched.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.ListView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[8]
        );

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears any tag the root carries before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);

        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns 2L rather than OR-ing, so it drops the 0x1 bit that setViewModel sets.
            // executeBindings reads neither bit, so the outcome is the same.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. For example, after setViewModel alone the flags
            // are 0x1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted, and any other id returns false. A value of another type
        // throws ClassCastException at the cast.
        if (com.prinotix.riso.common.BR.viewModel == variableId) {
            setViewModel((com.prinotix.riso.common.viewmodel.SelectAddrVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.prinotix.riso.common.viewmodel.SelectAddrVM viewModel) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies this binding's property listeners first, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(com.prinotix.riso.common.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets all flags to 0 without writing any view or reading viewModel, so
            // hasPendingBindings turns false.
            this.dirtyFlags = 0;
        }
    }
}
