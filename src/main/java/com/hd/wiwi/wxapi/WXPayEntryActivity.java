/*
 * Transparent activity that receives WeChat SDK result intents and reports payment results.
 * onCreate and onNewIntent pass each intent to the IWXAPI, which calls back onResp. A payment
 * response is logged, posted on the EventBus as wechat_pay_result with its error code, and two
 * seconds later WxPayFinishHandler finishes the activity. The back key is swallowed, so the user
 * cannot leave before then.
 */
package com.hd.wiwi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.event.bus.EventBus;
import com.hd.common.Logger;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.xc.yiux.R;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    private Handler finishHandler = new WxPayFinishHandler(this,
            Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Assigning flags replaces any existing window flags with keep-screen-on alone, and an
        // alpha of 0 makes the window fully transparent.
        lp.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        lp.alpha = 0.f;
        window.setAttributes(lp);
        setContentView(R.layout.activity_wechat_pay_result);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent in step with the result being handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // 5 is the response type of a WeChat payment
        if (resp.getType() == 5) {
            Logger.logWarn("wechatpayresult", "微信支付结果：" + resp.errCode + ","
                    + resp.errStr + "," + resp.openId + "," + resp.transaction);
            EventBus.getInstance().post(resp.errCode, "wechat_pay_result");
            // The handler ignores the message code and finishes the activity on any message, here
            // 2000 ms later.
            finishHandler.sendEmptyMessageDelayed(101, 2000);
        }
    }

}
