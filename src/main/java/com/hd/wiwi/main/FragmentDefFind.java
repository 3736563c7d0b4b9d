/*
 * Shows a menu of entries that open other screens, and a badge on the guanzhu entry with an avatar
 * from a fetched result. When RangeCheck.isWithinLimit holds for the current uid, the guarded
 * entries open LoginActivity instead and no request is made. onCreateView wires the entries and
 * calls loadUserInfo, which sends the request through ApiCalls.getNewSnsDynamic with a
 * FindMessageCallback. A handler message with what 10002 brings a Result to handleResult. The
 * destroyed flag is cleared in onCreateView and set in onDestroyView, so results that arrive after
 * the view is gone are dropped.
 */
package com.hd.wiwi.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.b.event.Result;
import com.hd.audio.BaseFragment;
import com.hd.audio.HotActivityListActivity;
import com.hd.audio.LoginActivity;
import com.hd.audio.MallActivity;
import com.hd.audio.MvApplication;
import com.hd.audio.PayChooseActivity;
import com.hd.audio.RankingActivity;
import com.hd.audio.SinginActivity;
import com.hd.audio.TrendActivity;
import com.hd.chat.ImageLoaders;
import com.hd.chat.RangeCheck;
import com.hd.chat.ResponseChecker;
import com.hd.api.ApiCalls;
import com.hd.model.ApiResult;
import com.hd.model.UserInfo2;
import com.xc.yiux.R;

import org.json.JSONException;

public class FragmentDefFind extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private View guanzhuLayout;
    private View singinLayout;
    private View hotActivityLayout;
    private View rankingLayout;
    private View mallLayout;
    private View chongzhiLayout;

    private View guanzhuAvatarLayout;
    private ImageView guanzhuAvatar;
    private boolean destroyed;

    /**
     * Shows the avatar only when resultCode is 9999, the response passes ResponseChecker and its
     * "data" string is non-empty. Every other path falls through to hide the badge: an empty
     * string, a JSON error, a failed check (which also toasts ret.desc) or another code (which
     * also toasts the load-fail text).
     */
    private void handleResult(Result result) {
        // Results that arrive after onDestroyView are dropped without touching the views.
        if (destroyed) {
            return;
        }

        if (result.resultCode == 9999) {
            ApiResult ret = (ApiResult) result.data;
            boolean ok = ResponseChecker.isSuccessResponse(ret);
            if (ok) {
                try {
                    String avatar = ret.getData().getString("data");
                    if (!TextUtils.isEmpty(avatar)) {
                        guanzhuAvatarLayout.setVisibility(View.VISIBLE);
                        ImageLoaders.displayImage2(avatar, guanzhuAvatar,
								ImageLoaders.roundedUserIconOptions);
                        // Returns early so the shared hide step at the end is skipped.
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                showToast(ret.desc);
            }
        } else {
            showToastRes(R.string.promt_load_fail);
        }

        guanzhuAvatarLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        guanzhuLayout = rootView.findViewById(R.id.find_guanzhu_ll);
        guanzhuAvatarLayout = rootView.findViewById(R.id.find_guanzhu_avatar_fl);
        guanzhuAvatar = (ImageView) rootView.findViewById(R.id.find_guanzhu_avatar_iv);
        singinLayout = rootView.findViewById(R.id.find_singin_ll);
        hotActivityLayout = rootView.findViewById(R.id.find_hot_activity_ll);
        rankingLayout = rootView.findViewById(R.id.find_ranking_ll);
        mallLayout = rootView.findViewById(R.id.find_mall_ll);
        chongzhiLayout = rootView.findViewById(R.id.find_chongzhi_ll);
        guanzhuLayout.setOnClickListener(this);
        singinLayout.setOnClickListener(this);
        hotActivityLayout.setOnClickListener(this);
        rankingLayout.setOnClickListener(this);
        mallLayout.setOnClickListener(this);
        chongzhiLayout.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void handleMessage(Message msg) {
        // Only what 10002 is handled, and its obj must be a Result; other messages are ignored.
        switch (msg.what) {
            case 10002:
                handleResult((Result) msg.obj);
                break;
            default:
                break;
        }
    }

    @Override
    protected void setListeners() {
    }

    public void loadUserInfo() {
        UserInfo2 user = MvApplication.getInstance().getCurrentUser();
        // The request is sent only when isWithinLimit is false, the same case in which the guarded
        // entries open their screens.
        if (!RangeCheck.isWithinLimit(user.uid)) {
        	ApiCalls.getNewSnsDynamic(user.uid, user.authKey, new FindMessageCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_guanzhu_ll:
            	MvApplication app = MvApplication.getInstance();
        	    if (RangeCheck.isWithinLimit(app.getCurrentUser().uid)) {
        	    	startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                	// Hides the badge before opening TrendActivity with the current user under
                	// "user_trend" and data_type 1.
                	guanzhuAvatarLayout.setVisibility(View.GONE);
                	Intent newSnsDynamicIntent = new Intent(getActivity(), TrendActivity.class);
                	newSnsDynamicIntent.putExtra("user_trend", app.getCurrentUser());
                	newSnsDynamicIntent.putExtra("data_type", 1);
                	startActivity(newSnsDynamicIntent);
                }
                break;
            case R.id.find_singin_ll:
            	MvApplication app1 = MvApplication.getInstance();
        	    if (RangeCheck.isWithinLimit(app1.getCurrentUser().uid)) {
        	    	startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), SinginActivity.class));
                }
                break;
            case R.id.find_hot_activity_ll:
                // Entries without the uid check open their screens directly.
                startActivity(new Intent(getActivity(), HotActivityListActivity.class));
                break;
            case R.id.find_ranking_ll:
                startActivity(new Intent(getActivity(), RankingActivity.class));
                break;
            case R.id.find_mall_ll:
                startActivity(new Intent(getActivity(), MallActivity.class));
                break;
            case R.id.find_chongzhi_ll:
            	MvApplication app2 = MvApplication.getInstance();
        	    if (RangeCheck.isWithinLimit(app2.getCurrentUser().uid)) {
        	    	startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), PayChooseActivity.class));
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Cleared before loadUserInfo so the result of this request can update the new view.
        destroyed = false;
        rootView = inflater.inflate(R.layout.layout_main_def_find, container, false);
        initViews();
        setListeners();
        loadUserInfo();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Set before the view is torn down, so any later result returns at the top of
        // handleResult.
        destroyed = true;
        super.onDestroyView();
    }
}
