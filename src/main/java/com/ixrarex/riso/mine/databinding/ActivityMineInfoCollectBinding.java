/*
 * Keeps final, non-null references to the title bar and to the device and location rows of the
 * collected-information screen. Its subclass looks the views up and passes them to the protected
 * constructor, which assigns each field once.
 */
package com.ixrarex.riso.mine.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.prinotix.riso.common.view.RisoTitleBarView;

/**
 * Base for the collected-information list: title bar and the device and location rows.
 */
public abstract class ActivityMineInfoCollectBinding extends ViewDataBinding {

    @NonNull
    public final RisoTitleBarView risoTitleBar;
    @NonNull
    public final RelativeLayout mineListMineCollectDevice;
    @NonNull
    public final RelativeLayout mineListMineCollectLocation;

    /**
     * The two rows are RelativeLayouts, so the subclass casts slots 2 and 3 to that type, and a
     * layout change to another view type would fail that cast at construction.
     */
    protected ActivityMineInfoCollectBinding(Object _bindingComponent, View _root, int _localFieldCount, RisoTitleBarView risoTitleBar, RelativeLayout mineListMineCollectDevice, RelativeLayout mineListMineCollectLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.risoTitleBar = risoTitleBar;
        this.mineListMineCollectDevice = mineListMineCollectDevice;
        this.mineListMineCollectLocation = mineListMineCollectLocation;
    }
}
