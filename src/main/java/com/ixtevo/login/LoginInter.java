package com.ixtevo.login;

/**
 * A way to sign in (a third-party account or the phone): login starts it from host (a fragment
 * or a screen) and reports the account, or the failure, to the listener.
 */
public interface LoginInter<T> {
    void login(T host, int loginType, ThirdLoginAuthListener listener);

    int getLoginType();
}
