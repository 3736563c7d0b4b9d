/*
 * Animates the song screen's tab cursor when the ViewPager changes page, recolours the tabs from
 * the old index to the new one, then stores the new index. Selecting page 1 also asks the trend
 * page to load its demanded songs.
 */
package com.hd.audio;

import android.support.v4.view.ViewPager;
import android.view.animation.TranslateAnimation;

class SongPageChangeListener implements ViewPager.OnPageChangeListener {
    final SongActivity activity;

    SongPageChangeListener(SongActivity a) { activity = a; }

    public void onPageScrollStateChanged(int arg0) {
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    public void onPageSelected(int page) {
        switch (page) {
            case 0:
                // Offsets are absolute pixels: the cursor rests at cursorOffset on tab 0 and at
                // five times that on tab 1, for example 20 and 100 px for an offset of 20.
                activity.cursorAnim = new TranslateAnimation(activity.cursorOffset * 5, activity.cursorOffset, 0, 0);
                break;
            case 1:
                activity.cursorAnim = new TranslateAnimation(activity.cursorOffset, activity.cursorOffset * 5, 0, 0);
                activity.trendPage.loadDemandedSongs();
                break;
            default:
                break;
        }
        activity.cursorAnim.setFillAfter(true);
        activity.cursorAnim.setDuration(200);
        activity.cursor.startAnimation(activity.cursorAnim);

        activity.updateTabColors(page, activity.currentIndex);
        activity.currentIndex = page;
    }
}
