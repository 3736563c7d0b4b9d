/*
 * Header view that inflates listview_head, measures it to record headerHeight and headerWidth, and
 * starts hidden. hideHeader hides it by setting a negative top padding equal to the measured
 * height, and resetPadding shows it fully. The arrow, progress bar and texts are public so a
 * caller can update them.
 */
package com.hd.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hd.util.PopupHelper;
import com.xc.yiux.R;

public class RefreshHeaderView extends LinearLayout {

	LayoutInflater inflater;

	public ImageView arrowImage;
	public ProgressBar progressBar;
	public TextView tipsText;
	public TextView updateText;
	LinearLayout headerContainer;
	public int headerHeight;
	public int headerWidth;

	public RefreshHeaderView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflater = LayoutInflater.from(context);
		initHeader(context);

		// Measures the whole view after the header is added; hideHeader then uses headerHeight
		// from initHeader.
		PopupHelper.measureView(this);
		hideHeader();

	}

	public void resetPadding() {
		setPadding(0, 0, 0, 0);
	}

	public void initHeader(Context context) {
		headerContainer = (LinearLayout) inflater.inflate(
				R.layout.listview_head, null);
		arrowImage = (ImageView) headerContainer
				.findViewById(R.id.head_arrowImageView);
		// Minimum sizes are in raw pixels.
		arrowImage.setMinimumWidth(70);
		arrowImage.setMinimumHeight(50);
		progressBar = (ProgressBar) headerContainer
				.findViewById(R.id.head_progressBar);
		tipsText = (TextView) headerContainer
				.findViewById(R.id.head_tipsTextView);
		updateText = (TextView) headerContainer
				.findViewById(R.id.head_lastUpdatedTextView);

		// Measured before it is attached so headerHeight is known; a 60px header gives a top
		// padding of -60, which places it fully above the view's top.
		PopupHelper.measureView(headerContainer);
		headerHeight = headerContainer.getMeasuredHeight();
		headerWidth = headerContainer.getMeasuredWidth();
		headerContainer.invalidate();
		this.addView(headerContainer);
	}

	public void hideHeader() {
		setPadding(0, -1 * headerHeight, 0, 0);
	}
}
