/*
 * Caches one room row's avatar, nickname, badge and ID views for RoomListAdapter.
 */
package com.hd.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RoomViewHolder {
	final RoomListAdapter parentAdapter;
	public ImageView avatar;
	public TextView nickName;
	public ImageView anchorBadge;
    public TextView userId;

	RoomViewHolder(RoomListAdapter adapter) {
		parentAdapter = adapter;
	}
}
