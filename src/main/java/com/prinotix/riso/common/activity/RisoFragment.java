/*
 * Base fragment that can wrap content in a frame with a loading/error view and that loads data
 * lazily. When useBinding is set before onCreateView, the activity_base_fragment layout is
 * inflated and bound. addContentView then places subclass content into its contentArea, and
 * setLoadingStatus and hideLoadingStatus drive the loading view. Data loading waits until both
 * onActivityCreated has run and the user-visible hint is true, in either order, and then calls
 * loadData once. Loading-dialog calls are forwarded to the host, which must be a RisoActivity, and
 * the dialog helpers build RisoDialog prompts that a touch outside does not close.
 */
package com.prinotix.riso.common.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.databinding.ActivityBaseFragmentBinding;
import com.prinotix.riso.common.view.LoadingNetWorkView;
import com.prinotix.riso.common.view.RisoDialog;
import com.bl.riso.base.BaseFragment;
import com.bl.riso.utils.StringUtils;

/**
 * @类名 RisoFragment
 * @功能描述 RisoFragment
 */
public abstract class RisoFragment extends BaseFragment implements LoadingNetWorkView.LoadingRefreshBtnListener {

    /**
     * Null unless useBinding was true when onCreateView ran; addContentView and the loading-status
     * methods rely on it.
     */
    private ActivityBaseFragmentBinding fragmentBinding;

    /**
     * Root of the bound frame, which addContentView returns.
     */
    private View rootView;

    /**
     * Set in onActivityCreated and never reset here, so it only gates the first load.
     */
    private boolean viewCreated = false;

    /**
     * Set after loadData returns. Once true, later visibility changes do not load again.
     */
    private boolean dataLoaded = false;

    /**
     * Must be set before onCreateView runs to have any effect.
     */
    private boolean useBinding;

    /**
     * 显示信息、两个按钮
     *
     * @param title                     标题
     * @param message                   显示的信息
     * @param negativeButtonText        按钮上显示的信息
     * @param negativeButtonOnClickLict 点击后触发的事件
     */
    public void showDialog2(String title, String message,
                            String negativeButtonText,
                            DialogInterface.OnClickListener negativeButtonOnClickLict,
                            String positiveButtonText,
                            DialogInterface.OnClickListener positiveButtonOnClickLict) {

        RisoDialog.Builder builder = new RisoDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setGravity(Gravity.CENTER);
        builder.setNegativeButton(negativeButtonText,
                negativeButtonOnClickLict);
        builder.setPositiveButton(positiveButtonText,
                positiveButtonOnClickLict);

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    /**
     * Forwards only while a host exists and is not finishing; the host is cast to RisoActivity.
     */
    public void showLoading2() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((RisoActivity) getActivity()).showLoading();
        }
    }
    public void hideLoading() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((RisoActivity) getActivity()).hideLoading();
        }
    }

    //显示信息、1个按钮
    /**
     * @param title                     标题
     * @param message                   显示的信息
     * @param negativeButtonText        按钮上显示的信息
     * @param negativeButtonOnClickLict 点击后触发的事件
     */
    public void showDialogMsgInLeft(String title, String message,
                                    String negativeButtonText,
                                    DialogInterface.OnClickListener negativeButtonOnClickLict) {

        RisoDialog.Builder builder = new RisoDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        builder.setNegativeButton(negativeButtonText,
                negativeButtonOnClickLict);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Skips messages that StringUtils.isEmpty reports as empty, so no blank toast appears.
     */
    protected void showToast(String msg) {
        if (!StringUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inserts the view at index 0 of contentArea and returns the frame's root, not the given view.
     */
    public View addContentView(View view) {
        fragmentBinding.contentArea.addView(view, 0);
        return rootView;
    }

    public void setUseBinding(boolean useBinding) {
        this.useBinding = useBinding;
    }

    public void setLoadingStatus(int status) {
        fragmentBinding.loadingView.setStatus(status);
        // Also makes the loading view visible, so no separate show call is needed;
        // hideLoadingStatus hides it again.
        fragmentBinding.loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoadingStatus() {
        fragmentBinding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Without binding, the base class builds the view, and the frame methods here have no
        // binding to use.
        if (useBinding) {
            rootView = layoutInflater.inflate(R.layout.activity_base_fragment, viewGroup, false);
            fragmentBinding = DataBindingUtil.bind(rootView);
            fragmentBinding.loadingView.setLoadingRefreshBtnListener(this);

            return rootView;
        } else {
            return super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewCreated = true;
        loadDataIfReady();
    }

    /**
     * 可见性变化时尝试首次加载数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadDataIfReady();
    }

    private void loadDataIfReady() {
        // Example: in a pager, an off-screen fragment gets onActivityCreated with the hint false,
        // so nothing loads. A later setUserVisibleHint(true) then finds viewCreated true and
        // loads. If the hint turns true first, the load waits for onActivityCreated.
        if (getUserVisibleHint() && viewCreated && !dataLoaded) {
            loadData();
            dataLoaded = true;
        }
    }

    /**
     * Empty by default; loadDataIfReady calls it at most once per fragment instance.
     */
    protected void loadData() {
    }

    /** View set-up hooks; a subclass that has them calls them itself. */
    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListeners() {
    }

    protected void initRecyclerView() {
    }

    @Override
    public void onClickRefreshBtnListener(int key) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the host's loading dialog when this fragment is destroyed, unless the host is
        // already finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((RisoActivity) getActivity()).hideLoading();
        }
    }
}
