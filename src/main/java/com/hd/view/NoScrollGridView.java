package com.hd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView extends GridView
{
    public NoScrollGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public NoScrollGridView(Context context)
    {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // measure with a very large AT_MOST height so that all rows are laid out
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

}
