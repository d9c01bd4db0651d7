/*
 * Runs the camera scanning page. onCreateView reads the callback id from the host activity and
 * configures the ScannerView, onResume opens the camera, and onPause stops it. A camera failure
 * comes back through onCameraOpen, which checks or requests the camera permission once and ends
 * the activity on a second failure. Decoded non-empty text is returned either as an activity
 * result or through the component callback, and then the activity finishes. A pay-code button
 * opens a payment component when a blocking login check passes, and a login flow otherwise.
 */
package com.ixrarex.bailianmobile.component.lib_barcodescanner.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponentCallback;
import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;
import cn.com.ixrarex.bailianmobile.libs.widget.Tips;

import com.ixrarex.bailianmobile.component.lib_barcodescanner.R;
import com.ixrarex.bailianmobile.component.lib_barcodescanner.activity.ScannerActivity;
import com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing.OnCameraOpenListener;
import com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing.OnScannerCompletionListener;
import com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing.ScannerView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ScannerFragment extends Fragment implements OnScannerCompletionListener, OnCameraOpenListener {
    private ScannerView scannerView;
    private String callbackId;//扫码结果通过此callbackId回传
    private boolean permissionRequested;//是否请求过camera权限

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scanner_frag, container, false);
        // The cast requires the host to be a ScannerActivity. The id read here decides in
        // finishWithResult how the result is delivered.
        callbackId = ((ScannerActivity) getActivity()).getCallId();
        initViews(view);
        return view;
    }

    private void initViews(View view) {


        view.findViewById(R.id.tv_pay_code).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                // isUserLoggedIn makes a blocking component call on the click thread, so this
                // branch waits for the login status before it picks a component.
                if (isUserLoggedIn()) {

                    CC.Builder builder = CC.obtainBuilder("PayMemberComponent");
                    builder.setContext(getActivity());
                    builder.setActionName("get_Pay_Coder");
                    builder.build().callAsync((IComponentCallback) null);

                } else {
                    CC.Builder builder = CC.obtainBuilder("LoginComponent");
                    builder.setContext(getContext());
                    builder.setActionName("actionLoginForResult");
                    builder.build().callAsyncOnMainThread(new IComponentCallback() {
                        @Override
                        public void onResult(CC cc, CCResult result) {
                            // Only a failed login shows a tip. On success nothing else happens
                            // here, so the pay code is not opened by this callback.
                            if (!result.isSuccess()) {
                                Tips.show(getContext(),"您尚未登录");
                            }
                        }
                    });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The fragment registers itself for both scan results and camera-open results, so these
        // two listeners drive onScanCompleted and onCameraOpen below.
        scannerView = (ScannerView) view.findViewById(R.id.scanner_view);
        scannerView.setOnScannerCompletionListener(this);
        scannerView.setOnCameraOpenListener(this);

        scannerView.setBeepResource(R.raw.beep);     //设置扫描完成时的提示音，没有提示音的话不设置
        scannerView.setTipText("", true);
        scannerView.setMaskColor(0xFFFFFFFF);
        scannerView.setResultPointColor(0xFFFF0000);
        scannerView.setFrameColor(R.drawable.scanner_line);
        // The 270 by 270 dp size is converted to pixels now. It is applied as the framing
        // rectangle only when the camera next opens, which onResume triggers.
        scannerView.setScanSize(270, 270);
    }

    @Override
    public void onScanCompleted(Result result, ParsedResult parsedResult, Bitmap barcode) {
        if (result == null) {
            return;
        }
        String resultStr = result.getText();
        // Empty decoded text keeps the page open and resumes decoding after 1000 ms instead of
        // finishing.
        if (TextUtils.isEmpty(resultStr)) {
            Tips.show(getContext(), resultStr);
            scannerView.restartPreviewDelayed(1000);
        } else {
            // The type is 2 for QR codes and 1 for every other format; for example, an EAN-13
            // barcode yields 1.
            finishWithResult(resultStr, BarcodeFormat.QR_CODE == result.getBarcodeFormat() ? 2 : 1);
        }
    }

    private void finishWithResult(String resultStr, int type) {
        scannerView.restartPreviewDelayed(0);

        // Without a callback id, the text goes back as result code 100 with the extra Code.
        // Otherwise it is sent as a successful component result under the key Code.
        if (callbackId == null || TextUtils.isEmpty(callbackId)) {
            Logger.error("SCANN","--------setResult-------" + resultStr);
            getActivity().setResult(100, new Intent().putExtra("Code", resultStr));
        } else {
            Logger.error("SCANN","-------invokeCallback------" + resultStr);
            CC.sendCCResult(callbackId, CCResult.success("Code", resultStr));
        }
        getActivity().finish();
    }

    @Override
    public void onCameraOpen(boolean opened) {
        if (!opened) {
            // permissionRequested allows one recovery attempt. If the permission is already
            // granted, the camera is retried; otherwise a request is made with code 890. A second
            // failure shows the settings tip and finishes.
            if (!permissionRequested) {
                permissionRequested = true;
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    scannerView.startCamera();
                } else {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 890);
                }
            } else {
                Tips.show(getContext(), "获取相机权限失败，请前往设置中心设置。");
                getActivity().finish();
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // startCamera builds a new camera manager on each resume, so the scan size set in
        // initViews applies again.
        scannerView.startCamera();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        // Stopping releases the decode handler, the beep player and the camera driver, so a later
        // resume must call startCamera again.
        scannerView.stop();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 890) {
            // A cancelled request delivers an empty grantResults array, which counts as denied
            // here.
            boolean success = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (success) {
                scannerView.startCamera();
            } else {
                Tips.show(getContext(), "获取相机权限失败，请前往设置中心设置。");
                getActivity().finish();
            }
        }
    }

    /**
     * Makes a synchronous actionLoginStatus call to the login component. It returns true only when
     * the call succeeds and the data has isLogin set.
     */
    public boolean isUserLoggedIn() {
        CC.Builder builder = CC.obtainBuilder("LoginComponent");
        builder.setActionName("actionLoginStatus");
        CCResult ccResult = builder.build().call();
        if (ccResult.isSuccess()) {
            JSONObject object = ccResult.getData();
            if (object.optBoolean("isLogin")) {
                String userInfoStr = object.optString("userInfo");
                // The parsed userInfo object is discarded. A parse failure only prints the stack
                // trace, and the method still returns true.
                try {
                    new JSONObject(userInfoStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return true;
            }
        }
        return false;
    }


}
