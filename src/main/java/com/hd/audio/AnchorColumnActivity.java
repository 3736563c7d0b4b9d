/*
 * Lists the anchors of one column type, passed in the "type" extra, in a MyListView with pull-down
 * refresh and pull-up load-more. onCreate reads the type before initViews because the adapter is
 * built with it; loadData then fetches the first page of pageSize items. Refresh results replace
 * the adapter items and load-more results append them. Either path turns off load-more when a page
 * comes back shorter than pageSize.
 */
package com.hd.audio;

import android.os.Bundle;
import android.os.Message;
import android.widget.AbsListView;
import android.widget.TextView;

import com.b.event.Result;
import com.hd.adapter.AnchorGridAdapter;
import com.hd.api.VideoApi;
import com.hd.chat.ResponseChecker;
import com.hd.model.ApiResult;
import com.hd.model.BtListInfo;
import com.hd.util.ScreenUtil;
import com.hd.view.MyListView;
import com.xc.yiux.R;

import java.util.LinkedList;

public class AnchorColumnActivity extends BaseActivity {
	MyListView listView;
	AnchorGridAdapter listAdapter;
	LinkedList itemList;
	String columnType; // 分类类型
	int pageNum = 0;  //分页
	int pageSize = 16; //每页数量
	
	private void initViews() {
		initHeader();
		titleView.setText("" + getIntent().getStringExtra("ext_normal"));
		listView = (MyListView) this.findViewById(R.id.listView);
		if (listView != null) {
			// An 8dp-tall empty header row gives the list top spacing; it is added before
			// setAdapter, as ListView requires on older Android versions.
			int topPadding = ScreenUtil.dip2px(this, 8);
			TextView emptyView = new TextView(this);
			emptyView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, topPadding));
			listView.addHeaderView(emptyView);
		}
		
		itemList = new LinkedList();
		listAdapter = new AnchorGridAdapter(AnchorColumnActivity.this, itemList, columnType);
		listView.setAdapter(listAdapter);
		
		setRefreshListeners();
	}
	
	private void loadData(){
		showLoading(R.string.promt_loading, true, null);
		VideoApi.getMainListPage(columnType, 0, pageSize,new AnchorColumnCallback(this));
	}

	private void setRefreshListeners(){
		listView.setonHeaderRefreshListener(new AnchorColumnRefreshListener(this));
		listView.setonFooterRefreshListener(new AnchorColumnLoadMoreListener(this));
	}
	
	@Override
	public void handleMessage(Message msg) {

	}
	
	/**
	 * A non-empty successful page replaces the items. With pageSize 16, a page of 10 items
	 * disables load-more while 16 items keeps it on. A successful but empty page returns with no
	 * toast, and every other outcome shows the load-fail toast.
	 */
	public void handleRefreshResult(Result result){
		hideLoading();
		listView.finishRefresh();
		if (result.resultCode == 9999) {
			ApiResult res = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(res)) {
				BtListInfo list = new BtListInfo(res.getData());
				if (list.bts != null && list.bts.size() > 0) {
					
					if (list.bts.size() < pageSize) {
						listView.loadMoreEnabled = false;
					}
					
					listAdapter.replaceItems(list.bts);
				}
				return;
			}
		}
		showToastRes(R.string.promt_load_fail);
	}
	
	/**
	 * Same page-size rule as a refresh, but items are appended; a server-side failure shows its
	 * desc text and a transport failure shows the generic fail toast.
	 */
	public void handleLoadMoreResult(Result result) {
		listView.finishLoadMore();
		if (result.resultCode == 9999) {
			ApiResult res = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(res)) {
				BtListInfo list = new BtListInfo(res.getData());
				if (list.bts != null && list.bts.size() > 0) {
					if (list.bts.size() < pageSize) {
						listView.loadMoreEnabled = false;
					}
					listAdapter.appendItems(list.bts);
				}
			} else {
				showToast(res.desc);
				// pageNum changes here only on failure; successful and empty pages leave it as it
				// is.
				pageNum--;
			}
		} else {
			showToastRes(R.string.fail);
			pageNum--;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_anchor_column);
		
		columnType = getIntent().getStringExtra("type");
		initViews();
		loadData();
	}
}
