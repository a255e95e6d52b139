/*
 * Parses JSON text into a given class through one shared Gson instance, turning null input and
 * parse errors into a null result.
 */
package com.dranemex.hbggfw.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Json解析
 */
public class JsonUtil {

    /**
     * Gson instances are thread-safe, so one instance can serve every caller.
     */
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    /**
     * @return 解析得到的对象；内容为空或不是对应的Json时返回null
     */
    public static <T> T jsonToBean(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException | IllegalStateException | ClassCastException e) {
            return null;
        }
    }
}
