/*
 * Builds a chat message list page by inflating the page layout, finding its ListView, adding a
 * blank spacer header and attaching the adapter the caller passes in.
 */
package com.hd.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hd.adapter.ChatMessageAdapter;
import com.hd.util.ScreenUtil;
import com.xc.yiux.R;

public class ChatMessagePager
{
	public LinearLayout contentView;
	public ListView listView;
	public ChatMessageAdapter adapter;
	LayoutInflater inflater;

	public ChatMessagePager(Context context, ChatMessageAdapter adapter)
	{
		this.adapter = adapter;
		init(context);
	}

	public void init(Context context)
	{
		inflater = LayoutInflater.from(context);
		contentView = (LinearLayout)inflater.inflate(R.layout.pager_chat_message, null);
		listView = (ListView)contentView.findViewById(R.id.listView);
		TextView headerView = new TextView(context);
		// The header is an empty TextView 10dp tall that only pads the top of the list; it is
		// added before setAdapter, an order older Android releases require for header views.
		headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ScreenUtil.dpToPx(context, 10f)));
		listView.addHeaderView(headerView);
		listView.setAdapter(adapter);
	}
}
