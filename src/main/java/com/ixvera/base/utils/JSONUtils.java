package com.ixvera.base.utils;

import org.json.JSONObject;

public class JSONUtils {
    /**
     * The value under key in a JSON object's text, as text; "" when the text is no object or has
     * no such key.
     */
    public static String getNoteJson(String json, String key) {
        try {
            return new JSONObject(json).optString(key);
        } catch (Exception e) {
            return "";
        }
    }
}
