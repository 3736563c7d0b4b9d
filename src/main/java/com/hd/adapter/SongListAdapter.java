/*
 * Shows Song rows whose selection image depends on two flags on each Song: pinned makes the select
 * button visible, and enabled picks the selected or unselected drawable. The bulk methods set
 * these flags across the whole list and refresh, and removeSelected drops every enabled song.
 * getView inflates each row once, caches its views in a SongViewHolder and rebinds the name,
 * comment count and a tag map on each call.
 */
package com.hd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.hd.model.Song;
import com.hd.view.SongPage;
import com.xc.yiux.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 歌曲列表的适配器
 * 
 */
public class SongListAdapter extends BaseAdapter {
	Context context;
	List songs;

	public SongListAdapter(Context context, List songs) {
		this.songs = songs;
		this.context = context;
	}

    public void removeSelected(){
        // Collects the matches first and removes them after the loop, since removing from the list
        // inside the for-each would throw ConcurrentModificationException.
        List existingSongs = new ArrayList();
        // The unchecked cast means the list must hold only Song objects, or a ClassCastException
        // is thrown here.
        for(Song song : (List<Song>)songs){
            if(song.enabled)
                existingSongs.add(song);
        }

        songs.removeAll(existingSongs);
        notifyDataSetChanged();
    }

    public void replaceSongs(List newSongs){
        songs.clear();
        songs.addAll(newSongs);
        notifyDataSetChanged();
    }

    public void selectAll(){
        for(Song song : (List<Song>)songs){
            song.enabled = true;
        }

        notifyDataSetChanged();
    }

    public void appendSongs(List more) {
        songs.addAll(more);
        notifyDataSetChanged();
    }

    public void deselectAll(){
        for(Song song : (List<Song>)songs){
            song.enabled = false;
        }

        notifyDataSetChanged();
    }

    public void showCheckBoxes(){
        for(Song song : (List<Song>)songs){
            song.pinned = true;
        }

        notifyDataSetChanged();
    }

    public void hideCheckBoxes(){
        for(Song song : (List<Song>)songs){
            song.pinned = false;
        }

        notifyDataSetChanged();
    }

    @Override
	public int getCount() {
		return songs.size();
	}

	@Override
	public Object getItem(int position) {
		return songs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Song info = (Song) songs.get(position);
		SongViewHolder holder;
		if (convertView == null) {
			holder = new SongViewHolder(this);
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.layout_song_item, parent, false);
            holder.selectButton = (ImageButton)convertView.findViewById(R.id.ibtnDelete);
			holder.songName = (TextView) convertView
					.findViewById(R.id.txtSongName);
			holder.commentCount = (TextView) convertView
					.findViewById(R.id.txtCommentNum);
            // Found with the same id as selectButton, so both fields hold the same ImageButton.
            holder.deleteButton = (ImageButton)convertView.findViewById(R.id.ibtnDelete);
			convertView.setTag(holder);
		} else {
			holder = (SongViewHolder) convertView.getTag();
		}

        if(info.pinned){
            holder.selectButton.setVisibility(View.VISIBLE);
            if(info.enabled)
                holder.selectButton.setImageResource(R.drawable.song_selected);
            else
                holder.selectButton.setImageResource(R.drawable.song_no_selected);
        }else{
            holder.selectButton.setVisibility(View.GONE);
        }

		holder.songName.setText(info.name);
		holder.commentCount.setText(String.valueOf(info.comment));
        // A new map is built on each bind, carrying SongPage.pageTag and the song's did, so the
        // comment view's tag matches the row shown.
        Map map = new HashMap();
        map.put("ext_normal", SongPage.pageTag);
        map.put("ext_normal2", info.did);
        holder.commentCount.setTag(map);

		return convertView;
	}
}
