/*
 * Stand-in for the Facebook SDK's activity-result router. The stand-in dialogs (LoginManager,
 * ShareDialog) start no activity, so no result is ever theirs.
 */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    /** Whether the result belonged to a Facebook dialog. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
