/*
 * Exercises actions inside the first live room against the in-process backend, with LiveRoomTest's
 * ChatClient joining as another viewer who hears what the room broadcasts. Each test logs in a
 * user by name, enters the room through enterFirstRoom, taps through the gift panel, popups and
 * the anchor panel, then waits with host.until or waitForLine for a toast, a chat line or a view's
 * text. Results are checked against the store's user records for coins, credit and wealth, or with
 * direct backend calls. host and clients are fields so the after-hook can leave the room and close
 * the clients even when a test fails.
 */
package com.hd;

import static com.hd.LiveRoomTest.call;
import static com.hd.LiveRoomTest.enterFirstRoom;
import static com.hd.LiveRoomTest.latestPopup;
import static com.hd.LiveRoomTest.lines;
import static com.hd.LiveRoomTest.waitForLine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hd.LiveRoomTest.ChatClient;
import com.hd.adapter.MainPagerAdapter;
import com.hd.anim.GiftAnimSurfaceView;
import com.hd.anim.ScreenMetrics;
import com.hd.audio.LivingRoomActivity;
import com.hd.audio.MvApplication;
import com.hd.audio.SongActivity;
import com.hd.chat.AnimationSelector;
import com.hd.dialog.SignInDialog;
import com.hd.model.GiftInfo;
import com.hd.model.KeyNode;
import com.hd.view.AnchorInfoPopup;
import com.hd.view.GifMovieView;
import com.hd.view.GiftPopupWindow;
import com.xc.yiux.R;

import backend.BackendServer;
import backend.Store;

