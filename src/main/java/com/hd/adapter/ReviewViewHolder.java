/*
 * Caches one review row's views; ReviewListAdapter.getView fills it once and gets it back from the
 * row's tag.
 */
package com.hd.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ReviewViewHolder {
	final ReviewListAdapter parentAdapter;
	public ImageView userPhoto;
    public ImageView revertButton;
	public TextView userName;
	public TextView reviewContent;
	public TextView addTime;

	ReviewViewHolder(ReviewListAdapter adapter) {
		parentAdapter = adapter;
	}
}
