/*
 * Concrete binding for the web page layout. Nine ids map to slots 1 to 9, mapBindings fills a
 * ten-slot array from the root, and the constructor casts each slot to its view type before
 * passing it to the base class. With no variables, rebinding only clears the dirty flag.
 */
package com.prinotix.riso.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.common.R;

public class ActivityRisoWebActvityBindingImpl extends ActivityRisoWebActvityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot numbers run from close_button at 1 to web_view at 9. They must stay unique and
        // below the count given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.share_button, 3);
        sViewsWithIds.put(R.id.cart_button, 4);
        sViewsWithIds.put(R.id.cart_num_text, 5);
        sViewsWithIds.put(R.id.debug_layout, 6);
        sViewsWithIds.put(R.id.debug_url_input, 7);
        sViewsWithIds.put(R.id.debug_load_button, 8);
        sViewsWithIds.put(R.id.web_view, 9);
    }

    public ActivityRisoWebActvityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityRisoWebActvityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base parameter order, which is alphabetical: cart_button from slot 4
        // comes first and web_view from slot 9 comes last. Each cast must match the view's layout
        // type, or construction throws.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.Button) bindings[8]
                , (android.widget.EditText) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (com.bl.riso.bljsbridge.BridgeWebView) bindings[9]
        );

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);

        // Construction ends by marking everything dirty so a first rebind is scheduled.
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
        // No variables are declared, so any id is reported as accepted and nothing is stored.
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
