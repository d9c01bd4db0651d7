/*
 * Base fragment that keeps its host activity from creation and registers itself with the default
 * EventBus from onCreate until onDestroy. The empty subscriber gives registration at least one
 * method to find.
 */
package com.bl.sdk.base;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseFragment extends Fragment {

    protected Context activity;

    public static EventBus eventBus;

    @Subscribe
    public void baseSubscribe(FragmentEvent event){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();

        eventBus = EventBus.getDefault();
        eventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }
}
