/*
 * Paged anchor list for one page value, with 16 entries per request. createView inflates the
 * layout and wires the header and footer pull handlers, and loadPage sends the first request.
 * Every response arrives as a handler message, 100 for the first load, 101 for load-more and 102
 * for refresh, and onMessage routes it to the matching method, which updates the adapter and
 * loadMoreEnabled.
 */
package com.hd.view;

import android.app.Activity;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.b.event.Result;
import com.hd.adapter.AnchorAdapter;
import com.hd.api.ApiCalls;
import com.hd.chat.ResponseChecker;
import com.hd.model.ApiResult;
import com.hd.model.HistoryParser;
import com.xc.yiux.R;

import java.util.LinkedList;
import java.util.List;

public class PagedListView extends BaseHandlerHelper
{
	public MyListView listView;
	AnchorAdapter adapter;
	LinkedList dataList;

	Activity activity;
	LinearLayout layout;
	MViewPager pager;

	/**
	 * Counts pages, not items: footer loads raise it by one and failed loads lower it back.
	 */
	int offset = 0;
	int page;
	/**
	 * Never set back to true in this class, so only the first loadPage call sends a request; later
	 * calls only update page, which later header and footer pulls use.
	 */
	private boolean loading = true;

	public PagedListView(MViewPager pager)
	{
		this.pager = pager;
	}

	@Override
	protected void onDetach()
	{
		dataList = new LinkedList();
		listView = (MyListView)layout.findViewById(R.id.listView);
		// On a second createView the existing adapter is kept instead of one built on the new
		// dataList.
		if(adapter == null)
			adapter = new AnchorAdapter(activity, dataList);
		listView.setAdapter(adapter);
		bindListeners();
	}

	private void bindListeners()
	{
		listView.setonHeaderRefreshListener(new HeaderRefreshListener2(this));

		listView.setonFooterRefreshListener(new FooterRefreshListener2(this));
	}

	private void onRefreshResult(Result result)
	{
		listView.finishRefresh();
		if(ResponseChecker.isSuccessCode(result))
		{
			ApiResult apiResult = (ApiResult)result.data;
			if(ResponseChecker.isSuccessResponse(apiResult))
			{
				HistoryParser parser = new HistoryParser(apiResult.getData());
				List anchors = parser.roomInfos;
				if(anchors != null && anchors.size() > 0)
				{
					adapter.setAnchors(anchors);
					// After a refresh, a full page of 16 re-enables load-more and a shorter one
					// disables it.
					listView.loadMoreEnabled = anchors.size() >= 16;
				}
			}
			else
				showToast(apiResult.desc);
		}
		else
			showToast("fail...");
	}

	private void onLoadResult(Result result)
	{
		// dismissDialog here follows the showDialog call in loadPage; unlike the refresh path,
		// loadMoreEnabled is left as it is.
		dismissDialog();
		if(ResponseChecker.isSuccessCode(result))
		{
			ApiResult apiResult = (ApiResult)result.data;
			if(ResponseChecker.isSuccessResponse(apiResult))
			{
				HistoryParser parser = new HistoryParser(apiResult.getData());
				List anchors = parser.roomInfos;
				if(anchors != null && anchors.size() > 0)
				{
					adapter.setAnchors(anchors);
				}
			}
			else
				showToast(apiResult.desc);
		}
		else
			showToast("fail...");
	}

	private void onLoadMoreResult(Result result)
	{
		listView.finishLoadMore();
		if(ResponseChecker.isSuccessCode(result))
		{
			ApiResult apiResult = (ApiResult)result.data;
			if(ResponseChecker.isSuccessResponse(apiResult))
			{
				HistoryParser parser = new HistoryParser(apiResult.getData());
				List anchors = parser.roomInfos;
				if(anchors != null && anchors.size() > 0)
				{
					adapter.appendAnchors(anchors);
					// Load-more turns off when a page brings fewer than 16 entries.
					if(anchors.size() < 16)
						listView.loadMoreEnabled = false;
				}
			}
			else
			{
				// Steps back to the page that failed so the next footer pull requests it again.
				offset--;
				showToast(apiResult.desc);
			}
		}
		else
		{
			offset--;
			showToast("fail...");
		}
	}

	public void loadPage(int page)
	{
		this.page = page;
		if(loading)
		{
			loading = false;
			showDialog(activity, R.string.promt_loading, true, null);
			offset = 0;
			ApiCalls.sendMainAnchorType(page, 0, 16, new ListLoadCallback(this));
			
		}
	}
	
	public View createView(Activity activity)
	{
		this.activity = activity;
		layout = (LinearLayout)LayoutInflater.from(this.activity).inflate(R.layout.fragment_list, null);
		onDetach();
		return layout;
	}

	@Override
	public void onMessage(Message msg)
	{
		switch(msg.what)
		{
			case 100:
				onLoadResult((Result)msg.obj);
				break;
			case 101:
				onLoadMoreResult((Result)msg.obj);
				break;
			case 102:
				onRefreshResult((Result)msg.obj);
				break;
		}
	}
}
