/*
 * Shows the fans ranking of a live room's host in a list. setChannel stores the room and starts a
 * request unless one is already in flight. RankingCallback posts the result to a main-looper
 * handler, and handleRankingMessage replaces the rows on success. It clears the loading flag
 * whether or not the request succeeded. Taps on rows go to RankingClickListener.
 */
package com.hd.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.b.event.Result;
import com.hd.adapter.FansRankAdapter;
import com.hd.api.ApiCalls;
import com.hd.chat.ResponseChecker;
import com.hd.model.ApiResult;
import com.hd.model.UserListResponse;
import com.hd.model.LiveRoomInfo;
import com.xc.yiux.R;

import java.util.ArrayList;

public class TodayRankingView {
    public LinearLayout rootView;

    private LayoutInflater inflater;
    private ListView listView;

    private FansRankAdapter adapter;
    private ArrayList items;

    private LiveRoomInfo channel;
    /**
     * Blocks overlapping requests. requestRanking sets it, and it is reset only when message 101
     * is handled.
     */
    boolean loading = false;

    /**
     * Bound to the main looper, so result handling and adapter updates run on the UI thread
     * whatever thread calls back.
     */
    Handler handler = new RankingHandler(this, Looper.getMainLooper());

    public TodayRankingView(Context context) {
        initView(context);
    }

    private void requestRanking() {
        if (!loading) {
            loading = true;
            // Uses the host uid from channel.liveInfo, so setChannel must receive a room whose
            // liveInfo is set.
            ApiCalls.sendLiveFansList(1, channel.liveInfo.uid, new RankingCallback(this));
        }
    }

    @SuppressLint("InflateParams")
    private void initView(Context context) {
        inflater = LayoutInflater.from(context);
        rootView = (LinearLayout) inflater.inflate(R.layout.pager_living_today_raking, null);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        listView = (ListView) rootView.findViewById(R.id.rank_list);

        items = new ArrayList();
        adapter = new FansRankAdapter(context, items);
        listView.setAdapter(adapter);
        adapter.setListener(new RankingClickListener(this));
    }

    void handleRankingMessage(Message msg) {
        if (msg.what == 101) {
            Result result = (Result) msg.obj;
            if (ResponseChecker.isSuccessCode(result)) {
                ApiResult dataResult = (ApiResult) result.data;
                if (ResponseChecker.isSuccessResponse(dataResult)) {
                    UserListResponse rankList = new UserListResponse(dataResult.getData());
                    // Clears and refills the same list the adapter was built on, then notifies it,
                    // rather than handing the adapter a new list.
                    items.clear();
                    items.addAll(rankList.userList);
                    adapter.notifyDataSetChanged();
                }
            }
            loading = false;
        }
    }

    public void setChannel(LiveRoomInfo channel) {
        this.channel = channel;
        requestRanking();
    }

}
