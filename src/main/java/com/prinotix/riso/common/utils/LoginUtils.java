/*
 * Login-state helpers based on RisoContext: a user counts as logged in when either the member
 * token or the member id is non-empty. Otherwise the phone-check login screen is opened.
 */
package com.prinotix.riso.common.utils;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.ActivityOptionsCompat;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.activity.CheckPhoneNumberActivity;
import com.bl.riso.utils.StringUtils;

public class LoginUtils {

    /**
     * 是否已登录
     */
    public static boolean isLoggedIn() {

        return !StringUtils.isEmpty((Object) RisoContext.getInstance().getMemberToken())
                || !StringUtils.isEmpty((Object) RisoContext.getInstance().getMemberId());
    }

    /**
     * Uses the exact opposite test to isLoggedIn. Returns true when it has launched the login
     * screen, so callers can stop what they were doing. Returns false when already logged in, and
     * nothing is launched.
     */
    public static boolean redirectToLoginIfNeeded(Context context) {
        if (StringUtils.isEmpty((Object) RisoContext.getInstance().getMemberToken())
                && StringUtils.isEmpty((Object) RisoContext.getInstance().getMemberId())) {
            // The screen slides in with the bottom_in and bottom_out animations.
            ActivityOptionsCompat aoc = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.bottom_in, R.anim.bottom_out);
            context.startActivity(new Intent(context, CheckPhoneNumberActivity.class), aoc.toBundle());
            return true;
        }
        return false;
    }
}
