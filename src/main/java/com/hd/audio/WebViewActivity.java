/*
 * Shows a web page in a WebView, titled and addressed by the ext_normal and ext_normal2 intent
 * extras. onCreate requests the progress window feature, reads the extras, then sets up the
 * WebView with its page, chrome, download and script-bridge helpers before loading the url. Each
 * message reaching handleMessage either sends the user to login or pushes the session values into
 * the page through a javascript call. After that push, the back key closes the activity instead of
 * walking page history.
 */
package com.hd.audio;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;

import com.hd.chat.RangeCheck;
import com.xc.yiux.R;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends BaseActivity {

	String title;
	String url;

	WebView webView;

	/**
	 * While true, the back key walks WebView history; requestWeb2 sets it false, so after that,
	 * back closes the activity.
	 */
	boolean historyEnabled = true;

	/**
	 * Adds points to the current user's userDian balance in memory, then has the application save
	 * that user asynchronously.
	 */
	private void addPoints(int points) {
		MvApplication.getInstance().getCurrentUser().userDian += (long) points;
		MvApplication.getInstance().saveUserAsync(MvApplication.getInstance().getCurrentUser());
	}

	// Lets the listener classes of this package reach the private method
	static void addPointsOf(WebViewActivity activity, int points) {
		activity.addPoints(points);
	}

	private void initWebView() {
		initHeader();
		titleView.setText(title);
		webView = (WebView) this.findViewById(R.id.webview);
		// 设置回退监听事件
		backButton.setOnClickListener(new WebViewBackClickListener(this));
		webView.getSettings().setBuiltInZoomControls(false);
		// no scrollbars
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);

		webView.setWebViewClient(new WebViewPageClient(this));
		webView.setWebChromeClient(new WebViewChromeClient(this));
		webView.setDownloadListener(new WebViewDownloadListener(this));
		// Page scripts reach WebViewJsInterface under the name AndroidWebView; it is registered
		// before loadUrl so the first page sees it.
		webView.addJavascriptInterface(new WebViewJsInterface(this), "AndroidWebView");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setSupportZoom(true);
		webView.requestFocus();
		webView.setInitialScale(25);
		webView.loadUrl(url);
	}

	/**
	 * When an extra is absent, title or url keeps its current value, which is null on a fresh
	 * activity.
	 */
	void readIntentExtras() {
		if (getIntent().hasExtra("ext_normal")) {
			this.title = getIntent().getStringExtra("ext_normal");
		}
		if (getIntent().hasExtra("ext_normal2")) {
			this.url = getIntent().getStringExtra("ext_normal2");
		}
	}

	@Override
	protected void handleMessage(Message message) {
		super.handleMessage(message);
		// If RangeCheck.isWithinLimit accepts the current uid, the user is sent to LoginActivity
		// and this page closes; otherwise the page receives the device id, token and uid.
		if (RangeCheck.isWithinLimit(MvApplication.getInstance().getCurrentUser().uid)) {
			Intent intent = new Intent(WebViewActivity.this, LoginActivity.class);
			startActivity(intent);
			WebViewActivity.this.finish();
		} else {
			requestWeb2(MvApplication.getInstance().deviceId, MvApplication.getInstance().userToken,
					MvApplication.getInstance().getCurrentUser().uid, "videoapp.example", "android");
		}
	}

	/**
	 * Opens url in this page's web view (called from the page's script, off the main thread).
	 */
	void requestWeb(final String url) {
		handler.post(new Runnable() {
			public void run() {
				webView.loadUrl(url);
			}
		});
	}

	public void requestWeb2(String deviceId, String token, int uid, String domain, String clientId) {
		// Calls the page's requestWeb function by loading a javascript: URL, with all five values
		// passed as quoted strings, uid included.
		String uriAPI = "javascript:requestWeb('"+deviceId+"','"+token+"','"+uid+"','"+domain+"','"+clientId+"')";
		webView.loadUrl(uriAPI);
		historyEnabled = false;
	}
	
	@Override
	public void finish() {
		// Every close of this page, from the back key or the login redirect, reports result code
		// 1001 to the caller.
		setResult(1001);
		super.finish();
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestFeature must run before setContentView, or the window throws.
		this.getWindow().requestFeature(Window.FEATURE_PROGRESS);
		historyEnabled = true;
		this.setContentView(R.layout.activity_help);
		readIntentExtras();
		initWebView();
	}

	@Override
	protected void onDestroy() {
		if (handler.hasMessages(101)) {
			handler.removeMessages(101);
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed =false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is always consumed: it steps back in page history when allowed and possible,
			// and otherwise closes the activity.
			if (historyEnabled && webView.canGoBack()) {
				webView.goBack();
			} else {
				this.finish();
			}
			consumed = true;
		} else {
			consumed = super.onKeyDown(keyCode, event);
		}

		return consumed;
	}
}
