package com.ixtevo.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;

/** JSON to beans and back, with Gson. */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    /** The bean, or null when json is empty or not valid for cls. */
    public static <T> T getBean(Class<T> cls, String json) {
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            LogUtils.e("JsonUtils.getBean " + cls.getName() + ": " + e);
            return null;
        }
    }

    public static <T> T getBean(Type type, String json) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            LogUtils.e("JsonUtils.getBean " + type + ": " + e);
            return null;
        }
    }

    public static String formatToJson(Object bean) {
        return GSON.toJson(bean);
    }

    public static boolean isJson(String text) {
        if (text == null || text.trim().isEmpty()) {
            return false;
        }
        try {
            JsonParser.parseString(text);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Builds a JSON object field by field, optionally on top of an existing JSON text. */
    public static class JsonBuilder {
        private final JSONObject json;

        public JsonBuilder() {
            json = new JSONObject();
        }

        /** Starts from the fields of the given JSON object text (an empty object if it can't be read). */
        public JsonBuilder(String source) {
            JSONObject parsed;
            try {
                parsed = source == null || source.isEmpty() ? new JSONObject() : new JSONObject(source);
            } catch (JSONException e) {
                parsed = new JSONObject();
            }
            json = parsed;
        }

        public JsonBuilder addKV(String key, Object value) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                LogUtils.e("JsonBuilder " + key + ": " + e);
            }
            return this;
        }

        public JSONObject buildJson() {
            return json;
        }
    }
}
