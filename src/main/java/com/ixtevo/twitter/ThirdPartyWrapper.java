package com.ixtevo.twitter;

import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.User;

/** What ThirdPartySDKPengdingActivity hands back from the Twitter SDK. */
public class ThirdPartyWrapper {

    /** The signed-in Twitter session and its user. */
    public static class TwitterWrapper {
        public TwitterSession twitterSession;
        public User user;

        public TwitterWrapper(TwitterSession twitterSession, User user) {
            this.twitterSession = twitterSession;
            this.user = user;
        }
    }

    /** Outcomes of a Twitter login or share; override the one asked for. */
    public abstract static class ThirdPartyCallback {
        public void onTwitterLogin(TwitterWrapper twitterWrapper, boolean isSuccess) {
        }

        public void onTwitterShare(boolean isSucceed) {
        }
    }
}
