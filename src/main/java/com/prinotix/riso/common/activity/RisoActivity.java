/*
 * Base activity that fixes the screen orientation, records a shared running state and can wrap
 * subclass content in a loading/error frame. onCreate picks the orientation and records the
 * running state. When isShowLoadingErrorView() returns true, onCreate installs the
 * activity_base_loading layout, and the three setContentView overrides then put subclass content
 * into its contentArea instead of replacing the window content. onResume checks the shared running
 * state and can reopen a configured route in a cleared task. It also offers a loading dialog that
 * is created on demand and shown or hidden on the UI thread, plus helpers that build RisoDialog
 * prompts with one or two buttons that a touch outside does not close.
 */
package com.prinotix.riso.common.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.databinding.ActivityBaseLoadingBinding;
import com.prinotix.riso.common.dialog.CommonLoading;
import com.prinotix.riso.common.view.LoadingNetWorkView;
import com.prinotix.riso.common.view.RisoDialog;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.protocol.ProtocolManager;

import java.lang.reflect.Method;

/**
 * @类名 RisoActivity
 * @功能描述 BaseActivity
 */
public abstract class RisoActivity extends BaseActivity implements LoadingNetWorkView.LoadingRefreshBtnListener {
    /**
     * Binding of the loading/error frame. It is created only in onCreate when
     * isShowLoadingErrorView() is true, so setLoadingFlag, initBaseView and showInitLoading need
     * that flag on at creation time.
     */
    private ActivityBaseLoadingBinding baseLoadingBinding;

    /**
     * 获取普通loading
     *
     * @return
     */
    public CommonLoading getLoading() {
        // May return null when no dialog is held, since hideLoading clears the field after
        // dismissing.
        return loading;
    }

    /**
     * Default answer of isShowLoadingErrorView(). It only matters if set through
     * setShowLoadingErrorView before onCreate reads it to choose the layout.
     */
    private boolean isShowLoadingErrorView = false;

    /**
     * Loading dialog, created on demand by showLoading and set back to null by hideLoading. It is
     * read and written only inside runnables posted to the UI thread.
     */
    private CommonLoading loading = null;

