/*
 * Opens the living room for the tapped row's user number, read from the owning activity's adapter;
 * does nothing while that adapter is null.
 */
package com.hd.audio;

import android.view.View;
import android.widget.AdapterView;

import com.hd.chat.IntentHelper;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final AristocratListActivity activity;

    ItemClickListener(AristocratListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> av, View view, int pos, long id) {
        if (activity.adapter != null) {
            activity.adapter.getItemAt(pos - 1);
            // The list position is shifted down by one, so tapping position 1 opens item 0's user.
            IntentHelper.startLivingRoom(activity, activity.adapter.getItemAt(pos - 1).userNum);
        }
    }
}
