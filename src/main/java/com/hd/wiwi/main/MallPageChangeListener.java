/*
 * Moves the mall screen's cursor between its two tabs when the ViewPager page changes. It then
 * recolours the tabs and stores the new tab index.
 */
package com.hd.wiwi.main;

import android.support.v4.view.ViewPager;
import android.view.animation.TranslateAnimation;

class MallPageChangeListener implements ViewPager.OnPageChangeListener {
	final FragmentMall mall;

	MallPageChangeListener (FragmentMall mall) {
		this.mall = mall;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		switch (position) {
		case 0:
            // The offsets are absolute pixels: page 0 slides from cursorOffset*5 back to
            // cursorOffset, so with cursorOffset 20 it moves from 100 to 20. Page 1 runs the
            // reverse.
            mall.cursorAnimation = new TranslateAnimation (
					mall.cursorOffset * 5, mall.cursorOffset, 0, 0);
			break;
		case 1:
            mall.cursorAnimation = new TranslateAnimation (mall.cursorOffset,
					mall.cursorOffset * 5, 0, 0);
			break;
		}

        mall.cursorAnimation.setFillAfter(true);
        mall.cursorAnimation.setDuration(200);
        mall.cursorView.startAnimation(mall.cursorAnimation);
        // setTabColors needs the old tabIndex, so it runs before the field is overwritten.
        mall.setTabColors(position, mall.tabIndex);
        mall.tabIndex = position;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
}
