/*
 * Receives the reply broadcast, forwards any intent that has a non-empty action to
 * BLOauthApi.dispatchResult, and aborts ordered broadcasts so lower-priority receivers don't also
 * get it.
 */
package com.bl.oauth.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class RespReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (!TextUtils.isEmpty(intent.getAction())) {
            BLOauthApi.getInstance().dispatchResult(intent);
        }

        if (isOrderedBroadcast()) {
            abortBroadcast();
        }
    }
}
