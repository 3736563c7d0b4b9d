/*
 * Starts multi-select edit mode on a long press. It shows the check boxes, the delete popup over
 * the page and the select popup under the title bar, and marks the pressed song as selected. It
 * returns true, consuming the press, only when it switched modes; a long press while already
 * editing is not consumed.
 */
package com.hd.view;

import android.view.View;
import android.widget.AdapterView;

import com.hd.audio.PersonInfoActivity;
import com.hd.model.Song;
import com.hd.util.ScreenUtil;

class SongItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final SongPage songPage;

    SongItemLongClickListener(SongPage songPage) {
        this.songPage = songPage;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
        Song song = (Song) songPage.items.get(position - 1);
        if (!songPage.editMode) {
            songPage.adapter.showCheckBoxes();

            if (songPage.deleteDialog != null && songPage.selectDialog != null) {
                songPage.deleteDialog.show(songPage.rootView);
                // The vertical offset is the title bar height plus the status bar height, which
                // places the popup just below the title bar.
                songPage.selectDialog.show(((PersonInfoActivity) songPage.activity).titleBar,
                        ((PersonInfoActivity) songPage.activity).titleBar.getHeight()
                                + ScreenUtil.getStatusBarHeight(songPage.activity));
            }
            songPage.editMode = true;
            song.enabled = true;
            songPage.adapter.notifyDataSetChanged();

            return true;
        }
        return false;
    }
}
