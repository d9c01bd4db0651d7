/*
 * Popup, three quarters of the screen wide, for entering how many points to redeem, capped at
 * maxPoints, which is also shown as the field's hint. OK delivers the entered number to the
 * OnBackUpdatePoint callback and closes; it sends maxPoints instead when the field is empty or
 * zero. A number above the cap only shows a toast and keeps the popup open. When built for an
 * Activity, that Activity's window is dimmed from construction until the popup is dismissed.
 */
package com.ixrarex.riso.selfserviceorderfood.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import java.math.BigInteger;

import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.selfserviceorderfood.R;
import com.ixrarex.riso.selfserviceorderfood.databinding.SsofItemUpdatePointBinding;
import com.bl.riso.utils.PhoneUtils;
import com.bl.riso.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 修改兑换积分
 */
public class SsofUpdatePointPop extends PopupWindow implements
        View.OnClickListener {
    private SsofItemUpdatePointBinding binding;
    private Context context;
    /**
     * Must be an integer string, because onClick parses it as an integer.
     */
    private String maxPoints; //扣减积分
    private OnBackUpdatePoint callback = null;

    public SsofUpdatePointPop(Context context,String maxPoints) {
        this.context = context;
        this.maxPoints=maxPoints;
        initView();
    }

    // 背景变暗，关闭时恢复
    private void applyWindowDim(final Activity a) {
        WindowManager.LayoutParams lp = a.getWindow().getAttributes();
        // Alpha applies to the whole Activity window, including its content, not just a backdrop.
        lp.alpha=0.7f;
        a.getWindow().setAttributes(lp);

        // PopupWindow keeps one dismiss listener, so a later setOnDismissListener call would
        // replace this restore step.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = a.getWindow().getAttributes();
                lp.alpha=1;
                a.getWindow().setAttributes(lp);
            }
        });
    }

    private void bindListeners() {
        binding.tvCancel.setOnClickListener(this);
        binding.tvOk.setOnClickListener(this);
    }

    public void initView() {
        View contentView = View.inflate(context, R.layout.ssof_item_update_point, null);
        binding = DataBindingUtil.bind(contentView);
        this.setContentView(contentView);
        // For example, a 1080 px wide screen gives 1080 * 3 / 4 = 810 px; integer math drops any
        // fraction.
        this.setWidth(PhoneUtils.getScreenWidth(context)*3/4);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // Only an Activity window can be dimmed. show still casts the context to Activity.
        if(context instanceof Activity){
            applyWindowDim((Activity)context);
        }

        //提示可扣减
        binding.etNumber.setHint(maxPoints);

        bindListeners();

    }

    public void setCallback(OnBackUpdatePoint callback){
        this.callback=callback;
    }

    public interface OnBackUpdatePoint{
        void onPointUpdated(String number);
    }

    public void show(){
        this.showAtLocation(((Activity)context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == binding.tvCancel){
            dismiss();
        }else if(v == binding.tvOk){
            String points = binding.etNumber.getText().toString();
            if(StringUtils.isEmpty((Object) points) || new BigInteger(points).signum() == 0){// 未输入或输入0时使用最大可用积分
                points=maxPoints;
            }
            // With maxPoints "500": empty or "0" sends "500", "300" sends "300", and "600" shows
            // the toast and keeps the popup open. BigInteger avoids overflow on long inputs; text
            // that is not an integer throws NumberFormatException.
            if(new BigInteger(points).compareTo(new BigInteger(maxPoints)) > 0){
                Toast.makeText(context,"最大可使用积分为" + maxPoints,Toast.LENGTH_SHORT).show();
            }else{
                if(callback!= null){
                    callback.onPointUpdated(points);
                }
                // Closes even when no callback is set.
                dismiss();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


}
