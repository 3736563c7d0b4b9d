/*
 * Loads a payment page in a WebView by POSTing order data from the intent. onCreate reads the pay
 * type, order number, amount and card fields, then initWebView sets up the WebView and calls
 * postPayData. Pay types 100, 300 and 400 each set their own URL and body, adding the user id and
 * then the card fields. onStop asks the WebView to free memory and onDestroy detaches and destroys
 * it.
 */
package com.hd.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.hd.common.Logger;
import com.xc.yiux.R;

import org.apache.http.util.EncodingUtils;

public class PayResultForWebActivity extends BaseActivity {
	private int payType;
	private String outTradeNo, totalFee, cardNo, cardKey, cardFrpId;
	WebView webView;
	Context context;

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		// Cookies are accepted so the pages loaded in the WebView can keep their session.
		CookieManager.getInstance().setAcceptCookie(true);
		
		webView.setWebViewClient(new PayWebViewClient(this));
		webView.setWebChromeClient(new PayWebChromeClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		// LOAD_NO_CACHE makes every load fetch the page from the network.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

		webView.requestFocus();
		
		// Posting happens after the clients and settings are in place, so the first page load is
		// handled by them.
		postPayData();
	}

	private void postPayData() {
		String payPostUrl = "";
		String payPostDate = null;
		switch (payType) {
		case 100:
			payPostUrl = "http://www.videopay.example/mapi.php?action=PayPhoneWeb";
			payPostDate = "&ordercode=" + outTradeNo + "&" + "money="
					+ totalFee;
			break;
		case 300:
			payPostUrl = "http://www.videopay.example/mapi.php?action=PayPhoneWebYee";
			payPostDate = "&ordercode=" + outTradeNo + "&" + "money="
					+ totalFee + "&"
					+ "uid="  + MvApplication.getInstance().getCurrentUser().uid;
			break;
		case 400:
			payPostUrl = "http://www.videopay.example/mapi.php?action=PayPhoneWebYeeCard";
			payPostDate = "&ordercode=" + outTradeNo + "&" + "money="
					+ totalFee + "&"
					+ "uid="  + MvApplication.getInstance().getCurrentUser().uid + "&"
					+ "cardno=" + cardNo + "&"
					+ "cardkey=" + cardKey + "&"
					+ "cardfrpid=" + cardFrpId;
			break;
		}
		
		Logger.logWarn("webpaydate", "payPostUrl:"+payPostUrl);
		
		// postUrl sends the body as the POST payload of the request to payPostUrl.
		webView.postUrl(payPostUrl,
				EncodingUtils.getBytes(payPostDate, "BASE64"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestFeature must be called before setContentView, or Android throws an exception.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);

		setContentView(R.layout.pay_web);

		Intent intent = getIntent();
		payType = intent.getIntExtra("PayType", 0);
		outTradeNo = intent.getStringExtra("out_trade_no");
		totalFee = intent.getStringExtra("total_fee");
		cardNo = intent.getStringExtra("cardno");
		cardKey = intent.getStringExtra("cardkey");
		cardFrpId = intent.getStringExtra("cardfrpid");
		// Stores the base context rather than the activity.
		context = this.getBaseContext();

		initWebView();
	}

	/** Destroy browser and webview. */
	@Override
	public void onDestroy() {
		if (webView != null) {
			// destroy情注意parent views需要first get removed
			ViewGroup vg = (ViewGroup) webView.getParent();
			if (vg != null)
				vg.removeView(webView);
			webView.removeAllViews();
			webView.destroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Releases WebView memory when the screen is no longer visible.
		webView.freeMemory();
	}
	

}
