/*
 * Lists the current user's aristocrat entries with pull-down refresh, and shows a no-data panel
 * with a back button when the list is empty. Each load passes a message code to the result
 * callback, so handleMessage knows whether to close the loading dialog or end the pull-down
 * refresh before calling the shared handleListResult.
 */
package com.hd.audio;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.b.event.Result;
import com.hd.api.ApiCalls;
import com.hd.chat.ResponseChecker;
import com.hd.model.ApiResult;
import com.hd.model.PropListParser;
import com.hd.model.UserInfo2;
import com.hd.view.MyListView;
import com.xc.yiux.R;

import java.util.LinkedList;

public class AristocratListActivity extends BaseActivity implements View.OnClickListener {

	private UserInfo2 userInfo;
	private MyListView listView;
	AristocratListAdapter adapter;
	private View noDataLayout;
	private Button backHomeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aristocrat);
		userInfo = MvApplication.getInstance().getCurrentUser();
		initHeader();
		titleView.setText(R.string.string_mine_shouhu);
		initViews();
		showLoading(R.string.promt_loading, true, null);
		loadAristocrats(MSG_LIST);
	}

	private void initViews() {
		listView = (MyListView) findViewById(R.id.listView);
		// loadAristocrats sends no page arguments, so the list uses pull-down refresh only and no
		// footer loading.
		listView.loadMoreEnabled = false;
		listView.setonHeaderRefreshListener(new ListRefreshCallback(this));
		listView.setOnItemClickListener(new ItemClickListener(this));
		noDataLayout = findViewById(R.id.aristocrat_no_data_ll);
		backHomeButton = (Button) findViewById(R.id.aristocrat_back_home_btn);
		backHomeButton.setOnClickListener(this);
	}

	private void loadAristocrats(final int messageWhat) {
		ApiCalls.listAristocrats(userInfo.uid, new ResultMessageCallback(this, messageWhat));
	}

	/**
	 * Package-level entry that forwards to the private loader with the message code chosen by the
	 * caller.
	 */
	static void requestLoad(AristocratListActivity activity, int messageWhat) {
		activity.loadAristocrats(messageWhat);
	}

	/**
	 * Each successful response builds a new adapter over the parsed list and switches between the
	 * list and the no-data panel; for example, zero items hides the list and shows the panel.
	 */
	private void handleListResult(Result result) {
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult res = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(res)) {
				PropListParser data = new PropListParser(res.getData());
				LinkedList items = data.propList;
				adapter = new AristocratListAdapter(this, this, items);
				listView.setAdapter(adapter);
				if (adapter.getCount() <= 0) {
					listView.setVisibility(View.GONE);
					noDataLayout.setVisibility(View.VISIBLE);
				} else {
					listView.setVisibility(View.VISIBLE);
					noDataLayout.setVisibility(View.GONE);
				}
			} else {
				showToast(res.desc);
			}
		} else {
			showToast(getString(R.string.fail));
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
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.aristocrat_back_home_btn:
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * MSG_LIST is used by the first load in onCreate; results tagged MSG_LIST_REFRESH end the
	 * pull-down refresh in handleMessage.
	 */
	private static final int MSG_LIST = 1001;
	private static final int MSG_LIST_REFRESH = 10001;
}
