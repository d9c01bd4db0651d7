/*
 * Maps activity_self_service_order_main into its binding. mapBindings walks the inflated tree once
 * and fills a twenty-two-slot array with the root and the twenty-one id'd views. The private
 * constructor casts slots 1 to 21 into the base fields, keeps the root privately, clears its plain
 * tag, links it to this binding and then requests a first rebind. With no variables and no
 * observable fields, each rebind only resets the dirty flag.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.prinotix.riso.common.view.RefreshLayout;
import com.prinotix.riso.common.view.RisoTitleBarView;
import com.prinotix.riso.common.view.SuperRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.selfserviceorderfood.R;

/**
 * Binds activity_self_service_order_main.xml: the views with ids go to slots 1 to 21, the root to slot 0.
 */
public class ActivitySelfServiceOrderMainBindingImpl extends ActivitySelfServiceOrderMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers follow the base constructor's parameter order, and they must stay unique
        // and below 22, the count passed to mapBindings.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.bannerImage, 4);
        sViewsWithIds.put(R.id.storeNameText, 5);
        sViewsWithIds.put(R.id.searchButton, 6);
        sViewsWithIds.put(R.id.expandButton, 7);
        sViewsWithIds.put(R.id.arrowImage, 8);
        sViewsWithIds.put(R.id.typesPanel, 9);
        sViewsWithIds.put(R.id.typesGridView, 10);
        sViewsWithIds.put(R.id.firstLevelListView, 11);
        sViewsWithIds.put(R.id.secondLevelLayout, 12);
        sViewsWithIds.put(R.id.secondLevelDivider, 13);
        sViewsWithIds.put(R.id.sendLevelRecyclerView, 14);
        sViewsWithIds.put(R.id.goodsRecyclerView, 15);
        sViewsWithIds.put(R.id.cartLayout, 16);
        sViewsWithIds.put(R.id.cartImage, 17);
        sViewsWithIds.put(R.id.cartCountText, 18);
        sViewsWithIds.put(R.id.totalPriceText, 19);
        sViewsWithIds.put(R.id.discountText, 20);
        sViewsWithIds.put(R.id.settleButton, 21);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 marks every bit dirty, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public ActivitySelfServiceOrderMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 22 is the highest slot, 21, plus one; a smaller count would leave no room for
        // settleButton.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, sIncludes, sViewsWithIds));
    }

    private ActivitySelfServiceOrderMainBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The leading 0 is the local field count. Each cast throws ClassCastException if the
        // layout's view class for that id changes.
        super(bindingComponent, view,
                0
                , (RisoTitleBarView) bindings[1]
                , (RefreshLayout) bindings[2]
                , (AppBarLayout) bindings[3]
                , (SimpleDraweeView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[9]
                , (GridView) bindings[10]
                , (ListView) bindings[11]
                , (LinearLayout) bindings[12]
                , (View) bindings[13]
                , (RecyclerView) bindings[14]
                , (SuperRecyclerView) bindings[15]
                , (LinearLayout) bindings[16]
                , (ImageView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
        );

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // Runs last, so the first rebind sees a fully built binding with its root tag set.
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
        // No observable fields are registered, so no field change can trigger a rebind here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id while storing nothing, so setting a variable never changes a
        // view.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
