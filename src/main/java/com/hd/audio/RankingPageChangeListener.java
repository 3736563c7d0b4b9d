/*
 * Moves the ranking screen's tab cursor when its pager selects one of four pages. The cursor
 * slides from the previous index to the selected one over 200 ms. switchTab then receives the new
 * and old indices, and currentIndex is updated to the selected page.
 */
package com.hd.audio;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class RankingPageChangeListener implements ViewPager.OnPageChangeListener {
    final RankingActivity activity;

    RankingPageChangeListener(RankingActivity rankingActivity) {
        this.activity = rankingActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int index) {
        Animation animation = null;
        switch (index) {
            case 0:
                // Offsets are in multiples of the cursor's own width. Moving from page 3 to page 0
                // slides it from 3.0 to 0.0 widths, and pages 1 to 3 end at 1.0, 2.0 and 3.0.
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, this.activity.currentIndex,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                break;
            case 1:
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, this.activity.currentIndex,
                        Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                break;
            case 2:
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, this.activity.currentIndex,
                        Animation.RELATIVE_TO_SELF, 2.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                break;
            case 3:
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, this.activity.currentIndex,
                        Animation.RELATIVE_TO_SELF, 3.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                break;
        }
        // setFillAfter leaves the cursor at its new offset after the animation ends, instead of
        // returning it to its layout position.
        animation.setFillAfter(true);
        animation.setDuration(200);
        this.activity.cursor.startAnimation(animation);
        this.activity.switchTab(index, this.activity.currentIndex);
        // This is updated last because the animation start and switchTab both need the previous
        // index.
        this.activity.currentIndex = index;
    }
}
