/*
 * Passes each request result straight on to the callback given.
 */
package com.hd.api;

import com.b.event.Result;
import com.b.event.ResponseCallback;

final class UpdatePhoneCidCallback implements ResponseCallback {
    final ResponseCallback delegate;
    UpdatePhoneCidCallback(ResponseCallback delegate) { this.delegate = delegate; }
    @Override
    public void onResult(Result result) {
        // With a null delegate the result is dropped without any error.
        if (delegate != null) delegate.onResult(result);
    }
}
