/*
 * Small device helpers: the Wi-Fi IPv4 address as dotted text, a hex MD5 digest of a string, and
 * opening the dialer with a number filled in.
 */
package com.prinotix.riso.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.bl.riso.log.Logger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PhoneUtils {

    /**
     * int转IP
     */
    public static String intToIpAddress(int i) {
        // Bytes are read lowest first, so 0x0101A8C0 becomes 192.168.1.1. Masking with 0xFF after
        // each shift keeps the sign bits of a negative int out of the result.
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "."
                + (i >> 24 & 0xFF);
    }

    /**
     * 获取ip
     */
    public static String getWifiIpAddress(Context context) {
        // Any exception here is logged and turned into an empty string.
        try {
            WifiManager wifimanage = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);//获取WifiManager
            return intToIpAddress(wifimanage.getConnectionInfo().getIpAddress());
        } catch (Exception e) {
            Logger.error(" 获取IP出错鸟!!!!请保证是WIFI,或者请重新打开网络!");
            return "";
        }
    }


    public static String md5Hex(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset. Each byte is masked to 0–255 and padded,
            // so 0x0A gives 0a and a successful result has 32 hex characters.
            byte[] bytes = md.digest(str.getBytes());
            for (byte b : bytes) {
                String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() == 1) {
                    sb.append("0");
                }
                sb.append(hex);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        return sb.toString();
    }

    public static final void dialPhone(Context context, String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in. NEW_TASK lets a context
        // that is not an Activity start it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


}
