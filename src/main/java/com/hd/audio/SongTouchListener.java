/*
 * Hides the soft keyboard on touch when the root layout's keyboardState is -3, and returns false
 * so the event is not consumed and normal dispatch continues.
 */
package com.hd.audio;

import android.view.MotionEvent;
import android.view.View;

import com.hd.util.KeyboardUtils;

class SongTouchListener implements View.OnTouchListener {
    final SongActivity activity;

    SongTouchListener(SongActivity a) {
        activity  = a;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (activity.rootLayout.keyboardState == -3) {
            KeyboardUtils.hideKeyboard(activity);
        }
        return false;
    }
}
