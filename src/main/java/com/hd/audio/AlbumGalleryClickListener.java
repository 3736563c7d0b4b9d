/*
 * Forwards each click to AlbumActivity.requestPick with the activity and request code 1.
 */
package com.hd.audio;

import android.view.View;

class AlbumGalleryClickListener implements View.OnClickListener {
    final AlbumActivity activity;

    AlbumGalleryClickListener(AlbumActivity a) {
        activity = a;
    }

    public void onClick(View v) {
        AlbumActivity.requestPick(activity, 1);
    }
}
