package com.hd.wiwi.main;

import android.support.v4.view.ViewPager;

/**
 * Keeps the living tabs (checked tab, scroll position, page load) in step with the pager.
 */
class NaviPageChangeListener implements ViewPager.OnPageChangeListener {
	final FragmentDefLiving living;

	NaviPageChangeListener (FragmentDefLiving living) {
		this.living = living;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int index) {
		// selectItem checks the tab, loads the page if needed and scrolls the tab strip.
		living.selectItem(index);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
}
