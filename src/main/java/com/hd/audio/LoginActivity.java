package com.hd.audio;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.b.event.Result;
import com.event.bus.EventBus;
import com.hd.api.ApiCalls;
import com.hd.chat.ResponseChecker;
import com.hd.model.ApiResult;
import com.hd.model.UserInfo2;
import com.hd.util.StringUtil;
import com.xc.yiux.R;

/**
 * Account login. On success the returned user becomes the app's user through the "user_login"
 * event, is saved to file and the screen closes with result 1001 (callers started with
 * IntentHelper.startLoginForResult reload on that code).
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private EditText usernameInput;
	private EditText passwordInput;
	private Button loginButton;

	private void initViews() {
		usernameInput = (EditText) findViewById(R.id.edtUserName);
		passwordInput = (EditText) findViewById(R.id.edtPassword);
		loginButton = (Button) findViewById(R.id.btnLogin);
		loginButton.setOnClickListener(this);
		findViewById(R.id.toRegister).setOnClickListener(this);
		findViewById(R.id.third_login_qq).setOnClickListener(this);
		findViewById(R.id.third_login_weibo).setOnClickListener(this);
		findViewById(R.id.third_login_weixin).setOnClickListener(this);
	}

	final void submitLogin() {
		String username = usernameInput.getText().toString().trim();
		String password = passwordInput.getText().toString().trim();
		if (StringUtil.isEmpty(username)) {
			showToast(getString(R.string.username_prompt_01));
		} else if (StringUtil.isEmpty(password)) {
			showToast(getString(R.string.pwd_prompt_08));
		} else {
			// The loading state is cleared in onLoginResponse.
			showLoading(R.string.wait, true, null);
			ApiCalls.sendUserLogin(username, password, new LoginCallback(this, 101));
		}
	}

	/**
	 * Without a third-party SDK there is no openid to send; the server answers with its own
	 * message, which is shown like any failed login.
	 */
	private void submitThirdLogin(String source) {
		showLoading(R.string.wait, true, null);
		ApiCalls.sendUserLoginThird("", "", "", source, new LoginCallback(this, 102));
	}

	/**
	 * Used for both the account and the third-party reply (messages 101 and 102).
	 */
	void onLoginResponse(Result result) {
		hideLoading();
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult apiResult = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(apiResult)) {
				UserInfo2 user = new UserInfo2(apiResult.getData());
				// MvApplication listens for "user_login" and makes this user current.
				EventBus.getInstance().post(user, "user_login");
				MvApplication.getInstance().saveUserAsync(user);
				showToast(StringUtil.isEmpty(apiResult.desc) ? "Logged in" : apiResult.desc);
				setResult(1001);
				finish();
			} else {
				showToast(apiResult.desc);
			}
		} else {
			showToast(getString(R.string.promt_net_error));
		}
	}

	@Override
	protected void handleMessage(Message msg) {
		switch (msg.what) {
			case 101:
			case 102:
				onLoginResponse((Result) msg.obj);
				break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnLogin:
				submitLogin();
				break;

			case R.id.toRegister:
				// RegisterActivity answers 1001 once the new user is current.
				startActivityForResult(new Intent(this, RegisterActivity.class), 0);
				break;

			case R.id.third_login_qq:
				submitThirdLogin("qq");
				break;

			case R.id.third_login_weibo:
				submitThirdLogin("sina");
				break;

			case R.id.third_login_weixin:
				submitThirdLogin("weixin");
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A registered user is already current and saved, so this screen closes with the same code.
		if (resultCode == 1001) {
			setResult(1001);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initHeader();
		titleView.setText(getString(R.string.login));
		initViews();
	}
}
