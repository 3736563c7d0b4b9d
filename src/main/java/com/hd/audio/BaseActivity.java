/*
 * Base for the app's activities. On creation it pushes the activity onto AppActivityStack, keeps
 * the screen on and records screen size and density; on destroy it asks the stack to finish the
 * activity. Pause and resume are reported to StatService. It also provides helpers for the loading
 * dialog, toasts and the shared header. handler is bound to the main looper, so messages sent
 * through sendHandlerMessage are processed on the UI thread; subclasses override handleMessage to
 * receive them.
 */
package com.hd.audio;

import android.app.Activity;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.hd.config.AppConfig;
import com.hd.dialog.LoadingDialog;
import com.hd.chat.ToastUtils;
import com.xc.yiux.R;

public class BaseActivity extends Activity {
    /**
     * The header views stay null until initHeader is called.
     */
    public ImageButton backButton;
    public TextView titleView;
    public Button rightButton;
    public AudioManager audioManager;
    public int screenWidth, screenHeight;
    DisplayMetrics displayMetrics;
    float density = 0.0F;
    /**
     * Built on the main looper so message handling can touch views.
     */
    public Handler handler = new BaseActivityHandler(this, Looper.getMainLooper());

    public void showLoading(int msgId, boolean cancelable, DialogInterface.OnCancelListener listener) {
        // Any loading dialog already showing is dismissed before the new one is opened with the
        // given string resource.
        hideLoading();
        LoadingDialog.showLoading(this, getString(msgId), cancelable, listener);
    }

    protected void handleMessage(Message msg) {
    }

    public void showToast(String content) {
        ToastUtils.showToast(content);
    }

    public void showToastRes(int msgId) {
        ToastUtils.showToast(msgId);
    }

    /**
     * Must run after setContentView with a layout that contains the three header ids; the right
     * button starts invisible and subclasses reveal it when they need it.
     */
    public void initHeader() {
        this.backButton = (ImageButton) findViewById(R.id.head_ibtn_left);
        this.backButton.setOnClickListener(new BaseActivityClickListener(this));
        this.titleView = (TextView) findViewById(R.id.head_txt_title);
        this.rightButton = (Button) findViewById(R.id.head_btn_right);
        this.rightButton.setVisibility(View.INVISIBLE);
    }

    public void goBack() {
        onBackPressed();
    }

    public void sendHandlerMessage(int what, Object obj) {
        // obtainMessage takes a pooled Message carrying the what-code and payload.
        handler.sendMessage(handler.obtainMessage(what, obj));
    }

    public void hideLoading() {
        LoadingDialog.dismissLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivityStack.getInstance().push(this);
        this.audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Keeps the display awake for as long as this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
        this.density = this.displayMetrics.density;
        this.screenWidth = this.displayMetrics.widthPixels;
        this.screenHeight = this.displayMetrics.heightPixels;
        AppConfig.retryCount = this.screenWidth;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets AppActivityStack finish and drop this activity once it is destroyed.
        AppActivityStack.getInstance().finishActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
