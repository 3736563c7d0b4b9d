/*
 * Posts the request's Result to the ride adapter's handler as a message with what 101 and obj set
 * to the Result.
 */
package com.hd.adapter;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class SendResultCallback implements ResponseCallback {

    final PlaceCardClickListener listener;

    SendResultCallback(PlaceCardClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onResult(Result r) {
        listener.owner.adapter.handler.sendMessage(
                listener.owner.adapter.handler
                        .obtainMessage(101, r));
    }
}
