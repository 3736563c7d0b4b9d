/*
 * Builds the list page of songs ordered in a live room. createView inflates the layout, binds the
 * list to an adapter and starts the request for the room's song orders behind a loading dialog.
 * The reply arrives in onMessage as message 101, which closes the dialog. It then replaces the
 * adapter's rows, or shows the server's description, or shows a network error.
 */
package com.hd.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.b.event.Result;
import com.hd.adapter.DemandSongAdapter;
import com.hd.api.ApiCalls;
import com.hd.chat.ResponseChecker;
import com.hd.model.ApiResult;
import com.hd.model.LiveRoomInfo;
import com.hd.model.SongOrderList;
import com.xc.yiux.R;

import java.util.LinkedList;

public class DemandedSongPage extends BaseHandlerHelper {

    private Activity activity;

    private LinearLayout rootView;

    public DemandSongAdapter adapter;

    private LinkedList items = new LinkedList();

    private LiveRoomInfo channel;

    private ListView listView;

    public DemandedSongPage(LiveRoomInfo channel) {
        this.channel = channel;
    }

    @SuppressLint("InflateParams")
    public View createView(Activity act) {
        this.activity = act;
        rootView = (LinearLayout) LayoutInflater.from(activity).inflate(
                R.layout.layout_already_demand_song, null);
        // onDetach does the binding here: it finds the list and attaches the adapter, creating the
        // adapter only on the first call.
        onDetach();
        loadDemandedSongs();
        return rootView;
    }

    @Override
    protected void onDetach() {
        listView = (ListView) rootView.findViewById(R.id.diange_already_song_list);
        if (adapter == null) {
            adapter = new DemandSongAdapter(activity, items, null, 1);
        }
        listView.setAdapter(adapter);
    }

    @Override
    public void onMessage(Message msg) {
        if (msg.what == 101) {
            dismissDialog();
            handleDemandedResult((Result) msg.obj);
        }
    }

    protected void handleDemandedResult(Result msg) {
        // Two checks run in order: the transport result first, then the server's own status inside
        // the ApiResult.
        if (ResponseChecker.isSuccessCode(msg)) {
            ApiResult dataResult = (ApiResult) msg.data;
            if (ResponseChecker.isSuccessResponse(dataResult)) {
                SongOrderList orderList = new SongOrderList(dataResult.getData());
                adapter.replaceItems(orderList.items);
            } else {
                showToast(dataResult.desc);
            }
        } else {
            showToastRes(R.string.promt_net_error);
        }
    }

    public void loadDemandedSongs() {
        showDialog(activity, R.string.promt_loading, true, null);
        // The room id is read from channel.liveInfo, so the channel passed to the constructor and
        // its liveInfo must be non-null before createView runs.
        ApiCalls.listLiveSongs(channel.liveInfo.roomId, new HostMessageCallback(this));
    }

}
