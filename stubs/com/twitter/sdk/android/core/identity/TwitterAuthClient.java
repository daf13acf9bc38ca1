/*
 * Stand-in for the Twitter Kit sign-in client (not served). There is no Twitter account on this
 * device: sign-in answers as for a signed-out user who did not sign in, through the failure
 * callback, and no user can be looked up.
 */
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.User;

public class TwitterAuthClient {

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        callback.failure(new TwitterException("Authorize failed: no signed-in Twitter account"));
    }

    public void requestUser(TwitterSession session, Callback<User> callback) {
        callback.failure(new TwitterException("No signed-in Twitter account"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
