/*
 * Pairs the ImageView shown on one viewer page with the ArticleItem behind it, so the pager
 * adapter and page listeners can reach both from one list entry.
 */
package com.hd.audio;

import android.widget.ImageView;

import com.hd.model.ArticleItem;

class PhotoPageHolder {
    final PhotoActivity activity;
    public ImageView imageView;
    public ArticleItem item;

    public PhotoPageHolder(PhotoActivity photoActivity, ImageView imageView, ArticleItem item) {
        activity = photoActivity;
        this.imageView = imageView;
        this.item = item;
    }
}
