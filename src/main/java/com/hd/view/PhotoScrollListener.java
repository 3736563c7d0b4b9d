/*
 * Watches touches on the photo scroll view and, when a drag reaches the bottom, requests the next
 * page of 16 photos.
 */
package com.hd.view;

import android.view.MotionEvent;
import android.view.View;

import com.hd.api.ApiCalls;
import com.hd.audio.PersonInfoActivity;

class PhotoScrollListener implements View.OnTouchListener {
	final PhotoFragment owner;
	/**
	 * Allows one request per gesture: it is set when a request is sent and cleared on each
	 * ACTION_DOWN.
	 */
	private boolean loadRequested;

	PhotoScrollListener(PhotoFragment fragment) {
		owner = fragment;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			loadRequested = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Reached the bottom of the scroll view: load the next page
			if (!loadRequested && view.getScrollY() + view.getHeight() == owner.scrollView
					.getChildAt(0).getMeasuredHeight()) {
				// Example: a child 2000 px tall, a view 800 px high and scrollY 1200 give 1200 +
				// 800 = 2000, the bottom; page then goes from 0 to 1 and page 1 is requested.
				loadRequested = true;
				owner.footer.setVisibility(View.VISIBLE);
				int i = ((PersonInfoActivity) owner.activity).userInfo.uid;
				PhotoFragment fragment = owner;
				int j = 1 + fragment.page;
				fragment.page = j;
				ApiCalls.sendSnsPhotoList(i, j, 16, 0,
						new PhotoMoreCallback(this));
			}
			break;
		default:
			break;
		}
		// Returning false leaves the event to the scroll view, so scrolling still works.
		return false;
	}
}
