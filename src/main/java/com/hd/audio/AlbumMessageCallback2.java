/*
 * Relays each response Result to the album activity's handler as a message with what 102 and the
 * result as obj, so the reply is processed on that handler's thread.
 */
package com.hd.audio;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class AlbumMessageCallback2 implements ResponseCallback {
    final AlbumActivity activity;

    AlbumMessageCallback2(AlbumActivity a) {
        activity = a;
    }

    @Override
    public void onResult(Result result) {
        activity.handler.sendMessage(activity.handler.obtainMessage(102, result));
    }
}
