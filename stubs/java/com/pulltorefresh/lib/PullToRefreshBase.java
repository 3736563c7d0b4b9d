// Stand-in for Android-PullToRefresh's PullToRefreshBase (the app's copy, renamed): a vertical
// strip of header, scrolling view and footer. Dragging down at the top (or up at the bottom) pulls
// the header (footer) out; let go past the threshold and it shows the refreshing label and calls
// the listener's a (b) once. Further pulls are ignored until onRefreshComplete.
package com.pulltorefresh.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase extends LinearLayout {
	private static final float FRICTION = 2.0f;
	private static final int NONE = 0;
	private static final int START = 1;
	private static final int END = 2;

	private final LoadingLayout header;
	private final LoadingLayout footer;
	private final View refreshableView;
	private final int touchSlop;
	/** How far the pull must go (and the strip's height while refreshing), in pixels. */
	private final int threshold;

	private n listener;
	private boolean refreshing;
	private int pulling = NONE;
	private float downX, downY;
	private int pullDistance;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// the layout's padding and background belong to the scrolling view
		setPadding(0, 0, 0, 0);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		threshold = (int) (60 * getResources().getDisplayMetrics().density);
		header = new LoadingLayout(context, true);
		footer = new LoadingLayout(context, false);
		refreshableView = createRefreshableView(context, attrs);
		refreshableView.setId(View.NO_ID);
		refreshableView.setVisibility(VISIBLE);
		refreshableView.setBackground(null);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
	}

	/** Makes the scrolling view; attrs are the layout's own. */
	protected abstract View createRefreshableView(Context context, AttributeSet attrs);

	public View getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(n listener) {
		this.listener = listener;
	}

	/**
	 * The labels of the header (includeStart), the footer (includeEnd) or both.
	 */
	public ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
		return new Proxy(includeStart ? header : null, includeEnd ? footer : null);
	}

	/** The header and footer strips (hidden, height 0, at rest). */
	public View getHeaderLayout() {
		return header;
	}

	public View getFooterLayout() {
		return footer;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	/**
	 * Refreshes as if pulled far enough at the top (fromStart: calls a) or at the bottom (calls b).
	 * Returns false, calling nothing, while a refresh is still running.
	 */
	public boolean triggerRefresh(boolean fromStart) {
		if (refreshing) {
			return false;
		}
		startRefresh(fromStart ? START : END);
		return true;
	}

	/** Hides the header and footer and lets the next pull refresh again. */
	public void onRefreshComplete() {
		refreshing = false;
		pulling = NONE;
		header.reset();
		footer.reset();
	}

	protected boolean isReadyForPullStart() {
		return !refreshableView.canScrollVertically(-1);
	}

	protected boolean isReadyForPullEnd() {
		return !refreshableView.canScrollVertically(1);
	}

	private void startRefresh(int from) {
		refreshing = true;
		pulling = NONE;
		(from == START ? footer : header).reset();
		(from == START ? header : footer).refreshing(threshold);
		if (listener != null) {
			if (from == START) {
				listener.a(this);
			} else {
				listener.b(this);
			}
		}
	}

	/** Starts a pull when the move goes far enough up or down from an edge of the list. */
	private boolean beginPull(MotionEvent ev) {
		float dy = ev.getY() - downY;
		if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(ev.getX() - downX)) {
			return false;
		}
		if (dy > 0 && isReadyForPullStart()) {
			pulling = START;
		} else if (dy < 0 && isReadyForPullEnd()) {
			pulling = END;
		} else {
			return false;
		}
		downY = ev.getY();
		pullDistance = 0;
		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (refreshing || !isEnabled()) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			pulling = NONE;
			return false;
		case MotionEvent.ACTION_MOVE:
			return pulling != NONE || beginPull(ev);
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (refreshing || !isEnabled()) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			pulling = NONE;
			return isReadyForPullStart() || isReadyForPullEnd();
		case MotionEvent.ACTION_MOVE:
			if (pulling == NONE && !beginPull(ev)) {
				return true;
			}
			float dy = ev.getY() - downY;
			pullDistance = (int) (Math.max(0, pulling == START ? dy : -dy) / FRICTION);
			(pulling == START ? header : footer).pulled(pullDistance, pullDistance >= threshold);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int from = pulling;
			pulling = NONE;
			if (from != NONE && pullDistance >= threshold
					&& ev.getActionMasked() == MotionEvent.ACTION_UP) {
				startRefresh(from);
			} else if (from != NONE) {
				(from == START ? header : footer).reset();
			}
			return true;
		default:
			return true;
		}
	}

	/** Hands label changes to the header, the footer or both. */
	private static class Proxy implements ILoadingLayout {
		private final ILoadingLayout first;
		private final ILoadingLayout second;

		Proxy(ILoadingLayout first, ILoadingLayout second) {
			this.first = first;
			this.second = second;
		}

		@Override
		public void setPullLabel(CharSequence label) {
			if (first != null) {
				first.setPullLabel(label);
			}
			if (second != null) {
				second.setPullLabel(label);
			}
		}

		@Override
		public void setReleaseLabel(CharSequence label) {
			if (first != null) {
				first.setReleaseLabel(label);
			}
			if (second != null) {
				second.setReleaseLabel(label);
			}
		}

		@Override
		public void setRefreshingLabel(CharSequence label) {
			if (first != null) {
				first.setRefreshingLabel(label);
			}
			if (second != null) {
				second.setRefreshingLabel(label);
			}
		}

		@Override
		public void setLastUpdatedLabel(CharSequence label) {
			if (first != null) {
				first.setLastUpdatedLabel(label);
			}
			if (second != null) {
				second.setLastUpdatedLabel(label);
			}
		}
	}
}
