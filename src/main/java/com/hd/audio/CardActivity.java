/*
 * Takes a prepaid card number and password for a top-up and checks both lengths against rules set
 * by the card channel and type. After an order is created, it hands payment to
 * PayResultForWebActivity and then polls the order status until the order settles. onClick
 * validates the input and calls sendNamedOrder, and handleMessage routes what-code 101 to
 * onOrderResult, which opens the web payment screen. When that screen returns result 1001,
 * onActivityResult stores the order code, resets retryCount and calls submitOrder. What-code 201
 * goes to onQueryResult, which either stores the new balances and finishes or retries while the
 * order is still in progress. The "cardfrpid", card type and "money" extras must be present,
 * because setupViews and onClick call equals on them and onClick parses money.
 */
package com.hd.audio;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.baidu.mobstat.StatService;
import com.hd.api.ApiCalls;
import com.hd.config.AppConfig;
import com.hd.chat.ResponseChecker;
import com.hd.model.ApiResult;
import com.hd.model.UserInfo2;
import com.hd.util.StringUtil;
import com.b.event.Result;
import com.xc.yiux.R;

import org.json.JSONException;

public class CardActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Amount string taken from the intent; it is parsed with Integer.parseInt for the order and
     * forwarded unchanged as total_fee.
     */
    private String money;
    private EditText cardNoInput;
    private EditText cardKeyInput;
    private String cardNo;
    private String cardKey;
    private String cardChannel;
    private String cardType;
    private String orderCode;
    /**
     * JSON keys read from the server data: the order code in onOrderResult and the two balances in
     * onQueryResult.
     */
    private String orderCodeKey = "ordercode";
    private String userCoinsKey = "usercoins";
    private String userDianKey = "userdian";
    /**
     * Number of status polls made for the current order; it is reset whenever a new order code
     * arrives.
     */
    private int retryCount = 0;
    private int rid;

    /**
     * Reads and trims both fields and returns the message for the first rule that fails, or an
     * empty string when both pass; for example, with noLength 17, a 16-character card number
     * returns cardno_prompt_02 filled in with "17".
     */
    private String validateInput(int noLength, int keyLength) {
        String error = "";
        this.cardNo = this.cardNoInput.getText().toString().trim();
        this.cardKey = this.cardKeyInput.getText().toString().trim();
        if (this.cardNo.equals("")) {
            error = getString(R.string.cardno_prompt_01);
        } else if (this.cardNo.length() != noLength) {
            error = String.format(getString(R.string.cardno_prompt_02), new Object[]{"" + noLength});
        } else if (this.cardKey.equals("")) {
            error = getString(R.string.cardkey_prompt_01);
        } else if (this.cardKey.length() != keyLength) {
            error = String.format(getString(R.string.cardkey_prompt_02), new Object[]{"" + keyLength});
        }
        return error;
    }

    private void setupViews() {
        initHeader();
        this.rightButton.setVisibility(View.VISIBLE);
        this.rightButton.setOnClickListener(this);
        this.rightButton.setText(getString(R.string.next));
        this.cardNoInput = (EditText) findViewById(R.id.edtCardNo);
        this.cardKeyInput = (EditText) findViewById(R.id.edtCardPwd);
        String channelTitle = "";
        // Any channel other than the two checked leaves the title empty.
        if (this.cardChannel.equals("SZX")) {
            channelTitle = getString(R.string.china_mobile_card);
        } else if (this.cardChannel.equals("UNICOM")) {
            channelTitle = getString(R.string.china_unicom_card);
        }
        this.titleView.setText(channelTitle);
    }

    public static boolean isCardProcessing(ApiResult order) {
        // A null order never counts as in progress; only code 103 does.
        return order != null && order.code == 103;
    }

    final void submitOrder() {
        UserInfo2 user = MvApplication.getInstance().getCurrentUser();
        ApiCalls.getOrderStatus(user.uid, user.authKey, this.orderCode, new CardSubmitCallback(this));
    }

    private void onOrderResult(Result result) {
        if (ResponseChecker.isSuccessCode(result)) {
            ApiResult order = (ApiResult) result.data;
            if (ResponseChecker.isSuccessResponse(order)) {
                try {
                    //用网页充值
                    Intent intent = new Intent(this, PayResultForWebActivity.class);
                    intent.putExtra("PayType", 400);
                    // If the order-code key is missing, getString throws a JSONException, which is
                    // only logged, so the payment screen is not opened.
                    intent.putExtra("out_trade_no", order.getData().getString(this.orderCodeKey));
                    intent.putExtra("total_fee", this.money);
                    intent.putExtra("cardno", this.cardNo);
                    intent.putExtra("cardkey", this.cardKey);
                    intent.putExtra("cardfrpid", this.cardChannel);
                    // Only the result code is examined on return (1001 or 1002), not request code
                    // 0.
                    startActivityForResult(intent, 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                showToast(order.desc);
            }
        } else {
            showToast("fail...");
        }
    }

    @Override
    protected void handleMessage(Message msg) {
        switch (msg.what) {
            case 101:
                onOrderResult((Result) msg.obj);
                break;
            case 201:
                //充值结果确认支付状态
                onQueryResult((Result) msg.obj);
                break;
        }
    }

    protected void onQueryResult(Result result) {
        if (ResponseChecker.isSuccessCode(result)) {
            ApiResult order = (ApiResult) result.data;
            try {
                if (ResponseChecker.isSuccessResponse(order)) {
                    hideLoading();
                    // getInt throws a JSONException if either balance key is missing; the catch
                    // block below then hides the dialog without a toast.
                    int coinsTotal = order.getData().getInt(this.userCoinsKey);
                    int dianTotal = order.getData().getInt(this.userDianKey);
                    MvApplication.getInstance().getCurrentUser().userCoins = coinsTotal;
                    MvApplication.getInstance().getCurrentUser().userDian = dianTotal;
                    // Updates the in-memory user first and then saves the same object
                    // asynchronously.
                    MvApplication.getInstance().saveUserAsync(MvApplication.getInstance().getCurrentUser());
                    StatService.onEvent(this, "10001", "pass", 1);
                    StatService.onEvent(this, "10001", getString(R.string.rechare_succ), 1);
                    showToast(getString(R.string.rechare_succ));
                    finish();
                } else if (isCardProcessing(order)) {
                    // The post-increment tests the old value, so counts 0 through 9 each schedule
                    // a new attempt 1500 ms later; the eleventh in-progress reply shows net_delay
                    // instead.
                    if (this.retryCount++ < 10) {
                        new Handler().postDelayed(new CardRefreshRunnable(this), 1500);
                        return;
                    }
                    hideLoading();
                    showToast(getString(R.string.net_delay));
                } else {
                    hideLoading();
                    // Any other failure shows the "kardmsg" text from the reply data.
                    showToast(order.getData().getString("kardmsg"));
                }
            } catch (JSONException e) {
                hideLoading();
                e.printStackTrace();
            }
        } else {
            hideLoading();
            showToast("fail...");
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 1001:
                this.orderCode = data.getStringExtra("ordercode");
                this.retryCount = 0;
                submitOrder();
                return;
            case 1002:
                showToast(getString(R.string.rechare_fail));
                return;
            default:
                return;
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_btn_right:
                String message = "";
                this.cardNo = this.cardNoInput.getText().toString().trim();
                this.cardKey = this.cardKeyInput.getText().toString().trim();
                // Required lengths per card type are number/key 17/18, 10/8 and 16/17 for the
                // three listed types, and 15/19 for the other channel; a type or channel that
                // matches none leaves message empty, so the order goes ahead without a length
                // check.
                if (this.cardChannel.equals("SZX")) {
                    if (this.cardType.equals("全国卡")) {
                        message = validateInput(17, 18);
                    } else if (this.cardType.equals("浙江卡")) {
                        message = validateInput(10, 8);
                    } else if (this.cardType.equals("福建卡")) {
                        message = validateInput(16, 17);
                    }
                } else if (this.cardChannel.equals("UNICOM")) {
                    message = validateInput(15, 19);
                }
                if (!StringUtil.isEmpty(message)) {
                    showToast(message);
                    return;
                } else {
                    UserInfo2 currentUser = MvApplication.getInstance().getCurrentUser();
                    // Integer.parseInt throws NumberFormatException if money is not a plain
                    // integer string.
                    ApiCalls.sendNamedOrder(currentUser.uid, currentUser.authKey, currentUser.userNum, Integer.parseInt(this.money), this.rid, "OrderYeeCard", new CardRequestCallback(this));
                    return;
                }
            default:
                return;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_input_card_info);
        Intent intent = getIntent();
        this.cardChannel = intent.getStringExtra("cardfrpid");
        this.cardType = intent.getStringExtra(AppConfig.placeCardTypeKey);
        this.money = intent.getStringExtra("money");
        this.rid = intent.getIntExtra("rid", 0);
        setupViews();
    }
}
