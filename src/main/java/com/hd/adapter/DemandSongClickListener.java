/*
 * Remembers one row's adapter, position and SongOrder at bind time and passes them to the
 * adapter's DemandSongListener when clicked.
 */
package com.hd.adapter;

import android.view.View;

import com.hd.model.SongOrder;

class DemandSongClickListener implements View.OnClickListener {
    final DemandSongAdapter adapter;
    final int position;
    final SongOrder song;

    DemandSongClickListener(DemandSongAdapter adapter, int position, SongOrder song) {
        this.adapter = adapter;
        this.position = position;
        this.song = song;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, and the click is ignored when it is null.
        if (adapter.listener != null)
            adapter.listener.onSongClicked(
                    position, song);
    }
}
