/*
 * Single-line TextView that plays queued spannable messages one at a time, sliding each from the
 * right until it is off the left edge over three seconds. addText queues a message and starts
 * playback only when nothing is playing. Each animation gets a MarqueeAnimationListener holding
 * this view.
 */
package com.hd.view;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.hd.util.ScreenUtil;
import com.hd.util.WindowUtils;

import java.util.ArrayList;

public class LivingMarqueeTV extends TextView {

	/**
	 * Set when a message starts; while it is true, addText only queues.
	 */
	boolean playing;

	public LivingMarqueeTV(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public LivingMarqueeTV(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public LivingMarqueeTV(Context context) {
		super(context);
		init();
	}

	ArrayList pending = new ArrayList();

	final void playNext() {
		if (!WindowUtils.isListEmpty(pending)) {
			SpannableStringBuilder next = (SpannableStringBuilder) pending
					.remove(0);
			// Null or empty entries are dropped from the queue without playing, and playing is
			// left unchanged.
			if (next != null && next.length() > 0) {
				playing = true;
				setText(next);
				TranslateAnimation anim = getAnim();

				this.setAnimation(anim);
				anim.start();
				this.setVisibility(View.VISIBLE);
			}
		}
	}

	private TranslateAnimation getAnim() {
		// The context must be an Activity, because the cast here is unchecked.
		int width = ScreenUtil.getScreenWidth((Activity) this.getContext());
		int swidth = getWidth();
		// Example: a view width of 300 and a screen width of 1080 slide the text from x = 600 to x
		// = -1080.
		TranslateAnimation toLeft = new TranslateAnimation(swidth * 2, -width,
				0.0f, 0.0f);
		toLeft.setFillAfter(false);
		toLeft.setInterpolator(new LinearInterpolator());
		toLeft.setDuration(3000);

		toLeft.setAnimationListener(new MarqueeAnimationListener(this));
		return toLeft;
	}

	void init() {
		setSingleLine();
	}

	public void addText(SpannableStringBuilder spInt) {
		pending.add(spInt);
		if (!playing) {
			playNext();
		}
	}
}
