// Stand-in for jfeinstein10's SlidingMenu: a menu view (behind) under a content view (above).
// showMenu moves the content aside by (width - behindOffset) and shows the menu; showContent
// moves it back, hides the menu and tells the OnClosedListener. Moves are immediate (no
// animation). A tap on the uncovered strip of content closes the menu; with the menu closed, a
// sideways drag from the edge (TOUCHMODE_MARGIN) or anywhere (TOUCHMODE_FULLSCREEN) opens it.
// Fade, shadow and scroll scale are only stored. LEFT_RIGHT has no secondary menu here.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int LEFT_RIGHT = 2;

	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int TOUCHMODE_NONE = 2;

	public interface OnClosedListener {
		void onClosed();
	}

	private final FrameLayout behind;
	private final FrameLayout above;
	private final int touchSlop;
	private final int edgeWidth;

	private boolean menuShowing;
	private int mode = LEFT;
	private int behindOffset;
	private int touchModeAbove = TOUCHMODE_MARGIN;
	private float fadeDegree;
	private boolean fadeEnabled;
	private float behindScrollScale;
	private int shadowDrawableRes;
	private int shadowWidthRes;
	private OnClosedListener onClosedListener;

	private float downX, downY;
	private boolean tracking;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		above = new FrameLayout(context);
		behind.setVisibility(INVISIBLE);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		edgeWidth = (int) (48 * getResources().getDisplayMetrics().density);
	}

	/** Replaces the menu view by the layout menuResId. */
	public void setMenu(int menuResId) {
		behind.removeAllViews();
		LayoutInflater.from(getContext()).inflate(menuResId, behind, true);
	}

	public void setMenu(View view) {
		behind.removeAllViews();
		behind.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** The menu view, or null before one is set. */
	public View getMenu() {
		return behind.getChildCount() > 0 ? behind.getChildAt(0) : null;
	}

	public void setContent(int contentResId) {
		above.removeAllViews();
		LayoutInflater.from(getContext()).inflate(contentResId, above, true);
	}

	public void setContent(View view, ViewGroup.LayoutParams params) {
		above.removeAllViews();
		if (params == null) {
			params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		above.addView(view, params);
	}

	public View getContent() {
		return above.getChildCount() > 0 ? above.getChildAt(0) : null;
	}

	public void showMenu() {
		menuShowing = true;
		behind.setVisibility(VISIBLE);
		placeContent();
	}

	/** Closes the menu; the OnClosedListener is told when it was open. */
	public void showContent() {
		if (!menuShowing) {
			return;
		}
		menuShowing = false;
		behind.setVisibility(INVISIBLE);
		placeContent();
		if (onClosedListener != null) {
			onClosedListener.onClosed();
		}
	}

	public void toggle() {
		if (menuShowing) {
			showContent();
		} else {
			showMenu();
		}
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	/** No secondary (right) menu in this stand-in. */
	public boolean isSecondaryMenuShowing() {
		return false;
	}

	public void showSecondaryMenu(boolean animate) {
	}

	public void setOnClosedListener(OnClosedListener listener) {
		onClosedListener = listener;
	}

	public void setMode(int mode) {
		this.mode = mode;
		fitMenu();
	}

	public int getMode() {
		return mode;
	}

	/** How much of the content stays in sight while the menu shows, in pixels. */
	public void setBehindOffset(int offsetPx) {
		behindOffset = offsetPx;
		fitMenu();
	}

	public int getBehindOffset() {
		return behindOffset;
	}

	public void setTouchModeAbove(int touchMode) {
		touchModeAbove = touchMode;
	}

	public int getTouchModeAbove() {
		return touchModeAbove;
	}

	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}

	public void setFadeEnabled(boolean enabled) {
		fadeEnabled = enabled;
	}

	public void setBehindScrollScale(float scale) {
		behindScrollScale = scale;
	}

	public void setShadowDrawable(int resId) {
		shadowDrawableRes = resId;
	}

	public void setShadowWidthRes(int resId) {
		shadowWidthRes = resId;
	}

	/** The menu takes the width less behindOffset, on the side of the mode. */
	private void fitMenu() {
		LayoutParams lp = (LayoutParams) behind.getLayoutParams();
		lp.gravity = mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT;
		lp.leftMargin = mode == RIGHT ? behindOffset : 0;
		lp.rightMargin = mode == RIGHT ? 0 : behindOffset;
		behind.setLayoutParams(lp);
		placeContent();
	}

	private void placeContent() {
		int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
		float x = menuShowing ? Math.max(0, width - behindOffset) : 0;
		above.setTranslationX(mode == RIGHT ? -x : x);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		placeContent();
	}

	/** True when x lies on the strip of content left in sight by the open menu. */
	private boolean onContentStrip(float x) {
		float left = above.getLeft() + above.getTranslationX();
		return x >= left && x < left + above.getWidth();
	}

	private boolean nearEdge(float x) {
		if (touchModeAbove == TOUCHMODE_FULLSCREEN) {
			return true;
		}
		if (touchModeAbove == TOUCHMODE_NONE) {
			return false;
		}
		return mode == RIGHT ? x >= getWidth() - edgeWidth : x <= edgeWidth;
	}

	/** True once a drag has gone far enough sideways towards the menu's side. */
	private boolean draggedOpen(MotionEvent ev) {
		float dx = mode == RIGHT ? downX - ev.getX() : ev.getX() - downX;
		return dx > touchSlop * 2 && dx > Math.abs(ev.getY() - downY);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			tracking = menuShowing ? onContentStrip(downX) : nearEdge(downX);
			// with the menu open, the content strip only closes the menu
			return menuShowing && tracking;
		case MotionEvent.ACTION_MOVE:
			return !menuShowing && tracking && draggedOpen(ev);
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			tracking = menuShowing ? onContentStrip(downX) : nearEdge(downX);
			return tracking;
		case MotionEvent.ACTION_MOVE:
			if (tracking && !menuShowing && draggedOpen(ev)) {
				tracking = false;
				showMenu();
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (tracking && menuShowing && onContentStrip(ev.getX())) {
				showContent();
			}
			tracking = false;
			return true;
		case MotionEvent.ACTION_CANCEL:
			tracking = false;
			return true;
		default:
			return tracking;
		}
	}
}
