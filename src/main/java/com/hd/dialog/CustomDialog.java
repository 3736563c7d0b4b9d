/*
 * Two-button dialog built from a caller-supplied layout. Both constructors set dimming and
 * animation on the window, fill title and content, and wire the buttons. The first always cancels
 * the dialog before a button's listener runs, while the second cancels only when cancelOnClick is
 * set and also finds a progress bar and install button. setProgress, setInstallListener and
 * showProgress act only when those views were found, which the first constructor never does.
 */
package com.hd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xc.yiux.R;

public class CustomDialog extends Dialog {
	private TextView titleView;
	private TextView contentView;
	
	private Button leftButton;
	private Button rightButton;
	
	private ProgressBar progressBar;
	private Button installButton;

	/**
	 * moreBtnId is a layout that must contain txtTitle, txtContent, leftBtn and rightBtn, or the
	 * setters throw on null views; titleColor and contentColor are color resource IDs, and content
	 * must be non-null because it is trimmed.
	 */
	public CustomDialog(Context context, int theme, String title, int titleColor, String content,
						int contentColor, int moreBtnId, View.OnClickListener leftBtnListener,
						String leftBtnName, View.OnClickListener rightBtnListener, String rightBtnName,
						boolean isCancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, theme);
		
		getWindow().getAttributes().windowAnimations = R.style.anim_loading_dialog;
		getWindow().getAttributes().flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		getWindow().getAttributes().dimAmount = 0.3f;
		
		View view = LayoutInflater.from(context).inflate(moreBtnId, null);
		
		titleView = (TextView) view.findViewById(R.id.txtTitle);
		titleView.setTextColor(context.getResources().getColor(titleColor));
		titleView.setText(title);
		
		contentView = (TextView) view.findViewById(R.id.txtContent);
		contentView.setTextColor(context.getResources().getColor(contentColor));
		// Blank content is hidden with INVISIBLE, so it still takes its space in the layout.
		if (content.trim().equals("")) {
			contentView.setVisibility(View.INVISIBLE);
		}
		else {
			contentView.setText(content);
		}
		
		leftButton = (Button) view.findViewById(R.id.leftBtn);
		leftButton.setText(leftBtnName);
		leftButton.setOnClickListener(new LeftButtonListener(this, leftBtnListener));
		
		rightButton = (Button) view.findViewById(R.id.rightBtn);
		// A non-cancelable dialog has no right button, and setCancelable below also blocks
		// back-key cancelling.
		if (isCancelable) {
			rightButton.setText(rightBtnName);
			rightButton.setOnClickListener(new RightButtonListener(this, rightBtnListener));
		}
		else {
			rightButton.setVisibility(View.GONE);
		}
		
		setCancelable(isCancelable);
		// A null listener leaves the dialog's existing cancel listener in place.
		if (cancelListener != null) {
			this.setOnCancelListener(cancelListener);
		}
		
		setContentView(view);
	}
	
	/**
	 * Same layout rules as the first constructor, and the layout must also contain progressBar and
	 * install; the bar starts at 0 of 100.
	 */
	public CustomDialog(Context context, int theme, String title, int titleColor, String content,
			int contentColor, int moreBtnId, View.OnClickListener leftBtnListener,
			String leftBtnName, View.OnClickListener rightBtnListener, String rightBtnName,
			boolean isCancelable, DialogInterface.OnCancelListener cancelListener, 
			boolean cancelOnClick) {
			super(context, theme);
			
			getWindow().getAttributes().windowAnimations = R.style.anim_loading_dialog;
			getWindow().getAttributes().flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
			getWindow().getAttributes().dimAmount = 0.3f;
			
			View view = LayoutInflater.from(context).inflate(moreBtnId, null);
			
			titleView = (TextView) view.findViewById(R.id.txtTitle);
			titleView.setTextColor(context.getResources().getColor(titleColor));
			titleView.setText(title);
			
			contentView = (TextView) view.findViewById(R.id.txtContent);
			contentView.setTextColor(context.getResources().getColor(contentColor));
			if (content.trim().equals("")) {
				contentView.setVisibility(View.INVISIBLE);
			}
			else {
				contentView.setText(content);
			}
			
			leftButton = (Button) view.findViewById(R.id.leftBtn);
			leftButton.setText(leftBtnName);
			leftButton.setOnClickListener(new LeftFlagClickListener(this, cancelOnClick, leftBtnListener));
			
			rightButton = (Button) view.findViewById(R.id.rightBtn);
			if (isCancelable) {
				rightButton.setText(rightBtnName);
				rightButton.setOnClickListener(new RightFlagClickListener(this, cancelOnClick, rightBtnListener));
			}
			else {
				rightButton.setVisibility(View.GONE);
			}
			
			progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
			progressBar.setMax(100);
			progressBar.setProgress(0);
			
			installButton = (Button) view.findViewById(R.id.install);
			
			setCancelable(isCancelable);
			if (cancelListener != null) {
				this.setOnCancelListener(cancelListener);
			}
			
			setContentView(view);
	}
	
	public void setProgress(int progress, boolean changeToInstall) {
		if (changeToInstall && progressBar != null) {
			// Clamps to 0..100, e.g. 130 shows 100 and -5 shows 0; the install switch tests the
			// unclamped value, so anything of 100 or more triggers it.
			progressBar.setProgress(progress < 0 ? 0 : progress > 100 ? 100 : progress);
			if (progress >= 100 && installButton != null) {
				progressBar.setVisibility(View.GONE);
				installButton.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * Does nothing without changeToInstall or an install button.
	 */
	public void setInstallListener(View.OnClickListener listener, boolean changeToInstall) {
		if (changeToInstall && installButton != null) {
			installButton.setOnClickListener(listener);
		}
	}
	
	/**
	 * Leaves the view's visibility alone, so content hidden as blank stays hidden.
	 */
	public void setContent(String content) {
		contentView.setText(content);
	}
	
	/**
	 * Shows the bar and removes both buttons; false is a no-op.
	 */
	public void showProgress(boolean showProgress) {
		if (showProgress && progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
			leftButton.setVisibility(View.GONE);
			rightButton.setVisibility(View.GONE);
		}
	}
}
