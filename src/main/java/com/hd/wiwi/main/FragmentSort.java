/*
 * Shows a four-tab ranking screen: a row of tabs over a paged view, with an image cursor placed
 * under the selected tab. onCreateView inflates the layout, fills the tab lists, positions the
 * cursor, wires the tab clicks and then builds one list page per tab for the pager. A tab click
 * moves the pager to the index stored in that tab's tag, and page changes go to a
 * SortPageChangeListener built with this fragment. tabTexts and tabLayouts share one index order,
 * which updateTabColors relies on.
 */
package com.hd.wiwi.main;

import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hd.adapter.MainPagerAdapter;
import com.hd.util.ScreenUtil;
import com.hd.view.CommonListFragment;
import com.hd.view.MViewPager;
import com.hd.audio.BaseFragment;
import com.hd.audio.MvApplication;
import com.xc.yiux.R;

import java.util.ArrayList;
import java.util.List;

public class FragmentSort extends BaseFragment implements View.OnClickListener {

    private View rootView;

    private LinearLayout dayTabLayout;
    private LinearLayout weekTabLayout;
    private LinearLayout monthTabLayout;
    private LinearLayout superTabLayout;

    private TextView dayTab;
    private TextView weekTab;
    private TextView monthTab;
    private TextView superTab;

    private MViewPager viewPager;

    private CommonListFragment dayPage;
    private CommonListFragment weekPage;
    private CommonListFragment monthPage;
    private CommonListFragment superPage;

    /**
     * Left inset in pixels that centres the cursor within the first tab's width; set once in
     * initCursor.
     */
    private int cursorOffset = 0;// 动画图片偏移量
    private int cursorWidth;
    /**
     * Index of the selected tab; starts at 0, matching the page initViewPager shows first.
     */
    int currentIndex = 0;
    /**
     * Raw lists indexed 0 to 3 in day, week, month, super order; items are cast back to TextView
     * or View on use.
     */
    private List tabTexts = new ArrayList();
    private List tabLayouts = new ArrayList();

    ImageView cursorImage;

    /**
     * 切换Tab项时，字体颜色的切换
     *
     * @param newIndex 新Tab项的标识
     * @param oldIndex 原Tab项的标识
     */
    final void updateTabColors(int newIndex, int oldIndex) {
        ((TextView) this.tabTexts.get(newIndex)).setTextColor(this
                .getResources().getColor(R.color.text_on_color));
        ((TextView) this.tabTexts.get(oldIndex)).setTextColor(this
                .getResources().getColor(R.color.text_off_color2));

        ((View) this.tabLayouts.get(oldIndex)).setClickable(true);
        ((View) this.tabLayouts.get(newIndex)).setClickable(false);
    }

    /**
     * Fills both lists in the same order and tags each layout with its index, so a click handler
     * can read the page number from the clicked view. Only the first tab starts with the
     * highlighted colour.
     */
    private void initTabs() {
        dayTab = (TextView) rootView.findViewById(R.id.txtDayList);
        weekTab = (TextView) rootView.findViewById(R.id.txtWeekList);
        monthTab = (TextView) rootView.findViewById(R.id.txtMonthList);
        superTab = (TextView) rootView.findViewById(R.id.txtSuperList);

        tabTexts.add(dayTab);
        tabTexts.add(weekTab);
        tabTexts.add(monthTab);
        tabTexts.add(superTab);

        dayTabLayout = (LinearLayout) rootView
                .findViewById(R.id.llDayList);
        weekTabLayout = (LinearLayout) rootView
                .findViewById(R.id.llWeekList);
        monthTabLayout = (LinearLayout) rootView
                .findViewById(R.id.llMonthList);
        superTabLayout = (LinearLayout) rootView
                .findViewById(R.id.llSuperList);

        dayTabLayout.setTag(0);
        weekTabLayout.setTag(1);
        monthTabLayout.setTag(2);
        superTabLayout.setTag(3);

        tabLayouts.add(dayTabLayout);
        tabLayouts.add(weekTabLayout);
        tabLayouts.add(monthTabLayout);
        tabLayouts.add(superTabLayout);

        dayTab.setTextColor(getResources().getColor(R.color.text_on_color));
    }

    /**
     * Builds the pages in tab order, so page n matches tag n. Each CommonListFragment gets the
     * pager, a second argument of 1 to 4 in tab order, the value 1 and the current user's uid.
     */
    private void initViewPager() {
        List views = new ArrayList();

        viewPager = (MViewPager) rootView.findViewById(R.id.vPager);
        dayPage = new CommonListFragment(viewPager, 1, 1, MvApplication
                .getInstance().getCurrentUser().uid);
        views.add(dayPage.createView(getActivity()));

        weekPage = new CommonListFragment(viewPager, 2, 1, MvApplication
                .getInstance().getCurrentUser().uid);
        views.add(weekPage.createView(getActivity()));

        monthPage = new CommonListFragment(viewPager, 3, 1, MvApplication
                .getInstance().getCurrentUser().uid);
        views.add(monthPage.createView(getActivity()));

        superPage = new CommonListFragment(viewPager, 4, 1, MvApplication
                .getInstance().getCurrentUser().uid);

        views.add(superPage.createView(getActivity()));

        viewPager.setAdapter(new MainPagerAdapter(views));
        viewPager.setCurrentItem(0);

        viewPager.setOnPageChangeListener(new SortPageChangeListener(this));

    }

    /**
     * Must run after initTabs, because the offset divides by the tab count. Example: a 1080 px
     * screen with 4 tabs gives 270 px per tab; a 90 px cursor gives (270 - 90) / 2 = 90 px,
     * centring it under the first tab.
     */
    private void initCursor() {
        cursorImage = (ImageView) rootView.findViewById(R.id.ivCursor);
        // 获取图片宽度
        cursorImage.measure(0, 0);
        cursorWidth = cursorImage.getMeasuredWidth();
        // 获取分辨率宽度
        cursorOffset = (ScreenUtil.getScreenWidth(getActivity())
                / tabLayouts.size() - cursorWidth) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(cursorOffset, 0);
        cursorImage.setImageMatrix(matrix);// 设置动画初始位置

    }

    @Override
    protected void initViews() {
        initTabs();
        initCursor();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void setListeners() {
        // Each tab routes to onClick; the selected tab is then made unclickable, as
        // updateTabColors does on each switch.
        for (int i = 0; i < tabLayouts.size(); i++) {
            ((View) tabLayouts.get(i)).setOnClickListener(this);
        }

        ((View) tabLayouts.get(currentIndex)).setClickable(false);

    }

    @Override
    public void onClick(View view) {

        // The Integer tag set in initTabs is the page index; tapping the month tab moves to page
        // 2.
        int id = (Integer) view.getTag();
        viewPager.setCurrentItem(id);

    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.rich_rank, container, false);

        // initViews fills the lists that setListeners loops over, and initViewPager creates the
        // pager that onClick needs before any tap can arrive.
        initViews();
        setListeners();
        initViewPager();
        return rootView;
    }

    @Override
    public void onResume() {
        // The host must be a MainActivity; each resume restores the menu icon and the ranking
        // title.
        super.onResume();
        ((MainActivity) getActivity()).setTitleBarState(true, true,
                getString(R.string.raking));
    }

}
