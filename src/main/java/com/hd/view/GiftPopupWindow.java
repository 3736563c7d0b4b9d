/*
 * Bottom popup for choosing and paying for gifts in a live room. The constructor inflates the
 * layout, adds one radio tab per configured gift type plus a store tab, and loads the first type.
 * show binds the pay area and tab listener to the given room info, refreshes the coin balance and
 * displays the popup. loadTab is the path that rebuilds the grid, its GiftAdapter, the scroller
 * pages and the page dots; GiftTabCheckListener calls it on tab changes, GiftPageListener moves
 * the focused dot and PopupDismissListener clears the adapter selection. dots, currentDot and
 * adapter are the state these helpers share.
 */
package com.hd.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.hd.adapter.GiftAdapter;
import com.hd.manager.ResourceCache;
import com.hd.chat.ResourceUtils;
import com.hd.model.GiftType2;
import com.hd.model.GiftTypeList;
import com.hd.model.LiveRoomInfo;
import com.hd.util.ScreenUtil;
import com.hd.audio.MvApplication;
import com.xc.yiux.R;

import java.util.LinkedList;
import java.util.List;

@SuppressLint("InflateParams")
public class GiftPopupWindow extends PopupWindow {

	public int[]      location       = new int[2];
	public int[]      windowLocation = new int[2];
	/**
	 * Must be an Activity: the constructor casts it for screen size and GiftPayClickListener casts
	 * it to start login.
	 */
	Context           context;
	int               screenWidth;
	int               screenHeight;
	/**
	 * One dot per grid page, rebuilt by loadTab; a dot's index is the page number GiftPageListener
	 * receives.
	 */
	List<TextView>    dots;
	LinearLayout      contentView;
	DrawerHScrollView tabScroll;
	LinearLayout      bottomLayout;
	public GridView         gridView;
	RadioGroup        tabGroup;
	LinearLayout      cursorLayout;
	public TextView         coinText;
	public ToggleButton     chooseNumButton;
	public ToggleButton     chooseToButton;
	public View             payLayout;
	/**
	 * Focused page dot; null after reset and for an empty type.
	 */
	TextView          currentDot;
	/**
	 * Replaced on each loadTab; releaseAdapter clears its selection.
	 */
	public GiftAdapter      adapter;

	public GiftPopupWindow(Context context) {
		super(context);
		this.context = context;

		this.screenWidth = ScreenUtil.getScreenWidth((Activity) context);
		this.screenHeight = ScreenUtil.getScreenHeight((Activity) context);
		dots = new LinkedList<TextView>();
		contentView = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.layout_gift_handle_pop, null);
		tabScroll = (DrawerHScrollView) contentView
				.findViewById(R.id.hscrollview);
		bottomLayout = (LinearLayout) contentView
				.findViewById(R.id.send_gift_buttom_layout);

		gridView = (GridView) contentView.findViewById(R.id.gridView);
		tabGroup = (RadioGroup) contentView.findViewById(R.id.gift_title);
		cursorLayout = (LinearLayout) contentView
				.findViewById(R.id.gift_cusor);
		coinText = (TextView) contentView.findViewById(R.id.coin_numb);
		chooseNumButton = (ToggleButton) contentView
				.findViewById(R.id.choose_gift_numb);
		chooseToButton = (ToggleButton) contentView
				.findViewById(R.id.choose_send_to);
		payLayout = contentView.findViewById(R.id.go_pay_ll);

