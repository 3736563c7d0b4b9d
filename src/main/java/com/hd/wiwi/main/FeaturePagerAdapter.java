/*
 * Feeds FragmentDefFeature's pageViews array to a ViewPager. The page count is the array length,
 * and each page is the view held by a RefreshListPage, which also serves as the page key.
 */
package com.hd.wiwi.main;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.hd.view.RefreshListPage;

class FeaturePagerAdapter extends PagerAdapter {
    final FragmentDefFeature feature;

    public FeaturePagerAdapter(FragmentDefFeature feature) {
        this.feature = feature;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        RefreshListPage page = feature.pageViews[position];
        // The null checks make destroy a no-op for an empty slot or a page whose view was never
        // built.
        if (page != null && page.getView() != null) {
            container.removeView(page.getView());
        }
    }

    @Override
    public int getCount() {
        return feature.pageViews.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = feature.pageViews[position].getView();
        if (view != null) {
            // A view can have only one parent, so it is detached from any earlier parent before
            // addView.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }

        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so an identity comparison matches each page to
        // its key.
        return view == object;
    }
}
