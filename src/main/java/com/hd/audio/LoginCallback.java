package com.hd.audio;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class LoginCallback implements ResponseCallback {
    final LoginActivity activity;
    final int what;

    LoginCallback(LoginActivity activity, int what) {
        this.activity = activity;
        this.what = what;
    }

    @Override
    public void onResult(Result result) {
        // Posts the Result as msg.obj with the given what to the activity's handler.
        activity.handler.sendMessage(activity.handler.obtainMessage(what, result));
    }
}
