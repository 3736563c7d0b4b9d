/*
 * Publishes the seat-grab result on the event bus under the take_sofa_result tag, so any
 * subscriber to that tag receives it.
 */
package com.hd.view;

import com.event.bus.EventBus;
import com.b.event.ResponseCallback;
import com.b.event.Result;

class TakeSofaCallback implements ResponseCallback {
    final TakeSofaPopup popup;

    TakeSofaCallback(TakeSofaPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onResult(Result result) {
        EventBus.getInstance().post(result, "take_sofa_result");
    }
}
