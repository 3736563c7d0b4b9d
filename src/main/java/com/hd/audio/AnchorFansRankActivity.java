/*
 * Shows four fans-ranking lists in a swipeable pager, with a tab strip and a cursor image above
 * it. The tab text views and their layouts are kept in two parallel lists indexed 0 to 3, and each
 * layout carries its index as a tag, so a tap selects the pager page with that index. Pages are
 * added in the same order, so tab i matches page i. switchTab recolors the old and new tabs and
 * makes only the current tab layout unclickable; setTabClickListeners must run after initViews
 * because it reads the lists that initTabs fills.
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

/**
 * 粉丝排行 Activity
 */
public class AnchorFansRankActivity extends BaseActivity implements View.OnClickListener {
    private MViewPager viewPager;
    private int offset = 0;
    ImageView cursorImage;
    private int cursorWidth;
    private TextView dayTab, weekTab, monthTab, superTab;
	private LinearLayout dayLayout, weekLayout, monthLayout, superLayout;
    /**
     * Anchor id from the "userID" extra, 0 when missing, handed to every ranking list.
     */
    private int userId;
    private List tabTexts = new ArrayList();
	private List tabLayouts = new ArrayList();
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fans_rank);
		userId = getIntent().getIntExtra("userID", 0);
		initViews();
		setTabClickListeners();
	}
    
    private void initTabs(){
    	dayTab = (TextView)findViewById(R.id.txtDayList);
    	weekTab = (TextView)findViewById(R.id.txtWeekList);
    	monthTab = (TextView)findViewById(R.id.txtMonthList);
    	superTab = (TextView)findViewById(R.id.txtSuperList);
    	tabTexts.add(dayTab);
    	tabTexts.add(weekTab);
    	tabTexts.add(monthTab);
    	tabTexts.add(superTab);
    	
    	dayLayout = (LinearLayout) findViewById(R.id.llDayList);
		weekLayout = (LinearLayout) findViewById(R.id.llWeekList);
		monthLayout = (LinearLayout) findViewById(R.id.llMonthList);
		superLayout = (LinearLayout) findViewById(R.id.llSuperList);
		dayLayout.setTag(Integer.valueOf(0));
		weekLayout.setTag(Integer.valueOf(1));
		monthLayout.setTag(Integer.valueOf(2));
		superLayout.setTag(Integer.valueOf(3));
		
		tabLayouts.add(dayLayout);
		tabLayouts.add(weekLayout);
		tabLayouts.add(monthLayout);
		tabLayouts.add(superLayout);
		
		// Only the day tab starts highlighted, matching the pager's initial item 0.
		dayTab.setTextColor(getResources().getColor(R.color.text_on_color));
    }
    
    private void initViewPager(){
    	List pages = new ArrayList();
    	viewPager = (MViewPager)findViewById(R.id.vPager);
    	// Each list gets its own value from 1 to 4, together with the same value 2 and the anchor
    	// id, in the order day, week, month, super.
    	CommonListFragment dayList = new CommonListFragment(viewPager, 1, 2,userId);
    	CommonListFragment weekList = new CommonListFragment(viewPager, 2, 2,userId);
    	CommonListFragment monthList = new CommonListFragment(viewPager, 3, 2,userId);
    	CommonListFragment superList = new CommonListFragment(viewPager, 4, 2,userId);
    	pages.add(dayList.createView(this));
    	pages.add(weekList.createView(this));
    	pages.add(monthList.createView(this));
    	pages.add(superList.createView(this));
    	MainPagerAdapter pagerAdapter = new MainPagerAdapter(pages);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new AnchorFansPageChangeListener(this));
    }
    
    private void initCursor(){
    	cursorImage = (ImageView) findViewById(R.id.ivCursor);
	    cursorWidth = cursorImage.getWidth();
		int screenWidth = ScreenUtil.getScreenWidth(this);
		// Centers the cursor within a third of the screen width; for example, a 1080px screen and
		// a 60px cursor give (360 - 60) / 2 = 150px.
		offset = (screenWidth / 3 - cursorWidth) / 2;// 计算移动偏移量
		Matrix m = new Matrix();
		m.postTranslate(offset, 0);
		cursorImage.setImageMatrix(m);// 设置动画初始位置
    }
    
    public void initViews() {
    	initHeader();
		titleView.setText(getString(R.string.fans_rank_list));
		initTabs();
		initCursor();
		initViewPager();
	}
    
    protected void setTabClickListeners() {
		for (int i = 0; i < tabLayouts.size(); i++) {
			((View) tabLayouts.get(i)).setOnClickListener(this);
		}
		((View) tabLayouts.get(currentIndex)).setClickable(false);
	}

	@Override
	public void onClick(View v) {
		// The tag set in initTabs is the page index, so a tap on the week layout (tag 1) shows
		// page 1.
		int index = ((Integer) v.getTag()).intValue();
		viewPager.setCurrentItem(index);
	}
	
	/**
	 * Index of the selected tab; it is 0 when the activity is constructed, so setTabClickListeners
	 * locks the day tab first.
	 */
	int currentIndex = 0;

	/**
	 * Takes indexes into the parallel lists: newIndex gets the highlight color and is locked,
	 * while oldIndex gets the off color and becomes clickable again. It does not change
	 * currentIndex.
	 */
	final void switchTab(int newIndex, int oldIndex) {
		((TextView) tabTexts.get(newIndex)).setTextColor(getResources().getColor(R.color.text_on_color));

		((TextView) tabTexts.get(oldIndex)).setTextColor(getResources().getColor(R.color.text_off_color2));

		((View) tabLayouts.get(oldIndex)).setClickable(true);
		((View) tabLayouts.get(newIndex)).setClickable(false);
	}
}
