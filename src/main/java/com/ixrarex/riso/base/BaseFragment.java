package com.ixrarex.riso.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinotix.riso.common.activity.RisoFragment;

/**
 * Fragment of a presenter: initArgs() makes the presenter, getLayoutId() gives the view, then
 * initView() and initListener() run on it; loadData() follows when the page is shown.
 */
public abstract class BaseFragment<P extends BasePresenter<?, ?>> extends RisoFragment implements IBaseView {
    public P presenter;

    public abstract int getLayoutId();

    public abstract void initArgs();

    public abstract void initView(View view);

    public abstract void initListener();

    /**
     * Re-reads the address the page shows; pages that show one override it.
     */
    public void refreshLocation() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initArgs();
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BasePresenter<?, IBaseView>) presenter).attachView(this);
        initView(view);
        initListener();
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
    }
}
