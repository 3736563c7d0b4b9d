/*
 * A TextView that always claims focus, so a marquee ellipsize keeps scrolling without the view
 * really being focused; the constructors only pass through to TextView.
 */
package com.hd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView
{

    public MarqueeTextView(Context context)
	{
		super(context);
	}

	public MarqueeTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	public MarqueeTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	// always report focus so the marquee keeps scrolling
	@Override
	public boolean isFocused()
	{
		return true;
	}
}
