/*
 * Stand-in for the Facebook SDK's share dialog. Facebook can't be reached from this host and no
 * Facebook app is installed, so a share shown ends, on the main thread, with an error to the
 * callback registered on the dialog by then; nothing is shared.
 */
package com.facebook.share.widget;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

public class ShareDialog {
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Fragment fragment) {
    }

    /** content: a ShareLinkContent or SharePhotoContent. */
    public void show(Object content) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onError(new FacebookException("Facebook sharing can't be reached"));
            }
        });
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }
}
