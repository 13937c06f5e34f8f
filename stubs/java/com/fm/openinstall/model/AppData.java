// Stand-in for OpenInstall's com.fm.openinstall.model.AppData (the SDK is not served here): the install
// parameters OpenInstall attributes to an install (channel code and custom data).
package com.fm.openinstall.model;

public class AppData {

    private final String channel;
    private final String data;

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
