/*
 * Stand-in for the Qiniu PLDroid player options: named integer settings.
 */
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {
    private final Map<String, Integer> values = new HashMap<>();

    public void setInteger(String key, int value) {
        values.put(key, value);
    }

    /** The value set under that name, or 0. */
    public int getInteger(String key) {
        Integer value = values.get(key);
        return value == null ? 0 : value;
    }
}
