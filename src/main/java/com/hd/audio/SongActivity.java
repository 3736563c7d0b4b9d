/*
 * Hosts a two-page pager for song requests: page 0 is a SongRequestView and page 1 a
 * DemandedSongPage, both built from the LiveRoomInfo passed as "ext_normal". Tapping the left or
 * right tab text moves the pager to the matching page, and page changes are reported to
 * SongPageChangeListener. A sliding cursor image and the tab colors mark the selection, and
 * updateTabColors recolors the pair by index.
 */
package com.hd.audio;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.hd.adapter.MainPagerAdapter;
import com.hd.callback.ActionCallback;
import com.hd.model.LiveRoomInfo;
import com.hd.util.KeyboardUtils;
import com.hd.util.ScreenUtil;
import com.hd.view.DemandedSongPage;
import com.hd.view.KXRelativeLayout;
import com.hd.view.MViewPager;
import com.hd.view.SongRequestView;
import com.xc.yiux.R;

import java.util.ArrayList;
import java.util.List;

/** 
 * 点歌页面 
 */
public class SongActivity extends BaseActivity implements View.OnClickListener  {
	
	ImageView cursor;// 动画图片
	/**
	 * Set to half the cursor width in initCursor and used as the cursor's starting shift.
	 */
	int cursorOffset = 0;// 动画图片偏移量
	private int cursorWidth;//动画图片宽度
	int currentIndex = 0;// 当前Tab页ID
	private List<TextView> tabViews = new ArrayList<TextView>();// tab view
	Animation cursorAnim = null;
	private TextView leftTab;// 当前歌单
	private TextView rightTab;// 点歌排行
	
	List pageFragments;
	KXRelativeLayout rootLayout;
	MViewPager viewPager;
	SongRequestView songListPage;
	DemandedSongPage trendPage;
	ActionCallback dataCallback = new SongTabSwitchListener(this);
	private LiveRoomInfo demandInfo;
	
	private void initTabs() {
		initHeader();
		titleView.setText(getString(R.string.demand_song));
		
		rootLayout = (KXRelativeLayout) findViewById(R.id.activity_song_root);
		initTabViews();// 歌单/点歌排行
		initCursor();// 动画滑块
		initPages();
	}
	
	/**
	 * Colors tabViews[selected] as active and tabViews[other] as inactive; both must be 0 or 1,
	 * the indexes filled by initTabViews.
	 */
	final void updateTabColors(int selected, int other) {
		((TextView) tabViews.get(selected)).setTextColor(getResources().getColor(R.color.text_on_color));
		((TextView) tabViews.get(other)).setTextColor(getResources().getColor(R.color.color_diange_page_head_text));
	}
	
	@SuppressLint("ClickableViewAccessibility") 
	private void bindListeners() {
		rootLayout.setOnTouchListener(new SongTouchListener(this));
		leftTab.setOnClickListener(this);
		rightTab.setOnClickListener(this);
	}
	
	/** 
	 * 初始化textView
	 */
	private void initTabViews() {
		leftTab = (TextView) findViewById(R.id.txtLeft);
		rightTab = (TextView) findViewById(R.id.txtRight);
		tabViews.add(leftTab);
		tabViews.add(rightTab);

		leftTab.setTextColor(getResources().getColor(R.color.text_on_color));
	}

	/**
	 * 填充ViewPager的数据适配器
	 */
	private void initPages() {
		// The order pages are added fixes their indexes: 0 is the request page and 1 the ranking
		// page, matching txtLeft and txtRight in onClick.
		pageFragments = new ArrayList();
		viewPager = (MViewPager) findViewById(R.id.vPager);

		songListPage = new SongRequestView(demandInfo, dataCallback); //我要点歌页
		pageFragments.add(songListPage.createView(this));
		trendPage = new DemandedSongPage(demandInfo); //点歌排行页
		pageFragments.add(trendPage.createView(this));
		viewPager.setAdapter(new MainPagerAdapter(pageFragments));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new SongPageChangeListener(this));
	}

	/** 
	 * 初始化动画 
	 */
	private void initCursor() {
		// The cursor is a quarter of the screen wide and slides a further eighth in, which centers
		// it in the left half: on a 1080 px screen it is 270 px wide, shifted 135 px, and spans
		// 135 to 405. fillAfter keeps it at the end position.
		cursor = (ImageView) findViewById(R.id.ivCursor);
		ViewGroup.LayoutParams params = cursor.getLayoutParams();
		cursorWidth = ScreenUtil.getScreenWidth(this)/4; 
		params.width = cursorWidth;
		params.height = ViewGroup.LayoutParams.MATCH_PARENT;
		cursor.setLayoutParams(params);
		cursorOffset = cursorWidth / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(0, 0);
		cursor.setImageMatrix(matrix);// 设置动画初始位置
		cursorAnim = new TranslateAnimation(0, cursorOffset, 0, 0);
		cursorAnim.setFillAfter(true);
		cursor.startAnimation(cursorAnim);// 开始动画
	}
	
	@Override
	public void goBack() {
		KeyboardUtils.hideKeyboard(this);
		super.goBack();
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.txtLeft:
			// Switches only when another page is showing, so tapping the current tab does nothing.
			if(viewPager.getCurrentItem() != 0){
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pageview_common);
		// Room info must be read before initTabs, because initPages hands it to both pages;
		// bindListeners runs after, once the tab views exist.
		demandInfo = (LiveRoomInfo) getIntent().getSerializableExtra("ext_normal");
		initTabs();
		bindListeners();
	}
}
