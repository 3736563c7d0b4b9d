/*
 * Hosts a four-tab bottom navigation that swaps lazily created child fragments into the
 * main_def_content container, marks the chosen tab and sets the host activity's title bar for it.
 * Each resume compares the version info carried in the activity intent with the installed version
 * code. A newer version shows a reused update dialog; otherwise a sign-in status request is sent
 * for a logged-in user not yet marked signed in. Request results come back through handleMessage
 * keyed by msg.what and lead to sign-in prompts, reward dialogs and gift toasts, while EventBus
 * progress events feed the update dialog.
 */
package com.hd.wiwi.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.event.bus.EventBus;
import com.event.bus.EventListener;
import com.b.event.Result;
import com.hd.api.ApiCalls;
import com.hd.chat.ImageLoaders;
import com.hd.chat.IntentHelper;
import com.hd.chat.RangeCheck;
import com.hd.chat.ResponseChecker;
import com.hd.config.AppConfig;
import com.hd.config.ExpiryType;
import com.hd.dialog.CustomDialog;
import com.hd.dialog.DialogFactory;
import com.hd.common.Logger;
import com.hd.model.ApiResult;
import com.hd.model.VersionInfo;
import com.hd.util.AppUtils;
import com.hd.util.UpdateServiceStarter;
import com.hd.audio.BaseFragment;
import com.hd.audio.LoginActivity;
import com.hd.audio.MvApplication;
import com.xc.yiux.R;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;

