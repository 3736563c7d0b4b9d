/*
 * Tracks one photo page's image load for the photo viewer. The shared progress bar is shown when
 * loading starts and hidden on completion, failure or cancellation. On completion, the page's
 * ImageView is tagged 100 and the image is displayed again through ImageLoaders.displayImage2 with
 * the activity's display options.
 */
package com.hd.audio;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import com.hd.chat.ImageLoaders;

class PhotoImageLoadingListener implements ImageLoadingListener {
    final PhotoPageHolder holder;
    final PhotoActivity activity;

    PhotoImageLoadingListener(PhotoActivity photoActivity, PhotoPageHolder photoPageHolder) {
        activity = photoActivity;
        holder = photoPageHolder;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        // There is one progress bar per activity, so overlapping loads for several pages all
        // toggle the same bar.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        activity.progressBar.setVisibility(View.GONE);
        this.holder.imageView.setTag(Integer.valueOf(100));
        ImageLoaders.displayImage2(imageUri, this.holder.imageView, activity.displayOptions);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}
