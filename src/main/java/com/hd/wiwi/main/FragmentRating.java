/*
 * Shows four ranking lists in a pager, one RefreshListFragment page per tab with list types 2 to
 * 5, and places a cursor image under the first tab. Tab layouts carry their index as a tag; a tap
 * sets the pager to that index. The page listener then recolors the tab texts and makes the
 * selected layout unclickable. selectedTab is the shared state: the page listener updates it, and
 * onResume rebuilds the pager on that page.
 */
package com.hd.wiwi.main;

import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hd.adapter.MainPagerAdapter;
import com.hd.util.ScreenUtil;
import com.hd.view.MViewPager;
import com.hd.view.RefreshListFragment;
import com.hd.audio.BaseFragment;
import com.xc.yiux.R;

import java.util.ArrayList;
import java.util.List;

public class FragmentRating extends BaseFragment implements View.OnClickListener {
	private View rootView;
	private TextView newStarTab, starTab, giantStarTab, superStarTab;
	private LinearLayout newStarLayout, starLayout, giantStarLayout, superStarLayout;

	ImageView cursorView;
	private MViewPager viewPager;
	private int cursorWidth;
	private int cursorOffset = 0;
	int selectedTab = 0;
	private List tabViews = new ArrayList();
	private List tabLayouts = new ArrayList();
	/**
	 * oldIndex is made clickable before newIndex is made unclickable, so if both are equal the tab
	 * ends unclickable.
	 */
	final void setSelectedTab(int newIndex, int oldIndex) {
		((TextView) tabViews.get(newIndex)).setTextColor(getResources().getColor(R.color.text_on_color));
		((TextView) tabViews.get(oldIndex)).setTextColor(getResources().getColor(R.color.text_off_color2));

		((View) tabLayouts.get(oldIndex)).setClickable(true);
		((View) tabLayouts.get(newIndex)).setClickable(false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.rating, container, false);
		initViews();
		// setListeners must follow initViews, as it loops over the tabLayouts that initTabs fills;
		// viewPager stays null until onResume runs initPager.
		setListeners();
		return rootView;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
	}

	private void initTabs() {
		newStarTab = (TextView) rootView.findViewById(R.id.txtNewStar);
		starTab = (TextView) rootView.findViewById(R.id.txtStar);
		giantStarTab = (TextView) rootView.findViewById(R.id.txtGiantStar);
		superStarTab = (TextView) rootView.findViewById(R.id.txtSuperStar);
		
		tabViews.add(newStarTab);
		tabViews.add(starTab);
		tabViews.add(giantStarTab);
		tabViews.add(superStarTab);
		
		newStarLayout = (LinearLayout) rootView.findViewById(R.id.llNewStar);
		starLayout = (LinearLayout) rootView.findViewById(R.id.llStar);
		giantStarLayout = (LinearLayout) rootView.findViewById(R.id.llGiantStar);
		superStarLayout = (LinearLayout) rootView.findViewById(R.id.llSuperStar);

		// Each tag is the layout's page index, read back by onClick; the order must match tabViews
		// and the page order in initPager.
		newStarLayout.setTag(0);
		starLayout.setTag(1);
		giantStarLayout.setTag(2);
		superStarLayout.setTag(3);
		
		tabLayouts.add(newStarLayout);
		tabLayouts.add(starLayout);
		tabLayouts.add(giantStarLayout);
		tabLayouts.add(superStarLayout);
		
		newStarTab.setTextColor(getResources().getColor(R.color.text_on_color));
	}
	private void initPager() {
		List<View> pageViews = new ArrayList<View>();
		viewPager = (MViewPager) rootView.findViewById(R.id.vPager);
		pageViews.add(new RefreshListFragment(viewPager, 2).createView(getActivity()));
		pageViews.add(new RefreshListFragment(viewPager, 3).createView(getActivity()));
		pageViews.add(new RefreshListFragment(viewPager, 4).createView(getActivity()));
		pageViews.add(new RefreshListFragment(viewPager, 5).createView(getActivity()));
		viewPager.setAdapter(new MainPagerAdapter(pageViews));
		viewPager.setCurrentItem(selectedTab);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int cur) {
				// selectedTab still holds the previous page when setSelectedTab runs, so the old
				// tab is reset before the field moves to cur.
				setSelectedTab(cur, selectedTab);
				selectedTab = cur;
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		
	}
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume. Page views and the adapter are built anew, and the pager is set
		// to the selected tab's page.
		initPager();
	}
	private void initCursor() {
		cursorView = (ImageView) rootView.findViewById(R.id.ivCursor);
		// A measure spec of 0 is UNSPECIFIED, so the measured width is the image's own width
		// rather than one bounded by the layout.
		cursorView.measure(0, 0);
		cursorWidth = cursorView.getMeasuredWidth();
		// Centers the cursor within one tab's share of the screen width. For example, a 1080 px
		// screen with four tabs and a 120 px cursor gives (270 - 120) / 2 = 75.
		cursorOffset = (ScreenUtil.getScreenWidth(getActivity()) / tabLayouts.size() - cursorWidth) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(cursorOffset, 0);
		cursorView.setImageMatrix(matrix);
	}
	@Override
	protected void initViews() {
		// initTabs must run first, since initCursor divides the screen width by the number of tab
		// layouts.
		initTabs();
		initCursor();
	}

	@Override
	protected void setListeners() {
		for(int i = 0;i < tabLayouts.size();i++) {
			((View)tabLayouts.get(i)).setOnClickListener(this);
		}
		((View)tabLayouts.get(selectedTab)).setClickable(false);
	}

	@Override
	public void onClick(View v) {
		// The tag is unboxed to an int page index; the selected layout is set unclickable, so taps
		// on it do not normally reach here.
		viewPager.setCurrentItem((int)v.getTag());
	}
}
