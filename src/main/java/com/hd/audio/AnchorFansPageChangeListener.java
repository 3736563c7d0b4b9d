/*
 * Keeps the fans-rank tab cursor and tab styling in step with the ViewPager. On each page
 * selection it slides the activity's cursorImage from the previously selected tab to the new one
 * and calls switchTab with both indexes. It then stores the new page in currentIndex, which the
 * next selection uses as its starting point. Scroll-state and scroll-offset callbacks do nothing.
 */
package com.hd.audio;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class AnchorFansPageChangeListener implements ViewPager.OnPageChangeListener {
    final AnchorFansRankActivity activity;

    AnchorFansPageChangeListener(AnchorFansRankActivity a) {
        activity = a;
    }

    public void onPageScrollStateChanged(int arg0) {
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    public void onPageSelected(int page) {
        TranslateAnimation animation = null;
        // X offsets are RELATIVE_TO_SELF and so count cursor widths: moving from tab 1 to tab 3
        // translates from 1.0 to 3.0, two widths to the right.
        switch (page) {
            case 0:
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                        activity.currentIndex, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f);
                break;
            case 1:
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                        activity.currentIndex, Animation.RELATIVE_TO_SELF, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f);
                break;
            case 2:
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                        activity.currentIndex, Animation.RELATIVE_TO_SELF, 2.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f);
                break;
            case 3:
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                        activity.currentIndex, Animation.RELATIVE_TO_SELF, 3.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f);
                break;
            default:
                break;
        }
        // Fill-after holds the cursor at its end offset once the 200 ms animation stops, instead
        // of letting it snap back.
        animation.setFillAfter(true);
        animation.setDuration(200);
        activity.cursorImage.startAnimation(animation);

        // Called before currentIndex is overwritten, so switchTab still receives the old tab
        // index.
        activity.switchTab(page, activity.currentIndex);

        activity.currentIndex = page;
    }
}
