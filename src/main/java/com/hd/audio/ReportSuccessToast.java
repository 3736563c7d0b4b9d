/*
 * Each time a report choice is made, shows a short toast with "举报成功：" followed by the chosen
 * reason; duration 0 is Toast.LENGTH_SHORT.
 */
package com.hd.audio;

import android.widget.Toast;

import com.hd.view.ReportChoiceListener;

class ReportSuccessToast implements ReportChoiceListener {
    final OrgVedioActivity activity;

    ReportSuccessToast(OrgVedioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReport(String reason) {
        Toast.makeText(this.activity, "举报成功：" + reason, 0).show();
    }
}
