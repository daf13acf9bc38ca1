/*
 * Stand-in for the Facebook SDK's sign-in. Facebook's login pages can't be reached from this host
 * and no Facebook app is installed, so a sign-in ends, on the main thread, with an error to the
 * callback registered for it; no one is signed in.
 */
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logOut() {
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        FacebookCallback<LoginResult> answer = callback;
        if (answer != null) {
            new Handler(Looper.getMainLooper()).post(() -> answer.onError(new FacebookException("Facebook login can't be reached")));
        }
    }
}
