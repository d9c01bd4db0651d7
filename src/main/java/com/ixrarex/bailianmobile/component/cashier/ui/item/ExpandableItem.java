package com.ixrarex.bailianmobile.component.cashier.ui.item;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinItem;

/** A list item that opens into other items (a "more" row). */
public interface ExpandableItem<T> extends KotlinItem<T> {
    ItemExpansion getExpansion();
}
