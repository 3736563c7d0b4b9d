/*
 * Package-private relay: onResult passes the Result straight to the final delegate, and does
 * nothing when the delegate was null.
 */
package com.hd.api;

import com.b.event.Result;
import com.b.event.ResponseCallback;

final class FeedbackCallback implements ResponseCallback {
    final ResponseCallback delegate;

    FeedbackCallback(ResponseCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onResult(Result result) {
        if(delegate!=null) delegate.onResult(result);
    }
}
