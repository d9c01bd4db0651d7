/*
 * Holds three observable strings for a delivery range row; setting any of them notifies the
 * callbacks registered on that field, so a bound row can redraw the matching text.
 */
package com.ixrarex.riso.mine.viewmodel;

import androidx.databinding.ObservableField;

/**
 * 配送范围列表项视图模型
 */
public class MineDeliveryRangeItemVM {

    public final ObservableField<String> storeName = new ObservableField<>();

    public final ObservableField<String> storeAddress = new ObservableField<>();

    public final ObservableField<String> deliveryRange = new ObservableField<>();
}
