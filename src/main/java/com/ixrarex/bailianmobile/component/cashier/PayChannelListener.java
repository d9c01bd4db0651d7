package com.ixrarex.bailianmobile.component.cashier;

import android.view.View;

import com.ixrarex.bailianmobile.component.cashier.ui.item.ExpandableItem;

/** Hears the taps on the cashier's pay channels. */
public interface PayChannelListener {
    void onPayChannelClick(String payId, View view);

    void onItemUpdate(ExpandableItem item);
}
