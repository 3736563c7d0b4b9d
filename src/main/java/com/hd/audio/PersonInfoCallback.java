/*
 * Forwards a response result to the person-info activity's handler as message 1001, moving its
 * processing onto the handler's thread.
 */
package com.hd.audio;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class PersonInfoCallback implements ResponseCallback {
    final PersonInfoActivity activity;

    PersonInfoCallback(PersonInfoActivity personInfoActivity) {
        this.activity = personInfoActivity;
    }

    @Override
    public void onResult(Result result) {
        activity.handler.sendMessage(activity.handler.obtainMessage(1001, result));
    }
}
