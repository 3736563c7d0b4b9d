/*
 * Keeps the classify screen's tab cursor and tab colours in step with the ViewPager. On each page
 * selection it slides the cursor from the previous tab to the new one, and for pages 1 to 3 it
 * also asks the matching page object to load. It then records the new tab in the fragment's shared
 * currentIndex field.
 */
package com.hd.wiwi.main;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class ClassifyPageChangeListener implements ViewPager.OnPageChangeListener {
    final FragmentClassify classify;

    ClassifyPageChangeListener (FragmentClassify classify) {
        this.classify = classify;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int index) {
        Animation anim = null;
        switch (index) {
            case 0:
                // RELATIVE_TO_SELF makes X a multiple of the cursor's own width, so returning from
                // tab 2 animates from 2 widths to 0.
                anim = new TranslateAnimation (Animation.RELATIVE_TO_SELF, classify.currentIndex, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
                break;

            case 1:
                anim = new TranslateAnimation (Animation.RELATIVE_TO_SELF, classify.currentIndex, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
                classify.modelPage.loadPage(3);
                break;

            case 2:
                anim = new TranslateAnimation (Animation.RELATIVE_TO_SELF, classify.currentIndex, Animation.RELATIVE_TO_SELF, 2, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
                classify.artistPage.loadPage(4);
                break;

            case 3:
                anim = new TranslateAnimation (Animation.RELATIVE_TO_SELF, classify.currentIndex, Animation.RELATIVE_TO_SELF, 3, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
                classify.moviePage.loadPage(5);

                break;
        }

        // Fill-after keeps the cursor at the new tab once the 200 ms slide ends; otherwise it
        // would snap back to its start.
        anim.setFillAfter(true);
        anim.setDuration(200);
        classify.cursor.startAnimation(anim);
        // switchTab needs the old index, so it must run before currentIndex is overwritten below.
        classify.switchTab(index, classify.currentIndex);
        classify.currentIndex = index;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
