/*
 * On click, sends a sign-in request with the current user's uid and authKey; SinginRequestCallback
 * routes the reply to the activity's handler.
 */
package com.hd.audio;

import android.view.View;

import com.hd.api.ApiCalls;

class SinginClickListener implements View.OnClickListener {
    final SinginActivity activity;

    SinginClickListener(SinginActivity a) {
        activity = a;
    }

    public void onClick(View v) {
        ApiCalls.userSignIn(MvApplication.getInstance().getCurrentUser().uid,
                MvApplication.getInstance().getCurrentUser().authKey,
                new SinginRequestCallback(this));
    }
}
