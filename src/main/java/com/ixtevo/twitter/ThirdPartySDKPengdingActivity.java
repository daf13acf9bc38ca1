/*
 * Started by the two static starters, which park one callback in a static field and pass the
 * action and tweet text in the intent; onCreate then either runs the Twitter login or hands the
 * tweet to the Twitter app. Login first authorizes and then requests the user, reporting a wrapper
 * of the session and user; sharing reports whether the Twitter app returned RESULT_OK. Each finish
 * method takes the callback out of the field before calling it, so a stored callback is called at
 * most once.
 */
package com.ixtevo.twitter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.User;

import java.io.File;

/**
 * A see-through activity that runs a Twitter SDK flow which needs an activity of its own (the
 * login, or handing a tweet to the Twitter app) and reports it to the waiting callback.
 */
public class ThirdPartySDKPengdingActivity extends Activity {
    private static final String EXTRA_ACTION = "action";
    private static final String EXTRA_TEXT = "text";
    private static final String EXTRA_IMAGE = "image";
    private static final String ACTION_LOGIN = "login";
    private static final String ACTION_SHARE = "share";
    private static final int REQUEST_SHARE = 1;

    /**
     * Static so that the started activity can reach the callback, which is not carried in the
     * intent; a second start overwrites one still waiting.
     */
    private static ThirdPartyWrapper.ThirdPartyCallback pendingCallback;
    private TwitterAuthClient authClient;

    public static void startTwitterLogin(Context context, ThirdPartyWrapper.ThirdPartyCallback callback) {
        pendingCallback = callback;
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start it.
        context.startActivity(new Intent(context, ThirdPartySDKPengdingActivity.class)
                .putExtra(EXTRA_ACTION, ACTION_LOGIN).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** A tweet of the text and link, with the local image when there is one. */
    public static void startTwitterShare(Context context, String text, String image, String url,
                                         ThirdPartyWrapper.ThirdPartyCallback callback) {
        pendingCallback = callback;
        // Examples: text "Hi" with url "u" gives "Hi u"; an empty url gives "Hi"; an empty text
        // gives "u".
        String tweet = TextUtils.isEmpty(url) ? text : (TextUtils.isEmpty(text) ? url : text + " " + url);
        context.startActivity(new Intent(context, ThirdPartySDKPengdingActivity.class)
                .putExtra(EXTRA_ACTION, ACTION_SHARE).putExtra(EXTRA_TEXT, tweet).putExtra(EXTRA_IMAGE, image)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any other action, including none, runs the login.
        if (ACTION_SHARE.equals(getIntent().getStringExtra(EXTRA_ACTION))) {
            share(getIntent().getStringExtra(EXTRA_TEXT), getIntent().getStringExtra(EXTRA_IMAGE));
        } else {
            login();
        }
    }

    private void login() {
        authClient = new TwitterAuthClient();
        authClient.authorize(this, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                TwitterSession session = result.data;
                // Authorization alone yields the session, so the user is fetched second; a failure
                // at either step reports a failed login with a null wrapper.
                authClient.requestUser(session, new Callback<User>() {
                    @Override
                    public void success(Result<User> user) {
                        finishWithLogin(new ThirdPartyWrapper.TwitterWrapper(session, user.data), true);
                    }

                    @Override
                    public void failure(TwitterException exception) {
                        finishWithLogin(null, false);
                    }
                });
            }

            @Override
            public void failure(TwitterException exception) {
                finishWithLogin(null, false);
            }
        });
    }

    private void share(String text, String image) {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage("com.twitter.android");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // An image path that is empty or does not name an existing file falls back to a text-only
        // tweet.
        if (!TextUtils.isEmpty(image) && new File(image).exists()) {
            intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(image)));
        } else {
            intent.setType("text/plain");
        }
        // When no activity in the Twitter package takes this ACTION_SEND, failure is reported at
        // once.
        if (intent.resolveActivity(getPackageManager()) == null) {
            finishWithShare(false);
            return;
        }
        try {
            startActivityForResult(intent, REQUEST_SHARE);
        } catch (RuntimeException e) {
            finishWithShare(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SHARE) {
            finishWithShare(resultCode == RESULT_OK);
        } else if (authClient != null) {
            // Every other result belongs to the login flow; TwitterAuthClient needs it forwarded
            // so that authorize can complete.
            authClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void finishWithLogin(ThirdPartyWrapper.TwitterWrapper wrapper, boolean success) {
        // The field is cleared before the call, so a callback that starts a new flow keeps its new
        // callback.
        ThirdPartyWrapper.ThirdPartyCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            callback.onTwitterLogin(wrapper, success);
        }
        finish();
    }

    private void finishWithShare(boolean success) {
        ThirdPartyWrapper.ThirdPartyCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            callback.onTwitterShare(success);
        }
        finish();
    }
}
