/*
 * Opens ImageDetailActivity for a post's image, passing the image URL and the on-screen position
 * and size of the row's vipIcon view.
 */
package com.hd.adapter;

import android.content.Intent;
import android.view.View;

import com.hd.model.Post;
import com.hd.audio.ImageDetailActivity;

class ImageClickListener implements View.OnClickListener {

    final TrendListAdapter adapter;
    final Post item;
    final AnchorHolder holder;

    ImageClickListener(TrendListAdapter adapter, Post item, AnchorHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, ImageDetailActivity.class);
        intent.putExtra("ext_normal", item.imgInfo.url);
        // getLocationOnScreen fills x at index 0 and y at index 1; together with the width and
        // height below, this gives the view's on-screen rectangle.
        int[] location = new int[2];
        holder.vipIcon.getLocationOnScreen(location);
        intent.putExtra("locationX", location[0]);
        intent.putExtra("locationY", location[1]);
        intent.putExtra("width", holder.vipIcon.getWidth());
        intent.putExtra("height", holder.vipIcon.getHeight());
        adapter.activity.startActivity(intent);
    }
}