/**
 * In the live room: gifts and stored gifts with their animations, ingots, the online-time gift
 * package, sofa seats, song requests, the anchor panel (follow, go-live notice), report, share.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomActionsTest {

	AppHost host;
	/**
	 * Given to each ChatClient a test creates and then to LiveRoomTest.leave after the test.
	 */
	final List<ChatClient> clients = new ArrayList<ChatClient>();
	final Store store = BackendServer.start().store();

	@After
	public void leaveTheRoom() {
		LiveRoomTest.leave(host, clients);
	}

	@Test
	public void aGiftLowersTheSendersCoinsAndShowsForTheWholeRoom() throws Exception {
		host = new AppHost();
		host.start();
		host.logIn("fan01", "123456");
		final LivingRoomActivity room = enterFirstRoom(host);
		// A second viewer, uid 10000312 in room 101, whose heard buffer records what the room
		// broadcasts; the test waits for his enter line before sending.
		ChatClient fan02 = new ChatClient(clients, 10000312, 101);
		waitForLine(host, room, 0, LiveRoomTest.enterLine(room, "路人甲"));
		// Balances read before sending; gift 3 at count 1 must take 100 coins from the sender and
		// add 100 wealth.
		long coins = store.user(10000311).coins, wealth = store.user(10000311).wealth;

		sendGift(room, 0, 3);
		host.until(new AppHost.Condition() {
			public boolean holds() {
				return "赠送成功".equals(ShadowToast.getTextOfLatestToast());
			}
		}, 5000);
		assertEquals(coins - 100, store.user(10000311).coins);
		// The app's own copy of the user's coins must follow the server's reply.
		assertEquals(coins - 100, MvApplication.getInstance().getCurrentUser().userCoins);
		assertEquals(wealth + 100, store.user(10000311).wealth);
		waitForLine(host, room, 0, "铁杆粉丝 " + room.getString(R.string.send_to) + "小雨  共1个");
		// The gift's animation is loaded into the gif view; 32 is the width of the loaded movie.
		assertEquals(32, ((GifMovieView) room.findViewById(R.id.normal_gift_show_view)).getMovie().width());
		host.run(500);
		assertTrue(fan02.heard.toString().contains("\"if_type\":\"SendGift\""));
	}

	@Test
	public void aGiftBeyondTheCoinsFailsAsTheServerSays() throws Exception {
		host = new AppHost();
		host.start();
		host.logIn("fan02", "123456");
		final LivingRoomActivity room = enterFirstRoom(host);
		long coins = store.user(10000312).coins;
		try {
			// A balance of 50 makes gift 3 at 100 fall short by 50; the finally block restores the
			// old balance for later tests.
			store.setCoins(10000312, 50);
			sendGift(room, 0, 3);
			host.until(new AppHost.Condition() {
				public boolean holds() {
					return "余额不足，还差50微币".equals(ShadowToast.getTextOfLatestToast());
				}
			}, 5000);
			assertEquals(50, store.user(10000312).coins);

			// Tab 2 and gift 7: the promt_coin_no_rich toast is read right after sendGift's 300 ms
			// run, with no wait on the server.
			sendGift(room, 2, 7);
			assertEquals(room.getString(R.string.promt_coin_no_rich), ShadowToast.getTextOfLatestToast());
		} finally {
			store.setCoins(10000312, coins);
		}
	}

	@Test
	public void aCountAndAnotherRecipientArePickedInThePanel() throws Exception {
		host = new AppHost();
		host.start();
		host.logIn("fan01", "123456");
		final LivingRoomActivity room = enterFirstRoom(host);
		new ChatClient(clients, 10000312, 101);
		LiveRoomTest.say(10000312, 0, 0, "送我礼物");
		waitForLine(host, room, 0, "路人甲 说： 送我礼物");
		// Taps 路人甲's chat line, chooses send_to in the name popup so he becomes the picked
		// recipient, then dismisses that popup.
		LiveRoomTest.tapName(host, room, lines(room, 0).indexOf("路人甲 说： 送我礼物")).getContentView().findViewById(R.id.send_to).performClick();
		latestPopup().dismiss();
		long anchorCredit = store.user(10000301).credit, fanCredit = store.user(10000312).credit;

		// Picks count 10 and switches the recipient back to 小雨; the anchor's credit rises by 10 ×
		// 100 = 1000 and 路人甲's stays as it was.
		sendGift(room, 0, 3, "10 - Perfect ten", "小雨");
		waitForLine(host, room, 0, "铁杆粉丝 " + room.getString(R.string.send_to) + "小雨  共10个");
		assertEquals(anchorCredit + 1000, store.user(10000301).credit);
		assertEquals(fanCredit, store.user(10000312).credit);
	}

	@Test
	public void aBatchOfFiftyOrMorePlaysTheBigAnimationAndTheRoomStaysOpen() throws Exception {
		host = new AppHost();
		host.start();
		host.logIn("fan01", "123456");
		final LivingRoomActivity room = enterFirstRoom(host);
		long credit = store.user(10000301).credit;
		sendGift(room, 0, 2, "66 - All the best");
		waitForLine(host, room, 0, "铁杆粉丝 " + room.getString(R.string.send_to) + "小雨  共66个");
		// Sixty-six of gift 2 add 66 × 20 = 1320 to the anchor's credit.
		assertEquals(credit + 66 * 20, store.user(10000301).credit);
		// A count of 520, pushed from the server side as if 路人甲 sent it; the room must still be
		// open 500 ms after its line shows.
		store.pushRoomEvent(101, giftFromFan02(2, "茉莉", 520, 20));
		waitForLine(host, room, 0, "路人甲 " + room.getString(R.string.send_to) + "小雨  共520个");
		host.run(500);
		assertFalse(room.isFinishing());
	}

	@Test
	public void eachTierOfTheBigAnimationHasOneParticlePerPointOfItsShape() throws Exception {
		host = new AppHost();
		host.start();
		LivingRoomActivity room = enterFirstRoom(host);
		ScreenMetrics metrics = ((GiftAnimSurfaceView) room.findViewById(R.id.live_room_play_gift_surface_view)).metrics;
		int[] counts = {50, 99, 100, 300, 520, 1314, 3344};
		String[] shapes = {"mv_v.xml", "mv_simle.xml", "mv_heart.xml", "mv_520.xml", "mv_love.xml", "mv_1314.xml", "mv_3344.xml"};
		for (int i = 0; i < counts.length; i++) {
			String xml = new String(room.getAssets().open(shapes[i]).readAllBytes(), "UTF-8");
			// Counts point elements by splitting on "<point "; text holding three of them splits
			// into four pieces, giving 3.
			int points = xml.split("<point ").length - 1;
			assertTrue(shapes[i], points > 0);
			// For each listed count, selectAnimation must give as many sprites as the matching
			// shape file has points.
			assertEquals(shapes[i], points, AnimationSelector.selectAnimation(metrics, counts[i]).sprites.size());
		}
		assertEquals(null, AnimationSelector.selectAnimation(metrics, 49));
	}

	@Test
	public void aStoredGiftIsGivenFromTheStoreTab() throws Exception {
		Store.User ajie = store.user(10000302);
		// Claims a login-time gift of type violet for 阿杰 straight through the backend, so he has a
		// stored gift before the app starts.
		call("GetLoginTimeGift", "uid", ajie.uid, "authkey", ajie.authkey, "type", "violet");
		host = new AppHost();
		host.start();
		host.logIn("ajie", "123456");
		final LivingRoomActivity room = enterFirstRoom(host);
		long coins = ajie.coins;
		// 10000 is the view id of the store tab, so gift 3 is taken from his stock: his coins stay
		// the same and one gift 3 remains.
		sendGift(room, 10000, 3);
		waitForLine(host, room, 0, "阿杰 " + room.getString(R.string.send_to) + "小雨  共1个");
		assertEquals("赠送成功", ShadowToast.getTextOfLatestToast());
		assertEquals(coins, ajie.coins);
		JSONObject stock = call("GetUserPackage", "uid", ajie.uid, "authkey", ajie.authkey).getJSONArray("data").getJSONObject(0);
		assertEquals(3, stock.getInt("gid"));
		assertEquals(1, stock.getInt("count"));
	}

	@Test
	public void ingotsAreGivenUntilNoneAreLeft() throws Exception {
		host = new AppHost();
		host.start();
		host.logIn("tiantian", "123456");
		final LivingRoomActivity room = enterFirstRoom(host);
		final TextView ingots = (TextView) room.findViewById(R.id.live_room_play_send_ingot_tv);
		long credit = store.user(10000301).credit;
		// Five taps; after each the counter must show one fewer ingot, 4 down to 0, before the
		// next tap goes out.
		for (int left = 4; left >= 0; left--) {
			final String shown = "" + left;
			host.tap(R.id.live_room_play_send_ingot_rl);
			host.until(new AppHost.Condition() {
				public boolean holds() {
					return shown.equals(ingots.getText().toString());
				}
			}, 5000);
		}
		// Five ingots at 100 credit each add 500 to the anchor.
		assertEquals(credit + 5 * 100, store.user(10000301).credit);
		host.tap(R.id.live_room_play_send_ingot_rl);
		assertEquals(room.getString(R.string.promt_send_ingot_error_no_ingot), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theOnlineGiftPackageCountsDownAndIsClaimed() throws Exception {
		host = new AppHost();
		host.start();
		host.logIn("meimei", "123456");
		final LivingRoomActivity room = enterFirstRoom(host);
		host.tap(R.id.live_room_play_rl);
		final TextView info = (TextView) room.findViewById(R.id.live_room_play_gift_pkg_info);
		assertEquals(View.VISIBLE, info.getVisibility());
		assertTrue(info.getText().toString(), info.getText().toString().startsWith(room.getString(R.string.green_pkg) + " opens in 0"));
		final String first = info.getText().toString();
		host.until(new AppHost.Condition() {
			public boolean holds() {
				return !first.equals(info.getText().toString());
			}
		}, 3000);

		// Dialog count before the package comes due, so the wait below needs a new SignInDialog
		// rather than an older one.
		final int shown = ShadowDialog.getShownDialogs().size();
		((KeyNode) field(room, "currentGiftPkg")).duration = 0;
		host.until(new AppHost.Condition() {
			public boolean holds() {
				return ShadowDialog.getShownDialogs().size() > shown && ShadowDialog.getLatestDialog() instanceof SignInDialog;
			}
		}, 5000);
		host.run(500);
		// The claimed package lands in meimei's stock on the server as gid 1.
		assertTrue(call("GetUserPackage", "uid", 10000303, "authkey", store.user(10000303).authkey).toString().contains("\"gid\":1,"));
		ShadowDialog.getLatestDialog().cancel();
		host.run(1500);
		// Once the dialog is cancelled the label moves on to the blue package.
		assertTrue(info.getText().toString().startsWith(room.getString(R.string.blue_pkg)));
		host.tap(R.id.live_room_info_chat_show_gift_iv);
		GiftPopupWindow panel = (GiftPopupWindow) latestPopup();
		panel.getContentView().findViewById(10000).performClick();
		// The store tab, view id 10000, shows the first stored item with count 5.
		assertEquals(5, ((GiftInfo) panel.gridView.getAdapter().getItem(0)).count);
	}

	@Test
	public void aSofaSeatIsTakenForTheWholeRoom() throws Exception {
		host = new AppHost();
		host.start();
		host.logIn("fan01", "123456");
		final LivingRoomActivity room = enterFirstRoom(host);
		ChatClient fan02 = new ChatClient(clients, 10000312, 101);
		// The bid is one more than the count stored for seat 0 of room 101; at count 3 the bid is
		// 4, shown as 400 with the meibi suffix and taken as 400 coins.
		int bid = store.rooms.get(101).seats.get(0).getInt("count") + 1;
		long coins = store.user(10000311).coins;
		final AnchorInfoPopup panel = openAnchorPanel(room);
		panel.getContentView().findViewById(R.id.take_sofa_1).performClick();
		PopupWindow sofa = latestPopup();
		assertEquals(bid * 100 + room.getString(R.string.meibi), ((TextView) sofa.getContentView().findViewById(R.id.add_price)).getText().toString());
		sofa.getContentView().findViewById(R.id.confirm).performClick();
		final TextView seat = (TextView) panel.getContentView().findViewById(R.id.take_safa_1_tv);
		final String taken = "铁杆粉丝\n" + bid;
		host.until(new AppHost.Condition() {
			public boolean holds() {
				return taken.equals(seat.getText().toString());
			}
		}, 5000);
		assertEquals("抢座成功", ShadowToast.getTextOfLatestToast());
		assertEquals(coins - bid * 100, store.user(10000311).coins);
		waitForLine(host, room, 0, "铁杆粉丝" + room.getString(R.string.rob_seat));
		// The second viewer hears the seat taken as a SendCosyseat message.
		assertTrue(fan02.heard.toString().contains("\"if_type\":\"SendCosyseat\""));
	}

	@Test
	public void aSongDemandedShowsInTheRequestedList() throws Exception {
		host = new AppHost();
		host.start();
		host.logIn("fan01", "123456");
		final LivingRoomActivity room = enterFirstRoom(host);
		host.tap(R.id.live_room_info_navigation_more_rl);
		host.tap(R.id.demand_song);
		SongActivity songs = host.waitFor(SongActivity.class, 5000);
		// The adapter's views field holds the pager's pages in order: 0 the offered songs, 1 the
		// requested ones.
		List pages = ((MainPagerAdapter) ((ViewPager) songs.findViewById(R.id.vPager)).getAdapter()).views;
		final ListView offered = (ListView) ((View) pages.get(0)).findViewById(R.id.diange_song_list);
		host.until(new AppHost.Condition() {
			public boolean holds() {
				return offered.getAdapter().getCount() == 2;
			}
		}, 5000);
		// getView with no recycled view builds row 1 afresh, and its demand button is clicked
		// directly.
		View row = offered.getAdapter().getView(1, null, offered);
		assertEquals("晴天", ((TextView) row.findViewById(R.id.song_name)).getText().toString());
		row.findViewById(R.id.demand_song).performClick();
		host.run(1500);
		assertEquals("点歌成功", ShadowToast.getTextOfLatestToast());
		// A successful request switches the pager to the requested page, where the new request is
		// the last row.
		assertEquals(1, ((ViewPager) songs.findViewById(R.id.vPager)).getCurrentItem());
		ListView requested = (ListView) ((View) pages.get(1)).findViewById(R.id.diange_already_song_list);
		row = requested.getAdapter().getView(requested.getAdapter().getCount() - 1, null, requested);
		assertEquals("晴天", ((TextView) row.findViewById(R.id.song_name)).getText().toString());
		assertEquals("铁杆粉丝", ((TextView) row.findViewById(R.id.org_singer)).getText().toString());
		assertEquals("排队中", ((TextView) row.findViewById(R.id.song_status)).getText().toString());
		// Finishing the song screen returns to the room, whose chat then shows the request line.
		songs.finish();
		host.waitFor(LivingRoomActivity.class, 5000);
		waitForLine(host, room, 0, "铁杆粉丝 " + room.getString(R.string.for_) + " 小雨 " + room.getString(R.string.demand_song_tag) + " 晴天");
	}

	@Test
	public void theAnchorPanelFollowsThenUnfollowsAndSetsTheGoLiveNotice() throws Exception {
		host = new AppHost();
		host.start();
		host.logIn("tiantian", "123456");
		// A push client-id broadcast, action 10002, gives the app cid-tiantian, which the server
		// must hold once the notice is turned on.
		Intent getui = new Intent("com.igexin.sdk.action.GETUI_APPID").putExtra("action", 10002).putExtra("clientid", "cid-tiantian");
		RuntimeEnvironment.getApplication().sendBroadcast(getui);
		final LivingRoomActivity room = enterFirstRoom(host);
		AnchorInfoPopup panel = openAnchorPanel(room);
		final Button follow = (Button) panel.getContentView().findViewById(R.id.keep_watch);
		final Button notice = (Button) panel.getContentView().findViewById(R.id.notification);
		assertEquals("Follow", follow.getText().toString());
		follow.performClick();
		waitForText(follow, "Unfollow");
		assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
		// tiantian's FollowList (uid 10000305) must list 小雨's uid 10000301 after following and no
		// longer after unfollowing.
		assertTrue(call("FollowList", "uid", 10000305, "page", 1, "pagesize", 20).toString().contains("\"uid\":10000301"));
		follow.performClick();
		waitForText(follow, "Follow");
		assertFalse(call("FollowList", "uid", 10000305, "page", 1, "pagesize", 20).toString().contains("\"uid\":10000301"));

		notice.performClick();
		waitForText(notice, "Go-live notice: on");
		assertEquals("cid-tiantian", store.user(10000305).cid);
		// LiveList for room 880001, asked as tiantian, reports isNotice 1 once the notice is on.
		assertEquals(1, call("LiveList", "usernum", 880001, "uid", 10000305, "authkey", store.user(10000305).authkey).getJSONObject("otherInfo").getInt("isNotice"));
		notice.performClick();
		waitForText(notice, "Go-live notice: off");
		assertEquals("已关闭开播提醒", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aReportIsChosenFromThePopup() throws Exception {
		host = new AppHost();
		host.start();
		enterFirstRoom(host);
		host.tap(R.id.live_room_info_navigation_more_rl);
		host.tap(R.id.live_room_more_jubao);
		PopupWindow report = latestPopup();
		assertTrue(report.isShowing());
		report.getContentView().findViewById(R.id.report_btn_1).performClick();
		// Choosing a reason closes the report popup.
		assertFalse(report.isShowing());
	}

	@Test
	public void theShareBoardOpensAndCloses() throws Exception {
		host = new AppHost();
		host.start();
		final LivingRoomActivity room = enterFirstRoom(host);
		AnchorInfoPopup panel = openAnchorPanel(room);
		panel.getContentView().findViewById(R.id.share_btn).performClick();
		PopupWindow share = latestPopup();
		assertTrue(share.isShowing());
		share.getContentView().findViewById(R.id.share_cancel).performClick();
		assertFalse(share.isShowing());
		panel.getContentView().findViewById(R.id.share_btn).performClick();
		share = latestPopup();
		share.getContentView().findViewById(R.id.share_wechat).performClick();
		assertFalse(share.isShowing());
		// The second share button also closes the board; the toast reports a failure with code -1.
		assertEquals("Share failed (-1)", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aViewerWithARideDrivesIn() throws Exception {
		Store.User laochen = store.user(10000304);
		// 100000 coins let 老陈 buy ride 1 through ZuoJiaBuy before the app starts; his ChatClient
		// entering room 101 then brings the welcome line with the ride's name.
		store.setCoins(laochen.uid, 100000);
		call("ZuoJiaBuy", "uid", laochen.uid, "authkey", laochen.authkey, "id", 1, "fixM", 1);
		host = new AppHost();
		host.start();
		final LivingRoomActivity room = enterFirstRoom(host);
		new ChatClient(clients, laochen.uid, 101);
		String line = "欢迎 老陈说电影 " + room.getString(R.string.dirive) + "乌鸦座驾" + room.getString(R.string.into_room);
		waitForLine(host, room, 0, line);
		View item = LiveRoomTest.item(room, 0, lines(room, 0).indexOf(line));
		assertEquals(View.VISIBLE, item.findViewById(R.id.ic_ride).getVisibility());
		assertEquals(View.VISIBLE, room.findViewById(R.id.normal_gift_show_view).getVisibility());
	}

	@Test
	public void eachAwardOfALuckyGiftShowsItsOwnLine() throws Exception {
		host = new AppHost();
		host.start();
		final LivingRoomActivity room = enterFirstRoom(host);
		// The award map goes from multiplier to times: 2× three times and 10× once, each shown as
		// its own line.
		store.pushRoomEvent(101, giftFromFan02(1, "玫瑰", 1, 10).put("award", new JSONObject().put("2", "3").put("10", "1")));
		waitForLine(host, room, 0, "路人甲 喜中2倍 X3次");
		waitForLine(host, room, 0, "路人甲 喜中10倍 X1次");
	}

	// ---------------------------------------------------------------- helpers

	/** 路人甲's gift to 小雨, as the chat socket carries it to the first room. */
	static JSONObject giftFromFan02(int gid, String giftname, int count, int singleprice) throws Exception {
		// The fields of a SendGift message as the room event carries it: sender 10000312,
		// recipient 10000301, gift, count and unit price.
		return new JSONObject().put("if_type", "SendGift").put("uid", 10000312).put("nickname", "路人甲")
				.put("touid", 10000301).put("tonickname", "小雨").put("gid", gid).put("giftname", giftname).put("count", count)
				.put("singleprice", singleprice);
	}

	/** Taps the video: the anchor panel (and the title panel) opens. */
	AnchorInfoPopup openAnchorPanel(LivingRoomActivity room) throws Exception {
		host.tap(R.id.live_room_play_rl);
		// anchorDialog is a private field of the activity, read through reflection; the tap must
		// already have shown it.
		AnchorInfoPopup panel = (AnchorInfoPopup) field(room, "anchorDialog");
		assertTrue(panel.isShowing());
		return panel;
	}

	void waitForText(final TextView view, final String text) {
		host.until(new AppHost.Condition() {
			public boolean holds() {
				return text.equals(view.getText().toString());
			}
		}, 5000);
	}

	/**
	 * getDeclaredField looks only at the runtime class itself, not its superclasses; a missing
	 * name throws NoSuchFieldException.
	 */
	static Object field(Object owner, String name) throws Exception {
		java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	/**
	 * Opens the gift panel on a tab (0 the first type, else the store), picks gift gid and, in the
	 * panel's count and recipient lists, the entries shown as picks, then sends it.
	 */
	void sendGift(LivingRoomActivity room, int tab, int gid, String... picks) {
		host.tap(R.id.live_room_info_chat_show_gift_iv);
		GiftPopupWindow panel = (GiftPopupWindow) latestPopup();
		// tab is a view id inside the panel, not an index; 0 keeps the tab the panel opens on.
		if (tab != 0) {
			panel.getContentView().findViewById(tab).performClick();
		}
		GridView grid = panel.gridView;
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (((GiftInfo) grid.getAdapter().getItem(i)).gid == gid) {
				// Every grid item with that gid is clicked, each on a fresh view built by the
				// adapter.
				grid.getAdapter().getView(i, null, grid).findViewById(R.id.gift_item).performClick();
			}
		}
		// picks[0] is matched against item_1 of the count list and picks[1] against item_2 of the
		// recipient list, so at most two picks are allowed.
		int[] lists = {R.id.choose_gift_numb, R.id.choose_send_to};
		for (int p = 0; p < picks.length; p++) {
			panel.getContentView().findViewById(lists[p]).performClick();
			ListView items = (ListView) latestPopup().getContentView().findViewById(R.id.item_list);
			for (int i = 0; i < items.getAdapter().getCount(); i++) {
				View row = items.getAdapter().getView(i, null, items);
				// Exact text match; a pick with no matching row clicks nothing, and the panel
				// keeps its current choice.
				if (((TextView) row.findViewById(p == 0 ? R.id.item_1 : R.id.item_2)).getText().toString().equals(picks[p])) {
					row.performClick();
				}
			}
		}
		panel.getContentView().findViewById(R.id.gift_send_iv).performClick();
		// Lets 300 ms run so the send request goes out before the caller waits or reads.
		host.run(300);
	}
}
