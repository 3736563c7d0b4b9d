package com.hd.audio;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.b.event.Result;
import com.event.bus.EventBus;
import com.event.bus.EventListener;
import com.hd.api.ApiCalls;
import com.hd.chat.ImageLoaders;
import com.hd.chat.ResponseChecker;
import com.hd.config.AppConfig;
import com.hd.model.ApiResult;
import com.hd.model.UserInfo2;
import com.xc.yiux.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Recharge order for the method chosen in PayChooseActivity (extra "PayType": 100 Alipay web, 200
 * Alipay client, 300 Yeepay, 400 phone card, 500 WeChat; extra "rid"). The user picks an amount;
 * the order is made with OrderAlipay, OrderYee or OrderWechat and paid on the pay web page
 * (PayResultForWebActivity) or in WeChat (answer on the bus as "wechat_pay_result"). Phone cards go
 * on to CardActivity, which makes its own OrderYeeCard order. A paid order is only believed when
 * OrderStatus says so (message 201; code 103 = still pending, asked again up to 10 times).
 */
public class OrderActivity extends BaseActivity implements View.OnClickListener, EventListener {
	private static final int[] PRICE_IDS = {R.id.order_price_10, R.id.order_price_50, R.id.order_price_100,
			R.id.order_price_300, R.id.order_price_500, R.id.order_price_1000};
	private static final int[] PRICES = {10, 50, 100, 300, 500, 1000};
	// Card values CardActivity checks the card lengths by.
	private static final String[] CARD_TYPES = {"全国卡", "浙江卡", "福建卡"};

