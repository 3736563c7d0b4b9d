/*
 * Loads the hot event list from the server, refreshes it on pull-down and opens an event's link on
 * a tap. onCreate shows the loading dialog and calls loadActivities with MSG_LIST, and a refresh
 * calls it with MSG_LIST_REFRESH. HotActivityCallback posts the reply under that same code, so
 * handleMessage knows whether to hide the dialog or end the refresh before handleListResult parses
 * the reply with ActivityParser. A row click passes the event name and link to WebViewActivity.
 */
package com.hd.audio;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.b.event.Result;
import com.hd.api.ApiCalls;
import com.hd.chat.ResponseChecker;
import com.hd.model.ActivityParser;
import com.hd.model.ApiResult;
import com.hd.model.BannerItem;
import com.hd.util.StringUtil;
import com.hd.view.MyListView;
import com.xc.yiux.R;

import java.util.LinkedList;

/**
 * Hot events from ActivityList. A row opens its link in WebViewActivity; pull-down reloads.
 */
public class HotActivityListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	/**
	 * Each code picks both the load kind and the message that ends it, so the two values must
	 * differ.
	 */
	private static final int MSG_LIST = 1001;
	private static final int MSG_LIST_REFRESH = 10001;

	private MyListView listView;
	private View noDataHint;
	private HotActivityAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hot_activity);
		initHeader();
		titleView.setText("Hot events");
		listView = (MyListView) findViewById(R.id.hot_activity_list);
		// The whole list comes in one request, so paging is turned off.
		listView.loadMoreEnabled = false;
		adapter = new HotActivityAdapter(this, new LinkedList());
		listView.setAdapter(adapter);
		listView.setonHeaderRefreshListener(new HotActivityRefreshListener(this));
		listView.setOnItemClickListener(this);
		noDataHint = findViewById(R.id.hot_activity_no_hint);
		// The dialog opens before the first request and is closed only by the MSG_LIST branch of
		// handleMessage.
		showLoading(R.string.promt_loading, true, null);
		loadActivities(MSG_LIST);
	}

	/**
	 * what is MSG_LIST for the first load (closes the loading dialog) or MSG_LIST_REFRESH for a
	 * pull-down (ends the refresh).
	 */
	private void loadActivities(int what) {
		ApiCalls.listActivities(new HotActivityCallback(this, what));
	}

	/**
	 * Gives code outside this class a way to start the private loadActivities, for example on a
	 * refresh.
	 */
	static void loadActivitiesOf(HotActivityListActivity activity, int what) {
		activity.loadActivities(what);
	}

	private void handleListResult(Result result) {
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult res = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(res)) {
				LinkedList items = new ActivityParser(res.getData()).activities;
				// A null parse result becomes an empty list, so setItems and the hint check need
				// no null test and the empty hint shows.
				if (items == null) {
					items = new LinkedList();
				}
				adapter.setItems(items);
				noDataHint.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
			} else {
				// On a server rejection the list keeps its previous items and the hint is left as
				// it was.
				showToast(res.desc);
			}
		} else {
			showToast(getString(R.string.promt_net_error));
		}
	}

	@Override
	protected void handleMessage(Message msg) {
		if (msg.what == MSG_LIST) {
			hideLoading();
			handleListResult((Result) msg.obj);
		} else if (msg.what == MSG_LIST_REFRESH) {
			listView.finishRefresh();
			handleListResult((Result) msg.obj);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// getItemAtPosition skips the list's refresh header; the header itself gives no BannerItem.
		Object item = parent.getItemAtPosition(position);
		// Rows without a link do nothing when tapped.
		if (item instanceof BannerItem && !StringUtil.isEmpty(((BannerItem) item).link)) {
			BannerItem banner = (BannerItem) item;
			Intent intent = new Intent(this, WebViewActivity.class);
			// WebViewActivity reads the title from "ext_normal" and the address from
			// "ext_normal2".
			intent.putExtra("ext_normal", banner.actName);
			intent.putExtra("ext_normal2", banner.link);
			startActivity(intent);
		}
	}
}
