/*
 * Full-width drop-down popup holding a grid of labels. The adapter and the item click listener
 * read and write this window's items, selectedIndex and listener fields directly. showAt sets the
 * highlighted index, refreshes the grid and shows the window just under the anchor. Selection
 * changes go to the OnLivingPopsSelectListener given at construction, which may be null.
 */
package com.hd.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.hd.util.ScreenUtil;
import com.xc.yiux.R;

import java.util.LinkedList;

public class LivingPopsWindow extends PopupWindow {

	OnLivingPopsSelectListener listener;
	Activity activity;
	
	LinkedList items;
	/**
	 * Index of the highlighted cell; it is set by showAt and by taps and read by the adapter.
	 */
	int selectedIndex;
	
	private LinearLayout contentView;
    /** 标签列表  */
    private GridView gridView;  
    /** 列表适配器 */  
    LivingPopsAdapter adapter;  
    
    
	public LivingPopsWindow(Activity activity, LinkedList items, OnLivingPopsSelectListener listener) {
		super(activity);
		this.activity = activity;
		this.items = items;
		
		this.contentView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_main_living_pops, null);
		this.gridView = (GridView) contentView.findViewById(R.id.main_living_pops_gv);
		this.adapter = new LivingPopsAdapter(this);
		this.listener = listener;
		
		int width = ScreenUtil.getScreenWidth(activity);
		// Screen widths above 720 get five columns and others four; for example, 1080 gives 5 and
		// exactly 720 gives 4.
		if (width > 720) {
			gridView.setNumColumns(5);
		} else {
			gridView.setNumColumns(4);
		}
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new LivingPopsItemClickListener(this));
	}

	public void showAt(View anchor, int selectedIndex) {
		this.selectedIndex = selectedIndex;
		// Refreshing before showing makes the grid draw the new highlight instead of the previous
		// one.
		adapter.notifyDataSetChanged();
		
		this.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.color_living_pops_bg)));
		this.setContentView(contentView);
		this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setAnimationStyle(0);
		this.setOutsideTouchable(true);
		this.setFocusable(true);
		// The 1-pixel y offset places the popup just below the anchor's bottom edge.
		this.showAsDropDown(anchor, 0, 1);
	}
}
