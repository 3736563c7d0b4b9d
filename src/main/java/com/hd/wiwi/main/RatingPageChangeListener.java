/*
 * Keeps the rating screen's four-tab cursor in step with the ViewPager. On each page selection it
 * slides the cursor from the previously selected tab to the new one, recolours the tabs through
 * setSelectedTab, and stores the new position in the fragment's selectedTab field.
 */
package com.hd.wiwi.main;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class RatingPageChangeListener implements ViewPager.OnPageChangeListener {
	final FragmentRating rating;

	RatingPageChangeListener (FragmentRating rating) {
		this.rating = rating;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		Animation anim = null;
		switch (position) {
		case 0:
			// X is measured in cursor widths (RELATIVE_TO_SELF): going from tab 3 to tab 0
			// animates from 3 widths to 0 with no vertical movement.
			anim = new TranslateAnimation (
					Animation.RELATIVE_TO_SELF, rating.selectedTab, Animation.RELATIVE_TO_SELF,
					0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
			break;
		case 1:
			anim = new TranslateAnimation (
					Animation.RELATIVE_TO_SELF, rating.selectedTab, Animation.RELATIVE_TO_SELF,
					1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
			break;
		case 2:
			anim = new TranslateAnimation (
					Animation.RELATIVE_TO_SELF, rating.selectedTab, Animation.RELATIVE_TO_SELF, 
					2, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
			break;
		case 3:
			anim = new TranslateAnimation (
					Animation.RELATIVE_TO_SELF, rating.selectedTab, Animation.RELATIVE_TO_SELF, 
					3, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
			break;
		}
		
		// Fill-after holds the cursor at its destination once the 200 ms slide ends, instead of
		// snapping back to its start.
		anim.setFillAfter(true);
		anim.setDuration(200);
		rating.cursorView.startAnimation(anim);
		// setSelectedTab receives the old tab, so it must run before selectedTab is reassigned.
		rating.setSelectedTab(position, rating.selectedTab);
		rating.selectedTab = position;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
}
