/*
 * Caches one demand-song row's views; DemandSongAdapter.getView fills it once and reuses it
 * through the view's tag.
 */
package com.hd.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DemandSongViewHolder {
	final DemandSongAdapter parentAdapter;
	public TextView songName;
	public TextView singerName;
    ImageView demandIcon;
    public TextView statusText;

	DemandSongViewHolder(DemandSongAdapter adapter) {
		parentAdapter = adapter;
	}
}
