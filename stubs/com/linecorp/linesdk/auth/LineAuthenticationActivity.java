/*
 * Stand-in for the LINE SDK login screen. No LINE account can sign in from this host, so it
 * closes at once and returns a CANCEL result, as when the user backs out of the login.
 * (It has to be declared in the app's manifest.)
 */
package com.linecorp.linesdk.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.linecorp.linesdk.LineApiResponseCode;

public class LineAuthenticationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra(LineLoginApi.EXTRA_RESPONSE_CODE, LineApiResponseCode.CANCEL.name()));
        finish();
    }
}