	private int payType;
	private int rid;
	private int money;
	private String orderCode;
	private int retryCount = 0;
	private TextView[] priceViews = new TextView[PRICE_IDS.length];
	private EditText moneyInput;
	private Spinner cardChannelSpinner;
	private RadioGroup cardTypeGroup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order);
		payType = getIntent().getIntExtra("PayType", 100);
		rid = getIntent().getIntExtra("rid", -1);
		initViews();
		if (payType == 500) {
			EventBus.getInstance().register(this, "wechat_pay_result");
		}
	}

	private void initViews() {
		initHeader();
		switch (payType) {
		case 200:
			titleView.setText("Alipay");
			break;
		case 300:
			titleView.setText("Yeepay");
			break;
		case 400:
			titleView.setText("Phone Card");
			break;
		case 500:
			titleView.setText("WeChat Pay");
			break;
		default:
			titleView.setText("Alipay (Web)");
			break;
		}
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText(getString(R.string.next));
		rightButton.setOnClickListener(this);

		ImageLoaders.displayImage2(MvApplication.getInstance().getCurrentUser().avatar,
				(ImageView) findViewById(R.id.order_user_avatar), ImageLoaders.avatarPlainOptions);

		for (int i = 0; i < PRICE_IDS.length; i++) {
			priceViews[i] = (TextView) findViewById(PRICE_IDS[i]);
			priceViews[i].setOnClickListener(this);
		}
		moneyInput = (EditText) findViewById(R.id.edtMoney);

		if (payType == 400) {
			// Cards have fixed face values: no free amount and no 1000 card.
			findViewById(R.id.llAlipayYeePay).setVisibility(View.GONE);
			findViewById(R.id.llCardPay).setVisibility(View.VISIBLE);
			priceViews[PRICES.length - 1].setVisibility(View.INVISIBLE);
			cardTypeGroup = (RadioGroup) findViewById(R.id.radioCardType);
			cardChannelSpinner = (Spinner) findViewById(R.id.spinnerCardList);
			ArrayAdapter<String> channels = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
					new String[] {getString(R.string.china_mobile_card), getString(R.string.china_unicom_card)});
			channels.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			cardChannelSpinner.setAdapter(channels);
			cardChannelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					// Only China Mobile (SZX) cards come in regional types.
					cardTypeGroup.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
		}
		selectPrice(0);
	}

	private void selectPrice(int index) {
		money = PRICES[index];
		for (int i = 0; i < priceViews.length; i++) {
			priceViews[i].setBackgroundColor(i == index ? Color.parseColor("#D81B60") : Color.WHITE);
			priceViews[i].setTextColor(i == index ? Color.WHITE : Color.parseColor("#333333"));
		}
		moneyInput.setText("");
	}

	/**
	 * The typed amount wins over the chosen one; 0 when the typed text is no whole number.
	 */
	private int readMoney() {
		String typed = moneyInput.getText().toString().trim();
		if (payType == 400 || typed.length() == 0) {
			return money;
		}
		try {
			return Integer.parseInt(typed);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.head_btn_right) {
			submitOrder();
			return;
		}
		for (int i = 0; i < PRICE_IDS.length; i++) {
			if (v.getId() == PRICE_IDS[i]) {
				selectPrice(i);
			}
		}
	}

	private void submitOrder() {
		int amount = readMoney();
		if (amount <= 0) {
			showToast("Please choose an amount");
			return;
		}
		money = amount;
		UserInfo2 user = MvApplication.getInstance().getCurrentUser();
		switch (payType) {
		case 400:
			Intent intent = new Intent(this, CardActivity.class);
			intent.putExtra("cardfrpid", cardChannelSpinner.getSelectedItemPosition() == 0 ? "SZX" : "UNICOM");
			int checked = cardTypeGroup.getCheckedRadioButtonId();
			intent.putExtra(AppConfig.placeCardTypeKey, checked == R.id.radioZhejiang ? CARD_TYPES[1]
					: checked == R.id.radioFujian ? CARD_TYPES[2] : CARD_TYPES[0]);
			intent.putExtra("money", String.valueOf(money));
			intent.putExtra("rid", rid);
			startActivity(intent);
			break;
		case 300:
			showLoading(R.string.wait, true, null);
			ApiCalls.sendNamedOrder(user.uid, user.authKey, user.userNum, money, rid, "OrderYee", new OrderCreateCallback(this));
			break;
		case 500:
			showLoading(R.string.wait, true, null);
			ApiCalls.sendOrderWechat(user.uid, user.authKey, user.userNum, money, rid, new OrderCreateCallback(this));
			break;
		default:
			showLoading(R.string.wait, true, null);
			ApiCalls.sendOrderAlipay(user.uid, user.authKey, user.userNum, money, rid, new OrderCreateCallback(this));
			break;
		}
	}

	/**
	 * Order reply (message 101): the order code goes to the payment.
	 */
	private void onOrderResult(Result result) {
		if (!ResponseChecker.isSuccessCode(result) || !(result.data instanceof ApiResult)) {
			showToast(getString(R.string.promt_net_error));
			return;
		}
		ApiResult order = (ApiResult) result.data;
		if (!ResponseChecker.isSuccessResponse(order)) {
			showToast(order.desc);
			return;
		}
		JSONObject data = order.getData();
		orderCode = data.optString("ordercode", null);
		if (orderCode == null) {
			showToast(getString(R.string.rechare_fail));
		} else if (payType == 500) {
			startWechatPay(data);
		} else {
			// There is no Alipay client library in the app, so 200 pays on Alipay's web page too.
			Intent intent = new Intent(this, PayResultForWebActivity.class);
			intent.putExtra("PayType", payType == 200 ? 100 : payType);
			intent.putExtra("out_trade_no", orderCode);
			intent.putExtra("total_fee", String.valueOf(money));
			startActivityForResult(intent, 0);
		}
	}

	/**
	 * Would hand the OrderWechat reply (appid, partnerid, prepayid, package, noncestr, timestamp,
	 * sign) to the WeChat client, whose answer comes back through WXPayEntryActivity as
	 * "wechat_pay_result". The WeChat SDK stand-in has no request call, so no client is reached and
	 * the order stays unpaid.
	 */
	private void startWechatPay(JSONObject data) {
		showToast("WeChat is not available on this device");
	}

	@Override
	public void onEventReceived(String key, Object data) {
		if (!"wechat_pay_result".equals(key) || !(data instanceof Integer)) {
			return;
		}
		int errCode = (Integer) data;
		if (errCode == 0 && orderCode != null) {
			// WeChat's word is not the payment: the server's order status is.
			queryOrder();
		} else if (errCode == -2) {
			showToast("Payment cancelled");
		} else {
			showToast(getString(R.string.rechare_fail));
		}
	}

	private void queryOrder() {
		retryCount = 0;
		showLoading(R.string.wait, true, null);
		checkOrder();
	}

	final void checkOrder() {
		UserInfo2 user = MvApplication.getInstance().getCurrentUser();
		ApiCalls.getOrderStatus(user.uid, user.authKey, orderCode, new OrderQueryCallback(this));
	}

	/**
	 * Status reply (message 201), read as CardActivity reads it.
	 */
	private void onQueryResult(Result result) {
		if (!ResponseChecker.isSuccessCode(result) || !(result.data instanceof ApiResult)) {
			hideLoading();
			showToast(getString(R.string.promt_net_error));
			return;
		}
		ApiResult order = (ApiResult) result.data;
		if (CardActivity.isCardProcessing(order) && retryCount++ < 10) {
			handler.postDelayed(new OrderRefreshRunnable(this), 1500);
			return;
		}
		hideLoading();
		if (ResponseChecker.isSuccessResponse(order)) {
			try {
				UserInfo2 user = MvApplication.getInstance().getCurrentUser();
				user.userCoins = order.getData().getInt("usercoins");
				user.userDian = order.getData().getInt("userdian");
				MvApplication.getInstance().saveUserAsync(user);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			showToast(getString(R.string.rechare_succ));
			finish();
		} else if (CardActivity.isCardProcessing(order)) {
			showToast(getString(R.string.net_delay));
		} else {
			showToast(order.getData().optString("kardmsg", order.desc));
		}
	}

	@Override
	protected void handleMessage(Message msg) {
		switch (msg.what) {
		case 101:
			hideLoading();
			onOrderResult((Result) msg.obj);
			break;
		case 201:
			onQueryResult((Result) msg.obj);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The pay page answers 1001 with the order code to check, or 1002 when it failed.
		if (resultCode == 1001) {
			if (data != null && data.getStringExtra("ordercode") != null) {
				orderCode = data.getStringExtra("ordercode");
			}
			queryOrder();
		} else if (resultCode == 1002) {
			showToast(getString(R.string.rechare_fail));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Shown again on return, e.g. after CardActivity topped the balance up.
		UserInfo2 user = MvApplication.getInstance().getCurrentUser();
		((TextView) findViewById(R.id.txtCoinPrompt)).setText(user.nickname + "\nBalance: " + user.userCoins
				+ getString(R.string.unit_price));
	}

	@Override
	protected void onDestroy() {
		EventBus.getInstance().unregister(this);
		super.onDestroy();
	}
}
