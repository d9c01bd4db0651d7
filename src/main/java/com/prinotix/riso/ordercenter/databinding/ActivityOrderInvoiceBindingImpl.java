/*
 * Maps three ObservableBoolean fields of OrderInvoiceVM onto the invoice layout's views.
 * invoiceRequired shows or hides the three company inputs and checks radioOptionC. invoiceChecked
 * shows or hides the phone and personal-name inputs and checks radioOptionB, and invoiceVisible
 * checks radioOptionA. Dirty bits 0 to 2 stand for those fields, bit 3 for the view model and bit
 * 4 for a full invalidate. executeBindings clears the bits, then reads each group whose mask hits,
 * re-registers its listener and writes its views; groups with no set bit are left untouched.
 */
package com.prinotix.riso.ordercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.ordercenter.BR;
import com.prinotix.riso.ordercenter.R;

public class ActivityOrderInvoiceBindingImpl extends ActivityOrderInvoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The bound views hold the tags binding_1 to binding_8; the title bar is found by id.
        sViewsWithIds.put(R.id.titleBar, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, the eight tagged views at 1 to 8 and the title bar at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityOrderInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields sit at local ids 0, 1 and 2 for invoiceRequired, invoiceChecked
        // and invoiceVisible, matching the switch in onFieldChange. The casts take etCompanyHead
        // from slot 5 and radioOptionA from slot 1.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (com.prinotix.riso.common.view.RisoTitleBarView) bindings[9]
            );
        // mapBindings found these views by their binding tags; each tag is set to null once the
        // view sits in its field.
        this.etCompanyHead.setTag(null);
        this.etCompanyNumber.setTag(null);
        this.etCompanyPhone.setTag(null);
        this.etInvoicePhoneno.setTag(null);
        this.etIsPersonalName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioOptionA.setTag(null);
        this.radioOptionB.setTag(null);
        this.radioOptionC.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 sets only bit 4, but every group mask contains it, for example 0x10 & 0x19
                // = 0x10, so all three groups rebind.
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false, and an object of another
        // type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.prinotix.riso.ordercenter.viewmodel.OrderInvoiceVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prinotix.riso.ordercenter.viewmodel.OrderInvoiceVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 (0x8) is also in every group mask, so a new or null view model re-reads all
            // three booleans and moves their listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The registrations at ids 0 to 2 are made with ObservableBoolean values, so these casts
        // hold; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInvoiceRequired((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelInvoiceChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelInvoiceVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInvoiceRequired(androidx.databinding.ObservableBoolean ViewModelInvoiceRequired, int fieldId) {
        // Only a whole-object change marks bit 0; other property ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInvoiceChecked(androidx.databinding.ObservableBoolean ViewModelInvoiceChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 1, read through mask 0x1a.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInvoiceVisible(androidx.databinding.ObservableBoolean ViewModelInvoiceVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 2, read through mask 0x1c.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all three groups in this pass use the same view model.
        com.prinotix.riso.ordercenter.viewmodel.OrderInvoiceVM viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelInvoiceRequired = null;
        // These defaults stand when the view model or a field is null: the get stays false, so the
        // inputs go GONE and the radio buttons are unchecked.
        boolean viewModelInvoiceRequiredGet = false;
        int viewModelInvoiceRequiredViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelInvoiceChecked = null;
        boolean viewModelInvoiceCheckedGet = false;
        int viewModelInvoiceCheckedViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelInvoiceVisible = null;
        boolean viewModelInvoiceVisibleGet = false;

        // 0x1f covers bits 0 to 4, so any pending bit enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bits 0, 3 and 4, set when invoiceRequired changed, the view model changed or
            // a full invalidate ran; for example, setViewModel's 0x8 & 0x19 = 0x8.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.invoiceRequired
                        viewModelInvoiceRequired = viewModel.invoiceRequired;
                    }
                    // Moves the listener at local id 0 onto the current field, or drops it when
                    // the field is null, so later changes reach onFieldChange(0).
                    updateRegistration(0, viewModelInvoiceRequired);


                    if (viewModelInvoiceRequired != null) {
                        // read viewModel.invoiceRequired.get()
                        viewModelInvoiceRequiredGet = viewModelInvoiceRequired.get();
                    }
                    // read viewModel.invoiceRequired.get() ? View.VISIBLE : View.GONE
                    viewModelInvoiceRequiredViewVISIBLEViewGONE = ((viewModelInvoiceRequiredGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a is bits 1, 3 and 4, the same pattern applied to invoiceChecked.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.invoiceChecked
                        viewModelInvoiceChecked = viewModel.invoiceChecked;
                    }
                    updateRegistration(1, viewModelInvoiceChecked);


                    if (viewModelInvoiceChecked != null) {
                        // read viewModel.invoiceChecked.get()
                        viewModelInvoiceCheckedGet = viewModelInvoiceChecked.get();
                    }
                    // read viewModel.invoiceChecked.get() ? View.VISIBLE : View.GONE
                    viewModelInvoiceCheckedViewVISIBLEViewGONE = ((viewModelInvoiceCheckedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c is bits 2, 3 and 4; invoiceVisible only drives a checked state, so no
            // visibility value is computed.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.invoiceVisible
                        viewModelInvoiceVisible = viewModel.invoiceVisible;
                    }
                    updateRegistration(2, viewModelInvoiceVisible);


                    if (viewModelInvoiceVisible != null) {
                        // read viewModel.invoiceVisible.get()
                        viewModelInvoiceVisibleGet = viewModelInvoiceVisible.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            this.etCompanyHead.setVisibility(viewModelInvoiceRequiredViewVISIBLEViewGONE);
            // All three company inputs take the same value, so they appear and disappear together.
            this.etCompanyNumber.setVisibility(viewModelInvoiceRequiredViewVISIBLEViewGONE);
            this.etCompanyPhone.setVisibility(viewModelInvoiceRequiredViewVISIBLEViewGONE);
            // radioOptionC's checked state tracks invoiceRequired directly and clears when the
            // flag is false.
            this.radioOptionC.setChecked(viewModelInvoiceRequiredGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            this.etInvoicePhoneno.setVisibility(viewModelInvoiceCheckedViewVISIBLEViewGONE);
            // The phone and personal-name inputs share invoiceChecked's visibility.
            this.etIsPersonalName.setVisibility(viewModelInvoiceCheckedViewVISIBLEViewGONE);
            // radioOptionB's checked state tracks invoiceChecked in the same way.
            this.radioOptionB.setChecked(viewModelInvoiceCheckedGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            this.radioOptionA.setChecked(viewModelInvoiceVisibleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.invoiceRequired
        flag 1 (0x2L): viewModel.invoiceChecked
        flag 2 (0x4L): viewModel.invoiceVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
