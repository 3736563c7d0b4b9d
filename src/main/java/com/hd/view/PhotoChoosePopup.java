/*
 * Bottom popup with camera, photo and cancel buttons. The constructor inflates the layout and
 * wires cancel to close the popup. Callers attach their own camera and photo handlers through the
 * two setters, then call show.
 */
package com.hd.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.xc.yiux.R;

public class PhotoChoosePopup extends PopupWindow {
	Button cameraButton;
	Button photoButton;
	Button cancelButton;
	Context context;
	LinearLayout contentView;

	public PhotoChoosePopup(Context ctx) {
		super(ctx);
		context = ctx;
		contentView = ((LinearLayout) LayoutInflater.from(ctx)
				.inflate(R.layout.layout_choose_photo, null));
		cameraButton = ((Button) this.contentView
				.findViewById(R.id.btnPopCamera));
		photoButton = ((Button) this.contentView.findViewById(R.id.btnPopPhoto));
		cancelButton = ((Button) this.contentView
				.findViewById(R.id.btnPopCancel));
		cancelButton.setOnClickListener(new PhotoChooseCancelListener(this));
	}

	public void setCameraListener(View.OnClickListener listener) {
		cameraButton.setOnClickListener(listener);
	}

	/**
	 * Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT, gravity 80 is Gravity.BOTTOM, and
	 * ColorDrawable(0) is transparent. Being focusable and outside-touchable lets a tap outside
	 * the popup close it.
	 */
	public void show(View parent) {
		setBackgroundDrawable(new ColorDrawable(0));
		setContentView(this.contentView);
		setWidth(-1);
		setHeight(-2);
		setAnimationStyle(0);
		setOutsideTouchable(true);
		setFocusable(true);
		setAnimationStyle(R.style.AnimationPop3);
		showAtLocation(parent, 80, 0, 0);
	}

	public void setPhotoListener(View.OnClickListener listener) {
		photoButton.setOnClickListener(listener);
	}
}
