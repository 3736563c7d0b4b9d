/*
 * Runs a four-page introduction in a ViewPager with a row of dot indicators; tapping a dot and
 * swiping both leave the same page and dot state. Each page is an ImageView built from matching
 * entries of pageImages and pageBackgrounds, and only the last page gets
 * AppGuideEnterClickListener. currentPage records which dot is disabled, and that dot marks the
 * visible page.
 */
package com.hd.audio;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hd.adapter.GuideViewPagerAdapter;
import com.hd.util.ScreenUtil;
import com.xc.yiux.R;

import java.util.ArrayList;
import java.util.List;

public class AppGuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
	/**
	 * Both arrays must have the same length, because the page loop indexes pageBackgrounds with
	 * the pageImages index.
	 */
	private static final int pageImages[] = { R.drawable.page1, R.drawable.page2, R.drawable.page3, R.drawable.page4 };
	private static final int pageBackgrounds[] = { R.drawable.page1_bg, R.drawable.page2_bg, R.drawable.page3_bg, R.drawable.page4_bg };
	private ViewPager viewPager;
	private GuideViewPagerAdapter guideAdapter;
	private List guideViews;
	private ImageView[] dots;
	private int currentPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		viewPager = (ViewPager) findViewById(R.id.vpGuide);
		guideViews = new ArrayList();
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		for (int i = 0; i < pageImages.length; i++) {
			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(param);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageView.setPadding(0, ScreenUtil.dip2px(this, 20), 0,ScreenUtil.dip2px(this, 40));
			imageView.setImageResource(pageImages[i]);
			imageView.setBackgroundResource(pageBackgrounds[i]);
			// Index 3 is the last of the four pages.
			if (i == 3) {
				imageView.setOnClickListener(new AppGuideEnterClickListener(this));
			}
			guideViews.add(imageView);
		}
		if (guideAdapter == null) {
			guideAdapter = new GuideViewPagerAdapter(guideViews);
		}
		viewPager.setAdapter(guideAdapter);
		viewPager.setOnPageChangeListener(this);
		initDots();
		
	}


	private void initDots() {
		LinearLayout dotLinearLayout = (LinearLayout) findViewById(R.id.llGuideDots);
		dots = new ImageView[pageImages.length];
		// 分别设置每个dot的点击事件
		for (int i = 0; i < pageImages.length; i++) {
			// The llGuideDots layout must have at least as many children as there are pages,
			// because each child is cast to ImageView and indexed here.
			dots[i] = (ImageView) dotLinearLayout.getChildAt(i);
			dots[i].setEnabled(true);
			dots[i].setOnClickListener(this);
			dots[i].setTag(Integer.valueOf(i));
		}

		currentPage = 0;
		dots[currentPage].setEnabled(false);
	}

	private void gotoPage(int position) {
		if (position >= 0 && position < pageImages.length) {
			viewPager.setCurrentItem(position);
		}
	}

	/**
	 * 当前的引导页小图标状态更新
	 */
	private void updateDots(int position) {
		// Moves the disabled marker from the old dot to the new one. An out-of-range or unchanged
		// position is ignored, so repeating a call for the same page has no effect.
		if (position >= 0 && position <= pageImages.length - 1 && currentPage != position) {
			dots[position].setEnabled(false);
			dots[currentPage].setEnabled(true);
			currentPage = position;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}


	@Override
	public void onPageSelected(int position) {
		updateDots(position);
		gotoPage(position);
	}

	@Override
	public void onClick(View v) {
		// setCurrentItem can fire onPageSelected, which also calls updateDots; the currentPage
		// check makes that second call a no-op.
		int position = (Integer) v.getTag();
		gotoPage(position);
		updateDots(position);
	}
}
