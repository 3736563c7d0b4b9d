/*
 * Passes each response directly to SplashActivity.handleUserResult, without posting it through the
 * activity's handler.
 */
package com.hd.audio;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class SplashResultCallback implements ResponseCallback {
    final SplashActivity activity;

    SplashResultCallback(SplashActivity a) {
        activity = a;
    }

    @Override
    public void onResult(Result result) {
        activity.handleUserResult(result);
    }
}
