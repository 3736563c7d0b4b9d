/*
 * Delivers the version-check response to SplashActivity.handleConfigResult, reaching the activity
 * through the runnable that started the request.
 */
package com.hd.audio;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class SplashLoadCallback implements ResponseCallback {
    final SplashLoadRunnable runnable;

    SplashLoadCallback(SplashLoadRunnable r) {
        runnable = r;
    }

    @Override
    public void onResult(Result result) {
        runnable.activity.handleConfigResult(result);
    }
}
