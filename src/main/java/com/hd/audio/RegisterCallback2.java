/*
 * Forwards a response result to the register activity's handler as message 102, which keeps it
 * apart from RegisterCallback's 101 on the same handler.
 */
package com.hd.audio;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class RegisterCallback2 implements ResponseCallback {
    final RegisterActivity activity;

    RegisterCallback2(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void onResult(Result result) {
        activity.handler.sendMessage(this.activity.handler.obtainMessage(102, result));
    }
}