public class FragmentDefaultMain extends BaseFragment implements View.OnClickListener,
		EventListener {
	private View rootView, curLingLayout;
	private TextView homeTab, recommendTab, locationTab, historyTab;
	private ImageView homeIcon, recommendIcon, locationIcon, historyIcon,curLingIcon;
	private FragmentDefFeature featureFragment;
	private FragmentDefFind findFragment;
	private FragmentDefLiving livingFragment;
	private FragmentDefMine mineFragment;
	/**
	 * Index of the shown tab, 0 to 3; it is -1 until the first switch, so switchTab(0) from
	 * onCreateView is not skipped as a repeat.
	 */
	private int currentTab = -1;
	/**
	 * The linked map keeps the seven, fifteen, all-days insertion order; entries persist across
	 * calls, and a later value for the same key replaces the earlier one.
	 */
	Map<ExpiryType, String> signInRewards = new LinkedHashMap<ExpiryType, String>();
	/**
	 * Cleared by the first successful gift result, so the success toast appears at most once per
	 * fragment instance.
	 */
	private boolean showGiftToast = true;
	/**
	 * Set from the ext_normal argument in onCreate; it stays null when that argument is absent.
	 */
	private ApiResult argData;

	/**
	 * Returns at once when tabId equals currentTab. Each case creates its fragment once and reuses
	 * it later, recolors the navigation and records the new tab; an id outside 0 to 3 leaves
	 * fragment null, so only updateTitle runs.
	 */
	private void switchTab(int tabId) {
		BaseFragment fragment = null;
		if (currentTab == tabId) {
			return;
		}
		switch (tabId) {
		case 0: {
			if (livingFragment == null) {
				// argData is passed only at creation, so a later value never reaches an existing
				// living fragment.
				livingFragment = new FragmentDefLiving(argData);
			}
			livingFragment.clearViews();
			fragment = livingFragment;
			updateNaviColors(0, currentTab);
			currentTab = 0;
		}
			break;
		case 1: {
			if (featureFragment == null) {
				featureFragment = new FragmentDefFeature();
			}
			featureFragment.reset();
			fragment = featureFragment;
			updateNaviColors(1, currentTab);
			currentTab = 1;
		}
			break;
		case 2: {
			if (findFragment == null) {
				findFragment = new FragmentDefFind();
			}
			fragment = findFragment;
			updateNaviColors(2, currentTab);
			currentTab = 2;
		}
			break;
		case 3: {
			// When this check on the current uid passes, the login screen starts and fragment
			// stays null. No transaction runs and currentTab keeps the previous tab, though
			// updateTitle below still sets the tab 3 title.
			if(RangeCheck.isWithinLimit(MvApplication.getInstance().getCurrentUser().uid)){
				startActivity(new Intent(getActivity(),LoginActivity.class));
			}else {
				if (mineFragment == null) {
					mineFragment = new FragmentDefMine();
				}
				fragment = mineFragment;
				updateNaviColors(3, currentTab);
				currentTab = 3;
			}
		}
			break;
		}
		updateTitle(tabId);
		if (fragment != null) {
			Logger.logWarn("fragment", "mainDefFregment switch start");
			FragmentManager fm = getFragmentManager();
			Logger.logWarn("fragment", "mainDefFregment switch getFragmentManager");
			FragmentTransaction transaction = fm.beginTransaction();
			Logger.logWarn("fragment", "mainDefFregment switch getTransaction");
			transaction.replace(R.id.main_def_content, fragment);
			Logger.logWarn("fragment", "mainDefFregment switch add to content");
			transaction.commit();
			Logger.logWarn("fragment", "mainDefFregment switch end");
		}
	}

	/**
	 * Marks newIndex with the checked color and icon, then returns oldIndex to the normal look; -1
	 * or any index outside 0 to 3 changes nothing.
	 */
	private void updateNaviColors(int newIndex, int oldIndex) {
		switch (newIndex) {
		case 0: {
			homeTab.setTextColor(getResources().getColor(R.color.color_main_def_navi_text_checked));
			homeIcon.setImageResource(R.drawable.main_def_navi_living_checked);
		}
			break;
		case 1: {
			recommendTab.setTextColor(getResources().getColor(R.color.color_main_def_navi_text_checked));
			recommendIcon.setImageResource(R.drawable.main_def_navi_feature_checked);
		}
			break;
		case 2: {
			locationTab.setTextColor(getResources().getColor(R.color.color_main_def_navi_text_checked));
			locationIcon.setImageResource(R.drawable.main_def_navi_find_checked);
		}
			break;
		case 3: {
			historyTab.setTextColor(getResources().getColor(R.color.color_main_def_navi_text_checked));
			historyIcon.setImageResource(R.drawable.main_def_navi_mine_checked);
		}
			break;
		}
		if (oldIndex >= 0) {
			switch (oldIndex) {
			case 0: {
				homeTab.setTextColor(getResources().getColor(
						R.color.color_main_def_navi_text_normal));
				homeIcon.setImageResource(R.drawable.main_def_navi_living_normal);
			}
				break;
			case 1: {
				recommendTab.setTextColor(getResources().getColor(
						R.color.color_main_def_navi_text_normal));
				recommendIcon.setImageResource(R.drawable.main_def_navi_feature_normal);
			}
				break;
			case 2: {
				locationTab.setTextColor(getResources().getColor(
						R.color.color_main_def_navi_text_normal));
				locationIcon.setImageResource(R.drawable.main_def_navi_find_normal);
			}
				break;
			case 3: {
				historyTab.setTextColor(getResources().getColor(
						R.color.color_main_def_navi_text_normal));
				historyIcon.setImageResource(R.drawable.main_def_navi_mine_normal);
			}
				break;
			}
		}
	}

	// Starts the APK download, or reports an invalid download url
	void downloadApk(String url, String name) {
		if (url != null) {
			// Line breaks anywhere in the url are removed, not only a trailing one, before the
			// update service starts.
			UpdateServiceStarter.startUpdate(getActivity(), url.replaceAll("\n", ""), name);
		} else {
			showToastRes(R.string.download_url_error);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onDestroy checks the same flag, so register and unregister stay paired only if it does
		// not change in between.
		if (AppConfig.firstRunDone) {
			EventBus.getInstance().register(this, "update_app_progress");
		}
		//获取传递过来的ApiResult数据
		if(getArguments() != null && getArguments().containsKey("ext_normal")){
			// Read here so it is set before onCreateView calls switchTab(0), which builds the
			// living fragment with it.
			argData = (ApiResult) getArguments().getSerializable("ext_normal");
		}
		Logger.logWarn("fragment", "mainDefFregment oncreate()");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// initViews must follow the inflate, since it looks up every view in rootView, and
		// switchTab(0) needs those views to recolor the navigation.
		rootView = inflater.inflate(R.layout.main1, container, false);
		Logger.logWarn("fragment", "mainDefFregment oncreateView()");
		initViews();
		setListeners();
		switchTab(0);
		return rootView;
	}

	@Override
	public void initData(Bundle savedInstanceState) {

	}

	@Override
	public void initViews() {
		homeTab = (TextView) rootView.findViewById(R.id.main_def_navi_home_tv);
		homeIcon = (ImageView) rootView.findViewById(R.id.main_def_navi_home_iv);
		recommendTab = (TextView) rootView.findViewById(R.id.main_def_navi_recommend_tv);
		recommendIcon = (ImageView) rootView.findViewById(R.id.main_def_navi_recommend_iv);
		locationTab = (TextView) rootView.findViewById(R.id.main_def_navi_location_tv);
		locationIcon = (ImageView) rootView.findViewById(R.id.main_def_navi_location_iv);
		historyTab = (TextView) rootView.findViewById(R.id.main_def_navi_history_tv);
		historyIcon = (ImageView) rootView.findViewById(R.id.main_def_navi_history_iv);
		rootView.findViewById(R.id.main_def_navi_home_ll).setOnClickListener(
				this);
		rootView.findViewById(R.id.main_def_navi_recommend_ll)
				.setOnClickListener(this);
		rootView.findViewById(R.id.main_def_navi_location_ll)
				.setOnClickListener(this);
		rootView.findViewById(R.id.main_def_navi_history_ll)
				.setOnClickListener(this);

		curLingLayout = rootView.findViewById(R.id.main_def_navi_cur_ling_fl);
		curLingIcon = (ImageView) rootView.findViewById(R.id.main_def_navi_cur_ling_iv);
		curLingLayout.setOnClickListener(this);

		updateNaviColors(0, -1);
	}
	@Override
	protected void handleMessage(Message msg) {//执行异步任务结果处理
		super.handleMessage(msg);
		// 101 carries the sign-in reward result, 102 the gift result and 103 the sign-in status;
		// other values get only the base class handling.
		switch (msg.what) {
		case 101://获取签到奖励信息
			handleSignInRewards((Result) msg.obj);
			break;
		case 102:
			handleGiftResult((Result) msg.obj);
			break;
		case 103:
			handleSignInState((Result) msg.obj);
			break;
		}
	}

	protected void handleSignInState(Result msg) {
		if (ResponseChecker.isSuccessCode(msg)) {
			ApiResult ar = (ApiResult) msg.data;
			if (ResponseChecker.isSuccessResponse(ar)) {
				try {
					// An issignIn of 1 marks the user signed in; any other number clears the flag,
					// which checkSignIn reads to decide whether to ask again.
					MvApplication.getInstance().signedIn = (ar.getData()
							.getInt("issignIn") == 1);
					String showMessage = ar.getData().getString("desc");
					// If issignIn or desc is missing, the JSONException skips the dialog; a
					// missing desc still leaves signedIn already updated.
					if (MvApplication.getInstance().isUserLoggedIn() && !MvApplication.getInstance().signedIn) {
						showMessageDialog(showMessage);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onEventReceived(String event, Object data) {
		if ("update_app_progress".equals(event)) {
			if (updateDialog != null) {
				// data is cast to Integer, so this event must carry an integer progress; events
				// arriving before the dialog exists are dropped.
				updateDialog.setProgress((Integer) data, true);
			}
		}
	}

	@Override
	protected void setListeners() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Branches on resultCode, not requestCode: any result of 100 stores the province extra as
		// the default city.
		switch (resultCode) {
		case 100:
			AppConfig.defaultCity = data.getStringExtra("province");
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_def_navi_home_ll:

			switchTab(0);
			break;
		case R.id.main_def_navi_recommend_ll:

			switchTab(1);
			break;
		case R.id.main_def_navi_location_ll:

			switchTab(2);
			break;
		case R.id.main_def_navi_history_ll:

			switchTab(3);
			break;
			case R.id.main_def_navi_cur_ling_fl:
				if(MvApplication.getInstance().getCurrentLivingRoomId()>0){
					IntentHelper.startLivingRoom(getActivity(),MvApplication.getInstance().getCurrentLivingRoomId());
				}
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs first on every resume and, when no newer version is found, leads on to the sign-in
		// check.
		checkAppUpdate();
		updateTitle(currentTab);
		// The current-room icon spins and shows the room image while an image url is set; an empty
		// or null url hides it and stops the animation.
		if(!TextUtils.isEmpty(MvApplication.getInstance().getCurrentLivingImage())){
			curLingIcon.setVisibility(View.VISIBLE);
			curLingIcon.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.xuanzhuan));
			ImageLoaders.displayImage2(MvApplication.getInstance().getCurrentLivingImage(),curLingIcon, ImageLoaders.roundedUserIconOptions);
		}else{
			curLingIcon.clearAnimation();
			curLingIcon.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroy() {
		if (AppConfig.firstRunDone) {
			EventBus.getInstance().unregister(this);
		}
		super.onDestroy();
	}

	private void handleSignInRewards(Result msg) {
		if (ResponseChecker.isSuccessCode(msg)) {
			ApiResult ar = (ApiResult) msg.data;
			if (ResponseChecker.isSuccessResponse(ar)) {
				try {
					// The toast comes before the reward fields are read, so it appears even when
					// none of them is present.
					showToast("签到成功");
					// Each key is optional; the dialog below opens if at least one key has been
					// stored, now or by an earlier call.
					if (ar.getData().has("signin_daynum7")) {
						signInRewards.put(ExpiryType.SEVEN_DAY, ar.getData()
								.getString("signin_daynum7"));
					}
					if (ar.getData().has("signin_daynum15")) {
						signInRewards.put(ExpiryType.FIFTEEN_DAY, ar.getData()
								.getString("signin_daynum15"));
					}
					if (ar.getData().has("signin_daynumall")) {
						signInRewards.put(ExpiryType.ALL_DAY, ar.getData()
								.getString("signin_daynumall"));
					}
					if (signInRewards != null && signInRewards.size() > 0) {
						DialogFactory.showDailyReward(getActivity(),
								signInRewards, new DefaultMainKeyClickListener(this));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				showToast(ar.desc);
			}
		} else {
			showToast(getString(R.string.fail));
		}
	}

	void showMessageDialog(String message) {
		DialogFactory.showDailySignIn(getActivity(), message, new DefaultMainRequestClickListener(this));
	}

	private void fetchUserInfo() {
		//是否已经签到
		ApiCalls.checkUserSignIn(MvApplication.getInstance().getCurrentUser().uid,
				MvApplication.getInstance().getCurrentUser().authKey,
				new DefaultMainCallback103(this));
	}

	/**
	 * Casts the host to MainActivity, so this fragment needs that activity. Tab 0 passes an empty
	 * title with both flags false; tabs 1 to 3 pass their label with the second flag true; other
	 * values change nothing.
	 */
	private void updateTitle(int tabId) {
		switch (tabId) {
		case 0:
			((MainActivity) getActivity()).setTitleBarState(false, false, "");
			break;
		case 1:
			((MainActivity) getActivity()).setTitleBarState(false, true, "特色");
			break;
		case 2:
			((MainActivity) getActivity()).setTitleBarState(false, true, "发现");
			break;
		case 3:
			((MainActivity) getActivity()).setTitleBarState(false, true, "我的");
			break;
		}
	}

	private void handleGiftResult(Result msg) {
		if (ResponseChecker.isSuccessCode(msg)) {
			ApiResult ar = (ApiResult) msg.data;
			if (ResponseChecker.isSuccessResponse(ar)) {
				// Later successful results stay silent, while failures show a toast every time.
				if(showGiftToast){
					showGiftToast = false;
					showToastRes(R.string.get_gift_success);
				}
			} else {
				showToast(ar.desc);
			}
		} else {
			showToast(getString(R.string.fail));
		}
	}
	void requestGift(String gift) { // 领取礼物
		ApiCalls.getDayNum(MvApplication.getInstance().getCurrentUser().uid
				, MvApplication.getInstance().getCurrentUser().authKey
				, gift, new DefaultMainCallback102(this));
	}


	CustomDialog updateDialog;

	private void checkAppUpdate() {
		VersionInfo smartPhoneInfo = (VersionInfo) getActivity().getIntent().getSerializableExtra(AppConfig.infoKey);
		// For example, a version of 12 against an installed 11 offers the update, while 11 against
		// 11 moves on to checkSignIn.
		if (smartPhoneInfo.version > AppUtils.getVersionCode(getActivity())) {
			if (updateDialog == null) {
				updateDialog = DialogFactory.createSignInDialogCancelable(getActivity(),
						getString(R.string.update_prompt),
						R.color.text_on_color,
						smartPhoneInfo.description,
						R.color.color_2,
						R.layout.confirm_dialog,
						new ItemClickListener(this, smartPhoneInfo),
						getString(R.string.sure), null,
						getString(R.string.cancel),
						!AppConfig.firstRunDone, new DialogCancelListener(this),
						!AppConfig.firstRunDone);
			}
			// When firstRunDone is set, the install listener is replaced on every resume with the
			// version info read this time.
			if (AppConfig.firstRunDone) {
				updateDialog.setInstallListener(new ItemClickListener(this, smartPhoneInfo), true);
			}
			if (!updateDialog.isShowing()) {
				updateDialog.show();
			}
		} else {
			// Runs only when no update is offered, so a pending update holds off the sign-in check
			// on every resume.
			checkSignIn();
		}
	}

	/**
	 * Once handleSignInState sets signedIn, later calls send nothing.
	 */
	final void checkSignIn() {
		if (MvApplication.getInstance().isUserLoggedIn() && !MvApplication.getInstance().signedIn) {
			fetchUserInfo();
		}
	}
}
