/*
 * Checks the three password fields on the device, then asks the server to change the password
 * using the current user's uid and auth key. submitPassword trims the inputs and takes the first
 * failing rule from validateInput; a request with sendUpdatePassword goes out only when no rule
 * fails. The reply arrives as message 101, which handleMessage passes to onPasswordResponse. That
 * method clears the loading state, then closes the screen on success or shows the server's message
 * or a fallback.
 */
package com.hd.audio;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.b.event.Result;
import com.hd.api.ApiCalls;
import com.hd.chat.ResponseChecker;
import com.hd.model.ApiResult;
import com.hd.model.UserInfo2;
import com.hd.util.StringUtil;
import com.xc.yiux.R;

/**
 * Changes the logged-in user's password (old, new, new again). Opened from SettingActivity, which
 * offers it to logged-in users only.
 */
public class ModifyPwdActivity extends BaseActivity implements View.OnClickListener {

	private EditText oldPasswordInput;
	private EditText newPasswordInput;
	private EditText confirmPasswordInput;
	private Button commitButton;

	private void initViews() {
		oldPasswordInput = (EditText) findViewById(R.id.edtOldPwd);
		newPasswordInput = (EditText) findViewById(R.id.edtNewPwd);
		confirmPasswordInput = (EditText) findViewById(R.id.edtConfirmPwd);
		commitButton = (Button) findViewById(R.id.btnCommit);
		commitButton.setOnClickListener(this);
	}

	/**
	 * An empty message means every check passed.
	 */
	private String validateInput(String oldPwd, String newPwd, String confirmPwd) {
		// Checks run in order and the first failure wins. For example, an empty old password
		// together with a too-short new one reports only the missing old password.
		if (StringUtil.isEmpty(oldPwd)) {
			return "Please enter your current password";
		} else if (StringUtil.isEmpty(newPwd)) {
			return getString(R.string.pwd_prompt_08);
		} else if (newPwd.length() < 6 || newPwd.length() > 20) {
			return getString(R.string.pwd_prompt_09);
		} else if (StringUtil.isEmpty(confirmPwd)) {
			return getString(R.string.pwd_prompt_05);
		} else if (!newPwd.equals(confirmPwd)) {
			return getString(R.string.pwd_prompt_07);
		}
		// The empty string is the success signal that submitPassword tests with isEmpty.
		return "";
	}

	final void submitPassword() {
		// Because of trimming, leading and trailing spaces are never part of a password that gets
		// sent.
		String oldPwd = oldPasswordInput.getText().toString().trim();
		String newPwd = newPasswordInput.getText().toString().trim();
		String confirmPwd = confirmPasswordInput.getText().toString().trim();
		String error = validateInput(oldPwd, newPwd, confirmPwd);
		if (StringUtil.isEmpty(error)) {
			UserInfo2 user = MvApplication.getInstance().getCurrentUser();
			// The loading state is cleared in onPasswordResponse.
			showLoading(R.string.wait, true, null);
			ApiCalls.sendUpdatePassword(user.uid, user.authKey, oldPwd, newPwd,
					new ModifyPwdCallback(this));
		} else {
			showToast(error);
		}
	}

	void onPasswordResponse(Result result) {
		hideLoading();
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult apiResult = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(apiResult)) {
				showToast(StringUtil.isEmpty(apiResult.desc) ? getString(R.string.update_success) : apiResult.desc);
				finish();
			} else {
				// A rejection leaves the fields filled so the user can correct them and submit
				// again.
				showToast(StringUtil.isEmpty(apiResult.desc) ? getString(R.string.promt_modify_fail) : apiResult.desc);
			}
		} else {
			showToast(getString(R.string.promt_net_error));
		}
	}

	@Override
	protected void handleMessage(Message msg) {
		// Only message code 101 is handled; other messages are ignored.
		if (msg.what == 101) {
			onPasswordResponse((Result) msg.obj);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnCommit) {
			submitPassword();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_pwd);
		initHeader();
		titleView.setText("Change password");
		initViews();
	}
}
