/*
 * Finishes the pay-result activity on the main looper when any message arrives, whatever the
 * message holds, and keeps a reference to the activity until then.
 */
package com.hd.wiwi.wxapi;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class WxPayFinishHandler extends Handler {
    final WXPayEntryActivity activity;

    WxPayFinishHandler(WXPayEntryActivity activity, Looper mainLooper) {
        super(mainLooper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.finish();
    }

};
