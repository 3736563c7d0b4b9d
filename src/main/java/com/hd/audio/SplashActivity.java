/*
 * Runs the launch sequence: it starts MvService and push setup, schedules SplashLoadRunnable after
 * 500 ms and requests the app configuration in the background. handleConfigResult stores the
 * VersionInfo and global flags, then fetches a random user when nobody is logged in, or else goes
 * straight to the main list request; handleUserResult publishes that user on the event bus before
 * the same request. handleMessage sends message 104 to handleNavigation, which opens the next
 * screen and closes this one, and 103 to parseIpInfo, which sets the default city. Failures in the
 * three result handlers show an exit dialog.
 */
package com.hd.audio;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.event.bus.EventBus;
import com.hd.api.ApiCalls;
import com.hd.api.VideoApi;
import com.hd.chat.ResponseChecker;
import com.hd.config.AppConfig;
import com.hd.dialog.DialogFactory;
import com.hd.model.ApiResult;
import com.hd.model.IpLocation;
import com.hd.model.UserInfo2;
import com.hd.model.VersionInfo;
import com.hd.prefs.PreferencesHolder;
import com.hd.service.MvService;
import com.hd.util.AppUtils;
import com.hd.util.ScreenUtil;
import com.hd.util.StringUtil;
import com.hd.wiwi.main.MainActivity;
import com.igexin.sdk.PushManager;
import com.b.event.Result;
import com.xc.yiux.R;
import com.xc.yiux.feidqr.Initializer;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

	private ImageView logoView;
	private VersionInfo configInfo;
	private Animation splashAnim;
	/**
	 * Intent that launched the splash; set in onCreate and read by handleNavigation for "usernum".
	 */
	Intent launchIntent;

	private void requestAppConfig() {
		ApiCalls.runBackgroundTask(new SplashMessageCallback(this));
	}

	private void initLogo() {
		logoView = (ImageView) findViewById(R.id.splash_logo_iv);
		ViewGroup.LayoutParams cur = logoView.getLayoutParams();
		cur.width = ViewGroup.LayoutParams.MATCH_PARENT;
		cur.height = ScreenUtil.getScreenHeight(this) / 3;
		logoView.setLayoutParams(cur);
	}

	public void requestSplashData() {
		ApiCalls.getRandomUser(new SplashResultCallback(this));
	}

	@Override
	protected void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 103:
			parseIpInfo((Result) msg.obj);
			break;
		case 104:
			handleNavigation((Result) msg.obj);
			break;
		default:
			break;
		}
	}

	public void handleConfigResult(Result result) {
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult apr = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(apr)) {
				configInfo = new VersionInfo(apr.getData());
				// debugEnabled becomes true exactly when the server's version number is greater
				// than the installed version code, and firstRunDone mirrors isUpdate == 1.
				AppConfig.debugEnabled = configInfo.version > AppUtils
						.getVersionCode(this);
				AppConfig.noNewVersionText = configInfo.name;
				AppConfig.firstRunDone = configInfo.isUpdate == 1 ? true
						: false;
				MvApplication.getInstance().setUserToken(configInfo.token);
				if (MvApplication.getInstance().getCurrentUser() == null) {
					requestSplashData();
				} else {
					requestUserList();
				}
			} else {
				showErrorDialog("" + apr.desc);
			}
		} else {
			showErrorDialog(getString(R.string.promt_net_error));
		}
	}

	void requestUserList() {
		VideoApi.getMainList(1, new SplashAdCallback(this));
	}

	public void handleUserResult(Result result) {
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult apr = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(apr)) {
				UserInfo2 userInfo = new UserInfo2(apr.getData());
				// The user is posted under the tag "get_random_user", then the main list is
				// requested.
				EventBus.getInstance().post(userInfo, "get_random_user");
				requestUserList();
			} else {
				showErrorDialog("" + apr.desc);
			}
		} else {
			showErrorDialog(getString(R.string.promt_net_error));
		}
	}

	void showErrorDialog(String error) {
		// Shows an exit confirmation carrying the message; SplashFinishListener handles its
		// buttons.
		DialogFactory.showExitConfirm(this, new SplashFinishListener(this),
				1, error, null, false);
	}

	void startMvService() {
		Intent service = new Intent(this, MvService.class);
		startService(service);
	}

	public void handleNavigation(Result result) {
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult apr = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(apr)) {
				Intent intent = new Intent();
				intent.putExtra("ext_normal", apr);
				intent.putExtra(AppConfig.infoKey, configInfo);
				// The first-run flag defaults to true, so a fresh install goes to the guide once;
				// it is cleared at once so later launches go to MainActivity, or to
				// LivingRoomActivity when the launch intent carries "usernum".
				if (PreferencesHolder.getInstance().getBoolean(
						AppConfig.firstRunKey, true)) {
					PreferencesHolder.getInstance().putBoolean2(
							AppConfig.firstRunKey, false);
					intent.setClass(this, AppGuideActivity.class);
				} else {
					intent.setClass(this, MainActivity.class);
					if (launchIntent.hasExtra("usernum")) {
						intent.putExtra("usernum",
								launchIntent.getIntExtra("usernum", 0));
						intent.setClass(this, LivingRoomActivity.class);
					}
				}
				startActivity(intent);
				// Finishing removes the splash from the back stack, so Back does not return to it.
				finish();
			} else {
				showErrorDialog("" + apr.desc);
			}
		} else {
			showErrorDialog(getString(R.string.promt_net_error));
		}
	}

	/**
	 * Expects the text "var remote_ip_info = " followed by JSON and one trailing character; the
	 * prefix and that last character are cut off before parsing. The province starts as the
	 * beijing string, so a null reply still sets that default, while a parse or cast error is only
	 * printed and leaves defaultCity unchanged.
	 */
	protected void parseIpInfo(Result result) {
		IpLocation ip = new IpLocation();
		ip.province = getString(R.string.beijing);
		try {
			if (result.data != null) {
				String json = ((String) result.data)
						.substring(
								("var remote_ip_info = ").length(),
								((String) result.data).length()
										- 1);
				JSONObject object = new JSONObject(json);
				ip = new IpLocation(object);
			}
			if (ip != null && !StringUtil.isEmpty(ip.province)) {
				AppConfig.defaultCity = ip.province;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);
		launchIntent = this.getIntent();

		PushManager.getInstance().initialize(this.getApplicationContext());

		startMvService();

		handler.postDelayed(new SplashLoadRunnable(this), 500);
		requestAppConfig();

		initLogo();
		// Loaded here and started in onStart, which runs after onCreate.
		splashAnim = AnimationUtils.loadAnimation(this, R.anim.anim_splash);
		Initializer.init(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		logoView.startAnimation(splashAnim);
	}
}
