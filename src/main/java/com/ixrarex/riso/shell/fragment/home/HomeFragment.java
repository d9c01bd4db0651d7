/*
 * Hosts the home screen: it enables wrapping, inflates fragment_home, runs the init hooks in
 * order, which are empty here, and returns the view through wrapRootView.
 */
package com.ixrarex.riso.shell.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrarex.riso.R;
import com.prinotix.riso.common.activity.RisoFragment;

/**
 * 首页
 */

public class HomeFragment extends RisoFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setWrapEnabled(true);
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The hooks run after inflation and before the view is returned.
        initView();
        initData();
        initListener();
        return wrapRootView(view);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
