package com.ixnetor.community.helper;

/**
 * The app's entry to the web pages: the web module's GoWebHelper, shared as one instance.
 */
public class GoWebHelper extends com.ixtevo.webview.helper.GoWebHelper {
    private static final GoWebHelper INSTANCE = new GoWebHelper();

    public static GoWebHelper getInstance() {
        return INSTANCE;
    }
}
