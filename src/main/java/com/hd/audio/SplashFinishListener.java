/*
 * Finishes the splash activity when called, whatever index it receives.
 */
package com.hd.audio;

import com.hd.callback.IntCallback;

class SplashFinishListener implements IntCallback {
    final SplashActivity activity;

    SplashFinishListener(SplashActivity a) { activity = a; }

    @Override
    public void onInt(int index) {
        activity.finish();
    }
}
