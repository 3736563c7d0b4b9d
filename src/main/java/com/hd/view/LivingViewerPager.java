/*
 * Builds the viewer list page of a live room: a full-size layout holding a ListView with a text
 * footer, backed by a ViewerAdapter that gets the cached gift list and a callback turning row
 * actions into bus events.
 */
package com.hd.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hd.adapter.ViewerAdapter;
import com.hd.manager.ResourceCache;
import com.xc.yiux.R;

public class LivingViewerPager
{
	private LayoutInflater inflater;

	private ListView listView;
	public ViewerAdapter adapter;

	public LinearLayout contentView;
	public TextView footerText;

	public LivingViewerPager(Context context)
	{
		init(context);
	}

	@SuppressLint("InflateParams")
	private void init(Context context)
	{
		inflater = LayoutInflater.from(context);
		contentView = (LinearLayout)inflater.inflate(R.layout.pager_living_viewer, null);
		// Inflating with a null parent drops the layout's own root params, so full-size params are
		// set here.
		contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		listView = (ListView)contentView.findViewById(R.id.viewer_list);
		footerText = (TextView)inflater.inflate(R.layout.live_room_viewer_fooder_text, null);
		listView.addFooterView(footerText);

		adapter = new ViewerAdapter(context, ResourceCache.getInstance().giftList, new ViewerActionCallback(this));
		listView.setAdapter(adapter);
	}
}
