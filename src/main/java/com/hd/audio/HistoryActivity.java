/*
 * Shows the rooms kept in the local watch history. loadHistory reads the stored room numbers; with
 * none it shows the empty hint at once and sends no request, otherwise it calls listAnchors with a
 * callback tagged by the given message code. handleMessage uses that code to either hide the
 * loading dialog or end the pull-down refresh, then handleListResult parses the reply with
 * HistoryParser and fills the adapter. The first load and every refresh take the same path, and
 * only the code differs.
 */
package com.hd.audio;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.b.event.Result;
import com.hd.api.ApiCalls;
import com.hd.chat.ResponseChecker;
import com.hd.history.AnchorHistoryDb;
import com.hd.model.ApiResult;
import com.hd.model.HistoryParser;
import com.hd.view.MyListView;
import com.xc.yiux.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Watch history: the room numbers recorded by LivingRoomActivity in AnchorHistoryDb, looked up
 * with AnchorList. A row opens its room; pull-down reloads.
 */
public class HistoryActivity extends BaseActivity {

	/**
	 * These codes also mark the kind of load, so they must stay distinct: handleMessage tells a
	 * first load from a refresh only by them.
	 */
	private static final int MSG_LIST = 1001;
	private static final int MSG_LIST_REFRESH = 10001;

	private MyListView listView;
	private View noDataHint;
	HistoryAdapter historyAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history);
		initHeader();
		titleView.setText("History");
		listView = (MyListView) findViewById(R.id.history_listView);
		// All stored room numbers go out in one request, so there is no next page to fetch.
		listView.loadMoreEnabled = false;
		historyAdapter = new HistoryAdapter(this, this, new ArrayList());
		listView.setAdapter(historyAdapter);
		listView.setonHeaderRefreshListener(new HistoryRefreshListener(this));
		listView.setOnItemClickListener(new HistoryItemClickListener(this));
		noDataHint = findViewById(R.id.history_no_data_hint);
		loadHistory(MSG_LIST);
	}

	/**
	 * what is MSG_LIST for the first load (closes the loading dialog) or MSG_LIST_REFRESH for a
	 * pull-down (ends the refresh).
	 */
	private void loadHistory(int what) {
		String userNums = "";
		try {
			userNums = AnchorHistoryDb.getInstance(this).getUserNums();
		} catch (Exception e) {
			// No readable history database: shown as an empty history.
		}
		// An empty history stops here with no request. A refresh must still be ended now because
		// no message will arrive to end it, while a first load never opened the dialog.
		if (userNums == null || userNums.length() == 0) {
			if (what == MSG_LIST_REFRESH) {
				listView.finishRefresh();
			}
			showItems(new ArrayList());
			return;
		}
		if (what == MSG_LIST) {
			showLoading(R.string.promt_loading, true, null);
		}
		ApiCalls.listAnchors(userNums, new HistoryMessageCallback(this, what));
	}

	/**
	 * Gives code outside this class a way to start the private loadHistory, for example on a
	 * refresh.
	 */
	static void loadHistoryOf(HistoryActivity activity, int what) {
		activity.loadHistory(what);
	}

	private void showItems(List items) {
		historyAdapter.setItems(items);
		noDataHint.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
	}

	private void handleListResult(Result result) {
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult res = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(res)) {
				showItems(new HistoryParser(res.getData()).roomInfos);
			} else {
				// On a server rejection the list keeps whatever items it showed before.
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
}
