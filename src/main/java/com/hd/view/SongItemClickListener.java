/*
 * Handles a tap on a song row. In edit mode it flips the song's selection flag and redraws the
 * list. Otherwise it records a play click and opens the player with the whole list, the tapped
 * position and the profile's user.
 */
package com.hd.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hd.api.ApiCalls;
import com.hd.audio.OrgAudioActivity;
import com.hd.audio.PersonInfoActivity;
import com.hd.model.Song;

import java.io.Serializable;

class SongItemClickListener implements AdapterView.OnItemClickListener {
    final SongPage songPage;

    SongItemClickListener(SongPage songPage) {
        this.songPage = songPage;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Subtracts one from the list position to get the index into items, so list position 1
        // maps to the first song.
        Song song = (Song) songPage.items.get(position - 1);
        if (songPage.editMode) {
            if (song.enabled) {
                song.enabled = false;
            } else {
                song.enabled = true;
            }
            songPage.adapter.notifyDataSetChanged();
        } else {
            ApiCalls.clickSnsMusic(song.id, null);
            Intent intent = new Intent(songPage.activity, OrgAudioActivity.class);
            intent.putExtra("ext_normal", (Serializable) songPage.items);
            intent.putExtra("ext_normal2", position);
            // The host activity is cast to PersonInfoActivity, so the page must sit inside one.
            intent.putExtra("ext_normal3", ((PersonInfoActivity) songPage.activity).userInfo);
            songPage.activity.startActivityForResult(intent, 1000);
        }
    }
}
