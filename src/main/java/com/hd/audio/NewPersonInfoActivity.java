/*
 * Shows a user's profile: avatar, nickname, sex, follow and fan counts, two level progress bars,
 * trend count and up to four album thumbnails, and for the signed-in user lets them change avatar,
 * sex and nickname. onCreate works out whose profile it is and starts three network requests. Each
 * ResponseDispatcher callback posts a Result through sendHandlerMessage, and handleMessage sends
 * it to the matching handle method on the UI thread. Shared flags hide the loading indicator once
 * all three requests have answered. Avatar changes chain activity results: camera or gallery, then
 * crop, then Base64 upload.
 */
package com.hd.audio;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;

import com.hd.api.ApiCalls;
import com.hd.chat.ImageLoaders;
import com.hd.chat.IntentHelper;
import com.hd.chat.ResponseChecker;
import com.hd.chat.UserLevels;
import com.hd.config.CachePaths;
import com.hd.model.ApiResult;
import com.hd.model.ArticleItem;
import com.hd.model.ArticleList;
import com.hd.model.PostList;
import com.hd.model.UserInfo2;
import com.hd.util.Base64Encoder;
import com.hd.util.BitmapUtils;
import com.hd.util.StringUtil;
import com.hd.util.WindowUtils;
import com.hd.view.PhotoChoosePopup;
import com.net.http.ResponseDispatcher;
import com.b.event.Result;
import com.xc.yiux.R;

public class NewPersonInfoActivity extends BaseActivity implements OnClickListener {
	/**
	 * Message "what" codes that handleMessage switches on; GET_FANS_COUNT actually carries the
	 * trend-list response and MAIN_PAGE carries the album-photo response.
	 */
	private static final int HANDLE_MESSAGE_UPLOAD_AVATAR = 102;
	private static final int HANDLE_MESSAGE_MODIFY_SEX = 103;
	private static final int HANDLE_MESSAGE_MODIFY_NICKNAME = 104;
	private static final int HANDLE_MESSAGE_USER_INFO = 1001;
	private static final int HANDLE_MESSAGE_GET_FANS_COUNT = 10001;
	private static final int HANDLE_MESSAGE_MAIN_PAGE = 10002;

	/**
	 * Timestamp string chosen when the avatar frame is tapped; startCamera and the request-code-4
	 * result both build the same avatarDir path from it, so it must not change between the two.
	 */
	private String photoFileName;

	/**
	 * Static, so the last sex choice outlives this activity instance; the man/woman buttons set it
	 * to 1 or 2, and the confirm listener maps it to the value sent to the server.
	 */
	static int sexUpdateFlag = 1;
	private PhotoChoosePopup pickDialog;

	EditText nicknameEdit;
	AlertDialog nicknameDialog;
	AlertDialog sexDialog;

	private UserInfo2 userInfo;

	/**
	 * Each flag is set just before its request is sent and cleared in the callback before the
	 * message is posted, so handleMessage can tell when the last of the three loads has answered.
	 */
	boolean infoRequesting;
	boolean trendRequesting;
	boolean albumRequesting;
	
	/**
	 * isSelf enables the edit controls; isShow makes the enter-living-room entry visible and is
	 * forwarded to the follow and fan lists.
	 */
	private int userId;
	private boolean isSelf;
	private boolean isShow;

	
	private View avatarFl;
	private ImageView avatarIv;
	private ImageView sexIv;
	private View enterLivingRoomTv;
	
	/*昵称*/
	private TextView nameTv;
	private View editNameIv;
	
	private TextView guanzhuTv;
	private TextView fansTv;
	private View guanzhuLine;
	private CheckedTextView guanzhuCtv;
	
	/*用户等级*/
	private ImageView curLevelIv;
	private ImageView curLevelProgressIv;
	private ImageView countLevelIv;
	private TextView curLevelTv;
	private ImageView nextLevelIv;
	
	/*财富等级*/
	private ImageView curWealthIv;
	private ImageView curWealthProgressIv;
	private ImageView countWealthIv;
	private TextView curWealthTv;
	private ImageView nextWealthIv;
	
	/*动态*/
	private View dongtaiLayout;
	private TextView dongtaiCountTv;
	
