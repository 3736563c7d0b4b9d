/*
 * A GridView that lays out all of its rows at full height instead of scrolling, for use inside a
 * scrolling parent.
 */
package com.hd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

//全显示的GridView 无滚动条
public class MyGridView extends GridView
{

	public MyGridView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public MyGridView(Context context)
	{
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two bits
	 * store the mode, so AT_MOST with it lets the grid be as tall as all its rows.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// 将重新计算的高度传递给系统
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
	
}
