/*
 * Wraps one inflated navigation tab: a label and a cursor text view that carry the same text, with
 * the cursor visible only while the tab is checked. A tap reports the tab's index, fixed at
 * construction, to the listener if one is set. The click itself changes no checked state; that
 * happens only through setChecked.
 */
package com.hd.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.xc.yiux.R;

public class NaviItemView implements OnClickListener {
	 private Context context;
     private TextView textView;
     private TextView cursorView;
     private View itemView;
     private OnNaviItemClickListener listener;
     private int index;
     /**
      * Width of the item view, captured by setChecked once the view reports a non-zero width; it
      * stays 0 before that.
      */
     private int cachedWidth = 0;
     
    public NaviItemView(Context context, int index) {
		this.context = context;
		this.index = index;
		this.itemView = LayoutInflater.from(context).inflate(
				R.layout.layout_main_def_living_navi_item, null);
		textView = (TextView) itemView.findViewById(R.id.main_def_living_navi_item_tv);
		cursorView = (TextView) itemView.findViewById(R.id.main_def_living_navi_item_cursor);
		cursorView.setVisibility(View.INVISIBLE);
		itemView.setOnClickListener(this);
	}

	public View getView() {
		return itemView;
	}

	public void setListener(OnNaviItemClickListener listener) {
		this.listener = listener;
	}
	
	/**
	 * The cursor view receives the same text as the label, so the two always change together.
	 */
	public void setText(String text) {
		textView.setText(text);
		cursorView.setText(text);
	}
	

	public void setChecked(boolean checked) {
		// This retries on every call until the width is above 0, since getWidth returns 0 before
		// the view is laid out.
		if (cachedWidth <= 0) {
			cachedWidth = itemView.getWidth();
		}
		// Checked tabs use the checked colour and unchecked tabs the off colour. The cursor
		// becomes INVISIBLE rather than GONE, so the tab keeps the same layout space either way.
		textView.setTextColor(checked ? context.getResources().getColor(R.color.color_main_def_navi_text_checked) : context.getResources().getColor(R.color.text_off_color2));
		cursorView.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
	}
	

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onSelected(index);
		}
	}

}
