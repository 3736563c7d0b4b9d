/*
 * Holds the views of one ReviewAdapter row along with the adapter; ReviewAdapter refills the
 * fields on every bind.
 */
package com.hd.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 评论列表--评论holder
 */
class ReviewHolder {
    final ReviewAdapter adapter;

    public ImageView userPhoto;
    public ImageView revertView;
    public TextView userName;
    public TextView reviewContent;
    public TextView addTime;

    ReviewHolder(ReviewAdapter adapter) {
        this.adapter = adapter;
    }
}
