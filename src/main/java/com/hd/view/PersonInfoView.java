/*
 * Builds and drives a user profile panel. createView inflates the layout and looks up its views,
 * and bindInfo fills them from a UserInfo2. When the panel is editable, taps on the sex icon or
 * the rename button open dialogs. Results arrive as handler messages 103 and 104, which onMessage
 * routes to onNicknameResult and onSexResult; these update the current user held by MvApplication,
 * save it and refresh the panel. createView must run before bindInfo or any result handling,
 * because the view fields stay null until then.
 */
package com.hd.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.b.event.Result;
import com.hd.audio.MvApplication;
import com.hd.audio.PersonInfoActivity;
import com.hd.chat.IntentHelper;
import com.hd.chat.ResponseChecker;
import com.hd.chat.UserLevels;
import com.hd.model.ApiResult;
import com.hd.model.UserInfo2;
import com.hd.util.StringUtil;
import com.xc.yiux.R;

import org.json.JSONException;

public class PersonInfoView extends BaseHandlerHelper implements OnClickListener {
	private LinearLayout contentView;
	Activity activity;
	private ImageView sexImage;
	private ImageView nowAnchorRankImage;
	private ImageView nextAnchorRankImage;
	private ImageView nowWealthRankImage;
	private ImageView nextWealthRankImage;
	private TextView nickNameText;
	private TextView userIdText;
	private TextView provinceText;
	private TextView anchorDiffText;
	private TextView wealthDiffText;
	private ProgressBar anchorRankBar;
	private ProgressBar wealthRankBar;
	private ImageButton modifyNameButton;
	private Button enterRoomButton;
	private boolean showEnterButton;
	private boolean editable;
	AlertDialog sexDialog;
	AlertDialog infoDialog;
	MViewPager pager;
	/**
	 * Static gate shared by every instance: onSexResult applies a returned sex value only while
	 * this is above 0.
	 */
	static int updateEnabled = 1;
	
	EditText inputEdit;
		
	public PersonInfoView(MViewPager pager, boolean showEnterButton, boolean editable) {
		super();
		this.pager = pager;
		this.showEnterButton = showEnterButton;
		this.editable = editable;
	}

	/**
	 * Without editable, the sex icon and rename button get no click listener, so their dialogs
	 * cannot be opened from the panel.
	 */
	private void setClickListeners(boolean editable) {
		if (editable) {
			this.sexImage.setOnClickListener(this);
			this.modifyNameButton.setOnClickListener(this);
		}
	}
	
	public View createView(Activity activity) {
		this.activity = activity;
	    this.contentView = (LinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.layout_person_file, null);
	    // onDetach here looks up the child views. It must come after inflation and before
	    // setClickListeners, which uses the fields it sets.
	    this.onDetach();
	    this.setClickListeners(editable);
	    // Read-only panels hide the rename button but keep its space in the layout.
	    if (!editable) {
	    	this.modifyNameButton.setVisibility(View.INVISIBLE);
	    }
		return this.contentView;
	}
	
	@Override
	protected void onDetach() {
		this.sexImage = (ImageView)contentView.findViewById(R.id.ivSex);
		this.nowAnchorRankImage = (ImageView)contentView.findViewById(R.id.ivNowAnchorRank);
		this.nextAnchorRankImage = (ImageView)contentView.findViewById(R.id.ivNextAnchorRank);
		this.nowWealthRankImage = (ImageView)contentView.findViewById(R.id.ivNowWealthRank);
		this.nextWealthRankImage = (ImageView)contentView.findViewById(R.id.ivNextWealthRank);
		this.nickNameText = (TextView)contentView.findViewById(R.id.txtNickName);
		this.userIdText = (TextView)contentView.findViewById(R.id.txtUserID);
		this.provinceText = (TextView)contentView.findViewById(R.id.txtProvince);
		this.anchorDiffText = (TextView)contentView.findViewById(R.id.txtAnchorDiffPrice);
		this.wealthDiffText = (TextView)contentView.findViewById(R.id.txtWealthDiffPrice);
		this.anchorRankBar = (ProgressBar)contentView.findViewById(R.id.pbAnchorRank);
		this.wealthRankBar = (ProgressBar) contentView.findViewById(R.id.pbWealthRank);
		this.modifyNameButton = (ImageButton)contentView.findViewById(R.id.ibtnModifyName);
		this.enterRoomButton = (Button)contentView.findViewById(R.id.btnEnterLivingRoom);
	}
	
