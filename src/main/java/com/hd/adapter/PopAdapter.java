/*
 * Shows KeyValue entries in a popup list in one of two layouts chosen at construction, and reports
 * taps to the IndexedItemCallback with the row index and entry. In two-column mode a row shows the
 * key and an integer value; otherwise it shows only the key.
 */
package com.hd.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hd.callback.IndexedItemCallback;
import com.hd.model.KeyValue;
import com.xc.yiux.R;

import java.util.ArrayList;

public class PopAdapter extends BaseAdapter {

	private Context context;
	private boolean twoColumn;

	IndexedItemCallback listener;

	ArrayList items;

	public PopAdapter(Context context, ArrayList list,
			IndexedItemCallback listener, boolean twoColumn) {
		this.items = list;
		this.context = context;
		this.listener = listener;
		this.twoColumn = twoColumn;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater
					.from(context).inflate(R.layout.layout_pop_item, null);
		}

		// Visibility is set on every bind rather than fixed in the layout, so one item layout
		// serves both modes.
		if (twoColumn) {
			View item_value_1_rl = convertView
					.findViewById(R.id.item_value_1_rl);
			item_value_1_rl.setVisibility(View.VISIBLE);
			View item_2 = convertView.findViewById(R.id.item_2);
			item_2.setVisibility(View.GONE);

			TextView item_value_1 = (TextView) convertView
					.findViewById(R.id.item_value_1);
			TextView item_1 = (TextView) convertView.findViewById(R.id.item_1);

			// In this mode every value must be an Integer or the cast throws ClassCastException;
			// e.g. key "A" with value 3 shows "3" beside "A".
			item_value_1.setText("" + (Integer) ((KeyValue) items.get(position)).value);
			item_1.setText(((KeyValue) items.get(position)).key);

		} else {
			View item_value_1_rl = convertView
					.findViewById(R.id.item_value_1_rl);
			item_value_1_rl.setVisibility(View.GONE);

			TextView v = (TextView) convertView.findViewById(R.id.item_2);
			v.setVisibility(View.VISIBLE);
			v.setText(((KeyValue) items.get(position)).key);
		}

		// The listener holds the row index and reads the entry at that index from items when
		// clicked.
		convertView.setOnClickListener(new PopClickListener(this, position));
		return convertView;
	}

}
