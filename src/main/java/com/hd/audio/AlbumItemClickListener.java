/*
 * Handles a tap on an album photo: it reports the click for that photo's id, then opens
 * PhotoActivity with the whole photo list and the tapped position as extras.
 */
package com.hd.audio;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

import com.hd.api.ApiCalls;
import com.hd.model.ArticleItem;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final AlbumActivity activity;

    AlbumItemClickListener(AlbumActivity albumActivity) {
        activity = albumActivity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        ApiCalls.clickSnsPhoto(((ArticleItem) activity.photoList.get(position)).id, null);
        Intent intent = new Intent(activity, PhotoActivity.class);
        // The cast to Serializable fails at runtime unless photoList's actual list class
        // implements it.
        intent.putExtra("ext_normal", (Serializable) activity.photoList);
        intent.putExtra("ext_normal2", position);
        activity.startActivity(intent);
    }
}
