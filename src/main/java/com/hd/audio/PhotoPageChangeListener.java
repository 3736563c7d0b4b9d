/*
 * When the viewer's pager lands on a page, records it as initialIndex and loads that page holder's
 * image. It then refreshes the description, page counter and comment count from the matching
 * ArticleItem, so pageItems and photoList must share indices.
 */
package com.hd.audio;

import android.support.v4.view.ViewPager;

import com.hd.model.ArticleItem;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    final PhotoActivity activity;

    PhotoPageChangeListener(PhotoActivity photoActivity) {
        activity = photoActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.initialIndex = position;
        activity.loadPhoto((PhotoPageHolder) activity.pageItems.get(activity.initialIndex));
        activity.titleText.setText(((ArticleItem) activity.photoList.get(position)).description);
        // Positions are 0-based, so position 0 of 12 photos shows "1/12".
        activity.pageIndexText.setText((position + 1) + "/" + activity.photoList.size());
        activity.commentCountText.setText("" + ((ArticleItem) activity.photoList.get(position)).comments);
    }
}
