/*
 * Caches one song row's name, comment-count and button views; SongListAdapter fills it once and
 * keeps it in the row's tag.
 */
package com.hd.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

/**
 * 歌曲列表对象
 * 
 */
class SongViewHolder {
	final SongListAdapter parentAdapter;
	public TextView songName;
    public ImageButton selectButton;
    public TextView commentCount;
    public ImageButton deleteButton;

	SongViewHolder(SongListAdapter adapter) {
		parentAdapter = adapter;
	}
}
