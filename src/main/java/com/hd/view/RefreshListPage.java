/*
 * Paged anchor list with pull-to-refresh and load-more. Requests go out through VideoApi with
 * category, pageIndex and pageSize, and small callback classes route the replies back. onFirstPage
 * replaces the rows, onNextPage appends them, and onRefreshResult updates the banner before
 * reloading page 0. In wall mode a BannerView built from the home data sits above the list;
 * otherwise an 8dp blank header does. The callback and task classes read and change pageIndex and
 * canLoadMore directly, so these fields hold the paging state for all of them.
 */
package com.hd.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.b.event.Result;
import com.hd.adapter.AnchorGridAdapter;
import com.hd.api.VideoApi;
import com.hd.audio.MvApplication;
import com.hd.chat.ResponseChecker;
import com.hd.model.AnchorItem;
import com.hd.model.ApiResult;
import com.hd.model.BtListInfo;
import com.hd.model.HomeInfo;
import com.hd.util.ScreenUtil;
import com.hd.util.WindowUtils;
import com.xc.yiux.R;

import java.util.LinkedList;

public class RefreshListPage extends BaseHandlerHelper {
	Activity activity;
	/** 标签列表  */
    public MyListView listView;  
    /** 列表适配器 */  
    public AnchorGridAdapter adapter; 
    /** 第一个列表子项  */
    private BannerView wallView; 
    LinearLayout contentView;
    public LinkedList items;
    /**
     * Index of the last page requested. FooterRefreshListener raises it before requesting, a
     * failure in onNextPage lowers it back, and first-page loads reset it to 0.
     */
    int pageIndex = 0; 
    /**
     * Rows requested per page; a reply with fewer rows is treated as the last page.
     */
    int pageSize = 32;
    /**
     * Gate for scheduleLoad. DelayedLoadTask clears it, and only a failed first-page load sets it
     * back, so after a successful load later scheduleLoad calls post nothing.
     */
    boolean canLoadMore = true;
    boolean wallMode;
    String category;
    private ApiResult wallInfo;
	MViewPager pager;
    
    public RefreshListPage(Activity activity, MViewPager pager, String category) {
		super();
		this.pager = pager;
		this.category = category;
		this.activity = activity;
        this.items = new LinkedList();
        this.wallMode = false;
        createView(this.activity);
	}
    
    /**
     * Wall-mode constructor. wallInfo and wallMode are assigned before createView because onDetach
     * reads them to build the banner.
     */
    public RefreshListPage(Activity activity, MViewPager pager, String category, ApiResult homeInfo) {
		super();
		this.pager = pager;
		this.category = category;
		this.activity = activity;
        this.items = new LinkedList();
        this.wallInfo = homeInfo;
        this.wallMode = true;
        createView(this.activity);
	}

	/**
	 * 监听刷新动作
	 */
	private void bindRefreshListeners() {
		listView.setonHeaderRefreshListener(new HeaderRefreshListener(this));
		listView.setonFooterRefreshListener(new FooterRefreshListener(this));
	}
     
	@SuppressLint("InflateParams")
	public View createView(Activity activity) {
	    this.contentView = (LinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.fragment_list, null);
	    this.onDetach();
		return this.contentView;
	}

    @Override
	protected void onDetach() {
	    this.listView = (MyListView)contentView.findViewById(R.id.listView);
	    if (wallMode) {
            // A null home result gives the banner a null item list.
            LinkedList bannerItems = wallInfo != null ? new HomeInfo(wallInfo.getData()).liveInfo.activities : null;
    		this.wallView = new BannerView(activity);
    		wallView.setItems(bannerItems);
    		wallView.pager.outerPager = pager;
    		this.listView.setWall(wallView);
	    } else {
	    	int headerHeight = ScreenUtil.dpToPx(activity, 8);
	    	TextView header = new TextView(activity);
	    	header.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
	    	listView.addHeaderView(header);
	    }
	    this.bindRefreshListeners();
	    // The adapter is created only once, so running onDetach again rebinds the views and
	    // listeners but keeps the same rows.
	    if (adapter == null) {
	    	adapter = new AnchorGridAdapter(activity, items, category);
			listView.setAdapter(adapter);
	    }
	}

