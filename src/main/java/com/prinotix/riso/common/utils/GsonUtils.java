/*
 * Converts between JSON and objects with one shared Gson instance, which Gson allows to be used
 * from several threads. List parsing reads a JSON array and converts each element to the given
 * class.
 */
package com.prinotix.riso.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson 的 JSON 与对象互转
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    public static String gsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T gsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * JSON 数组转为列表，元素逐个按 cls 解析；空串或 null 得到空列表
     */
    public static <T> List<T> jsonToBeanList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        // Null, blank and the literal text null all give an empty list. For example, "  null "
        // trims to null and returns [].
        if (json == null || json.trim().isEmpty() || "null".equals(json.trim())) {
            return list;
        }
        // Any other input must be a JSON array; an object such as {} makes getAsJsonArray throw.
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }

    public static <T> List<T> gsonToList(String json, Class<T> cls) {
        return jsonToBeanList(json, cls);
    }
}
