/*
 * Top popup with select-all and cancel buttons, shown during photo select mode. The select-all
 * state is kept as a Boolean in the button's tag and starts false. setSelectAll writes the state
 * and changes the label, and isSelectAll reads it back, so the label and the state always change
 * together.
 */
package com.hd.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.xc.yiux.R;

public class PhotoSelectPopup extends PopupWindow {
	Button selectAllButton;
	Context context;
	RelativeLayout contentView;
	Button cancelButton;

	public PhotoSelectPopup(Context ctx) {
		super(ctx);
		context = ctx;
		contentView = ((RelativeLayout) LayoutInflater.from(ctx)
				.inflate(R.layout.layout_photo_select, null));
		selectAllButton = ((Button) this.contentView
				.findViewById(R.id.btnSelectAll));
		selectAllButton.setTag(Boolean.valueOf(false));
		cancelButton = ((Button) this.contentView.findViewById(R.id.btnCancel));
	}

	public void setSelectAllListener(View.OnClickListener listener) {
		selectAllButton.setOnClickListener(listener);
	}

	/**
	 * Full width, content height and not focusable, so taps below it still reach the grid while it
	 * is shown.
	 */
	public void show(View parent, int yOffset) {
		setBackgroundDrawable(new ColorDrawable(0));
		setContentView(contentView);
		setWidth(-1);
		setHeight(-2);
		setAnimationStyle(0);
		setOutsideTouchable(false);
		setFocusable(false);
		setAnimationStyle(R.style.AnimationPop4);
		// Gravity 0 places the popup by offset from the top-left. yOffset is the y offset below
		// the title bar.
		showAtLocation(parent, 0, 0, yOffset);
	}
	
	/**
	 * The tag has to be set here and in the constructor, since isSelectAll casts it to Boolean and
	 * calls booleanValue, which fails on a missing tag.
	 */
	public void setSelectAll(boolean flag) {
		selectAllButton.setTag(Boolean.valueOf(flag));
		if (flag)
			selectAllButton.setText("取消全选");
		else
			selectAllButton.setText("全选");
	}

	public boolean isSelectAll() {
		return ((Boolean) selectAllButton.getTag()).booleanValue();
	}

	public void setCancelListener(View.OnClickListener listener) {
		cancelButton.setOnClickListener(listener);
	}
}
