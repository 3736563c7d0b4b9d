/*
 * Serves a fixed list of Views as ViewPager pages. A page's view is added at index 0 when
 * instantiated and returned as its own key, so isViewFromObject compares identity, and it is
 * removed on destroy; nothing is saved or restored.
 */
package com.hd.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class GuideViewPagerAdapter extends PagerAdapter {

	private List views;

	public GuideViewPagerAdapter(List value) {
		views = value;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) views.get(position));
	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public int getCount() {
		// A null list gives zero pages, so the pager never asks for items.
		return views == null ? 0 : views.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) views.get(position), 0);
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}
}
