/*
 * Binds an AddrManagerUpdateVM's three ObservableBoolean flags to the text colours of three label
 * radio buttons. setViewModel or invalidateAll set dirty bits and request a rebind;
 * executeBindings then reads each flag, registers a listener on it in its own slot, and picks
 * white when the flag is true or color_999999 otherwise. Listener callbacks land in onFieldChange,
 * which sets the matching bit so the next pass redraws only the affected button. Every read and
 * write of mDirtyFlags happens under the binding's own lock.
 */
package com.prinotix.riso.addrmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.addrmanager.BR;
import com.prinotix.riso.addrmanager.R;

/**
 * Dirty bits: 0x1 saving, 0x2 submitting, 0x4 loading, 0x8 the view model itself, 0x10 a full
 * invalidate; 0x20 to 0x400 record which colour branch each pass took.
 */
public class ActivityAddrManagerUpdateBindingImpl extends ActivityAddrManagerUpdateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids start at 4 because indices 1 to 3 hold the three radio buttons, which mapBindings
        // finds by their binding tags, and index 0 is the root.
        sViewsWithIds.put(R.id.riso_title_bar, 4);
        sViewsWithIds.put(R.id.tv_street, 5);
        sViewsWithIds.put(R.id.et_street_detail, 6);
        sViewsWithIds.put(R.id.et_linkman_name, 7);
        sViewsWithIds.put(R.id.et_linkman_phoneno, 8);
        sViewsWithIds.put(R.id.rg_labels, 9);
        sViewsWithIds.put(R.id.btn_save_use, 10);
        sViewsWithIds.put(R.id.btn_select_other, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddrManagerUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: root, three tagged radio buttons and eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAddrManagerUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for saving, 1 for submitting, 2 for loading. rbLabel1 comes
        // from index 2 and rbLabel2 from index 1.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[9]
            , (com.prinotix.riso.common.view.RisoTitleBarView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The bound radio buttons get their tags cleared after lookup, like the root.
        this.rbLabel1.setTag(null);
        this.rbLabel2.setTag(null);
        this.rbLabel3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of all three masks, so a full invalidate repaints every radio
                // button.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with every bit set, so this is true even before the constructor's
            // invalidateAll narrows it to 0x10.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the selectAddressVM id is accepted; any other id returns false and leaves the model
        // unchanged.
        if (BR.selectAddressVM == variableId) {
            setViewModel((com.prinotix.riso.addrmanager.viewmodel.AddrManagerUpdateVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prinotix.riso.addrmanager.viewmodel.AddrManagerUpdateVM ViewModel) {
        // No registration happens here: the three observables are registered in executeBindings,
        // where bit 0x8 forces all three sections to run.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selectAddressVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateRegistration calls in executeBindings, so slot 0 is
                // whatever saving held at the last rebind.
                return onChangeViewModelH((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelG((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelF((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelH(androidx.databinding.ObservableBoolean ViewModelH, int fieldId) {
        // Only a change reported with BR.all counts; returning true tells the base class to
        // schedule a rebind, and any other field id is ignored.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelG(androidx.databinding.ObservableBoolean ViewModelG, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelF(androidx.databinding.ObservableBoolean ViewModelF, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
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
            // Snapshot and clear under the lock, so a flag change arriving while views are being
            // updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHGet = false;
        int viewModelHGetRbLabel3AndroidColorColor999999RbLabel3AndroidColorWhite = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFGet = false;
        int viewModelFGetRbLabel2AndroidColorColor999999RbLabel2AndroidColorWhite = 0;
        androidx.databinding.ObservableBoolean viewModelH = null;
        androidx.databinding.ObservableBoolean viewModelG = null;
        androidx.databinding.ObservableBoolean viewModelF = null;
        int viewModelGGetRbLabel1AndroidColorColor999999RbLabel1AndroidColorWhite = 0;
        com.prinotix.riso.addrmanager.viewmodel.AddrManagerUpdateVM viewModel = this.viewModel;

        // 0x1f is the union of the five input bits; if none is set there is nothing to recompute.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is saving 0x1 plus model 0x8 plus invalidate 0x10. Example: saving turns true,
            // bit 0x1 is set, 0x1 & 0x19 is nonzero so this block runs and yields white, while 0x1
            // & 0x1a is zero and rbLabel1 keeps its colour.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.h
                        viewModelH = viewModel.saving;
                    }
                    // Registering slot 0 with the current observable moves the listener off any
                    // older one; with a null model null is passed, the boolean stays false and the
                    // colour falls to color_999999.
                    updateRegistration(0, viewModelH);


                    if (viewModelH != null) {
                        // read viewModel.h.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHGet = viewModelH.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelHGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidxDatabindingViewDataBindingSafeUnboxViewModelHGet ? @color/white : @color/color_999999
                    viewModelHGetRbLabel3AndroidColorColor999999RbLabel3AndroidColorWhite = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHGet) ? (getColorFromResource(rbLabel3, R.color.white)) : (getColorFromResource(rbLabel3, R.color.color_999999)));
            }
            // 0x1a is submitting 0x2 plus model plus invalidate; this block drives rbLabel1.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.g
                        viewModelG = viewModel.submitting;
                    }
                    updateRegistration(1, viewModelG);


                    if (viewModelG != null) {
                        // read viewModel.g.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelGGet = viewModelG.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelGGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidxDatabindingViewDataBindingSafeUnboxViewModelGGet ? @color/white : @color/color_999999
                    viewModelGGetRbLabel1AndroidColorColor999999RbLabel1AndroidColorWhite = ((androidxDatabindingViewDataBindingSafeUnboxViewModelGGet) ? (getColorFromResource(rbLabel1, R.color.white)) : (getColorFromResource(rbLabel1, R.color.color_999999)));
            }
            // 0x1c is loading 0x4 plus model plus invalidate; this block drives rbLabel2.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.f
                        viewModelF = viewModel.loading;
                    }
                    updateRegistration(2, viewModelF);


                    if (viewModelF != null) {
                        // read viewModel.f.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelFGet = viewModelF.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelFGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidxDatabindingViewDataBindingSafeUnboxViewModelFGet ? @color/white : @color/color_999999
                    viewModelFGetRbLabel2AndroidColorColor999999RbLabel2AndroidColorWhite = ((androidxDatabindingViewDataBindingSafeUnboxViewModelFGet) ? (getColorFromResource(rbLabel2, R.color.white)) : (getColorFromResource(rbLabel2, R.color.color_999999)));
            }
        }
        // Each setTextColor uses the same mask as its compute block, so a view is touched only
        // when its colour was recomputed in this pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.rbLabel1.setTextColor(viewModelGGetRbLabel1AndroidColorColor999999RbLabel1AndroidColorWhite);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.rbLabel2.setTextColor(viewModelFGetRbLabel2AndroidColorColor999999RbLabel2AndroidColorWhite);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.rbLabel3.setTextColor(viewModelHGetRbLabel3AndroidColorColor999999RbLabel3AndroidColorWhite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
