/*
 * Base for parsers that fill model fields from a JSON string. setJson stores the text and builds a
 * Gson that skips fields the annotation strategy excludes, so it must be called before any parse
 * method. fillModel walks the fields declared on the model's class and, for each key present in
 * the map, calls the matching setter by reflection with the JSON value converted to the field's
 * type; subclasses supply getModel.
 */
package com.bl.riso.service;

import com.bl.riso.utils.annotation.AnnotationExclusionStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.Map;

/**
 * <b>BLSDataParser</b>
 *
 * <pre class="prettyprint">
 * 【属性】
 * service corresponding parser ,its task is simple
 * replenish model fields
 * </pre>
 */
public abstract class BLSDataParser {

    protected String json;
    protected Gson gson;

    public BLSDataParser setJson(String json) {


        this.json = json;

        // A new Gson is built on every call to setJson.
        gson = new GsonBuilder()
                .setExclusionStrategies(new AnnotationExclusionStrategy())
                .create();

        return this;
    }

    public abstract BLSBaseModel getModel();

    //---------------------------------------------------------------------------------------------//
    private String toSetterName(String fieldname) {

        // Upper-cases the first character by subtracting 32 when its code is above 'Z'. For
        // example, name becomes setName, and a name that already starts upper-case, such as URL,
        // gives setURL.
        char[] chars = fieldname.toCharArray();
        int c = fieldname.charAt(0);
        if (c > 'Z') {
            c = c - 32;
            chars[0] = (char) c;
        }

        return "set" + new String(chars);

    }

    ;

    protected Map<String, JsonElement> parseDefaultJson() {

        return parseJsonString(json);
    }


    /**
     *
     * 功能描述: 将JsonElement解析成Map
     *
     * @param jsonobj
     * @return
     */
    protected Map<String, JsonElement> parseElement(JsonElement jsonobj) {

        // The TypeToken keeps the generic map type, so Gson yields JsonElement values rather than
        // plain Java objects.
        return gson.fromJson(jsonobj, new TypeToken<Map<String, JsonElement>>() {

        }.getType());
    }

    protected Map<String, JsonElement> parseJsonString(String json) {

        return gson.fromJson(json, new TypeToken<Map<String, JsonElement>>() {

        }.getType());
    }

    public void fillModel(Map<String, JsonElement> boby, BLSBaseModel model) {

        // Only fields declared on the model's own class are matched; map keys with no such field
        // are ignored.
        Field[] fields = model.getClass().getDeclaredFields();

        // 设置需要填充的字段，循环填充业务数据数据(var/value)
        for (Field field : fields) {
            String key = field.getName();

            //查找Map是否含此键，有则调用
            if (boby.containsKey(key)) {
                // 为了调用正确的setXXX需要获取字段的显式类型
                // 字段的类型用于查找方法的入参类型是什么
                // 注意：这里的type获取的是字符串类型，例如 class java.lang.String
                String simpleName = field.getType().toString();

                fillField(boby, model, simpleName, key);

            }


        }

    }

    protected void fillField(Map<String, JsonElement> boby, BLSBaseModel model, String simpleName, String key) {

        // Looks up the setter by exact name and parameter type on the model's class; a missing or
        // failing setter is logged and that field is skipped.
        String setter = toSetterName(key);

        try {
            JsonElement element = boby.get(key);

            // Only primitive JSON values are applied; null, arrays and objects leave the field
            // unchanged.
            if (element.isJsonPrimitive()) {

                // String and boolean fields accept any primitive, converted by Gson, but
                // number-typed fields need a JSON number. A quoted "5" for an int field is
                // ignored.
                if (simpleName.equals("class java.lang.String")) {

                    model.getClass().getDeclaredMethod(setter, String.class).invoke(model, element.getAsString());

                } else if (simpleName.equals("boolean")) {

                    model.getClass().getDeclaredMethod(setter, boolean.class).invoke(model, element.getAsBoolean());

                } else if (((JsonPrimitive) element).isNumber()) {

                    if (simpleName.equals("int")) {

                        model.getClass().getDeclaredMethod(setter, int.class).invoke(model, element.getAsInt());

                    } else if (simpleName.equals("double")) {

                        model.getClass().getDeclaredMethod(setter, double.class).invoke(model, element.getAsDouble());

                    } else if (simpleName.equals("class java.util.Date")) {

                        // The number is taken as milliseconds since the epoch, so 0 gives the
                        // start of 1970 UTC.
                        model.getClass().getDeclaredMethod(setter, Date.class).invoke(model, new Date(element.getAsLong()));
                    }

                }


            } else if (element.isJsonNull()) {

            } else if (element.isJsonArray()) {

            } else if (element.isJsonObject()) {

            }

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

    }

}