    /**
     * 显示加载弹框
     */
    public void showLoading() {
        // Posted to the UI thread so callers on worker threads can request the dialog.
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (loading == null && !isFinishing()) {
                        loading = new CommonLoading(RisoActivity.this);
                    }
                    // Reuses an existing dialog and shows it only if hidden, so repeated calls do
                    // not stack dialogs.
                    if (!loading.isShowing()) {
                        loading.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 隐藏加载弹框
     */
    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Nulling after dismiss makes the next showLoading create a fresh dialog.
                    if (loading != null) {
                        loading.dismiss();
                        loading = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 中间 显示信息、1个按钮
     *
     * @param title                     标题
     * @param message                   显示的信息
     * @param negativeButtonText        按钮上显示的信息
     * @param negativeButtonOnClickLict 点击后触发的事件
     */
    public void showDialogMsgInCenter(String title, String message,
                                      String negativeButtonText,
                                      DialogInterface.OnClickListener negativeButtonOnClickLict) {
        // Centered message with only the negative button; touching outside the dialog does not
        // dismiss it.
        RisoDialog.Builder builder = new RisoDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setGravity(Gravity.CENTER);
        builder.setNegativeButton(negativeButtonText, negativeButtonOnClickLict);

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 左边 显示信息、1个按钮
     *
     * @param title                     标题
     * @param message                   显示的信息
     * @param negativeButtonText        按钮上显示的信息
     * @param negativeButtonOnClickLict 点击后触发的事件
     */
    public void showDialogMsgInLeft(String title, String message,
                                    String negativeButtonText,
                                    DialogInterface.OnClickListener negativeButtonOnClickLict) {

        RisoDialog.Builder builder = new RisoDialog.Builder(this);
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
     * 左边 显示信息、2个按钮
     *
     * @param title                     标题
     * @param message                   显示的信息
     * @param negativeButText           消极按钮上显示的信息
     * @param negativeButtonOnClickLict 点击消极按钮后触发的事件
     * @param positiveButText           积极按钮上显示的信息
     * @param positiveButtonOnClickLict 点击积极按钮后触发的事件
     */
    public void showDialogMsgInLeft(String title, String message,
                                    String negativeButText,
                                    DialogInterface.OnClickListener negativeButtonOnClickLict,
                                    String positiveButText,
                                    DialogInterface.OnClickListener positiveButtonOnClickLict) {

        RisoDialog.Builder builder = new RisoDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        builder.setNegativeButton(negativeButText, negativeButtonOnClickLict);
        builder.setPositiveButton(positiveButText, positiveButtonOnClickLict);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 显示信息、1个按钮
     *
     * @param title                     标题
     * @param message                   显示的信息
     * @param negativeButtonText        按钮上显示的信息
     * @param negativeButtonOnClickLict 点击后触发的事件
     */
    public void showDialog(String title, String message,
                           String negativeButtonText,
                           DialogInterface.OnClickListener negativeButtonOnClickLict) {

        // Unlike the other variants, no gravity is set, so the builder's own default alignment
        // applies.
        RisoDialog.Builder builder = new RisoDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButton(negativeButtonText,
                negativeButtonOnClickLict);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 显示信息、2个按钮
     *
     * @param title                      标题
     * @param message                    显示的信息
     * @param negativeButtonText         消极按钮上显示的信息
     * @param negativeButtonOnClickLict  点击消极按钮后触发的事件
     * @param ositiveButtonText          积极按钮上显示的信息
     * @param positiveButtonOnClickLict  点击积极按钮后触发的事件
     */
    public void showDialog(String title, String message,
                           String negativeButtonText,
                           DialogInterface.OnClickListener negativeButtonOnClickLict,
                           String ositiveButtonText,
                           DialogInterface.OnClickListener positiveButtonOnClickLict) {

        RisoDialog.Builder builder = new RisoDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setGravity(Gravity.CENTER);
        builder.setNegativeButton(negativeButtonText,
                negativeButtonOnClickLict);
        builder.setPositiveButton(ositiveButtonText,
                positiveButtonOnClickLict);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 功能描述：通过反射判断当前窗口主题是否为透明或浮动
     *
     * @return 是否是透明的 true 为透明， false 不是透明的
     */
    private boolean isTranslucentOrFloating() {
        // Starts as false, so any failure in the reflective steps sends onCreate down the portrait
        // branch.
        boolean isTranslucentOrFloating = false;
        try {
            //反射出的参数
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            //反射强转
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only on API level 26 (Android O) with a translucent or floating theme is the orientation
        // left unspecified; every other case is locked to portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                && isTranslucentOrFloating()) {
            //安卓8.0的透明或浮动窗口不指定方向，其余固定竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Sets the running state to 1 on every fresh creation. One restored from a saved state
        // after the process was killed keeps the new process's 0, which checkAppStatus treats as
        // the state that reopens the configured route.
        if (savedInstanceState == null) {
            RisoContext.getInstance().setMode(1);
        }
        // Read before super.onCreate and kept in a local, so the same answer decides whether the
        // frame is built after the base class has run.
        boolean isShowLoadingErrorView = isShowLoadingErrorView();

        super.onCreate(savedInstanceState);

        if (isShowLoadingErrorView) {
            // Inflated without a parent and installed through super.setContentView, which bypasses
            // this class's overrides. initBaseView then hides the loading parts until
            // showInitLoading is called.
            View baseLoadingView = LayoutInflater.from(this).inflate(R.layout.activity_base_loading, null);
            baseLoadingBinding = DataBindingUtil.bind(baseLoadingView);
            baseLoadingBinding.loadingView.setLoadingRefreshBtnListener(this);

            super.setContentView(baseLoadingView);
            initBaseView();
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        if (isShowLoadingErrorView()) {
            // Inflating with contentArea as parent but not attaching gives the view contentArea's
            // layout params. The View overload passes those on, so a layout resource ends up as
            // child 0 of contentArea.
            setContentView(getLayoutInflater().inflate(layoutResID, baseLoadingBinding.contentArea, false));
        } else {
            super.setContentView(layoutResID);
        }
    }

    @Override
    public void setContentView(View view) {
        if (isShowLoadingErrorView()) {
            // Keeps the view's own params if it has any; otherwise it fills the area with
            // MATCH_PARENT in both directions.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            setContentView(view, params != null ? params
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            super.setContentView(view);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (isShowLoadingErrorView()) {
            // Adds rather than replaces: each call inserts at index 0 of contentArea, so content
            // added earlier stays and shifts after it.
            baseLoadingBinding.contentArea.addView(view, 0, params);
        } else {
            super.setContentView(view, params);
        }
    }

    @Override
    protected void initVariables() {
    }

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 拉取数据
     */
    protected abstract void initData();

    /**
     * 添加事件监听
     */
    protected abstract void initListener();

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a state reset while the activity was in the background is
        // acted on when it returns.
        checkAppStatus();
    }

    /**
     * 运行状态为0时，按common_home2splash配置的路由重新打开页面
     */
    private void checkAppStatus() {
        // The common_home2splash array must hold at least two entries. They are passed as the
        // route's first two arguments, and FLAG_ACTIVITY_CLEAR_TASK clears the existing task when
        // the page opens.
        if (RisoContext.getInstance().getMode() == 0) {
            String clsPath[] = getResources().getStringArray(R.array.common_home2splash);
            ProtocolManager.openRouteForResult(this, clsPath[0], clsPath[1], null, Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
    }

    /**
     * 是否显示loading加载失败视图，子类可以重写该方法
     */
    public boolean isShowLoadingErrorView() {
        // Subclasses override this to opt in. onCreate and every setContentView call consult it,
        // so it should give the same answer for the activity's whole life.
        return isShowLoadingErrorView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any loading dialog left open; the dismissal is posted to the UI thread rather
        // than run here.
        hideLoading();
    }

    /**
     * Empty default for the refresh listener that onCreate registers on the loading view;
     * subclasses override it to react.
     */
    @Override
    public void onClickRefreshBtnListener(int key) {
    }

    public void setLoadingFlag(int flag) {
        // Only forwards the status code to LoadingNetWorkView, which interprets it.
        baseLoadingBinding.loadingView.setStatus(flag);
    }

    /**
     * Hides both the loading area and the loading view; onCreate calls it right after building the
     * frame.
     */
    public void initBaseView() {
        baseLoadingBinding.loadingArea.setVisibility(View.GONE);
        baseLoadingBinding.loadingView.setVisibility(View.GONE);
    }

    /**
     * Reveals both loading parts, for example during a first load. It needs the frame built in
     * onCreate.
     */
    public void showInitLoading() {
        baseLoadingBinding.loadingArea.setVisibility(View.VISIBLE);
        baseLoadingBinding.loadingView.setVisibility(View.VISIBLE);
    }

    public void setShowLoadingErrorView(boolean showLoadingErrorView) {
        // Takes effect only before onCreate reads the flag; after that the layout is already
        // fixed.
        isShowLoadingErrorView = showLoadingErrorView;
    }

    public View getLayoutView(int layoutId) {
        // Inflated without a parent, so the XML root's layout params are dropped and full-size
        // LinearLayout params are set in their place.
        View view = LayoutInflater.from(this).inflate(layoutId, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
