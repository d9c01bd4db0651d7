/*
 * Holds typed, non-null references to the delivery range screen's views, so callers can reach them
 * without looking each one up. A subclass resolves each view and passes them to the protected
 * constructor, which stores each one once in a final field.
 */
package com.ixrarex.riso.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.amap.api.maps2d.MapView;
import com.prinotix.riso.common.view.RisoTitleBarView;

/**
 * Base for the delivery range layout: title bar, search bar, map and the store list.
 */
public abstract class ActivityMineDeliveryRangeBinding extends ViewDataBinding {

    @NonNull
    public final RisoTitleBarView titleBar;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final TextView searchText;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final ListView shopList;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the implementation
     * passes 0 because nothing in this layout is observed.
     */
    protected ActivityMineDeliveryRangeBinding(Object _bindingComponent, View _root, int _localFieldCount, RisoTitleBarView titleBar, LinearLayout searchLayout, TextView searchText, MapView mapView, ListView shopList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.searchLayout = searchLayout;
        this.searchText = searchText;
        this.mapView = mapView;
        this.shopList = shopList;
    }
}
