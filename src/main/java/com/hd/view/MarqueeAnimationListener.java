/*
 * When a LivingMarqueeTV animation ends, empties and hides the view, clears its animation, sets
 * playing to false and then calls playNext.
 */
package com.hd.view;

import android.view.View;
import android.view.animation.Animation;

class MarqueeAnimationListener implements Animation.AnimationListener {

	final LivingMarqueeTV marquee;

	MarqueeAnimationListener(LivingMarqueeTV marquee) {
		this.marquee = marquee;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		marquee.setText("");
		marquee.setVisibility(View.INVISIBLE);
		marquee.clearAnimation();
		marquee.playing = false;
		marquee.playNext();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
