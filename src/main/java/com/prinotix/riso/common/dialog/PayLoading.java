/*
 * Shows a full-screen loading dialog with an animated image while it polls the server to learn
 * whether one trade has been paid. The first onStart sizes the window, starts a ten-second
 * countdown and sends the first status request. Each unpaid reply, and each failure, sends the
 * next request at once. When a reply reports payment, or when the countdown ends, the listener's
 * onFinish runs and the dialog dismisses itself. Dismissal stops the countdown and cancels the
 * pending request by its path, which ends the loop.
 */
package com.prinotix.riso.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.bean.PayResultEntity;
import com.prinotix.riso.common.callback.NetCallBack;
import com.prinotix.riso.common.utils.NetHelper;
import com.bl.riso.network.okhttp.entity.ResponseEntity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.util.HashMap;
import java.util.Map;

public class PayLoading extends DialogFragment{

    /**
     * tradeCode, resultListener and context are set only by newInstance and are kept in fields,
     * not in fragment arguments.
     */
    private String tradeCode;
    private PayResultListener resultListener;
    private Context context;
    /**
     * Guards onStart so the countdown and the first poll start only once, and not again on later
     * onStart calls such as a return from the background.
     */
    private boolean started;

    public static PayLoading newInstance(Context context, String tradeCode, PayResultListener resultListener){
        PayLoading dialogFragment = new PayLoading();
        dialogFragment.context = context;
        dialogFragment.tradeCode = tradeCode;
        dialogFragment.resultListener = resultListener;
        return dialogFragment;
    }

    public interface PayResultListener{
        void onFinish();
    }

    /**
     * Runs for 10000 ms with ticks every 2000 ms, but onTick does nothing, so its only effect is
     * the timeout. After ten seconds without a paid reply, onFinish cancels the timer, nulls the
     * field so onDismiss skips it, notifies the listener and dismisses.
     */
    CountDownTimer timer = new CountDownTimer(10000,2000){
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            timer.cancel();
            timer = null;
            resultListener.onFinish();
            PayLoading.this.dismissAllowingStateLoss();
        }
    };

    // Polls the payment state again until the order is paid
    private void requestPayStatus(){
        Map<String,Object> params = new HashMap<>();
        params.put("tradeCode",tradeCode);
        NetHelper.request("/order/baseinfo/getOrderPayment.json", params, new NetCallBack<PayResultEntity>(){
            @Override
            public void onSuccess(PayResultEntity data) {
                // Only the string "1" in isPay counts as paid; a null body or any other value
                // sends another request.
                if(data!=null && "1".equals(data.getIsPay())){
                    resultListener.onFinish();
                    timer.cancel();
                    PayLoading.this.dismissAllowingStateLoss();
                }else{
                    // The next request goes out with no delay, and handleEntity does the same on
                    // failure.
                    requestPayStatus();
                }
            }

            @Override
            public void handleEntity(ResponseEntity entity) {
                requestPayStatus();
            }
        });
    }

    /**
     * Adds the fragment under the tag PayLoading and commits with commitAllowingStateLoss, so the
     * commit does not throw if the host has already saved its state.
     */
    public void showPayLoading(FragmentManager manager) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, "PayLoading");
        ft.commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_pay_loading,null);
        SimpleDraweeView sdvGif = rootView.findViewById(R.id.sdv_gif);
        // Builds a res: URI from the drawable's resource id, which Fresco loads as a local
        // resource; autoplay starts an animated image without further calls.
        Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(R.drawable.pay_loading))
                .build();
        AbstractDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder().setUri(uri);
        controller.setAutoPlayAnimations(true);
        sdvGif.setController(controller.build());
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if(timer!=null){
            timer.cancel();
            timer = null;
        }
        // Cancelling by the same path that requestPayStatus uses stops the retry loop; otherwise a
        // late reply would send yet another request after the dialog is gone.
        NetHelper.cancelRequest("/order/baseinfo/getOrderPayment.json");
        super.onDismiss(dialogInterface);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Each annotated override calls super first and then reports the lifecycle change to
        // FragmentTrackHelper.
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
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            DisplayMetrics dpMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dpMetrics);

            // Sizes the window to the full display in pixels, for example 1080 by 2340, so the
            // transparent backdrop covers the screen.
            dialog.getWindow().setLayout(dpMetrics.widthPixels, dpMetrics.heightPixels);
        }
        // The timeout and the first poll start here, after the window is sized, on the first
        // onStart only.
        if(!started){
            started = true;
            timer.start();
            requestPayStatus();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
