/*
 * publish checks for an auth key, then refuses a post that has neither trimmed text nor an image.
 * It then disables the publish button, saves the text in pendingContent and shows a loading view.
 * With an image it starts an UploadTask that reports to AddTrendUploadCallback; without one it
 * calls sendTrend at once. handleMessage takes the MSG_POSTED Result and either finishes the
 * screen or calls onPublishFailed, which restores the button. The face grid and the soft keyboard
 * take turns over the text field.
 */
package com.hd.audio;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.b.event.Result;
import com.hd.adapter.FaceAdapter;
import com.hd.api.ApiCalls;
import com.hd.chat.EmojiTextHelper;
import com.hd.chat.ResponseChecker;
import com.hd.manager.ResourceCache;
import com.hd.model.ApiResult;
import com.hd.model.FaceItem;
import com.hd.model.UserInfo2;
import com.hd.util.BitmapUtils;
import com.hd.util.KeyboardUtils;
import com.hd.util.ScreenUtil;
import com.hd.util.StringUtil;
import com.hd.util.UploadTask;
import com.xc.yiux.R;

import java.io.File;

/**
 * Composes a trend post: up to 140 characters of text with emoji, and optionally one gallery
 * image. The image is uploaded first and the post is sent with SnsAddDynamic. A successful post
 * finishes with result code 1, which makes TrendActivity and PersonInfoActivity reload.
 */
public class AddTrendActivity extends BaseActivity implements View.OnClickListener {
	static final String UPLOAD_URL = "http://www.media-host.example/index.php?action=UpPhotos";
	/**
	 * onActivityResult checks for this request code before it reads the picked image.
	 */
	static final int REQUEST_PICK_PHOTO = 1;
	/**
	 * handleMessage ignores every other what and expects a Result in obj.
	 */
	static final int MSG_POSTED = 101;

