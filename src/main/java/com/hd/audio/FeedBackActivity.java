/*
 * Sends a feedback text and shows how the server answered it. A tap on the commit button runs
 * submitFeedback, which rejects blank input, shows the loading state and calls sendFeedback with
 * the current user's uid. The reply comes back as message 1001, and handleMessage passes it to
 * onFeedbackResponse, which clears the loading state and then closes the screen or shows an error.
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
import com.hd.util.StringUtil;
import com.xc.yiux.R;

/**
 * Sends a feedback text for the current user (guests included). Opened from SettingActivity.
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener {

	private EditText contentInput;
	private Button commitButton;

	final void submitFeedback() {
		// Trimming first means text made only of spaces counts as empty and is never sent.
		String content = contentInput.getText().toString().trim();
		if (StringUtil.isEmpty(content)) {
			showToast(getString(R.string.promt_content_is_empty));
			return;
		}
		// The loading state is cleared when message 1001 arrives.
		showLoading(R.string.wait, true, null);
		ApiCalls.sendFeedback(MvApplication.getInstance().getCurrentUser().uid, content,
				new FeedBackCallback(this));
	}

	/**
	 * There are three outcomes: a failed request gives the network error, a server rejection gives
	 * its desc or a generic failure, and success shows a thank-you before closing.
	 */
	void onFeedbackResponse(Result result) {
		hideLoading();
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult apiResult = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(apiResult)) {
				// An empty desc falls back to a fixed text, so a toast always appears.
				showToast(StringUtil.isEmpty(apiResult.desc) ? "Thank you for your feedback" : apiResult.desc);
				finish();
			} else {
				showToast(StringUtil.isEmpty(apiResult.desc) ? getString(R.string.fail) : apiResult.desc);
			}
		} else {
			showToast(getString(R.string.promt_net_error));
		}
	}

	@Override
	protected void handleMessage(Message msg) {
		// FeedBackCallback posts the reply as 1001.
		if (msg.what == 1001) {
			onFeedbackResponse((Result) msg.obj);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnCommit) {
			submitFeedback();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_feedback);
		initHeader();
		titleView.setText("Feedback");
		contentInput = (EditText) findViewById(R.id.edtFeedBack);
		commitButton = (Button) findViewById(R.id.btnCommit);
		commitButton.setOnClickListener(this);
	}
}
