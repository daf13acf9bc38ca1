/*
 * Stand-in for the OpenInstall SDK install data: the channel code and the custom parameters.
 */
package com.fm.openinstall.model;

public class AppData {
    public String channel;
    public String data;

    public AppData(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }
}
