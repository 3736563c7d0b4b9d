// Part of the Android-PullToRefresh stand-in: the header or footer strip with its two labels.
// It is hidden at rest, grows with the pull and keeps the threshold height while refreshing.
package com.pulltorefresh.lib;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

class LoadingLayout extends LinearLayout implements ILoadingLayout {
	private static final int PULL = 0;
	private static final int RELEASE = 1;
	private static final int REFRESHING = 2;

	private final TextView label;
	private final TextView subLabel;
	private CharSequence pullLabel;
	private CharSequence releaseLabel;
	private CharSequence refreshingLabel;
	private int shown = PULL;

	LoadingLayout(Context context, boolean start) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		// Only two text views: the library's layout also holds an icon image and a progress
		// spinner, which this stub leaves out.
		label = new TextView(context);
		label.setGravity(Gravity.CENTER);
		subLabel = new TextView(context);
		subLabel.setGravity(Gravity.CENTER);
		subLabel.setVisibility(GONE);
		addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(subLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// The default labels are fixed English strings in this stub, unlike the library, which
		// reads them from string resources.
		pullLabel = start ? "Pull down to refresh" : "Pull up to load more";
		releaseLabel = start ? "Release to refresh" : "Release to load more";
		refreshingLabel = "Loading...";
		reset();
	}

	/** The text on show now. */
	CharSequence getLabel() {
		return label.getText();
	}

	void pulled(int height, boolean pastThreshold) {
		showLabel(pastThreshold ? RELEASE : PULL);
		show(height);
	}

	void refreshing(int height) {
		showLabel(REFRESHING);
		show(height);
	}

	void reset() {
		showLabel(PULL);
		setVisibility(GONE);
		setHeight(0);
	}

	private void showLabel(int which) {
		shown = which;
		label.setText(which == RELEASE ? releaseLabel : which == REFRESHING ? refreshingLabel
				: pullLabel);
	}

	private void show(int height) {
		setVisibility(VISIBLE);
		setHeight(height);
	}

	private void setHeight(int height) {
		ViewGroup.LayoutParams lp = getLayoutParams();
		if (lp != null && lp.height != height) {
			lp.height = height;
			setLayoutParams(lp);
		}
	}

	@Override
	public void setPullLabel(CharSequence text) {
		pullLabel = text;
		showLabel(shown);
	}

	@Override
	public void setReleaseLabel(CharSequence text) {
		releaseLabel = text;
		showLabel(shown);
	}

	@Override
	public void setRefreshingLabel(CharSequence text) {
		refreshingLabel = text;
		showLabel(shown);
	}

	@Override
	public void setLastUpdatedLabel(CharSequence text) {
		subLabel.setText(text);
		subLabel.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
	}
}
