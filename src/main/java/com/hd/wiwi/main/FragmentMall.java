/*
 * Shows a two-page pager, a VIP purchase page and a ride grid page, arranged by the page type
 * given to the constructor. Types 1 and 2 hide the tab row and cursor and leave tabViews empty,
 * with type 2 opening on the ride page. Any other type shows two tabs whose clicks move the pager,
 * while the page listener recolors the tabs to match. All views are built from onCreateView
 * through initViews.
 */
package com.hd.wiwi.main;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.hd.adapter.MainPagerAdapter;
import com.hd.util.ScreenUtil;
import com.hd.view.GridPage;
import com.hd.view.MViewPager;
import com.hd.view.VipPurchaseView;
import com.hd.audio.BaseFragment;
import com.xc.yiux.R;

import java.util.ArrayList;
import java.util.List;

public class FragmentMall extends BaseFragment implements View.OnClickListener {
	private View rootView;
	private TextView vipTab, rideTab;
	private VipPurchaseView vipPage;
	private GridPage ridePage;
	ImageView cursorView;
	private MViewPager viewPager;
	private int cursorWidth;
	int cursorOffset = 0;
	int tabIndex = 0;
	private List tabViews = new ArrayList();
	Animation cursorAnimation = null;
	private int pageType;

	public FragmentMall(int type) {
		pageType = type;
	}

	/**
	 * The two indexes must be distinct positions in tabViews; the first gets the on color and the
	 * second the off color.
	 */
	final void setTabColors(int newIndex, int oldIndex) {
		((TextView) tabViews.get(newIndex)).setTextColor(getResources().getColor(R.color.text_on_color));
		((TextView) tabViews.get(oldIndex)).setTextColor(getResources().getColor(R.color.text_off_color2));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_two, container, false);
		initViews();
		return rootView;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
	}

	private void initCursor() {
		cursorView = (ImageView) rootView.findViewById(R.id.ivCursor);
		ViewGroup.LayoutParams lp = cursorView.getLayoutParams();
		// The cursor is a quarter of the screen wide, and the animation moves it right by half its
		// width and holds it there; on a 1080 px screen it is 270 px wide and shifted 135 px.
		cursorWidth = ScreenUtil.getScreenWidth(getActivity()) / 4;
		lp.width = cursorWidth;
		lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
		cursorView.setLayoutParams(lp);
		cursorOffset = cursorWidth / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(0, 0);
		cursorView.setImageMatrix(matrix);
		cursorAnimation = new TranslateAnimation(0, cursorOffset, 0, 0);
		cursorAnimation.setFillAfter(true);
		cursorView.startAnimation(cursorAnimation);
	}

	private void initTabs() {
		vipTab = (TextView) rootView.findViewById(R.id.txtLeft);
		vipTab.setText(getActivity().getResources().getString(R.string.vip));
		rideTab = (TextView) rootView.findViewById(R.id.txtRight);
		rideTab.setText(getActivity().getResources().getString(R.string.ride));
		tabViews.add(vipTab);
		tabViews.add(rideTab);
		vipTab.setTextColor(getResources().getColor(R.color.text_on_color));
	}

	@SuppressLint("ClickableViewAccessibility")
	private void initPager() {
		List<View> pageViews = new ArrayList<View>();
		viewPager = (MViewPager) rootView.findViewById(R.id.vPager);
		vipPage = new VipPurchaseView(viewPager);
		pageViews.add(vipPage.createView(getActivity()));
		ridePage = new GridPage(viewPager);
		pageViews.add(ridePage.createView(getActivity()));
		viewPager.setAdapter(new MainPagerAdapter(pageViews));
		// Type 2 opens on the ride page; every other type opens on the VIP page.
		viewPager.setCurrentItem(pageType == 2 ? 1 : 0);
		
		// Returning false leaves each touch to the pager's own handling.
		viewPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int cur) {
				// tabIndex follows whichever page the pager reports as selected.
				tabIndex = cur;
				// With only two pages, the previous tab is derived as 1 - cur instead of being
				// tracked. Page types 1 and 2 show no tabs to color.
				if (!tabViews.isEmpty()) {
					setTabColors(cur, cur == 1 ? 0 : 1);
				}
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
	protected void initViews() {
		// setListeners is called only in the else branch because vipTab and rideTab are found only
		// by initTabs; for types 1 and 2 they stay null.
		if (pageType == 2 || pageType == 1) {
			//初始化界面不显示
			rootView.findViewById(R.id.mall_cursor_fl).setVisibility(View.GONE);
			rootView.findViewById(R.id.mall_navi_ll).setVisibility(View.GONE);
		} else {
			//正常初始化
			initTabs();
			initCursor();
			setListeners();
		}
		initPager();
	}

	@Override
	protected void setListeners() {
		vipTab.setOnClickListener(this);
		rideTab.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.txtLeft:
				// Selecting the page already shown is skipped; a real change fires onPageSelected,
				// which recolors the tabs.
				if (viewPager.getCurrentItem() != 0) {
					viewPager.setCurrentItem(0);
				}
				break;
			case R.id.txtRight:
				if (viewPager.getCurrentItem() != 1) {
					viewPager.setCurrentItem(1);
				}
				break;
			default:
				break;
		}
	}
}