	/*相册*/
	private View xiangceLayout;
	private ImageView album1Iv;
	private ImageView album2Iv;
	private ImageView album3Iv;
	private ImageView album4Iv;

	/*歌曲*/
	private View gequLayout;
	private View gequLine;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_person_info_new);
		// An absent or zero "userID" extra means the signed-in user's own profile, which also
		// makes isSelf true.
		Intent intent = getIntent();
		// 用户Id
		userId = intent.getIntExtra("userID", 0) == 0 ? MvApplication.getInstance().getCurrentUser().uid : getIntent().getIntExtra("userID", 0);
		isShow = intent.getBooleanExtra("isShow", false);
		isSelf = userId == MvApplication.getInstance().getCurrentUser().uid;
		initHeader();
		if (isSelf) {
			titleView.setText(getString(R.string.personal_info));
		} else {
			titleView.setText(getString(R.string.other_info));
		}

		// Views must be looked up before bindClickListeners and loadData touch them, and
		// enterLivingRoomTv must exist before its visibility is set below.
		initViews();

		bindClickListeners();

		loadData();

		if (isShow) {
			enterLivingRoomTv.setVisibility(View.VISIBLE);
		} 

		pickDialog = new PhotoChoosePopup(this);
	}

	/**
	 * Only caches view references; the album thumbnails, album frame and trend count are shown
	 * later, once responses arrive.
	 */
	private void initViews() {
		avatarFl = findViewById(R.id.person_info_avatar_fl);
		avatarIv = (ImageView) findViewById(R.id.person_info_avatar_iv);
		sexIv = (ImageView) findViewById(R.id.person_info_sex_iv);
		enterLivingRoomTv = findViewById(R.id.person_info_enter_living_room_tv);
		
		/*昵称*/
		nameTv = (TextView) findViewById(R.id.person_info_name_tv);
		editNameIv = findViewById(R.id.person_info_edit_name_iv);
		
		guanzhuTv = (TextView) findViewById(R.id.person_info_guanzhu_tv);
		fansTv = (TextView) findViewById(R.id.person_info_fans_tv);
		guanzhuLine = findViewById(R.id.person_info_guanzhu_line);
		guanzhuCtv = (CheckedTextView) findViewById(R.id.person_info_guanzhu_ctv);
		
		/*用户等级*/
		curLevelIv = (ImageView) findViewById(R.id.person_info_cur_level_iv);
		curLevelProgressIv = (ImageView) findViewById(R.id.person_info_cur_level_progress_iv);
		countLevelIv = (ImageView) findViewById(R.id.person_info_count_level_iv);
		curLevelTv = (TextView) findViewById(R.id.person_info_cur_level_tv);
		nextLevelIv = (ImageView) findViewById(R.id.person_info_next_level_iv);
		
		/*财富等级*/
		curWealthIv = (ImageView) findViewById(R.id.person_info_cur_wealth_iv);
		curWealthProgressIv = (ImageView) findViewById(R.id.person_info_cur_wealth_progress_iv);
		countWealthIv = (ImageView) findViewById(R.id.person_info_count_wealth_iv);
		curWealthTv = (TextView) findViewById(R.id.person_info_cur_wealth_tv);
		nextWealthIv = (ImageView) findViewById(R.id.person_info_next_wealth_iv);
		
		/*动态*/
		dongtaiLayout = findViewById(R.id.person_info_dongtai_ll);
		dongtaiCountTv = (TextView) findViewById(R.id.person_info_dongtai_count_tv);
		
		/*相册*/
		xiangceLayout = findViewById(R.id.person_info_xiangce_fl);
		album1Iv = (ImageView) findViewById(R.id.person_info_album_1);
		album2Iv = (ImageView) findViewById(R.id.person_info_album_2);
		album3Iv = (ImageView) findViewById(R.id.person_info_album_3);
		album4Iv = (ImageView) findViewById(R.id.person_info_album_4);
		
		/*歌曲*/
		gequLayout = findViewById(R.id.person_info_gequ_ll);
		gequLine = findViewById(R.id.person_info_gequ_line);
	}
	
	/**
	 * Avatar, sex and nickname editing are wired only on one's own profile, and the pencil icon is
	 * made visible only then; the other targets work for any profile.
	 */
	private void bindClickListeners() {
		if (isSelf) {
			avatarFl.setOnClickListener(this);
			sexIv.setOnClickListener(this);
			editNameIv.setOnClickListener(this);
			editNameIv.setVisibility(View.VISIBLE);
		}
		
		enterLivingRoomTv.setOnClickListener(this);
		guanzhuTv.setOnClickListener(this);
		fansTv.setOnClickListener(this);
		guanzhuCtv.setOnClickListener(this);
		
		dongtaiLayout.setOnClickListener(this);
		xiangceLayout.setOnClickListener(this);
		gequLayout.setOnClickListener(this);
	}

	/**
	 * Shows one loading indicator for all three requests; they run at the same time, and
	 * handleMessage hides it only once all three callbacks have come back.
	 */
	private void loadData() {
		showLoading(R.string.wait, true, null);
		requestUserInfo();
		requestTrends();
		requestAlbum();
	}

	/**
	 * Request code 2 sends the gallery pick to onActivityResult, which passes the chosen URI on to
	 * the crop step.
	 */
	private void pickPhoto(int requestCode) {
		dismissPhotoDialog();
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, requestCode);
	}

	/**
	 * The camera writes its picture to avatarDir/photoFileName.png through EXTRA_OUTPUT, and
	 * request code 4 makes onActivityResult rebuild that same path for cropping.
	 */
	private void startCamera(int requestCode) {
		dismissPhotoDialog();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File file = new File(CachePaths.avatarDir + "/" + photoFileName + ".png");
		if (!file.getParentFile().exists()) {
			try {
				file.getParentFile().mkdirs();
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		startActivityForResult(intent, requestCode);
	}

	/**
	 * Turns the cropped bitmap into PNG bytes and then into a Base64 string, and uploads it with
	 * the signed-in user's uid and authKey; the reply comes back as HANDLE_MESSAGE_UPLOAD_AVATAR.
	 * Exceptions thrown while preparing or sending are only printed.
	 */
	private void uploadAvatar(Bitmap bitmap) {
		try {
			showLoading(R.string.promt_uploading, true, null);
			ApiCalls.uploadAvatar(
					MvApplication.getInstance().getCurrentUser().uid, 
					MvApplication.getInstance().getCurrentUser().authKey,
					Base64Encoder.encodeBase64(BitmapUtils.bitmapToPngBytes(bitmap)), 
					new ResponseDispatcher(){
						@Override
						protected Context getContext() {
							return NewPersonInfoActivity.this;
						}

						@Override
						protected void toDo(Result result, int resultCode) {
							sendHandlerMessage(HANDLE_MESSAGE_UPLOAD_AVATAR, result);
						}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Asks the system crop activity for a square 150x150 crop of the given image; request code 5
	 * makes onActivityResult pass the result on to upload.
	 */
	public void startCrop(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");//发送裁剪信号
		intent.putExtra("aspectX", 1);// X方向上的比例
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);//裁剪区的宽
		intent.putExtra("outputY", 150);
		// With return-data true the cropped bitmap is returned in the result extras under "data",
		// which is where extractBitmap reads it.
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 5);
	}
	
	/**
	 * Safe to call whether or not the popup is showing; the popup object itself is kept for reuse.
	 */
	private void dismissPhotoDialog() {
		if (pickDialog != null && pickDialog.isShowing()) {
			pickDialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.person_info_avatar_fl:
			pickDialog.show(v);
			// Set on every tap, so each camera attempt writes to a new file name, for example a
			// tap at 1700000000000 ms gives 1700000000000.png.
			photoFileName = System.currentTimeMillis() + "";
			pickDialog.setCameraListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dismissPhotoDialog();
					startCamera(4);
				}
			});
			pickDialog.setPhotoListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dismissPhotoDialog();
					pickPhoto(2);
				}
			});
			break;

		case R.id.person_info_sex_iv:
			showSexDialog(NewPersonInfoActivity.this, R.layout.sex_select_window, new OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						showLoading(R.string.promt_modifying, true, null);
						String token = MvApplication.getInstance().getCurrentUser().authKey; // 用户标示符
						// sexUpdateFlag 2 sends 2 and 1 sends 1; any other value would send 0.
						int selectFlag = sexUpdateFlag;
						int sex = 0;
						if (selectFlag == 2) {
							sex = 2;
						} else if (selectFlag == 1) {
							sex = 1;
						}
						// The sex dialog stays open until handleModifySex gets a successful reply;
						// a failure only shows a toast.
						ApiCalls.sendUpdateSex(MvApplication.getInstance().getCurrentUser().uid,
								token, sex, new ResponseDispatcher() {
									@Override
									protected Context getContext() {
										return NewPersonInfoActivity.this;
									}

									@Override
									protected void toDo(Result result,
											int resultCode) {
										sendHandlerMessage(
												HANDLE_MESSAGE_MODIFY_SEX,
												result);
									}
								});
					} catch (Exception e) {
					}

				}
			}, getString(R.string.sure), null,
					getString(R.string.cancel));
			break;

		case R.id.person_info_edit_name_iv:
			showNicknameDialog(this, getString(R.string.modify_nickname),
					getString(R.string.new_nickname),
					R.layout.confirm_edt_dialog, new OnClickListener() {

						@Override
						public void onClick(View v) {
							showLoading(R.string.promt_modifying, true, null);
							// Sends whatever text is in nicknameEdit, which showNicknameDialog set
							// just before, including empty text; the reply goes to
							// handleModifyNickname.
							ApiCalls.sendUpdateNickname(MvApplication.getInstance().getCurrentUser().uid, MvApplication.getInstance().getCurrentUser().authKey, nicknameEdit.getText().toString(), new ResponseDispatcher() {
										@Override
										protected Context getContext() {
											return NewPersonInfoActivity.this;
										}

										@Override
										protected void toDo(Result result,
												int ResultCode) {
											sendHandlerMessage(HANDLE_MESSAGE_MODIFY_NICKNAME, result);
										}
									});

						}
					}, getString(R.string.sure), null,
					getString(R.string.cancel));
			
			break;
			
		case R.id.person_info_enter_living_room_tv:
			IntentHelper.startLivingRoom(this, userInfo.userNum);
			break;

		// Taps before the user-info response arrives are ignored; with zero followers only a toast
		// is shown, otherwise AttentionFansActivity opens with ActivityCode 1, while the fans
		// button below uses 2.
		case R.id.person_info_guanzhu_tv:
			if (userInfo == null) {
				break;
			}
			if (userInfo.followerCount <= 0) {
				showToastRes(R.string.no_attention);
			} else {
				Intent followIntent = new Intent(this, AttentionFansActivity.class);
				followIntent.putExtra("ActivityCode", 1);
				followIntent.putExtra("isShow", isShow);
				followIntent.putExtra("userID", userId);
				startActivity(followIntent);
			}
			break;
		case R.id.person_info_fans_tv:
			if (userInfo == null) {
				break;
			}
			if (userInfo.fansCount <= 0) {
				showToastRes(R.string.no_fans);
			} else {
				Intent fansIntent = new Intent(this, AttentionFansActivity.class);
				fansIntent.putExtra("ActivityCode", 2);
				fansIntent.putExtra("isShow", isShow);
				fansIntent.putExtra("userID", userId);
				startActivity(fansIntent);
			}
			break;
			
		// The whole UserInfo2 is passed as an extra, so the trend and album screens open only
		// after user info has loaded.
		case R.id.person_info_dongtai_ll:
			if (userInfo == null) {
				break;
			}
			Intent trendIntent = new Intent(this, TrendActivity.class);
			trendIntent.putExtra("user_trend", userInfo);
			trendIntent.putExtra("data_type", 0);
			startActivity(trendIntent);
			break;
		case R.id.person_info_xiangce_fl:
			if (userInfo == null) {
				break;
			}
			Intent albumIntent = new Intent(this, AlbumActivity.class);
			albumIntent.putExtra("user_album", userInfo);
			startActivity(albumIntent);
			break;
		default:
			break;
		}
	}

	/**
	 * The request codes form one chain: 4 (camera) or 2 (gallery) leads to crop with code 5, and a
	 * bitmap from 5 is uploaded.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		// A cancelled camera capture stops the chain; a successful one crops the file written to
		// the path built from photoFileName.
		case 4:
			if (resultCode != RESULT_OK) {
				break;
			}
			startCrop(Uri.fromFile(
					new File(CachePaths.avatarDir + "/" + photoFileName + ".png")
					));
			break;
		// A gallery result with no data, which includes a cancelled pick, does nothing; resultCode
		// is not checked here.
		case 2:
			if (null != data) {
				startCrop(data.getData());
			}
			break;
		// Upload runs only when the crop activity returned both an Intent and a bitmap in its
		// extras.
		case 5:
			if (data != null) {
				Bitmap photo = extractBitmap(data);
				if (photo != null) {
					uploadAvatar(photo);
				}
			}
			break;
		default:
			break;
		}
	}
	

	/**
	 * Returns the "data" parcelable from the extras, or null when there are no extras or no such
	 * entry.
	 */
	private Bitmap extractBitmap(Intent data) {
		Bundle extras = data.getExtras();
		Bitmap photo = null;
		if (extras != null) {
			photo = extras.getParcelable("data");
			return photo;
		}
		return null;
	}
	/**
	 * Cancelling and then dropping the reference means the next showSexDialog always builds a
	 * fresh dialog.
	 */
	final void dismissSexDialog() {
		if (sexDialog != null && sexDialog.isShowing()) {
			sexDialog.cancel();
			sexDialog = null;
		}
	}

	final void dismissNicknameDialog() {
		if (nicknameDialog != null && nicknameDialog.isShowing()) {
			nicknameDialog.cancel();
			nicknameDialog = null;
		}
	}

	/**
	 * The loading check runs before each message is handled, so any reply that arrives while none
	 * of the three loads is pending hides the indicator, including the avatar upload reply, whose
	 * handler has no hideLoading of its own.
	 */
	@Override
	protected void handleMessage(Message msg) {
		if (!infoRequesting && !trendRequesting && !albumRequesting) {
			hideLoading();
		}
		switch (msg.what) {
		case HANDLE_MESSAGE_GET_FANS_COUNT:
			handleFansCount((Result) msg.obj);
			break;
			
		case HANDLE_MESSAGE_USER_INFO:
			handleUserInfo((Result) msg.obj);
			break;

		case HANDLE_MESSAGE_UPLOAD_AVATAR:
			handleUploadAvatar((Result) msg.obj);
			break;
			
		case HANDLE_MESSAGE_MODIFY_SEX:
			handleModifySex((Result) msg.obj);
			break;

		case HANDLE_MESSAGE_MODIFY_NICKNAME:
			handleModifyNickname((Result) msg.obj);
			break;
			
		case HANDLE_MESSAGE_MAIN_PAGE:
			handleAlbum((Result) msg.obj);
			break;
		default:
			break;
		}
	}
	
	/**
	 * A transport-level failure closes the screen after a toast, while an API-level failure only
	 * shows the server's desc text and leaves the layout empty.
	 */
	private void handleUserInfo(Result result) {
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult apiResult = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(apiResult)) {
				userInfo = new UserInfo2(apiResult.getData());
				
				// The album frame starts hidden and is shown only for userType 1, even though
				// requestAlbum runs for every user.
				if (userInfo.userType == 1) {
					xiangceLayout.setVisibility(View.VISIBLE);
				}
				
				/*头像*/
				ImageLoaders.displayImage2(userInfo.avatar, avatarIv, ImageLoaders.roundedUserIconOptions);
				
				/*昵称*/
				nameTv.setText(userInfo.nickname);
				
				/*性别*/
				sexIv.setImageResource(userInfo.sex == 1 ? R.drawable.myinfo_ic_m : R.drawable.myinfo_ic_f);
				
				/*关注数量*/
				guanzhuTv.setText(getString(R.string.friend) + userInfo.followerCount);
				
				/*粉丝数量*/
				fansTv.setText(getString(R.string.fans) + userInfo.fansCount);
				
				/*用户等级*/
				curLevelIv.setImageDrawable(UserLevels.anchorIcon(userInfo.credit));
				
				// The bar fills the share of the next threshold already reached: credit 300 with a
				// threshold of 500 and a track 200 px wide gives 300/500*200 = 120 px, and the bar
				// is given the track's height.
				long credit = UserLevels.anchorThresholdAfter(UserLevels.anchorLevelOf(userInfo.credit));
				curLevelTv.setText(userInfo.credit + "/" + credit);
				int w = (int) (userInfo.credit * 1.0f/ (credit * 1.0f) * countLevelIv.getWidth());
				int h = countLevelIv.getHeight();
				ViewGroup.LayoutParams progressParams = curLevelProgressIv.getLayoutParams();
				progressParams.width = w;
				progressParams.height = h;
				curLevelProgressIv.setLayoutParams(progressParams);
				
				nextLevelIv.setImageDrawable(UserLevels.nextAnchorIcon(userInfo.credit));

				/*财富等级*/
				curWealthIv.setImageDrawable(UserLevels.wealthIcon(userInfo.wealth));
				
				// Same calculation for wealth, using the wealth thresholds and the wealth track's
				// width.
				long wealth = UserLevels.wealthThresholdAfter(UserLevels.wealthLevelOf(userInfo.wealth));
				curWealthTv.setText(userInfo.wealth + "/" + wealth);
				w = (int) (userInfo.wealth * 1.0f/ (wealth * 1.0f) * countWealthIv.getWidth());
				h = countWealthIv.getHeight();
				progressParams = curWealthProgressIv.getLayoutParams();
				progressParams.width = w;
				progressParams.height = h;
				curWealthProgressIv.setLayoutParams(progressParams);
				nextWealthIv.setImageDrawable(UserLevels.nextWealthIcon(userInfo.wealth));
				
			} else {
				showToast(apiResult.desc);
			}
		} else {
			showToastRes(R.string.promt_load_fail);
			finish();
		}

	}
	
	/**
	 * On success the new avatar URL is saved to the stored current user and shown at once; a reply
	 * without an "avatar" key only prints the JSONException.
	 */
	private void handleUploadAvatar(Result result){
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult apiResult = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(apiResult)) {
				try {
					String avatar = apiResult.getData().getString("avatar");
					MvApplication.getInstance().getCurrentUser().avatar = avatar;
					MvApplication.getInstance().saveUserAsync(MvApplication.getInstance().getCurrentUser());
					ImageLoaders.displayImage2(avatar, avatarIv, ImageLoaders.roundedUserIconOptions);
					showToastRes(R.string.update_success);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				showToast(apiResult.desc);
			}
		} else {
			showToastRes(R.string.promt_upload_fail);
		}
		
	}
	
	/**
	 * Despite its name, this counts the items in the trend-list response: the count view shows the
	 * list size, and the view is hidden and cleared when resultCode is not 9999, the response
	 * fails or the list is empty.
	 */
	private void handleFansCount(Result result) {
		if (result.resultCode == 9999) {
			ApiResult apiResult = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(apiResult)) {
				List articles = new PostList(apiResult.getData()).items;
				if (!WindowUtils.isListEmpty(articles)) {
					dongtaiCountTv.setText(articles.size() + "");
					dongtaiCountTv.setVisibility(View.VISIBLE);
				} else {
					dongtaiCountTv.setText("");
					dongtaiCountTv.setVisibility(View.GONE);
				}
				
			} else {
				dongtaiCountTv.setText("");
				dongtaiCountTv.setVisibility(View.GONE);
			}
		} else {
			dongtaiCountTv.setText("");
			dongtaiCountTv.setVisibility(View.GONE);
		}
	}
	
	/**
	 * The stored user's sex is taken from the "sex" value in the reply, not from the choice in the
	 * dialog, and the icon is redrawn from that stored value; the dialog closes only on this
	 * success path.
	 */
	private void handleModifySex(Result result) {
		hideLoading();
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult apiResult = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(apiResult)) {
				try {
					int sexFlag = apiResult.getData().getInt("sex");
					if (sexUpdateFlag > 0) {
						MvApplication.getInstance().getCurrentUser().sex = sexFlag;
						MvApplication.getInstance().saveUserAsync(MvApplication.getInstance().getCurrentUser());
						
						showToastRes(R.string.update_success);
						sexIv.setImageResource(MvApplication.getInstance().getCurrentUser().sex == 1 ? R.drawable.myinfo_ic_m : R.drawable.myinfo_ic_f);
						dismissSexDialog();
						
					} 
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				showToast(apiResult.desc);
			}
		} else {
			showToastRes(R.string.promt_modify_fail);
		}
	}
	
	/**
	 * The nickname is stored and shown only when the reply holds a non-empty "nickname"; otherwise
	 * the dialog stays open and nothing is changed.
	 */
	private void handleModifyNickname(Result result) {
		hideLoading();
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult apiResult = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(apiResult)) {
				try {
					String nickname = apiResult.getData().getString("nickname");
					if (!StringUtil.isEmpty(nickname)) {
						nameTv.setText(apiResult.getData().getString("nickname"));
						
						MvApplication.getInstance().getCurrentUser().nickname = nickname;
						MvApplication.getInstance().saveUserAsync(MvApplication.getInstance().getCurrentUser());
						
						showToastRes(R.string.update_success);
						dismissNicknameDialog();
					} 
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				showToast(apiResult.desc);
			}
		} else {
			showToastRes(R.string.promt_modify_fail);
		}
	}
	
	/**
	 * Any reply other than a successful one with resultCode 9999 is ignored, so the thumbnails
	 * stay hidden.
	 */
	private void handleAlbum(Result result) {
		if (result.resultCode == 9999) {
			ApiResult apiResult = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(apiResult)) {
				showAlbumPhotos(new ArticleList(apiResult.getData()).articles);
			} 
		} 
	}
	
	
	/**
	 * Loads the profile for userId, not necessarily the signed-in user; the callback clears the
	 * flag before posting so handleMessage sees the updated state.
	 */
	private void requestUserInfo() {
		infoRequesting = true;
		ApiCalls.viewUserInfo(userId, new ResponseDispatcher() {
			protected Context getContext() {
				return NewPersonInfoActivity.this;
			}

			@Override
			protected void toDo(Result result, int resultCode) {
				infoRequesting = false;
				sendHandlerMessage(HANDLE_MESSAGE_USER_INFO, result);
				
			}
		});
	}
	
	/**
	 * The count shown later is the size of this one response, so it can never be more than the
	 * number of items the server returns for these arguments.
	 */
	private void requestTrends() {
		trendRequesting = true;
		ApiCalls.listSnsDynamic(userId, 1, 100, 0, new ResponseDispatcher() {
			protected Context getContext() {
				return NewPersonInfoActivity.this;
			}

			@Override
			protected void toDo(Result result, int resultCode) {
				trendRequesting = false;
				sendHandlerMessage(HANDLE_MESSAGE_GET_FANS_COUNT, result);
			}
		});
	}
	
	/**
	 * The reply is handled as HANDLE_MESSAGE_MAIN_PAGE, which fills at most four thumbnail slots.
	 */
	private void requestAlbum() {
		albumRequesting = true;
		ApiCalls.sendSnsPhotoList(userId, 1, 4, 0, new ResponseDispatcher() {
			protected Context getContext() {
				return NewPersonInfoActivity.this;
			}

			@Override
			protected void toDo(Result result, int resultCode) {
				albumRequesting = false;
				sendHandlerMessage(HANDLE_MESSAGE_MAIN_PAGE, result);
			}
		});
	}

	/**
	 * The dialog is shown before its window content is replaced, so the layout's views exist only
	 * after setContentView, and they must be looked up on the window, not on the activity.
	 */
	private void showSexDialog(Context context, int layaout,
			final OnClickListener sexSureListener, String sureName,
			OnClickListener sexCancelListener, String cancelName) {
		sexDialog = new AlertDialog.Builder(context).create();
		sexDialog.show();
		Window window = sexDialog.getWindow();
		// 设置窗口里的内容
		window.setContentView(layaout);
		window.setBackgroundDrawableResource(android.R.color.transparent);
		// Clearing this flag lets the dialog's window take focus from the input method; the
		// nickname dialog below needs the same for its EditText.
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		window.setWindowAnimations(R.style.anim_loading_dialog);
		final ImageView man = (ImageView) window.findViewById(R.id.ivManChoice);
		final ImageView woman = (ImageView) window
				.findViewById(R.id.ivWomanChoice);
		man.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				woman.setImageResource(R.drawable.enroll_sex_woman_normal);
				man.setImageResource(R.drawable.enroll_sex_man_pressed);
				sexUpdateFlag = 1;
			}
		});
		woman.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				man.setImageResource(R.drawable.enroll_sex_man_normal);
				woman.setImageResource(R.drawable.enroll_sex_woman_pressed);
				sexUpdateFlag = 2;
			}
		});
		// The starting highlight and sexUpdateFlag both come from the stored user's sex.
		if (MvApplication.getInstance().getCurrentUser().sex == 1) {
			woman.setImageResource(R.drawable.enroll_sex_woman_normal);
			man.setImageResource(R.drawable.enroll_sex_man_pressed);
			sexUpdateFlag = 1;
		} else if (MvApplication.getInstance().getCurrentUser().sex == 2) {
			man.setImageResource(R.drawable.enroll_sex_man_normal);
			woman.setImageResource(R.drawable.enroll_sex_woman_pressed);
			sexUpdateFlag = 2;
		}

		final Button sureBtn = (Button) window.findViewById(R.id.btnSure);
		sureBtn.setText(sureName);
		sureBtn.setOnClickListener(sexSureListener);
		final Button cancelBtn = (Button) window.findViewById(R.id.btnCancel);
		cancelBtn.setText(cancelName);
		// The default cancel closes the dialog; a non-null sexCancelListener replaces it, and the
		// caller here passes null.
		cancelBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissSexDialog();
			}
		});
		if (sexCancelListener != null) {
			cancelBtn.setOnClickListener(sexCancelListener);
		}
	}

	/**
	 * Builds the nickname dialog the same way as the sex dialog; despite the parameter names, both
	 * listeners belong to the nickname buttons.
	 */
	private void showNicknameDialog(Context context, String title,
			String edtHint, int layaout,
			final OnClickListener sexSureListener, String sureName,
			OnClickListener sexCancelListener, String cancelName) {
		nicknameDialog = new AlertDialog.Builder(context).create();
		nicknameDialog.show();
		Window window = nicknameDialog.getWindow();
		// 设置窗口里的内容
		window.setContentView(layaout);
		window.setBackgroundDrawableResource(android.R.color.transparent);
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		window.setWindowAnimations(R.style.anim_loading_dialog);
		TextView txtTitle = (TextView) window.findViewById(R.id.txtTitle);
		txtTitle.setText(title);
		// Stored in a field because the confirm listener, created before this method runs, reads
		// the entered text from it at click time.
		nicknameEdit = (EditText) window.findViewById(R.id.edtContent);
		nicknameEdit.setHint(edtHint);
		Button sureBtn = (Button) window.findViewById(R.id.leftBtn);
		sureBtn.setText(sureName);
		sureBtn.setOnClickListener(sexSureListener);
		Button cancelBtn = (Button) window.findViewById(R.id.rightBtn);
		cancelBtn.setText(cancelName);
		cancelBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissNicknameDialog();
			}
		});
		if (sexCancelListener != null) {
			cancelBtn.setOnClickListener(sexCancelListener);
		}
	}
	
	/**
	 * Null or empty lists change nothing; for the others, index i fills slot i+1 and makes it
	 * visible, and items past index 3 are skipped, so three photos leave the fourth slot hidden.
	 */
	private void showAlbumPhotos(List articles) {
		if (!WindowUtils.isListEmpty(articles)) {
			for (int i = 0; i < articles.size(); i++) {
				ArticleItem articleItem = (ArticleItem) articles.get(i);
				if (i == 0) {
					album1Iv.setVisibility(View.VISIBLE);
					ImageLoaders.displayImage2(articleItem.smallUrl, album1Iv, ImageLoaders.avatarNoFadeOptions);
				} else if (i == 1) {
					album2Iv.setVisibility(View.VISIBLE);
					ImageLoaders.displayImage2(articleItem.smallUrl, album2Iv, ImageLoaders.avatarNoFadeOptions);
				} else if (i == 2) {
					album3Iv.setVisibility(View.VISIBLE);
					ImageLoaders.displayImage2(articleItem.smallUrl, album3Iv, ImageLoaders.avatarNoFadeOptions);
				} else if (i == 3) {
					album4Iv.setVisibility(View.VISIBLE);
					ImageLoaders.displayImage2(articleItem.smallUrl, album4Iv, ImageLoaders.avatarNoFadeOptions);
				}
			}
		}
	}
}