	/**
	 * The dialog is shown first and its window content is then replaced with layoutResID, so the
	 * child lookups below find views from that layout.
	 */
	public void showSexDialog(Context context, int layoutResID, OnClickListener listener, String text, OnClickListener cancelListener, String cancelText) {
		sexDialog = new AlertDialog.Builder(context).create();
		sexDialog.show();
		Window window = sexDialog.getWindow();
		window.setContentView(layoutResID);
		window.setBackgroundDrawableResource(android.R.color.transparent);
		// Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window take soft keyboard input.
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		window.setWindowAnimations(R.style.anim_loading_dialog);
		final ImageView manImageView = (ImageView)window.findViewById(R.id.ivManChoice);
		final ImageView womanImageView = (ImageView)window.findViewById(R.id.ivWomanChoice);
		manImageView.setOnClickListener(new SexManClickListener(this, manImageView, womanImageView));
		womanImageView.setOnClickListener(new SexWomanClickListener(this, manImageView, womanImageView));
		
		// Pre-highlights the current user's sex: 1 presses the man image and 2 the woman image.
		// Any other value leaves both images as the layout defines them.
		if(MvApplication.getInstance().getCurrentUser().sex == 1) {
			womanImageView.setImageResource(R.drawable.enroll_sex_woman_normal);
			manImageView.setImageResource(R.drawable.enroll_sex_man_pressed);
		} else if (MvApplication.getInstance().getCurrentUser().sex == 2) {
			manImageView.setImageResource(R.drawable.enroll_sex_man_normal);
			womanImageView.setImageResource(R.drawable.enroll_sex_woman_pressed);
		}
		
		Button sureBtn = (Button) window.findViewById(R.id.btnSure);
		sureBtn.setText(text);
		sureBtn.setOnClickListener(listener);
		
		Button cancelBtn = (Button) window.findViewById(R.id.btnCancel);
		cancelBtn.setText(cancelText);
		// A default cancel listener is set first and is replaced only when the caller supplies
		// one; onClick passes null here, so the default applies.
		cancelBtn.setOnClickListener(new PopupCancelListener2(this));
		if (cancelListener != null) {
			cancelBtn.setOnClickListener(cancelListener);
		}
	}
	
	/**
	 * Opens a text-input dialog with title text2 and hint text3. The EditText is stored in
	 * inputEdit, which is the only reference to it outside this method.
	 */
	public void showInputDialog(Context context, String text2, String text3, int layoutResID, OnClickListener listener,
			String text, OnClickListener cancelListener, String cancelText) {
		infoDialog = new AlertDialog.Builder(context).create();
		infoDialog.show();
		Window window = infoDialog.getWindow();
		window.setContentView(layoutResID);
		window.setBackgroundDrawableResource(android.R.color.transparent);
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		window.setWindowAnimations(R.style.anim_loading_dialog);
	
		TextView txtText7 = (TextView) window.findViewById(R.id.txtTitle);
		txtText7.setText(text2);
		this.inputEdit = (EditText) window.findViewById(R.id.edtContent);
		this.inputEdit.setHint(text3);
		
		Button sureBtn = (Button) window.findViewById(R.id.leftBtn);
		sureBtn.setText(text);
		sureBtn.setOnClickListener(listener);
		Button cancelBtn = (Button) window.findViewById(R.id.rightBtn);
		cancelBtn.setText(cancelText);
		cancelBtn.setOnClickListener(new PopupCancelListener(this));
		if (cancelListener != null) {
			cancelBtn.setOnClickListener(cancelListener);
		}
		
	}

	/**
	 * Only codes 103 and 104 are handled, and their casts assume msg.obj holds a Result; other
	 * codes are ignored.
	 */
	@Override
	public void onMessage(Message msg) {
		switch(msg.what) {
		case 103:
			onNicknameResult((Result)msg.obj);
			break;
		case 104:
			onSexResult((Result)msg.obj);
			break;
		}
	}
	
