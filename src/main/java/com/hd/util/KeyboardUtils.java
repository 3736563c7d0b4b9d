/*
 * Hides or shows the soft keyboard through InputMethodManager, working from an activity's focused
 * view, from a given view, or from a show/hide flag.
 */
package com.hd.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

	/**
	 * The context must be an Activity, because it is cast before use. With no focused view or no
	 * window token, the call returns without doing anything.
	 */
	public static void hideKeyboard(Context mContext) {
		if (mContext != null && ((Activity) mContext).getCurrentFocus() != null && ((Activity) mContext).getCurrentFocus().getWindowToken() != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) mContext
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(((Activity) mContext).getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public static void hideKeyboardForView(Context context, View v) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			// Flags 0 hides the keyboard whether it was opened implicitly or explicitly.
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}

	public static void toggleKeyboard(boolean needShow, Context context, View physicsFocusView) {
		// 先调用showSoftInput让输入法获得该控件的焦点，再调用toggleSoftInput弹出键盘
		if (needShow) {
			InputMethodManager inputMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMgr.showSoftInput(physicsFocusView, 0);
			// toggleSoftInput flips the current state, so calling with needShow true while the
			// keyboard is already up can hide it.
			inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
		else {
			InputMethodManager inputMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMgr.hideSoftInputFromWindow(physicsFocusView.getWindowToken(), 0);
		}
	}
}
