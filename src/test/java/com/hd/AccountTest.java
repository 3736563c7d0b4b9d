package com.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hd.audio.AboutActivity;
import com.hd.audio.DisclaimerActivity;
import com.hd.audio.FeedBackActivity;
import com.hd.audio.LivingRoomActivity;
import com.hd.audio.LoginActivity;
import com.hd.audio.ModifyPwdActivity;
import com.hd.audio.MvApplication;
import com.hd.audio.RegisterActivity;
import com.hd.audio.SettingActivity;
import com.hd.audio.WebViewActivity;
import com.hd.config.CachePaths;
import com.hd.model.UserInfo2;
import com.hd.wiwi.main.MainActivity;
import com.xc.yiux.R;

import backend.BackendServer;

/**
 * The account: log in from the menu, register, the settings (password, feedback, update, about)
 * and log out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@After
	public void resetBackend() {
		// Republishes edition 1 with empty notes, undoing the edition 2 that the update test
		// publishes.
		BackendServer.start().store().publishEdition(1, 0, "", null);
	}

	private static UserInfo2 user() {
		// A guest also has a current user, with a uid below 10000000, as logOutBackToAGuest
		// asserts.
		return MvApplication.getInstance().getCurrentUser();
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private static void toast(AppHost host, final String text) {
		// Polls for up to 10 s but looks only at the latest toast, so it holds at once if that
		// toast already shows the same text.
		host.until(new AppHost.Condition() {
			public boolean holds() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		}, 10000);
	}

	private static SettingActivity openSettings(AppHost host) {
		// The title's left icon opens the sliding menu; the settings row sits in that menu.
		host.tap(R.id.main_title_left_iv);
		host.tap(R.id.main_menu_setting_rl);
		return host.waitFor(SettingActivity.class, 10000);
	}

	private static void logOut(AppHost host) {
		openSettings(host);
		host.tap(R.id.btnExit);
		// The left button of the exit confirmation dialog confirms the logout.
		AppHost.dialog().findViewById(R.id.leftBtn).performClick();
		host.waitFor(MainActivity.class, 10000);
		// Lets the main screen finish updating to the guest state before the caller goes on.
		host.run(500);
	}

	@Test
	public void logInFromTheMenuShowsTheUserInTheMenuTheMineTabAndTheRoom() {
		AppHost host = new AppHost();
		MainActivity main = host.start();
		host.logIn("fan01", "123456");
		// fan01 is a backend user with a fixed uid; logging in also writes the user file checked
		// next.
		assertEquals(10000311, user().uid);
		assertTrue(MvApplication.getInstance().isUserLoggedIn());
		assertTrue(new File(CachePaths.userFile).exists());
		host.tap(R.id.main_title_left_iv);
		assertEquals(View.GONE, main.findViewById(R.id.main_menu_login_register_tv).getVisibility());
		assertEquals("铁杆粉丝", ((TextView) main.findViewById(R.id.main_menu_user_name)).getText().toString());
		// Closes the menu so the tab bar underneath gets the next tap.
		main.getSlidingMenu().showContent();
		host.tap(R.id.main_def_navi_history_ll);
		host.run(1000);
		// Logged in, the Mine tab stays on the main screen instead of opening LoginActivity, as it
		// does for a guest in the next test.
		assertSame(main, host.current());
		assertEquals("铁杆粉丝", ((TextView) main.findViewById(R.id.mine_name_tv)).getText().toString());
		host.tap(R.id.main_def_navi_home_ll);
		LivingRoomActivity room = LiveRoomTest.enterFirstRoom(host);
		// The room's first line list shows the entry line for the user's nickname.
		assertTrue(LiveRoomTest.lines(room, 0).contains(LiveRoomTest.enterLine(room, "铁杆粉丝")));
		room.onBackPressed();
		host.run(300);
	}

	@Test
	public void aGuestOnTheMineTabLandsOnLoginWhereAWrongPasswordOrAThirdPartySignInIsRefused() {
		AppHost host = new AppHost();
		host.start();
		// Kept to show that the refused sign-ins leave the guest unchanged.
		int guest = user().uid;
		host.tap(R.id.main_def_navi_history_ll);
		LoginActivity login = host.waitFor(LoginActivity.class, 10000);
		type(login, R.id.edtUserName, "fan01");
		type(login, R.id.edtPassword, "654321");
		host.tap(R.id.btnLogin);
		toast(host, "用户名或密码错误");
		host.tap(R.id.third_login_qq);
		// QQ sign-in is refused with a toast and the login screen stays current.
		toast(host, "第三方登录服务暂不可用，请使用账号登录");
		assertSame(login, host.current());
		assertEquals(guest, user().uid);
		assertFalse(MvApplication.getInstance().isUserLoggedIn());
	}

	@Test
	public void registerANewUserThenLogInWithIt() {
		AppHost host = new AppHost();
		host.start();
		host.tap(R.id.main_title_left_iv);
		host.tap(R.id.main_menu_login_register_tv);
		host.waitFor(LoginActivity.class, 10000);
		host.tap(R.id.toRegister);
		RegisterActivity register = host.waitFor(RegisterActivity.class, 10000);
		host.tap(R.id.txtTreaty);
		DisclaimerActivity disclaimer = host.waitFor(DisclaimerActivity.class, 10000);
		// The agreement screen is checked, then left with its back button.
		assertTrue(((TextView) disclaimer.findViewById(R.id.disclaimer_content)).getText().toString().startsWith("User Agreement"));
		host.tap(R.id.head_ibtn_left);
		host.waitFor(RegisterActivity.class, 10000);
		type(register, R.id.edtUserName, "fan01");
		type(register, R.id.edtPassword, "abcdef");
		type(register, R.id.edtConfirmPassword, "abcdef");
		host.tap(R.id.btnRegister);
		// A taken name is refused; the same form is then sent again with a new name.
		toast(host, "用户名已被注册");
		type(register, R.id.edtUserName, "newfan");
		host.tap(R.id.btnRegister);
		WebViewActivity page = host.waitFor(WebViewActivity.class, 10000);
		int uid = user().uid;
		// New users get uids of at least 10000000; the uid is passed to the web page inside its
		// URL extra.
		assertTrue(uid >= 10000000);
		assertTrue(page.getIntent().getStringExtra("ext_normal2").contains("&uid=" + uid + "&"));
		host.tap(R.id.head_ibtn_left);
		host.waitFor(MainActivity.class, 10000);
		assertEquals("newfan", user().nickname);
		// Logging out and back in proves the registered password works.
		logOut(host);
		host.logIn("newfan", "abcdef");
		assertEquals(uid, user().uid);
	}

	@Test
	public void changeThePasswordThenLogInWithTheNewOne() throws Exception {
		AppHost host = new AppHost();
		host.start();
		// Creates the user directly on the backend, bypassing the register screen.
		host.server.store().call("UserRegister", new JSONObject().put("username", "pwdfan").put("password", "123456"),
				new HashMap<String, String>());
		host.logIn("pwdfan", "123456");
		openSettings(host);
		host.tap(R.id.change_pwd_ll);
		ModifyPwdActivity modify = host.waitFor(ModifyPwdActivity.class, 10000);
		type(modify, R.id.edtOldPwd, "111111");
		type(modify, R.id.edtNewPwd, "abcdef");
		type(modify, R.id.edtConfirmPwd, "abcdef");
		host.tap(R.id.btnCommit);
		// A wrong old password is refused before the right one is sent.
		toast(host, "原密码错误");
		type(modify, R.id.edtOldPwd, "123456");
		host.tap(R.id.btnCommit);
		toast(host, "密码修改成功");
		// After success the password screen closes back to settings.
		host.waitFor(SettingActivity.class, 10000);
		host.tap(R.id.head_ibtn_left);
		host.waitFor(MainActivity.class, 10000);
		logOut(host);
		host.logIn("pwdfan", "abcdef");
		assertEquals("pwdfan", user().nickname);
		assertTrue(MvApplication.getInstance().isUserLoggedIn());
	}

	@Test
	public void sendFeedback() {
		AppHost host = new AppHost();
		host.start();
		openSettings(host);
		host.tap(R.id.feedbook_ll);
		FeedBackActivity feedback = host.waitFor(FeedBackActivity.class, 10000);
		type(feedback, R.id.edtFeedBack, "Please add a dark theme");
		host.tap(R.id.btnCommit);
		toast(host, "感谢您的反馈");
		host.waitFor(SettingActivity.class, 10000);
		List<JSONObject> received = host.server.store().feedback();
		// The backend's last feedback entry is this one, sent with the current guest's uid.
		JSONObject sent = received.get(received.size() - 1);
		assertEquals("Please add a dark theme", sent.optString("content"));
		assertEquals(user().uid, sent.optInt("uid"));
	}

	@Test
	public void theSettingsFindANewerVersionAndDownloadIt() {
		AppHost host = new AppHost();
		host.start();
		SettingActivity settings = openSettings(host);
		host.tap(R.id.about_soft_ll);
		AboutActivity about = host.waitFor(AboutActivity.class, 10000);
		assertTrue(((TextView) about.findViewById(R.id.txtVersion)).getText().toString().startsWith(about.getString(R.string.app_name)));
		host.tap(R.id.head_ibtn_left);
		host.waitFor(SettingActivity.class, 10000);
		host.tap(R.id.check_update_ll);
		// With edition 1 published, the check finds nothing newer and only shows a toast.
		toast(host, settings.getString(R.string.update_prompt_result));
		// Publishing edition 2 makes the next check show a dialog with its notes.
		host.server.store().publishEdition(2, 0, "Faster chat", null);
		host.tap(R.id.check_update_ll);
		host.until(new AppHost.Condition() {
			public boolean holds() {
				return AppHost.dialog() != null;
			}
		}, 10000);
		assertEquals("Faster chat", ((TextView) AppHost.dialog().findViewById(R.id.txtContent)).getText().toString());
		// Accepting starts the download; the test waits until the apk file in versionDir has
		// content.
		AppHost.dialog().findViewById(R.id.leftBtn).performClick();
		final File apk = new File(CachePaths.versionDir + "/2.0.apk");
		host.until(new AppHost.Condition() {
			public boolean holds() {
				return apk.length() > 0;
			}
		}, 10000);
	}

	@Test
	public void logOutBackToAGuest() {
		AppHost host = new AppHost();
		MainActivity main = host.start();
		host.logIn("fan02", "123456");
		assertEquals(10000312, user().uid);
		logOut(host);
		// After logout the app falls back to a guest uid, deletes the user file and shows the
		// login and register entry again.
		assertTrue(user().uid < 10000000);
		assertFalse(MvApplication.getInstance().isUserLoggedIn());
		assertFalse(new File(CachePaths.userFile).exists());
		host.tap(R.id.main_title_left_iv);
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_menu_login_register_tv).getVisibility());
	}
}