    @Override
    public void onMessage(Message msg) {
    }
    
	/**
	 * Closes the wait dialog and stops the header refresh on every outcome; only result code 9999
	 * with a successful response replaces the rows.
	 */
	public void onFirstPage(Result result) {
		dismissDialog();
		if (listView != null) {
			listView.finishRefresh();
		}
		if (result.resultCode == 9999) {
			ApiResult response = (ApiResult)result.data;
			if (ResponseChecker.isSuccessResponse(response)) {
				BtListInfo info = new BtListInfo(response.getData());
				// Fewer than pageSize rows, for example 20 of 32, turns load-more off; a full page
				// turns it back on.
				if (info.bts.size() < pageSize) {
	                this.listView.loadMoreEnabled = false;
	            } else {
	            	listView.loadMoreEnabled = true;
	            }
	    		items.clear();
	    		items.addAll(info.bts);
				// Only the first non-empty successful load while isEnabled is set passes the first
				// item's avatar and room number on, for the home screen's shortcut. Clearing the
				// flag stops later loads from doing so.
				if (MvApplication.getInstance().isEnabled) {
					if (!WindowUtils.isListEmpty(items) && items.get(0) != null) {
						MvApplication.getInstance().setServerAddress(((AnchorItem)items.get(0)).avatar, ((AnchorItem)items.get(0)).usernum);
						MvApplication.getInstance().isEnabled = false;
					}
				}
	            adapter.notifyDataSetChanged();
			} else {
				showToast(response.desc);
				// Both failure paths restore canLoadMore, so a later scheduleLoad can retry.
				canLoadMore = true;
	        }
        } else {
        	canLoadMore = true;
        }
	}
	
	public View getView() {
		return this.contentView;
	}
	
	/**
	 * A failed request or response steps pageIndex back, so the next footer pull asks for the same
	 * page again. For example, if page 2 fails, pageIndex returns to 1 and the next pull requests
	 * 2 again.
	 */
	public void onNextPage(Result result) {
		if (listView != null) {
			listView.finishLoadMore();
		}
		if (result.resultCode == 9999) {
			ApiResult response = (ApiResult)result.data;
			if (ResponseChecker.isSuccessResponse(response)) {
				BtListInfo info = new BtListInfo(response.getData());
				// A short page turns load-more off; a full page leaves the flag as it was.
				if (info.bts.size() < pageSize) {
	                this.listView.loadMoreEnabled = false;
	            }
	    		items.addAll(info.bts);
	            adapter.notifyDataSetChanged();
			} else {
				showToast(response.desc);
				pageIndex--;
	        }
		} else {	
			showToastRes(R.string.fail);
			pageIndex--;
      	}
	}
	
	/**
	 * Wall-mode refresh: a successful reply replaces the banner items, and page 0 is reloaded
	 * whatever the outcome.
	 */
	public void onRefreshResult(Result result) {
		if (result.resultCode == 9999) {
			ApiResult response = (ApiResult)result.data;
			if (ResponseChecker.isSuccessResponse(response)) {
                LinkedList items = response != null ? new HomeInfo(response.getData()).liveInfo.activities : null;
        		if (wallView != null) {
        			wallView.setItems(items);
        		}
	       }
       }
		pageIndex = 0;
		VideoApi.getMainListPage(category, pageIndex, pageSize, new InitialLoadCallback(this));
	}
    
	public boolean canLoad() {
		return canLoadMore;
	}
	
	/***
	 * 250ms后执行
	 */
	public void scheduleLoad() {
		// Posts the first-page load after 250 ms, but only while canLoadMore is set. The task
		// clears the flag only when it runs, so each call made while a task is pending posts
		// another one.
		if (canLoadMore) {
			handler.postDelayed(new DelayedLoadTask(this), 250);
		}
	}
}
