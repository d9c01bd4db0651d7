/*
 * Ties each supermarket fragment to the default EventBus from onCreate to onDestroy, and forwards
 * lifecycle and visibility changes to the Sensors fragment tracking helper. Subclasses receive
 * events through their own @Subscribe methods and may override hideLoading, which onDestroy calls
 * after unregistering.
 */
package com.ixrarex.riso.supermarket.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prinotix.riso.common.dialog.CommonLoading;
import com.bl.riso.base.BaseFragmentEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @desc <p>超市Fragment基类</p>
 */
public abstract class SupermarketBaseFragment extends Fragment {

    /**
     * Static, so all instances share it; each onCreate assigns the default bus again.
     */
    public static EventBus eventBus;
    private CommonLoading loading = null;

    @Subscribe
    public void baseSubscribe(BaseFragmentEvent event) {
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity();
        //注册EventBus
        eventBus = EventBus.getDefault();

        // Registration lasts from onCreate to onDestroy, so handlers can run while no view exists
        // yet or after it has been destroyed.
        eventBus.register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
        // hideLoading can be overridden, so a subclass's version runs here too.
        hideLoading();
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this,view,savedInstanceState);
    }
    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this,hidden);
    }
    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser);
    }
    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }
    @SensorsDataInstrumented
    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }
}
