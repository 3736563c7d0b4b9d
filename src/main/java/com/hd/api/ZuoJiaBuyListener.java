package com.hd.api;

import com.b.event.Result;
import com.b.event.ResponseCallback;

/**
 * Forwards results to the wrapped callback, if one is set.
 */
final class ZuoJiaBuyListener implements ResponseCallback {
    final ResponseCallback delegate;
    ZuoJiaBuyListener(ResponseCallback delegate) { this.delegate = delegate; }
    @Override
    public void onResult(Result result) {
        // The null check runs on every call, so a null delegate silently drops every result.
        if (delegate != null) delegate.onResult(result);
    }
}
