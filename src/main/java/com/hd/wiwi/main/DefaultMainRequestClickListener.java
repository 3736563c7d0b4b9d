/*
 * On click, sends a sign-in request for the current user. The reply goes to MainRequestCallback,
 * which posts it to the fragment's handler.
 */
package com.hd.wiwi.main;

import android.view.View;

import com.hd.audio.MvApplication;
import com.hd.api.ApiCalls;

class DefaultMainRequestClickListener implements View.OnClickListener {
    final FragmentDefaultMain main;

    DefaultMainRequestClickListener(FragmentDefaultMain main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        // A current user must exist here, since getCurrentUser() is dereferenced twice with no
        // null check.
        ApiCalls.userSignIn(MvApplication.getInstance()
                        .getCurrentUser().uid,
                MvApplication.getInstance().getCurrentUser().authKey,
                new MainRequestCallback(this));
    }
}
