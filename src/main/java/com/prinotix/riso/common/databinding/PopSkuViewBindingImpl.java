/*
 * Connects the product SKU pop-up layout to PopSkuViewBinding. The public constructor has
 * mapBindings gather the RelativeLayout root and eighteen ID-tagged views into a 19-slot array.
 * The private constructor casts every slot into its base field, stores itself as the root tag and
 * calls invalidateAll to schedule a rebind. There are no variables or observed fields, so a rebind
 * only resets the dirty flag that hasPendingBindings checks.
 */
package com.prinotix.riso.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.common.R;

public class PopSkuViewBindingImpl extends PopSkuViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts at -1 and is reset to 1 by invalidateAll. It returns to 0 only when executeBindings
     * runs.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_shadow, 1);
        sViewsWithIds.put(R.id.close_area_top, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
        sViewsWithIds.put(R.id.tv_product_name, 5);
        sViewsWithIds.put(R.id.rv_pics, 6);
        sViewsWithIds.put(R.id.iv_single_pic, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.tv_selected, 9);
        sViewsWithIds.put(R.id.ll_intro_brief, 10);
        sViewsWithIds.put(R.id.tv_intro_brief, 11);
        sViewsWithIds.put(R.id.view_intro_line, 12);
        sViewsWithIds.put(R.id.ll_sku_container, 13);
        sViewsWithIds.put(R.id.btn_reduce, 14);
        sViewsWithIds.put(R.id.tv_count, 15);
        sViewsWithIds.put(R.id.btn_add, 16);
        sViewsWithIds.put(R.id.btn_add_cart, 17);
        // Eighteen IDs fill slots 1 to 18, and the root takes slot 0, so 19 slots are requested
        // below.
        sViewsWithIds.put(R.id.close_area_bottom, 18);
    }

    public PopSkuViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private PopSkuViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameters: btnAdd from slot 16 first, then btnAddCart from 17 and
        // btnClose from 4, and so on until viewShadow from slot 1 last. Slot 6 must hold a
        // RecyclerView, the only androidx widget cast here.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[16]
                , (android.widget.Button) bindings[17]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[14]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[2]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[1]
        );

        // The root is expected to be a RelativeLayout, and any other type would fail this cast.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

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
        // Accepts any variable id and value but stores nothing, because no variable fields exist.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag and writes no view, so view content is set entirely through the
            // public fields.
            this.dirtyFlags = 0;
        }
    }
}
