/*
 * Forwards a response result to the person-info activity's handler as message 102, alongside the
 * 103 and 1001 messages from the other callbacks.
 */
package com.hd.audio;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class UploadCallback2 implements ResponseCallback {
    final PersonInfoActivity activity;

    UploadCallback2(PersonInfoActivity personInfoActivity) {
        this.activity = personInfoActivity;
    }

    @Override
    public void onResult(Result result) {
        activity.handler.sendMessage(this.activity.handler.obtainMessage(102, result));
    }
}
