/*
 * Keyword-filtered paged list in a grid adapter, loaded 16 items per page. createView stores the
 * activity and builds the list, then loadPage fetches page 0; header pulls refetch page 0 and
 * footer pulls fetch the next one. Responses come back through callbacks that call onLoadResult or
 * onLoadMoreResult directly, which update the adapter and loadMoreEnabled.
 */
package com.hd.view;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.b.event.Result;
import com.hd.adapter.AnchorGridAdapter;
import com.hd.api.VideoApi;
import com.hd.chat.ResponseChecker;
import com.hd.chat.ToastUtils;
import com.hd.model.ApiResult;
import com.hd.model.BtListInfo;
import com.hd.util.ScreenUtil;
import com.xc.yiux.R;

import java.util.LinkedList;

public class PagedListPage extends BaseHandlerHelper
{

	MyListView listView;
	AnchorGridAdapter adapter;
	LinkedList dataList;

	Activity activity;
	View layout;

	int pageSize = 16;
	/**
	 * A page index rather than an item count: each load-more raises it by one.
	 */
	int offset = 0;
	String keyword;

	/**
	 * Guards loadPage so only one first load is sent; it turns true again when a load fails,
	 * allowing a retry.
	 */
	private boolean loading = true;

	public PagedListPage(String keyword, MyListView listView)
	{
		this.keyword = keyword;
		this.listView = listView;
	}

	@Override
	protected void onDetach()
	{
		if(listView != null)
		{
			// An 8dp blank header, added before setAdapter, pads the top of the list.
			int margin = ScreenUtil.dpToPx(activity, 8f);
			TextView headerView = new TextView(activity);
			headerView.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, margin));
			listView.addHeaderView(headerView);
		}
		dataList = new LinkedList();
		adapter = new AnchorGridAdapter(activity, dataList, keyword);
		listView.setAdapter(adapter);
		bindListeners();
	}

	private void bindListeners()
	{
		listView.setonHeaderRefreshListener(new PageHeaderRefresher(this));

		listView.setonFooterRefreshListener(new PageFooterRefresher(this));
	}

	public void loadPage()
	{
		if(loading)
		{
			loading = false;
			offset = 0;
			VideoApi.getMainListPage(keyword, offset, pageSize, new PageLoadCallback(this));
		}
	}

	public View createView(Activity activity)
	{
		this.activity = activity;
		// activity must be set first because the setup in onDetach uses it for the header and the
		// adapter.
		onDetach();
		layout = listView;
		return layout;
	}

	public void onLoadResult(Result result)
	{
		listView.finishRefresh();
		if(result.resultCode == 9999)
		{
			ApiResult apiResult = (ApiResult)result.data;
			if(ResponseChecker.isSuccessResponse(apiResult))
			{
				BtListInfo listInfo = new BtListInfo(apiResult.getData());
				if(listInfo.bts != null && listInfo.bts.size() > 0)
				{
					// A page shorter than pageSize means there is no more data, so load-more
					// stops; a full page turns it back on.
					listView.loadMoreEnabled = listInfo.bts.size() >= pageSize;
					adapter.replaceItems(listInfo.bts);
				}
				// Success returns here even with an empty page, leaving the list unchanged and
				// skipping the failure toast.
				return;
			}
			else
			{
				// An API-level failure shows the server's desc and then also falls through to the
				// generic load-failure toast.
				showToast(apiResult.desc);
				loading = true;
			}
		}
		else
		{
			loading = true;
		}
		ToastUtils.showToast(R.string.promt_load_fail);
	}

	public void onLoadMoreResult(Result result)
	{
		listView.finishLoadMore();
		if(result.resultCode == 9999)
		{
			ApiResult apiResult = (ApiResult)result.data;
			if(ResponseChecker.isSuccessResponse(apiResult))
			{
				BtListInfo listInfo = new BtListInfo(apiResult.getData());
				if(listInfo.bts != null && listInfo.bts.size() > 0)
				{
					if(listInfo.bts.size() < pageSize)
						listView.loadMoreEnabled = false;
					adapter.appendItems(listInfo.bts);
				}
			}
			else
			{
				showToast(apiResult.desc);
				// Undoes the pre-increment from PageFooterRefresher so the next pull asks for the
				// same page; e.g. 2 goes to 3, the load fails, and it returns to 2.
				offset--;
			}
		}
		else
		{
			showToastRes(R.string.fail);
			offset--;
		}
	}

	@Override
	public void onMessage(Message msg)
	{
	}
}
