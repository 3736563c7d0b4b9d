/*
 * Captures a TextView and a string so that setting the text can be deferred to whichever thread
 * runs this Runnable. The activity field is held but not read here.
 */
package com.hd.audio;

import android.widget.TextView;

class SetTextRunnable implements Runnable {
    final OrgVedioActivity activity;
    final TextView view;
    final String text;

    SetTextRunnable(OrgVedioActivity activity, TextView view, String text) {
        this.activity = activity;
        this.view = view;
        this.text = text;
    }

    @Override
    public void run() {
        view.setText(text);
    }
}
