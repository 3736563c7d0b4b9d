/*
 * Forwards a response result to the person-info activity's handler as message 103, so the result
 * is handled on the handler's thread and not the callback's.
 */
package com.hd.audio;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class AvatarCallback implements ResponseCallback {
    final PersonInfoActivity activity;

    AvatarCallback(PersonInfoActivity personInfoActivity) {
        this.activity = personInfoActivity;
    }

    @Override
    public void onResult(Result result) {
        activity.handler.sendMessage(this.activity.handler.obtainMessage(103, result));
    }
}
