/*
 * Shows four tabs over a pager of four paged lists, with a cursor image under the tabs.
 * onCreateView finds the tab views, places the cursor and wires tab clicks, while onResume builds
 * the pages and pager adapter. A tab tap loads that tab's page with its own argument and moves the
 * pager to the index stored in the layout's tag. switchTab recolours the tab texts and toggles
 * which layouts are clickable. Both tab lists are filled in initTabs and must keep the same order
 * as the tags and the pager pages.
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
import com.hd.audio.BaseFragment;
import com.hd.util.ScreenUtil;
import com.hd.view.MViewPager;
import com.hd.view.PagedListView;
import com.xc.yiux.R;

import java.util.ArrayList;
import java.util.List;

public class FragmentClassify extends BaseFragment implements View.OnClickListener {

  private View rootView;
  private MViewPager viewPager;
  private TextView liveTab, modelTab, artistTab, movieTab;
  private LinearLayout liveLayout, modelLayout, artistLayout, movieLayout;
  private int cursorWidth;
  private int cursorOffset = 0;
  ImageView cursor;
  int currentIndex = 0;
  /**
   * Tab text views at indexes 0 to 3, in the same order as tabLayouts and the layout tags;
   * switchTab indexes both lists with the same number.
   */
  private List tabTexts = new ArrayList();
  private List tabLayouts = new ArrayList();

  private PagedListView livePage;
  PagedListView modelPage;
  PagedListView artistPage;
  PagedListView moviePage;

  /**
   * Colours the tab at which as on and lastTab as off, and makes only the selected layout
   * unclickable so it can't be tapped again. If which equals lastTab, the later calls win: the tab
   * ends up coloured off but still unclickable.
   */
  final void switchTab(final int which, final int lastTab) {
    ((TextView) tabTexts.get(which)).setTextColor(getResources().getColor(R.color.text_on_color));
    ((TextView) tabTexts.get(lastTab)).setTextColor(getResources().getColor(R.color.text_off_color2));
    ((View) tabLayouts.get(lastTab)).setClickable(true);
    ((View) tabLayouts.get(which)).setClickable(false);
  }

  private void initTabs() {
    liveTab = (TextView) rootView.findViewById(R.id.txtLive);
    modelTab = (TextView) rootView.findViewById(R.id.txtModel);
    artistTab = (TextView) rootView.findViewById(R.id.txtArtist);
    movieTab = (TextView) rootView.findViewById(R.id.txtMovie);
    tabTexts.clear();
    tabTexts.add(liveTab);
    tabTexts.add(modelTab);
    tabTexts.add(artistTab);
    tabTexts.add(movieTab);
    liveLayout = (LinearLayout) rootView.findViewById(R.id.llLive);
    modelLayout = (LinearLayout) rootView.findViewById(R.id.llModel);
    artistLayout = (LinearLayout) rootView.findViewById(R.id.llArtist);
    movieLayout = (LinearLayout) rootView.findViewById(R.id.llMovie);
    // Each tag is the pager index for its tab; onClick reads it to choose the page.
    liveLayout.setTag(0);
    modelLayout.setTag(1);
    artistLayout.setTag(2);
    movieLayout.setTag(3);
    tabLayouts.clear();
    tabLayouts.add(liveLayout);
    tabLayouts.add(modelLayout);
    tabLayouts.add(artistLayout);
    tabLayouts.add(movieLayout);
    currentIndex = 0;
    liveTab.setTextColor(getResources().getColor(R.color.text_on_color));
  }

  /**
   * Runs from onResume, so the pages and adapter are rebuilt on every resume. The live page loads
   * here, with argument 2, as does the current tab's page when it is not live. The others load when
   * their tab is tapped.
   */
  private void initViewPager() {
    List pageViews = new ArrayList();
    viewPager = (MViewPager) rootView.findViewById(R.id.vPager);
    livePage = new PagedListView(viewPager);
    pageViews.add(livePage.createView(getActivity()));
    livePage.loadPage(2);
    modelPage = new PagedListView(viewPager);
    pageViews.add(modelPage.createView(getActivity()));
    artistPage = new PagedListView(viewPager);
    pageViews.add(artistPage.createView(getActivity()));
    moviePage = new PagedListView(viewPager);
    pageViews.add(moviePage.createView(getActivity()));
    viewPager.setAdapter(new MainPagerAdapter(pageViews));
    // Loads the current tab's page, if not live, and shows it, as tapping that tab does.
    onClick((View) tabLayouts.get(currentIndex));
    // Attached after the first onClick, so that first setCurrentItem is not reported to this
    // listener.
    viewPager.setOnPageChangeListener(new ClassifyPageChangeListener(this));
  }

  private void initCursor() {
    cursor = (ImageView) rootView.findViewById(R.id.ivCursor);
    // Measuring with 0, 0 uses an unspecified spec, so the cursor's natural width is known before
    // layout.
    cursor.measure(0, 0);
    cursorWidth = cursor.getMeasuredWidth();
    int screenWidth = ScreenUtil.getScreenWidth(getActivity());
    int averageWidth = screenWidth / tabTexts.size();
    // Centres the cursor within a quarter of the screen. Example: screen 1080, cursor 120 gives (270
    // - 120) / 2 = 75 px.
    cursorOffset = (averageWidth - cursorWidth) / 2;
    Matrix matrix = new Matrix();
    matrix.postTranslate(cursorOffset, 0);
    cursor.setImageMatrix(matrix);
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
    for (int i = 0; i < tabLayouts.size(); ++i) {
      ((View) tabLayouts.get(i)).setOnClickListener(this);
    }
    ((View) tabLayouts.get(currentIndex)).setClickable(false);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.llModel:
        modelPage.loadPage(3);
        break;
      case R.id.llArtist:
        artistPage.loadPage(4);
        break;
      case R.id.llMovie:
        moviePage.loadPage(5);
        break;
    }
    // The live tab matches no case and only switches the page, since its page was already loaded
    // in initViewPager.
    viewPager.setCurrentItem((int) view.getTag());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.classify, container, false);
    initViews();
    // Must follow initViews, because the loop walks tabLayouts, which initTabs fills. Run on an
    // empty list, the get at currentIndex would throw.
    setListeners();
    return rootView;
  }

  @Override
  public void onResume() {
    super.onResume();
    initViewPager();
  }
}
