/*
 * Fills one address row from a ReceiverInfoBean. setReceiverInfo stores the bean, registers it as
 * observable slot 0 and requests a rebind; a whole-bean change notice, arriving through
 * onFieldChange, marks the row dirty again. executeBindings then reads alias, name, phone and the
 * address parts, joins the parts into one full address string and writes all four text views
 * together.
 */
package com.prinotix.riso.addrmanager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.addrmanager.BR;
import com.prinotix.riso.addrmanager.R;

public class AddrmanagerItemAddrViewBindingImpl extends AddrmanagerItemAddrViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The four bound text views sit at indices 1 to 4 through their binding tags, so the views
        // with ids start at 5.
        sViewsWithIds.put(R.id.tv_expired_title, 5);
        sViewsWithIds.put(R.id.img_edit, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AddrmanagerItemAddrViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root, four tagged text views, the expired title and the edit image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddrmanagerItemAddrViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the bean. Index order: name 1, phone 2, alias 3, full address
        // 4.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAlias.setTag(null);
        this.tvFullAddress.setTag(null);
        this.tvReceiverName.setTag(null);
        this.tvReceiverPhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidate and 0x1 a new or changed bean; executeBindings acts
                // on either through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with every bit set, so this is true until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the address_bean id is accepted; other ids return false.
        if (BR.address_bean == variableId) {
            setReceiverInfo((com.prinotix.riso.common.bean.ReceiverInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReceiverInfo(@Nullable com.prinotix.riso.common.bean.ReceiverInfoBean ReceiverInfo) {
        // Registering before storing moves the change listener from the previous bean to this one;
        // passing null just drops it.
        updateRegistration(0, ReceiverInfo);
        this.receiverInfo = ReceiverInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.address_bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReceiverInfo((com.prinotix.riso.common.bean.ReceiverInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReceiverInfo(com.prinotix.riso.common.bean.ReceiverInfoBean ReceiverInfo, int fieldId) {
        // Notices for any other field id are ignored, so only a BR.all notice refreshes the row.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a change during binding schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressReceiverInfoGetCityNameReceiverInfoGetDistrictName = null;
        java.lang.String addressReceiverInfoGetCityNameReceiverInfoGetDistrictNameReceiverInfoGetAddress = null;
        java.lang.String addressReceiverInfoGetCityNameReceiverInfoGetDistrictNameReceiverInfoGetAddressReceiverInfoGetAddressSplit = null;
        java.lang.String receiverInfoADDRSplit = null;
        java.lang.String receiverInfoADDRAlias = null;
        java.lang.String receiverInfoReceiverName = null;
        java.lang.String receiverInfoReceiverMphone = null;
        com.prinotix.riso.common.bean.ReceiverInfoBean receiverInfo = this.receiverInfo;
        java.lang.String receiverInfoCityName = null;
        java.lang.String receiverInfoDistrictName = null;
        java.lang.String receiverInfoAddress = null;

        // Either bit recomputes every text, even if only one bean property changed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every part stays null, and Java string concatenation turns each
                // null part into the text "null", so tvFullAddress shows "nullnullnullnull".
                // Example: city "A", district "B", address "C", split "D" gives "ABCD" with no
                // separators.
                if (receiverInfo != null) {
                    // read receiverInfo.addressSplit
                    receiverInfoADDRSplit = receiverInfo.getAddressSplit();
                    // read receiverInfo.addrAlias
                    receiverInfoADDRAlias = receiverInfo.getAddrAlias();
                    // read receiverInfo.receiverName
                    receiverInfoReceiverName = receiverInfo.getReceiverName();
                    // read receiverInfo.receiverMphone
                    receiverInfoReceiverMphone = receiverInfo.getReceiverMphone();
                    // read receiverInfo.cityName
                    receiverInfoCityName = receiverInfo.getCityName();
                    // read receiverInfo.districtName
                    receiverInfoDistrictName = receiverInfo.getDistrictName();
                    // read receiverInfo.address
                    receiverInfoAddress = receiverInfo.getAddress();
                }


                // read (receiverInfo.cityName) + (receiverInfo.districtName)
                addressReceiverInfoGetCityNameReceiverInfoGetDistrictName = (receiverInfoCityName) + (receiverInfoDistrictName);


                // read ((receiverInfo.cityName) + (receiverInfo.districtName)) + (receiverInfo.address)
                addressReceiverInfoGetCityNameReceiverInfoGetDistrictNameReceiverInfoGetAddress = (addressReceiverInfoGetCityNameReceiverInfoGetDistrictName) + (receiverInfoAddress);


                // read (((receiverInfo.cityName) + (receiverInfo.districtName)) + (receiverInfo.address)) + (receiverInfo.addressSplit)
                addressReceiverInfoGetCityNameReceiverInfoGetDistrictNameReceiverInfoGetAddressReceiverInfoGetAddressSplit = (addressReceiverInfoGetCityNameReceiverInfoGetDistrictNameReceiverInfoGetAddress) + (receiverInfoADDRSplit);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views are written together under the same mask used to compute their
            // values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlias, receiverInfoADDRAlias);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFullAddress, addressReceiverInfoGetCityNameReceiverInfoGetDistrictNameReceiverInfoGetAddressReceiverInfoGetAddressSplit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceiverName, receiverInfoReceiverName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceiverPhone, receiverInfoReceiverMphone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
