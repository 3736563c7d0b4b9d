/*
 * Shows a ranking list filled from one server request. createView inflates the layout, onDetach
 * binds a FansRankAdapter to the list view, and loadData shows a loading dialog and requests
 * either wealth rankings (mode 1) or a fan list page (mode 2). Both callbacks post the result back
 * as message 100. onMessage then closes the dialog, and handleResult picks the right list out of
 * the response and hands it to the adapter.
 */
package com.hd.view;

import android.app.Activity;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hd.adapter.FansRankAdapter;
import com.hd.api.ApiCalls;
import com.hd.chat.ResponseChecker;
import com.hd.model.ApiResult;
import com.hd.model.PhotoCategoriesResponse;
import com.b.event.Result;
import com.xc.yiux.R;

import java.util.ArrayList;
import java.util.List;

public class CommonListFragment extends BaseHandlerHelper {
	private int category;
	LinearLayout contentView;
	public ListView listView;
	private int mode;
	private int pageId;
	List items;
	Activity activity;
	MViewPager pager;
	FansRankAdapter adapter;

	/**
	 * i is the category, j the mode (1 or 2) and k the page id sent with the mode-2 request.
	 */
	public CommonListFragment(MViewPager viewPager, int i, int j, int k) {
		pager = viewPager;
		category = i;
		mode = j;
		pageId = k;
	}

	/**
	 * In mode 1 the category picks topWealthDay (1), topWealthWeek (2), topWealthMonth (3) or
	 * topWealthAll (4) from the same response. Any other category, or any mode other than 1 or 2,
	 * leaves obj null and the adapter untouched.
	 */
	private void handleResult(Result result) {
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult apiResult = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(apiResult)) {
				Object obj;
				if (mode == 1) {
					switch (category) {
					default:
						obj = null;
						break;
					case 1:
						List list = (new PhotoCategoriesResponse(
								apiResult.getData())).topWealthDay;
						obj = list;
						break;
					case 2:
						List list1 = (new PhotoCategoriesResponse(
								apiResult.getData())).topWealthWeek;
						obj = list1;
						break;
					case 3:
						List list2 = (new PhotoCategoriesResponse(
								apiResult.getData())).topWealthMonth;
						obj = list2;
						break;
					case 4:
						List list3 = (new PhotoCategoriesResponse(
								apiResult.getData())).topWealthAll;
						obj = list3;
						break;
					}
				} else if (mode == 2) {
					List list4 = (new PhotoCategoriesResponse(apiResult
							.getData())).dataList;
					obj = list4;
				} else {
					obj = null;
				}
				// A null or empty list keeps the adapter's current items, so an empty reply does
				// not clear what is shown.
				boolean flag = obj != null;
				if (flag) {
					int i = ((List) (obj)).size();
					if (i > 0)
						adapter.setItems(((List) (obj)));
				}

			} else {
				showToast(apiResult.desc);
			}
		} else {
			showToast("fail...");
		}

	}

	private void loadData() {
		showDialog(activity, R.string.promt_loading, true, null);
		// Mode 1 always asks for 40 entries and does not send category, which is only used
		// afterwards to choose the list; mode 2 sends category and pageId.
		if (mode == 1) {
			ApiCalls.getMainAnchorWralth(40, new CommonListLoadCallback(this));
		} else if (mode == 2) {
			ApiCalls.sendLiveFansList(category, pageId, new CommonListRetryCallback(this));
		}
	}

	public View createView(Activity activity1) {
		activity = activity1;
		contentView = ((LinearLayout) LayoutInflater.from(activity).inflate(
				R.layout.common_list, null));
		onDetach();
		loadData();
		return contentView;
	}

	@Override
	protected void onDetach() {
		items = new ArrayList();
		listView = contentView.findViewById(R.id.listView);
		// The adapter is made once and set on each new list.
		if (adapter == null) {
			adapter = new FansRankAdapter(activity, items);
		}
		listView.setAdapter(adapter);
	}

	@Override
	public void onMessage(Message message) {
		dismissDialog();
		switch (message.what) {
		case 100:
			handleResult((Result) message.obj);
			break;
		default:
			break;
		}
	}
}
