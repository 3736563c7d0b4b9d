/*
 * Holds a page view inflated from its layout and set to fill its parent in both directions;
 * calling init again inflates and stores a new view.
 */
package com.hd.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.xc.yiux.R;

public class PagerMoreView {
	public LinearLayout view;
	LayoutInflater inflater;
	
	public PagerMoreView (Context context) {
		init(context);
	}
	
	public void init(Context context) {
		inflater =  LayoutInflater.from(context);
		view = (LinearLayout)inflater.inflate(R.layout.pager_living_more, null);
		view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
}