	/**
	 * Closes the progress dialog first, so it goes away on every outcome. A failed request code
	 * gives a generic failure toast, and a failed response shows the response's desc text.
	 */
	protected void onNicknameResult(Result result) {
		dismissDialog();
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult response = (ApiResult)result.data;
			if (ResponseChecker.isSuccessResponse(response)) {
				try {
					String nikeName = response.getData().getString("nickname");
					// An empty returned nickname changes nothing, shows no toast and leaves the
					// input dialog open.
					if (!StringUtil.isEmpty(nikeName)) {
						nickNameText.setText(response.getData().getString("nickname"));
						// Updates the current user before saving it, so later reads of the current
						// user see the new name.
						MvApplication.getInstance().getCurrentUser().nickname = nikeName;
						MvApplication.getInstance().saveUserAsync(MvApplication.getInstance().getCurrentUser());
						showToastRes(R.string.update_success);
						dismissInputDialog();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
                showToast(response.desc);
			}
		} else {
			showToastRes(R.string.promt_modify_fail);
		}
	}


	
	/**
	 * Requires createView first. The enter button appears only when the panel was built with
	 * showEnterButton and the user has userType 1; otherwise it is GONE and gets no click
	 * listener.
	 */
	public void bindInfo(UserInfo2 info) {
		if (showEnterButton && info.userType == 1) {
			enterRoomButton.setVisibility(View.VISIBLE);
			enterRoomButton.setOnClickListener(this);
		} else {
			enterRoomButton.setVisibility(View.GONE);
		}
		
		nickNameText.setText(info.nickname);
		// Any sex value other than 1 shows the myinfo_ic_f icon.
		sexImage.setImageResource(info.sex == 1 ? R.drawable.myinfo_ic_m : R.drawable.myinfo_ic_f);
		userIdText.setText("ID："+info.uid);
		provinceText.setText(info.province);
		
	    nowAnchorRankImage.setImageDrawable(UserLevels.anchorIcon(info.credit));
	    // The bar runs from 0 to the threshold after the current anchor level, and the diff text
	    // shows what remains. For example, with credit 150 and a next threshold of 200, progress
	    // is 150 of 200 and the text gets 50.
	    long max = UserLevels.anchorThresholdAfter(UserLevels.anchorLevelOf(info.credit));
	    anchorRankBar.setMax((int)max);
	    anchorRankBar.setProgress((int)info.credit);
	    nextAnchorRankImage.setImageDrawable(UserLevels.nextAnchorIcon(info.credit));
	    anchorDiffText.setText(String.format(activity.getString(R.string.diff_meibi), (max - info.credit) +"") );
	    nowWealthRankImage.setImageDrawable(UserLevels.wealthIcon(info.wealth));
	    // max is reused for the wealth bar, which follows the same rule with wealth in place of
	    // credit.
	    max = UserLevels.wealthThresholdAfter(UserLevels.wealthLevelOf(info.wealth));
	    wealthRankBar.setMax((int)max);
	    wealthRankBar.setProgress((int)info.wealth);
	    nextWealthRankImage.setImageDrawable(UserLevels.nextWealthIcon(info.wealth));
	    wealthDiffText.setText(String.format(activity.getString(R.string.diff_meibi), (max - info.wealth) +""));
	}


	/**
	 * Cancels and clears the input dialog only if it is showing; with no dialog, or when called
	 * again, it does nothing.
	 */
	public void dismissInputDialog() {
		if (infoDialog != null && infoDialog.isShowing()) {
			infoDialog.cancel();	
			infoDialog = null;
		}
	}
	
	/**
	 * Works like onNicknameResult for the sex field, except the new value is applied only while
	 * updateEnabled is above 0. Otherwise a success changes nothing and shows no toast.
	 */
	protected void onSexResult(Result result) {
		dismissDialog();
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult response = (ApiResult)result.data;
			if (ResponseChecker.isSuccessResponse(response)) {
				try {
					int sex = response.getData().getInt("sex");
					if (updateEnabled >0) {
						MvApplication.getInstance().getCurrentUser().sex = sex;
						MvApplication.getInstance().saveUserAsync(MvApplication.getInstance().getCurrentUser());
						showToastRes(R.string.update_success);
					
						// The icon is read back from the saved current user, so 1 gives
						// myinfo_ic_m and any other value myinfo_ic_f.
						sexImage.setImageResource(MvApplication.getInstance().getCurrentUser().sex == 1 ? R.drawable.myinfo_ic_m : R.drawable.myinfo_ic_f);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
                showToast(response.desc);
			}
		} else {
			showToastRes(R.string.promt_modify_fail);
		}
	}
	
	/**
	 * Same guard as dismissInputDialog, applied to the sex picker.
	 */
	public void dismissSexDialog() {
		if (sexDialog != null && sexDialog.isShowing()) {
			sexDialog.cancel();
			sexDialog = null;
		}
	}


	/**
	 * Dispatches by view id. Each case fires only if its listener was set: by setClickListeners
	 * for the first two, and by bindInfo for the enter button.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
        case R.id.ivSex:
        	showSexDialog(activity, R.layout.sex_select_window, new SaveProfileClickListener(this),
        			activity.getString(R.string.sure), null, activity.getString(R.string.cancel));
        	break;
        case R.id.ibtnModifyName:
        	showInputDialog(activity, activity.getResources().getString(R.string.modify_nickname),  activity.getResources().getString(R.string.new_nickname), 
        			R.layout.confirm_edt_dialog,
        			new NicknameClickListener(this), activity.getResources().getString(R.string.sure), null, 
        			activity.getResources().getString(R.string.cancel));
        	break;
        case R.id.btnEnterLivingRoom:
        	// Casts the hosting activity, so this button needs the panel to live in a
        	// PersonInfoActivity whose userInfo is set.
        	IntentHelper.startLivingRoom(activity, ((PersonInfoActivity)activity).userInfo.userNum);
        	break;
		}
	}
}
