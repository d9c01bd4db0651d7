/*
 * Bottom bar of four tab views with a cart count badge. Clicks on the four views pass through
 * onClick to setSelectTab, which stores the selected index in the binding and then notifies the
 * one registered listener. Code can also select a tab directly with an appkey, while user clicks
 * always pass an empty appkey.
 */
package com.ixrarex.riso.shell.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.R;
import com.ixrarex.riso.databinding.NavigationTabbarBinding;
import com.bl.riso.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TabbarView extends LinearLayout implements View.OnClickListener {
    /**
     * Holds only one listener, and setting a new one replaces the old. While it is null, selecting
     * a tab only updates the binding.
     */
    private OnCheckedChangeListener listener;
    private NavigationTabbarBinding binding;

    public TabbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        binding = DataBindingUtil.inflate(inflater, R.layout.navigation_tabbar, this, true);
        // Tab 0 starts selected before any listener exists, so no callback fires for the initial
        // state.
        binding.setSelectedTab(0);
        binding.homeTab.setOnClickListener(this);
        binding.supermarketTab.setOnClickListener(this);
        binding.shoppingCartTab.setOnClickListener(this);
        binding.mineTab.setOnClickListener(this);
    }

    public NavigationTabbarBinding getBinding() {
        return binding;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Maps the clicked view's id to a tab index. Any id other than the first three falls to 3,
        // and a click on the shopping cart view, for example, gives 2.
        int position = 0;
        if (v.getId() == R.id.lly_home) {
            position = 0;

        } else if (v.getId() == R.id.lly_supermarket) {
            position = 1;

        } else if (v.getId() == R.id.lly_shoppingcart) {
            position = 2;

        } else {
            position = 3;
        }
        // User clicks carry an empty appkey.
        setSelectTab(position, "");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 设置购物车数字
     *
     * @param cartNum 购物车数字
     */
    public void setCartNum(String cartNum) {
        // Hides the badge when StringUtils.isEmpty reports the count empty, and otherwise shows
        // the text exactly as given.
        if (StringUtils.isEmpty((Object) cartNum)) {
            binding.cartNumText.setVisibility(GONE);
        } else {
            binding.cartNumText.setVisibility(VISIBLE);
            binding.cartNumText.setText(cartNum);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setSelectTab(int position, String appkey) {
        // The binding is updated before the listener runs. The listener also fires when the
        // already selected tab is chosen again.
        binding.setSelectedTab(position);
        if (listener != null) {
            listener.onTabSelected(position, appkey);
        }
    }

    public interface OnCheckedChangeListener {
        void onTabSelected(int position, String appkey);
    }

}
