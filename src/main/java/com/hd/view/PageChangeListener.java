package com.hd.view;

import android.support.v4.view.ViewPager;

import com.xc.yiux.R;

/**
 * Keeps the BannerView dot row and its auto-scroll index in step with the pager.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final BannerView owner;

	PageChangeListener(BannerView owner) {
		this.owner = owner;
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Only the selected page's dot is focused.
		for (int i = 0; i < owner.dotViews.size(); i++) {
			owner.dotViews.get(i).setBackgroundResource(
					i == position ? R.drawable.dot_focused : R.drawable.dot_normal);
		}
		// The auto-scroll in BannerView continues from the page the user swiped to.
		owner.index = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