	EditText contentEdit;
	private RelativeLayout photoLayout;
	private ImageView photoView;
	private GridView faceGrid;
	/** Local file of the chosen image, or null for a text-only post. */
	private String photoPath;
	/** Text read when the post was started, sent after the upload finishes. */
	private String pendingContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_trend);
		initHeader();
		titleView.setText("发表动态");
		rightButton.setText("发布");
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(this);

		contentEdit = (EditText) findViewById(R.id.edtTrend);
		contentEdit.addTextChangedListener(new AddTrendTextWatcher(this));
		contentEdit.setOnClickListener(this);
		photoLayout = (RelativeLayout) findViewById(R.id.rlPhoto);
		photoView = (ImageView) findViewById(R.id.ivPhoto);
		faceGrid = (GridView) findViewById(R.id.face_gridview);
		faceGrid.setAdapter(new FaceAdapter(this, ResourceCache.getInstance().getFaceList()));
		findViewById(R.id.ibtnDelete).setOnClickListener(this);
		findViewById(R.id.ibtnChoosePhoto).setOnClickListener(this);
		findViewById(R.id.ibtnExpression).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_btn_right:
			publish();
			break;
		case R.id.ibtnChoosePhoto:
			startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK_PHOTO);
			break;
		case R.id.ibtnDelete:
			setPhoto(null);
			break;
		case R.id.ibtnExpression:
			// The face grid and the keyboard are shown one at a time.
			if (faceGrid.getVisibility() == View.VISIBLE) {
				faceGrid.setVisibility(View.GONE);
			} else {
				// The keyboard is hidden first so the grid does not open beside it.
				KeyboardUtils.hideKeyboardForView(this, contentEdit);
				faceGrid.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.edtTrend:
			// Tapping the field closes the grid, so only the keyboard is left open.
			faceGrid.setVisibility(View.GONE);
			break;
		}
	}

	/** Face cells (layout_face_item) call this through android:onClick. */
	public void btnClick(View v) {
		if (v.getId() == R.id.face_btn) {
			// The cell's tag must hold a FaceItem, or the cast throws.
			EmojiTextHelper.insertEmoji((FaceItem) v.getTag(), contentEdit);
		}
	}

	@Override
	public void onBackPressed() {
		// The first back press only closes an open grid, and a second press leaves the screen.
		if (faceGrid.getVisibility() == View.VISIBLE) {
			faceGrid.setVisibility(View.GONE);
			return;
		}
		super.onBackPressed();
	}

	private void setPhoto(String path) {
		// photoPath is the only state publish reads to choose between uploading and posting text
		// only, so clearing the preview here also turns the post into text only.
		photoPath = path;
		if (path == null) {
			photoView.setImageDrawable(null);
			photoLayout.setVisibility(View.GONE);
		} else {
			// The preview is decoded at an 80dp box on each side rather than at full size.
			int size = ScreenUtil.dpToPx(this, 80.0F);
			photoView.setImageBitmap(BitmapUtils.decodeThumbnail(path, size, size));
			photoLayout.setVisibility(View.VISIBLE);
		}
	}

	private void publish() {
		UserInfo2 user = MvApplication.getInstance().getCurrentUser();
		if (user == null || !user.hasAuthKey()) {
			showToastRes(R.string.promt_not_login);
			return;
		}
		String content = contentEdit.getText().toString().trim();
		// Whitespace alone trims to empty, so it counts as no text, and it is accepted only when
		// an image is attached.
		if (StringUtil.isEmpty(content) && photoPath == null) {
			showToast("动态内容不能为空");
			return;
		}
		KeyboardUtils.hideKeyboardForView(this, contentEdit);
		// This stops a second tap while a post is in flight; onPublishFailed turns the button back
		// on, and on success the activity finishes.
		rightButton.setEnabled(false);
		// The text is captured now, so edits made during the upload are not sent.
		pendingContent = content;
		showLoading(R.string.wait, false, null);
		if (photoPath != null) {
			// Only the upload starts here; the post goes out when sendTrend gets the uploaded
			// image's code.
			new UploadTask(UPLOAD_URL, new AddTrendUploadCallback(this)).execute(new File(photoPath));
		} else {
			sendTrend(null);
		}
	}

	/** Sends the post; imgPath is the uploaded image's code, or null for text only. */
	void sendTrend(String imgPath) {
		// The user is read again because this can run after the upload, some time after publish
		// checked the login.
		UserInfo2 user = MvApplication.getInstance().getCurrentUser();
		ApiCalls.sendSnsAddDynamic(user.uid, user.authKey, pendingContent, imgPath, null, new AddTrendCallback(this));
	}

	void onPublishFailed(String message) {
		// This puts the screen back to editable so the user can retry without losing text or
		// image.
		hideLoading();
		rightButton.setEnabled(true);
		showToast(message);
	}

	@Override
	protected void handleMessage(Message msg) {
		if (msg.what != MSG_POSTED) {
			return;
		}
		Result result = (Result) msg.obj;
		// Success needs both the request's result code and the API response body to pass, and the
		// data must be an ApiResult.
		if (ResponseChecker.isSuccessCode(result) && result.data instanceof ApiResult) {
			ApiResult apiResult = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(apiResult)) {
				hideLoading();
				showToast("发布成功");
				setResult(1);
				finish();
			} else {
				// The server's desc is shown when it has one, otherwise a generic failure text.
				onPublishFailed(StringUtil.isEmpty(apiResult.desc) ? "发布失败" : apiResult.desc);
			}
		} else {
			onPublishFailed("发布失败");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, another request code or a missing Uri leaves the current image
		// untouched.
		if (requestCode != REQUEST_PICK_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
			return;
		}
		String path = queryImagePath(data.getData());
		// The path must point to an existing regular file; otherwise a toast is shown and the
		// previous image stays.
		if (StringUtil.isEmpty(path) || !new File(path).isFile()) {
			showToast("无法读取图片");
		} else {
			setPhoto(path);
		}
	}

	/** Resolves a picked content Uri to a file path through the DATA column (file Uris as is). */
	private String queryImagePath(Uri uri) {
		// A file Uri already holds the path, so no query is needed.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = null;
		try {
			// Only the DATA column is requested, and only the first row is read.
			cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The finally block closes the cursor even when the try block returns early or throws.
			if (cursor != null) {
				cursor.close();
			}
		}
		// null comes back when there is no row or the query fails, and onActivityResult treats it
		// as an unreadable image.
		return null;
	}
}
