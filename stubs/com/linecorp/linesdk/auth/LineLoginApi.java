/*
 * Stand-in for the LINE SDK login entry point. The LINE app and servers are not reachable from
 * this host, so the login screen (LineAuthenticationActivity) answers as for a user who does not
 * sign in: the result is always CANCEL, with no profile and no credential.
 */
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineApiResponseCode;

public class LineLoginApi {
    static final String EXTRA_RESPONSE_CODE = "com.linecorp.linesdk.RESPONSE_CODE";
    static final String EXTRA_CHANNEL_ID = "com.linecorp.linesdk.CHANNEL_ID";

    public static Intent getLoginIntent(Context context, String channelId) {
        return new Intent(context, LineAuthenticationActivity.class).putExtra(EXTRA_CHANNEL_ID, channelId);
    }

    /** Reads the result the login screen returned; no result at all counts as a cancel. */
    public static LineLoginResult getLoginResultFromIntent(Intent data) {
        LineApiResponseCode code = LineApiResponseCode.CANCEL;
        String name = data == null ? null : data.getStringExtra(EXTRA_RESPONSE_CODE);
        if (name != null) {
            code = LineApiResponseCode.valueOf(name);
        }
        return new LineLoginResult(code, null, null);
    }
}
