/*
 * Drives the app through AppHost against the BackendServer, tapping the views a user would and
 * then checking what the server's Store holds. Helpers register a fresh account with a chosen coin
 * balance and log it in, seed server state such as sign-ins or bought rides, and call server
 * actions directly as that user. Each test starts its own AppHost, walks to a screen, waits for
 * loaded content with until or waitFor, acts, lets queued work run with run, and asserts on
 * toasts, views and server records. The pay-page tests depend on the PayPageWebView shadow,
 * registered in @Config, to post the web form and relay the page's alert.
 */
package com.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.hd.audio.AristocratListActivity;
import com.hd.audio.CardActivity;
import com.hd.audio.LivingRoomActivity;
import com.hd.audio.MallActivity;
import com.hd.audio.OrderActivity;
import com.hd.audio.PayChooseActivity;
import com.hd.audio.PayResultForWebActivity;
import com.hd.audio.SinginActivity;
import com.hd.audio.ZuoJiaActivity;
import com.hd.wiwi.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.xc.yiux.R;

import backend.BackendServer;
import backend.Store;

/**
 * Rewards, goods and payment: the sign-in calendar, guardians, my rides, the mall (VIP and
 * rides) and recharge, each reached from the start as a user reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RewardsTest.PayPageWebView.class)
public class RewardsTest {

	/**
	 * Every helper reaches server data through this call, taking the store from
	 * BackendServer.start() each time instead of keeping it in a field.
	 */
	static Store store() {
		return BackendServer.start().store();
	}

	/** A new account on the stand-in with the given coins, logged in from the menu. */
	static Store.User logInAsNewUser(AppHost host, long coins) throws Exception {
		// The name is u followed by the low nine decimal digits of nanoTime, zero-padded, so
		// nanoTime 12345 gives u000012345; calls differ unless those digits coincide.
		String name = String.format("u%09d", System.nanoTime() % 1000000000L);
		// Registration goes straight to the store with an empty header map; only the login below
		// goes through the app's screens.
		store().call("UserRegister", new JSONObject().put("username", name).put("password", "123456"),
				new HashMap<String, String>());
		Store.User user = store().userByName(name);
		// The balance is set on the server before the app logs in.
		store().setCoins(user.uid, coins);
		host.logIn(name, "123456");
		return user;
	}

	/** Calls an action of the stand-in as the user (for what the server now holds). */
	static JSONObject call(Store.User user, String action, JSONObject params) throws Exception {
		// uid and authkey are put into the caller's params object itself, so the JSONObject passed
		// in comes back changed.
		return store().call(action, params.put("uid", user.uid).put("authkey", user.authkey), new HashMap<String, String>());
	}

	/**
	 * Clicks the view with this id in the dialog AppHost.dialog() returns, so a dialog must
	 * already be showing.
	 */
	static void tapDialogButton(int id) {
		AppHost.dialog().findViewById(id).performClick();
	}

	@Test
	public void theCalendarSignsInTodayAndTheSevenDayRewardIsClaimed() throws Exception {
		AppHost host = new AppHost();
		host.start();
		Store.User user = logInAsNewUser(host, 0);
		LocalDate today = LocalDate.now();
		// Marks six days of this month other than today as signed in, counting up from day 1; if
		// today is the 3rd, days 1, 2, 4, 5, 6 and 7 are added, so the count should read 6 before
		// today's sign-in and 7 after.
		for (int day = 1, added = 0; added < 6; day++) {
			if (day != today.getDayOfMonth()) {
				store().addSignIn(user.uid, today.withDayOfMonth(day));
				added++;
			}
		}
		host.tap(R.id.main_title_singin_iv);
		final SinginActivity singin = host.waitFor(SinginActivity.class, 10000);
		final TextView days = (TextView) singin.findViewById(R.id.singin_continue_day_tv);
		// The count only appears after loading, so the test polls for up to ten seconds until it
		// shows 6.
		host.until(new AppHost.Condition() {
			public boolean holds() {
				return "6".equals(days.getText().toString());
			}
		}, 10000);
		GridView grid = (GridView) singin.findViewById(R.id.singin_calendar_gv);
		// Scans the calendar adapter for the cell reading 1; its position is where the month's
		// first day sits in the grid.
		int first = 0;
		while (!"1".equals(((TextView) grid.getAdapter().getView(first, null, grid).findViewById(R.id.singin_calendar_item_tv)).getText().toString())) {
			first++;
		}
		// The weekday header is the sibling placed just before the grid in the grid's parent.
		ViewGroup header = (ViewGroup) ((ViewGroup) grid.getParent()).getChildAt(((ViewGroup) grid.getParent()).indexOfChild(grid) - 1);
		// The header above day 1's column must name that date's weekday: if the 1st is a Wednesday
		// at position 3, header child 3 must read Wed.
		assertEquals(today.withDayOfMonth(1).getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH),
				((TextView) header.getChildAt(first % 7)).getText().toString());
		// Signing in and confirming must raise the count to 7 and mark today as signed in on the
		// server.
		host.tap(R.id.singin_today_singin_btn);
		tapDialogButton(R.id.btnConfirm);
		host.run(1500);
		assertEquals("7", days.getText().toString());
		assertEquals(1, call(user, "CheckUserSignIn", new JSONObject()).getInt("issignIn"));
		// A second confirm dialog follows; confirming it claims the seven-day gift, which must
		// show the success toast and give a first package entry with count 50.
		tapDialogButton(R.id.btnConfirm);
		host.run(1500);
		assertEquals(singin.getString(R.string.get_gift_success), ShadowToast.getTextOfLatestToast());
		JSONArray stock = call(user, "GetUserPackage", new JSONObject()).getJSONArray("data");
		assertEquals(50, stock.getJSONObject(0).getInt("count"));
	}

	@Test
	public void theGuardianListOpensTheGuardedRoom() throws Exception {
		AppHost host = new AppHost();
		host.start();
		host.logIn("fan01", "123456");
		host.tap(R.id.main_def_navi_history_ll);
		host.tap(R.id.mine_shouhu_ll);
		AristocratListActivity list = host.waitFor(AristocratListActivity.class, 10000);
		final ListView rows = (ListView) list.findViewById(R.id.listView);
		// Waits for more than one row, because the row at index 1 is the one checked against room
		// 101's anchor.
		host.until(new AppHost.Condition() {
			public boolean holds() {
				return rows.getChildCount() > 1;
			}
		}, 10000);
		Store.Room room = store().rooms.get(101);
		View row = rows.getChildAt(1);
		assertEquals(room.anchor.nickname, ((TextView) row.findViewById(R.id.aristocrat_name_tv)).getText().toString());
		// Clicking that row must open the live room for the anchor's usernum, with uid 10000311
		// then listed among room 101's users.
		rows.performItemClick(row, 1, 1);
		LivingRoomActivity opened = LiveRoomTest.inTheRoom(host);
		assertEquals(room.anchor.usernum, opened.getIntent().getIntExtra("usernum", 0));
		assertTrue(LiveRoomTest.call("LiveUserList", "rid", 101).toString().contains("\"uid\":10000311"));
		opened.onBackPressed();
		host.run(300);
	}

	@Test
	public void myRidesSwitchTheActiveRide() throws Exception {
		AppHost host = new AppHost();
		host.start();
		// The 100000 coins cover both purchases below, which are made directly on the server so
		// the list shows rows without going through the mall.
		Store.User user = logInAsNewUser(host, 100000);
		call(user, "ZuoJiaBuy", new JSONObject().put("money", 30000).put("id", 1).put("fixM", 1));
		call(user, "ZuoJiaBuy", new JSONObject().put("money", 60000).put("id", 2).put("fixM", 1));
		host.tap(R.id.main_def_navi_history_ll);
		host.tap(R.id.mine_zuojia_ll);
		ZuoJiaActivity rides = host.waitFor(ZuoJiaActivity.class, 10000);
		final ListView list = (ListView) rides.findViewById(R.id.zuojia_listView);
		// Waits for more than two child views, then taps the switch in the child at index 2;
		// afterwards UserInfoView must report propid 2 as active.
		host.until(new AppHost.Condition() {
			public boolean holds() {
				return list.getChildCount() > 2;
			}
		}, 10000);
		list.getChildAt(2).findViewById(R.id.my_zuojia_switch).performClick();
		host.run(1500);
		assertEquals(2, store().call("UserInfoView", new JSONObject().put("uid", user.uid), new HashMap<String, String>()).getInt("propid"));
	}

	@Test
	public void theMallSellsTheRideWhoseBuyWasTapped() throws Exception {
		AppHost host = new AppHost();
		host.start();
		Store.User user = logInAsNewUser(host, 100000);
		host.tap(R.id.main_def_navi_history_ll);
		host.tap(R.id.mine_zuojia_ll);
		host.waitFor(ZuoJiaActivity.class, 10000);
		// A new account owns no rides; after a second of loading, the list's no-data button leads
		// into the mall.
		host.run(1000);
		host.tap(R.id.zuojia_no_data_btn);
		MallActivity mall = host.waitFor(MallActivity.class, 10000);
		// The goods grid is the first GridView under the view pager, found depth-first by find.
		final GridView grid = find(GridView.class, mall.findViewById(R.id.vPager));
		host.until(new AppHost.Condition() {
			public boolean holds() {
				return grid.getChildCount() > 1;
			}
		}, 10000);
		// The first Buy is dismissed with the dialog's right button, the second confirmed with its
		// left one, so only the second ride may be bought.
		grid.getChildAt(0).findViewById(R.id.ibtnBuy).performClick();
		tapDialogButton(R.id.rightBtn);
		grid.getChildAt(1).findViewById(R.id.ibtnBuy).performClick();
		tapDialogButton(R.id.leftBtn);
		host.run(1500);
		assertEquals(mall.getString(R.string.buy_success), ShadowToast.getTextOfLatestToast());
		// One owned prop, id 2, and 100000 - 60000 = 40000 coins left show that the dismissed tap
		// bought nothing and the confirmed one charged ride 2's price.
		JSONArray owned = call(user, "MyZuoJia", new JSONObject()).getJSONObject("data").getJSONArray("user_prop");
		assertEquals(1, owned.length());
		assertEquals(2, owned.getJSONObject(0).getInt("props_id"));
		assertEquals(40000, user.coins);
		((ViewPager) mall.findViewById(R.id.vPager)).setCurrentItem(0);
	}

	/**
	 * Pre-order depth-first search: the view itself is tested first, then each child subtree in
	 * index order, returning the first match, or null when no view in the tree has the type.
	 */
	static <T extends View> T find(Class<T> type, View view) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(type, ((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void aVipMonthIsBoughtWithCoins() throws Exception {
		AppHost host = new AppHost();
		host.start();
		Store.User user = logInAsNewUser(host, 200000);
		host.tap(R.id.main_title_left_iv);
		host.tap(R.id.main_menu_store_rl);
		buyAVipMonth(host);
		assertEquals(host.current().getString(R.string.buy_success), ShadowToast.getTextOfLatestToast());
		// One VIP month costs 150000 here: 200000 coins drop to 50000 and viptype becomes 1.
		assertEquals(50000, user.coins);
		assertEquals(1, user.viptype);
	}

	@Test
	public void buyingBeyondTheCoinsIsRefused() throws Exception {
		AppHost host = new AppHost();
		host.start();
		Store.User user = logInAsNewUser(host, 2000);
		// The mall is reached here from the mine tab's props entry instead of the side menu.
		host.tap(R.id.main_def_navi_history_ll);
		host.tap(R.id.mine_daoju_ll);
		buyAVipMonth(host);
		// The toast's shortfall of 148000 is the 150000 price minus the 2000 held, and neither
		// coins nor viptype may change.
		assertEquals("余额不足，还差148000微币", ShadowToast.getTextOfLatestToast());
		assertEquals(2000, user.coins);
		assertEquals(0, user.viptype);
	}

	/** On the store screen, buys one month of VIP and confirms. */
	static void buyAVipMonth(AppHost host) {
		host.waitFor(MallActivity.class, 10000);
		// Runs half a second of queued work before the VIP button is tapped.
		host.run(500);
		host.tap(R.id.common_vip_btn);
		// The month choices sit in a PopupWindow, not a dialog, so the option is found through
		// Robolectric's latest popup window of the application.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.txtOneVip).performClick();
		// The confirm dialog's left button buys; the 1500 ms run lets the reply and its toast
		// arrive.
		tapDialogButton(R.id.leftBtn);
		host.run(1500);
	}

	/** From the menu's recharge to the order screen of the pay button with the given id. */
	static void openOrder(AppHost host, int payButton) {
		host.tap(R.id.main_title_left_iv);
		host.tap(R.id.main_menu_recharge_rl);
		host.waitFor(PayChooseActivity.class, 10000);
		host.tap(payButton);
		host.waitFor(OrderActivity.class, 10000);
	}

	static boolean reached(AppHost host, Class<?> screen) {
		// True when any entry of host.reached is an instance of screen, so subclasses also count.
		for (Object activity : host.reached) {
			if (screen.isInstance(activity)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Keeps the last order of this user in the iteration order of store().orders, or null if there
	 * is none; the tests read it as the order just placed.
	 */
	static JSONObject lastOrder(Store.User user) {
		JSONObject last = null;
		for (JSONObject order : store().orders.values()) {
			if (order.optInt("uid") == user.uid) {
				last = order;
			}
		}
		return last;
	}

	@Test
	public void anAlipayOrderStaysUnpaidWhenThePayPageRefuses() throws Exception {
		AppHost host = new AppHost();
		host.start();
		Store.User user = logInAsNewUser(host, 0);
		openOrder(host, R.id.ibtnAlipayWap);
		// Picks the 50 amount; the header's right button then submits the order.
		host.tap(R.id.order_price_50);
		final OrderActivity order = (OrderActivity) host.current();
		host.tap(R.id.head_btn_right);
		// PayPageWebView relays the pay page's alert; once the recharge-failure toast shows, the
		// result screen must have been passed and the alert text shown as a toast as well.
		host.until(new AppHost.Condition() {
			public boolean holds() {
				return order.getString(R.string.rechare_fail).equals(ShadowToast.getTextOfLatestToast());
			}
		}, 10000);
		assertTrue(reached(host, PayResultForWebActivity.class));
		assertTrue(ShadowToast.showedToast("支付通道暂不可用，订单未支付"));
		assertEquals("OrderAlipay", lastOrder(user).getString("type"));
		assertEquals(50, lastOrder(user).getInt("money"));
		assertEquals(0, lastOrder(user).getInt("paid"));
	}

	@Test
	public void aPhoneCardOrderIsPolledWhileTheCardIsPending() throws Exception {
		AppHost host = new AppHost();
		host.start();
		Store.User user = logInAsNewUser(host, 0);
		openOrder(host, R.id.ibtnPhoneCard);
		host.tap(R.id.order_price_50);
		host.tap(R.id.head_btn_right);
		final CardActivity card = host.waitFor(CardActivity.class, 10000);
		((EditText) card.findViewById(R.id.edtCardNo)).setText("12345678901234567");
		((EditText) card.findViewById(R.id.edtCardPwd)).setText("123456789012345678");
		// With a 17-digit number and an 18-digit password filled in, the right header button
		// submits the card.
		host.tap(R.id.head_btn_right);
		// Allows 30 seconds, since the order is polled while the card is pending, before the
		// network-delay toast appears.
		host.until(new AppHost.Condition() {
			public boolean holds() {
				return card.getString(R.string.net_delay).equals(ShadowToast.getTextOfLatestToast());
			}
		}, 30000);
		assertTrue(reached(host, PayResultForWebActivity.class));
		assertEquals("OrderYeeCard", lastOrder(user).getString("type"));
		assertEquals(1, lastOrder(user).getInt("submitted"));
		assertEquals(0, lastOrder(user).getInt("paid"));
		// The card was submitted but not paid, so no coins were credited.
		assertEquals(0, user.coins);
	}

	@Test
	public void weChatsWordIsCheckedAgainstTheUnpaidOrder() throws Exception {
		AppHost host = new AppHost();
		host.start();
		Store.User user = logInAsNewUser(host, 0);
		openOrder(host, R.id.ibtnWechat);
		host.tap(R.id.order_price_100);
		host.tap(R.id.head_btn_right);
		host.run(1500);
		assertEquals("OrderWechat", lastOrder(user).getString("type"));
		// Builds a PayResp with ERR_OK, writes it into a Bundle and starts WXPayEntryActivity with
		// it, as the WeChat SDK would deliver a result.
		PayResp answer = new PayResp();
		answer.errCode = PayResp.ERR_OK;
		Bundle extras = new Bundle();
		answer.toBundle(extras);
		OrderActivity order = (OrderActivity) host.current();
		order.startActivity(new Intent(order, WXPayEntryActivity.class).putExtras(extras));
		host.run(1500);
		// Despite ERR_OK the order is still unpaid on the server, so the unpaid toast must show
		// and no coins are added.
		assertEquals("订单尚未支付", ShadowToast.getTextOfLatestToast());
		assertEquals(0, lastOrder(user).getInt("paid"));
		assertEquals(0, user.coins);
	}

	/**
	 * The browser's part of the pay page: Robolectric's WebView loads nothing, so this posts the
	 * form to the stand-in as the WebView would and hands the page's alert to its WebChromeClient.
	 */
	@Implements(WebView.class)
	public static class PayPageWebView extends ShadowWebView {
		/**
		 * Robolectric injects the real WebView this shadow backs; it is passed to onJsAlert as the
		 * view.
		 */
		@RealObject
		private WebView realView;

		@Implementation
		protected void postUrl(final String url, final byte[] postData) {
			// The blocking HTTP exchange runs on a new thread, off the main thread.
			new Thread() {
				public void run() {
					try {
						HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
						// Enabling output and writing postData makes HttpURLConnection send a POST
						// with that body.
						connection.setDoOutput(true);
						connection.getOutputStream().write(postData);
						String page = new String(connection.getInputStream().readAllBytes(), "UTF-8");
						// Reads one JSON value from the text just after the first alert(, which is
						// the quoted argument: alert("ok") yields ok.
						final String alert = (String) new JSONTokener(page.substring(page.indexOf("alert(") + 6)).nextValue();
						// onJsAlert is posted to the main looper so the app's WebChromeClient runs
						// on the UI thread, as with a real WebView.
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							public void run() {
								// The receiver does nothing, so how the alert is answered has no
								// further effect.
								getWebChromeClient().onJsAlert(realView, url, alert, new JsResult(new JsResult.ResultReceiver() {
									public void onJsResultComplete(JsResult result) {
									}
								}));
							}
						});
					} catch (Exception e) {
						// Any failure is rethrown as an AssertionError on the worker thread.
						throw new AssertionError(e);
					}
				}
			}.start();
		}
	}
}
