/*
 * Submits the registration form when the keyboard's Go action fires. Returning false leaves the
 * event unconsumed, so the TextView still runs its default handling.
 */
package com.hd.audio;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class RegisterEditorListener implements TextView.OnEditorActionListener {
    final RegisterActivity activity;

    RegisterEditorListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            this.activity.submitRegister();
        }
        return false;
    }
}
