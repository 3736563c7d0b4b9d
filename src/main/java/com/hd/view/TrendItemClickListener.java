/*
 * Opens a post from the trend list. A post of type 3 opens the player with a one-song list; any
 * other type opens the detail screen with the post itself. Both pass the profile's user and start
 * for result with request code 1000.
 */
package com.hd.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hd.audio.OrgAudioActivity;
import com.hd.audio.OrgTrendActivity;
import com.hd.audio.PersonInfoActivity;
import com.hd.model.Post;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class TrendItemClickListener implements AdapterView.OnItemClickListener {
    final TrendPage trendPage;

    TrendItemClickListener(TrendPage trendPage) {
        this.trendPage = trendPage;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Subtracts one from the list position to get the index into items, the same mapping the
        // song list uses.
        Post dynamicInfo = (Post) trendPage.items.get(position - 1);
        List songs = new ArrayList();
        if (dynamicInfo.postType == 3) {
            // The music post's single song becomes the whole list handed to the player.
            songs.add(dynamicInfo.musicInfo);
            Intent intent = new Intent(trendPage.activity, OrgAudioActivity.class);
            intent.putExtra("ext_normal", (Serializable) songs);
            intent.putExtra("ext_normal2", 1);
            intent.putExtra("ext_normal3", ((PersonInfoActivity) trendPage.activity).userInfo);
            trendPage.activity.startActivityForResult(intent, 1000);
        } else {
            Intent intent = new Intent(trendPage.activity, OrgTrendActivity.class);
            //动态模型传进去
            intent.putExtra("ext_normal", dynamicInfo);
            intent.putExtra("ext_normal2", ((PersonInfoActivity) trendPage.activity).userInfo);
            trendPage.activity.startActivityForResult(intent, 1000);
        }
    }
}
