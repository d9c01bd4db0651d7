/*
 * Adds a select-all flag to the inherited result event; the flag reads false until setAllSelect is
 * called.
 */
package com.ixrarex.riso.shoppingcart.event;

import com.prinotix.riso.common.event.RisoResultEvent;

/**
 * 全选状态
 */
public class ShoppingcartSelectAllEvent extends RisoResultEvent {
    private boolean allSelect;

    public void setAllSelect(boolean allSelect) {
        this.allSelect = allSelect;
    }

    public boolean isSelectAll() {
        return allSelect;
    }
}
