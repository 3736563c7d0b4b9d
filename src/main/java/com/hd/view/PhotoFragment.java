/*
 * Shows a user's photos in a grid with paging and a multi-select delete mode. loadPhotos fetches
 * page 0 of 16, and reaching the bottom of the scroll view fetches the next page through
 * PhotoScrollListener. Results come back as handler messages that onMessage routes: 103 to the
 * first page, 102 to more photos, 104 to delete. A long press, wired only when the fragment is
 * built selectable, enters select mode and shows the two popups. Delete, select-all and cancel
 * then act on the checked flags of the items in photos.
 */
package com.hd.view;

import android.app.Activity;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.hd.adapter.PhotoAdapter;
import com.hd.api.ApiCalls;
import com.hd.chat.ResponseChecker;
import com.hd.model.ApiResult;
import com.hd.model.ArticleItem;
import com.hd.model.ArticleList;
import com.hd.audio.MvApplication;
import com.hd.audio.PersonInfoActivity;
import com.b.event.Result;
import com.xc.yiux.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoFragment extends BaseHandlerHelper implements
		View.OnClickListener {
	public static String TAG = "PhotoPage";
	public PhotoAdapter adapter;
	public boolean loading = true;
	Activity activity;
	LinearLayout footer;
	PhotoDeletePopup deletePopup;
	PhotoSelectPopup selectPopup;
	ScrollView scrollView;
	MViewPager pager;
	private MyGridView gridView;
	private RelativeLayout root;
	/**
	 * Index of the last page requested; the scroll listener raises it before each request and the
	 * handlers lower it again when that request fails.
	 */
	int page = 0;
	/**
	 * The list the adapter is first built with; both click listeners read items from it by grid
	 * position.
	 */
	List photos = null;
	boolean selectMode = false;
	private AdapterView.OnItemClickListener itemClickListener = new PhotoItemClickListener(
			this);
	private AdapterView.OnItemLongClickListener itemLongClickListener = new PhotoItemLongClickListener(
			this);

	public PhotoFragment(MViewPager viewPager, boolean flag) {
		pager = viewPager;
		selectable = flag;
	}

	private boolean selectable;

	/**
	 * Only resultCode 9999 counts as success here. A page of fewer than 16 photos is the last one,
	 * so the scroll listener is removed to stop further page requests. With zero photos a no-data
	 * toast is shown instead of filling the grid.
	 */
	private void handleInitialPhotos(Result result) {
		if (result.resultCode == 9999) {
			ApiResult apiresult1 = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(apiresult1)) {
				List list1 = (new ArticleList(apiresult1.getData())).articles;
				if (list1 != null && list1.size() < 16) {
					scrollView.setOnTouchListener(null);
					if (list1.size() <= 0) {
						showToastRes(R.string.no_photo_data);
					} else {
						adapter.setItems(list1);
					}
				} else {
					adapter.setItems(list1);
				}
			} else {
				showToast(apiresult1.desc);
			}
		} else {
			this.showToastRes(R.string.fail);
		}
	}

	/**
	 * The loading footer is hidden first, whatever the outcome.
	 */
	private void handleMorePhotos(Result result) {
		footer.setVisibility(View.GONE);
		if (result.resultCode == 9999) {
			ApiResult apiresult = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(apiresult)) {
				List list = new ArticleList(apiresult.getData()).articles;
				if (list != null && list.size() < 16) {
					scrollView.setOnTouchListener(null);
					showToastRes(R.string.no_more_photo_data);
				}
				adapter.appendItems(list);
			} else {
				this.showToast(apiresult.desc);
				// Stepping page back lets the next scroll retry the same page: if page 2 fails,
				// page returns to 1 and the next request is again page 2.
				page--;
			}
		} else {
			this.showToastRes(R.string.fail);
			page--;
		}
	}

	/**
	 * selectMode and the popups are not changed here; on success the adapter is asked to remove
	 * the selected items.
	 */
	private void handleDeletePhotos(Result result) {
		footer.setVisibility(View.GONE);
		if (result.resultCode == 9999) {
			ApiResult apiresult = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(apiresult))
				adapter.removeSelected();
			else
				this.showToast(apiresult.desc);
		} else {
			this.showToastRes(R.string.fail);
		}
	}

	// Comma-separated ids of the checked photos
	private String selectedIdsCsv() {
		// Example: ids 5 and 9 checked build "5,9,", which is returned as "5,9". The trailing
		// comma is dropped, and an empty string is returned when nothing is checked.
		StringBuffer stringbuffer = new StringBuffer();
		for (ArticleItem item : (List<ArticleItem>) photos) {
			if (item.checked) {
				stringbuffer.append(item.id + ",");
			}
		}
		if (stringbuffer.length() == 0)
			return "";
		return stringbuffer.toString().substring(0, stringbuffer.length() - 1);
	}

	/**
	 * Closes whichever popups are showing, then clears selectMode and asks the adapter to deselect
	 * all.
	 */
	private void exitSelectMode() {
		if (deletePopup != null && deletePopup.isShowing()) {
			deletePopup.dismiss();
		}
		if (selectPopup != null && selectPopup.isShowing()) {
			selectPopup.dismiss();
		}
		selectMode = false;
		adapter.deselectAll();
	}

	public View createView(Activity activity1) {
		activity = activity1;
		root = ((RelativeLayout) LayoutInflater.from(activity).inflate(
				R.layout.layout_photo, null));
		onDetach();
		return root;
	}

	@Override
	protected void onDetach() {
		// New popups and a new photos list are made on every call, but an existing adapter is kept
		// and bound to the grid again.
		deletePopup = new PhotoDeletePopup(activity);
		deletePopup.setDeleteListener(this);
		selectPopup = new PhotoSelectPopup(activity);
		selectPopup.setSelectAllListener(this);
		selectPopup.setCancelListener(this);
		scrollView = root.findViewById(R.id.scrollview);
		footer = root.findViewById(R.id.llFoot);
		photos = new ArrayList();
		gridView = root.findViewById(R.id.gridview);
		gridView.setOnItemClickListener(itemClickListener);
		if (selectable)
			gridView.setOnItemLongClickListener(itemLongClickListener);
		if (adapter == null)
			adapter = new PhotoAdapter(activity, photos);
		gridView.setAdapter(adapter);
		// Attaching a new scroll listener turns paging back on after a short page removed it.
		scrollView.setOnTouchListener(new PhotoScrollListener(this));
	}

	@Override
	public void onMessage(Message message) {
		dismissDialog();
		switch (message.what) {
		case 103:
			handleInitialPhotos((Result) message.obj);
			return;
		case 102:
			handleMorePhotos((Result) message.obj);
			return;
		case 104:
			handleDeletePhotos((Result) message.obj);
			return;
		}
	}

	/**
	 * Key code 4 is KeyEvent.KEYCODE_BACK. In select mode it leaves select mode and returns false;
	 * otherwise it returns true and does nothing.
	 */
	public boolean onBackKey(int i, KeyEvent keyevent) {
		if (selectMode && i == 4) {
			exitSelectMode();
			return false;
		} else {
			return true;
		}
	}

	public void loadPhotos() {
		if (loading) {
			loading = false;
			// The hosting activity must be a PersonInfoActivity; its user's uid chooses whose
			// photos are listed.
			int i = ((PersonInfoActivity) activity).userInfo.uid;
			page = 0;
			ApiCalls.sendSnsPhotoList(i, 0, 16, 0, new PhotoListCallback(this));
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rlDelete:
			// Nothing is sent when no photo is checked, because selectedIdsCsv then returns an
			// empty string.
			String ids = selectedIdsCsv();
			if (ids.length() == 0)
				break;
			showDialog(activity, R.string.wait, true, null);
			ApiCalls.sendSnsPhotoDel(ids, MvApplication
					.getInstance().getCurrentUser().uid, MvApplication
					.getInstance().getCurrentUser().authKey,
					new PhotoDeleteCallback(this));
			break;
		case R.id.btnSelectAll:
			// The button toggles: the popup's stored state is flipped, then the adapter selects or
			// deselects all to match.
			boolean flag;
			if (selectPopup.isSelectAll()) {
				flag = false;
			} else {
				flag = true;
			}
			selectPopup.setSelectAll(flag);
			if (!flag) {
				adapter.deselectAll();
			} else {
				adapter.selectAll();
			}
			break;
		case R.id.btnCancel:
			exitSelectMode();
			break;
		}
	}
}
