/*
 * Builds the left sliding menu: a header that shows either a login prompt or the current user's
 * name, avatar and wealth, followed by navigation rows. Each row and header view sends its clicks
 * to the one onClick, which either starts an activity or asks the hosting MainActivity to switch
 * its content fragment by tag and then highlights the matching row. The header is recomputed in
 * onResume, and the loggedIn flag it sets decides where an avatar tap leads. Tags passed to
 * switchFragment must be keys of MainActivity's fragment map.
 */
package com.hd.wiwi.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hd.chat.ImageLoaders;
import com.hd.chat.RangeCheck;
import com.hd.dialog.CustomDialog;
import com.hd.audio.AttentionFansActivity;
import com.hd.audio.LoginActivity;
import com.hd.audio.MallActivity;
import com.hd.audio.MvApplication;
import com.hd.audio.NewPersonInfoActivity;
import com.hd.audio.PayChooseActivity;
import com.hd.audio.SearchActivity;
import com.hd.audio.SettingActivity;
import com.hd.audio.WebViewActivity;
import com.xc.yiux.R;

import java.util.ArrayList;
import java.util.List;

public class LeftSlidingMenuFragment extends Fragment implements
		View.OnClickListener {

	private View loginView;
	private View userInfoLayout;

	private ImageView avatarView;

	private TextView userNameView;

	private TextView wealthView;

	private View attentionItem;

	private View searchItem;

	private View helpItem;

	private View settingItem;

	private View rechargeItem;

	private View homeItem;

	private View livingItem;

	private View modelItem;

	private View artistItem;
	private View filmItem;

	private View rankingItem;
	private View storeItem;

	/**
	 * Highlightable rows in index order: home 0, living 1, model 2, artist 3, film 4, ranking 5;
	 * the numbers passed to highlightMenuItem follow this order.
	 */
	private List menuItems = new ArrayList<View>();

	private CustomDialog loadingDialog;

	/**
	 * Set only by updateUserInfo, so it stays false until the first onResume.
	 */
	boolean loggedIn = false;

	/**
	 * A user counts as logged in when one exists and RangeCheck.isWithinLimit returns false for
	 * its uid; the attention and recharge rows use the negated form of the same test. Either
	 * branch leaves exactly one of the user header and the login view visible.
	 */
	private void updateUserInfo() {

		if (MvApplication.getInstance().getCurrentUser() != null
				&& !RangeCheck.isWithinLimit(MvApplication.getInstance()
						.getCurrentUser().uid)) {

			// 已登录
			loggedIn = true;

			userInfoLayout.setVisibility(View.VISIBLE);
			loginView.setVisibility(View.GONE);

			userNameView.setText(MvApplication.getInstance()
					.getCurrentUser().nickname);

			// The avatar loads only when a value is present; otherwise the image view keeps
			// whatever it showed before.
			if (MvApplication.getInstance().getCurrentUser().avatar != null) {

				ImageLoaders.displayImage2(
				// 头像显示方式
						MvApplication.getInstance().getCurrentUser().avatar,
						avatarView, ImageLoaders.roundedUserIconOptions);
			}

			wealthView.setVisibility(View.VISIBLE);
			// The inner parentheses make the two numbers add before string concatenation: wealth
			// 100 and extraWealth 20 append 120, not 10020.
			wealthView.setText(getString(R.string.current_wealth)
					+ (MvApplication.getInstance().getCurrentUser().wealth + MvApplication
							.getInstance().getCurrentUser().extraWealth));

		} else {
			loggedIn = false;
			userInfoLayout.setVisibility(View.GONE);
			loginView.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * Gives the row at index the selected background and all others the normal selector; an index
	 * outside 0 to 5 leaves every row unselected.
	 */
	private void highlightMenuItem(int index) {
		for (int i = 0; i < menuItems.size(); i++) {
			View view = (View) menuItems.get(i);

			if (i != index) {
				view.setBackgroundResource(R.drawable.selector_left_item_bg);
			} else {
				view.setBackgroundResource(R.drawable.main_menu_selected);
			}
		}
	}

	private void switchFragment(String tag, String title, Bundle bundle) {
		// Skips the call while the fragment is detached; the host activity must be a MainActivity.
		if (getActivity() != null) {
			((MainActivity) getActivity()).switchFragment(tag, title, bundle);
		}
	}

	/**
	 * 登录
	 */
	private void openLogin() {
		startActivity(new Intent(getActivity(), LoginActivity.class));
	}

	private void openPersonInfo() {
		Intent intent = new Intent();
		intent.setClass(getActivity(), NewPersonInfoActivity.class);
		intent.putExtra("isShow", false);
		startActivity(intent);
	}

	@Override
	public void onClick(View view) {

		// A fresh intent and bundle are made per click; the bundle is filled only for fragment
		// switches, where type names the category.
		Intent intent = new Intent();

		Bundle bundle = new Bundle();

		switch (view.getId()) {
		// 登录
		case R.id.main_menu_login_register_tv:
			openLogin();
			break;
		// 用户信息更改
		case R.id.main_menu_user_info_ll:
			openPersonInfo();
			break;
		// 点击头像
		case R.id.main_menu_user_avatar:
			if (loggedIn) {
				openPersonInfo();
			} else {
				openLogin();
			}
			break;
		// 跳到关注页面
		case R.id.main_menu_attention_rl:
			// No current user, or an id for which the check is true, leads to login instead.
			if (MvApplication.getInstance().getCurrentUser() == null
					|| RangeCheck.isWithinLimit(MvApplication.getInstance()
					.getCurrentUser().uid)) {
				startActivity(new Intent(getActivity(), LoginActivity.class));
				break;
			}

			intent.setClass(getActivity(), AttentionFansActivity.class);
			intent.putExtra("isShow", true);
			intent.putExtra("ActivityCode", 1);
			startActivity(intent);
			break;
		// 跳到搜索页面
		case R.id.main_menu_search_rl:
			startActivity(new Intent(getActivity(), SearchActivity.class));
			break;
		// 跳到帮助中心
		case R.id.main_menu_help_rl:
			// The intent is replaced by one for WebViewActivity, carrying the help title and page
			// address as extras.
			intent = new Intent(getActivity(), WebViewActivity.class);
			intent.putExtra("ext_normal", getString(R.string.help_center));
			intent.putExtra("ext_normal2",
					"http://static.help-center.example/staticpage/help/help.html");
			startActivity(intent);
			break;
		// 跳到设置界面
		case R.id.main_menu_setting_rl:
			startActivity(new Intent(getActivity(), SettingActivity.class));
			break;
		// 跳到充值
		case R.id.main_menu_recharge_rl:
			if (MvApplication.getInstance().getCurrentUser() == null
					|| RangeCheck.isWithinLimit(MvApplication.getInstance()
					.getCurrentUser().uid)) {
				startActivity(new Intent(getActivity(), LoginActivity.class));
				break;
			}
			startActivity(new Intent(getActivity(), PayChooseActivity.class));
			break;
		// 首页景象
		case R.id.main_menu_home_rl:

			// Home passes an empty bundle. The tag strings here, including the spelling
			// FragmentClassifyMoive, must match MainActivity's map keys exactly.
			switchFragment("FragmentDefaultMain", getString(R.string.app_name),
					bundle);
			highlightMenuItem(0);
			break;
		// 明星征服
		case R.id.main_menu_living_rl:
			bundle.putString("type", "Hit");
			switchFragment("FragmentClassifyLive", getString(R.string.live),
					bundle);
			highlightMenuItem(1);
			break;
		// 模特伴侣
		case R.id.main_menu_model_rl:
			bundle.putString("type", "Model");
			highlightMenuItem(2);
			switchFragment("FragmentClassifyModel", getString(R.string.model),
					bundle);
			break;
		// 原创达人
		case R.id.main_menu_yuanchuang_rl:
			bundle.putString("type", "Artist");
			switchFragment("FragmentClassifyArtist", getString(R.string.artist),
					bundle);
			highlightMenuItem(3);
			break;
		// 电影片段
		case R.id.main_menu_film_rl:
			bundle.putString("type", "Film");
			switchFragment("FragmentClassifyMoive",
					getString(R.string.string_main_def_list_table_film), bundle);
			highlightMenuItem(4);
			break;
		// 个人排行
		case R.id.main_menu_raking_rl:
			switchFragment("FragmentSort", getString(R.string.raking), bundle);
			highlightMenuItem(5);
			break;

		// Store, like search and settings, opens without the login check used for attention and
		// recharge.
		case R.id.main_menu_store_rl:
			startActivity(new Intent(getActivity(), MallActivity.class));
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstance) {

		super.onCreate(savedInstance);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Looks up every menu view and makes this fragment the click listener for each; the header
		// content is filled later by onResume.
		View parent = inflater
				.inflate(R.layout.main_left_fragment, container, false);

		loginView = parent.findViewById(R.id.main_menu_login_register_tv);
		userInfoLayout = parent.findViewById(R.id.main_menu_user_info_ll);

		avatarView = (ImageView) parent.findViewById(R.id.main_menu_user_avatar);

		userNameView = (TextView) parent.findViewById(R.id.main_menu_user_name);

		wealthView = (TextView) parent.findViewById(R.id.main_menu_user_wealth);

		attentionItem = parent.findViewById(R.id.main_menu_attention_rl);
		searchItem = parent.findViewById(R.id.main_menu_search_rl);
		helpItem = parent.findViewById(R.id.main_menu_help_rl);
		settingItem = parent.findViewById(R.id.main_menu_setting_rl);

		// 设置点击监听
		loginView.setOnClickListener(this);
		userInfoLayout.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		attentionItem.setOnClickListener(this);
		searchItem.setOnClickListener(this);
		helpItem.setOnClickListener(this);
		settingItem.setOnClickListener(this);

		rechargeItem = parent.findViewById(R.id.main_menu_recharge_rl);
		homeItem = parent.findViewById(R.id.main_menu_home_rl);
		livingItem = parent.findViewById(R.id.main_menu_living_rl);
		modelItem = parent.findViewById(R.id.main_menu_model_rl);
		artistItem = parent.findViewById(R.id.main_menu_yuanchuang_rl);
		filmItem = parent.findViewById(R.id.main_menu_film_rl);

		rankingItem = parent.findViewById(R.id.main_menu_raking_rl);
		storeItem = parent.findViewById(R.id.main_menu_store_rl);

		// The add order fixes the highlight indices used in onClick.
		menuItems.add(homeItem);
		menuItems.add(livingItem);
		menuItems.add(modelItem);
		menuItems.add(artistItem);
		menuItems.add(filmItem);
		menuItems.add(rankingItem);
		rechargeItem.setOnClickListener(this);
		homeItem.setOnClickListener(this);
		livingItem.setOnClickListener(this);
		modelItem.setOnClickListener(this);
		artistItem.setOnClickListener(this);
		filmItem.setOnClickListener(this);
		rankingItem.setOnClickListener(this);
		storeItem.setOnClickListener(this);

		return parent;
	}

	@Override
	public void onPause() {
		super.onPause();

		// A showing loading dialog is cancelled so it does not stay up over the paused menu.
		if (loadingDialog != null) {
			if (loadingDialog.isShowing()) {
				loadingDialog.cancel();
			}
		}
	}

	@Override
	public void onResume() {

		super.onResume();

		// Re-reads the current user on each resume, so a login or profile change made in another
		// activity appears on return.
		updateUserInfo();

	}

}
