/*
 * Shows short messages through one shared Toast that is created once and then reused by swapping
 * its text.
 */
package com.ixrarex.riso.ar.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    private static Toast sToast;

    public static void showToast(Context context,String content){

        if (sToast == null) {

            // Using the application context keeps the cached Toast from holding the caller's
            // context.
            sToast = Toast.makeText(context.getApplicationContext(), content, Toast.LENGTH_SHORT);

        }

        sToast.setText(content);
        sToast.show();

    }

}
