/*
 * Callback that receives the index and SongOrder of a tapped demand-song row.
 */
package com.hd.adapter;

import com.hd.model.SongOrder;

public interface DemandSongListener {
    void onSongClicked(int index, SongOrder song);
}
