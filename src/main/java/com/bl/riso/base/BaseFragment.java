/*
 * Fragment base that stays registered with the default EventBus from onCreate to onDestroy. It
 * forwards visibility and lifecycle changes to the Sensors Data fragment tracker. Each tracked
 * override calls super first and then the matching FragmentTrackHelper method.
 */
package com.bl.riso.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseFragment extends Fragment {

	public static EventBus eventBus;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActivity();
		eventBus=EventBus.getDefault();
		// Registration needs at least one @Subscribe method; baseSubscribe below supplies one for
		// BaseFragmentEvent.
		eventBus.register(this);
	}

	//基类中的订阅方法，子类可继承该EventBus订阅
	@Subscribe
	public void baseSubscribe(BaseFragmentEvent event) {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Paired with the register in onCreate so the default bus stops holding this fragment once
		// it is destroyed.
		eventBus.unregister(this);
	}

	/**
	 * Both visibility hints and hide/show changes are reported, since either can change whether
	 * the fragment is on screen.
	 */
	@SensorsDataInstrumented
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
	}

	@SensorsDataInstrumented
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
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

	@SensorsDataInstrumented
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
	}

}
