/*
 * Static helpers for payment screens: price formatting, conversion of fen amounts to yuan text,
 * Base64 decoding to a string, and setting the current window's brightness.
 */
package com.ixrarex.riso.payment.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.view.Window;
import android.view.WindowManager;

import com.bl.riso.utils.StringUtils;

import java.text.DecimalFormat;

public class PaymentUtils {
    public static String formatPrice(Double d){
        // The pattern always gives two decimals and at least one integer digit, so 0.5 becomes
        // 0.50.
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(d);
    }
    /**
     * Base64解码
     */
    public static String decodeBase64(String str){

        // Both the input bytes and the decoded text use the platform default charset, and
        // malformed input makes Base64.decode throw IllegalArgumentException.
        byte[] bytes = Base64.decode(str.getBytes(),Base64.DEFAULT);
        return new String(bytes);
    }

    /**
     *  设置屏幕亮度
     * @param brightness 没有百分号的一个值（0-255）
     */
    public static void setScreenBrightness(Context context,int brightness) {
        // The context must be an Activity, or this cast throws ClassCastException.
        Window mWindow = ((Activity)context).getWindow();
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        // Maps 0-255 onto 0.0-1.0, so 128 gives about 0.502; values outside that range are not
        // clamped here.
        float f = brightness / 255.0f;
        mParams.screenBrightness = f;
        mWindow.setAttributes(mParams);
    }

    /**
     *  将分转换为元显示
     * @param fen 以分为单位的金额
     */
    public static  String formatFenToYuan(String fen){
        if(StringUtils.isEmpty((Object)fen)){
            return "0.00";
        }else{
            Double money;
            try{
                // Any parse failure goes to the catch below and shows 0.00.
                money = Double.parseDouble(fen);
            }catch ( Exception e){
                return "0.00";
            }
            // Dividing by 100 turns fen into yuan, so "12345" becomes 123.45 and "5" becomes 0.05.
            return PaymentUtils.formatPrice(money/100);
        }
    }
}
