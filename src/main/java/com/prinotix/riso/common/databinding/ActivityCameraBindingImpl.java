/*
 * Looks up the camera layout's views once and passes them to ActivityCameraBinding. mapBindings
 * fills an 8-slot array whose indexes come from sViewsWithIds, the private constructor casts each
 * slot into the superclass parameter list, and the remaining methods only keep the dirty flag,
 * since no expressions are bound.
 */
package com.prinotix.riso.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.view.camera.CameraView;
import com.facebook.drawee.view.DraweeView;

public class ActivityCameraBindingImpl extends ActivityCameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.area_sv, 1);
        sViewsWithIds.put(R.id.lly_back, 2);
        sViewsWithIds.put(R.id.finish, 3);
        sViewsWithIds.put(R.id.change_camera_ib, 4);
        sViewsWithIds.put(R.id.flicker_ib, 5);
        sViewsWithIds.put(R.id.camera, 6);
        // Seven ids plus the root at slot 0 give the 8 slots requested from mapBindings; each
        // number here is the index read in the constructor below.
        sViewsWithIds.put(R.id.DraweeView, 7);
    }

    public ActivityCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to follow the superclass parameters: bindings[7]
        // (DraweeView) comes first, bindings[1] (area_sv) becomes cameraView and bindings[6]
        // (camera) becomes cameraButton.
        super(bindingComponent, root, 0
                , (DraweeView) bindings[7]
                , (CameraView) bindings[1]
                , (ImageButton) bindings[6]
                , (ImageButton) bindings[4]
                , (TextView) bindings[3]
                , (ImageButton) bindings[5]
                , (LinearLayout) bindings[2]
        );

        // The root is cast to RelativeLayout, so a different root view type in the layout would
        // throw ClassCastException here.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
