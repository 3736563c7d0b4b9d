/*
 * Drives the app's browsing screens under Robolectric against a backend started in-process, and
 * checks what lists, tabs and pages show and which activity each tap asks for. Each test starts a
 * fresh AppHost, taps views by id or by text, and lets time run so server replies land before it
 * reads the view tree. Tests that add anchors record their uids so the after-hook removes them,
 * and each test that registers a user gives it its own name. Intents are read with started(),
 * which takes the next activity request from the shadow application, so it must be called right
 * after the tap that asks for it.
 */
package com.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.hd.audio.AnchorColumnActivity;
import com.hd.audio.HistoryActivity;
import com.hd.audio.HotActivityListActivity;
import com.hd.audio.LivingRoomActivity;
import com.hd.audio.MvApplication;
import com.hd.audio.OrgVedioActivity;
import com.hd.audio.RankingActivity;
import com.hd.audio.SearchActivity;
import com.hd.audio.TrendActivity;
import com.hd.audio.WebViewActivity;
import com.hd.audio.WebViewJsInterface;
import com.hd.history.AnchorHistoryDb;
import com.hd.model.AnchorItem;
import com.hd.wiwi.main.MainActivity;
import com.xc.yiux.R;

import backend.BackendServer;
import backend.Store;

/**
 * Browsing anchors from the main screen: the live, feature, find and mine tabs, the category
 * pages and the ranking of the menu, the ranking screen, search, a column, the watch history, hot
 * events and the web page screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
	/**
	 * Each test instance gets the store of the backend that BackendServer.start() returns; the
	 * pull test relies on an anchor added here showing up in the app's next request.
	 */
	final Store store = BackendServer.start().store();
	/**
	 * Ids of the two view pagers of the main screen; shownList(main, LIVE) finds the list on the
	 * page the live pager currently shows.
	 */
	static final int LIVE = R.id.main_def_living_viewpager, FEATURE = R.id.main_def_feature_viewpager;
	/**
	 * Uids of anchors the current test added; JUnit makes a new instance for each test, so this
	 * list only holds that test's additions.
	 */
	final List<Integer> added = new ArrayList<Integer>();

	@After
	public void removeAddedAnchors() {
		// Runs after every test, even a failing one, so the thirty extra anchors of the paging
		// test do not change the names and counts other tests expect.
		for (int uid : added) {
			store.removeAnchor(uid);
		}
	}

	@Test
	public void theLiveTabShowsItsCategoriesTheBannerAndTheAnchorsOfEach() {
		AppHost host = new AppHost();
		MainActivity main = host.start();
		ViewGroup tabs = (ViewGroup) main.findViewById(R.id.main_def_living_navi_ll);
		assertEquals(5, tabs.getChildCount());
		assertEquals(3, ((ViewGroup) main.findViewById(R.id.dot_layout)).getChildCount());
		assertEquals(Arrays.asList("小雨", "阿杰", "甜甜"), names(shownList(main, LIVE)));
		clickText(tabs, "模特");
		host.run(1500);
		assertEquals(Arrays.asList("小雨", "美美"), names(shownList(main, LIVE)));
		// clickText clicks the nearest clickable ancestor of the first text 美美; the room intent
		// carries the anchor's number as usernum.
		clickText(shownList(main, LIVE), "美美");
		Intent room = started();
		assertEquals(LivingRoomActivity.class.getName(), room.getComponent().getClassName());
		assertEquals(880003, room.getIntExtra("usernum", 0));

		host.tap(R.id.main_def_living_navi_btn_iv);
		// The category button opens a popup window, and the latest popup the shadow application
		// recorded holds the category grid.
		GridView categories = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.main_living_pops_gv);
		// Clicks the fifth item, position and id 4, passing no item view, so this works only while
		// the grid's listener reads position or id alone.
		categories.performItemClick(null, 4, 4);
		host.run(1500);
		assertEquals(Arrays.asList("阿杰", "老陈说电影"), names(shownList(main, LIVE)));
	}

	@Test
	public void pullingTheGridReloadsItAndItsEndLoadsTheSecondPage() {
		// Adds thirty anchors before the app starts; each uid goes into added so the after-hook
		// removes it.
		for (int i = 0; i < 30; i++) {
			added.add(store.addAnchor("主播" + i, "Film").uid);
		}
		AppHost host = new AppHost();
		MainActivity main = host.start();
		// Added after the app has loaded its first list, so only the pull-to-refresh below can
		// bring 新主播 into it.
		added.add(store.addAnchor("新主播", "Recom").uid);
		pull(shownList(main, LIVE));
		host.run(1500);
		assertTrue(names(shownList(main, LIVE)).contains("新主播"));

		clickText(main.findViewById(R.id.main_def_living_navi_ll), "热门");
		host.run(1500);
		ListView grid = shownList(main, LIVE);
		// Sixteen rows before scrolling and eighteen after: reaching the end of the grid must load
		// more rows.
		assertEquals(16, rows(grid));
		// Scrolls 300 px at a time, letting 20 ms run between steps so the list lays out new rows,
		// until the last item is visible; the 100-step cap ends the loop if the end never shows.
		for (int i = 0; i < 100 && grid.getLastVisiblePosition() < grid.getCount() - 1; i++) {
			grid.scrollListBy(300);
			host.run(20);
		}
		host.run(1500);
		assertEquals(18, rows(grid));
	}

	@Test
	public void theFeatureTabShowsVideosAndModelsAndAVideoTileOpensItsPage() {
		AppHost host = new AppHost();
		MainActivity main = host.start();
		host.tap(R.id.main_def_navi_recommend_ll);
		host.run(1500);
		assertEquals(Arrays.asList("小雨原创弹唱", "阿杰的街头即兴", "老陈的电影速览"), names(shownList(main, FEATURE)));
		clickText(shownList(main, FEATURE), "阿杰的街头即兴");
		Intent video = started();
		assertEquals(OrgVedioActivity.class.getName(), video.getComponent().getClassName());
		// The tile's AnchorItem goes to the video page as the ext_normal extra; its name field
		// holds 街头说唱, not the tile's caption.
		assertEquals("街头说唱", ((AnchorItem) video.getSerializableExtra("ext_normal")).name);
		host.tap(R.id.main_def_feature_navi_model_tv);
		host.run(1500);
		assertEquals(Arrays.asList("小雨", "美美"), names(shownList(main, FEATURE)));
	}

	@Test
	public void theFindTabShowsTheAvatarOfANewTrendOfSomeoneFollowed() throws Exception {
		Store.User fan = newUser("browsefind");
		// Makes the new user follow uid 10000302 straight through the store, so the find tab has a
		// followed user's trend to mark.
		store.call("AddFollow", new JSONObject().put("uid", fan.uid).put("authkey", fan.authkey).put("follwerId", 10000302), new HashMap<String, String>());
		AppHost host = new AppHost();
		MainActivity main = host.start();
		host.logIn("browsefind", "123456");
		host.tap(R.id.main_def_navi_location_ll);
		host.run(1500);
		assertEquals(View.VISIBLE, main.findViewById(R.id.find_guanzhu_avatar_fl).getVisibility());
		main.findViewById(R.id.find_guanzhu_ll).performClick();
		assertEquals(View.GONE, main.findViewById(R.id.find_guanzhu_avatar_fl).getVisibility());
		Intent trends = started();
		assertEquals(TrendActivity.class.getName(), trends.getComponent().getClassName());
		assertEquals(1, trends.getIntExtra("data_type", 0));
	}

	@Test
	public void theMineTabShowsTheUsersLevelsAndCoins() throws Exception {
		Store.User user = newUser("browsemine");
		AppHost host = new AppHost();
		MainActivity main = host.start();
		host.logIn("browsemine", "123456");
		host.tap(R.id.main_def_navi_history_ll);
		host.run(1500);
		assertEquals("browsemine", text(main, R.id.mine_name_tv));
		// A new user starts at zero; each label shows the user's value over a bound, here 1500 and
		// 200.
		assertEquals("0/1500", text(main, R.id.mine_cur_level_tv));
		assertEquals("0/200", text(main, R.id.mine_cur_wealth_tv));
		assertEquals("2000", text(main, R.id.my_coin_count_tv));
		// past the top levels the tab shows the top icons
		user.credit = 10000000000L;
		user.wealth = 5000000000L;
		host.tap(R.id.main_def_navi_home_ll);
		host.tap(R.id.main_def_navi_history_ll);
		host.run(1500);
		// Past the top bound the label keeps the raw value over the last bound, so the left figure
		// is larger than the right.
		assertEquals("10000000000/9877326500", text(main, R.id.mine_cur_level_tv));
		assertEquals("5000000000/4051242000", text(main, R.id.mine_cur_wealth_tv));
	}

	@Test
	public void theWatchHistoryListsTheRoomsSeenAndOpensThem() throws Exception {
		newUser("browsehist");
		AppHost host = new AppHost();
		MainActivity main = host.start();
		host.logIn("browsehist", "123456");
		// what a live room records when it is entered
		AnchorHistoryDb.getInstance(main).recordAnchor(880002);
		host.tap(R.id.main_def_navi_history_ll);
		host.tap(R.id.mine_kanguo_ll);
		HistoryActivity history = host.waitFor(HistoryActivity.class, 5000);
		host.run(1500);
		assertEquals("阿杰", text(history, R.id.history_name_tv));
		// Row 0 after any headers; the intent it asks for opens the room of number 880002.
		Intent room = clickRow((ListView) history.findViewById(R.id.history_listView), 0);
		assertEquals(880002, room.getIntExtra("usernum", 0));
	}

	@Test
	public void hotEventsFromTheFindTabOpenTheirPages() {
		AppHost host = new AppHost();
		host.start();
		host.tap(R.id.main_def_navi_location_ll);
		host.tap(R.id.find_hot_activity_ll);
		HotActivityListActivity hot = host.waitFor(HotActivityListActivity.class, 5000);
		host.run(1500);
		ListView list = (ListView) hot.findViewById(R.id.hot_activity_list);
		assertEquals(3, rows(list));
		assertEquals("新人主播招募", text(hot, R.id.hot_activity_title));
		Intent page = clickRow(list, 0);
		assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("http://www.videoapp.example/act/1.html", page.getStringExtra("ext_normal2"));
	}

	@Test
	public void theHelpPageOpensInTheWebScreenWhichHandsTheUserToThePage() throws Exception {
		Store.User user = newUser("browseweb");
		AppHost host = new AppHost();
		MainActivity main = host.start();
		host.logIn("browseweb", "123456");
		// The banner page the pager shows must open the web screen with an act page URL.
		shownPage((ViewPager) main.findViewById(R.id.vp)).performClick();
		Intent banner = started();
		assertEquals(WebViewActivity.class.getName(), banner.getComponent().getClassName());
		assertTrue(banner.getStringExtra("ext_normal2").startsWith("http://www.videoapp.example/act/"));

		host.tap(R.id.main_title_left_iv);
		host.tap(R.id.main_menu_help_rl);
		WebViewActivity web = host.waitFor(WebViewActivity.class, 5000);
		WebView page = (WebView) web.findViewById(R.id.webview);
		assertEquals("http://static.help-center.example/staticpage/help/help.html", shadowOf(page).getLastLoadedUrl());
		((WebViewJsInterface) shadowOf(page).getJavascriptInterface("AndroidWebView")).requestJs(1);
		host.run(500);
		MvApplication app = MvApplication.getInstance();
		assertEquals("javascript:requestWeb('" + app.deviceId + "','" + app.userToken + "','" + user.uid + "','videoapp.example','android')",
				shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void aCategoryOfTheMenuListsItsAnchors() {
		AppHost host = new AppHost();
		MainActivity main = host.start();
		host.tap(R.id.main_title_left_iv);
		host.tap(R.id.main_menu_model_rl);
		host.run(1500);
		assertEquals(main.getString(R.string.model), text(main, R.id.main_title_tv));
		// Without a pager id, shownList looks for the visible list with id listView, here in the
		// category page the menu opened.
		assertEquals(Arrays.asList("小雨", "美美"), names(shownList(main)));
	}

	@Test
	public void theRichRankingOfTheMenuListsWhoSpentMost() throws Exception {
		// A gift sent straight through the store puts the new user in the rich ranking before the
		// app starts.
		sendGift(newUser("browserich"));
		AppHost host = new AppHost();
		MainActivity main = host.start();
		host.tap(R.id.main_title_left_iv);
		host.tap(R.id.main_menu_raking_rl);
		host.run(1500);
		assertTrue(texts(shownPage((ViewPager) main.findViewById(R.id.vPager)), R.id.fans_raking_name_tv).contains("browserich"));
	}

	@Test
	public void theRankingOfTheFindTabListsWhoSpentMost() throws Exception {
		sendGift(newUser("browserank"));
		AppHost host = new AppHost();
		host.start();
		host.tap(R.id.main_def_navi_location_ll);
		host.tap(R.id.find_ranking_ll);
		RankingActivity ranking = host.waitFor(RankingActivity.class, 5000);
		// Switches the ranking screen to its super list before reading the names on the shown
		// page.
		host.tap(R.id.llSuperList);
		host.run(1500);
		assertTrue(texts(shownPage((ViewPager) ranking.findViewById(R.id.vPager)), R.id.fans_raking_name_tv).contains("browserank"));
	}

	@Test
	public void searchFindsAnAnchorByNameWhoseRowOpensTheRoom() {
		SearchActivity search = search("阿杰");
		ListView list = (ListView) search.findViewById(R.id.lvRoomList);
		assertEquals(1, list.getCount());
		assertEquals("阿杰", text(search, R.id.txtNickName));
		assertEquals(880002, clickRow(list, 0).getIntExtra("usernum", 0));
	}

	@Test
	public void aSearchWithNoMatchSaysSoAndListsNothing() {
		SearchActivity search = search("没有这个主播");
		assertEquals(0, ((ListView) search.findViewById(R.id.lvRoomList)).getCount());
		// No match leaves the list empty and shows the search_result toast.
		assertEquals(search.getString(R.string.search_result), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aColumnListsTheAnchorsOfItsType() {
		AppHost host = new AppHost();
		host.start();
		// no screen of the app starts the column page
		Intent intent = new Intent().putExtra("type", "Model").putExtra("ext_normal", "模特");
		// Starts the column page directly with type Model and the title 模特 as extras.
		AnchorColumnActivity column = host.launch(AnchorColumnActivity.class, intent);
		host.run(1500);
		assertEquals("模特", text(column, R.id.head_txt_title));
		assertEquals(Arrays.asList("小雨", "美美"), names(column.findViewById(R.id.listView)));
	}

	// ---------------------------------------------------------------- helpers

	Store.User newUser(String name) throws Exception {
		// Registers through the store's UserRegister call with password 123456, which the tests
		// later pass to logIn, and returns the store's user for the uid in the reply.
		JSONObject user = store.call("UserRegister", new JSONObject().put("username", name).put("password", "123456"),
				new HashMap<String, String>());
		return store.user(user.getInt("uid"));
	}

	SearchActivity search(String keyword) {
		AppHost host = new AppHost();
		host.start();
		host.tap(R.id.main_title_search_iv);
		SearchActivity search = host.waitFor(SearchActivity.class, 5000);
		((EditText) search.findViewById(R.id.edtSearchKey)).setText(keyword);
		host.tap(R.id.btnSearch);
		host.run(1500);
		return search;
	}

	void sendGift(Store.User from) throws Exception {
		// Sends one gift 3 to room 104 as the given user, authorised by its authkey, without going
		// through the app.
		store.call("Sendgift", new JSONObject().put("uid", from.uid).put("authkey", from.authkey).put("rid", 104).put("gid", 3)
				.put("count", 1), new HashMap<String, String>());
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Collects the text of every TextView with the given id under root, in depth-first order,
	 * including views that are not shown.
	 */
	static List<String> texts(View root, int id) {
		List<String> texts = new ArrayList<String>();
		for (TextView view : all(root, TextView.class)) {
			if (view.getId() == id) {
				texts.add(view.getText().toString());
			}
		}
		return texts;
	}

	/** Taps row i of the list (after its headers) and returns the activity it asks for. */
	static Intent clickRow(ListView list, int i) {
		// Example: with one header and row 0 the position is 1; with first visible position 0,
		// child 1 is that row's view. The child index subtracts the first visible position because
		// the list holds views only for visible rows.
		int position = list.getHeaderViewsCount() + i;
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
		return started();
	}

	/** The page the pager shows. */
	static View shownPage(ViewPager pager) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			// A pager lays its pages side by side, so page n starts at n times the pager width;
			// with width 480 and current item 2, the page whose left edge is 960 is returned.
			if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no page shown");
	}

	static ListView shownList(Activity activity, int pagerId) {
		// First ListView of the shown page in depth-first order with the root first; a page with
		// no list makes get(0) throw.
		return all(shownPage((ViewPager) activity.findViewById(pagerId)), ListView.class).get(0);
	}

	/** The list of the fragment the main screen shows. */
	static ListView shownList(Activity activity) {
		for (ListView list : all(activity.getWindow().getDecorView(), ListView.class)) {
			// isShown skips lists that sit in the tree but are hidden themselves or under a hidden
			// parent.
			if (list.getId() == R.id.listView && list.isShown()) {
				return list;
			}
		}
		throw new AssertionError("no list shown");
	}

	/** The names on the anchor tiles the list shows. */
	static List<String> names(View list) {
		List<String> names = new ArrayList<String>();
		for (TextView name : all(list, TextView.class)) {
			// isShown leaves out name views that are in the tree but not visible.
			if (name.getId() == R.id.main_list_grid_item_1_name_tv && name.isShown()) {
				names.add(name.getText().toString());
			}
		}
		return names;
	}

	static int rows(ListView list) {
		// Example: eighteen items with one header and one footer count as sixteen rows.
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** Pulls the list down from its top far enough to refresh it. */
	static void pull(View list) {
		long t = SystemClock.uptimeMillis();
		// Down at y 20, moves through 20, 40 and 600, up at 600: a 580 px drag downwards, every
		// event stamped with the same time.
		int[] ys = { 20, 40, 600 };
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
		for (int y : ys) {
			list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, ys[2], 0));
	}

	/** The activity the app last asked for, taken before the host starts it. */
	static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static void clickText(View root, String text) {
		for (TextView view : all(root, TextView.class)) {
			if (text.equals(view.getText().toString())) {
				View v = view;
				// Climbs to the nearest ancestor with a click listener, since the matched text is
				// often a child of the clickable tile; if none has one, the topmost view is
				// clicked.
				while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
					v = (View) v.getParent();
				}
				v.performClick();
				return;
			}
		}
		// Only the first TextView with exactly this text, in depth-first order, is clicked.
		throw new AssertionError("no view with text " + text);
	}

	static <T extends View> List<T> all(View root, Class<T> cls) {
		List<T> found = new ArrayList<T>();
		// Pre-order: the root comes before its children, so callers taking get(0) get the
		// outermost match.
		if (cls.isInstance(root)) {
			found.add(cls.cast(root));
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				found.addAll(all(((ViewGroup) root).getChildAt(i), cls));
			}
		}
		return found;
	}
}
