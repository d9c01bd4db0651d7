/*
 * Wraps, without copying, the list of items that an expandable row shows when opened.
 */
package com.ixrarex.bailianmobile.component.cashier.ui.item;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinItem;

import java.util.List;

/** The items an expandable item opens into. */
public class ItemExpansion {
    /**
     * Kept as the caller's own list, so later changes to that list show through getChildren.
     */
    private final List<KotlinItem<?>> children;

    public ItemExpansion(List<KotlinItem<?>> children) {
        this.children = children;
    }

    public List<KotlinItem<?>> getChildren() {
        return children;
    }
}
