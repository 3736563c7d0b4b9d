/*
 * Shows a user's posts as a paged list inside a PersonInfoActivity, with pull-to-refresh and
 * load-more of 16 posts per page. loadFirstPage and the header and footer listeners send requests
 * whose callbacks post messages 101 to 103 to handler. onMessage closes any dialog, then sends
 * full-list replies to handleListResult and load-more replies to handleLoadMoreResult. pageIndex
 * and items are package-visible so the listener classes can read and change them.
 */
package com.hd.view;

import android.app.Activity;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.b.event.Result;
import com.hd.adapter.TrendListAdapter;
import com.hd.api.ApiCalls;
import com.hd.audio.PersonInfoActivity;
import com.hd.chat.ResponseChecker;
import com.hd.model.ApiResult;
import com.hd.model.PostList;
import com.hd.model.UserInfo2;
import com.xc.yiux.R;

import java.util.ArrayList;
import java.util.List;

public class TrendPage extends BaseHandlerHelper {
    public static String pageTag = "TrendPage";
    Activity activity;
    private LinearLayout rootView;

    MViewPager pager;
    private MyListView listView;

    private TrendListAdapter adapter;

    /**
     * Zero-based index of the page last requested. Load-more raises it first and a failed
     * load-more lowers it back; for example, a failure while fetching page 3 leaves it at 2.
     */
    int pageIndex = 0;
    List items = null;

    private boolean longPressEnabled;
    private UserInfo2 trendSource;

    /**
     * Lets loadFirstPage send its request only once; set it back to true to allow another first
     * load.
     */
    public boolean needsLoad = true;

    public TrendPage(final MViewPager vp, UserInfo2 source, boolean
            canLongClick) {
        super();
        pager = vp;
        longPressEnabled = canLongClick;
        trendSource = source;
    }

    public View createView(Activity act) {
        this.activity = act;
        rootView = (LinearLayout) LayoutInflater.from(activity).inflate(
                R.layout.fragment_list, null);
        // onDetach does the binding here, so activity and rootView must be assigned before it
        // runs.
        onDetach();
        return rootView;
    }

    @Override
    protected void onDetach() {
        items = new ArrayList();
        listView = (MyListView) rootView.findViewById(R.id.listView);

        if (adapter == null) {
            adapter = new TrendListAdapter(activity, items);
        }

        listView.setAdapter(adapter);
        listView.setonHeaderRefreshListener(new TrendRefreshListener(this));
        listView.setonFooterRefreshListener(new TrendLoadMoreListener(this));

        listView.setOnItemClickListener(new TrendItemClickListener(this));
    }

    @Override
    public void onMessage(Message msg) {
        // Every message closes the dialog first, whatever its what value.
        dismissDialog();
        switch (msg.what) {
            case 101:
            // 101 comes from pull-to-refresh and 103 from the first load; both replace all rows.
            case 103:
                handleListResult((Result) msg.obj);
                break;
            case 102:
                handleLoadMoreResult((Result) msg.obj);
                break;
        }
    }

    private void handleListResult(Result result) {
        // Ends the refresh state first, so the header resets even when the reply is an error.
        listView.finishRefresh();
        if (result.resultCode == 9999) {
            ApiResult apiResult = (ApiResult) result.data;
            if (ResponseChecker.isSuccessResponse(apiResult)) {
                PostList PostList = new PostList(apiResult.getData());
                List newTrends = PostList.items;
                // A page under 16 posts turns load-more off, and 0 posts only show a toast and
                // keep the existing rows. A full page of 16 turns load-more back on.
                if (newTrends != null && newTrends.size() < 16) {
                    // can't load more data.
                    listView.loadMoreEnabled = false;
                    if (newTrends.size() <= 0) {
                        showToastRes(R.string.no_trend_data);
                        return;
                    }
                } else if (newTrends != null) {
                    listView.loadMoreEnabled = true;
                }
                adapter.replaceTrends(newTrends);
            } else {
                showToast(apiResult.desc);
            }
        } else {
            showToastRes(R.string.fail);
        }
    }

    private void handleLoadMoreResult(Result msg) {
        listView.finishLoadMore();
        if (msg.resultCode == 9999) {
            ApiResult dataResult = (ApiResult) msg.data;
            if (ResponseChecker.isSuccessResponse(dataResult)) {
                PostList PostList = new PostList(dataResult.getData());
                List newTrends = PostList.items;
                // A short page turns load-more off, a full page leaves the flag as it was, and an
                // empty page shows the no-more toast without appending.
                if (newTrends != null && newTrends.size() < 16) {
                    // can't load more data.
                    listView.loadMoreEnabled = false;
                    if (newTrends.size() <= 0) {
                        showToastRes(R.string.no_more_trend_data);
                        return;
                    }
                }
                adapter.appendTrends(newTrends);
            } else {
                showToast(dataResult.desc);
                // Undoes the increment from TrendLoadMoreListener, so a retry asks for the same
                // page.
                pageIndex--;
            }
        } else {
            showToastRes(R.string.fail);
            pageIndex--;
        }
    }

    public void loadFirstPage() {
        if (needsLoad) {
            needsLoad = false;
            // activity must be set by createView and be a PersonInfoActivity, since its userInfo
            // supplies the uid.
            int userId = ((PersonInfoActivity) activity).userInfo.uid;
            pageIndex = 0;
            ApiCalls.listSnsDynamic(userId, 0, 16, 0,
                    new TrendCallback(this));
        }
    }
}
