/*
 * Each time a broadcast arrives, checks the LivingService's active network. It posts a
 * "net_disconnect" event with a null payload when there is no network or the network is not
 * available, and posts nothing when the network is usable.
 */
package com.hd.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class NetworkReceiver extends BroadcastReceiver{
	final LivingService service;
	NetworkReceiver(LivingService ui) {
		service = ui;
	}

	public void onReceive(Context context, Intent intent) {
		// get the ConnectivityManager
		ConnectivityManager cm = (ConnectivityManager) service
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info == null || !info.isAvailable()) {
			com.event.bus.EventBus.getInstance().post(null, "net_disconnect");
		}
	}
};
