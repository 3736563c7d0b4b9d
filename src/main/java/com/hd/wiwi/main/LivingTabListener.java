/*
 * Turns a selection in the living pop-up list into a page change by moving the ViewPager to the
 * same position.
 */
package com.hd.wiwi.main;

import com.hd.view.OnLivingPopsSelectListener;

class LivingTabListener implements OnLivingPopsSelectListener {
	final FragmentDefLiving living;

	LivingTabListener (FragmentDefLiving living) {
		this.living = living;
	}

	@Override
	public void onSelected(int position) {
		living.viewPager.setCurrentItem(position);
	}
}
