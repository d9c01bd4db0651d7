/*
 * Binds a CommentGoods item to an order-comment row. setCommentGoods stores the item and marks it
 * dirty, and executeBindings later copies its product name and description into two text views.
 * Changes are tracked as bit flags in mDirtyFlags under the instance lock, so setters and observer
 * callbacks can run on any thread while the views are updated in executeBindings. The item is
 * registered as observable local field 0, so only a whole-object change notification from it
 * starts another rebind.
 */
package com.ixrarex.riso.comment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrarex.riso.comment.BR;
import com.ixrarex.riso.comment.R;

public class ItemOrderCommentBindingImpl extends ItemOrderCommentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no binding expression go into fixed slots 3 to 5 of the bindings
        // array. Slots 0 to 2 hold the root layout and the two bound text views, which is why
        // mapBindings is asked for 6 entries.
        sViewsWithIds.put(R.id.draweeView, 3);
        sViewsWithIds.put(R.id.comment, 4);
        sViewsWithIds.put(R.id.line, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    private final android.widget.TextView mProductDesc;

    public ItemOrderCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOrderCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single CommentGoods
        // registered as field 0 in setCommentGoods.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.priceText.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mProductDesc = (android.widget.TextView) bindings[2];
        this.mProductDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x2 is the full-refresh bit, and the 0x3 test in
                // executeBindings picks it up even when no item was ever set, which leaves both
                // texts null.
                mDirtyFlags = 0x2L;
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
        if (BR.commentGoods == variableId) {
            setCommentGoods((com.ixrarex.riso.comment.bean.CommentGoods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommentGoods(@Nullable com.ixrarex.riso.comment.bean.CommentGoods CommentGoods) {
        updateRegistration(0, CommentGoods);
        this.mCommentGoods = CommentGoods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commentGoods);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onGoodsChanged((com.ixrarex.riso.comment.bean.CommentGoods) object, fieldId);
        }
        return false;
    }
    private boolean onGoodsChanged(com.ixrarex.riso.comment.bean.CommentGoods CommentGoods, int fieldId) {
        // Only a whole-object notification counts here. A change to one named property returns
        // false, and the row's texts stay as they were until the next full change or a new item.
        if (fieldId == BR._all) {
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
            // The flags are read and cleared in one locked step, so a change that arrives while
            // binding runs sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productName = null;
        com.ixrarex.riso.comment.bean.CommentGoods commentGoods = this.mCommentGoods;
        java.lang.String productDesc = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (commentGoods != null) {
                    // read commentGoods.productName
                    productName = commentGoods.getProductName();
                    // read commentGoods.productDesc
                    productDesc = commentGoods.getProductDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The product name goes into priceText. For example, construction sets 0x2 and a later
            // setCommentGoods adds 0x1, giving 0x3. A null item still passes the mask and sets
            // both texts to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, productName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mProductDesc, productDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commentGoods
        flag 1 (0x2L): null
    flag mapping end*/
}
