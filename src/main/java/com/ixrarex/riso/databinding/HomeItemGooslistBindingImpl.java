/*
 * Builds the goods-row binding from an inflated view. A static map sends each child id to a slot,
 * and the library fills a thirteen-slot array from the view tree. The private constructor casts
 * slots 1 to 12 into the base fields and slot 0 into the root. Afterwards the binding only tracks
 * whether a rebind is pending through dirtyFlags, which invalidateAll sets, hasPendingBindings
 * reads and executeBindings clears under the object's monitor; no data is written to the views.
 */
package com.ixrarex.riso.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.R;

/**
 * Binds home_item_gooslist.xml: the views with ids go to slots 1 to 12, the root to slot 0.
 */
public class HomeItemGooslistBindingImpl extends HomeItemGooslistBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the casts below; for example goods_sale_price goes to slot 8,
        // which the constructor passes as the eighth view argument, salePrice.
        sViewsWithIds.put(R.id.goods_product_icon, 1);
        sViewsWithIds.put(R.id.goods_stock_out_cover, 2);
        sViewsWithIds.put(R.id.goods_stock_out_tag, 3);
        sViewsWithIds.put(R.id.goods_presale_tag, 4);
        sViewsWithIds.put(R.id.goods_product_name, 5);
        sViewsWithIds.put(R.id.goods_product_brief, 6);
        sViewsWithIds.put(R.id.goods_label_layout, 7);
        sViewsWithIds.put(R.id.goods_sale_price, 8);
        sViewsWithIds.put(R.id.goods_original_price, 9);
        sViewsWithIds.put(R.id.goods_cart_button, 10);
        sViewsWithIds.put(R.id.goods_presale_button, 11);
        sViewsWithIds.put(R.id.goods_buy_button, 12);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public HomeItemGooslistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The count 13 is the root at slot 0 plus twelve ids at slots 1 to 12, and it must stay
        // one more than the highest slot in the map.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private HomeItemGooslistBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                0
                , (SimpleDraweeView) bindings[1]
                , (View) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (ImageView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
        );

        // The cast throws ClassCastException if the layout root is not a LinearLayout.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0X1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
