/*
 * Checks the app's services and receivers through AppHost and BackendServer: a published update
 * that downloads an APK and asks to install it, the Getui client id kept in preferences, a
 * pass-through push that raises a go-live notification and opens the room, whether or not screens
 * are open, and a lost network inside a live room. Tests that need an update publish an edition
 * first, and the @After method republishes edition 1 so later starts do not meet it.
 */
package com.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.hd.audio.LivingRoomActivity;
import com.hd.audio.MvApplication;
import com.hd.audio.SplashActivity;
import com.hd.prefs.PreferencesHolder;
import com.hd.wiwi.main.MainActivity;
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
		// Runs after each test, undoing the edition 2 that the update test publishes.
		BackendServer.start().store().publishEdition(1, 0, "", null);
	}

	@Test
	public void aForcedUpdateDownloadsAndAsksToInstall() throws Exception {
		BackendServer.start().store().publishEdition(2, 1, "A forced update", null);
		final AppHost host = new AppHost();
		host.start();
		// The update dialog appears at start; its left button begins the download.
		Dialog update = AppHost.dialog();
		update.findViewById(R.id.leftBtn).performClick();
		// The download counts as done once the host has handed out an intent, within 20 seconds;
		// the first must be the install view of a non-empty 2.0.apk.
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
		// After start, the Getui client id must be saved under cid, 32 characters long.
		assertEquals(32, PreferencesHolder.getInstance().getString("cid", "").length());
	}

	/** A go-live push for anchor 880001 addressed to the current user, and the notice it raises. */
	static Notification goLiveNotice(AppHost host) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		int uid = MvApplication.getInstance().getCurrentUser().uid;
		PushManager.getInstance().passThrough(app, "task1", "msg1",
				("{\"type\":1,\"uid\":" + uid + ",\"msg\":\"Anchor one is live\",\"usernum\":880001}").getBytes("UTF-8"));
		host.run(300);
		// After 300 ms of queued work the notice is read back as notification id 0.
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
	}

	@Test
	public void aGoLiveNoticeOpensTheRoom() throws Exception {
		AppHost host = new AppHost();
		host.start();
		Notification notice = goLiveNotice(host);
		assertEquals("主播开播通知", notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Anchor one is live", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// Sending the content intent must land in anchor 880001's room, and the server must list
		// the current user among room 101's users.
		notice.contentIntent.send();
		LivingRoomActivity room = LiveRoomTest.inTheRoom(host);
		assertEquals(880001, room.getIntent().getIntExtra("usernum", 0));
		assertTrue(LiveRoomTest.call("LiveUserList", "rid", 101).toString().contains("\"uid\":" + MvApplication.getInstance().getCurrentUser().uid));
		room.onBackPressed();
		host.run(300);
	}

	@Test
	public void withNoScreenOpenTheNoticeGoesThroughTheSplashToTheRoom() throws Exception {
		AppHost host = new AppHost();
		MainActivity main = host.start();
		// Back opens the menu, back again the exit dialog, whose confirm finishes every screen.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		host.run(300);
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppHost.dialog().findViewById(R.id.leftBtn).performClick();
		host.run(300);
		// Confirming the exit dialog leaves no current screen.
		assertNull(host.current());
		goLiveNotice(host).contentIntent.send();
		LivingRoomActivity room = LiveRoomTest.inTheRoom(host);
		// The screen reached just before the room must be the splash, so the notice started the
		// app anew.
		assertTrue(host.reached.get(host.reached.size() - 2) instanceof SplashActivity);
		assertEquals(880001, room.getIntent().getIntExtra("usernum", 0));
		room.onBackPressed();
		host.run(300);
	}

	@Test
	public void aLostNetworkInTheRoomOffersOnlyToLeaveIt() {
		AppHost host = new AppHost();
		host.start();
		LivingRoomActivity room = LiveRoomTest.enterFirstRoom(host);
		Context app = RuntimeEnvironment.getApplication();
		// A connectivity broadcast while a network is active must not show a dialog; the next one,
		// after the active network is set to null, must.
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		host.run(200);
		assertNull("the network is still up", AppHost.dialog());
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		host.run(200);
		AlertDialog lost = (AlertDialog) AppHost.dialog();
		assertEquals(room.getString(R.string.promt_net_disconnect), ((TextView) lost.findViewById(android.R.id.message)).getText().toString());
		// The positive button must return to MainActivity and destroy the room.
		lost.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.waitFor(MainActivity.class, 5000);
		assertTrue(room.isDestroyed());
	}
}
