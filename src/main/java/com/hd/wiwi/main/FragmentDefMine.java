/*
 * Shows the signed-in user's profile page: avatar, sex, name, follow and fan counts, anchor and
 * wealth level bars, total assets, and entries that open other activities. onCreateView takes the
 * current user from MvApplication as initial data, binds views and attaches this fragment as click
 * listener. Each onResume requests fresh user info through ApiCalls.viewUserInfo; handleMessage
 * passes message 1002's Result to handleUserInfo, which updates the shared current user and
 * redraws through updateViews. The destroyed flag, set between onDestroyView and the next
 * onCreateView, makes late replies do nothing.
 */
package com.hd.wiwi.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.event.Result;
import com.hd.api.ApiCalls;
import com.hd.chat.ImageLoaders;
import com.hd.chat.ResponseChecker;
import com.hd.chat.UserLevels;
import com.hd.model.ApiResult;
import com.hd.model.UserInfo2;
import com.hd.audio.AristocratListActivity;
import com.hd.audio.AttentionFansActivity;
import com.hd.audio.BaseFragment;
import com.hd.audio.HistoryActivity;
import com.hd.audio.MallActivity;
import com.hd.audio.MvApplication;
import com.hd.audio.NewPersonInfoActivity;
import com.hd.audio.PayChooseActivity;
import com.hd.audio.SettingActivity;
import com.hd.audio.ZuoJiaActivity;
import com.xc.yiux.R;

/**
 * Description 我的信息
 */
public class FragmentDefMine extends BaseFragment implements View.OnClickListener {
	private boolean destroyed;

	private View rootView;
	private ImageView avatarIv;
	private ImageView sexIv;
	private TextView nameTv;
	private TextView guanzhuTv;
	private TextView fansTv;
	private ImageView levelIv;
	private ImageView levelProgressIv;
	private ImageView levelCountIv;
	private TextView levelTv;
	private ImageView nextLevelIv;
	private ImageView wealthIv;
	private ImageView wealthProgressIv;
	private ImageView wealthCountIv;
	private TextView wealthTv;
	private ImageView nextWealthIv;
	private TextView coinCountTv;
	private View chongzhiTv;
	/**
	 * Profile being displayed; starts as the app's current user and is replaced by each parsed
	 * server reply.
	 */
	private UserInfo2 userInfo;
	private View avatarFl;
	private View kanguoLl;
	private View shouhuLl;
	private View daojuLl;
	private View zuojiaLl;
	private View zhuyeLl;
	private View settingLl;

	@Override
	public void initData(Bundle savedInstanceState) {

	}

