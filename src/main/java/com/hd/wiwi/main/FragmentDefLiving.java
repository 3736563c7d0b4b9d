/*
 * Shows the live home tab as a horizontal strip of navigation items above a pager, with one item
 * and one RefreshListPage for each IndexType parsed from the ApiResult given to the constructor.
 * onCreateView runs initViews, which binds views, builds items and pages into arrays of length
 * itemCount, installs the adapter and selects index 0. Clicking an item calls onSelected, which
 * moves the pager. selectItem schedules that page's load, updates the checked tabs and posts
 * message 100001, whose handler scrolls the strip.
 */
package com.hd.wiwi.main;

import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hd.model.ApiResult;
import com.hd.model.HomeInfo;
import com.hd.model.IndexType;
import com.hd.util.ScreenUtil;
import com.hd.view.LivingPopsWindow;
import com.hd.view.MViewPager;
import com.hd.view.NaviItemView;
import com.hd.view.OnNaviItemClickListener;
import com.hd.view.RefreshListPage;
import com.hd.audio.BaseFragment;
import com.xc.yiux.R;

import java.util.LinkedList;

/**
 * Description 主页直播Fragment
 */
public class FragmentDefLiving extends BaseFragment implements
		View.OnClickListener, OnNaviItemClickListener {
	private View rootView;
	private ApiResult livingData;
	/**
	 * Raw list of IndexType entries; itemCount mirrors its size and stays 0 with the no-argument
	 * constructor, so no tabs or pages are built.
	 */
	private LinkedList naviItems;
	private HorizontalScrollView naviScroll;
	private LinearLayout naviContainer;
	ImageView naviButton;
	LivingPopsWindow naviPopup;
	MViewPager viewPager;

	private int selectedIndex = -1;
	int itemCount = 0;
	/**
	 * Both arrays are allocated lazily with length itemCount and filled by index, so entry i of
	 * each belongs to naviItems.get(i).
	 */
	private NaviItemView[] naviItemViews = null;
	RefreshListPage[] pageViews = null;

	public FragmentDefLiving() {
		super();
	}

	public FragmentDefLiving(ApiResult livingData) {
		super();
		this.livingData = livingData;

		HomeInfo homeInfo = new HomeInfo(livingData.getData());
		if (homeInfo != null) {
			this.naviItems = homeInfo.indexTypeInfo.indexTypes;
			if (naviItems != null) {
				itemCount = naviItems.size();
			}
		}
	}

	/**
	 * Allocates the array on first use; with itemCount 0 it stays empty and the method returns. An
	 * existing entry at i is kept, so a second pass reuses the same view instead of creating
	 * another.
	 */
	private void addNaviItem(int i, LinearLayout.LayoutParams lp) {
		// add new navi item to container
		if (naviItemViews == null || naviItemViews.length <= 0) {
			naviItemViews = new NaviItemView[itemCount];
		}
		if (naviItemViews.length <= 0) {
			return;
		}
		if (naviItemViews[i] == null) {
			NaviItemView naviItem = new NaviItemView(getActivity(), i);
			naviItem.setText(((IndexType) naviItems.get(i)).name);
			naviItem.getView().setLayoutParams(lp);
			naviItem.setListener(this);
			naviItemViews[i] = naviItem;
		}
	}

	private void loadPageView(int i) {
		if (pageViews == null || pageViews.length <= 0) {
			pageViews = new RefreshListPage[itemCount];
		}
		if (pageViews.length <= 0) {
			return;
		}
		if (pageViews[i] == null) {
			RefreshListPage pageView = null;
			// Only page 0 is given livingData, the result already passed to the constructor; later
			// pages receive just their type.
			if (i == 0) {
				pageView = new RefreshListPage(getActivity(), viewPager,
						((IndexType) naviItems.get(i)).type, livingData);
			} else {
				pageView = new RefreshListPage(getActivity(), viewPager,
						((IndexType) naviItems.get(i)).type);
			}
			pageViews[i] = pageView;
		}
	}

	private void bindViews() {
		naviScroll = (HorizontalScrollView) rootView
				.findViewById(R.id.main_def_living_navi_hsv);
		naviContainer = (LinearLayout) rootView
				.findViewById(R.id.main_def_living_navi_ll);
		naviButton = (ImageView) rootView
				.findViewById(R.id.main_def_living_navi_btn_iv);
		naviButton.setOnClickListener(this);
		viewPager = (MViewPager) rootView
				.findViewById(R.id.main_def_living_viewpager);
	}

	final void selectItem(int i) {
		// selectedIndex starts at -1 and clearViews resets it to -1, so the first selectItem(0) is
		// skipped only when no tabs or pages were built.
		if (selectedIndex == i || pageViews == null || naviItemViews == null)
			return;

		// load page
		RefreshListPage page = pageViews[i];
		if (page != null && page.canLoad()) {
			page.scheduleLoad();
		}

		// update tab checked state
		NaviItemView view = naviItemViews[i];
		view.setChecked(true);
		for (int j = 0; j < naviItemViews.length; j++) {
			if (j != i) {
				naviItemViews[j].setChecked(false);
			}
		}

		selectedIndex = i;
		// The strip scroll runs 100 ms later through the handler; a pending copy is removed in
		// onDestroyView.
		handler.sendEmptyMessageDelayed(100001, 100);
	}

	private void addNaviItems() {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		lp.gravity = Gravity.CENTER;
		lp.setMargins(ScreenUtil.dpToPx(getActivity(), 20.0F), 0, 0, 0);

		for (int i = 0; i < itemCount; i++) {
			// add new navi item to container
			addNaviItem(i, lp);

			// add pages
			loadPageView(i);

			View view = naviItemViews[i].getView();
			naviContainer.addView(view);
		}
	}

	private void initPager() {
		viewPager.setAdapter(new LivingPagerAdapter(this));
		viewPager.setOnPageChangeListener(new NaviPageChangeListener(this));
		selectItem(0);
	}

	@Override
	protected void initViews() {
		bindViews();
		addNaviItems();
		initPager();
	}

	/**
	 * Called back by OnNaviItemClickListener when a navigation item is clicked.
	 */
	@Override
	public void onSelected(int v) {
		viewPager.setCurrentItem(v);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
	}

	@Override
	protected void handleMessage(Message msg) {
		// width of one group of three navigation items
		int groupCount = naviItemViews.length / 3;
		int groupWidth = groupCount > 0 ? naviContainer.getWidth()
				/ groupCount : 0;
		switch (msg.what) {
		case 100001:
			naviScroll.smoothScrollTo(groupWidth * (selectedIndex / 3), 0);
			break;
		}
	}

	@Override
	protected void setListeners() {
	}

	// removes the pages and navigation items
	public void clearViews() {
		if (viewPager != null) {
			viewPager.removeAllViews();
			// selectedIndex is reset only when the pager exists, so the next selectItem call is
			// not skipped as a repeat.
			selectedIndex = -1;
		}
		if (naviContainer != null) {
			naviContainer.removeAllViews();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_def_living_navi_btn_iv:
			if (naviPopup == null) {// create the popup on first use
				naviPopup = new LivingPopsWindow(getActivity(), naviItems,
						new LivingTabListener(this));
				naviPopup.setOnDismissListener(new LivingPopupDismissListener(
						this));
			}
			// Later clicks reuse the popup and show it only when it is not already visible,
			// anchored to the strip with the current selection, and the arrow switches to its up
			// image.
			if (!naviPopup.isShowing()) {
				naviPopup.showAt(naviScroll, selectedIndex);
				naviButton.setImageResource(R.drawable.main_def_living_navi_btn_up);
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.layout_main_def_living, container,
				false);
		initViews();
		setListeners();
		return rootView;
	}

	@Override
	public void onDestroyView() {
		// Dropping a pending 100001 message keeps the delayed scroll from running on views that
		// are being torn down.
		if (handler.hasMessages(100001)) {
			handler.removeMessages(100001);
		}
		super.onDestroyView();
	}
}
