/*
 * Abstract base for fragments. In onCreate it caches screen width, height and density from the
 * host activity's display, and on resume and pause it marks the start and end of a StatService
 * page named after the concrete subclass. Subclasses must supply initViews, initData and
 * setListeners, and they can receive main-thread messages through handler and handleMessage.
 */
package com.hd.audio;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;

import com.baidu.mobstat.StatService;
import com.hd.chat.ToastUtils;

public abstract class BaseFragment extends Fragment {
    protected int screenWidth, screenHeight;
    protected float density;
    public Handler handler = new BaseFragmentHandler(this, Looper.getMainLooper());

    protected abstract void initViews();

    public abstract void initData(Bundle bundle);

    protected void handleMessage(Message msg) {

    }

    public void showToast(String content) {
        ToastUtils.showToast(content);
    }

    protected abstract void setListeners();

    public void showToastRes(int msgId) {
        ToastUtils.showToast(msgId);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = new DisplayMetrics();
        // Uses getActivity, so the fragment must already be attached to its activity when onCreate
        // runs.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.screenWidth = dm.widthPixels;
        this.screenHeight = dm.heightPixels;
        this.density = dm.density;
    }

    public void onPause() {
        super.onPause();
        // Using the same simple class name as onResume lets each page end match its page start.
        StatService.onPageEnd(getActivity(), getClass().getSimpleName());
    }

    public void onResume() {
        super.onResume();
        StatService.onPageStart(getActivity(), getClass().getSimpleName());
    }
}
