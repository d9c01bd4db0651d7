/*
 * Binds the product-detail header layout to a GoodsDetailVM, copying five observable strings
 * (stockText, brandName, price, originalPrice, titleText) into TextViews. The constructor maps the
 * inflated views into an 18-slot array, passes the views with ids to the superclass, keeps the
 * other TextViews in private fields and marks everything dirty. setViewModel and field-change
 * callbacks set bits in mDirtyFlags under this object's lock and ask for a rebind. executeBindings
 * then clears the bits, re-registers each observable and writes all five texts, whichever bit was
 * set.
 */
package com.prinotix.riso.gooddetail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.gooddetail.R;

public class GdItemDetailHeadBindingImpl extends GdItemDetailHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; slots missing here (0, 3–6 and 12) hold
     * views that receive bound values and are filled by mapBindings without this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.share_button, 2);
        sViewsWithIds.put(R.id.return_label, 7);
        sViewsWithIds.put(R.id.no_return_label, 8);
        sViewsWithIds.put(R.id.special_layout, 9);
        sViewsWithIds.put(R.id.pop_detail_layout, 10);
        sViewsWithIds.put(R.id.intro_layout, 11);
        sViewsWithIds.put(R.id.intro_link, 13);
        sViewsWithIds.put(R.id.quality_report_layout, 14);
        sViewsWithIds.put(R.id.quality_report_image, 15);
        sViewsWithIds.put(R.id.qualification_empty, 16);
        sViewsWithIds.put(R.id.qualification_layout, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows stockText; slot 3, observable local field 0.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shows titleText; slot 12, observable local field 4.
     */
    @NonNull
    private final android.widget.TextView mboundView12;

    public GdItemDetailHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count, one more than the highest index used (17).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private GdItemDetailHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields (ids 0–4), matching the five
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 5
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        mboundView5.setTag(null);
        // strikePrice belongs to the superclass but receives bound text (originalPrice), so its
        // tag is cleared like the private bound views.
        this.strikePrice.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        mboundView12.setTag(null);
        setRootTag(root);
        // Sets every dirty bit and schedules the first pass, so the views are filled even before
        // any field changes, with empty text while no view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3f sets bits 0–5: bits 0–4 for the five observable fields and bit 5 for the view
            // model.
            mDirtyFlags = 0x3fL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variableId is not checked, so any id lands here; null is accepted and clears the model,
        // and any other type returns false with nothing changed.
        if (variable == null || variable instanceof com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM) {
            setViewModel((com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // localFieldId is the id given to updateRegistration, so a change to price (id 2) sets
            // 1L << 2 = 0x4; returning true makes the superclass schedule a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the values are read, so a field that changes during this
            // pass sets its bit again and gets another pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<String> stockTextField = mViewModel == null ? null : mViewModel.stockText;
        // Registering id 0 with the current stockText (null when there is no view model) moves the
        // listener off any previous observable, so later changes reach onFieldChange.
        updateRegistration(0, stockTextField);
        mboundView3.setText(stockTextField == null ? null : stockTextField.get());
        androidx.databinding.ObservableField<String> brandNameField = mViewModel == null ? null : mViewModel.brandName;
        updateRegistration(1, brandNameField);
        mboundView4.setText(brandNameField == null ? null : brandNameField.get());
        androidx.databinding.ObservableField<String> priceField = mViewModel == null ? null : mViewModel.price;
        updateRegistration(2, priceField);
        mboundView5.setText(priceField == null ? null : priceField.get());
        androidx.databinding.ObservableField<String> originalPriceField = mViewModel == null ? null : mViewModel.originalPrice;
        updateRegistration(3, originalPriceField);
        strikePrice.setText(originalPriceField == null ? null : originalPriceField.get());
        androidx.databinding.ObservableField<String> titleTextField = mViewModel == null ? null : mViewModel.titleText;
        updateRegistration(4, titleTextField);
        mboundView12.setText(titleTextField == null ? null : titleTextField.get());
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
