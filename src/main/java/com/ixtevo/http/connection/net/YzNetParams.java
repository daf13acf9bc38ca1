package com.ixtevo.http.connection.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request: the host's base URL, the path on it and the form fields. A null value leaves the
 * field out.
 */
public class YzNetParams {
    private final String baseUrl;
    private final String path;
    private final Map<String, String> params = new LinkedHashMap<>();

    public YzNetParams(String baseUrl, String path) {
        this.baseUrl = baseUrl;
        this.path = path;
    }

    public YzNetParams add(String key, Object value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    public YzNetParams put(String key, Object value) {
        return add(key, value);
    }

    /** Every entry of the map becomes a field. */
    public YzNetParams putAlls(Map<String, ?> values) {
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            add(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public String getUrl() {
        return path == null ? baseUrl : baseUrl + path;
    }

    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public String toString() {
        return getUrl() + " " + params;
    }
}
