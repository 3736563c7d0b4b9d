/*
 * Shows a user's photo album as a pull-to-refresh grid, and adds a header button for adding photos
 * from the camera or gallery when the album belongs to the signed-in user. Network calls go
 * through ApiCalls with callback objects, and results come back as Messages to handleMessage,
 * which routes them by their what code to the load, load-more or upload handlers. photoList and
 * pageIndex are shared by these handlers: a fresh load replaces the list and sets pageIndex to 1,
 * load-more appends and advances it, and an upload inserts the new photo at the front. photoName
 * is set only in onClick, so it must be set before startCapture builds the camera output path.
 */
package com.hd.audio;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.pulltorefresh.lib.ILoadingLayout;
import com.pulltorefresh.lib.PullToRefreshGridView;

import com.b.event.Result;
import com.hd.adapter.AlbumAdapter;
import com.hd.api.ApiCalls;
import com.hd.chat.ResponseChecker;
import com.hd.config.CachePaths;
import com.hd.model.ApiResult;
import com.hd.model.ArticleItem;
import com.hd.model.ArticleList;
import com.hd.model.UserInfo2;
import com.hd.util.ScreenUtil;
import com.hd.util.StringUtil;
import com.hd.util.UploadTask;
import com.hd.view.PhotoChoosePopup;
import com.xc.yiux.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends BaseActivity implements View.OnClickListener {
	private PullToRefreshGridView photoGrid;
	private UserInfo2 userAlbum;
	private boolean isOwnAlbum;
	private AlbumAdapter photoAdapter;
	private PhotoChoosePopup moreMenu;
	/**
	 * Timestamp base name for the camera output file, set when the add button is clicked and
	 * reused in onActivityResult to find the captured image.
	 */
	private String photoName;
	/**
	 * Last page number merged into photoList; 0 until the first non-empty load, then advanced by
	 * one for each non-empty load-more page.
	 */
	private int pageIndex = 0;
	List photoList = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album);
		// onCreate needs the "user_album" extra; the cast and the uid read on the next line assume
		// it is present.
		userAlbum = (UserInfo2) getIntent().getSerializableExtra("user_album");
		// Ownership decides whether initViews shows the add button, so it must be computed before
		// initViews runs.
		isOwnAlbum = userAlbum.uid == MvApplication.getInstance().getCurrentUser().uid;
		initHeader();
		initViews();
		initPullLabels();
		showLoading(R.string.wait, true, null);
		loadPhotos(true);
	}

	private AdapterView.OnItemClickListener itemClickListener = new AlbumItemClickListener(this);

	private void initViews() {
		titleView.setText("相册");
		if (isOwnAlbum) {
			// 自己则显示添加按钮
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rightButton.getLayoutParams();
			// Resizes the shared header button to a 25dp square with a 10dp right margin before
			// turning it into the add-photo button.
			params.width = ScreenUtil.dip2px(this, 25);
			params.height = ScreenUtil.dip2px(this, 25);
			params.setMargins(0, 0, ScreenUtil.dip2px(this, 10), 0);
			rightButton.setLayoutParams(params);
			rightButton.setBackgroundResource(R.drawable.selector_album_add_photo);
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setOnClickListener(AlbumActivity.this);
		}

		// The adapter is built over this list, but later loads hand their own lists to setAlbums,
		// so this instance is only the starting content.
		photoList = new ArrayList();
		photoGrid = (PullToRefreshGridView) findViewById(R.id.album_list);
		photoGrid.setOnItemClickListener(itemClickListener);
		if (photoAdapter == null) {
			photoAdapter = new AlbumAdapter(AlbumActivity.this, photoList);
		}
		photoGrid.setAdapter(photoAdapter);
		photoGrid.setOnRefreshListener(new AlbumRefreshListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_btn_right:
			// A new name on each click, so each capture writes to its own cache file.
			photoName = System.currentTimeMillis() + "";
			if (moreMenu == null) {
				moreMenu = new PhotoChoosePopup(this);
			}
			moreMenu.show(v);
			moreMenu.setCameraListener(new AlbumOpenClickListener(this));
			moreMenu.setPhotoListener(new AlbumGalleryClickListener(this));
			break;
		default:
			break;
		}
	}


	/**
	 * Closes the popup only if it was created and is showing, so it can be called whether or not
	 * the menu was ever opened.
	 */
	private void dismissMenu() {
		if (moreMenu != null && moreMenu.isShowing()) {
			moreMenu.dismiss();
		}
	}

	
	/**
	 * Formats the last-updated time shown in the pull-down header after each full-load response.
	 */
	@SuppressLint("SimpleDateFormat")
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Must run after initViews, because it reads the loading layouts from photoGrid; the header
	 * proxy labels pull-to-refresh and the footer proxy labels load-more.
	 */
	private void initPullLabels() {
		headerLabels = photoGrid.getLoadingLayoutProxy(true, false);
		headerLabels.setPullLabel("下拉刷新");
		headerLabels.setReleaseLabel("松开刷新");
		headerLabels.setRefreshingLabel("刷新中...");
		headerLabels.setLastUpdatedLabel("还未更新");
		footerLabels = photoGrid.getLoadingLayoutProxy(false, true);
		footerLabels.setPullLabel("松开加载更多");
		footerLabels.setReleaseLabel("松开加载更多");
		footerLabels.setRefreshingLabel("加载中...");
	}
	

	/**
	 * Whether the pending full load came from a refresh; handleLoadResult uses it to choose
	 * between the no-photos toast and the already-up-to-date toast.
	 */
	private boolean isRefresh = false;

	/**
	 * Always requests page 1 with 48 items and records the refresh flag for the response handler;
	 * pageIndex is reset to 1 only when a non-empty result arrives.
	 */
	private void loadPhotos(boolean isRefresh) {
		this.isRefresh = isRefresh;
		ApiCalls.sendSnsPhotoList(userAlbum.uid, 1, 48, 0, new AlbumMessageCallback(this));
	}

	/**
	 * These package-level methods forward to the private actions, so code elsewhere in this
	 * package can reach them through an activity reference.
	 */
	static void requestCapture(AlbumActivity activity, int requestCode) {
		activity.startCapture(requestCode);
	}

	static void requestDelete(AlbumActivity activity, String photoXmlInfo) {
		activity.deletePhoto(photoXmlInfo);
	}

	static void requestLoad(AlbumActivity activity, boolean isRefresh) {
		activity.loadPhotos(isRefresh);
	}

	static void requestPick(AlbumActivity activity, int requestCode) {
		activity.startPick(requestCode);
	}

	/**
	 * Checks resultCode against 9999 and then the ApiResult status. A non-empty page replaces
	 * photoList and the adapter contents and sets pageIndex to 1, while an empty page leaves the
	 * grid unchanged and only shows a toast.
	 */
	private void handleLoadResult(Result result) {
		if (result.resultCode == 9999) {
			ApiResult res = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(res)) {// 请求成功
				ArticleList albumList = new ArticleList(res.getData());
				List<ArticleItem> albums = albumList.articles;
				if (albums != null) {// 处理数据
					if (albums.size() <= 0) {
						if (isRefresh) {
							showToastRes(R.string.no_photo_data);
						} else {
							showToastRes(R.string.aready_new_photo);
						}
					} else {
						pageIndex = 1;
						photoList = albums;
						photoAdapter.setAlbums(albums);
					}
				}
			} else {
				showToast(res.desc);
			}
		} else {
			showToastRes(R.string.fail);
		}
	}

	/** 去相册选择 */
	private void startPick(int requestCode) {
		// Closes the chooser popup before handing off to the gallery picker.
		dismissMenu();
		Intent intent = new Intent(
				Intent.ACTION_PICK,
				null);
		// Picks from external image storage; onActivityResult turns the returned Uri into a file
		// path through the DATA column.
		intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, requestCode);
	}

	private void deletePhoto(String photoXmlInfo) {
		showLoading(R.string.wait, true, null);
		ApiCalls.addSnsPhoto(MvApplication.getInstance().getCurrentUser().uid, MvApplication
				.getInstance().getCurrentUser().authKey, photoXmlInfo, new AlbumProgressCallback(this));
	}

	/**
	 * 图片上传
	 * @param file 图片
	 * @param isFromCamera 是否来自拍照
	 */
	private void uploadPhoto(File file, boolean isFromCamera) {
		showLoading(R.string.upload_img_wait, false, null);
		// UploadTask posts the file, and AlbumUploadCallback receives the result together with the
		// camera flag and the file.
		new UploadTask("http://photos.example/index.php?action=UpPhotos",
				new AlbumUploadCallback(this, isFromCamera, file)).execute(file);
	}

	/**
	 * Requests the page after pageIndex, for example page 2 once the first load has set pageIndex
	 * to 1. pageIndex only moves when handleMoreResult gets a non-empty page, so a failed request
	 * asks for the same page next time.
	 */
	final void loadMore() {
		ApiCalls.sendSnsPhotoList(userAlbum.uid, pageIndex + 1, 48, 0, new AlbumMessageCallback2(this));
	}

	private void handleMoreResult(Result result) {

		if (result.resultCode == 9999) {
			ApiResult res = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(res)) {// 请求成功
				ArticleList albumList = new ArticleList(res.getData());
				List<ArticleItem> albums = albumList.articles;
				if (albums != null) {// 处理数据
					if (albums.size() <= 0) {
						showToastRes(R.string.no_more_photo_data);
					} else {
						pageIndex++;
						// handleLoadResult swaps in the parsed list as photoList, so appends here
						// land in whichever list the last full load stored.
						if (photoList == null) {
							photoList = new ArrayList<ArticleItem>();
						}
						photoList.addAll(albums);
						photoAdapter.setAlbums(photoList);
					}
				}
			} else {
				showToast(res.desc);
			}
		} else {
			showToastRes(R.string.fail);
		}
	}

	@Override
	public void handleMessage(Message msg) {
		// Every message dismisses the loading dialog, whatever its what code.
		hideLoading();
		switch (msg.what) {
		// 加载更多
		case WHAT_MORE: {
			// The grid's refresh indicator is stopped before the result is examined, so it ends
			// even when the request failed.
			photoGrid.onRefreshComplete();
			handleMoreResult((Result)msg.obj);
			break;
		}
		// 加载
		case WHAT_LOAD: {
			hideLoading();
			photoGrid.onRefreshComplete();
			// The last-updated label is stamped on every full-load response, whether or not it
			// succeeded.
			headerLabels.setLastUpdatedLabel("最近更新：" +
					dateFormat.format(System.currentTimeMillis()));
			handleLoadResult((Result)msg.obj);
			break;
		}
		// 添加图片
		case WHAT_ADD: {
			hideLoading();
			Result res = (Result) msg.obj;
			handleUploadResult(res);
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Gallery result: the returned Uri is queried for its DATA column to get a file path; any
		// failure during the lookup is caught and printed, and no upload starts.
		case 1:
			if (data != null) {
				try {
					Uri uri = data.getData();
					String[] proj = { MediaStore.Images.Media.DATA };
					Cursor cursor = managedQuery(uri, proj, null, null, null);
					int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					cursor.moveToFirst();
					String newPhotoName = cursor.getString(column_index);
					if (!StringUtil.isEmpty(newPhotoName)) {
						uploadPhoto(new File(newPhotoName), false);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		// Camera result: the image is expected at the cache path that startCapture built from
		// photoName, so photoName must still hold the value set for that capture.
		case 3:
			String newPhotoName = CachePaths.imgCacheDir + "/" + photoName + ".png";
			// A canceled capture returns a result code other than RESULT_OK and skips the upload.
			if (resultCode == RESULT_OK && !StringUtil.isEmpty(newPhotoName)) {
				uploadPhoto(new File(newPhotoName), true);
			}
			break;
		default:
			break;
		}
	}
	/** 照相 */
	private void startCapture(int requestCode) {
		dismissMenu();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Same path that the camera branch of onActivityResult rebuilds, in the form
		// imgCacheDir/photoName.png.
		File out = new File(CachePaths.imgCacheDir + "/" + photoName + ".png");
		if (!out.getParentFile().exists()) {
			try {
				out.getParentFile().mkdirs();
				out.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		Uri uri = Uri.fromFile(out);
		// With EXTRA_OUTPUT, the camera app writes the full image to this file instead of
		// returning a thumbnail in the result Intent.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		startActivityForResult(intent, requestCode);
	}

	/**
	 * Puts the uploaded photo at the front of photoList so the newest appears first (for example,
	 * [a, b] becomes [new, a, b]) and then refreshes the adapter.
	 */
	protected void handleUploadResult(Result result) {
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult res = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(res)) {// 上传成功
				ArticleItem photo = new ArticleItem(res.getData());
				if (photo != null) {
					showToast(getString(R.string.upload_succ));

					if (photoList == null) {
						photoList = new ArrayList<ArticleItem>();
						photoList.add(photo);
					} else {
						photoList.add(0, photo);
					}
					photoAdapter.setAlbums(photoList);
				}
			} else {
				showToast(res.desc);
			}
		} else {
			showToastRes(R.string.promt_upload_fail);
		}
	}
	
	/**
	 * Message what codes dispatched in handleMessage for load-more, full-load and upload results.
	 */
	private static final int WHAT_MORE = 102;
	private static final int WHAT_LOAD = 103;
	private static final int WHAT_ADD = 1003;
	/**
	 * Label proxies for the grid's pull-down header and pull-up footer, set up in initPullLabels.
	 */
	private ILoadingLayout headerLabels;
	private ILoadingLayout footerLabels;
}
