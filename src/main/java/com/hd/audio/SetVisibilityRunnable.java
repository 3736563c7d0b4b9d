/*
 * Captures a view and a visibility value, such as View.GONE, so the change can be deferred to
 * whichever thread runs this Runnable. The activity field is not read.
 */
package com.hd.audio;

import android.view.View;

class SetVisibilityRunnable implements Runnable {
    final OrgVedioActivity activity;
    final View view;
    final int visibility;

    SetVisibilityRunnable(OrgVedioActivity activity, View view, int visibility) {
        this.activity = activity;
        this.view = view;
        this.visibility = visibility;
    }

    @Override
    public void run() {
        view.setVisibility(visibility);
    }
}
