package com.ixnetor.open.install;

import com.google.gson.Gson;

/**
 * What install attribution reports: the channel and the raw JSON of the install parameters.
 */
public class InstallData {
    public final String channel;
    public final String data;

    public InstallData(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    /** The install parameters, or null when there are none or they are not JSON. */
    public InstallEntity toInstallEntity() {
        if (data == null || data.trim().isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(data, InstallEntity.class);
        } catch (Exception e) {
            return null;
        }
    }
}
