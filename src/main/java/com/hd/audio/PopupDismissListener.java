/*
 * Hides the person-info activity's shadow layout whenever the popup window this listener is
 * attached to is dismissed, whatever closed it.
 */
package com.hd.audio;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final PersonInfoActivity activity;

    PopupDismissListener(PersonInfoActivity personInfoActivity) {
        this.activity = personInfoActivity;
    }

    @Override
    public void onDismiss() {
        this.activity.shadowLayout.setVisibility(View.GONE);
    }
}
