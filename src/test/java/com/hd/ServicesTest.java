package com.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.event.bus.EventBus;
import com.event.bus.EventListener;
import com.hd.audio.LivingRoomActivity;
import com.hd.audio.MvApplication;
import com.hd.prefs.PreferencesHolder;
import com.hd.service.LivingService;
import com.igexin.sdk.PushManager;
import com.xc.yiux.R;

import backend.BackendServer;

/**
 * The services and receivers: the app update, the Getui push notice and client id, a lost network
 * in the live room.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

	@After
	public void resetBackend() {
		BackendServer.start().store().publishEdition(1, 0, "", null);
	}

	@Test
	public void aForcedUpdateDownloadsAndAsksToInstall() throws Exception {
		BackendServer.start().store().publishEdition(2, 1, "A forced update", null);
		final AppHost host = new AppHost();
		host.start();
		Dialog update = AppHost.dialog();
		update.findViewById(R.id.leftBtn).performClick();
		host.until(new AppHost.Condition() {
			public boolean holds() {
				return !host.handedOut.isEmpty();
			}
		}, 20000);
		Intent install = host.handedOut.get(0);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		assertEquals("2.0.apk", apk.getName());
		assertTrue(apk.length() > 0);
		assertEquals("the progress reached 100 and the dialog offers the install", View.VISIBLE,
				update.findViewById(R.id.install).getVisibility());
	}

	@Test
	public void getuiHandsTheClientIdThatIsStored() {
		new AppHost().start();
		assertEquals(32, PreferencesHolder.getInstance().getString("cid", "").length());
	}

	@Test
	public void aGoLiveNoticeOpensTheRoom() throws Exception {
		AppHost host = new AppHost();
		host.start();
		Context app = RuntimeEnvironment.getApplication();
		int uid = MvApplication.getInstance().getCurrentUser().uid;
		PushManager.getInstance().passThrough(app, "task1", "msg1",
				("{\"type\":1,\"uid\":" + uid + ",\"msg\":\"Anchor one is live\",\"usernum\":880001}").getBytes("UTF-8"));
		host.run(300);
		Notification notice = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
		assertEquals("主播开播通知", notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Anchor one is live", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		Intent open = shadowOf(notice.contentIntent).getSavedIntent();
		assertEquals(LivingRoomActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(880001, open.getIntExtra("usernum", 0));
	}

	@Test
	public void aLostNetworkIsPostedToTheRoom() {
		AppHost host = new AppHost();
		host.start();
		Context app = RuntimeEnvironment.getApplication();
		app.startService(new Intent(app, LivingService.class));
		host.run(200);
		final List<String> posted = new ArrayList<String>();
		EventListener room = new EventListener() {
			public void onEventReceived(String key, Object data) {
				posted.add(key);
			}
		};
		EventBus.getInstance().register(room, "net_disconnect");
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		host.run(200);
		assertTrue("the network is still up", posted.isEmpty());
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		host.run(200);
		EventBus.getInstance().unregister(room);
		assertEquals(Arrays.asList("net_disconnect"), posted);
	}
}
