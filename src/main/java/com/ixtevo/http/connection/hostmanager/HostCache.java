package com.ixtevo.http.connection.hostmanager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps the last host list fetched from the server and the index of the set in use, so the next
 * start begins where this one left off.
 */
public class HostCache {
    private static final String PREF_NAME = "host_cache";
    private static final String KEY_HOSTS = "host_list";
    private static final String KEY_INDEX = "host_index";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public HostCache(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public List<HostBean> getHostList() {
        String json = preferences.getString(KEY_HOSTS, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, new TypeToken<List<HostBean>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public void saveHost(List<HostBean> list) {
        preferences.edit().putString(KEY_HOSTS, gson.toJson(list)).putInt(KEY_INDEX, 0).apply();
    }

    public int getIndex() {
        return preferences.getInt(KEY_INDEX, 0);
    }

    public void saveIndex(int index) {
        preferences.edit().putInt(KEY_INDEX, index).apply();
    }
}
