/*
 * Robolectric tests walk profile and social screens through AppHost, acting as users registered in
 * the backend store, and check results both on screen and in the store through store.call. Outside
 * apps are played in two ways: the Gallery provider resolves any picked content Uri to one file,
 * and answer() delivers results to the activity's startActivityForResult requests. The store keeps
 * its state for the whole JVM, so each test registers a user of its own name (prof01, prof02 …).
 * The row helpers assume lists with one header row.
 */
package com.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.hd.audio.AddTrendActivity;
import com.hd.audio.AlbumActivity;
import com.hd.audio.AttentionFansActivity;
import com.hd.audio.CommentActivity;
import com.hd.audio.ImageDetailActivity;
import com.hd.audio.MvApplication;
import com.hd.audio.NewPersonInfoActivity;
import com.hd.audio.OrgAudioActivity;
import com.hd.audio.OrgTrendActivity;
import com.hd.audio.OrgVedioActivity;
import com.hd.audio.PhotoActivity;
import com.hd.audio.TrendActivity;
import com.hd.model.ArticleItem;
import com.hd.model.Post;
import com.hd.view.SmoothImageView;
import com.pulltorefresh.lib.PullToRefreshGridView;
import com.xc.yiux.R;

import backend.Store;

/**
 * Profiles and social: a profile and its edits, follows and fans, trends, a trend's detail and
 * comments, a user's songs, recorded video, the album and the photo viewer, each reached from the
 * main screen as a user reaches it. The stand-in lives as long as the test JVM, so the tests that
 * change a user work on a user of their own.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	/** Plays the gallery: a picked content Uri resolves (DATA column) to the file named here. */
	public static class Gallery extends ContentProvider {
		/**
		 * Set by pickable() before a screen queries the provider; every Uri resolves to this path.
		 */
		static String path;
		public boolean onCreate() { return true; }
		/**
		 * Every query, whatever its projection or selection, returns one row with the _data
		 * column.
		 */
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			MatrixCursor cursor = new MatrixCursor(new String[] { "_data" });
			cursor.addRow(new Object[] { path });
			return cursor;
		}
		public String getType(Uri uri) { return "image/png"; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	/**
	 * JUnit makes a new instance for each test, so each test gets its own host and reads the store
	 * through host.server.
	 */
	private final AppHost host = new AppHost();
	private final Store store = host.server.store();

	@Test
	public void theOwnProfileShowsTheLevelsAndSavesANewNicknameAndSex() {
		Store.User user = newUser("prof01", 0);
		user.credit = 12000;
		user.wealth = 800;
		NewPersonInfoActivity page = openProfile("prof01");
		// Credit and wealth are shown against the bound of their level, as 12000/31500 and
		// 800/10000.
		assertEquals("12000/31500", text(page, R.id.person_info_cur_level_tv));
		assertEquals("800/10000", text(page, R.id.person_info_cur_wealth_tv));
		host.tap(R.id.person_info_edit_name_iv);
		Dialog dialog = AppHost.dialog();
		((EditText) dialog.findViewById(R.id.edtContent)).setText("小路");
		// leftBtn confirms the new nickname; the dialog closes and the name shows on the page.
		dialog.findViewById(R.id.leftBtn).performClick();
		host.run(1500);
		assertEquals("小路", text(page, R.id.person_info_name_tv));
		assertFalse(dialog.isShowing());
		host.tap(R.id.person_info_sex_iv);
		dialog = AppHost.dialog();
		dialog.findViewById(R.id.ivWomanChoice).performClick();
		dialog.findViewById(R.id.btnSure).performClick();
		host.run(1500);
		// Sex 2 is the woman choice, saved on the store's user object.
		assertEquals("小路", user.nickname);
		assertEquals(2, user.sex);
		assertFalse(dialog.isShowing());
		host.tap(R.id.person_info_sex_iv);
		AppHost.dialog().findViewById(R.id.ivManChoice).performClick();
		// The man choice is cancelled and the dialog is confirmed again without a choice, so sex
		// stays 2.
		AppHost.dialog().findViewById(R.id.btnCancel).performClick();
		host.tap(R.id.person_info_sex_iv);
		AppHost.dialog().findViewById(R.id.btnSure).performClick();
		host.run(1500);
		assertEquals(2, user.sex);
		assertEquals("小路", MvApplication.getInstance().getCurrentUser().nickname);
	}

	@Test
	public void aNicknameInUseIsRefusedAndTheDialogStays() {
		newUser("prof02", 0);
		NewPersonInfoActivity page = openProfile("prof02");
		host.tap(R.id.person_info_edit_name_iv);
		Dialog dialog = AppHost.dialog();
		((EditText) dialog.findViewById(R.id.edtContent)).setText("小雨");
		dialog.findViewById(R.id.leftBtn).performClick();
		host.run(1500);
		assertEquals("昵称已被使用", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		assertEquals("prof02", text(page, R.id.person_info_name_tv));
	}

	@Test
	public void aPickedAndCroppedPictureBecomesTheAvatar() {
		Store.User user = newUser("prof03", 0);
		NewPersonInfoActivity page = openProfile("prof03");
		host.tap(R.id.person_info_avatar_fl);
		// btnPopPhoto starts the gallery pick. The first answer returns a content Uri, and the
		// second returns the crop as a bitmap in the "data" extra.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btnPopPhoto).performClick();
		answer(page, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		answer(page, new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
		host.run(2000);
		// The uploaded avatar's URL contains "/upload/avatar-<uid>-", and the current user takes
		// the same URL.
		assertTrue(user.avatar, user.avatar.contains("/upload/avatar-" + user.uid + "-"));
		assertEquals(user.avatar, MvApplication.getInstance().getCurrentUser().avatar);
	}

	@Test
	public void theMenuOpensTheFollowedAnchorsAndARowTheirProfile() {
		follower("prof09", 10000302, 10000304);
		host.start();
		host.logIn("prof09", "123456");
		host.tap(R.id.main_title_left_iv);
		host.tap(R.id.main_menu_attention_rl);
		AttentionFansActivity follows = host.waitFor(AttentionFansActivity.class, 10000);
		host.run(1500);
		ListView list = (ListView) follows.findViewById(R.id.listView);
		// Rows follow the order of the follows: 10000302 first, then 10000304.
		assertEquals(store.user(10000302).nickname, text(row(list, 0), R.id.txtNickName));
		assertEquals(store.user(10000304).nickname, text(row(list, 1), R.id.txtNickName));
		// Position 2 is data row 1 plus the header.
		list.performItemClick(row(list, 1), 2, 0);
		NewPersonInfoActivity page = host.waitFor(NewPersonInfoActivity.class, 10000);
		host.run(1500);
		assertEquals(store.user(10000304).nickname, text(page, R.id.person_info_name_tv));
	}

	@Test
	public void aProfilesFansListShowsItsFans() {
		int anchor = newUser("prof14", 1).uid;
		follower("prof15", anchor);
		follower("prof16", anchor);
		openProfile("prof14");
		host.tap(R.id.person_info_fans_tv);
		AttentionFansActivity fans = host.waitFor(AttentionFansActivity.class, 10000);
		host.run(1500);
		ListView list = (ListView) fans.findViewById(R.id.listView);
		// The count minus the header and footer rows leaves the two fans.
		assertEquals(2, list.getAdapter().getCount() - 2);
		String names = text(row(list, 0), R.id.txtNickName) + " " + text(row(list, 1), R.id.txtNickName);
		assertTrue(names, names.contains("prof15") && names.contains("prof16"));
	}

	@Test
	public void aTrendWithAPictureIsPostedOpensFullSizeAndIsDeleted() throws Exception {
		Store.User user = newUser("prof04", 0);
		// A first post is created in the store before the app opens, so two posts exist when
		// deleting.
		store.call("SnsAddDynamic", obj("uid", user.uid, "authkey", user.authkey, "content", "早上好"), null);
		pickable();
		openProfile("prof04");
		host.tap(R.id.person_info_dongtai_ll);
		TrendActivity trends = host.waitFor(TrendActivity.class, 10000);
		host.run(1000);
		host.tap(R.id.head_btn_right);
		AddTrendActivity add = host.waitFor(AddTrendActivity.class, 10000);
		((EditText) add.findViewById(R.id.edtTrend)).setText("周末加播一场");
		host.tap(R.id.ibtnChoosePhoto);
		answer(add, new Intent().setData(Uri.parse("content://media/external/images/media/9")));
		host.tap(R.id.head_btn_right);
		host.waitFor(TrendActivity.class, 10000);
		host.run(1500);
		ListView list = (ListView) trends.findViewById(R.id.listView);
		assertEquals("周末加播一场", text(row(list, 0), R.id.trend_content_tv));
		assertTrue(posts(user.uid).contains("周末加播一场"));
		row(list, 0).findViewById(R.id.trend_content_iv).performClick();
		ImageDetailActivity detail = host.waitFor(ImageDetailActivity.class, 10000);
		host.run(1500);
		SmoothImageView image = (SmoothImageView) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
		// The full-size view shows the 64-pixel-wide picture that pickable() wrote.
		assertEquals(64, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
		detail.onBackPressed();
		// the display draws a frame, which starts the zoom-out
		View window = detail.getWindow().getDecorView();
		window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
		host.waitFor(TrendActivity.class, 10000);
		// the other post's delete is cancelled before this one is confirmed
		row(list, 1).findViewById(R.id.trend_delete_tv).performClick();
		// rightBtn dismisses without deleting and leftBtn confirms, as the two post checks below
		// show.
		AppHost.dialog().findViewById(R.id.rightBtn).performClick();
		row(list, 0).findViewById(R.id.trend_delete_tv).performClick();
		AppHost.dialog().findViewById(R.id.leftBtn).performClick();
		host.run(1500);
		assertFalse(posts(user.uid).contains("周末加播一场"));
		assertTrue(posts(user.uid).contains("早上好"));
		// One post remains once the header and footer rows are subtracted.
		assertEquals(1, list.getAdapter().getCount() - 2);
	}

	@Test
	public void anEmptyTrendIsNotPosted() {
		newUser("prof05", 0);
		openProfile("prof05");
		host.tap(R.id.person_info_dongtai_ll);
		host.waitFor(TrendActivity.class, 10000);
		host.run(1000);
		host.tap(R.id.head_btn_right);
		AddTrendActivity add = host.waitFor(AddTrendActivity.class, 10000);
		((EditText) add.findViewById(R.id.edtTrend)).setText("   ");
		host.tap(R.id.head_btn_right);
		assertEquals("动态内容不能为空", ShadowToast.getTextOfLatestToast());
		// A whitespace-only trend is refused with a toast and the screen stays open.
		assertFalse(add.isFinishing());
	}

	@Test
	public void theFindTabShowsTheFollowedAnchorsTrends() {
		follower("prof10", 10000301);
		TrendActivity trends = openFollowedTrends("prof10");
		ListView list = (ListView) trends.findViewById(R.id.listView);
		assertEquals(store.user(10000301).nickname, text(row(list, 0), R.id.trend_user_name_tv));
		// Posts by others show no delete action.
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.trend_delete_tv).getVisibility());
	}

	@Test
	public void aTrendsDetailTakesACommentAndItsNameOpensTheProfile() {
		follower("prof11", 10000301);
		TrendActivity trends = openFollowedTrends("prof11");
		ListView list = (ListView) trends.findViewById(R.id.listView);
		// The post's nums before commenting; after one comment the count view shows nums + 1.
		int count = trend(list, "今晚准时开播，等你来！").nums;
		trendRow(list, "今晚准时开播，等你来！").findViewById(R.id.trend_comment_count_ll).performClick();
		OrgTrendActivity detail = host.waitFor(OrgTrendActivity.class, 10000);
		host.run(1000);
		assertEquals("今晚准时开播，等你来！", text(detail, R.id.trend_info_content_tv));
		assertEquals(store.user(10000301).nickname, text(detail, R.id.trend_info_user_name_tv));
		host.tap(R.id.trend_info_comment_count_ll);
		((EditText) detail.findViewById(R.id.review_edit)).setText("一定到");
		host.tap(R.id.btn_send);
		host.run(1500);
		String name = "prof11";
		TextView comments = (TextView) detail.findViewById(R.id.trend_info_comment_content);
		// A comment line starts with the commenter's name, a full-width colon, the text and a
		// space.
		assertTrue(comments.getText().toString().startsWith(name + "： 一定到 "));
		assertEquals(count + 1, Integer.parseInt(text(detail, R.id.trend_info_comment_count_tv)));
		((Spanned) comments.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(comments);
		NewPersonInfoActivity page = host.waitFor(NewPersonInfoActivity.class, 10000);
		host.run(1500);
		assertEquals(name, text(page, R.id.person_info_name_tv));
	}

	@Test
	public void aSongTrendPlaysTheSongAndTakesAComment() {
		// The anchor's song list comes straight from the store; each URL gets a 200000 ms duration
		// in the player shadow, and the song to open is picked by its name.
		JSONArray songs = store.call("SnsMusicList", obj("uid", 10000301, "page", 1, "pagesize", 10), null).optJSONArray("data");
		JSONObject song = null;
		for (int i = 0; i < songs.length(); i++) {
			// the device's player knows the anchor's songs: 3:20 each
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(songs.optJSONObject(i).optString("url")), new ShadowMediaPlayer.MediaInfo(200000, 0));
			if ("晴天".equals(songs.optJSONObject(i).optString("name"))) {
				song = songs.optJSONObject(i);
			}
		}
		follower("prof12", 10000301);
		TrendActivity trends = openFollowedTrends("prof12");
		ListView list = (ListView) trends.findViewById(R.id.listView);
		trendRow(list, "分享了歌曲《晴天》").findViewById(R.id.trend_comment_count_ll).performClick();
		OrgAudioActivity player = host.waitFor(OrgAudioActivity.class, 10000);
		host.run(1500);
		assertEquals("晴天", text(player, R.id.song_name));
		// 200000 ms shows as 03:20 at the end of the time text.
		assertTrue(text(player, R.id.song_time), text(player, R.id.song_time).endsWith("/03:20"));
		host.tap(R.id.review);
		((EditText) player.findViewById(R.id.review_edit)).setText("好听");
		host.tap(R.id.btn_send);
		host.run(1500);
		// The comment count shown rises by one over the store's count, and the comment is in the
		// store's comment list.
		assertEquals(song.optInt("comment") + 1, Integer.parseInt(text(player, R.id.review)));
		assertTrue(store.call("SnsCommentList", obj("did", song.optInt("did"), "page", 1, "pagesize", 50), null).toString().contains("好听"));
	}

	@Test
	public void anArtistVideoPlaysAndTakesALikeAndAComment() {
		newUser("prof13", 0);
		host.start();
		host.logIn("prof13", "123456");
		((ViewGroup) host.current().findViewById(R.id.main_def_living_navi_ll)).getChildAt(3).performClick();
		host.run(2000);
		View cell = find(host.current().getWindow().getDecorView(), "小雨原创弹唱");
		// The matched TextView may not be clickable itself, so the walk climbs to the first
		// ancestor with a click listener.
		while (!cell.hasOnClickListeners()) {
			cell = (View) cell.getParent();
		}
		cell.performClick();
		OrgVedioActivity video = host.waitFor(OrgVedioActivity.class, 10000);
		host.run(1500);
		assertEquals("雨夜弹唱", text(video, R.id.tv_title));
		int likes = Integer.parseInt(text(video, R.id.praise));
		int comments = Integer.parseInt(text(video, R.id.review));
		host.tap(R.id.praise);
		host.run(1000);
		// A like adds one to the shown count; a comment adds one to its count and heads the review
		// list.
		assertEquals(likes + 1, Integer.parseInt(text(video, R.id.praise)));
		host.tap(R.id.review);
		((EditText) video.findViewById(R.id.review_edit)).setText("太好听了");
		host.tap(R.id.btn_send);
		host.run(1500);
		assertEquals(comments + 1, Integer.parseInt(text(video, R.id.review)));
		assertEquals("太好听了", text(row((ListView) video.findViewById(R.id.review_list), 0), R.id.review_content));
	}

	@Test
	public void aPhotoPickedForTheAlbumIsUploadedAndShown() throws Exception {
		Store.User user = newUser("prof06", 1);
		GridView grid = openAlbumAndUpload("prof06");
		JSONArray photos = store.call("SnsPhotoList", obj("uid", user.uid, "page", 1, "pagesize", 48), null).optJSONArray("data");
		assertEquals(1, photos.length());
		// The stored photo keeps the picked picture's height of 48.
		assertEquals(48, photos.optJSONObject(0).optInt("height"));
		assertEquals(1, grid.getAdapter().getCount());
		assertEquals(photos.optJSONObject(0).optString("surl"), ((ArticleItem) grid.getAdapter().getItem(0)).smallUrl);
	}

	@Test
	public void pullingUpTheAlbumLoadsItsSecondPage() {
		Store.User user = newUser("prof07", 1);
		// 49 photos are added to the store through the upload code that SnsPhotoAdd takes as
		// pic_url; the first page shows 48, and the refresh loads the 49th.
		for (int i = 0; i < 49; i++) {
			String code = store.upload(new byte[] { 1, 2, 3 }, "png", 10, 10).optString("authcode");
			store.call("SnsPhotoAdd", obj("uid", user.uid, "authkey", user.authkey, "pic_url", code), null);
		}
		openProfile("prof07");
		host.tap(R.id.person_info_xiangce_fl);
		AlbumActivity album = host.waitFor(AlbumActivity.class, 10000);
		host.run(1500);
		PullToRefreshGridView grid = (PullToRefreshGridView) album.findViewById(R.id.album_list);
		assertEquals(48, grid.getRefreshableView().getAdapter().getCount());
		grid.triggerRefresh(false);
		host.run(1500);
		assertEquals(49, grid.getRefreshableView().getAdapter().getCount());
	}

	@Test
	public void thePhotoViewerSavesThePhotoAndOpensItsComments() throws Exception {
		Store.User user = newUser("prof08", 1);
		GridView grid = openAlbumAndUpload("prof08");
		// Opening the photo counts one click in the store.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		PhotoActivity photo = host.waitFor(PhotoActivity.class, 10000);
		host.run(2000);
		assertEquals(1, store.call("SnsPhotoList", obj("uid", user.uid, "page", 1, "pagesize", 48), null).optJSONArray("data").optJSONObject(0).optInt("click"));
		// Saving needs mounted external storage; the newest file in DCIM/Camera must decode to the
		// 64-pixel-wide picture.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		host.tap(R.id.ibtnSavePhoto);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles();
		assertEquals(64, BitmapFactory.decodeFile(saved[saved.length - 1].getPath()).getWidth());
		host.tap(R.id.txtCommentNum);
		CommentActivity comment = host.waitFor(CommentActivity.class, 10000);
		host.run(1000);
		((EditText) comment.findViewById(R.id.review_edit)).setText("真好看");
		host.tap(R.id.btn_send);
		host.run(1500);
		assertEquals("真好看", text(row((ListView) comment.findViewById(R.id.commentList), 0), R.id.review_content));
		comment.onBackPressed();
		host.waitFor(PhotoActivity.class, 10000);
		// The photo screen shows the comment count of 1 after returning from comments.
		assertEquals("1", text(photo, R.id.txtCommentNum));
	}

	/** A new user of the stand-in (password 123456); usertype 1 makes an anchor, whose profile shows the album. */
	private Store.User newUser(String name, int usertype) {
		// UserRegister returns the new uid, and usertype is then set directly on the store's user.
		int uid = store.call("UserRegister", obj("username", name, "password", "123456"), null).optInt("uid");
		store.user(uid).usertype = usertype;
		return store.user(uid);
	}

	/** A new user who follows the given users. */
	private void follower(String name, int... followed) {
		Store.User user = newUser(name, 0);
		for (int uid : followed) {
			// Each uid in followed is followed through AddFollow, in the order given.
			store.call("AddFollow", obj("follwerId", uid, "uid", user.uid, "authkey", user.authkey), null);
		}
	}

	/** Starts the app, logs in and opens the own profile from the menu. */
	private NewPersonInfoActivity openProfile(String user) {
		// Each opener starts the app and logs in itself, so a test uses only one opener.
		host.start();
		host.logIn(user, "123456");
		host.tap(R.id.main_title_left_iv);
		host.tap(R.id.main_menu_user_info_ll);
		NewPersonInfoActivity page = host.waitFor(NewPersonInfoActivity.class, 10000);
		host.run(1500);
		return page;
	}

	/** The followed users' trends, from the Find tab. */
	private TrendActivity openFollowedTrends(String user) {
		host.start();
		host.logIn(user, "123456");
		host.tap(R.id.main_def_navi_location_ll);
		host.tap(R.id.find_guanzhu_ll);
		TrendActivity trends = host.waitFor(TrendActivity.class, 10000);
		host.run(1500);
		return trends;
	}

	/** The own album from the profile, with one 64x48 picture picked from the gallery and uploaded. */
	private GridView openAlbumAndUpload(String user) throws Exception {
		pickable();
		openProfile(user);
		host.tap(R.id.person_info_xiangce_fl);
		AlbumActivity album = host.waitFor(AlbumActivity.class, 10000);
		host.run(1000);
		host.tap(R.id.head_btn_right);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btnPopPhoto).performClick();
		answer(album, new Intent().setData(Uri.parse("content://media/external/images/media/9")));
		host.run(2500);
		return ((PullToRefreshGridView) album.findViewById(R.id.album_list)).getRefreshableView();
	}

	/** Puts a 64x48 picture in the gallery. */
	private static void pickable() throws Exception {
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
		FileOutputStream out = new FileOutputStream(picture);
		Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		Gallery.path = picture.getPath();
		Robolectric.setupContentProvider(Gallery.class, "media");
	}

	/** Answers the activity's last request to an outside app (gallery, crop) as that app would. */
	private void answer(Activity activity, Intent data) {
		// Takes the next pending request, so answers must follow the order of the requests; with
		// none pending, asked is null and this throws.
		ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, data);
		host.run(300);
	}

	/** The view of data row i of a list with one header row. */
	private static View row(ListView list, int i) {
		// The child index is the adapter position (i + 1, past the header) minus the first visible
		// position; row 0 with position 0 visible is child 1. A row off screen gives null.
		return list.getChildAt(i + 1 - list.getFirstVisiblePosition());
	}

	private static Post trend(ListView list, String content) {
		// The loop skips the header at 0 and the last row, and returns the first post with that
		// exact content.
		for (int i = 1; i < list.getAdapter().getCount() - 1; i++) {
			Post post = (Post) list.getAdapter().getItem(i);
			if (content.equals(post.content)) {
				return post;
			}
		}
		throw new AssertionError("no trend " + content);
	}

	/** The row of a trend list whose post says content, scrolled into view. */
	private View trendRow(ListView list, String content) {
		int position = 1;
		// Positions are matched by identity to the Post from trend(), which throws first if no
		// post matches.
		while (trend(list, content) != list.getAdapter().getItem(position)) {
			position++;
		}
		// setSelection scrolls the row into view, and the child index is read after run(200) lets
		// the list lay out.
		list.setSelection(position);
		host.run(200);
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** The shown text view whose text is the given text. */
	private static View find(View view, String text) {
		// Returns the first shown TextView, depth-first, whose whole text matches.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private String posts(int uid) {
		// The user's first 50 posts from the store as one JSON string, for contains checks.
		return store.call("SnsDynamicList", obj("uid", uid, "page", 1, "pagesize", 50), null).toString();
	}

	private static JSONObject obj(Object... kv) {
		JSONObject o = new JSONObject();
		try {
			for (int i = 0; i < kv.length; i += 2) {
				o.put((String) kv[i], kv[i + 1]);
			}
		} catch (Exception e) {
			// A JSON failure becomes an AssertionError, so callers need no throws clause.
			throw new AssertionError(e);
		}
		return o;
	}
}
