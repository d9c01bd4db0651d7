/*
 * Binds the goods-detail head layout to a GoodsDetailVM. The constructor collects the layout's 26
 * views into an array, passes most of them to the parent class and keeps six text views that it
 * fills itself. setViewModel and onFieldChange set bits in mDirtyFlags under the object lock and
 * ask for a rebind. executeBindings then clears the flags, re-registers listeners on six
 * observable string fields of the view model and copies their current values into those text
 * views.
 */
package com.prinotix.riso.gooddetail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.gooddetail.R;

public class GdItemStandardDetailHeadBindingImpl extends GdItemStandardDetailHeadBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The slots missing from this map (0 and
     * 6 to 11) are the ones whose tags the constructor clears later.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.share_button, 3);
        sViewsWithIds.put(R.id.presale_countdown_layout, 4);
        sViewsWithIds.put(R.id.presale_countdown_text, 5);
        sViewsWithIds.put(R.id.next_day_delivery_view, 12);
        sViewsWithIds.put(R.id.limit_purchase_layout, 13);
        sViewsWithIds.put(R.id.limit_purchase_text, 14);
        sViewsWithIds.put(R.id.delivery_layout, 15);
        sViewsWithIds.put(R.id.presale_end_countdown_text, 16);
        sViewsWithIds.put(R.id.delivery_info_layout, 17);
        sViewsWithIds.put(R.id.predict_delivery_text, 18);
        sViewsWithIds.put(R.id.spec_layout, 19);
        sViewsWithIds.put(R.id.spec_text, 20);
        sViewsWithIds.put(R.id.spec_view, 21);
        sViewsWithIds.put(R.id.pop_detail_layout, 22);
        sViewsWithIds.put(R.id.pop_detail_container, 23);
        sViewsWithIds.put(R.id.return_policy_text, 24);
        sViewsWithIds.put(R.id.spread_hint_view, 25);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;

    public GdItemStandardDetailHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 26-slot array, indices 0 to 25, which matches the highest index used
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private GdItemStandardDetailHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable fields this binding can watch, matching registration ids 0
        // to 5 in executeBindings. Each cast must match the view's real class, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 6
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.prinotix.riso.goodsdetail.view.SpecificationParameterView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once the view is captured. The same is done for each expression-bound
        // view below, including originalPriceText, which the parent holds.
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        mboundView7.setTag(null);
        this.originalPriceText.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        mboundView11.setTag(null);
        // setRootTag ties the root view to this binding, so the binding can be looked up from the
        // view later.
        setRootTag(root);
        // Marks everything dirty, so the first pass fills all six text views even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x7f sets bits 0 to 6. Bits 0 to 5 are the six observable fields, and bit 6 (0x40)
            // is the view model itself.
            mDirtyFlags = 0x7fL;
        }
        // requestRebind schedules executeBindings rather than running it in place.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a change that has not yet been pushed into the views.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variableId is not checked. With any id, null or a GoodsDetailVM is taken as the view
        // model, and any other object type is refused with false.
        if (variable == null || variable instanceof com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM) {
            setViewModel((com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM viewModel) {
        // The field is written before the flag, so the rebind that follows reads the new view
        // model. Setting null later empties all six texts.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // localFieldId is the id passed to updateRegistration, so a change to price (id 0)
            // sets 0x1 and one to titleText (id 5) sets 0x20. Returning true asks the framework to
            // rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared first, and the method then rebinds all six views whichever bits
            // were set. A change raised during the pass sets its bit again and is picked up by a
            // later rebind.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<String> priceField = mViewModel == null ? null : mViewModel.price;
        // updateRegistration moves the listener to the current field object, so after a view model
        // swap only the new model's fields reach onFieldChange. Each of the six fields keeps its
        // own fixed id.
        updateRegistration(0, priceField);
        // A null view model or a null field gives null text, which empties the view.
        mboundView6.setText(priceField == null ? null : priceField.get());
        androidx.databinding.ObservableField<String> imageUrlField = mViewModel == null ? null : mViewModel.imageUrl;
        updateRegistration(1, imageUrlField);
        mboundView7.setText(imageUrlField == null ? null : imageUrlField.get());
        androidx.databinding.ObservableField<String> originalPriceField = mViewModel == null ? null : mViewModel.originalPrice;
        updateRegistration(2, originalPriceField);
        originalPriceText.setText(originalPriceField == null ? null : originalPriceField.get());
        androidx.databinding.ObservableField<String> stockTextField = mViewModel == null ? null : mViewModel.stockText;
        updateRegistration(3, stockTextField);
        mboundView9.setText(stockTextField == null ? null : stockTextField.get());
        androidx.databinding.ObservableField<String> brandNameField = mViewModel == null ? null : mViewModel.brandName;
        updateRegistration(4, brandNameField);
        mboundView10.setText(brandNameField == null ? null : brandNameField.get());
        androidx.databinding.ObservableField<String> titleTextField = mViewModel == null ? null : mViewModel.titleText;
        updateRegistration(5, titleTextField);
        mboundView11.setText(titleTextField == null ? null : titleTextField.get());
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
