/*
 * Drives an activity's requested orientation from the device sensor, while letting a manual toggle
 * override it. onOrientationChanged maps readings within 10 degrees of 0, 90, 180 or 270 to
 * portrait, reverse landscape, reverse portrait and landscape. toggleOrientation forces the
 * opposite orientation and records it in pendingOrientation. While that is set, sensor readings
 * change nothing until the device is held in the requested orientation, which clears it and hands
 * control back to the sensor. A true manualLock turns sensor handling off entirely.
 */
package com.hd.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

import com.hd.common.Logger;

public class OrientationListener extends OrientationEventListener {

	private Activity activity;
	/**
	 * Public and set by callers; toggleOrientation only clears it, and only when switching from
	 * landscape to portrait.
	 */
	public boolean manualLock;
	/**
	 * UNSPECIFIED means no manual request is outstanding, so sensor readings apply directly.
	 */
	public int pendingOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
	
	public OrientationListener(Activity activity){
        super(activity);
        this.activity = activity;
    }
	
	/**
	 * Does nothing when the configuration reports neither landscape nor portrait.
	 */
	public void toggleOrientation() {
		// 当前横向，则变竖屏
		if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			pendingOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			manualLock = false;
		} else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			// 当前竖屏，则变横屏
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			pendingOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		}
	}

    @Override  
    public void onOrientationChanged(int orientation) {
        if (!manualLock) {
            // ORIENTATION_UNKNOWN is reported when the device lies close to flat.
            if (orientation == ORIENTATION_UNKNOWN) return;
            // Rotation in degrees. After a manual toggle, sensor-driven changes
            // resume once the device physically reaches the requested orientation.
            int newOrientation;
            if (orientation > 350 || orientation < 10) {
                newOrientation = 0;
                // Suppose the user toggles to landscape while holding the phone upright. pending
                // is LANDSCAPE, so readings near 0 match neither branch and nothing happens. A
                // reading near 270 clears pending, and the next reading near 270 requests
                // LANDSCAPE.
                if (pendingOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (pendingOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    pendingOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                }
            } else if (orientation > 80 && orientation < 100) {
                newOrientation = 90;
                if (pendingOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else if (pendingOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    pendingOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                }
            } else if (orientation > 170 && orientation < 190) {
                newOrientation = 180;
                if (pendingOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                } else if (pendingOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    pendingOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                }
            } else if (orientation > 260 && orientation < 280) {
                newOrientation = 270;
                if (pendingOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (pendingOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    pendingOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                }
            } else {
                // Readings between the windows, such as 45, are ignored, so the orientation holds
                // near the diagonals.
                return;
            }

            Logger.logWarn("MyOrientationDetector ", "onOrientationChanged:" + newOrientation);
        }
    }  
}
