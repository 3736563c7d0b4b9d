/*
 * Forwards each click to AlbumActivity.requestCapture with the activity and request code 3.
 */
package com.hd.audio;

import android.view.View;

class AlbumOpenClickListener implements View.OnClickListener {
    final AlbumActivity activity;

    AlbumOpenClickListener(AlbumActivity a) {
        activity = a;
    }

    public void onClick(View v) {
        AlbumActivity.requestCapture(activity, 3);
    }
}
