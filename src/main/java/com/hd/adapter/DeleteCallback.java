/*
 * Receives the delete request's Result and posts it to the adapter's mainHandler as message 101,
 * the code ReviewDeleteHandler treats as a delete result.
 */
package com.hd.adapter;

import com.b.event.ResponseCallback;
import com.b.event.Result;

class DeleteCallback implements ResponseCallback {

    final ConfirmDeleteListener confirmClick;

    DeleteCallback(ConfirmDeleteListener confirmClick) {
        this.confirmClick = confirmClick;
    }

    @Override
    public void onResult(Result result) {
        confirmClick.deleteClick.adapter.mainHandler.sendMessage(
                confirmClick.deleteClick.adapter.mainHandler.obtainMessage(101, result));
    }
}
