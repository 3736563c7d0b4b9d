/*
 * Turns each request result into message 101 on ModifyPwdActivity's handler, carrying the Result
 * as msg.obj.
 */
package com.hd.audio;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class ModifyPwdCallback implements ResponseCallback {
    final ModifyPwdActivity activity;

    ModifyPwdCallback(ModifyPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Result result) {
        // The message is queued on the handler and not handled inside this call.
        activity.handler.sendMessage(activity.handler.obtainMessage(101, result));
    }
}
