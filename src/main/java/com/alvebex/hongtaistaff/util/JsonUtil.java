/*
 * Parses a JSON string into an instance of the given class with Gson.
 */
package com.alvebex.hongtaistaff.util;

import com.google.gson.Gson;

public class JsonUtil {

    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }
}
