/*
 * Shows a full-width bottom popup inflated from a layout with four reason buttons and a cancel
 * button, all routed to one click handler. The constructor wires the buttons; show then applies
 * size, outside-touch dismissal and the animation style before placing the popup at the parent's
 * bottom.
 */
package com.hd.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.xc.yiux.R;

/**
 * Bottom sheet listing the report reasons. A tap on a reason closes the sheet and hands the
 * button's text to the listener; cancel only closes it.
 */
public class ReportPopup extends PopupWindow implements View.OnClickListener {
	/**
	 * Each of these ids must exist in the inflated layout, or findViewById returns null and the
	 * constructor throws.
	 */
	static final int[] REASON_IDS = { R.id.report_btn_1, R.id.report_btn_2, R.id.report_btn_3,
			R.id.report_btn_4 };

	LinearLayout contentView;
	ReportChoiceListener listener;

	@SuppressLint("InflateParams")
	public ReportPopup(Activity activity, ReportChoiceListener listener) {
		super(activity);
		this.listener = listener;
		contentView = (LinearLayout) LayoutInflater.from(activity).inflate(
				R.layout.layout_choose_report_content, null);
		for (int id : REASON_IDS) {
			contentView.findViewById(id).setOnClickListener(this);
		}
		contentView.findViewById(R.id.report_cancel).setOnClickListener(this);
		setContentView(contentView);
	}

	public void show(View parent) {
		setBackgroundDrawable(new ColorDrawable(0));
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setOutsideTouchable(true);
		setFocusable(true);
		setAnimationStyle(R.style.AnimationPop3);
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		// Every button dismisses first; the cast to Button is reached only for the reason ids,
		// because cancel is excluded beforehand.
		if (v.getId() != R.id.report_cancel && listener != null) {
			listener.onReport(((Button) v).getText().toString());
		}
	}
}
