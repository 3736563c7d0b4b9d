/*
 * Shows a paged list of either the users someone follows or that user's fans, with the list chosen
 * by the "ActivityCode" extra: 1 for follows and 2 for fans. onCreate resolves the target user and
 * the mode, and setupViews sets the title, wires the list and starts the first load. Replies come
 * back as Messages, and handleMessage routes them by what-code to onDataLoaded, onRefreshLoaded or
 * onListLoaded. page and the list view's loadMoreEnabled flag are the paging state these handlers
 * share: a page shorter than 16 items turns load-more off, and a failed next-page load moves page
 * back by one.
 */
package com.hd.audio;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.hd.adapter.RoomListAdapter;
import com.hd.api.ApiCalls;
import com.hd.chat.ResponseChecker;
import com.hd.model.ApiResult;
import com.hd.model.HistoryParser;
import com.hd.model.UserInfo2;
import com.hd.util.WindowUtils;
import com.hd.view.MyListView;
import com.b.event.Result;
import com.xc.yiux.R;

import java.util.ArrayList;
import java.util.List;

public class AttentionFansActivity extends BaseActivity implements View.OnClickListener {
    List dataList;
    /**
     * One-based page counter; loadData and a successful refresh reset it to 1, and a failed
     * next-page load decrements it.
     */
    int page;
    private MyListView listView;
    private RoomListAdapter adapter;
    /**
     * User whose list is shown; onCreate falls back to the logged-in user's uid when the "userID"
     * extra is absent or 0.
     */
    int userId;
    private int activityCode;
    /**
     * True for any ActivityCode other than 1, so both 0 and 2 put the adapter in fans mode.
     */
    boolean isFansMode;
    private UserInfo2 currentUser;
    private AdapterView.OnItemClickListener itemClickListener = new AttentionFansItemClickListener(this);

    public AttentionFansActivity() {
        this.dataList = new ArrayList();
        this.page = 1;
    }

    private void setupViews() {
        initHeader();
        this.listView = (MyListView) findViewById(R.id.listView);
        this.isFansMode = this.activityCode != 1;
        // An adapter that already exists is kept, so a repeated setupViews call reuses it and its
        // items.
        if (this.adapter == null) {
            this.adapter = new RoomListAdapter(this, this.dataList, this.isFansMode);
        }
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this.itemClickListener);
        // type stays empty when ActivityCode is neither 1 nor 2; the check below then skips both
        // the load and the refresh listeners.
        String type = "";
        if (this.activityCode == 1) {
            // Comparing with the logged-in uid picks the "my" title versus the "other user's"
            // title.
            if (this.currentUser.uid == this.userId) {
                this.titleView.setText(getString(R.string.my_attention));
            } else {
                this.titleView.setText(getString(R.string.other_attention));
            }
            type = "FollowList";
        } else if (this.activityCode == 2) {
            if (this.currentUser.uid == this.userId) {
                this.titleView.setText(getString(R.string.my_fans));
            } else {
                this.titleView.setText(getString(R.string.other_fans));
            }
            type = "FansList";
        }
        if (type != null && !type.equals("")) {
            loadData(type);
            setRefreshListeners(type);
        }
    }

    private void onListLoaded(Result result) {
        // Ends the footer's loading state before any branch, so every outcome stops the indicator.
        this.listView.finishLoadMore();
        if (result.resultCode == 9999) {
            ApiResult apiResult = (ApiResult) result.data;
            if (ResponseChecker.isSuccessResponse(apiResult)) {
                List list = new HistoryParser(apiResult.getData()).roomInfos;
                // An empty page keeps the items already shown, shows a toast and stops further
                // load-more without changing page.
                if (WindowUtils.isListEmpty(list)) {
                    showToast("没有更多数据");
                    this.listView.loadMoreEnabled = false;
                    return;
                }
                // A short page is the last one; for example, 10 items are appended and load-more
                // is then switched off.
                if (list.size() < 16) {
                    this.listView.loadMoreEnabled = false;
                }
                this.adapter.appendItems(list);
                return;
            }
            showToast(apiResult.desc);
            // Stepping page back keeps the counter on the last page that actually loaded.
            this.page--;
            return;
        }
        showToastRes(R.string.fail);
        this.page--;
    }

    private void loadData(String type) {
        showLoading(R.string.promt_loading, true, null);
        // The initial load always asks for page 1 with 16 rows, so the counter is reset to match.
        this.page = 1;
        ApiCalls.sendNamedList(this.userId, 16, 1, type, new AttentionFansCallback(this));
    }

    /**
     * Pull-to-refresh replaces the whole list; a failed reply only ends the refresh and leaves the
     * items and page unchanged.
     */
    private void onRefreshLoaded(Result result) {
        this.listView.finishRefresh();
        if (result.resultCode == 9999) {
            ApiResult apiResult = (ApiResult) result.data;
            if (ResponseChecker.isSuccessResponse(apiResult)) {
                List list = new HistoryParser(apiResult.getData()).roomInfos;
                this.page = 1;
                if (list == null || list.size() <= 0) {
                    showToast(getString(R.string.nodata));
                } else {
                    // Re-enables load-more only when a full page of 16 arrived, since an earlier
                    // short page may have turned it off.
                    this.listView.loadMoreEnabled = list.size() >= 16;
                    this.adapter.replaceItems(list);
                }
            }
        }
    }

    private void setRefreshListeners(String type) {
        this.listView.setonHeaderRefreshListener(new AttentionFansRefreshListener(this, type));
        this.listView.setonFooterRefreshListener(new AttentionFansLoadMoreListener(this, type));
    }

    @Override
    protected void handleMessage(Message message) {
        switch (message.what) {
            case 100:
                onDataLoaded((Result) message.obj);
                break;
            case 101:
                onRefreshLoaded((Result) message.obj);
                break;
            case 102:
                onListLoaded((Result) message.obj);
                break;
        }
    }

    protected void onDataLoaded(Result result) {
        // Dismisses the dialog opened by loadData on every path.
        hideLoading();
        if (ResponseChecker.isSuccessCode(result)) {
            ApiResult apiResult = (ApiResult) result.data;
            if (ResponseChecker.isSuccessResponse(apiResult)) {
                List list = new HistoryParser(apiResult.getData()).roomInfos;
                if (list != null && list.size() > 0) {
                    if (list.size() < 16) {
                        this.listView.loadMoreEnabled = false;
                    }
                    this.adapter.replaceItems(list);
                    return;
                }
                // An empty first page disables load-more so the footer cannot request page 2.
                this.listView.loadMoreEnabled = false;
                showToast(getString(R.string.nodata));
                return;
            }
            showToast(apiResult.desc);
            return;
        }
        showToast(getString(R.string.fail));
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention);
        this.currentUser = MvApplication.getInstance().getCurrentUser();
        this.userId = getIntent().getIntExtra("userID", 0);
        if (this.userId == 0) {
            this.userId = this.currentUser.uid;
        }
        this.activityCode = getIntent().getIntExtra("ActivityCode", 0);
        setupViews();
    }
}
