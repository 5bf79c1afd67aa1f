package com.bravivio.tt.retrofit.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One shared Gson for the app. Text that is not valid JSON throws JsonSyntaxException.
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public static String toJson(Object src) {
        return gson.toJson(src);
    }
}
