/*
 * Registration screen. submitRegister trims the three inputs, checks them with validateInput, and
 * sends a register request only when no error comes back. handleMessage sends message 101 to
 * onRegisterResponse and 102 to onRegisterSuccess. On a good register reply, the user field is
 * built and a second request is sent with its uid. onRegisterSuccess then stores that user as
 * current and either opens a download web page or finishes with result 1001. A 1001 result coming
 * back from that page is passed on the same way.
 */
package com.hd.audio;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hd.api.ApiCalls;
import com.hd.chat.ResponseChecker;
import com.hd.model.ApiResult;
import com.hd.model.UserInfo2;
import com.hd.util.RegexUtils;
import com.hd.util.StringUtil;
import com.b.event.Result;
import com.xc.yiux.R;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

	private EditText usernameInput;		// 用户名
	private EditText passwordInput;		// 密码
	private EditText confirmPasswordInput;	// 确认密码
	private Button registerButton;			// 注册按钮
	private TextView treatyText;		// 协议

    /**
     * Returns the message of the first failing check, or an empty string when all pass. Order
     * matters: "abc" fails the 4 to 16 length check with username_prompt_02 before any character
     * rule runs. The name checks come first, then password length 6 to 20, then presence and
     * equality of the confirmation.
     */
    private String validateInput(String name, String pwd, String confirmPwd) {
		String error = "";
		if (StringUtil.isEmpty(name)) {
			error = getResources().getString(R.string.username_prompt_01);

		} else if (name.length() < 4 || name.length() > 16) {
			error = getResources().getString(R.string.username_prompt_02);

		} else if (RegexUtils.find(name, "[\u4e00-\u9fa5]")) {
			error = getResources().getString(R.string.username_prompt_04);

		} else if (!RegexUtils.find(name, "^[a-zA-Z0-9]{1}")) {
			error = getResources().getString(R.string.username_prompt_05);

		} else if (!RegexUtils.find(name, "^[a-zA-Z0-9]+$")) {
			error = getResources().getString(R.string.username_prompt_03);

		} else if (StringUtil.isEmpty(pwd)) {
			// 密码不能为空
			error = getResources().getString(R.string.pwd_prompt_08);

		} else if (pwd.length() < 6 || pwd.length() > 20) {
			// 密码长度为6到20位
			error = getResources().getString(R.string.pwd_prompt_09);

		} else if (StringUtil.isEmpty(confirmPwd)) {
			// 请再次确认密码
			error = getResources().getString(R.string.pwd_prompt_05);

		} else if (!pwd.trim().equals(confirmPwd.trim())) {
			// 两次密码不一致
			error = getResources().getString(R.string.pwd_prompt_07);
		}

		return error;
	}

	private void initViews() {
		usernameInput = (EditText) findViewById(R.id.edtUserName);
		passwordInput = (EditText) findViewById(R.id.edtPassword);
		confirmPasswordInput = (EditText) findViewById(R.id.edtConfirmPassword);
		confirmPasswordInput.setOnEditorActionListener(new RegisterEditorListener(this));
		registerButton = (Button) findViewById(R.id.btnRegister);
		registerButton.setOnClickListener(this);
		treatyText = (TextView) findViewById(R.id.txtTreaty);
		treatyText.setOnClickListener(this);
		String content = treatyText.getText().toString();
		SpannableStringBuilder spannable = new SpannableStringBuilder(content);
		// Colours the text from 《 through 》 inclusive (hence +1). The treaty text must contain
		// both marks in that order; indexOf returns -1 otherwise, and setSpan throws for that
		// range.
		spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_to_login_register_text_color)),
				content.indexOf("《"), content.indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		treatyText.setText(spannable);
	}

	final void submitRegister() {
		String username = usernameInput.getText().toString().trim();
		String password = passwordInput.getText().toString().trim();
		String confirmPassword = confirmPasswordInput.getText().toString().trim();
		String error = validateInput(username, password, confirmPassword);
		// The register request goes out only when validation produced no message; otherwise the
		// message is shown and nothing is sent.
		if (StringUtil.isEmpty(error)) {
			ApiCalls.sendUserRegister(username, password, "123", new RegisterCallback(this));
		} else {
			showToast(error);
		}
	}

	/**
	 * The success toast and saving of the user happen whatever the check reply says. Only the
	 * follow-up step depends on it: open the download page, or return 1001 and close.
	 */
	private void onRegisterSuccess(Result result) {
		hideLoading();
		showToast(getResources().getString(R.string.register_success));

		// user was set in onRegisterResponse before the second request, so it holds the newly
		// registered account.
		MvApplication.getInstance().setCurrentUser(this.user);

		MvApplication.getInstance().saveUserAsync(MvApplication.getInstance().getCurrentUser());

		if (ResponseChecker.isSuccessCode(result) && ResponseChecker.isSuccessResponse((ApiResult) result.data)) {
			openDownloadPage();
		} else {
			this.setResult(1001);
			finish();
		}
	}

	private void openDownloadPage() {
		// The device id, user token and uid are appended as plain strings, with no URL encoding.
		String baseUrl = "https://www.video-app.example/?action=DownloadActivity&token=";
		baseUrl += MvApplication.getInstance().deviceId;
		baseUrl += "&utoken=";
		baseUrl += MvApplication.getInstance().userToken;
		baseUrl += "&uid=";
		baseUrl += user.uid;
		baseUrl += "&key=video-app.example&atype=android";
		Intent intent = new Intent(RegisterActivity.this,
				WebViewActivity.class);
		intent.putExtra("ext_normal2", baseUrl);
		// Started for a result so that onActivityResult can pass a 1001 code back to this screen's
		// caller.
		startActivityForResult(intent, 0);
	}

	@Override
	protected void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 101:
				onRegisterResponse((Result) msg.obj);
				break;

			case 102:
				this.onRegisterSuccess((Result) msg.obj);
				break;
		}

	}

	/**
	 * 注册
	 */
	protected void onRegisterResponse(Result result) {
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult apiResult = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(apiResult)) {
				// Stored in a field because onRegisterSuccess and openDownloadPage read it after
				// the second reply arrives.
				this.user = new UserInfo2(apiResult.getData());

				ApiCalls.sendCheckActUser(this.user.uid, new RegisterCallback2(this));
				// Returning here skips hideLoading, so the loading state stays through the second
				// request until onRegisterSuccess hides it.
				return;
			} else {
				showToast(apiResult.desc);	// 注册失败
			}
		} else {
			showToast(getString(R.string.fail));
		}
		hideLoading();
	}

	private UserInfo2 user;

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes a 1001 result from the download page up to this screen's caller and closes the
		// screen.
		if (resultCode == 1001) {
			this.setResult(1001);
			finish();
		}
	}

	/**
	 * 点击监听
	 *
	 */
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnRegister:
				this.submitRegister();
				break;

			case R.id.txtTreaty:
				startActivity(new Intent(this, DisclaimerActivity.class));
				break;

		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		initViews();
		// initHeader must run before titleView is used on the next line.
		initHeader();
		this.titleView.setText(getResources().getString(R.string.register_title));
	}

}
