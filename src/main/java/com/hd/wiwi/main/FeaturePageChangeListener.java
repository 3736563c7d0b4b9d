package com.hd.wiwi.main;

import android.support.v4.view.ViewPager;

/**
 * Keeps the feature tabs (cursor, tab colors, page load) in step with the pager.
 */
class FeaturePageChangeListener implements ViewPager.OnPageChangeListener {
	final FragmentDefFeature feature;

	FeaturePageChangeListener (FragmentDefFeature feature) {
		this.feature = feature;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int index) {
		// switchPage loads the page if needed, recolors the tabs and slides the cursor.
		feature.switchPage(index);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
}
