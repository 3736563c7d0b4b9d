/*
 * Holds the single image view of an AlbumAdapter item along with that adapter.
 */
package com.hd.adapter;

import android.widget.ImageView;

class ImageHolder {

    final AlbumAdapter holder;

    ImageView image;

    ImageHolder(AlbumAdapter holder) {
        this.holder = holder;
    }
}
