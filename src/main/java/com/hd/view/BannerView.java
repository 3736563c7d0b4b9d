/*
 * Shows a paged strip of banner images with one indicator dot per image, and auto-advances it
 * while its window is visible. initLayout builds the banner frame, sized from the screen width,
 * and hooks a PageChangeListener to the pager. setItems rebuilds the image views, their click
 * listeners and the dots, then attaches a fresh BannerPagerAdapter. Auto-scroll runs on the
 * inherited handler: a message with what 10003 moves one page forward and schedules the next step
 * 10 seconds later. onWindowVisibilityChanged removes any pending step first, so visibility
 * changes do not stack extra timers.
 */
package com.hd.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hd.chat.ImageLoaders;
import com.hd.common.Logger;
import com.hd.model.BannerItem;
import com.hd.util.ScreenUtil;
import com.hd.audio.WebViewActivity;
import com.xc.yiux.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@SuppressLint("InflateParams")
public class BannerView extends MessageLinearLayout {

	/**
	 * Parallel lists filled together in setItems: entry i of each belongs to banner item i.
	 */
	List<View> dotViews = new ArrayList<View>();
	List<View> images   = new ArrayList<View>();
	/**
	 * Page the auto-scroll last moved to; setItems does not reset it, but the modulo in
	 * handleMessage brings it back into range, e.g. index 4 with 3 new images steps to (4+1)%3 =
	 * 2.
	 */
	int        index    = 0;

	private Context context2;

	private FrameLayout bannerLayout;
	private LinearLayout dotLayout;
	public MViewPager    pager;

	public BannerView(Context context) {
		super(context);
		this.context2 = context;
	}

	@Override
	public void initLayout(Context context) {

		bannerLayout = (FrameLayout) inflater.inflate(
				R.layout.layout_activity_images, null);
		// Height is 0.18888889 of the screen width plus 10dp, e.g. a 1080px-wide screen gives
		// 204px plus 10dp; the cast requires the context to be an Activity.
		float height = ScreenUtil.getScreenWidth((Activity) context) *0.18888889f+ScreenUtil.dpToPx(context, 10);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) height);
		bannerLayout.setLayoutParams(params);
		pager = (MViewPager) bannerLayout.findViewById(R.id.vp);
		pager.setOnPageChangeListener(new PageChangeListener(this));
		dotLayout = (LinearLayout) bannerLayout.findViewById(R.id.dot_layout);
	}

	@Override
	public void handleMessage(Message msg) {
		// auto-scroll: move to the next banner and schedule the following step
		if (msg.what == 10003) {
			if (!images.isEmpty()) {
				// Wraps to the first page, e.g. with 3 images index 2 becomes (2+1)%3 = 0.
				index = (index + 1) % images.size();
				pager.setCurrentItem(index, true);
			}

			// Rescheduled even when there are no images, so the timer keeps ticking until
			// visibility stops it.
			handler.sendEmptyMessageDelayed(10003, 10000);

		}
	}

	/**
	 * Starts WebViewActivity with the title under "ext_normal" and the url under "ext_normal2".
	 */
	protected void openWebView(String title, String url) {
		Intent intent = new Intent(context2,
				WebViewActivity.class);
		intent.putExtra("ext_normal", title);
		intent.putExtra("ext_normal2", url);
		context2.startActivity(intent);
	}

	public void setItems(LinkedList<BannerItem> items) {

		dotViews.clear();
		images.clear();
		dotLayout.removeAllViews();
		// Detaches bannerLayout from this layout so the addView below can attach it again without
		// it still having a parent.
		removeAllViews();
		// With a null or empty list the banner is still added, but with no pages and no dots.
		if (items != null && items.size() > 0) {

			for (int i = 0; i < items.size(); i++) {

				final BannerItem item = items.get(i);
				ImageView view = new ImageView(context2);
				view.setScaleType(ImageView.ScaleType.FIT_XY);
				ImageLoaders.displayImage2(item.actImg, view,
						ImageLoaders.avatarFadeOptions4);
				view.setOnClickListener(new ItemClickListener(this, item));
				Logger.logWarn("activityWall", item.actName + ":" + item.link);
				images.add(view);

				TextView dot = getDot();
				// The first dot starts focused to match the pager's initial page 0.
				if (i == 0) {
					dot.setBackgroundResource(R.drawable.dot_focused);
				}
				dotViews.add(dot);
				dotLayout.addView(dot);
			}
		}
		addView(bannerLayout);
		pager
		.setAdapter(new BannerPagerAdapter(
				this));

	}

	TextView getDot() {

		TextView view = new TextView(context2);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ScreenUtil.dpToPx(context2, 5),
				ScreenUtil.dpToPx(context2, 5));
		// Margins are raw pixels, while the dot size above is 5dp converted to pixels.
		params.setMargins(3, 3, 3, 3);
		view.setLayoutParams(params);
		view.setTextAppearance(context2, R.style.dot_style);
		view.setBackgroundResource(R.drawable.dot_normal);
		return view;
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);

		// Clears pending auto-scroll steps whichever way visibility changed; only a change to
		// VISIBLE schedules a new one.
		if (handler.hasMessages(10003)) {
			handler.removeMessages(10003);
		}

		if (visibility == View.VISIBLE) {
			handler.sendEmptyMessageDelayed(10003, 10000);
		}
	}
}
