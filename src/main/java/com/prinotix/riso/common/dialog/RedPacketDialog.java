/*
 * Shows a platform DialogFragment with a picture, a close button and a go button. The window is
 * 68% of the display width, and its height follows the content. The caller supplies the go
 * button's click listener through newInstance. The close button dismisses the dialog and then
 * reports the click for analytics. A touch outside the dialog does not close it.
 */
package com.prinotix.riso.common.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.databinding.DialogRedPacketBinding;
import com.bl.riso.utils.PhoneUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

public class RedPacketDialog extends DialogFragment{

    /**
     * Passed straight to the go button in onCreateView; a null listener leaves that button with no
     * click handler.
     */
    private View.OnClickListener clickListener = null;
    private String imageUrl;
    private Context context;
    private DialogRedPacketBinding binding;

    public static RedPacketDialog newInstance(Context context, View.OnClickListener clickListener){
        RedPacketDialog dialogFragment = new RedPacketDialog();
        dialogFragment.context = context;
        dialogFragment.clickListener = clickListener;
        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        // context is still null when the fragment was not built through newInstance, so the host
        // activity is used in its place.
        if (context == null) {
            context = getActivity();
        }
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_red_packet,null);
        // bind attaches the generated binding to the view that was already inflated, so imgClose,
        // sdvPic and btnGo point into rootView.
        binding = DataBindingUtil.bind(rootView);
        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The picture height is 68% of the screen width, so 1080 px gives (int) 734.4 = 734.
        // Because the window is also 68% wide, the picture is square whenever PhoneUtils and the
        // display metrics report the same width.
        binding.sdvPic.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (PhoneUtils.getScreenWidth(context) * 0.68)));
        binding.sdvPic.setImageURI(imageUrl);
        // This button does not dismiss the dialog itself; closing is left to the caller's
        // listener.
        binding.btnGo.setOnClickListener(clickListener);
        return rootView;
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
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dpMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dpMetrics);
            // The window width is 68% of the display width in pixels, truncated, and the height
            // wraps the content; this runs on every onStart.
            dialog.getWindow().setLayout((int) (dpMetrics.widthPixels * 0.68), WindowManager.LayoutParams.WRAP_CONTENT);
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
