/*
 * Builds the right-hand sliding menu. onCreateView inflates the layout and binds the views,
 * onResume refreshes the user header from MvApplication's current user, and one onClick dispatches
 * on view id to open other screens. A user counts as logged in only when one exists and
 * RangeCheck.isWithinLimit is false for its uid. loggedIn caches that test for the header click,
 * while the recharge and attention clicks check it again. The sign-in dialog is built once on
 * first need and cancelled in onPause if it is still showing.
 */
package com.hd.wiwi.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hd.audio.AttentionFansActivity;
import com.hd.audio.LoginActivity;
import com.hd.audio.MvApplication;
import com.hd.audio.PayChooseActivity;
import com.hd.audio.PersonInfoActivity;
import com.hd.audio.SearchActivity;
import com.hd.audio.SettingActivity;
import com.hd.audio.WebViewActivity;
import com.hd.chat.ImageLoaders;
import com.hd.chat.RangeCheck;
import com.hd.dialog.CustomDialog;
import com.hd.dialog.DialogFactory;
import com.xc.yiux.R;

public class RightSlidingMenuFragment extends Fragment implements
		android.view.View.OnClickListener {
	private LinearLayout loginLayout;// 注册(立即登录)
	private ImageButton settingButton;// 设置
	private ImageView avatarView;// 头像
	private TextView nickNameView;// 昵称
	private RelativeLayout rechargeLayout;// 充币
	private TextView currWealthView;// 币总量
	private TextView attentionView;// 我的关注
	private TextView searchView;// 搜索在线
	private TextView helpView;// 帮助表单

	/**
	 * Created on the first header click by a user who is not logged in, then reused.
	 */
	private CustomDialog confirmDialog;

	/**
	 * Set only by refreshUserInfo, so it reflects the user as of the last onResume.
	 */
	boolean loggedIn = false;

	@Override
	public void onResume() {
		super.onResume();
		refreshUserInfo();
	}

	/**
	 * Writes to the bound views, so bindViews must have run first; onResume follows onCreateView
	 * in the fragment lifecycle.
	 */
	private void refreshUserInfo() {
		if (MvApplication.getInstance().getCurrentUser() != null
				&& !RangeCheck.isWithinLimit(MvApplication.getInstance()
						.getCurrentUser().uid)) {
			loggedIn = true;
			nickNameView.setText(MvApplication.getInstance().getCurrentUser().nickname);
			avatarView.setVisibility(View.VISIBLE);
			// A null or empty avatar URL falls back to the bundled default icon.
			if (MvApplication.getInstance().getCurrentUser().avatar != null
					&& !MvApplication.getInstance().getCurrentUser().avatar.equals("")) {
				ImageLoaders.displayImage2(MvApplication.getInstance()
						.getCurrentUser().avatar, avatarView,
					ImageLoaders.roundedUserIconOptions);
			} else {
				avatarView.setImageResource(R.drawable.ic_default_ava);
			}
			// The shown amount is wealth plus extraWealth, so 120 and 30 display the label
			// followed by 150.
			currWealthView.setText(getString(R.string.current_wealth)
					+ (MvApplication.getInstance().getCurrentUser().wealth + MvApplication
							.getInstance().getCurrentUser().extraWealth));
		} else {
			// With no user or a guest uid, the avatar is hidden, the login prompt is shown and the
			// wealth text is cleared.
			loggedIn = false;
			avatarView.setVisibility(View.GONE);
			nickNameView.setText(getString(R.string.login_register));
			currWealthView.setText("");
		}

	}

	@Override
	public void onClick(View v) {
		// Only the branches that need extras fill this shared Intent; the others build their own.
		Intent intent = new Intent();
		switch (v.getId()) {
		// loggedIn comes from the last refreshUserInfo rather than a fresh check.
		case R.id.llLoginAndRegister:// 已登录则进入个人信息,否则弹出登录提示
			if (loggedIn) {
				intent.setClass(getActivity(), PersonInfoActivity.class);
				intent.putExtra("isShow", true);
				startActivity(intent);
			} else {
				// The dialog's register and login buttons open RegisterActivity and LoginActivity
				// through the two listener classes.
				if (confirmDialog == null) {
					confirmDialog = DialogFactory.createSignInDialog(getActivity(), getResources().getString(R.string.login_tip1), R.color.black,
							getResources().getString(R.string.login_tip2), R.color.color_B7B5B6, R.layout.confirm_dialog, new RegisterClickListener (this),
							getString(R.string.register), new LoginClickListener (this), getString(R.string.login), true, null);
				}

				confirmDialog.show();
			}
			break;
		case R.id.txtSearch:// 跳转到搜索界面
			startActivity(new Intent(getActivity(), SearchActivity.class));
			break;
		case R.id.txtHelp:// 跳转到帮助表单界面
			startActivity(new Intent(getActivity(), WebViewActivity.class));
			break;
		case R.id.ibtnSetting:// 跳转到设置界面
			startActivity(new Intent(getActivity(), SettingActivity.class));
			break;
		case R.id.rlRecharge:// 跳转到充币界面
			// Login is checked again here rather than read from loggedIn, so a user change since
			// onResume is seen.
			if (MvApplication.getInstance().getCurrentUser() == null
					|| RangeCheck.isWithinLimit(MvApplication.getInstance().getCurrentUser().uid)) {// 如果未登录(用户名是游客)

                startActivity(new Intent(getActivity(), LoginActivity.class));
			} else {
				startActivity(new Intent(getActivity(), PayChooseActivity.class));
			}
			break;
		case R.id.txtAttention:// 跳转到关注列表界面
			if (MvApplication.getInstance().getCurrentUser() == null
					|| RangeCheck.isWithinLimit(MvApplication.getInstance().getCurrentUser().uid)) {// 如果未登录(用户名是游客)

				startActivity(new Intent(getActivity(), LoginActivity.class));
			} else {
				// The isShow and ActivityCode extras are read by AttentionFansActivity.
				intent.setClass(getActivity(), AttentionFansActivity.class);
				intent.putExtra("isShow", true);
				intent.putExtra("ActivityCode", 1);
				startActivity(intent);

			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle saveInstance) {
		super.onCreate(saveInstance);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.main_rigth_fragment, container,
				false);
		bindViews(view);
		return view;
	}

	private void bindViews(View view) {
		loginLayout = (LinearLayout) view.findViewById(R.id.llLoginAndRegister);
		// Six views route their clicks to this fragment's onClick; the avatar, nickname and wealth
		// views only display data.
		loginLayout.setOnClickListener(this);
		settingButton = (ImageButton) view.findViewById(R.id.ibtnSetting);
		settingButton.setOnClickListener(this);
		avatarView = (ImageView) view.findViewById(R.id.ivAvatar);
		nickNameView = (TextView) view.findViewById(R.id.txtNickName);
		
		rechargeLayout = (RelativeLayout) view.findViewById(R.id.rlRecharge);
		rechargeLayout.setOnClickListener(this);
		currWealthView = (TextView) view.findViewById(R.id.txtCurrWealth);
		
		attentionView = (TextView) view.findViewById(R.id.txtAttention);
		attentionView.setOnClickListener(this);
		searchView = (TextView) view.findViewById(R.id.txtSearch);
		searchView.setOnClickListener(this);
		helpView = (TextView) view.findViewById(R.id.txtHelp);
		helpView.setOnClickListener(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Closes a sign-in dialog that is still showing when the fragment pauses; the dialog
		// object is kept for reuse.
		if (confirmDialog != null && confirmDialog.isShowing()) {
			confirmDialog.cancel();
		}
	}

}
