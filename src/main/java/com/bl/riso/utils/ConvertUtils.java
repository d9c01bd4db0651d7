/*
 * Turns JSON text into an instance of the given class through one shared Gson instance; jsonToBean
 * and convertToBean simply delegate to fromJson.
 */
package com.bl.riso.utils;

import com.google.gson.Gson;

/**
 * JSON text to beans with Gson.
 */
public class ConvertUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T jsonToBean(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public static <T> T convertToBean(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }
}
