/*
 * Hosts the main screen: a title bar, a content area showing one of several BaseFragment screens,
 * and a SlidingMenu whose behind view holds LeftSlidingMenuFragment. onCreate creates all screens
 * into fragmentMap keyed by tag, attaches only the default one, then sets the content layout and
 * wires the title bar. switchFragment is the entry point used by the menu: it hands the bundle to
 * the target's initData, adds or resumes it, and shows it while hiding every other mapped screen,
 * recording the tag in currentTag. Back opens the menu first and offers the exit dialog only when
 * the menu is already open.
 */
package com.hd.wiwi.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.hd.chat.RangeCheck;
import com.hd.dialog.CustomDialog;
import com.hd.dialog.DialogFactory;
import com.hd.common.Logger;
import com.hd.service.MvService;
import com.hd.util.ScreenUtil;
import com.hd.audio.AppActivityStack;
import com.hd.audio.BaseFragment;
import com.hd.audio.LoginActivity;
import com.hd.audio.MvApplication;
import com.hd.audio.SearchActivity;
import com.hd.audio.SinginActivity;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.xc.yiux.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MainActivity extends SlidingFragmentActivity implements
		View.OnClickListener {
	protected SlidingMenu slidingMenu;
	/**
	 * Static, so the visible screen's tag can be read without a reference to the activity.
	 */
	public static String currentTag;

	public BaseFragment defaultFragment;
	public BaseFragment ratingFragment;
	public BaseFragment classifyFragment;
	public BaseFragment liveFragment;
	public BaseFragment modelFragment;
	public BaseFragment artistFragment;

	public BaseFragment movieFragment;
	public BaseFragment sortFragment;

	/**
	 * Tag string to BaseFragment; the keys are the tags LeftSlidingMenuFragment passes to
	 * switchFragment.
	 */
	public Map fragmentMap = new HashMap();

	private View titleLeftIcon;
	private View titleLoginIcon;
	private View titleSearchIcon;

	private View titleSigninIcon;
	private TextView titleText;

	private CustomDialog exitDialog;

	// 初始化标题栏
	private void initTitleBar() {
		// Must run after setContentView, because these views are found in the content layout.
		titleLeftIcon = findViewById(R.id.main_title_left_iv);
		titleLoginIcon = findViewById(R.id.main_title_log_iv);
		titleSearchIcon = findViewById(R.id.main_title_search_iv);
		titleSigninIcon = findViewById(R.id.main_title_singin_iv);
		titleText = (TextView) findViewById(R.id.main_title_tv);
		titleText.setVisibility(View.GONE);

		titleLeftIcon.setOnClickListener(this);
		titleLoginIcon.setOnClickListener(this);
		titleSearchIcon.setOnClickListener(this);
		titleSigninIcon.setOnClickListener(this);

		// Posts four events with no payload, one per tag, on each creation of this activity.
		com.event.bus.EventBus.getInstance().post(null, "load_gift_data");
		com.event.bus.EventBus.getInstance().post(null, "load_ride_data");
		com.event.bus.EventBus.getInstance().post(null, "load_face_data");
		com.event.bus.EventBus.getInstance().post(null, "load_gif_xml");
	}

	/**
	 * 加载设定的标识的Fragment对象显示
	 *
	 * @param tag
	 *            设定的标识
	 */
	private void showFragmentByTag(String tag) {
		// Uses a separate transaction per map entry, each committed alone; HashMap iteration order
		// is unspecified, so the order of these commits varies.
		MainActivity.currentTag = tag;
		Set keySet = fragmentMap.keySet();
		for (Iterator iterator = keySet.iterator(); iterator.hasNext();) {
			String key = (String) iterator.next();
			BaseFragment fragment = (BaseFragment) fragmentMap.get(key);
			FragmentTransaction ft = this.beginTransaction2();
			if (tag.equals(key)) {
				ft.show(fragment);

			} else {
				ft.hide(fragment);
			}
			ft.commit();
		}

	}

	/**
	 * Creates every screen but attaches only the default one; the others are added to
	 * content_frame the first time switchFragment targets them.
	 */
	private void initFragments() {

		defaultFragment = new FragmentDefaultMain();
		fragmentMap.put("FragmentDefaultMain", defaultFragment);

		ratingFragment = new FragmentRating();
		fragmentMap.put("FragmentRating", ratingFragment);

		classifyFragment = new FragmentClassify();

		fragmentMap.put("FragmentClassify", classifyFragment);

		liveFragment = new FragmentClassifyLive();

		fragmentMap.put("FragmentClassifyLive", liveFragment);

		modelFragment = new FragmentClassifyModel();
		fragmentMap.put("FragmentClassifyModel", modelFragment);

		artistFragment = new FragmentClassifyArtist();
		fragmentMap.put("FragmentClassifyArtist", artistFragment);

		movieFragment = new FragmentClassifyMovie();
		// The key keeps this spelling because the menu passes the same string.
		fragmentMap.put("FragmentClassifyMoive", movieFragment);

		sortFragment = new FragmentSort();
		fragmentMap.put("FragmentSort", sortFragment);

		Bundle bundle = new Bundle();
		// Forwards the launching intent's ext_normal extra to the default screen as its arguments.
		bundle.putSerializable("ext_normal",
				getIntent().getSerializableExtra("ext_normal"));
		defaultFragment.setArguments(bundle);
		Logger.logWarn("fragment", "mainFregment create start");
		FragmentTransaction fragmentTransaction = this
				.getSupportFragmentManager().beginTransaction();
		Logger.logWarn("fragment", "mainFregment create getFragmentManager");
		fragmentTransaction.add(R.id.content_frame,
				(Fragment) fragmentMap.get("FragmentDefaultMain"));
		Logger.logWarn("fragment", "mainFregment create addFragment to content");
		fragmentTransaction.commit();
		Logger.logWarn("fragment", "mainFregment create end");

		setBehindContentView(R.layout.main_left_layout);
		// 设置左菜单
		FragmentTransaction mFragementTransaction2 = getSupportFragmentManager()
				.beginTransaction();

		mFragementTransaction2.replace(R.id.main_left_fragment,
				new LeftSlidingMenuFragment());

		mFragementTransaction2.commit();

		slidingMenu = getSlidingMenu();
		slidingMenu.setOnClosedListener(new MainMenuClosedListener(this));
		slidingMenu.setMode(SlidingMenu.LEFT);

		// A quarter of the content stays visible when the menu is open: on a 1080 px wide screen
		// the offset is 270 px.
		slidingMenu.setBehindOffset(ScreenUtil.getScreenWidth(this) / 4);
		slidingMenu.setFadeDegree(0.35f);
		// TOUCHMODE_MARGIN lets the menu be dragged open only from the screen edge.
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);

		slidingMenu.setShadowDrawable(R.drawable.shadow);
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width);

		slidingMenu.setFadeEnabled(true);
		slidingMenu.setBehindScrollScale(0.333f);

	}

	private FragmentTransaction beginTransaction2() {
		return getSupportFragmentManager().beginTransaction();
	}

	// 根据编号显示相对应界面
	public void switchFragment(String str, String titleStr, Bundle bundle) {
		// Closes the menu first. str must be a key of fragmentMap; any other value gives a null
		// fragment. An already added screen gets onResume called directly so it can refresh, e.g.
		// FragmentSort resets the title bar there.
		getSlidingMenu().showContent();

		FragmentTransaction ft = beginTransaction2();
		BaseFragment fragment = (BaseFragment) fragmentMap.get(str);
		fragment.initData(bundle);
		if (fragment.isAdded()) {
			fragment.onResume();
		} else {
			ft.add(R.id.content_frame, fragment);
		}
		// The show and hide transactions are committed inside showFragmentByTag before ft, which
		// carries any add, is committed.
		showFragmentByTag(str);
		ft.commit();
	}

	/**
	 * 设置标题栏状态
	 *
	 * @param showLeftIcon
	 *            是否显示左侧菜单图标
	 * @param showTitle
	 *            是否显示标题
	 * @param title
	 *            标题
	 */
	public void setTitleBarState(boolean showLeftIcon, boolean showTitle,
			String title) {
		// 标题和tab页切换
		if (showTitle) {
			// 显示标题
			titleText.setText(title);
			// The two modes exclude each other: with a title, the right icons are hidden and the
			// menu icon is optional; without one, the title and menu icon are hidden and the three
			// right icons shown.
			titleText.setVisibility(View.VISIBLE);
			if (showLeftIcon) {
				titleLeftIcon.setVisibility(View.VISIBLE);
			} else {
				titleLeftIcon.setVisibility(View.GONE);
			}
			titleLoginIcon.setVisibility(View.GONE);
			titleSearchIcon.setVisibility(View.GONE);
			titleSigninIcon.setVisibility(View.GONE);

		} else {
			titleLeftIcon.setVisibility(View.GONE);
			// 隐藏标题，显示右侧图标
			titleText.setVisibility(View.GONE);
			titleLoginIcon.setVisibility(View.VISIBLE);
			titleSearchIcon.setVisibility(View.VISIBLE);
			titleSigninIcon.setVisibility(View.VISIBLE);

		}
	}

	// 标题点击事件
	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		// 左侧的菜单图标
		case R.id.main_title_left_iv:
			slidingMenu.showMenu();
			break;
		// 右上角的搜索图标
		case R.id.main_title_search_iv:
			Intent searchIntent = new Intent(this, SearchActivity.class);
			startActivity(searchIntent);
			break;
		// 签到按钮
		case R.id.main_title_singin_iv:
			// Opens the login screen when RangeCheck.isWithinLimit is true for the current uid,
			// and the sign-in screen otherwise.
			if (RangeCheck.isWithinLimit(MvApplication.getInstance()
					.getCurrentUser().uid)) {
				Intent loginIntent = new Intent(this, LoginActivity.class);
				startActivity(loginIntent);
				break;
			}
			Intent singinIntent = new Intent(this, SinginActivity.class);
			startActivity(singinIntent);
			break;
		case R.id.main_title_log_iv:
			slidingMenu.showMenu();
			break;
		}
	};

	@Override
	public void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		// Registers with the activity stack; onDestroy removes this activity again.
		AppActivityStack.getInstance().push(this);
		initFragments();
		setContentView(R.layout.activity_main);
		initTitleBar();
	}

	@Override
	protected void onDestroy() {
		// Stops MvService when the main screen is destroyed, before the base teardown and the
		// stack removal.
		Intent in = new Intent(this, MvService.class);
		stopService(in);
		super.onDestroy();
		AppActivityStack.getInstance().finishActivity(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (keyCode == KeyEvent.KEYCODE_BACK) {
				// Back with the menu closed opens it; with the secondary menu showing it calls
				// showSecondaryMenu; with the primary menu open it shows the exit dialog.
				if (!slidingMenu.isMenuShowing()) {
					slidingMenu.showMenu();
				} else {
					if (slidingMenu.isSecondaryMenuShowing()) {
						slidingMenu.showSecondaryMenu(true);
					} else {// 菜单已显示时，点击返回按钮弹出退出对话框

						// The exit dialog is built once and reused; MainLogoutClickListener
						// handles its confirm button.
						if (exitDialog == null) {
							exitDialog = DialogFactory.createSignInDialog(this,
									getString(R.string.promt),
									R.color.text_on_color,
									getString(R.string.exit_app_prompt),
									R.color.black, R.layout.confirm_dialog,
									new MainLogoutClickListener(this),
									getString(R.string.sure), null,
									getString(R.string.cancel), true, null);

						}

						exitDialog.show();
					}
				}
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		// Back key-up is consumed unless the secondary menu is showing, so the base class does not
		// act again on a back press onKeyDown handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (slidingMenu.isSecondaryMenuShowing()) {
				return super.onKeyUp(keyCode, event);
			}
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pause and resume of this screen are reported to the statistics service.
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
}
