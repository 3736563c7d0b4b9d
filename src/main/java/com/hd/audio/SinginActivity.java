/*
 * Shows a month calendar of daily sign-ins and lets the user sign in for today. onCreate fixes the
 * current year, month and day, fills 42 day cells, builds a grid of square cells, then asks the
 * server for this month's records. handleMessage sends reply 1001 to loadSigninInfo, which stores
 * this month's and last month's records, redraws the grid, sets the button and shows the
 * signed-day count. Signing in starts from a confirm dialog; a successful reply (10001) flips the
 * button, raises the count and may open a reward dialog built from signinDayNums. Message 10002
 * goes to handleGiftResult.
 */
package com.hd.audio;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.hd.api.ApiCalls;
import com.hd.chat.ResponseChecker;
import com.hd.config.ExpiryType;
import com.hd.dialog.DialogFactory;
import com.hd.model.ApiResult;
import com.hd.model.SignInData;
import com.hd.model.SignInDay;
import com.hd.model.UserInfo2;
import com.hd.util.ScreenUtil;
import com.b.event.Result;
import com.xc.yiux.R;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONException;

public class SinginActivity extends BaseActivity implements View.OnClickListener {

	private TextView curDateText;// 当前月份
	private TextView continueDayText;// 本月已签到的天数
	private GridView calendarGrid;
	private Button todaySinginBtn;
	private int currentYear;
	/**
	 * Zero-based month from Calendar.MONTH; one is added for display and for the API.
	 */
	int currentMonth;
	private int todayDate;//当前日期
	/**
	 * One cell per slot of a 6-row by 7-column grid, filled by fillCalendarCells before the grid's
	 * adapter is first set.
	 */
	SinginDay[] dayCells = new SinginDay[42];
	private boolean signedToday = false;
	/**
	 * This month's SignInDay records from the server; null until loadSigninInfo succeeds, which
	 * isSignedDay and countSignedDays treat as no sign-ins.
	 */
	private LinkedList monthRecords;
	/**
	 * Last month's records, consulted by isSignedDay only for month currentMonth - 1.
	 */
	private LinkedList historyRecords;
	AbsListView.LayoutParams cellLayoutParams;
	private UserInfo2 user;

	/**
	 * Reward amounts keyed by period, filled from the sign-in reply; insertion order is kept, and
	 * entries from an earlier sign-in in this activity stay in the map.
	 */
	Map<ExpiryType, String> signinDayNums = new LinkedHashMap<ExpiryType, String>();

