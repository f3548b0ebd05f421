/*
 * Thin static wrappers over fastjson's JSON class. Callers can parse text into JSONObject,
 * JSONArray, typed objects or typed lists, and turn objects back into text or into fastjson tree
 * values, without using the library directly.
 */
package com.sollaro.zjzgcloud.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class JsonUtil {

    public static JSONObject toJsonObject(String string) {
        return JSON.parseObject(string);
    }

    public static JSONArray toJsonArray(String string) {
        return JSON.parseArray(string);
    }

    public static <T> T toObject(String string, Class<T> clazz) {
        return JSON.parseObject(string, clazz);
    }

    public static <T> List<T> toObjectList(String string, Class<T> clazz) {
        return JSON.parseArray(string, clazz);
    }

    /**
     * The return type depends on the text's top level: a JSONObject, a JSONArray or a plain value.
     */
    public static Object toJson(String string) {
        return JSON.parse(string);
    }

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }

    public static String toJSONString(Object object, boolean isPrettyFormat) {
        return JSON.toJSONString(object, isPrettyFormat);
    }

    public static Object toJson(Object object) {
        return JSON.toJSON(object);
    }
}
