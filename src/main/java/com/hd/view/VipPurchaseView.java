/*
 * VIP purchase page: two buttons open a popup of 1, 3, 6 and 12 month plans for common or super
 * VIP, and picking a plan opens a confirmation dialog. Confirming sends the request through
 * BuyClickListener, and the reply returns as message 101 to onMessage, which calls onBuyResult.
 * showVipPopup must run before any month listener fires, since it sets vipType and popupWindow,
 * which those listeners read.
 */
package com.hd.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.b.event.Result;
import com.hd.audio.LoginActivity;
import com.hd.audio.MvApplication;
import com.hd.chat.RangeCheck;
import com.hd.chat.ResponseChecker;
import com.hd.dialog.CustomDialog;
import com.hd.dialog.DialogFactory;
import com.hd.model.ApiResult;
import com.hd.model.UserInfo2;
import com.hd.util.ScreenUtil;
import com.xc.yiux.R;

import org.json.JSONException;
import org.json.JSONObject;

public class VipPurchaseView extends BaseHandlerHelper
{
	private View rootView;
	private View commonVipBtn;
	private View superVipBtn;
	Activity activity;
	private CustomDialog dialog;
	/**
	 * Set by showVipPopup, then read by the month listeners to pick a price and by onBuyResult to
	 * update the current user.
	 */
	int vipType;

	/**
	 * With isCommon true (vipType 1) the popup and the month listeners both use the Super strings,
	 * and with false both use the Normal strings, so the dialog price always matches the popup
	 * row.
	 */
	String priceOneMonthNormal = "500000微币";
	String priceThreeMonthNormal = "1350000微币 (9折)";
	String priceSixMonthNormal = "2400000微币 (8折)";
	String priceTwelveMonthNormal = "4200000微币 (7折)";

	String priceOneMonthSuper = "150000微币";
	String priceThreeMonthSuper = "405000微币 (9折)";
	String priceSixMonthSuper = "720000微币 (8折)";
	String priceTwelveMonthSuper = "1260000微币 (7折)";

	public VipPurchaseView(MViewPager pager)
	{
	}

	@SuppressLint("InflateParams")
	public View createView(Activity activity)
	{
		this.activity = activity;
		rootView = LayoutInflater.from(activity).inflate(R.layout.layout_vip, null);
		// onDetach looks up the VIP buttons in rootView, so it must run after inflation.
		onDetach();
		return rootView;
	}

	@Override
	protected void onDetach()
	{
		commonVipBtn = rootView.findViewById(R.id.common_vip_btn);
		commonVipBtn.setOnClickListener(new CommonVipClickListener(this));

		superVipBtn = rootView.findViewById(R.id.super_vip_btn);
		superVipBtn.setOnClickListener(new SuperVipClickListener(this));
	}

	@Override
	public void onMessage(Message msg)
	{
		switch(msg.what)
		{
			case 101:
				onBuyResult((Result)msg.obj);
				break;
		}
	}

	PopupWindow popupWindow;

