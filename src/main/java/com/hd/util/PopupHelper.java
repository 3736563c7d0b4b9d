/*
 * Keeps at most one share popup on screen through a static field, and measures a view before
 * layout so its size can be read early.
 */
package com.hd.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.hd.view.SharePopup;
import com.xc.yiux.R;

public class PopupHelper {

	private static SharePopup	popup;

	public static void dismissPopup() {
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
		}
		popup = null;
	}

	public static void showPopup(Activity activity, String title, String content, String url, String iconUrl) {
		// Closing the old popup first keeps a single instance. The new one is shown at the bottom
		// of the activity's decor view.
		dismissPopup();
		popup = new SharePopup(activity);
		popup.setShareData(title, content, url, iconUrl);
		popup.setAnimationStyle(R.style.AnimationPop3);
		popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Missing layout params count as MATCH_PARENT width and WRAP_CONTENT height. A positive height
	 * is measured exactly, so 120 gives EXACTLY 120. Zero, MATCH_PARENT or WRAP_CONTENT leaves the
	 * height UNSPECIFIED, and the view picks its own. Width is measured against a parent spec of
	 * 0.
	 */
	public static void measureView(View view) {
		ViewGroup.LayoutParams p = view.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
		}
		else {
			childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		}
		view.measure(childWidthSpec, childHeightSpec);
	}
}
