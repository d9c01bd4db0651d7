/*
 * Popup listing order types; the parallel names and values arrays are read by ItemClickListener.
 */
package com.prinotix.riso.ordercenter.view;

import android.widget.PopupWindow;

import com.prinotix.riso.ordercenter.adapter.OrderTypesAdapter;

public class OrderTypePop extends PopupWindow {

    public interface OnItemClickListener {
        // 隐藏
        void onDismissed();

        void onItemSelected(String orderType, String orderCode);
    }

    OnItemClickListener listener;
    OrderTypesAdapter adapter;
    String[] names;
    String[] values;

    @Override
    public void dismiss() {
        if (listener != null) {
            listener.onDismissed();
        }
        super.dismiss();
    }
}
