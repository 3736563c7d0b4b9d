/*
 * Every touch event on the video toggles both the control and title layouts. Returning false
 * leaves each event unconsumed, so the view can still handle it.
 */
package com.hd.audio;

import android.view.MotionEvent;
import android.view.View;

class VideoTouchListener implements View.OnTouchListener {
    final OrgVedioActivity activity;

    VideoTouchListener(OrgVedioActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.toggleControlLayout();
        activity.toggleTitleLayout();
        return false;
    }
}
