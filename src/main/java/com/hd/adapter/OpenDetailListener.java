/*
 * Opens a detail screen for a trend post through startActivityForResult with request code 1000;
 * the post type decides which screen opens.
 */
package com.hd.adapter;

import android.content.Intent;
import android.view.View;

import com.hd.model.Post;
import com.hd.audio.OrgAudioActivity;
import com.hd.audio.OrgTrendActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class OpenDetailListener implements View.OnClickListener {

    final TrendListAdapter adapter;
    final Post item;

    OpenDetailListener(TrendListAdapter adapter, Post item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        List list = new ArrayList<>();
        // Post type 3 goes to OrgAudioActivity with a one-element list holding the post's
        // musicInfo, the value 1 and the current user. Any other type goes to OrgTrendActivity
        // with the post itself and the user.
        if (item.postType == 3) {
            list.add(item.musicInfo);
            Intent intent = new Intent(adapter.activity, OrgAudioActivity.class);
            // The cast holds because the list is an ArrayList, which is Serializable.
            intent.putExtra("ext_normal", (Serializable) list);
            intent.putExtra("ext_normal2", 1);
            intent.putExtra("ext_normal3", adapter.currentUser);
            adapter.activity.startActivityForResult(intent, 1000);
        } else {
            Intent intent = new Intent(adapter.activity, OrgTrendActivity.class);
            intent.putExtra("ext_normal", item);
            intent.putExtra("ext_normal2", adapter.currentUser);
            adapter.activity.startActivityForResult(intent, 1000);
        }
    }
}
