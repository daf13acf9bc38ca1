/* Stand-in for the Twitter Kit user model (not served): the fields the app reads. */
package com.twitter.sdk.android.core.models;

public class User {
    public final String idStr;
    public final String name;
    public final String profileImageUrl;

    public User(String idStr, String name, String profileImageUrl) {
        this.idStr = idStr;
        this.name = name;
        this.profileImageUrl = profileImageUrl;
    }
}
