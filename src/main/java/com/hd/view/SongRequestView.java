/*
 * Builds the song-request page from a layout, loads the anchor's song list and sends requests for
 * a chosen or typed song name. createView stores the activity, inflates the root and wires the
 * views before loadSongs runs, so the adapter exists when the reply arrives. Both API calls show a
 * loading dialog, and their replies reach the handler as messages 101 and 102; each reply
 * dismisses the dialog and passes through checkResult. An accepted request clears the input, hides
 * the keyboard and calls dataCallback.
 */
package com.hd.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.b.event.Result;
import com.hd.adapter.DemandSongAdapter;
import com.hd.adapter.DemandSongListener;
import com.hd.api.ApiCalls;
import com.hd.audio.MvApplication;
import com.hd.callback.ActionCallback;
import com.hd.chat.ResponseChecker;
import com.hd.model.ApiResult;
import com.hd.model.LiveRoomInfo;
import com.hd.model.SongOrder;
import com.hd.model.SongOrderList;
import com.hd.model.UserInfo2;
import com.hd.util.KeyboardUtils;
import com.xc.yiux.R;

import java.util.LinkedList;

/**
 * "Request a song" page of SongActivity: the anchor's song list (LiveMusicList, message 101) with
 * a request button per row, plus a box for a song of one's own. A request (LiveDemandSongs,
 * message 102) that the server accepts calls dataCallback, which shows the requested-songs tab.
 */
public class SongRequestView extends BaseHandlerHelper implements DemandSongListener, View.OnClickListener {

	private Activity activity;
	private LinearLayout rootView;
	private EditText inputEdit;
	private DemandSongAdapter adapter;
	/**
	 * Initially empty backing list handed to the adapter when it is created.
	 */
	private LinkedList items = new LinkedList();
	private LiveRoomInfo channel;
	private ActionCallback dataCallback;

	public SongRequestView(LiveRoomInfo channel, ActionCallback dataCallback) {
		this.channel = channel;
		this.dataCallback = dataCallback;
	}

	@SuppressLint("InflateParams")
	public View createView(Activity act) {
		this.activity = act;
		rootView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_demand_song, null);
		onDetach();
		loadSongs();
		return rootView;
	}

	/**
	 * Wires the views, as DemandedSongPage does; the adapter's mode 2 shows a request button per
	 * row.
	 */
	@Override
	protected void onDetach() {
		inputEdit = (EditText) rootView.findViewById(R.id.diange_custom_input_et);
		rootView.findViewById(R.id.diange_custom_ok_iv).setOnClickListener(this);
		ListView listView = (ListView) rootView.findViewById(R.id.diange_song_list);
		// The adapter is kept across calls, so rows already loaded survive when the views are
		// wired again.
		if (adapter == null) {
			adapter = new DemandSongAdapter(activity, items, this, 2);
		}
		listView.setAdapter(adapter);
	}

	public void loadSongs() {
		// Precondition: a current user and channel.liveInfo must be set, as both are dereferenced
		// here.
		UserInfo2 user = MvApplication.getInstance().getCurrentUser();
		showDialog(activity, R.string.promt_loading, true, null);
		ApiCalls.sendLiveMusicList(user.uid, channel.liveInfo.roomId, user.authKey, new Msg101Listener(this));
	}

	void requestSong(String name) {
		// Blank or whitespace-only names are rejected before any request; otherwise the trimmed
		// name is sent, so "  Hello " goes out as "Hello".
		if (TextUtils.isEmpty(name) || name.trim().length() == 0) {
			showToast("Please enter a song name");
			return;
		}
		UserInfo2 user = MvApplication.getInstance().getCurrentUser();
		showDialog(activity, R.string.promt_loading, true, null);
		ApiCalls.sendLiveDemandSongs(user.uid, channel.liveInfo.roomId, user.authKey, name.trim(),
				new Msg102Listener(this));
	}

	@Override
	public void onSongClicked(int index, SongOrder song) {
		requestSong(song.musicName);
	}

	@Override
	public void onClick(View v) {
		requestSong(inputEdit.getText().toString());
	}

	@Override
	public void onMessage(Message msg) {
		if (msg.what == 101) {
			dismissDialog();
			ApiResult result = checkResult((Result) msg.obj);
			if (result != null) {
				// The fresh list replaces the previous rows rather than being appended to them.
				adapter.replaceItems(new SongOrderList(result.getData()).items);
			}
		} else if (msg.what == 102) {
			dismissDialog();
			ApiResult result = checkResult((Result) msg.obj);
			if (result != null) {
				// The server's desc is shown when present; otherwise a fixed text is shown.
				showToast(TextUtils.isEmpty(result.desc) ? "Song requested" : result.desc);
				inputEdit.setText("");
				KeyboardUtils.hideKeyboard(activity);
				if (dataCallback != null) {
					dataCallback.onAction();
				}
			}
		}
	}

	/**
	 * Returns the reply when the server accepted the call; otherwise shows why and returns null.
	 */
	private ApiResult checkResult(Result r) {
		// A failed transport code and a payload that is not an ApiResult both show the generic
		// network error.
		if (!ResponseChecker.isSuccessCode(r) || !(r.data instanceof ApiResult)) {
			showToastRes(R.string.promt_net_error);
			return null;
		}
		ApiResult result = (ApiResult) r.data;
		if (!ResponseChecker.isSuccessResponse(result)) {
			showToast(result.desc);
			return null;
		}
		return result;
	}
}
