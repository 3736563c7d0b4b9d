/*
 * Opens the living room for the tapped search result by passing that RoomInfo's userNum. The
 * results list must line up with the list view's positions.
 */
package com.hd.audio;

import android.view.View;
import android.widget.AdapterView;

import com.hd.chat.IntentHelper;
import com.hd.model.RoomInfo;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchItemClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        IntentHelper.startLivingRoom(this.activity, ((RoomInfo) this.activity.results.get(position)).userNum);
    }
}
