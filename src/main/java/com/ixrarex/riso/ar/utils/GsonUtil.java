/*
 * Turns a map into a JSON string with a fresh default Gson on each call.
 */
package com.ixrarex.riso.ar.utils;

import com.google.gson.Gson;

import java.util.Map;

public class GsonUtil {
    public static String parseMapToJson(Map<?, ?> map) {
        return new Gson().toJson(map);
    }
}
