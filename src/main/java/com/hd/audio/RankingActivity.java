/*
 * Shows four ranking lists (day, week, month and super) as pages of an MViewPager, with a row of
 * four clickable tabs and a cursor image above them. onCreate sets up the header, tab views and
 * cursor first, then binds tab clicks, and creates the pager last. Tab position, layout tag and
 * pager page all share the same index order 0 to 3. A tab click turns its tag into a page index,
 * and switchTab recolours two tabs and moves the non-clickable state between them.
 */
package com.hd.audio;

import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hd.adapter.MainPagerAdapter;
import com.hd.util.ScreenUtil;
import com.hd.view.CommonListFragment;
import com.hd.view.MViewPager;
import com.xc.yiux.R;

import java.util.ArrayList;
import java.util.List;

public class RankingActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView dayText;
	private TextView weekText;
	private TextView monthText;
	private TextView superText;
	private LinearLayout dayLayout;
	private LinearLayout weekLayout;
	private LinearLayout monthLayout;
	private LinearLayout superLayout;

	ImageView cursor;// 页卡头标
	private int cursorWidth;// 页卡头标宽度
	private int cursorOffset = 0;// 页卡头标偏移量

	private MViewPager viewPager;
	private CommonListFragment dayRanking, weekRanking, monthRanking, superRanking;

	/**
	 * Index of the selected tab; it starts at 0, matching page 0 and the day text coloured in
	 * initTabViews.
	 */
	int currentIndex = 0;

	/**
	 * Tab labels in day, week, month, super order, so list index equals the page index used by
	 * switchTab.
	 */
	private List tabTexts = new ArrayList();

	private List tabLayouts = new ArrayList();

	/**
	 * Marks tab a as selected (on colour, not clickable, so tapping it again does nothing) and tab
	 * b as deselected (off colour, clickable again). Only these two tabs change, so b must be the
	 * previously selected tab; an index outside 0 to 3 throws IndexOutOfBoundsException.
	 */
	final void switchTab(int a, int b) {
		((TextView) this.tabTexts.get(a)).setTextColor(getResources().getColor(
				R.color.text_on_color));
		((TextView) this.tabTexts.get(b)).setTextColor(getResources().getColor(
				R.color.text_off_color2));
		((View) this.tabLayouts.get(b)).setClickable(true);
		((View) this.tabLayouts.get(a)).setClickable(false);
	}

	private void initTabViews() {
		this.dayText = ((TextView) findViewById(R.id.txtDayList));
		this.weekText = ((TextView) findViewById(R.id.txtWeekList));
		this.monthText = ((TextView) findViewById(R.id.txtMonthList));
		this.superText = ((TextView) findViewById(R.id.txtSuperList));
		this.tabTexts.add(this.dayText);
		this.tabTexts.add(this.weekText);
		this.tabTexts.add(this.monthText);
		this.tabTexts.add(this.superText);
		this.dayLayout = ((LinearLayout) findViewById(R.id.llDayList));
		this.weekLayout = ((LinearLayout) findViewById(R.id.llWeekList));
		this.monthLayout = ((LinearLayout) findViewById(R.id.llMonthList));
		this.superLayout = ((LinearLayout) findViewById(R.id.llSuperList));
		// These tags are read back in onClick as the pager page to show, so they must follow the
		// pager's page order.
		this.dayLayout.setTag(Integer.valueOf(0));
		this.weekLayout.setTag(Integer.valueOf(1));
		this.monthLayout.setTag(Integer.valueOf(2));
		this.superLayout.setTag(Integer.valueOf(3));
		this.tabLayouts.add(this.dayLayout);
		this.tabLayouts.add(this.weekLayout);
		this.tabLayouts.add(this.monthLayout);
		this.tabLayouts.add(this.superLayout);
		// Only the day tab starts coloured as selected, in line with currentIndex 0 and
		// setCurrentItem(0).
		this.dayText.setTextColor(getResources().getColor(
				R.color.text_on_color));
	}

	private void initViewPager() {
		List a = new ArrayList();
		this.viewPager = ((MViewPager) findViewById(R.id.vPager));
		// Each page gets a type code 1 to 4 in tab order, plus the current user's uid;
		// getCurrentUser() must not be null here or this throws.
		this.dayRanking = new CommonListFragment(this.viewPager, 1, 1 ,MvApplication.getInstance().getCurrentUser().uid);
		a.add(this.dayRanking.createView(this));
		this.weekRanking = new CommonListFragment(this.viewPager, 2, 1, MvApplication.getInstance().getCurrentUser().uid);
		a.add(this.weekRanking.createView(this));
		this.monthRanking = new CommonListFragment(this.viewPager, 3, 1, MvApplication.getInstance().getCurrentUser().uid);
		a.add(this.monthRanking.createView(this));

		this.superRanking = new CommonListFragment(this.viewPager, 4, 1, MvApplication.getInstance().getCurrentUser().uid);
		a.add(this.superRanking.createView(this));
		// The order views were added to the list fixes the page order the tab tags rely on.
		this.viewPager.setAdapter(new MainPagerAdapter(a));
		this.viewPager.setCurrentItem(0);
		this.viewPager.setOnPageChangeListener(new RankingPageChangeListener(this));
	}

	/** 初始化动画 */
	private void initCursor() {
		cursor = (ImageView) findViewById(R.id.ivCursor);
		// 获取图片宽度
		cursor.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		cursorWidth = cursor.getMeasuredWidth();
		// 获取屏幕宽度
		int screenW = ScreenUtil.getScreenWidth(this);
		// Integer division centres the cursor in one quarter of the screen, e.g. width 1080 and
		// cursor 60 gives (270 - 60) / 2 = 105.
		cursorOffset = (screenW / 4 - cursorWidth) / 2;// 计算偏移量
		Matrix matrix = new Matrix();
		// Moving the image matrix shifts the drawn cursor to the centre of the first tab quarter.
		matrix.postTranslate(cursorOffset, 0);
		// 将动画效果应用到ImageView上
		cursor.setImageMatrix(matrix);
	}

	protected void initViews() {
		initTabViews();
		initCursor();
	}

	protected void bindListeners() {
		for (int i = 0; i < this.tabLayouts.size(); i++) {
			((View) this.tabLayouts.get(i)).setOnClickListener(this);
		}
		((View) this.tabLayouts.get(this.currentIndex)).setClickable(false);
	}

	public void onClick(View v) {
		// Only the four tab layouts use this listener, and each carries an Integer tag of 0 to 3.
		this.viewPager.setCurrentItem(((Integer) v.getTag()).intValue());
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ranking);
		initHeader();
		this.titleView.setText(R.string.string_find_ranking);
		initViews();
		bindListeners();
		// viewPager is assigned only here, so onClick relies on onCreate having finished.
		initViewPager();
	}

	public void onResume() {
		super.onResume();
	}


}
