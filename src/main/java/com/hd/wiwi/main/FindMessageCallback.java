/*
 * Forwards a response to FragmentDefFind's handler as a message with what 10002 and the result as
 * obj.
 */
package com.hd.wiwi.main;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class FindMessageCallback implements ResponseCallback {
    final FragmentDefFind find;

    FindMessageCallback(FragmentDefFind find) {
        this.find = find;
    }

    @Override
    public void onResult(Result result) {
        find.handler.sendMessage(find.handler.obtainMessage(
                10002, result));
    }
}
