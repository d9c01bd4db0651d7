package com.bl.sdk.route;

import android.content.Context;

import com.bl.riso.router.ActivityRouter;

/** Opens the screen of a route (tag and key) with a JSON body. */
public class JumpRouter {
    public static void jump(Context context, String tag, String key, String body) {
        ActivityRouter.navigate(context, tag, key, body);
    }
}
