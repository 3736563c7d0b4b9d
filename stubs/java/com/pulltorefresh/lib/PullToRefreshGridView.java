// Stand-in for Android-PullToRefresh's PullToRefreshGridView: a GridView (built from the same
// layout attributes, so numColumns, spacing and padding apply to it) with pull-to-refresh at both
// ends.
package com.pulltorefresh.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

public class PullToRefreshGridView extends PullToRefreshBase {

	public PullToRefreshGridView(Context context) {
		super(context);
	}

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View createRefreshableView(Context context, AttributeSet attrs) {
		return new GridView(context, attrs);
	}

	@Override
	public GridView getRefreshableView() {
		return (GridView) super.getRefreshableView();
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}
}
