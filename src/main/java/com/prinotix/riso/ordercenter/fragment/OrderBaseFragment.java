/*
 * Abstract base for order-center fragments that binds each instance to the default EventBus and to
 * its host's loading indicator. onCreate registers on the bus and onDestroy unregisters, so
 * subscriptions last between those callbacks. Loading calls go to the host, which must be a
 * RisoActivity. The other lifecycle overrides call super, then report to the Sensors Data fragment
 * tracker.
 */
package com.prinotix.riso.ordercenter.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.dialog.CommonLoading;
import com.bl.riso.base.BaseFragmentEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class OrderBaseFragment extends Fragment {
    /**
     * Static, so all instances share it; each onCreate reassigns it to the default bus.
     */
    public static EventBus eventBus;
    private CommonLoading loadingDialog = null;

    /**
     * Needs an attached RisoActivity host: a null activity or another type fails at the cast or
     * call.
     */
    public void showLoading() {
        ((RisoActivity)getActivity()).showLoading();
    }

    @Subscribe
    public void baseSubscribe(BaseFragmentEvent event) {

    }

    public void hideLoading() {
        Dialog dialog = loadingDialog;
        if(dialog != null) {
            dialog.dismiss();
        }
        ((RisoActivity)getActivity()).hideLoading();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity();
        eventBus = EventBus.getDefault();
        eventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
        hideLoading();
        ((RisoActivity)getActivity()).hideLoading();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle arguments) {
        super.onViewCreated(view, arguments);
        FragmentTrackHelper.onFragmentViewCreated(this, view, arguments);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
