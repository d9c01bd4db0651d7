/*
 * After any OnCheckedChangeListener.onCheckedChanged runs, records an $AppClick analytics event on
 * a background pool. The event is skipped when auto-tracking or click tracking is off, or when the
 * arguments are not a view and a state. It is also skipped when the host activity or the view is
 * marked ignored. The view id, screen name and title, widget type and visible text are gathered
 * first. Properties stored on the view's tag are then merged in before the event is tracked.
 */
package com.sensorsdata.analytics.android.sdk.aop;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.ToggleButton;

import com.sensorsdata.analytics.android.sdk.R;
import com.sensorsdata.analytics.android.sdk.SALog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.json.JSONObject;

@Aspect
public class CheckBoxOnCheckedChangedAspectj {
    static final String TAG = CheckBoxOnCheckedChangedAspectj.class.getCanonicalName();

    @After("execution(* android.widget.CompoundButton.OnCheckedChangeListener.onCheckedChanged(android.widget.CompoundButton, boolean))")
    public void onCheckedChangedAOP(final JoinPoint joinPoint) {
        // Property gathering runs on the pool, not on the thread that called the listener;
        // joinPoint is final so the runnable can read its arguments later.
        AopThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    SensorsDataAPI sensorsData = SensorsDataAPI.sharedInstance();
                    // The two-argument check matches the (CompoundButton, boolean) signature; any
                    // other shape returns without tracking.
                    if (!sensorsData.isAutoTrackEnabled() || sensorsData.isAutoTrackEventTypeIgnored(SensorsDataAPI.AutoTrackEventType.APP_CLICK) || joinPoint == null || joinPoint.getArgs() == null || joinPoint.getArgs().length != 2) {
                        return;
                    }

                    View view = (View) joinPoint.getArgs()[0];
                    if (view != null) {

                        Context context = view.getContext();
                        if (context == null) {
                            return;
                        }

                        Activity activity = null;
                        // Only a context that is itself an Activity supplies the screen name and
                        // title. A wrapped context leaves activity null, so the activity-ignore
                        // check and those properties are skipped.
                        if (context instanceof Activity) {
                            activity = (Activity) context;
                        }

                        if (activity != null && sensorsData.isActivityAutoTrackAppClickIgnored(activity.getClass())) {
                            return;
                        }

                        if (AopUtil.isViewIgnored(view)) {
                            return;
                        }

                        boolean isChecked = (boolean) joinPoint.getArgs()[1];
                        JSONObject properties = new JSONObject();
                        String viewId = AopUtil.getViewId(view);
                        if (!TextUtils.isEmpty(viewId)) {
                            properties.put("$element_id", viewId);
                        }

                        if (activity != null) {
                            properties.put("$screen_name", activity.getClass().getCanonicalName());
                            String activityTitle = AopUtil.getActivityTitle(activity);
                            if (!TextUtils.isEmpty(activityTitle)) {
                                properties.put("$title", activityTitle);
                            }
                        }

                        String elementContent = null;

                        // SwitchCompat always reports its on-text, whatever the state.
                        // ToggleButton reports its on- or off-text according to the new state, so
                        // unchecking gives getTextOff. Any other type is recorded by class name
                        // with no content.
                        if (view instanceof CheckBox) {
                            properties.put("$element_type", "CheckBox");
                            elementContent = ((CompoundButton) view).getText().toString();
                        } else if (view instanceof SwitchCompat) {
                            properties.put("$element_type", "SwitchCompat");
                            elementContent = ((SwitchCompat) view).getTextOn().toString();
                        }else if(view instanceof ToggleButton) {
                            properties.put("$element_type", "ToggleButton");
                            elementContent = isChecked ? ((ToggleButton) view).getTextOn().toString() : ((ToggleButton) view).getTextOff().toString();
                        }else if(view instanceof RadioButton) {
                            properties.put("$element_type", "RadioButton");
                            elementContent = ((RadioButton) view).getText().toString();
                        } else {
                            properties.put("$element_type", view.getClass().getCanonicalName());
                        }

                        if (!TextUtils.isEmpty(elementContent)) {
                            properties.put("$element_content", elementContent);
                        }

                        // Extra properties attached to the view under this tag id are merged into
                        // the event before it is tracked.
                        JSONObject jsonObject = (JSONObject) view.getTag(R.id.sensors_analytics_tag_view_properties);
                        if (jsonObject != null) {
                            AopUtil.mergeJSONObject(jsonObject, properties);
                        }
                        SensorsDataAPI.sharedInstance().track("$AppClick", properties);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SALog.i(TAG, " onCheckedChanged AOP ERROR: " + e.getMessage());
                }
            }
        });
    }
}
