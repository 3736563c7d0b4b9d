/*
 * On every notify, asks the activity to load again through requestLoad with code 10001.
 */
package com.hd.audio;

import com.hd.callback.NotifyCallback;

class ListRefreshCallback implements NotifyCallback {
  final AristocratListActivity activity;

  ListRefreshCallback(AristocratListActivity activity) {
        this.activity = activity;
    }

  @Override
  public void onNotify() {
    AristocratListActivity.requestLoad(activity, 10001);
  }
}
