/*
 * Caches the four child views of one history row for reuse by HistoryAdapter.getView.
 */
package com.hd.audio;

import android.widget.ImageView;
import android.widget.TextView;

class HistoryViewHolder {

	final HistoryAdapter adapter;

	ImageView avatarView;
	ImageView levelView;
	TextView nameView;
	TextView stateView;

	HistoryViewHolder(HistoryAdapter adapter) {
		this.adapter = adapter;
	}

}
