/*
 * Shows three list pages in a pager, under three text tabs and a sliding cursor a third of the
 * screen wide. onCreateView finds the views and places the cursor, then initPages creates any
 * missing pages, installs the adapter and page-change listener, and selects page 0. switchPage is
 * the common path for showing a page. It lets the page schedule a load when canLoad allows,
 * recolours the tabs and slides the cursor from the old page's slot to the new one. currentPage is
 * shared by switchPage, updateTabColors and reset, and -1 means no page is shown yet.
 */
package com.hd.wiwi.main;

import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.hd.audio.BaseFragment;
import com.hd.util.ScreenUtil;
import com.hd.view.MViewPager;
import com.hd.view.RefreshListPage;
import com.xc.yiux.R;

public class FragmentDefFeature extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private MViewPager viewPager;
    private TextView originalTab, modelTab, gameTab;
    private int cursorWidth;
    private int pageWidth;
    private Animation animation;
    private ImageView cursor;

    /**
     * -1 means nothing is shown yet, so the first switchPage(0) is never skipped as a repeat.
     */
    private int currentPage = -1;
    RefreshListPage[] pageViews = new RefreshListPage[3];

    /**
     * Skips a position that is already current; otherwise loads if the page allows it, then
     * updates the tabs and cursor.
     */
    void switchPage(int position) {
        if (currentPage == position)
            return;
        if (pageViews[position] != null) {
            final RefreshListPage listPage = pageViews[position];
            if (listPage.canLoad()) {
                listPage.scheduleLoad();
            }
        }
        updateTabColors(position);
        // Must come after updateTabColors, which reads the old value as the animation's start.
        currentPage = position;
    }

    private void updateTabColors(final int position) {
        switch (position) {
            case 0:
                originalTab.setTextColor(getResources().getColor(
                    R.color.color_main_def_navi_text_checked));
                modelTab.setTextColor(getResources().getColor(
                    R.color.text_off_color2));
                gameTab.setTextColor(getResources().getColor(
                    R.color.text_off_color2));
                break;
            case 1:
                originalTab.setTextColor(getResources().getColor(
                    R.color.text_off_color2));
                modelTab.setTextColor(getResources().getColor(
                    R.color.color_main_def_navi_text_checked));
                gameTab.setTextColor(getResources().getColor(
                    R.color.text_off_color2));
                break;
            case 2:
                originalTab.setTextColor(getResources().getColor(
                    R.color.text_off_color2));
                modelTab.setTextColor(getResources().getColor(
                    R.color.text_off_color2));
                gameTab.setTextColor(getResources().getColor(
                    R.color.color_main_def_navi_text_checked));
                break;
            default:
                break;
        }
        // Slides from the old slot to the new one. Example: a 1080 px screen gives pageWidth 360;
        // the first call, from -1 to 0, moves from -360 to 0, and a switch from 0 to 2 moves from
        // 0 to 720.
        animation = new TranslateAnimation(currentPage * pageWidth, pageWidth
            * position, 0, 0);
        // Keeps the cursor at its end position after the animation instead of snapping back to its
        // laid-out place.
        animation.setFillAfter(true);
        animation.setDuration(200);
        cursor.startAnimation(animation);
    }

    private void initCursor() {
        cursor = (ImageView) rootView
            .findViewById(R.id.main_def_feature_navi_cursor);
        ViewGroup.LayoutParams vp = cursor.getLayoutParams();
        // One third of the screen per tab; pageWidth is the same value, so each step moves the
        // cursor one tab width.
        cursorWidth = ScreenUtil.getScreenWidth(getActivity()) / 3;
        vp.width = cursorWidth;
        cursor.setLayoutParams(vp);
        pageWidth = cursorWidth;
        Matrix matrix = new Matrix();
        matrix.postTranslate(0, 0);
        cursor.setImageMatrix(matrix);
        // A zero-distance animation with fill after, which leaves the cursor over the first tab.
        animation = new TranslateAnimation(0, pageWidth * 0, 0, 0);
        animation.setFillAfter(true);
        cursor.startAnimation(animation);
    }

    private void initPages() {
        // Pages live in the field array and are only created when missing, so a later onCreateView
        // on this fragment reuses them.
        if (pageViews[0] == null) {
            pageViews[0] = new RefreshListPage(getActivity(), viewPager, "Artist");
        }
        if (pageViews[1] == null) {
            pageViews[1] = new RefreshListPage(getActivity(), viewPager,"Model");
        }
        if (pageViews[2] == null) {
            pageViews[2] = new RefreshListPage(getActivity(), viewPager,"Film");
        }
        viewPager.setAdapter(new FeaturePagerAdapter(this));
        viewPager.setOnPageChangeListener(new FeaturePageChangeListener(this));
        // With currentPage still -1, this runs fully: it colours tab 0 and slides the cursor in
        // from the left.
        switchPage(0);
    }

    @Override
    protected void initViews() {
        originalTab = (TextView) rootView
            .findViewById(R.id.main_def_feature_navi_yuanchuang_tv);
        modelTab = (TextView) rootView
            .findViewById(R.id.main_def_feature_navi_model_tv);
        gameTab = (TextView) rootView
            .findViewById(R.id.main_def_feature_navi_game_tv);
        originalTab.setOnClickListener(this);
        modelTab.setOnClickListener(this);
        gameTab.setOnClickListener(this);
        viewPager = (MViewPager) rootView
            .findViewById(R.id.main_def_feature_viewpager);

        initCursor();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void setListeners() {
    }

    /**
     * Clears the pager's views and resets currentPage so the next switchPage(0) is not skipped;
     * does nothing before initViews has found the pager.
     */
    public void reset() {
        if (viewPager != null) {
            viewPager.removeAllViews();
            currentPage = -1;
        }
    }

    @Override
    public void onClick(View v) {
        // Only moves the pager; switchPage is not called here.
        switch (v.getId()) {
            case R.id.main_def_feature_navi_yuanchuang_tv:
                viewPager.setCurrentItem(0);
                break;
            case R.id.main_def_feature_navi_model_tv:
                viewPager.setCurrentItem(1);
                break;
            case R.id.main_def_feature_navi_game_tv:
                viewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_main_def_feature, container,
                false);
        initViews();
        setListeners();
        // Must follow initViews, because it needs viewPager, the tab views and the cursor that
        // switchPage(0) uses.
        initPages();
        return rootView;
    }
}
