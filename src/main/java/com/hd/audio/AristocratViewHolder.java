/*
 * Holds the four child views of one aristocrat row, so the adapter can refill a recycled row
 * without looking them up again.
 */
package com.hd.audio;

import android.widget.ImageView;
import android.widget.TextView;

class AristocratViewHolder {

	final AristocratListAdapter adapter;

	ImageView avatarView;
	ImageView levelView;
	TextView nameView;
	TextView stateView;

	AristocratViewHolder(AristocratListAdapter adapter) {
		this.adapter = adapter;
	}

}
