/*
 * Lists the current user's ZuoJia items and lets one be switched on. Each resume shows a loading
 * indicator and requests the list. The reply comes back through the handler, where handleResult
 * rebuilds items from the vip and user prop lists and shows either the list or a no-data layout.
 * Choosing an item through handleActionOf sends a switch request, and a successful switch reloads
 * the list under code 1001, so the loading indicator clears only when fresh data arrives.
 */
package com.hd.audio;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.hd.api.ApiCalls;
import com.hd.model.ApiResult;
import com.hd.model.UserInfo2;
import com.hd.model.ZuoJiaItem;
import com.hd.model.UserPropsResponse;
import com.hd.model.VipPropsItem;
import com.hd.model.PropsItem;
import com.hd.chat.ResponseChecker;
import com.hd.view.MyListView;
import com.b.event.Result;
import com.xc.yiux.R;

import java.util.LinkedList;

public class ZuoJiaActivity extends BaseActivity implements View.OnClickListener {

	private UserInfo2 user;

	private MyListView listView;
	private View noDataLayout;
	private View noDataButton;

	LinkedList<ZuoJiaItem> items;
	private ZuoJiaAdapter adapter;

	private void initViews() {
		titleView.setText(R.string.string_mine_zuojia);
		rightButton.setText("购买");
		rightButton.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		rightButton.setOnClickListener(this);

		noDataLayout = findViewById(R.id.zuojia_no_data_ll);
		noDataButton = findViewById(R.id.zuojia_no_data_btn);
		noDataButton.setOnClickListener(this);

		listView = (MyListView) findViewById(R.id.zuojia_listView);
		// Only pull-to-refresh is used; requestPage takes no page number and fetches the whole
		// list in one call.
		listView.loadMoreEnabled = false;
		listView.setonHeaderRefreshListener(new ZuoJiaRefreshListener(this));
		adapter = new ZuoJiaAdapter(this);
		listView.setAdapter(adapter);
	}

	/**
	 * The what code picks how the reply is handled: 1001 clears the loading indicator, 10001 ends
	 * the list's refresh.
	 */
	private void requestPage(int what) {
		com.hd.api.ApiCalls.listMyZuoJia(user.uid, user.authKey, new ZuoJiaMessageCallback(this, what));
	}

	private void handleResult(Result result) {
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult apiResult = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(apiResult)) {
				UserPropsResponse response = new UserPropsResponse(apiResult.getData());
				LinkedList primaryList = response.userProps;
				LinkedList secondaryList = response.vipProps;
				// Vip props are added before user props, so they come first; a null or empty part
				// is skipped.
				items = new LinkedList<ZuoJiaItem>();
				if (secondaryList != null && secondaryList.size() > 0) {
					items.addAll(secondaryList);
				}
				if (primaryList != null && primaryList.size() > 0) {
					items.addAll(primaryList);
				}
				adapter.notifyDataSetChanged();
				// With no entries, the no-data layout and its button replace the list, and the
				// header buy button is hidden.
				if (items != null && items.size() > 0) {
					noDataLayout.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					rightButton.setVisibility(View.VISIBLE);
				} else {
					noDataLayout.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
					rightButton.setVisibility(View.GONE);
				}
			} else {
				showToast(apiResult.desc);
			}
		} else {
			showToast(getString(R.string.fail));
		}
	}

	/**
	 * A vip item sends its rid and id, -1 for the user props id and a final 0; a props item sends
	 * -1 for both ids, its userPropsId and a final 1. A null item does nothing, and any other type
	 * gets a toast.
	 */
	private void handleAction(ZuoJiaItem item) {
		if (item != null) {
			if (item instanceof VipPropsItem) {
				showLoading(R.string.wait, true, null);
				VipPropsItem namedItem = (VipPropsItem) item;
				ApiCalls.sendSwitchMyZuoJia(user.uid, user.authKey, namedItem.rid, namedItem.id, -1,
						namedItem.kind, 0,new ZuoJiaMessageCallback2(this));
			} else if (item instanceof PropsItem) {
				showLoading(R.string.wait, true, null);
				PropsItem switchItem = (PropsItem) item;
				ApiCalls.sendSwitchMyZuoJia(user.uid, user.authKey, -1, -1, switchItem.userPropsId, switchItem.kind,
						1, new ZuoJiaMessageCallback3(this));
			} else {
				showToast("非法操作");
			}
		}
	}

	// Let the listener classes of this package reach the private methods
	static void requestPageOf(ZuoJiaActivity activity, int what) {
		activity.requestPage(what);
	}

	static void handleActionOf(ZuoJiaActivity activity, ZuoJiaItem item) {
		activity.handleAction(item);
	}
	
	/**
	 * On success the list is reloaded as 1001, and that handling hides the loading shown by
	 * handleAction; on failure the loading is hidden here and a toast is shown.
	 */
	private void handleEnableResult(Result result){
		if(ResponseChecker.isSuccessCode(result) && ResponseChecker.isSuccessResponse((ApiResult)result.data)){
			requestPage(1001);
		}else{
			hideLoading();
			showToast("启用座驾失败！");
		}
	}

	@Override
	protected void handleMessage(Message message) {
		switch (message.what) {
		// 1001 covers first and post-switch loads, 10001 a pull-to-refresh and 10002 a switch
		// reply; other codes are ignored and are not passed to super.
		case 1001:
			hideLoading();
			handleResult((Result) message.obj);
			break;
		case 10001:
			listView.finishRefresh();
			handleResult((Result) message.obj);
			break;
		case 10002:
			handleEnableResult((Result)message.obj);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Both the header buy button and the no-data button open the mall with mall_mode 2.
		case R.id.head_btn_right:
		case R.id.zuojia_no_data_btn:
			Intent intent = new Intent(this,MallActivity.class);
			intent.putExtra("mall_mode", 2);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zuojia);
		user = MvApplication.getInstance().getCurrentUser();
		initHeader();
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, so changes made on other screens, such as the mall, show up on
		// return.
		showLoading(R.string.promt_loading, true, null);
		requestPage(1001);
	}

}
