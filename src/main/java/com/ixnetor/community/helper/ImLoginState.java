package com.ixnetor.community.helper;

/**
 * The IM login of this process: the password the socket host gave for it, and its state
 * (0 not logged in, 1 logged in).
 */
public class ImLoginState {
    private static final ImLoginState INSTANCE = new ImLoginState();

    public String pwd;
    public int type;

    public static ImLoginState getInstance() {
        return INSTANCE;
    }

    public void setLoginData(String pwd) {
        this.pwd = pwd;
        this.type = 0;
    }
}
