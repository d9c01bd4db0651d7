/*
 * Builds the product detail binding by mapping the inflated root once into an 18-slot array. It
 * casts slots 1 to 17 into the base-class view fields in table order and keeps slot 0 as the root
 * layout. A view model can be set through setVariable or setViewModel. Both use dirty bit 0x1, the
 * same bit invalidateAll uses, and executeBindings only clears the flags, so setting a model
 * schedules an empty pass.
 */
package com.prinotix.riso.gooddetail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.gooddetail.R;

public class ActivityStandardProductDetailBindingImpl extends ActivityStandardProductDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids are numbered 1 to 17 in the order the private constructor passes them up. Changing a
        // number here means changing the matching cast too. Otherwise a field gets the wrong view,
        // and a view of a different type fails its cast.
        sViewsWithIds.put(R.id.list_view, 1);
        sViewsWithIds.put(R.id.bottom_layout, 2);
        sViewsWithIds.put(R.id.cart_button, 3);
        sViewsWithIds.put(R.id.cart_num_text, 4);
        sViewsWithIds.put(R.id.add_cart_button, 5);
        sViewsWithIds.put(R.id.buy_now_button, 6);
        sViewsWithIds.put(R.id.tab_bar, 7);
        sViewsWithIds.put(R.id.back_button, 8);
        sViewsWithIds.put(R.id.goods_tab, 9);
        sViewsWithIds.put(R.id.goods_tab_text, 10);
        sViewsWithIds.put(R.id.goods_indicator, 11);
        sViewsWithIds.put(R.id.comment_tab, 12);
        sViewsWithIds.put(R.id.comment_tab_text, 13);
        sViewsWithIds.put(R.id.comment_indicator, 14);
        sViewsWithIds.put(R.id.detail_tab, 15);
        sViewsWithIds.put(R.id.detail_tab_text, 16);
        sViewsWithIds.put(R.id.detail_indicator, 17);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityStandardProductDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root plus the seventeen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityStandardProductDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are reserved, so nothing registered here can call onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with bit 0 set and a rebind requested. This replaces the all-ones starting value
        // before any binding pass sees it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including one left by setViewModel, reports pending work until
            // executeBindings runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable id is not checked. A null or any GoodsDetailVM is taken as the view model
        // and true is returned, while any other object is refused with false.
        if (variable == null || variable instanceof com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM) {
            setViewModel((com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Uses the same bit as invalidateAll, so after a model change hasPendingBindings
            // cannot tell the two causes apart.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so false is returned and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing on this page reads the view model: the fields that the code sets (name, prices,
        // unit, brief) show in the head row, which GdItemStandardDetailHeadBindingImpl binds.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
