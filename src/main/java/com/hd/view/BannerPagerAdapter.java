package com.hd.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Serves the banner images of a BannerView, one page per image; each page's key is its view.
 */
class BannerPagerAdapter extends PagerAdapter {
	final BannerView owner;

	BannerPagerAdapter(BannerView owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		return owner.images.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = owner.images.get(position);
		// setItems rebuilds the adapter over the same views, so a view may still sit in the pager.
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
