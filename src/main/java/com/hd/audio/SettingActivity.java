/*
 * Settings screen with entries for changing the password, feedback, update check, about, and
 * logging out. Clicks either open another activity or start a request, and handleMessage sends
 * message 101 to onLogoutResponse and 102 to onUpdateResponse. The logout and update dialogs are
 * each created on first use, reused after that, and cancelled in onPause if showing. When
 * RangeCheck.isWithinLimit holds for the current uid, the password and exit entries are hidden and
 * get no listeners.
 */
package com.hd.audio;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hd.api.ApiCalls;
import com.hd.chat.RangeCheck;
import com.hd.chat.ResponseChecker;
import com.hd.config.AppConfig;
import com.hd.config.CachePaths;
import com.hd.dialog.CustomDialog;
import com.hd.dialog.DialogFactory;
import com.hd.model.ApiResult;
import com.event.bus.EventBus;
import com.hd.model.UserInfo2;
import com.hd.model.VersionInfo;
import com.hd.util.AppUtils;
import com.hd.util.ResourceDirs;
import com.hd.util.UpdateServiceStarter;
import com.b.event.Result;
import com.xc.yiux.R;

public class SettingActivity extends BaseActivity implements
		View.OnClickListener {

	private View changePwdLayout;
	private View feedbackLayout;
	private View checkUpdateLayout;
	private View aboutLayout;
	private Button exitButton;

	private CustomDialog updateDialog;
	private CustomDialog logoutDialog;

	private TextView versionText;

	/**
	 * Newlines are removed from the URL before it is passed with the MD5 to UpdateServiceStarter;
	 * a null URL only shows an error toast.
	 */
	final void openDownloadUrl(String url, String MD5) {
		if (url != null) {
			UpdateServiceStarter.startUpdate(SettingActivity.this, url.replaceAll("\n", ""), MD5);
			return;
		} else {
			showToast(getString(R.string.download_url_error));
		}
	}

	private void initViews() {
		initHeader();
		titleView.setText(getResources().getString(R.string.setting_title));

		changePwdLayout = findViewById(R.id.change_pwd_ll);
		feedbackLayout = findViewById(R.id.feedbook_ll);
		checkUpdateLayout = findViewById(R.id.check_update_ll);
		versionText = (TextView) findViewById(R.id.txtVersionName);
		if (AppConfig.debugEnabled) {
			versionText.setVisibility(View.VISIBLE);
			versionText.setText(AppConfig.noNewVersionText);
		}
		aboutLayout = findViewById(R.id.about_soft_ll);
		exitButton = (Button) findViewById(R.id.btnExit);
		feedbackLayout.setOnClickListener(this);
		checkUpdateLayout.setOnClickListener(this);
		this.aboutLayout.setOnClickListener(this);
		// Hidden entries are left without click listeners, so only visible ones react.
		if (RangeCheck.isWithinLimit(MvApplication.getInstance().getCurrentUser().uid)) {
			changePwdLayout.setVisibility(View.GONE);
			exitButton.setVisibility(View.GONE);
		} else {
			changePwdLayout.setOnClickListener(this);
			exitButton.setOnClickListener(this);
		}
	}

	void requestLogout() {
		ApiCalls.getRandomUser(new SettingResultCallback(this));
	}

	protected void handleMessage(Message msg) {
		switch (msg.what) {
			case 101:
				onLogoutResponse((Result) msg.obj);
				break;

			case 102:
				//检查更版本
				onUpdateResponse((Result) msg.obj);
				break;

		}

	}

	/**
	 * The random user is posted on the EventBus under "get_random_user" only on a full success.
	 * The user file is cleared and the screen finishes on every path, including failure.
	 */
	public void onLogoutResponse(Result result) {
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult apiResult = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(apiResult)) {
				EventBus.getInstance().post(new UserInfo2(apiResult.getData()),
						"get_random_user");
			}
		}
		ResourceDirs.clearFile(CachePaths.userFile);
		finish();

		showToast(getString(R.string.exit_succ));//退出成功
	}

	/**
	 * 检更新
	 */
	void onUpdateResponse(Result result) {
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult apiResult = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(apiResult)) {
				VersionInfo version = new VersionInfo(
						apiResult.getData());
				// An update is offered only when the server's version code is strictly greater
				// than the installed one; an equal code shows the no-update toast.
				if (version.version > AppUtils.getVersionCode(SettingActivity.this)) {
					// The dialog is built once with the first reply's version and description, so
					// later checks reuse those values.
					if (this.updateDialog == null) {
						this.updateDialog = DialogFactory.createSignInDialog(
								SettingActivity.this,
								getString(R.string.update_prompt),
								R.color.text_on_color,
								version.description,
								R.color.black,
								R.layout.confirm_dialog,
								new SettingItemClickListener(SettingActivity.this, version),
								getString(R.string.sure), null,
								getString(R.string.cancel), true, null);
					}
					this.updateDialog.show();
				} else {
					showToast(getString(R.string.update_prompt_result));//没有可用更新
				}

			} else {
				showToast("" + apiResult.desc);
			}
		} else {
			//请检查您的网络设置
			showToast(getString(R.string.promt_net_error));
		}

		// Pairs with the showLoading in the check_update_ll click and runs after every branch.
		hideLoading();
	}

	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.change_pwd_ll:             //修改密码
				startActivity(new Intent(this, ModifyPwdActivity.class));
				break;

			case R.id.feedbook_ll:              //意见反馈
				startActivity(new Intent(this, FeedBackActivity.class));
				break;

			case R.id.check_update_ll:
				showLoading(R.string.wait, true, null);
				ApiCalls.checkAppVersion(new SettingCallback(this));
				break;

			case R.id.about_soft_ll:
				startActivity(new Intent(this, AboutActivity.class));
				break;

			case R.id.btnExit:
				// Created once and reused, like the update dialog.
				if (this.logoutDialog == null) {                  //退出登录
					this.logoutDialog = DialogFactory.createSignInDialog(
							SettingActivity.this,
							getString(R.string.promt),
							R.color.text_on_color,
							getString(R.string.logout_tip),
							R.color.black,
							R.layout.confirm_dialog,
							new SettingClickListener(SettingActivity.this),
							getString(R.string.sure), null,
							getString(R.string.cancel), true, null);
				}
				this.logoutDialog.show();
				break;

		}

	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		initViews();
	}

	/**
	 * Cancels any dialog still showing when the screen pauses.
	 */
	public void onPause() {
		super.onPause();

		if ((this.logoutDialog != null) && (this.logoutDialog.isShowing()))
			this.logoutDialog.cancel();
		if ((this.updateDialog != null) && (this.updateDialog.isShowing()))
			this.updateDialog.cancel();
	}

}