	@SuppressLint("InflateParams")
	void showVipPopup(boolean isCommon)
	{
		// 1: common VIP, 2: super VIP
		vipType = isCommon ? 1 : 2;

		View contentView = LayoutInflater.from(activity).inflate(R.layout.vip_pop, null);
		int width = ScreenUtil.getScreenWidth(activity);
		// A screen-wide, focusable popup; the background drawable, even a transparent one, lets it
		// close on outside touches.
		popupWindow = new PopupWindow(contentView, width, WindowManager.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		popupWindow.setAnimationStyle(R.style.AnimationPop3);

		TextView oneMonthTextView = (TextView)contentView.findViewById(R.id.txtOneVip);
		oneMonthTextView.setOnClickListener(new OneMonthClickListener(this));

		TextView threeMonthTextView = (TextView)contentView.findViewById(R.id.txtThreeVip);
		threeMonthTextView.setOnClickListener(new ThreeMonthClickListener(this));

		TextView sixMonthTextView = (TextView)contentView.findViewById(R.id.txtSixVip);
		sixMonthTextView.setOnClickListener(new SixMonthClickListener(this));

		TextView twelveMonthTextView = (TextView)contentView.findViewById(R.id.txtTwelveVip);
		twelveMonthTextView.setOnClickListener(new TwelveMonthClickListener(this));

		// Only the 3, 6 and 12 month rows get highlightSuffix, since only those price strings end
		// with a discount in parentheses.
		if(!isCommon)
		{
			oneMonthTextView.setText("1个月" + priceOneMonthNormal);
			threeMonthTextView.setText(highlightSuffix("3个月" + priceThreeMonthNormal));
			sixMonthTextView.setText(highlightSuffix("6个月" + priceSixMonthNormal));
			twelveMonthTextView.setText(highlightSuffix("12个月" + priceTwelveMonthNormal));
		}
		else
		{
			oneMonthTextView.setText("1个月" + priceOneMonthSuper);
			threeMonthTextView.setText(highlightSuffix("3个月" + priceThreeMonthSuper));
			sixMonthTextView.setText(highlightSuffix("6个月" + priceSixMonthSuper));
			twelveMonthTextView.setText(highlightSuffix("12个月" + priceTwelveMonthSuper));
		}

		popupWindow.update();
		// Anchored at the bottom of the window, 60dp up, through whichever button opened it.
		if(isCommon)
			popupWindow.showAtLocation(commonVipBtn, Gravity.BOTTOM, 0, ScreenUtil.dpToPx(activity, 60f));
		else
			popupWindow.showAtLocation(superVipBtn, Gravity.BOTTOM, 0, ScreenUtil.dpToPx(activity, 60f));
	}

	/**
	 * Colours the last four characters, the parenthesised discount that ends each such price
	 * string; text shorter than four characters would give setSpan a negative start and throw.
	 */
	private SpannableStringBuilder highlightSuffix(String text)
	{
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		ForegroundColorSpan yellowSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.color_mall_pop_item_text_2));
		builder.setSpan(yellowSpan, text.length() - 4, text.length(),
			Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		return builder;
	}

	final void purchaseVip(int month, int vipType, String price)
	{
		UserInfo2 userInfo = MvApplication.getInstance().getCurrentUser();
		// When RangeCheck.isWithinLimit returns true for the uid, the login screen opens instead
		// and no dialog is shown.
		if(RangeCheck.isWithinLimit(userInfo.uid))
		{
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
			return;
		}

		// vipType 1 picks the 普通VIP label and any other value the 至尊VIP label; the price string
		// passed in follows on a second line.
		String prompt = "您将订购" + (vipType == 1 ? month + "个月普通VIP" : month + "个月至尊VIP") + "\n价格：" + price;
		// The confirm listener carries the chosen plan, so every purchase gets its own dialog
		dialog = DialogFactory.createSignInDialog(activity, activity.getString(R.string.buy_prompt),
			R.color.text_on_color, prompt, R.color.black, R.layout.confirm_dialog,
			new BuyClickListener(this, userInfo, month, vipType),
			activity.getString(R.string.sure), null,
			activity.getString(R.string.cancel), true, null);

		if(!dialog.isShowing())
			dialog.show();
	}

	private void onBuyResult(Result result)
	{
		// dismissDialog runs before any check, so it happens on success and on every failure.
		dismissDialog();
		if(ResponseChecker.isSuccessCode(result))
		{
			ApiResult apiResult = (ApiResult)result.data;
			if(ResponseChecker.isSuccessResponse(apiResult))
			{
				showToastRes(R.string.buy_success);
				try
				{
					// vipType is written before the JSON reads, so it is kept even if parsing the
					// balance throws.
					MvApplication.getInstance().getCurrentUser().vipType = vipType;
					UserInfo2 userInfo = MvApplication.getInstance().getCurrentUser();
					JSONObject data = apiResult.getData();
					int coins = data.getInt("usercoins");
					int diamond = data.getInt("userdian");
					// The stored balance is the sum of both fields, e.g. usercoins 100 and
					// userdian 50 give 150; a missing field throws JSONException and leaves
					// userCoins unchanged.
					userInfo.userCoins = coins + diamond;
				}
				catch(JSONException e)
				{
					e.printStackTrace();
				}
			}
			else
				showToast(apiResult.desc);
		}
		else
			showToastRes(R.string.buy_fail);
	}
}
