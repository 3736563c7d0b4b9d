/*
 * When run, starts the app version check, with SplashLoadCallback handling the reply.
 */
package com.hd.audio;

import com.hd.api.ApiCalls;

class SplashLoadRunnable implements Runnable {
    final SplashActivity activity;

    SplashLoadRunnable(SplashActivity a) {
        activity = a;
    }

    public void run() {
        ApiCalls.checkAppVersion(new SplashLoadCallback(this));
    }
}
