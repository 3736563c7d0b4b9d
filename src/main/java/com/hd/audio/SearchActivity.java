/*
 * Searches for rooms by keyword and lists the results. search trims the input, rejects an empty
 * keyword, shows a loading state and sends the search request. handleMessage sends message 101 to
 * onSearchResponse, which parses the reply with HistoryParser and replaces the adapter's items. A
 * failed or empty result only shows a toast.
 */
package com.hd.audio;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.hd.adapter.RoomListAdapter;
import com.hd.api.ApiCalls;
import com.hd.chat.ResponseChecker;
import com.hd.model.ApiResult;
import com.hd.model.HistoryParser;
import com.hd.util.StringUtil;
import com.b.event.Result;
import com.xc.yiux.R;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements
		View.OnClickListener {

	private View searchButton;
	private EditText keywordInput;
	private ListView resultList;

	private RoomListAdapter adapter = null;
	/**
	 * Backing list handed to the adapter when it is built.
	 */
	List results = new ArrayList();
	
	private AdapterView.OnItemClickListener itemClickListener = new SearchItemClickListener(SearchActivity.this);
	
	private void initViews() {
		initHeader();//头部
		titleView.setText(getString(R.string.search));
		this.searchButton = findViewById(R.id.btnSearch);
		this.searchButton.setOnClickListener(this);
		this.keywordInput = ((EditText) findViewById(R.id.edtSearchKey));
		this.keywordInput.setOnEditorActionListener(new SearchEditorListener(this));
		this.resultList = ((ListView) findViewById(R.id.lvRoomList));
		this.resultList.setOnItemClickListener(this.itemClickListener);
		// The adapter is built only once, so later searches replace its items rather than create a
		// new adapter.
		if (this.adapter == null) {
			this.adapter = new RoomListAdapter(this,
					this.results, true);
		}
		this.resultList.setAdapter(this.adapter);
	}

	final void search() {
		String keyword = this.keywordInput.getText().toString().trim();
		// An empty or whitespace-only keyword returns before the loading state is shown, so
		// nothing needs hiding.
		if (StringUtil.isEmpty(keyword)) {
			//请输入关键字
			showToast(getString(R.string.input_keyword));
			return;
		}
		//请稍候...
		showLoading(R.string.wait, true, null);
		ApiCalls.sendLiveSearchAnchor(keyword, new SearchCallback(this));
	}

	
	@Override
	protected void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 101:
			onSearchResponse((Result)msg.obj);
			break;
		}
	}

	protected void onSearchResponse(Result result) {
		// The loading state is hidden first, so it clears on every branch below.
		hideLoading();
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult apiResult = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(apiResult)) {
				List ds = new HistoryParser(apiResult.getData()).roomInfos;
				// A null or empty result keeps the previous list on screen and only shows a toast.
				if ((ds != null) && (ds.size() > 0)){
					adapter.replaceItems(ds);
				} else {
					//查询结果为空
					showToast(getString(R.string.search_result));
				}
			} else {
				showToast(apiResult.desc);
			}
		} else {
			showToast(getString(R.string.fail));
		}
	}
	
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnSearch:
			this.search();
			break;

		
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		initViews();
	}

}
