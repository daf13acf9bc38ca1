package com.ixtevo.webview.helper;

import com.ixtevo.http.connection.hostmanager.HostManager;

/** Full addresses of the app's web pages: the web host in use plus the page's path. */
public class WebUrlHelper {
    private static final WebUrlHelper INSTANCE = new WebUrlHelper();

    public static WebUrlHelper getInstance() {
        return INSTANCE;
    }

    public String getUrl(String path) {
        if (path != null && path.startsWith("http")) {
            return path;
        }
        return HostManager.getInstance().get().getWeb() + path;
    }
}