	/**
	 * Returns the day count of a zero-based month; -1 is taken as December of the previous year,
	 * so January's lead-in cells use 31 days.
	 */
	private int getDaysInMonth(int month) {
		Calendar calendar = Calendar.getInstance();
		// 先定位到1号，避免切换月份时日期溢出到下个月
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		if (month < 0) {
			calendar.set(Calendar.YEAR, currentYear - 1);
			month = 11;
		}
		calendar.set(Calendar.MONTH, month);
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 初始化布局
	 */
	private void initViews() {
		curDateText = (TextView) findViewById(R.id.singin_cur_data_tv);
		curDateText.setText(currentYear + "年" + (currentMonth + 1) + "月");

		continueDayText = (TextView) findViewById(R.id.singin_continue_day_tv);
		calendarGrid = (GridView) findViewById(R.id.singin_calendar_gv);
		todaySinginBtn = (Button) findViewById(R.id.singin_today_singin_btn);

		setupGrid();
	}

	/**
	 * A transport failure closes the screen, while a server-side refusal only shows its message.
	 * On success a fresh adapter is set so the grid redraws now that the records are known.
	 */
	private void loadSigninInfo(Result result) {
		hideLoading();
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult apr = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(apr)) {
				SignInData data = new SignInData(apr.getData());
				monthRecords = data.dayList;
				historyRecords = data.preDayList;

				calendarGrid.setAdapter(new SinginCalendarAdapter(this));

				// A record counts as signed only when its type is 2.
				signedToday = isSignedDay(currentMonth, todayDate);
				updateSigninButton();

				int dayMonth = countSignedDays();

				continueDayText.setText(dayMonth + "");

			} else {
				showToast(apr.desc);
			}
		} else {
			showToastRes(R.string.promt_load_fail);
			finish();
		}
	}

	/**
	 * Months currentMonth - 1 and currentMonth search their own lists for a matching day with type
	 * 2; any other month, or a list that is still null, gives false.
	 */
	final boolean isSignedDay(int month, int day) {
		if (month == currentMonth - 1) {
			if (historyRecords == null) {
				return false;
			}
			for (SignInDay record : (LinkedList<SignInDay>) historyRecords) {
				if (day == record.day && record.type == 2) {
					return true;
				}
			}
		} else if (month == currentMonth) {
			if (monthRecords == null) {
				return false;
			}
			for (SignInDay record : (LinkedList<SignInDay>) monthRecords) {
				if (day == record.day && record.type == 2) {
					return true;
				}
			}
		} else {
			return false;
		}
		return false;
	}

	/**
	 * Cells are a seventh of the screen width minus 15 dp on each side, square, and the grid is
	 * six cells tall. For example, a 1080 px screen with 45 px padding per side leaves 990 px,
	 * giving 141 px cells and an 846 px grid.
	 */
	private void setupGrid() {
		int paddings = ScreenUtil.dpToPx(this, 15) * 2;
		int screenWidth = ScreenUtil.getScreenWidth(this) - paddings;
		int cellWidth = screenWidth / 7;
		int cellHeight = cellWidth;
		cellLayoutParams = new AbsListView.LayoutParams(cellWidth, cellHeight);
		calendarGrid.getLayoutParams().height = cellWidth * 6;
		calendarGrid.setAdapter(new SinginCalendarAdapter(this));
	}

	/**
	 * The displayed count is parsed back from continueDayText and incremented rather than
	 * reloaded, so it needs a number written there by loadSigninInfo.
	 */
	private void handleSigninResult(Result result) {
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult apr = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(apr)) {
				try {
					showToast("签到成功");
					signedToday = true;
					updateSigninButton();
					int cur = Integer.valueOf(continueDayText.getText()
							.toString().trim());
					continueDayText.setText((cur + 1) + "");
					// Each reward key is optional; only keys present in the reply are stored, and
					// the dialog opens when the map holds at least one entry.
					if (apr.getData().has("signin_daynum7")) {
						signinDayNums.put(ExpiryType.SEVEN_DAY,
								apr.getData().getString("signin_daynum7"));
					}
					if (apr.getData().has("signin_daynum15")) {
						signinDayNums.put(ExpiryType.FIFTEEN_DAY,
								apr.getData().getString("signin_daynum15"));
					}
					if (apr.getData().has("signin_daynumall")) {
						signinDayNums.put(ExpiryType.ALL_DAY,
								apr.getData().getString("signin_daynumall"));
					}
					if (signinDayNums != null && signinDayNums.size() > 0) {
						DialogFactory.showDailyReward(
								SinginActivity.this,
								signinDayNums,
								new SinginRecordClickListener(
										SinginActivity.this));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				showToast(apr.desc);
			}
		} else {
			showToast(getString(R.string.fail));
		}
	}

	private void showConfirmDialog(String msg) {
		DialogFactory.showDailySignIn(this, msg, new SinginClickListener(this));
	}

	/**
	 * Lays the month out Monday-first: offset - 1 cells from last month lead in, then every day of
	 * this month, then next month's days until all 42 slots are set. Example: if the 1st is a
	 * Wednesday, getFirstWeekdayOffset gives 3, so there are 2 lead cells, and after a 30-day
	 * month they hold 29 and 30.
	 */
	private void fillCalendarCells() {
		int offset = getFirstWeekdayOffset();
		offset = offset - 1;
		int prevMonthDays = getDaysInMonth(currentMonth - 1);
		int prevMonthDay = prevMonthDays - offset + 1;

		int preIndex = 0;
		for (; prevMonthDay <= prevMonthDays; prevMonthDay++) {
			// Cell kinds passed to SinginDay: 0 for last month, 1 for earlier days this month, 2
			// for today, 3 for later days, 4 for next month.
			dayCells[preIndex] = new SinginDay(this, 0, prevMonthDay);
			preIndex++;
		}

		int curMonthDays = getDaysInMonth(currentMonth);
		for (int day = 1; day <= curMonthDays; day++) {
			if (day < todayDate) {
				dayCells[preIndex] = new SinginDay(this, 1, day);
			} else if (day == todayDate) {
				dayCells[preIndex] = new SinginDay(this, 2, day);
			} else {
				dayCells[preIndex] = new SinginDay(this, 3, day);
			}
			preIndex++;
		}

		int nextDay = 1;
		// At most 6 + 31 = 37 cells come before this loop, so it writes at least one next-month
		// cell; it stops once index 41 is written.
		for (;;) {
			dayCells[preIndex] = new SinginDay(this, 4, nextDay);
			preIndex++;
			if (preIndex >= dayCells.length) {
				break;
			}
			nextDay++;
		}
	}

	private void handleGiftResult(Result result) {
		if (ResponseChecker.isSuccessCode(result)) {
			ApiResult apr = (ApiResult) result.data;
			if (ResponseChecker.isSuccessResponse(apr)) {
				showToastRes(R.string.get_gift_success);
			} else {
				showToast(apr.desc);
			}
		} else {
			showToast(getString(R.string.fail));
		}
	}

	void requestGetGift(String key) {
		ApiCalls.getDayNum(MvApplication.getInstance().getCurrentUser().uid,
					MvApplication.getInstance().getCurrentUser().authKey,
					key, new SinginRetryCallback(SinginActivity.this));
	}

	/**
	 * Turns Calendar's Sunday-first DAY_OF_WEEK for this month's 1st into Monday as 1 through
	 * Sunday as 7.
	 */
	private int getFirstWeekdayOffset() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		return dayOfWeek - 1 == 0 ? 7 : dayOfWeek - 1;
	}

	private void requestSigninInfo() {
		showLoading(R.string.wait, true, null);
		// Calendar months are zero-based; the request sends 1 to 12.
		int displayMonth = currentMonth + 1;
		ApiCalls.sendMonthlySignIn(user.uid, user.authKey, currentYear,
				displayMonth, new SinginMessageCallback(SinginActivity.this));
	}

	/**
	 * Once signed, the click listener is removed so the button cannot start another sign-in;
	 * otherwise this activity handles the click.
	 */
	private void updateSigninButton() {
		if (signedToday) {
			todaySinginBtn
					.setText(R.string.string_singin_today_already_singin);
			todaySinginBtn
					.setBackgroundResource(R.drawable.circle_singin_btn_already_singined);
			todaySinginBtn.setTextColor(getResources().getColor(
					R.color.text_off_color2));
			todaySinginBtn.setOnClickListener(null);
		} else {
			todaySinginBtn.setText(R.string.string_singin_today_singin);
			todaySinginBtn
					.setBackgroundResource(R.drawable.selector_confirm_btn_bg);
			todaySinginBtn.setTextColor(getResources()
					.getColor(R.color.white));
			todaySinginBtn.setOnClickListener(this);
		}
	}

	/**
	 * Counts type-2 records in this month's list; zero when the list is null.
	 */
	private int countSignedDays() {
		int count = 0;
		if (monthRecords != null) {
			for (SignInDay record : (LinkedList<SignInDay>) monthRecords) {
				if (record.type == 2) {
					count += 1;
				}
			}
		}
		return count;
	}

	@Override
	protected void handleMessage(Message msg) {
		if (msg.what == 1001) {
			loadSigninInfo((Result) msg.obj);
		} else if (msg.what == 10001) {
			handleSigninResult((Result) msg.obj);
		} else if (msg.what == 10002) {
			handleGiftResult((Result) msg.obj);
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.singin_today_singin_btn) {
			if (signedToday) {
				showToast(getString(R.string.string_singin_today_already_singin));
			} else {
				showConfirmDialog("");
			}
		}
	}

	/**
	 * Date fields must be set before fillCalendarCells, and the cells before initViews creates the
	 * adapter; the server request runs last because its reply updates views that initViews finds.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Calendar calendar = Calendar.getInstance();
		currentYear = calendar.get(Calendar.YEAR);
		currentMonth = calendar.get(Calendar.MONTH);
		todayDate = calendar.get(Calendar.DAY_OF_MONTH);
		fillCalendarCells();
		user = MvApplication.getInstance().getCurrentUser();
		setContentView(R.layout.activity_singin);
		initHeader();
		titleView.setText(R.string.string_singin_title);
		initViews();
		requestSigninInfo();
	}

}
