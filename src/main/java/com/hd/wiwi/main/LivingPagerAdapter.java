/*
 * Serves FragmentDefLiving's pageViews to a ViewPager, with each page's own view used as its key.
 */
package com.hd.wiwi.main;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.hd.view.RefreshListPage;

class LivingPagerAdapter extends PagerAdapter {
	final FragmentDefLiving living;

	public LivingPagerAdapter(FragmentDefLiving living) {
		this.living = living;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		RefreshListPage page = living.pageViews[position];
		if (page != null && page.getView () != null) {
			container.removeView(page.getView());
		}			
	}

	@Override
	public int getCount() {
		// The count comes from itemCount rather than the array length, so itemCount must not
		// exceed pageViews.length or instantiateItem indexes past the array.
		return living.itemCount;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
        View view = living.pageViews[position].getView();
		if (view != null) {
			if (view.getParent() != null) {
				container.removeView(view);
			}
		}
		
		container.addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Pages are keyed by their view, so identity comparison is enough.
		return arg0 == arg1;
	}
}
