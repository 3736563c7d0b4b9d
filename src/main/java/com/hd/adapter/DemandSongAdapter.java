/*
 * Lists SongOrder rows in one of two layouts chosen by mode. Mode 1 shows each row's status text
 * and nickname; any other mode shows a tappable icon and an unknown singer. getView builds a
 * DemandSongViewHolder once per inflated row and, in icon mode, attaches a DemandSongClickListener
 * that hands the position and row to the DemandSongListener. replaceItems refills the same
 * LinkedList the caller passed in.
 */
package com.hd.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hd.model.SongOrder;
import com.xc.yiux.R;

import java.util.LinkedList;

public class DemandSongAdapter extends BaseAdapter {

    private LinkedList items;

    private Context context;

    DemandSongListener listener;

    private int mode;

    public DemandSongAdapter(Context context, LinkedList items, DemandSongListener listener, int mode) {

        this.items = items;
        this.context = context;
        this.listener = listener;
        this.mode = mode;
    }

    /**
     * Returns the text 未知 (unknown) for a null row, for an empty nickname, and for every mode
     * other than 1.
     */
    private String getSingerName(SongOrder row) {
        if (row == null)
            return "未知";

        if (mode == 1) {
            return TextUtils.isEmpty(row.nickname) ? "未知" : row.nickname;
        } else if (mode == 2) {
            return "未知";
        } else {
            return "未知";
        }
    }

    /**
     * Clears before copying, so rows must not be the same list object as items, or it would be
     * emptied first.
     */
    public void replaceItems(LinkedList rows) {
        items.clear();
        items.addAll(rows);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SongOrder row = (SongOrder) items.get(position);
        DemandSongViewHolder holder;
        if (convertView == null) {
            holder = new DemandSongViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.layout_demand_song_item, parent, false);
            holder.songName = (TextView) convertView.findViewById(R.id.song_name);
            holder.singerName = (TextView) convertView.findViewById(R.id.org_singer);
            holder.demandIcon = (ImageView) convertView.findViewById(R.id.demand_song);
            holder.statusText = (TextView) convertView.findViewById(R.id.song_status);
            convertView.setTag(holder);
        } else {
            holder = (DemandSongViewHolder) convertView.getTag();
        }

        holder.songName.setText(row.musicName);
        holder.singerName.setText(getSingerName(row));

        if(mode == 1){
            holder.demandIcon.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(row.statusText);
        }else{
            holder.demandIcon.setVisibility(View.VISIBLE);
            holder.statusText.setVisibility(View.GONE);
            // A new listener is made on each bind, so a recycled row reports its current position
            // and SongOrder, not the ones it was first built for.
            holder.demandIcon.setOnClickListener(new DemandSongClickListener(this, position, row));
        }
        return convertView;
    }
}