	private void handleUserInfo(Result result) {
		if (destroyed)
			return;
		UserInfo2 userInfo2 = null;
		// A UserInfo2 is parsed only when both the Result and the ApiResult it carries pass
		// ResponseChecker.
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult ar = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(ar)) {
				userInfo2 = new UserInfo2(ar.getData());
			}
		}
		// 当请求失败，或信息bean为空，取本地保存的用户
		if (userInfo2 == null) {
			userInfo2 = userInfo;
		}
		// Only userDian, userCoins and avatar are copied onto the application's current user
		// before it is saved asynchronously; the other fields shown on screen come from userInfo2
		// alone.
		MvApplication.getInstance().getCurrentUser().userDian = userInfo2.userDian ;
		MvApplication.getInstance().getCurrentUser().userCoins = userInfo2.userCoins ;
		MvApplication.getInstance().getCurrentUser().avatar = userInfo2.avatar ;
		MvApplication.getInstance().saveUserAsync(
				MvApplication.getInstance().getCurrentUser());
		// update user info ui
		userInfo = userInfo2;
		updateViews();
	}

	/**
	 * 刷新用户信息
	 */
	private void refreshUserInfo() {
		// Uses the uid of the profile currently shown; userInfo is set in onCreateView, which runs
		// before onResume calls this.
		ApiCalls.viewUserInfo(userInfo.uid, new MineMessageCallback(this));
	}

	private void updateViews() {
		// Redraws every bound view from userInfo; called only from handleUserInfo, after a reply
		// or its fallback.
		ImageLoaders.displayImage2(userInfo.avatar, avatarIv,
					ImageLoaders.roundedUserIconOptions);
		sexIv.setImageResource((userInfo.sex == 1) ? R.drawable.myinfo_ic_m
				: R.drawable.myinfo_ic_f);
		nameTv.setText(userInfo.nickname);

		guanzhuTv.setText(getString(R.string.string_mine_guanzhu_count,
				userInfo.followerCount));
		fansTv.setText(getString(R.string.string_mine_fans_count,
				userInfo.fansCount));

		levelIv.setImageDrawable(UserLevels.anchorIcon(userInfo.credit));
		// The denominator is the threshold that follows the anchor level derived from credit,
		// shown as credit/threshold, e.g. "300/1000".
		long levelTotal = UserLevels.anchorThresholdAfter(UserLevels
				.anchorLevelOf(userInfo.credit));
		levelTv.setText(userInfo.credit + "/" + levelTotal);
		// The filled bar's width is the fraction credit/levelTotal of the count image's width, and
		// its height copies that image's height: credit 300 of 1000 on a 200 px image gives 0.3 ×
		// 200 = 60 px. getWidth is 0 until the count image has been laid out, giving a 0 px bar.
		int lw = (int) ((userInfo.credit * 1.0f / (levelTotal * 1.0f)) * levelCountIv
				.getWidth());
		int lh = levelCountIv.getHeight();
		ViewGroup.LayoutParams lllp = levelProgressIv.getLayoutParams();
		lllp.width = lw;
		lllp.height = lh;
		levelProgressIv.setLayoutParams(lllp);
		nextLevelIv.setImageDrawable(UserLevels.nextAnchorIcon(userInfo.credit));

		wealthIv.setImageDrawable(UserLevels.wealthIcon(userInfo.wealth));
		// Same computation as the anchor bar, driven by wealth and the wealth thresholds; e.g.
		// wealth 50 of 200 on a 160 px image gives a 40 px bar.
		long wealthTotal = UserLevels.wealthThresholdAfter(UserLevels
				.wealthLevelOf(userInfo.wealth));
		wealthTv.setText(userInfo.wealth + "/" + wealthTotal);
		int ww = (int) ((userInfo.wealth * 1.0f / (wealthTotal * 1.0f)) * wealthCountIv
				.getWidth());
		int wh = wealthCountIv.getHeight();
		ViewGroup.LayoutParams wwlp = wealthProgressIv.getLayoutParams();
		wwlp.width = ww;
		wwlp.height = wh;
		wealthProgressIv.setLayoutParams(wwlp);
		nextWealthIv.setImageDrawable(UserLevels
				.nextWealthIcon(userInfo.wealth));

		// Concatenating with an empty string turns the total assets value into text.
		coinCountTv.setText("" + userInfo.getTotalAssets());
	}

	@Override
	protected void handleMessage(Message msg) {
		// Message 1002 carries the Result of a user info request in msg.obj.
		switch (msg.what) {
		case 1002:
			handleUserInfo((Result) msg.obj);
			break;
		}
	}

	@Override
	protected void initViews() {
		avatarFl = rootView.findViewById(R.id.mine_avatar_fl);
		avatarIv = (ImageView) rootView.findViewById(R.id.mine_avatar_iv);
		sexIv = (ImageView) rootView.findViewById(R.id.mine_sex_iv);
		nameTv = (TextView) rootView.findViewById(R.id.mine_name_tv);
		guanzhuTv = (TextView) rootView.findViewById(R.id.mine_guanzhu_tv);
		fansTv = (TextView) rootView.findViewById(R.id.mine_fans_tv);
		levelIv = (ImageView) rootView.findViewById(R.id.mine_cur_level_iv);
		levelProgressIv = (ImageView) rootView
				.findViewById(R.id.mine_cur_level_progress_iv);
		levelCountIv = (ImageView) rootView.findViewById(R.id.mine_count_level_iv);
		levelTv = (TextView) rootView.findViewById(R.id.mine_cur_level_tv);
		nextLevelIv = (ImageView) rootView.findViewById(R.id.mine_next_level_iv);
		wealthIv = (ImageView) rootView.findViewById(R.id.mine_cur_wealth_iv);
		wealthProgressIv = (ImageView) rootView
				.findViewById(R.id.mine_cur_wealth_progress_iv);
		wealthCountIv = (ImageView) rootView.findViewById(R.id.mine_count_wealth_iv);
		wealthTv = (TextView) rootView.findViewById(R.id.mine_cur_wealth_tv);
		nextWealthIv = (ImageView) rootView.findViewById(R.id.mine_next_wealth_iv);
		coinCountTv = (TextView) rootView.findViewById(R.id.my_coin_count_tv);
		chongzhiTv = rootView.findViewById(R.id.my_coin_chongzhi_tv);

		kanguoLl = rootView.findViewById(R.id.mine_kanguo_ll);
		shouhuLl = rootView.findViewById(R.id.mine_shouhu_ll);
		daojuLl = rootView.findViewById(R.id.mine_daoju_ll);

		zuojiaLl = rootView.findViewById(R.id.mine_zuojia_ll);
		zhuyeLl = rootView.findViewById(R.id.mine_zhuye_ll);
		settingLl = rootView.findViewById(R.id.mine_setting_ll);
	}

	@Override
	protected void setListeners() {
		chongzhiTv.setOnClickListener(this);
		avatarFl.setOnClickListener(this);
		guanzhuTv.setOnClickListener(this);
		fansTv.setOnClickListener(this);
		kanguoLl.setOnClickListener(this);
		shouhuLl.setOnClickListener(this);
		daojuLl.setOnClickListener(this);
		zuojiaLl.setOnClickListener(this);
		zhuyeLl.setOnClickListener(this);
		settingLl.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.mine_avatar_fl:
			// 跳转我的资料界面
		case R.id.mine_zhuye_ll:
			intent = new Intent();
			intent.setClass(getActivity(), NewPersonInfoActivity.class);
			intent.putExtra("isShow", false);
			startActivity(intent);
			break;
		case R.id.mine_guanzhu_tv:
			// 跳转我的关注界面
			if(userInfo.followerCount<=0){
				showToastRes(R.string.no_attention);
			}else{
				intent = new Intent(getActivity(), AttentionFansActivity.class);
				intent.putExtra("ActivityCode", 1);
				intent.putExtra("isShow", false);
				intent.putExtra("userID", userInfo.uid);
				startActivity(intent);
			}
			break;
		case R.id.mine_fans_tv:
			// 跳转我的粉丝界面
			if(userInfo.fansCount<=0){
				showToastRes(R.string.no_fans);
			}else{
				intent = new Intent(getActivity(), AttentionFansActivity.class);
				intent.putExtra("ActivityCode", 2);
				intent.putExtra("isShow", false);
				intent.putExtra("userID", userInfo.uid);
				startActivity(intent);
			}
			break;
		case R.id.my_coin_chongzhi_tv:
			// 跳转充值界面
			intent = new Intent(getActivity(), PayChooseActivity.class);
			startActivity(intent);
			break;
		case R.id.mine_kanguo_ll:
			// 跳转看过界面
			intent = new Intent(getActivity(), HistoryActivity.class);
			startActivity(intent);
			break;
		case R.id.mine_shouhu_ll:
			// 跳转守护界面
			intent = new Intent(getActivity(), AristocratListActivity.class);
			startActivity(intent);
			break;
		case R.id.mine_daoju_ll:
			// 跳转道具界面
			intent = new Intent(getActivity(), MallActivity.class);
			intent.putExtra("mall_mode", 1);
			startActivity(intent);
			break;
		case R.id.mine_zuojia_ll:
			// 跳转座驾界面
			intent = new Intent(getActivity(), ZuoJiaActivity.class);
			startActivity(intent);
			break;
		case R.id.mine_setting_ll:
			// 跳转设置界面
			intent = new Intent(getActivity(), SettingActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Reset here because the same fragment instance can create its view again after
		// onDestroyView.
		destroyed = false;
		rootView = inflater.inflate(R.layout.layout_main_def_mine, container,
				false);
		userInfo = MvApplication.getInstance().getCurrentUser();
		initViews();
		setListeners();
		return rootView;
	}

	@Override
	public void onDestroyView() {
		// Once set, handleUserInfo returns at once, so a reply that arrives after the view is gone
		// touches no view.
		destroyed = true;
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so returning from settings, recharge or profile screens refreshes
		// the displayed data.
		refreshUserInfo();
	}
}
