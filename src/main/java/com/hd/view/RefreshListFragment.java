/*
 * Lists the anchors of one category in a pull-to-refresh list, 16 per page. createView binds an
 * AnchorAdapter and the pull listeners, then loads page 0 behind a loading dialog. Pull-down
 * reloads page 0 and pull-up requests page + 1. Results return through the handler as 100 for the
 * first load, 102 for refresh and 101 for load more, and the handlers replace or append the
 * adapter's anchors.
 */
package com.hd.view;

import android.app.Activity;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.hd.adapter.AnchorAdapter;
import com.hd.api.ApiCalls;
import com.hd.chat.ResponseChecker;
import com.hd.model.ApiResult;
import com.hd.model.HistoryParser;
import com.b.event.Result;
import com.xc.yiux.R;

import java.util.LinkedList;
import java.util.List;

public class RefreshListFragment extends BaseHandlerHelper {
	int categoryId;
	AnchorAdapter adapter;
	Activity activity;
	LinearLayout contentView;
	LinkedList items;
	public MyListView listView;
	/**
	 * Last page requested: reset to 0 by the first load and by refresh, raised by pull-up, and
	 * lowered again when a load-more fails.
	 */
	int page = 0;
	MViewPager pager;

	public RefreshListFragment(MViewPager pager, int categoryId) {
		this.pager = pager;
		this.categoryId = categoryId;
	}

	/**
	 * A null or empty result keeps what the adapter already shows. Only this handler closes the
	 * loading dialog, because only loadFirstPage opens it.
	 */
	private void handleFirstPage(Result result) {
		dismissDialog();
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult apiResult = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(apiResult)) {
				List anchors = new HistoryParser(apiResult.getData()).roomInfos;
				if (anchors != null)
					if (anchors.size() > 0)
						this.adapter.setAnchors(anchors);
			} else {
				showToast(apiResult.desc);
			}
		} else {
			showToast("fail...");
		}
	}

	private void loadFirstPage() {
		showDialog(activity, R.string.promt_loading, true, null);
		int i = this.categoryId;
		this.page = 0;
		ApiCalls.sendMainAnchorType(i, 0, 16, new RefreshFirstPageCallback(
				this));
	}

	private void handleRefresh(Result result) {
		this.listView.finishRefresh();
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult apiResult = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(apiResult)) {
				List anchors = new HistoryParser(apiResult.getData()).roomInfos;
				if (anchors != null)
					if (anchors.size() > 0) {
						this.adapter.setAnchors(anchors);
						// Load more stays on only after a full page: 16 anchors enable it and 10
						// disable it. An empty refresh leaves the flag unchanged.
						this.listView.loadMoreEnabled = anchors.size() >= 16;
					}
			} else {
				showToast(apiResult.desc);
			}
		} else {
			showToast("fail...");
		}
	}

	private void handleLoadMore(Result result) {
		listView.finishLoadMore();
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult apiResult = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(apiResult)) {
				List anchors = new HistoryParser(apiResult.getData()).roomInfos;
				if (anchors != null && anchors.size() > 0)
					adapter.appendAnchors(anchors);
				// Once a fetched page holds fewer than 16 anchors, loading more is switched off.
				if (anchors == null || anchors.size() < 16)
					this.listView.loadMoreEnabled = false;
			} else {
				showToast(apiResult.desc);
				// Stepping page back lets the next pull-up ask for the same page again.
				this.page -= 1;
			}
		} else {
			showToastRes(R.string.fail);
			this.page -= 1;
		}
	}

	private void setRefreshListeners() {
		listView.setonHeaderRefreshListener(new PullDownRefreshListener(this));
		listView.setonFooterRefreshListener(new PullUpLoadListener(this));
	}

	public View createView(Activity activity1) {
		activity = activity1;
		contentView = ((LinearLayout) LayoutInflater.from(this.activity)
				.inflate(R.layout.fragment_list, null));
		onDetach();
		loadFirstPage();
		return contentView;
	}

	@Override
	protected void onDetach() {
		// A new items list is made on each call, while an existing adapter is kept and bound
		// again.
		this.items = new LinkedList();
		this.listView = contentView.findViewById(R.id.listView);
		if (this.adapter == null)
			this.adapter = new AnchorAdapter(this.activity, this.items);
		this.listView.setAdapter(this.adapter);
		setRefreshListeners();
	}

	@Override
	public void onMessage(Message msg) {
		switch (msg.what) {
		case 102:
			this.handleRefresh((Result) msg.obj);
			break;
		case 101:
			this.handleLoadMore((Result) msg.obj);
			break;
		case 100:
			this.handleFirstPage((Result) msg.obj);
			break;
		}
	}
}
