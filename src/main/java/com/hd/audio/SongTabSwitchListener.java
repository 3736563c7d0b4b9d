/*
 * Action callback that moves the song screen's ViewPager to page index 1.
 */
package com.hd.audio;

import com.hd.callback.ActionCallback;

class SongTabSwitchListener implements ActionCallback {
    final SongActivity activity;

    SongTabSwitchListener(SongActivity a) { activity = a; }

    @Override
    public void onAction() {
        activity.viewPager.setCurrentItem(1);
    }
}
