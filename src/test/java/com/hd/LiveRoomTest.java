/*
 * Robolectric tests drive the app through AppHost into room 101 and check what a viewer sees
 * there: chat lines, face images, private chat, viewer actions and the gift rankings. Other
 * participants act in two ways. Some are direct calls into the backend's store (call, say,
 * operate, give). Others are ChatClient sockets that log every framed message they receive. Screen
 * lines are read through lines(), which builds each adapter row of a chat page and drops the text
 * under its ImageSpans, so assertions compare plain strings. BackendServer.start() hands back one
 * server shared by every test, so @After clears each room's bans and kicks, leaves the room and
 * closes the clients.
 */
package com.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.hd.adapter.ChatContentPagerAdapter;
import com.hd.audio.LivingRoomActivity;
import com.hd.audio.MvApplication;
import com.hd.history.AnchorHistoryDb;
import com.hd.service.LivingService;
import com.hd.wiwi.main.MainActivity;
import com.xc.yiux.R;

import backend.BackendServer;

/**
 * The live room: entering it from a tile, the chat socket, public and private chat with faces,
 * the viewers and their actions, today's ranking and the fans ranking.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

	/**
	 * Assigned inside each test; it stays null if a test fails before that, and leave() allows for
	 * null.
	 */
	AppHost host;
	final List<ChatClient> clients = new ArrayList<ChatClient>();

	@After
	public void leaveTheRoom() {
		// Rooms keep their banned and kicked sets in the shared server between tests; without
		// clearing them, a ban from one test would silence that user in the next.
		for (backend.Store.Room r : BackendServer.start().store().rooms.values()) {
			r.banned.clear();
			r.kicked.clear();
		}
		leave(host, clients);
	}

	/** Leaves the room a test ended in and closes the test's chat clients. */
	static void leave(AppHost host, List<ChatClient> clients) {
		// Only a room in the foreground is left. The back press runs the room's own exit path, and
		// run(300) lets the main looper process it before the sockets close.
		if (host != null && host.current() instanceof LivingRoomActivity) {
			host.current().onBackPressed();
			host.run(300);
		}
		for (ChatClient c : clients) {
			c.close();
		}
	}

	@Test
	public void aTileOpensTheRoomWhichShowsTheEnterLineAndIsRemembered() throws Exception {
		// Sent before the app starts, so the room receives this line as history before the guest's
		// own enter line.
		say(10000312, 0, 0, "早上好");
		host = new AppHost();
		host.start();
		final LivingRoomActivity room = enterFirstRoom(host);
		String guest = MvApplication.getInstance().getCurrentUser().nickname;
		List<String> lines = lines(room, 0);
		// lastIndexOf below indexOf means every copy of the history line sits above the enter
		// line. A missing line gives -1 and would also pass, which is why the next line checks it
		// exists.
		assertTrue(lines.toString(), lines.lastIndexOf("路人甲 说： 早上好") < lines.indexOf(enterLine(room, guest)));
		assertTrue(lines.lastIndexOf("路人甲 说： 早上好") >= 0);
		// The server's viewer list for room 101 must contain the guest's uid.
		assertTrue(call("LiveUserList", "rid", 101).toString().contains("\"uid\":" + MvApplication.getInstance().getCurrentUser().uid));
		// Entering the room records its user number 880001 in AnchorHistoryDb.
		assertEquals("880001", AnchorHistoryDb.getInstance(room).getUserNums());

		room.onBackPressed();
		host.waitFor(MainActivity.class, 5000);
		// This navigation tile reopens the remembered room, and the number comes back as the
		// usernum extra.
		host.tap(R.id.main_def_navi_cur_ling_fl);
		LivingRoomActivity again = host.waitFor(LivingRoomActivity.class, 5000);
		assertEquals(880001, again.getIntent().getIntExtra("usernum", 0));
	}

	@Test
	public void aMessageWithAFaceAppearsOnceMarkedDelivered() throws Exception {
		host = new AppHost();
		host.start();
		host.logIn("fan01", "123456");
		final LivingRoomActivity room = enterFirstRoom(host);
		host.tap(R.id.live_room_info_chat_show_face_iv);
		GridView faces = (GridView) room.findViewById(R.id.live_room_info_chat_face_gridview);
		// getView(0, ...) builds the first face cell; its FaceItem tag gives the text tag that a
		// click on the face inserts into the input.
		View face = faces.getAdapter().getView(0, null, faces).findViewById(R.id.face_btn);
		String tag = ((com.hd.model.FaceItem) face.getTag()).getFaceTag();
		face.performClick();
		EditText input = (EditText) room.findViewById(R.id.live_room_info_chat_intput_msg_et);
		// Inserting at 0 puts the words before the face tag already in the input, so the message
		// ends with the tag, as checked below.
		input.getText().insert(0, "晚上好");
		host.tap(R.id.live_room_info_chat_send_msg_iv);
		final String line = "铁杆粉丝 说： 晚上好";
		// The line must exist and its send progress must be GONE, which marks the local pending
		// line as delivered.
		host.until(new AppHost.Condition() {
			public boolean holds() {
				return lines(room, 0).contains(line) && item(room, 0, lines(room, 0).indexOf(line)).findViewById(R.id.msg_send_progress).getVisibility() == View.GONE;
			}
		}, 5000);
		// The extra 500 ms gives a second copy time to arrive. The count below is lastIndexOf -
		// indexOf + 1, which is 1 only when both indexes match (for example 5 - 5 + 1).
		host.run(500);
		assertEquals(1, lines(room, 0).lastIndexOf(line) - lines(room, 0).indexOf(line) + 1);
		View item = item(room, 0, lines(room, 0).indexOf(line));
		assertEquals(View.GONE, item.findViewById(R.id.msg_send_fail).getVisibility());
		Spanned text = (Spanned) ((TextView) item.findViewById(R.id.item)).getText();
		assertTrue(text.toString().endsWith("晚上好" + tag));
		// Exactly one ImageSpan covers the trailing tag characters.
		assertEquals(1, text.getSpans(text.length() - tag.length(), text.length(), ImageSpan.class).length);
		assertEquals("", input.getText().toString());
	}

	@Test
	public void aViewerOverTheSocketIsSeenEnteringAndSpeaking() throws Exception {
		host = new AppHost();
		host.start();
		final LivingRoomActivity room = enterFirstRoom(host);
		// A socket viewer logs in as uid 10000312 into room 101; the room shows that user's enter
		// line.
		new ChatClient(clients, 10000312, 101);
		waitForLine(host, room, 0, enterLine(room, "路人甲"));
		say(10000312, 0, 0, "大家好");
		waitForLine(host, room, 0, "路人甲 说： 大家好");
	}

	@Test
	public void aPrivateMessageReachesOnlyItsTwoParties() throws Exception {
		host = new AppHost();
		host.start();
		host.logIn("fan01", "123456");
		final LivingRoomActivity room = enterFirstRoom(host);
		// fan02 is the private addressee and other is a bystander in the same room.
		ChatClient fan02 = new ChatClient(clients, 10000312, 101);
		ChatClient other = new ChatClient(clients, 10000302, 101);
		waitForLine(host, room, 0, enterLine(room, "路人甲"));
		// talk_to picks this viewer as addressee; in public mode the message still lands on page
		// 0, with " to " between the names.
		viewerAction(room, "路人甲", R.id.viewer_handle_talk_to);
		((EditText) room.findViewById(R.id.live_room_info_chat_intput_msg_et)).setText("大家都能看到");
		host.tap(R.id.live_room_info_chat_send_msg_iv);
		waitForLine(host, room, 0, "铁杆粉丝  to  路人甲 说： 大家都能看到");
		// Switches to private mode, so the next line goes to page 1 only.
		host.tap(R.id.live_room_info_chat_select_private_rl);
		((EditText) room.findViewById(R.id.live_room_info_chat_intput_msg_et)).setText("只说给你听");
		host.tap(R.id.live_room_info_chat_send_msg_iv);
		waitForLine(host, room, 1, "铁杆粉丝 " + room.getString(R.string.private_to) + " 路人甲 说： 只说给你听");
		host.run(500);
		// The addressee heard cmc_type 1 and then 2; the bystander heard only the public message.
		assertEquals("[1, 2]", fan02.chatTypes());
		assertEquals("[1]", other.chatTypes());
		assertFalse(lines(room, 0).toString().contains("只说给你听"));
		// A private message from 10000312 to 10000311 must reach page 1. Unlike say(), this
		// message text is not URL-encoded.
		call("SendMsg", "rid", 101, "uid", 10000312, "nickname", "路人甲", "chatType", 2, "touid", 10000311, "tonickname", "铁杆粉丝",
				"message", "100%", "uuid", 8);
		waitForLine(host, room, 1, "路人甲 " + room.getString(R.string.private_to) + " 铁杆粉丝 说： 100%");
	}

	@Test
	public void aManagerBansAndKicksAViewerFromTheViewerList() throws Exception {
		host = new AppHost();
		host.start();
		host.logIn("fan01", "123456");
		final LivingRoomActivity room = enterFirstRoom(host);
		ChatClient fan02 = new ChatClient(clients, 10000312, 101);
		waitForLine(host, room, 0, enterLine(room, "路人甲"));
		// The logged-in fan01 bans the viewer from its row; the toast names the target.
		viewerAction(room, "路人甲", R.id.viewer_handle_shut_up);
		host.run(1000);
		assertEquals("已禁言 路人甲", ShadowToast.getTextOfLatestToast());
		viewerAction(room, "路人甲", R.id.viewer_handle_kick_out);
		host.run(1000);
		assertEquals("已踢出 路人甲", ShadowToast.getTextOfLatestToast());
		// events() keeps only status-4 frames aimed at 10000312, in arrival order.
		assertEquals("[SendBan, SendKick]", fan02.events(10000312).toString());
	}

	@Test
	public void aBannedViewerCannotSpeakAndAKickedOneLeaves() throws Exception {
		host = new AppHost();
		host.start();
		host.logIn("fan02", "123456");
		final LivingRoomActivity room = enterFirstRoom(host);
		// The ban comes from the server side; the logged-in fan02 (uid 10000312) sees the ban line
		// and is then refused when sending.
		operate("banuser", 10000312);
		waitForLine(host, room, 0, "铁杆粉丝" + room.getString(R.string.ba) + "路人甲" + room.getString(R.string.ban));
		((EditText) room.findViewById(R.id.live_room_info_chat_intput_msg_et)).setText("hello");
		host.tap(R.id.live_room_info_chat_send_msg_iv);
		assertEquals(room.getString(R.string.promt_disable_send_msg), ShadowToast.getTextOfLatestToast());
		// The refused text stays in the input.
		assertEquals("hello", ((EditText) room.findViewById(R.id.live_room_info_chat_intput_msg_et)).getText().toString());

		operate("kickuser", 10000312);
		// A kick arrives as an AlertDialog whose message is promt_kick_out_room with "x" replaced
		// by the manager's nickname.
		host.until(new AppHost.Condition() {
			public boolean holds() {
				return AppHost.dialog() instanceof android.app.AlertDialog;
			}
		}, 5000);
		android.app.AlertDialog kicked = (android.app.AlertDialog) AppHost.dialog();
		assertEquals(room.getString(R.string.promt_kick_out_room).replace("x", "铁杆粉丝"),
				org.robolectric.Shadows.shadowOf(kicked).getMessage().toString());
		kicked.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		host.waitFor(MainActivity.class, 5000);
		host.run(300);
		// After the dialog is confirmed the app is back on MainActivity and LivingService has
		// stopped.
		assertFalse(host.running(LivingService.class));
	}

	@Test
	public void theChatRulesHoldBackGuestsLowLevelsAndFastSenders() throws Exception {
		host = new AppHost();
		host.start();
		final LivingRoomActivity room = enterFirstRoom(host);
		EditText input = (EditText) room.findViewById(R.id.live_room_info_chat_intput_msg_et);
		input.setText("你好");
		// A guest who sends is sent to LoginActivity; after login the app returns to the same
		// room, which shows the new user's enter line.
		host.tap(R.id.live_room_info_chat_send_msg_iv);
		host.waitFor(com.hd.audio.LoginActivity.class, 5000);
		((EditText) host.current().findViewById(R.id.edtUserName)).setText("fan02");
		((EditText) host.current().findViewById(R.id.edtPassword)).setText("123456");
		host.tap(R.id.btnLogin);
		host.waitFor(LivingRoomActivity.class, 5000);
		waitForLine(host, room, 0, enterLine(room, "路人甲"));

		// Private mode with no addressee is refused with promt_send_priv_msg_limit; the second tap
		// switches back to public.
		host.tap(R.id.live_room_info_chat_select_private_rl);
		host.tap(R.id.live_room_info_chat_send_msg_iv);
		assertEquals(room.getString(R.string.promt_send_priv_msg_limit), ShadowToast.getTextOfLatestToast());
		host.tap(R.id.live_room_info_chat_select_private_rl);
		// A message over the length limit is refused with promt_send_msg_length_limit.
		input.setText("这是一条超过二十五个字的消息这是一条超过二十五个字的消息");
		host.tap(R.id.live_room_info_chat_send_msg_iv);
		assertEquals(room.getString(R.string.promt_send_msg_length_limit), ShadowToast.getTextOfLatestToast());
		input.setText("第一条");
		host.tap(R.id.live_room_info_chat_send_msg_iv);
		// A second message right after the first is refused by the interval rule, while the first
		// still reaches the chat.
		input.setText("第二条");
		host.tap(R.id.live_room_info_chat_send_msg_iv);
		assertEquals(room.getString(R.string.promt_send_msg_interval_limit), ShadowToast.getTextOfLatestToast());
		waitForLine(host, room, 0, "路人甲 说： 第一条");
	}

	@Test
	public void todaysRankingAndTheFansRankingListTheSendersByWhatTheyGave() throws Exception {
		// Gifts are sent before the app starts. assertRanked only needs fan01's total to rank
		// above fan02's.
		give("fan01", 5, 3);
		give("fan02", 1, 2);
		host = new AppHost();
		host.start();
		final LivingRoomActivity room = enterFirstRoom(host);
		host.tap(R.id.live_room_info_navigation_raking_rl);
		ListView today = (ListView) room.findViewById(R.id.rank_list);
		assertRanked(today);

		host.tap(R.id.live_room_info_navigation_more_rl);
		host.tap(R.id.fans_rank);
		com.hd.audio.AnchorFansRankActivity fans = host.waitFor(com.hd.audio.AnchorFansRankActivity.class, 5000);
		host.run(1500);
		ViewPager pages = (ViewPager) fans.findViewById(R.id.vPager);
		// The fans ranking's first pager page holds the list, taken from MainPagerAdapter.views.
		assertRanked((ListView) ((View) ((com.hd.adapter.MainPagerAdapter) pages.getAdapter()).views.get(0)).findViewById(R.id.listView));
	}

	@Test
	public void aNameInTheChatOpensTheUserPopupWithItsActions() throws Exception {
		host = new AppHost();
		host.start();
		host.logIn("fan01", "123456");
		final LivingRoomActivity room = enterFirstRoom(host);
		ChatClient fan02 = new ChatClient(clients, 10000312, 101);
		say(10000312, 0, 0, "点我的名字");
		waitForLine(host, room, 0, "路人甲 说： 点我的名字");
		int line = lines(room, 0).indexOf("路人甲 说： 点我的名字");

		// say_to sets the addressee toggle's text to the tapped name.
		PopupWindow popup = tapName(host, room, line);
		popup.getContentView().findViewById(R.id.say_to).performClick();
		assertEquals("路人甲", ((ToggleButton) room.findViewById(R.id.live_room_info_chat_select_person_tb)).getText().toString());
		// send_to opens another popup naming the recipient; it is dismissed so that the next
		// latestPopup() belongs to a fresh name tap.
		tapName(host, room, line).getContentView().findViewById(R.id.send_to).performClick();
		assertEquals("路人甲", ((TextView) latestPopup().getContentView().findViewById(R.id.choose_send_to)).getText().toString());
		latestPopup().dismiss();
		tapName(host, room, line).getContentView().findViewById(R.id.ban).performClick();
		host.run(1000);
		tapName(host, room, line).getContentView().findViewById(R.id.kick_out).performClick();
		host.run(1000);
		assertEquals("[SendBan, SendKick]", fan02.events(10000312).toString());
		// The name in the popup opens the profile, with the user id in the userID extra.
		tapName(host, room, line).getContentView().findViewById(R.id.user_name).performClick();
		com.hd.audio.NewPersonInfoActivity profile = host.waitFor(com.hd.audio.NewPersonInfoActivity.class, 5000);
		assertEquals(10000312, profile.getIntent().getIntExtra("userID", 0));
	}

	// ---------------------------------------------------------------- helpers

	/** Taps the sender's name in a public chat line; the user popup opens. */
	static PopupWindow tapName(AppHost host, LivingRoomActivity room, int line) {
		View item = item(room, 0, line);
		Spanned text = (Spanned) ((TextView) item.findViewById(R.id.item)).getText();
		// The first ClickableTextSpan of the line is taken as the sender's name, and its onClick
		// is called with the row view.
		text.getSpans(0, text.length(), com.hd.view.ClickableTextSpan.class)[0].onClick(item);
		host.run(300);
		PopupWindow popup = latestPopup();
		assertTrue(popup.isShowing());
		return popup;
	}

	/**
	 * Returns the popup most recently recorded by Robolectric's application shadow.
	 */
	static PopupWindow latestPopup() {
		return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/**
	 * Polls for up to 5000 ms until one row of the page equals the whole line exactly.
	 */
	static void waitForLine(AppHost host, final LivingRoomActivity room, final int page, final String line) {
		host.until(new AppHost.Condition() {
			public boolean holds() {
				return lines(room, page).contains(line);
			}
		}, 5000);
	}

	/** Opens the row of the viewer list that shows nickname and taps one of its actions. */
	void viewerAction(LivingRoomActivity room, String nickname, int action) {
		host.tap(R.id.live_room_info_navigation_viewer_rl);
		ListView list = (ListView) room.findViewById(R.id.viewer_list);
		// Rows are built from the adapter rather than read from the list's children, so rows off
		// screen are searched too.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			TextView name = (TextView) row.findViewById(R.id.viewer_name_tv);
			if (name != null && nickname.equals(name.getText().toString())) {
				row.findViewById(R.id.viewer_handle_user_iv).performClick();
				// The row is built again after the handle tap, so the action is clicked on a view
				// made after the adapter handled that tap.
				list.getAdapter().getView(i, null, list).findViewById(action).performClick();
				host.run(300);
				return;
			}
		}
		throw new AssertionError("no viewer " + nickname);
	}

	/** Chat from a user through the stand-in's SendMsg, as that user's client sends it. */
	static void say(int uid, int chatType, int touid, String text) throws Exception {
		// Nickname and usernum come from the store, so the message carries the fields a client
		// sends. The text is URL-encoded as UTF-8 and the uuid is fixed at 7.
		backend.Store.User u = BackendServer.start().store().user(uid);
		call("SendMsg", "rid", 101, "uid", uid, "nickname", u.nickname, "usernum", u.usernum, "chatType", chatType, "touid", touid,
				"message", java.net.URLEncoder.encode(text, "UTF-8"), "uuid", 7);
	}

	/** The room manager fan01 bans or kicks a user of room 101. */
	static void operate(String type, int touid) throws Exception {
		// Acts as uid 10000311 with its store authkey; type is "banuser" or "kickuser".
		call("LiveOperateUser", "uid", 10000311, "authkey", BackendServer.start().store().user(10000311).authkey, "rid", 101,
				"type", type, "touid", touid);
	}

	/** A gift of count gifts gid from a seed user to the anchor of room 101. */
	static void give(String username, int gid, int count) throws Exception {
		backend.Store.User u = BackendServer.start().store().userByName(username);
		// touid 10000301 is room 101's anchor; gid and count are passed through unchanged.
		call("Sendgift", "uid", u.uid, "authkey", u.authkey, "rid", 101, "gid", gid, "touid", 10000301, "count", count);
	}

	/** fan01 ranks above fan02, every row shows what the sender gave, highest first. */
	void assertRanked(final ListView list) {
		// Waits up to 5000 ms for at least two rows.
		host.until(new AppHost.Condition() {
			public boolean holds() {
				return list.getAdapter().getCount() >= 2;
			}
		}, 5000);
		List<String> names = new ArrayList<String>();
		// Starting at Long.MAX_VALUE lets the first row pass. Each later total must not exceed the
		// one before, so 150 then 20 passes and 20 then 150 fails.
		long last = Long.MAX_VALUE;
		// Header and footer views are skipped; each wealth text must parse as a long.
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			names.add(((TextView) row.findViewById(R.id.fans_raking_name_tv)).getText().toString());
			long total = Long.parseLong(((TextView) row.findViewById(R.id.fans_raking_wealth_tv)).getText().toString());
			assertTrue(total <= last);
			last = total;
		}
		// indexOf gives -1 for a missing name, so both names must be present and fan01's nickname
		// must come first.
		assertTrue(names.toString(), names.indexOf("铁杆粉丝") >= 0 && names.indexOf("铁杆粉丝") < names.indexOf("路人甲"));
	}

	/** Taps the first anchor tile of the home screen and waits for the room's own enter line. */
	static LivingRoomActivity enterFirstRoom(AppHost host) {
		// The first shown, clickable view with id left is the first tile, because find searches
		// depth-first in child order.
		find(host.current().getWindow().getDecorView(), R.id.left).performClick();
		return inTheRoom(host);
	}

	/** Waits for the room to open and show the current user's enter line. */
	static LivingRoomActivity inTheRoom(AppHost host) {
		// Up to 10000 ms to open, then for the current user's enter line; the user is a guest or
		// whoever logged in.
		final LivingRoomActivity room = host.waitFor(LivingRoomActivity.class, 10000);
		final String nickname = MvApplication.getInstance().getCurrentUser().nickname;
		host.until(new AppHost.Condition() {
			public boolean holds() {
				return lines(room, 0).contains(enterLine(room, nickname));
			}
		}, 10000);
		host.run(700);
		return room;
	}

	/** One action of the backend stand-in, as the stand-in answers it. */
	static JSONObject call(String action, Object... keyValues) throws Exception {
		// Arguments alternate key and value; an odd count throws ArrayIndexOutOfBoundsException,
		// and a key that is not a String throws ClassCastException.
		JSONObject p = new JSONObject();
		for (int i = 0; i < keyValues.length; i += 2) {
			p.put((String) keyValues[i], keyValues[i + 1]);
		}
		// Calls the store directly with an empty header map, outside the app.
		return BackendServer.start().store().call(action, p, new java.util.HashMap<String, String>());
	}

	static String enterLine(LivingRoomActivity room, String nickname) {
		// The into_room string is trimmed so exactly one space separates it from the nickname.
		return "欢迎 " + nickname + " " + room.getString(R.string.into_room).trim();
	}

	static View find(View v, int id) {
		// A match needs the id, a shown state and a click listener. The search is depth-first and
		// returns the first match.
		if (v.getId() == id && v.isShown() && v.hasOnClickListeners()) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), id);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	/** The list of a page of the room's pager (0 public chat, 1 private chat). */
	static ListView list(LivingRoomActivity room, int page) {
		ViewPager pager = (ViewPager) room.findViewById(R.id.live_room_info_view_pager);
		// Page views come from ChatContentPagerAdapter.views, so a page is found even when the
		// pager has not attached it.
		View view = (View) ((ChatContentPagerAdapter) pager.getAdapter()).views.get(page);
		return (ListView) view.findViewById(R.id.listView);
	}

	static View item(LivingRoomActivity room, int page, int i) {
		ListView list = list(room, page);
		// i counts from the first data row and is shifted past the header views.
		return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
	}

	/** The lines of a chat page as the user reads them. */
	static List<String> lines(LivingRoomActivity room, int page) {
		ListView list = list(room, page);
		ListAdapter a = list.getAdapter();
		List<String> out = new ArrayList<String>();
		for (int i = list.getHeaderViewsCount(); i < a.getCount(); i++) {
			out.add(visible(((TextView) a.getView(i, null, list).findViewById(R.id.item)).getText()));
		}
		return out;
	}

	/** The text of a line without what its images cover (level icons, faces, gifts). */
	static String visible(CharSequence text) {
		StringBuilder b = new StringBuilder(text);
		if (text instanceof Spanned) {
			Spanned s = (Spanned) text;
			ImageSpan[] images = s.getSpans(0, s.length(), ImageSpan.class);
			// Spans are sorted by start, last first, so each deletion leaves the earlier offsets
			// valid. With spans at 0-3 and 10-14, deleting 10-14 first keeps 0-3 correct.
			java.util.Arrays.sort(images, (x, y) -> s.getSpanStart(y) - s.getSpanStart(x));
			for (ImageSpan image : images) {
				b.delete(s.getSpanStart(image), s.getSpanEnd(image));
			}
		}
		// Non-breaking spaces become plain spaces, so expected lines can use ordinary spaces.
		return b.toString().replace('\u00a0', ' ');
	}

	/** Another viewer, played over the chat socket (ref/backend.md §2). */
	static class ChatClient {
		/**
		 * The socket is closed by close(), which also ends the reader thread.
		 */
		final Socket socket;
		final DataOutputStream out;
		/**
		 * The reader thread adds to this list while the test thread reads it, so a copy-on-write
		 * list is used.
		 */
		final List<JSONObject> heard = new CopyOnWriteArrayList<JSONObject>();

		ChatClient(List<ChatClient> clients, int uid, int rid) throws Exception {
			// The socket connects over loopback to the server's chat port, and the client
			// registers itself at once so @After closes it even if a later step fails.
			socket = new Socket("127.0.0.1", BackendServer.start().chatPort());
			out = new DataOutputStream(socket.getOutputStream());
			clients.add(this);
			final DataInputStream in = new DataInputStream(socket.getInputStream());
			// Each frame is an unsigned-short length followed by its body. The body holds an int
			// number, an extra unsigned short only when number >= 0, an unsigned-short status, and
			// optionally a UTF JSON payload. Payloads are kept with _number and _status added.
			Thread reader = new Thread(new Runnable() {
				public void run() {
					try {
						while (true) {
							byte[] frame = new byte[in.readUnsignedShort()];
							in.readFully(frame);
							DataInputStream f = new DataInputStream(new java.io.ByteArrayInputStream(frame));
							int number = f.readInt();
							if (number >= 0) {
								f.readUnsignedShort();
							}
							int status = f.readUnsignedShort();
							if (f.available() > 0) {
								JSONObject payload = new JSONObject(f.readUTF());
								payload.put("_number", number).put("_status", status);
								heard.add(payload);
							}
						}
					} catch (Exception e) {
						// closed
					}
				}
			});
			// A daemon thread does not keep the JVM running after the tests end.
			reader.setDaemon(true);
			reader.start();
			// The login frame is int 1, short 1 and a UTF JSON of uid and rid, asking for no
			// history. It is buffered first so its size can be written as the length prefix.
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			DataOutputStream d = new DataOutputStream(b);
			d.writeInt(1);
			d.writeShort(1);
			d.writeUTF(new JSONObject().put("uid", uid).put("rid", rid).put("isGetHistoryMsgList", false).toString());
			out.writeShort(b.size());
			b.writeTo(out);
			out.flush();
		}

		/** The chat lines it heard. */
		List<JSONObject> chats() {
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject j : heard) {
				// Chat lines are the frames with number -1 and status 1.
				if (j.optInt("_number") == -1 && j.optInt("_status") == 1) {
					out.add(j);
				}
			}
			return out;
		}

		/** The chat types (cmc_type) of the chat lines it heard. */
		String chatTypes() {
			List<Integer> out = new ArrayList<Integer>();
			for (JSONObject j : chats()) {
				out.add(j.optInt("cmc_type"));
			}
			return out.toString();
		}

		/** The room events it heard aimed at touid. */
		List<String> events(int touid) {
			List<String> out = new ArrayList<String>();
			for (JSONObject j : heard) {
				// Room events are status-4 frames; only those whose touid matches are kept.
				if (j.optInt("_status") == 4 && j.optInt("touid") == touid) {
					out.add(j.optString("if_type"));
				}
			}
			return out;
		}

		void close() {
			try {
				socket.close();
			} catch (IOException e) {
				// closed
			}
		}
	}
}
