/*
 * Build AsyncImageView, GroupListView and DrawableCache directly, each on a plain Activity or with
 * no screen, and check what each shows or returns. The image and the GIF come from the backend's
 * image URLs under Store.IMG.
 */
package com.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xc.yiux.R;

import backend.Store;
import framework.ui.widget.asyncview.AsyncImageView;
import m.framework.ui.widget.pulltorefresh.GroupAdapter;
import m.framework.ui.widget.pulltorefresh.GroupListView;
import pl.droidsonroids.gif.DrawableCache;
import pl.droidsonroids.gif.GifDrawable;

/**
 * The widgets that no screen of the app uses (AsyncImageView, GroupListView, DrawableCache),
 * tested directly.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

	@Test
	public void asyncImageViewShowsTheImageFromTheServer() {
		// The host is only constructed; the test uses its until loop to wait.
		AppHost host = new AppHost();
		final AsyncImageView view = new AsyncImageView(Robolectric.setupActivity(Activity.class), null);
		// ic_launcher is the resource passed with the URL; the wait succeeds only once the
		// drawable's bitmap is 64 pixels wide, as the image from the server is expected to be.
		view.execute(Store.IMG + "/asyncview/1.png", R.drawable.ic_launcher);
		host.until(new AppHost.Condition() {
			public boolean holds() {
				return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 64;
			}
		}, 10000);
	}

	@Test
	public void groupListViewListsEachGroupUnderItsTitle() {
		// In each row of this array the first entry is the group title and the rest are its items.
		final String[][] groups = { { "Live", "Anchor one", "Anchor two" }, { "Music", "Song one" } };
		Activity activity = Robolectric.setupActivity(Activity.class);
		GroupListView list = new GroupListView(activity, null);
		list.setAdapter(new GroupAdapter() {
			public int getGroupCount() {
				return groups.length;
			}

			public int getCount(int group) {
				// The title is not counted, so group 0 has 2 items and group 1 has 1.
				return groups[group].length - 1;
			}

			public Object getItem(int group, int position) {
				// Skips the title: item 0 of group 0 is groups[0][1], "Anchor one".
				return groups[group][position + 1];
			}

			public View getTitleView(int group, View convertView, ViewGroup parent) {
				return row(parent, "# " + groups[group][0]);
			}

			public View getView(int group, int position, View convertView, ViewGroup parent) {
				return row(parent, (String) getItem(group, position));
			}
		});
		// Measuring and laying out at exactly 480 by 800 makes the list create its child rows;
		// before a layout it has no children to check.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		String[] rows = { "# Live", "Anchor one", "Anchor two", "# Music", "Song one" };
		// Five children: two title rows interleaved with three item rows, in group order.
		assertEquals(rows.length, list.getChildCount());
		for (int i = 0; i < rows.length; i++) {
			assertEquals(rows[i], ((TextView) list.getChildAt(i)).getText().toString());
		}
		// Flat positions count titles too: 0 "# Live", 1 and 2 the anchors, 3 "# Music", 4 "Song
		// one".
		assertEquals("Song one", list.getItemAtPosition(4));
	}

	@Test
	public void drawableCacheReturnsADrawableForAGifFile() throws Exception {
		// Only constructed here; nothing of the host is used afterwards.
		new AppHost();
		// The GIF is copied from the server into a temporary file because getMemoryDrawable takes
		// a file path.
		File gif = File.createTempFile("gift", ".gif");
		InputStream in = new URL(Store.IMG + "/gif/1.gif").openStream();
		Files.copy(in, gif.toPath(), StandardCopyOption.REPLACE_EXISTING);
		in.close();
		DrawableCache cache = DrawableCache.getInstance();
		cache.init();
		GifDrawable drawable = cache.getMemoryDrawable(gif.getPath(), 1, 0);
		assertEquals(32, drawable.getIntrinsicWidth());
		// A second request for the same path and arguments must return the same drawable instance,
		// so the cache keeps it.
		assertSame(drawable, cache.getMemoryDrawable(gif.getPath(), 1, 0));
	}

	/**
	 * Plain TextView rows, so the assertions can read each row's text.
	 */
	static TextView row(ViewGroup parent, String text) {
		TextView row = new TextView(parent.getContext());
		row.setText(text);
		return row;
	}
}
