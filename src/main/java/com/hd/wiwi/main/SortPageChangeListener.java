/*
 * Keeps the sort screen's four-tab cursor in step with the ViewPager. On each page selection it
 * slides the cursor image from the current tab to the new one, recolours the tabs through
 * updateTabColors, and records the new tab in currentIndex.
 */
package com.hd.wiwi.main;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class SortPageChangeListener implements ViewPager.OnPageChangeListener {
	final FragmentSort sort;

	SortPageChangeListener (FragmentSort sort) {
		this.sort = sort;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int index) {
		Animation anim = null;
		switch (index) {
		case 0:
			// Distances are in cursor-image widths, so moving from tab 1 to tab 0 animates X from
			// 1 width to 0.
			anim = new TranslateAnimation (
					Animation.RELATIVE_TO_SELF, sort.currentIndex, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
			break;
		case 1:
			anim = new TranslateAnimation (
					Animation.RELATIVE_TO_SELF, sort.currentIndex, Animation.RELATIVE_TO_SELF, 1,
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
			break;
		case 2:
			anim = new TranslateAnimation (
					Animation.RELATIVE_TO_SELF, sort.currentIndex, Animation.RELATIVE_TO_SELF, 2,
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
			break;
		case 3:
			anim = new TranslateAnimation (
					Animation.RELATIVE_TO_SELF, sort.currentIndex, Animation.RELATIVE_TO_SELF, 3,
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
			break;
		}

		// Fill-after keeps the image at the new tab after the 200 ms slide instead of letting it
		// return.
		anim.setFillAfter(true);
		anim.setDuration(200);
		sort.cursorImage.startAnimation(anim);
		// updateTabColors needs the previous index, so the call has to precede the assignment to
		// currentIndex.
		sort.updateTabColors(index, sort.currentIndex);
		sort.currentIndex = index;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
}