		// Tabs are built only when the cache holds a non-empty config; otherwise no tabs exist and
		// loadTab is not called here.
		GiftTypeList giftTypes = ResourceCache.getInstance().giftConfig;
		// Margins are set on this params object before each addView: 15dp for the first tab, 10dp
		// for the others.
		RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
				RadioGroup.LayoutParams.WRAP_CONTENT);

		if (giftTypes != null && giftTypes.giftTypes.size() > 0) {
			for (int i = 0; i < giftTypes.giftTypes.size(); i++) {
				RadioButton button = createTabButton(((GiftType2) giftTypes.giftTypes.get(i)).typeName);
				// The tab id is the gift type number, which GiftTabCheckListener matches against
				// checkedId to find the type.
				button.setId(((GiftType2) giftTypes.giftTypes.get(i)).giftType);
				if (i == 0) {
					params.setMargins(
							ScreenUtil.dpToPx(context, 15), 0, 0, 0);
				} else {
					params.setMargins(
							ScreenUtil.dpToPx(context, 10), 0, 0, 0);
				}
				tabGroup.addView(button, params);
				if (i == 0) {
					// No check listener exists yet (bindTabs runs only in show), so checking this
					// tab loads nothing; loadTab is called explicitly below.
					button.setChecked(true);
				}
			}

			params.setMargins(ScreenUtil.dpToPx(context, 10), 0, 0, 0);
			// extra tab for the room's store
			RadioButton button = createTabButton(ResourceUtils.getString2(R.string.store));
			// GiftTabCheckListener treats checked id 10000 as the store tab, so no gift type id
			// may equal 10000.
			button.setId(10000);
			tabGroup.addView(button, params);
			loadTab((GiftType2) giftTypes.giftTypes.get(0), false);
		}
	}

	/**
	 * Clears the adapter selection, the dots and the focused dot before loadTab rebuilds them.
	 */
	void reset() {
		releaseAdapter();
		dots.clear();
		cursorLayout.removeAllViews();
		currentDot = null;
	}

	/**
	 * Each call rebinds the pay and tab listeners to this room info and reads the balance from the
	 * current user at show time.
	 */
	public void show(View anchor, LiveRoomInfo gift) {
		bindPay(gift);
		coinText.setText(MvApplication.getInstance()
				.getCurrentUser().getTotalAssets()
				+ "");
		setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		setContentView(contentView);

		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setAnimationStyle(0);
		setOutsideTouchable(true);
		setFocusable(true);
		setAnimationStyle(R.style.AnimationPop3);

		// With a null anchor the popup is configured but not shown, and no dismiss listener is
		// attached.
		if (anchor != null) {

			showAtLocation(anchor, Gravity.BOTTOM, 0, 0);

			// Clears the adapter selection when the popup is dismissed.
			setOnDismissListener(new PopupDismissListener(this));
		}
	}

	/**
	 * Besides the pay area, also rebinds the tab listener to the same room info.
	 */
	void bindPay(LiveRoomInfo gift) {
		payLayout.setOnClickListener(new GiftPayClickListener(this, gift));
		bindTabs(gift);
	}

	@SuppressLint("InflateParams")
	RadioButton createTabButton(String text) {

		RadioButton button = (RadioButton) LayoutInflater.from(context).inflate(
				R.layout.live_room_gift_pop_navi_item, null);
		button.setText(text);
		return button;
	}

	void bindTabs(LiveRoomInfo gift) {

		tabGroup.setOnCheckedChangeListener(new GiftTabCheckListener(this, gift));
	}

	/**
	 * ownOnly is passed through to GiftAdapter; GiftTabCheckListener passes true only for the
	 * store tab.
	 */
	void loadTab(GiftType2 type, boolean ownOnly) {
		reset();
		if (type == null
				|| (type.gifts == null || type.gifts.size() == 0)) {
			// Null or empty type: one empty screen-wide grid, a one-page scroller and no dots.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth,
					screenWidth / 2);
			gridView.setLayoutParams(params);
			gridView.setColumnWidth(screenWidth / 4);
			gridView.setStretchMode(GridView.NO_STRETCH);
			// Zero columns, and the adapter below gets an empty list.
			gridView.setNumColumns(0);
			gridView.setHorizontalSpacing(0);
			gridView.setVerticalSpacing(0);
			adapter = new GiftAdapter(context, new LinkedList<>(),
					screenWidth / 4, screenWidth / 4, ownOnly);
			gridView.setAdapter(adapter);
			// One page with no presenter, so no page changes reach the dots.
			tabScroll.setup(1, 0, screenWidth);
			tabScroll.setPresenter(null);
			return;
		}
		// two rows per column, four columns per page
		int pageCount = (type.gifts.size() - 1) / 2 + 1;
		// pageCount holds the number of two-gift columns, and colSize the number of screen pages
		// rounded up, e.g. 13 gifts give (13-1)/2+1 = 7 columns, 7/4 = 1 with remainder 3, so 2
		// pages.
		int colSize = pageCount / 4;
		if (pageCount % 4 != 0) {
			colSize++;
		}
		// Each page is one screen wide; half a screen tall fits two rows of quarter-screen cells.
		int gridWidth = screenWidth * colSize;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridWidth,
				screenWidth / 2);
		gridView.setLayoutParams(params);
		gridView.setColumnWidth(screenWidth / 4);
		gridView.setStretchMode(GridView.NO_STRETCH);
		// Every page gets four column slots, e.g. 2 pages give 8 columns even when only 7 hold
		// gifts.
		gridView.setNumColumns(colSize * 4);
		gridView.setHorizontalSpacing(0);
		gridView.setVerticalSpacing(0);
		adapter = new GiftAdapter(context, type.gifts, screenWidth / 4,
				screenWidth / 4, ownOnly);
		gridView.setAdapter(adapter);
		// The scroller gets colSize pages of screenWidth each and reports page changes to
		// GiftPageListener.
		tabScroll.setup(colSize, 0, screenWidth);
		tabScroll.setPresenter(new GiftPageListener(this));
		for (int i = 0; i < colSize; i++) {
			TextView dot = createDot();
			dots.add(dot);
			cursorLayout.addView(dot);
			// The first dot starts focused and is stored as currentDot so GiftPageListener can
			// unfocus it later.
			if (i == 0) {
				dot.setBackgroundResource(R.drawable.dot_focused);
				currentDot = dot;
			}
		}
	}

	/**
	 * Builds a 7dp page dot with 2dp margins, in the normal state.
	 */
	TextView createDot() {
		TextView dot = new TextView(context);
		int margin = ScreenUtil.dpToPx(context, 2);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ScreenUtil.dpToPx(context, 7),
				ScreenUtil.dpToPx(context, 7));
		params.setMargins(margin, margin, margin, margin);
		dot.setLayoutParams(params);
		dot.setTextAppearance(context, R.style.dot_style);
		dot.setBackgroundResource(R.drawable.dot_normal);
		return dot;
	}

	/**
	 * Same text for both states, so the label does not change with the toggle; the toggle is then
	 * unchecked.
	 */
	public void setSendToText(String text) {
		chooseToButton.setTextOn(text);
		chooseToButton.setTextOff(text);
		chooseToButton.setChecked(false);
	}

	/**
	 * Same pattern as setSendToText for the gift count button.
	 */
	public void setGiftNumText(String num) {
		chooseNumButton.setTextOn(num);
		chooseNumButton.setTextOff(num);
		chooseNumButton.setChecked(false);
	}

	public void dismissIfShowing() {
		// Acts only while showing; the selection is cleared before dismiss, and the dismiss
		// listener clears it again.
		if (this != null && isShowing()) {
			releaseAdapter();
			dismiss();
		}
	}

	/**
	 * adapter is null until the first loadTab, which never runs when the gift config is missing or
	 * empty.
	 */
	void releaseAdapter() {
		if (adapter != null) {
			adapter.clearSelection();
		}
	}

}
