/*
 * Shows one list page for the movie section. A PagedListPage is built for the "type" string that
 * initData pulled from the bundle, over the inflated layout's list view. Every resume reloads that
 * page and sets the host's title bar to the movie title.
 */
package com.hd.wiwi.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hd.audio.BaseFragment;
import com.hd.view.MyListView;
import com.hd.view.PagedListPage;
import com.xc.yiux.R;

public class FragmentClassifyMovie extends BaseFragment implements View.OnClickListener {
	private View rootView;
	private String type;
	private PagedListPage contentList;

	private void initList() {
		MyListView listView = (MyListView) rootView.findViewById(R.id.listView);
		// type must already be set by initData when onCreateView reaches this point.
		contentList = new PagedListPage(type, listView);
		contentList.createView(getActivity());
	}

	@Override
	protected void initViews() {
				
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		Bundle bundle = savedInstanceState;
		type = bundle.getString("type");
	}

	@Override
	protected void setListeners() {
		
	}
	
	@Override
	public void onClick(View v) {
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.layout_classify, container, false);
		initViews();
		setListeners();
		// Runs after inflation because the list view is found through rootView.
		initList();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		contentList.loadPage();
		// Requires a MainActivity host; any other host makes this cast throw.
		MainActivity act = (MainActivity) getActivity();
		act.setTitleBarState(true, true, getString(R.string.movie));
	}
}
