/*
 * Bottom bar shown while photos are selected. A click on its delete area goes to whatever listener
 * setDeleteListener was given; PhotoFragment passes itself.
 */
package com.hd.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.xc.yiux.R;

public class PhotoDeletePopup extends PopupWindow {
	Context context;
	RelativeLayout deleteLayout;
	LinearLayout contentView;

	public PhotoDeletePopup(Context ctx) {
		super(ctx);
		this.context = ctx;
		this.contentView = ((LinearLayout) LayoutInflater.from(ctx)
				.inflate(R.layout.layout_photo_delete, null));
		this.deleteLayout = ((RelativeLayout) this.contentView
				.findViewById(R.id.rlDelete));
	}

	public void setDeleteListener(View.OnClickListener listener) {
		this.deleteLayout.setOnClickListener(listener);
	}

	/**
	 * Sized and placed at the bottom like the choose popup, but neither focusable nor
	 * outside-touchable, so taps outside it still reach the window underneath.
	 */
	public void show(View parent) {
		setBackgroundDrawable(new ColorDrawable(0));
		setContentView(this.contentView);
		setWidth(-1);
		setHeight(-2);
		setAnimationStyle(0);
		setOutsideTouchable(false);
		setFocusable(false);
		setAnimationStyle(R.style.AnimationPop3);
		showAtLocation(parent, 80, 0, 0);
	}
}
