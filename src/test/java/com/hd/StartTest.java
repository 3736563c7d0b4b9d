/*
 * Drive the app's start through AppHost against the BackendServer store: each test builds a fresh
 * AppHost, starts it and checks the activities it reached, the current user and the dialog on
 * show. Tests that change the store (a failing edition check, a newer edition) rely on
 * resetBackend afterwards to put it back for the next test.
 */
package com.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.hd.audio.AppGuideActivity;
import com.hd.audio.MvApplication;
import com.hd.audio.SplashActivity;
import com.hd.manager.ResourceCache;
import com.hd.wiwi.main.MainActivity;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.xc.yiux.R;

import backend.BackendServer;

/**
 * The start: launcher, splash, the guide on the first run, the main screen with its menu, and
 * what the main screen offers on resume.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Runs after every test: code 0 clears the failure set for the edition check and edition 1
	 * replaces the newer edition published by aNewerEditionShowsTheUpdateDialog, so neither leaks
	 * into the next test.
	 */
	@After
	public void resetBackend() {
		BackendServer.start().store().failAction("AppEedition", 0);
		BackendServer.start().store().publishEdition(1, 0, "", null);
	}

	@Test
	public void firstRunShowsTheGuideWhoseLastPageOpensTheHomeTabs() {
		AppHost host = new AppHost();
		MainActivity main = host.start();
		// Index 0 is the splash, as the next test shows, so on a first run the guide is the second
		// activity reached.
		assertTrue(host.reached.get(1) instanceof AppGuideActivity);
		ViewPager tabs = (ViewPager) main.findViewById(R.id.main_def_living_viewpager);
		assertNotNull("the live tab's category pages", tabs);
		assertTrue(tabs.getAdapter().getCount() > 0);
		// Even without a login there is a current user with a uid above zero.
		assertTrue(MvApplication.getInstance().getCurrentUser().uid > 0);
	}

	@Test
	public void aLaterStartGoesStraightToTheHomeScreen() {
		// The first start goes through the guide; the second reaches only two activities, splash
		// first, so the guide is not shown again.
		new AppHost().start();
		AppHost again = new AppHost();
		again.start();
		assertEquals(2, again.reached.size());
		assertTrue(again.reached.get(0) instanceof SplashActivity);
	}

	@Test
	public void aSavedLoginIsStillCurrentAfterARestart() {
		AppHost host = new AppHost();
		host.start();
		host.logIn("fan01", "123456");
		// The store's user count is taken after the login; the same count after the restart shows
		// the restart registered no new user.
		int users = BackendServer.start().store().users.size();
		AppHost again = new AppHost();
		// Restarts the application between building the second host and starting it, so the login
		// must come from what was saved.
		AppHost.restartApplication();
		again.start();
		// The uid the store gives the account fan01, logged in above.
		assertEquals(10000311, MvApplication.getInstance().getCurrentUser().uid);
		assertTrue(MvApplication.getInstance().isUserLoggedIn());
		assertEquals(users, BackendServer.start().store().users.size());
	}

	@Test
	public void aFailingEditionCheckShowsTheExitDialog() {
		// The edition check now answers with code 101; the splash is launched on its own and given
		// up to 20 seconds to show an AlertDialog.
		BackendServer.start().store().failAction("AppEedition", 101);
		AppHost host = new AppHost();
		final SplashActivity splash = host.launch(SplashActivity.class, new android.content.Intent());
		host.until(new AppHost.Condition() {
			public boolean holds() {
				return AppHost.dialog() instanceof AlertDialog;
			}
		}, 20000);
		AlertDialog dialog = (AlertDialog) AppHost.dialog();
		// The positive button finishes the splash; the single reached activity shows that nothing
		// opened after it.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.run(200);
		assertTrue(splash.isFinishing());
		assertEquals(1, host.reached.size());
	}

	@Test
	public void mvServiceFillsTheResourceCache() {
		new AppHost().start();
		ResourceCache cache = ResourceCache.getInstance();
		assertFalse(cache.giftMap.isEmpty());
		assertFalse(cache.rideMap.isEmpty());
		assertFalse(cache.faceMap.isEmpty());
		assertFalse(cache.giftAnimResMap.isEmpty());
	}

	@Test
	public void backOpensTheMenuThenAsksToExit() {
		AppHost host = new AppHost();
		MainActivity main = host.start();
		SlidingMenu menu = main.getSlidingMenu();
		assertFalse(menu.isMenuShowing());
		// The first back opens the menu; after it is closed, the left title icon reopens it, and a
		// back with the menu open brings up the exit prompt.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(menu.isMenuShowing());
		menu.showContent();
		assertFalse(menu.isMenuShowing());
		host.tap(R.id.main_title_left_iv);
		assertTrue(menu.isMenuShowing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog exit = AppHost.dialog();
		assertTrue(exit.isShowing());
		assertEquals(main.getString(R.string.exit_app_prompt), ((TextView) exit.findViewById(R.id.txtContent)).getText().toString());
	}

	@Test
	public void aNewerEditionShowsTheUpdateDialog() {
		// Edition 2 is newer than the edition 1 that resetBackend publishes, so the start shows
		// the update dialog with this text.
		BackendServer.start().store().publishEdition(2, 0, "New rooms and faster chat", null);
		new AppHost().start();
		Dialog update = AppHost.dialog();
		assertTrue(update.isShowing());
		assertEquals("New rooms and faster chat", ((TextView) update.findViewById(R.id.txtContent)).getText().toString());
	}

	@Test
	public void aLoggedInUserWhoHasNotSignedInTodayIsAskedTo() {
		AppHost host = new AppHost();
		host.start();
		host.logIn("fan02", "123456");
		assertTrue(MvApplication.getInstance().isUserLoggedIn());
		// Right after logging in fan02 the user is not signed in for today, so the prompt shows;
		// confirming it and running 1.5 seconds gives the success toast.
		assertFalse(MvApplication.getInstance().signedIn);
		Dialog prompt = AppHost.dialog();
		assertTrue(prompt.isShowing());
		prompt.findViewById(R.id.btnConfirm).performClick();
		host.run(1500);
		assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
		assertEquals(10000312, MvApplication.getInstance().getCurrentUser().uid);
	}
}
