/*
 * Adds an optional wrapper layout and a loading dialog to the supermarket base fragment. A
 * subclass calls setBaseLayoutEnabled(true) before super.onCreateView, which then inflates the
 * wrapper and connects its loading view's refresh button to this class. The subclass then passes
 * its own view to attachContent and returns the wrapper. showLoading4 and hideLoading drive both
 * the fragment's dialog and the host activity's indicator, so the host must be a RisoActivity.
 */
package com.ixrarex.riso.supermarket.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.supermarket.R;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.databinding.ActivityBaseFragmentBinding;
import com.prinotix.riso.common.dialog.CommonLoading;
import com.prinotix.riso.common.view.LoadingNetWorkView;

/**
 * @desc <p>超市子页面基类</p>
 */
public abstract class SupermarketRisoBaseFragment extends SupermarketBaseFragment implements LoadingNetWorkView.LoadingRefreshBtnListener {


    private ActivityBaseFragmentBinding binding;

    /**
     * Read only in onCreateView; it is false by default, which leaves the plain Fragment view
     * path.
     */
    private boolean baseLayoutEnabled;
    private CommonLoading loadingDialog = null;
    private View rootView;


    /**
     * Needs binding from onCreateView with the layout enabled. The content goes in at index 0 of
     * the content area, ahead of any children it already holds.
     */
    public View attachContent(View contentView) {
        binding.contentArea.addView(contentView, 0);
        return rootView;
    }

    public void showLoading4() {
        // Each call makes a new dialog after dismissing any previous one, so hideLoading dismisses the only one shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new CommonLoading(getActivity());
        loadingDialog.show();
        ((RisoActivity)getActivity()).showLoading();
    }

    public void setBaseLayoutEnabled(boolean baseLayoutEnabled) {
        this.baseLayoutEnabled = baseLayoutEnabled;
    }

    /**
     * Overrides the base hideLoading, so the base onDestroy reaches it as well; the activity's
     * indicator is hidden even when no dialog exists.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ((RisoActivity)getActivity()).hideLoading();
    }

    /**
     * The wrapper's refresh button does nothing unless a subclass overrides this.
     */
    @Override
    public void onClickRefreshBtnListener(int widgetId) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (baseLayoutEnabled) {
            rootView = inflater.inflate(R.layout.activity_base_fragment, container, false);

            binding = DataBindingUtil.bind(rootView);


            binding.loadingView.setLoadingRefreshBtnListener(this);

            return rootView;
        }

        // This path leaves binding unset, so attachContent depends on the enabled path.
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroy() {
        // super.onDestroy has already unregistered from EventBus and run this class's hideLoading
        // once.
        super.onDestroy();
        hideLoading();
        ((RisoActivity)getActivity()).hideLoading();
    }

}
