/*
 * Shows a focusable, bottom-anchored popup that lists coupons through a caller-supplied adapter
 * and reports a confirm click back through OnItemClickListener. The popup's dismiss listener calls
 * PopupHelper.onPopupDismissed, which pairs with the onPopupShown call made just before
 * showAtLocation. Every way of closing it (tapping the outer layout, pressing the confirm button,
 * touching outside) therefore runs the same cleanup.
 */
package com.ixrarex.riso.mobilecash.popup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrarex.riso.mobilecash.R;
import com.ixrarex.riso.mobilecash.adapter.CouponListAdapter;
import com.prinotix.riso.common.utils.PopupHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CouponPopup {

    public static void show(final Activity activity,CouponListAdapter adapter, OnItemClickListener listener){
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_coupon,null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);

        RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // Forces the list to bind the adapter's current contents when the popup opens.
        adapter.notifyDataSetChanged();
        // Tapping the outer layout closes the popup without confirming.
        view.findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                popupWindow.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        view.findViewById(R.id.btn_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Confirm runs before dismiss, so the listener acts while the popup is still
                // showing; listener must be non-null or this click throws.
                listener.onConfirm();
                popupWindow.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //需要输入法
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        //设置可以触摸弹出框以外的区域
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow
                .OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupHelper.onPopupDismissed(activity);
            }
        });

        popupWindow.setAnimationStyle(R.style.pop_input_anim_style);
        // Called before showAtLocation, so onPopupShown always comes before the matching
        // onPopupDismissed.
        PopupHelper.onPopupShown(activity);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }


    public interface OnItemClickListener{
        void onConfirm();
    }
}
