/*
 * Shows a user's songs as a paged list inside a PersonInfoActivity. It supports pull-to-refresh,
 * load-more of 16 songs per page and, when allowed, multi-select deletion. Requests start from
 * loadFirstPage, the header refresh listener, the footer load-more listener or the delete button.
 * Their callbacks post messages 101 to 104 to handler, and onMessage routes each one to the list,
 * load-more or delete handler. pageIndex, items, editMode, adapter and the two popups are
 * package-visible so the listener classes can share them.
 */
package com.hd.view;

import android.app.Activity;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.b.event.Result;
import com.hd.adapter.SongListAdapter;
import com.hd.api.ApiCalls;
import com.hd.audio.MvApplication;
import com.hd.audio.PersonInfoActivity;
import com.hd.chat.ResponseChecker;
import com.hd.model.ApiResult;
import com.hd.model.Song;
import com.hd.model.SongList;
import com.xc.yiux.R;

import java.util.ArrayList;
import java.util.List;

public class SongPage extends BaseHandlerHelper implements
        View.OnClickListener {
    public static String pageTag = "SongPage";

    Activity activity;
    LinearLayout rootView;

    MViewPager pager;
    private MyListView listView;

    SongListAdapter adapter;

    /**
     * Zero-based index of the page last requested. Load-more raises it before sending, and a
     * failed load-more lowers it again, so it tracks the last page actually received.
     */
    int pageIndex = 0;
    /**
     * The list the adapter is built on, which the click listeners also read. It is created on the
     * first bind and kept on later binds.
     */
    List items = null;

    private boolean longPressEnabled;
    /**
     * True while multi-select is on. The long-press listener sets it and dismissPopups clears it.
     */
    boolean editMode = false;

    PhotoDeletePopup deleteDialog;
    PhotoSelectPopup selectDialog;

    /**
     * Lets loadFirstPage send its request only once; set it back to true to allow another first
     * load.
     */
    public boolean needsLoad = true;

    public SongPage(final MViewPager vp, boolean canLongClick) {
        super();
        pager = vp;
        longPressEnabled = canLongClick;
    }

    public View createView(Activity act) {
        this.activity = act;
        rootView = (LinearLayout) LayoutInflater.from(activity).inflate(
                R.layout.fragment_list, null);
        // onDetach does the binding here. The popups, listeners and adapter it sets up all need
        // activity and rootView assigned first.
        onDetach();
        return rootView;
    }

    @Override
    protected void onDetach() {
        // The popups are rebuilt on each bind with this page as their listener, so rlDelete,
        // btnSelectAll and btnCancel all reach onClick.
        deleteDialog = new PhotoDeletePopup(activity);
        deleteDialog.setDeleteListener(this);
        selectDialog = new PhotoSelectPopup(activity);
        selectDialog.setSelectAllListener(this);
        selectDialog.setCancelListener(this);

        if (items == null) {
            items = new ArrayList();
        }
        listView = (MyListView) rootView.findViewById(R.id.listView);
        listView.setOnItemClickListener(itemClickListener);
        if (longPressEnabled) {
            // The long-press listener is attached only when the page was built with canLongClick,
            // and it is the only place that turns editMode on.
            listView.setOnItemLongClickListener(itemLongClickListener);
        }

        if (adapter == null) {
            adapter = new SongListAdapter(activity, items);
        }
        listView.setAdapter(adapter);
        listView.setonHeaderRefreshListener(new SongRefreshListener(this));
        listView.setonFooterRefreshListener(new SongLoadMoreListener(this));
    }

    @Override
    public void onMessage(Message msg) {
        // The dialog is closed for every message, including one whose what matches no case.
        dismissDialog();
        switch (msg.what) {
            // 101 comes from pull-to-refresh and 103 from the first load; both replace the whole
            // list.
            case 101:
            case 103:
                handleListResult((Result) msg.obj);
                break;
            case 102:
                handleLoadMoreResult((Result) msg.obj);
                break;
            case 104:
                handleDeleteResult((Result) msg.obj);
                break;
        }
    }

    private void handleListResult(Result result) {
        // Ends the refresh state before any check, so the header resets even when the reply is an
        // error.
        listView.finishRefresh();
        if (result.resultCode == 9999) {
            ApiResult apiResult = (ApiResult) result.data;
            if (ResponseChecker.isSuccessResponse(apiResult)) {
                SongList songList = new SongList(apiResult.getData());
                List newSongs = songList.items;
                // A page shorter than 16 means the server has nothing more, so load-more is turned
                // off. For example, 10 songs replace the rows and disable the footer, while 0
                // songs only show a toast and keep the current rows. A full page of 16 turns
                // load-more back on.
                if (newSongs != null && newSongs.size() < 16) {
                    // can't load more data.
                    listView.loadMoreEnabled = false;
                    if (newSongs.size() <= 0) {
                        showToastRes(R.string.no_song_data);
                        return;
                    }
                } else if (newSongs != null) {
                    listView.loadMoreEnabled = true;
                }
                adapter.replaceSongs(newSongs);
            } else {
                showToast(apiResult.desc);
            }
        } else {
            showToastRes(R.string.fail);
        }
    }

    private void handleLoadMoreResult(Result msg) {
        // Ends the footer's loading state before any branch, so it stops spinning on every reply.
        listView.finishLoadMore();
        if (msg.resultCode == 9999) {
            ApiResult dataResult = (ApiResult) msg.data;
            if (ResponseChecker.isSuccessResponse(dataResult)) {
                SongList songList = new SongList(dataResult.getData());
                List newSongs = songList.items;
                // Same 16-row rule as refresh, but a full page leaves loadMoreEnabled as it was,
                // and an empty page shows a toast without appending.
                if (newSongs != null && newSongs.size() < 16) {
                    // can't load more data.
                    listView.loadMoreEnabled = false;
                    if (newSongs.size() <= 0) {
                        showToastRes(R.string.no_song_data);
                        return;
                    }
                }
                adapter.appendSongs(newSongs);
            } else {
                showToast(dataResult.desc);
                // Undoes the increment made by SongLoadMoreListener, so the next try asks for the
                // same page. For example, a failed request for page 2 leaves pageIndex at 1.
                pageIndex--;
            }
        } else {
            showToastRes(R.string.fail);
            pageIndex--;
        }
    }

    private void handleDeleteResult(Result msg) {
        if (msg.resultCode == 9999) {
            ApiResult dataResult = (ApiResult) msg.data;
            if (ResponseChecker.isSuccessResponse(dataResult)) {
                // Selected rows are removed locally only after the server confirms; on any failure
                // they stay selected.
                adapter.removeSelected();
            } else {
                showToast(dataResult.desc);
            }
        } else {
            showToastRes(R.string.fail);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlDelete:
                // Sends the comma-joined ids of the selected songs with the current user's uid and
                // authKey; the reply returns as message 104.
                showDialog(activity, R.string.wait, true, null);
                ApiCalls.deleteSnsMusic(getSelectedIds(),
                        MvApplication.getInstance().getCurrentUser().uid,
                        MvApplication.getInstance().getCurrentUser().authKey,
                        new SongDeleteCallback(this));
                break;
            case R.id.btnSelectAll:
                // The popup's state before the tap decides the result: if everything was selected,
                // all rows are cleared; otherwise all rows become selected.
                boolean selectAll = selectDialog.isSelectAll();
                selectDialog.setSelectAll(!selectAll);
                if (selectAll) {
                    adapter.deselectAll();
                } else {
                    adapter.selectAll();
                }
                break;
            case R.id.btnCancel:
                dismissPopups();
                break;
        }
    }

    /**
     * Back in edit mode leaves edit mode and returns false; any other key, or back outside edit
     * mode, returns true.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (editMode && keyCode == KeyEvent.KEYCODE_BACK) {
            dismissPopups();
            return false;
        } else {
            return true;
        }
    }
    /**
     * Requests page 0 only while needsLoad is true. activity must already be set by createView and
     * be a PersonInfoActivity, since its userInfo supplies the uid.
     */
    public void loadFirstPage() {
        if (needsLoad) {
            needsLoad = false;
            int userId = ((PersonInfoActivity) activity).userInfo.uid;
            pageIndex = 0;
            ApiCalls.listSnsMusic(userId, 0, 16,
                    new SongListCallback(this));
        }
    }

    /**
     * Joins the ids of songs whose enabled flag is set. For example, selected ids 5 and 9 give
     * 5,9, and no selection gives an empty string.
     */
    private String getSelectedIds() {
        StringBuffer buf = new StringBuffer();
        for (Object o : items) {
            Song song = (Song) o;
            if (song.enabled) {
                buf.append(song.id + ",");
            }
        }
        String id = buf.toString();
        // strip the trailing comma, if any
        if (id.length() > 0) {
            id = id.substring(0, id.length() - 1);
        }
        return id;
    }

    /**
     * Leaves edit mode: it hides whichever popups are showing, clears every selection and hides
     * the check boxes.
     */
    private void dismissPopups() {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        if (selectDialog != null && selectDialog.isShowing()) {
            selectDialog.dismiss();
        }
        editMode = false;
        adapter.deselectAll();
        adapter.hideCheckBoxes();
    }

    /**
     * Field initializers run while the page is constructed, so these listeners already exist when
     * onDetach attaches them.
     */
    private AdapterView.OnItemClickListener itemClickListener = new SongItemClickListener(
            this);
    private AdapterView.OnItemLongClickListener itemLongClickListener = new SongItemLongClickListener(
            this);
}
