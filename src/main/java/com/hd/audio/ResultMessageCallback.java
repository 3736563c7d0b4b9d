/*
 * Forwards each Result to the activity's handler as a message, with the constructor's code as what
 * and the Result as obj.
 */
package com.hd.audio;

import com.b.event.Result;
import com.b.event.ResponseCallback;

class ResultMessageCallback implements ResponseCallback {
  final AristocratListActivity activity;
  final int what;

  ResultMessageCallback(AristocratListActivity activity, int what) {
        this.activity = activity;
        this.what = what;
    }

  @Override
  public void onResult(Result result) {
    activity.handler.sendMessage(activity.handler.obtainMessage(what, result));
  }
}
