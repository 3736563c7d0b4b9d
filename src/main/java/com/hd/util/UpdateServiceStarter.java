/*
 * Starts UpdateService with the download url and app name passed as the intent extras "url" and
 * "appName".
 */
package com.hd.util;

import android.content.Context;
import android.content.Intent;

import com.hd.service.UpdateService;

public class UpdateServiceStarter {

    public static void startUpdate(Context context, String url, String appName) {
        Intent intent = new Intent(context, UpdateService.class);
        intent.putExtra("url", url);
        intent.putExtra("appName", appName);
        context.startService(intent);
    }
}
