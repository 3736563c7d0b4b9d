/*
 * Static helpers that build or show the app's dialogs. The two createSignIn methods forward to
 * CustomDialog's constructors with the sign_in_dialog theme. The reward and sign-in helpers
 * assemble a map from a gift icon drawable to an ordered map of item drawable to quantity text,
 * and pass it with a rule string to SignInDialog. The alert helpers use AlertDialog.Builder, with
 * string resources as defaults.
 */
package com.hd.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.hd.callback.IntCallback;
import com.hd.chat.ResourceUtils;
import com.hd.config.ColorTheme;
import com.hd.config.ExpiryType;
import com.xc.yiux.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class DialogFactory {
    
    /**
     * Returned unshown; the caller must call show().
     */
    public static CustomDialog createSignInDialog(Context context, String title, int titleColor, 
            String content,int contentColor, int moreBtnId, View.OnClickListener leftBtnListener, 
            String leftBtnName, View.OnClickListener rightBtnListener, String rightBtnName, 
            boolean isCancelable, DialogInterface.OnCancelListener cancelListener){
        return new CustomDialog(context, R.style.sign_in_dialog, title, titleColor, content,
                contentColor, moreBtnId, leftBtnListener, leftBtnName, rightBtnListener, rightBtnName,
                isCancelable, cancelListener);
    }
    
    /**
     * cancelOnClick decides whether a button click cancels the dialog before its listener runs;
     * this variant also carries the progress bar and install button.
     */
    public static CustomDialog createSignInDialogCancelable(Context context, String title, int titleColor, 
    		String content,int contentColor, int moreBtnId, View.OnClickListener leftBtnListener, 
    		String leftBtnName, View.OnClickListener rightBtnListener, String rightBtnName, 
    		boolean isCancelable, DialogInterface.OnCancelListener cancelListener,
    		boolean cancelOnClick){
    	return new CustomDialog(context, R.style.sign_in_dialog, title, titleColor, content,
                contentColor, moreBtnId, leftBtnListener, leftBtnName, rightBtnListener, rightBtnName,
                isCancelable, cancelListener, cancelOnClick);
    }
    
    public static SignInDialog createOnlineRewardDialog(Context context, ColorTheme theme, 
    		View.OnClickListener leftBtnListener) {
    	// LinkedHashMap at both levels keeps insertion order, so SignInDialog receives entries in
    	// the order they are put.
    	Map<Integer, Map<Integer, String>> rewardMap = new LinkedHashMap<Integer, Map<Integer, String>>();
    	String rule = "";
    	
    	// Each theme puts one gift icon with one item and its count; a theme not listed, or null,
    	// leaves the map empty and the rule blank.
    	if (theme == ColorTheme.GREEN) {
    		Map<Integer, String> goodsMap = new LinkedHashMap<Integer, String>();
    		goodsMap.put(R.drawable.love_letter, "x" + 15);
    		rewardMap.put(R.drawable.green_gift_icon, goodsMap);
    		rule = "恭喜您已获得在线奖励绿色礼包，距离下一档奖励还有10分钟，再接再厉！";
    	}
    	else if (theme == ColorTheme.BLUE) {
    		Map<Integer, String> goodsMap = new LinkedHashMap<Integer, String>();
    		goodsMap.put(R.drawable.paper_crane, "x" + 20);
    		rewardMap.put(R.drawable.blue_gift_icon, goodsMap);
    		rule = "恭喜您已获得在线奖励蓝色礼包，距离下一档奖励还有20分钟，再接再厉！";
    	}
    	else if (theme == ColorTheme.VIOLET) {
    		Map<Integer, String> goodsMap = new LinkedHashMap<Integer, String>();
    		goodsMap.put(R.drawable.hiring_an, "x" + 20);
    		rewardMap.put(R.drawable.violet_gift_icon, goodsMap);
    		rule = "恭喜您已获得在线奖励紫色礼包，距离下一档奖励还有30分钟，再接再厉！";
    	}
    	else if (theme == ColorTheme.ORANGE) {
    		Map<Integer, String> goodsMap = new LinkedHashMap<Integer, String>();
    		goodsMap.put(R.drawable.lv_handbag, "x" + 20);
    		rewardMap.put(R.drawable.orange_gift_icon, goodsMap);
    		rule = "恭喜您已获得在线奖励橙色礼包！";
    	}

    	// Returned unshown; an empty string goes where showDailySignIn passes its intro text.
    	SignInDialog dialog = new SignInDialog(context, R.style.sign_in_dialog, "在线奖励", rewardMap, "", rule, "确定", leftBtnListener);
    	
    	return dialog;
    }

    /** 带图标的Alert */
    public static void showIconAlert(Activity activity, String title, String msg, int icon) {
    	// Shown at once with no buttons added.
    	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    	builder.setIcon(icon);
    	builder.setTitle(title);
    	builder.setMessage(msg);
    	builder.show();
    }
    
    /** 退出确认对话框 */
    public static void showExitConfirm(Context context, final IntCallback actionCallback, final int actionType, String msg, String title, boolean cancelable) {
    	AlertDialog.Builder builder = new AlertDialog.Builder(context);
    	// A null msg or title falls back to the alert_exit and promt string resources read through
    	// ResourceUtils.
    	if (msg == null) {
    		builder.setMessage(ResourceUtils.getString2(R.string.alert_exit));
    	}
    	else {
    		builder.setMessage(msg);
    	}
    	
    	if (title == null) {
    		builder.setTitle(ResourceUtils.getString2(R.string.promt));
    	}
    	else {
    		builder.setTitle(title);
    	}

    	// The only button; it reports actionType to actionCallback.
    	builder.setPositiveButton(ResourceUtils.getString2(R.string.confirm), new ConfirmClickListener(actionCallback, actionType));

    	// With cancelable false the back key cannot close it, leaving the positive button as the
    	// way out.
    	builder.setCancelable(cancelable);
    	builder.create().show();
    }
    
    public static void showDailySignIn(Context context, String signInRule, View.OnClickListener listener) {
    	Map<Integer, Map<Integer, String>> rewards = new LinkedHashMap<Integer, Map<Integer, String>>();
    	Map<Integer, String> rule = new LinkedHashMap<Integer, String>();
		rule.put(R.drawable.ring, "x" + 15);
		// Key 0 is used where the other helpers put a gift icon resource ID.
		rewards.put(0, rule);

		SignInDialog signInDialog = new SignInDialog(context, R.style.sign_in_dialog, "每日签到", rewards, "签到即可获得对戒15个，马上行动吧！", signInRule, "签到", listener);
		signInDialog.show();
    }
    
    /**
     * Only the map's keys are read; values are ignored.
     */
    public static void showDailyReward(Context context, Map exprityMap, View.OnClickListener listener) {
    	Map<Integer, Map<Integer, String>> rewards = new LinkedHashMap<Integer, Map<Integer, String>>();
    	String rule = "";
    	// Each key must be an ExpiryType or the loop throws ClassCastException; rewards gets one
    	// entry per matched type, but rule keeps the text of the last match in iteration order.
    	for (ExpiryType type : (Set<ExpiryType>) exprityMap.keySet()) {
    		if (type == ExpiryType.SEVEN_DAY) {
    			Map<Integer, String> rewardItem = new LinkedHashMap<Integer, String>();
    			rewardItem.put(R.drawable.jasmine, "x" + 50);
    			rewardItem.put(R.drawable.crow, "1天");
    			rewards.put(R.drawable.gift_icon_7, rewardItem);
    			rule = "您本月累计签到7天，\n获得7日礼包！";
    		}
    		else if (type == ExpiryType.FIFTEEN_DAY) {
    			Map<Integer, String> rewardItem = new LinkedHashMap<Integer, String>();
    			rewardItem.put(R.drawable.star, "x" + 10);
    			rewardItem.put(R.drawable.pig, "3天");
    			rewardItem.put(R.drawable.v, "3天");
    			rewards.put(R.drawable.gift_icon_15, rewardItem);
    			rule = "您本月累计签到15天，\n获得15日礼包！";
    		}
    		else if (type == ExpiryType.ALL_DAY) {
    			Map<Integer, String> rewardItem = new LinkedHashMap<Integer, String>();
    			rewardItem.put(R.drawable.winnower, "x" + 1);
    			rewardItem.put(R.drawable.v, "5天");
    			rewards.put(R.drawable.gift_icon_all, rewardItem);
    			rule = "您已连续签到一个月,\n获得月全勤礼包！";
    		}
    	}
    	
		// Shown even when no key matched, with an empty rewards map and blank rule.
		SignInDialog signInDialog = new SignInDialog(context, R.style.sign_in_dialog, "每日签到", rewards, "", rule, "领取", listener);
		signInDialog.show();
    }
}
