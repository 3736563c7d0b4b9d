/*
 * Runs the search when the keyboard's Search action fires. Returning false leaves the action
 * unconsumed, so the TextView keeps its default handling.
 */
package com.hd.audio;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            this.activity.search();
        }
        return false;
    }
}
