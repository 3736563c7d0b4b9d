/*
 * Single-line TextView that scrolls queued text right to left, moving its scroll position 4 px
 * every 25 ms by posting itself as a Runnable. The state field drives it: playNext starts the next
 * queued item only when stopped, and run moves the text only while playing. At the end of the
 * text, run stops, then starts the next item or hides the view. In pause, the tick loop keeps
 * running without moving.
 */
package com.hd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.hd.model.PlayerState;

import java.util.ArrayList;

public class MMarquee extends TextView implements Runnable {

	private int scrollPosition;

	public MMarquee(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MMarquee(Context context) {
		super(context);
		init();
	}

	public MMarquee(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Both widths are measured by getTextWidth when each item starts.
	 */
	int viewWidth;
	private int textWidth;

	private void getTextWidth() {
		viewWidth = getWidth();
		final String content = getText().toString();
		// 这个就是文字的长度啦，有什么不可见天机
		textWidth = (int) getPaint().measureText(content);
	}

	void init() {
		setSingleLine();
	}

	ArrayList queue = new ArrayList();

	public void playNext() {
		if(state==PlayerState.stop&&queue.size()>0){
			this.setVisibility(View.VISIBLE);
			// Starting at -width places the text just off the right edge.
			scrollTo(-this.getWidth(), 0);
			CharSequence text = (CharSequence) queue.remove(0);
			setText(text);
			getTextWidth();
				// Removing any pending tick before start keeps only one run loop alive.
				this.removeCallbacks(this);
			start();
		}else if(state==PlayerState.pause){
			resume();
		}
	}

	boolean isScrolledToEnd() {
		// The end is reached when the text has fully left the left edge: with a textWidth of 600,
		// at scrollX 600.
		return getScrollX() >= textWidth;
	}

	public void start() {
		// Example: a 400 px view and 600 px of text scroll from -400 to 600, which is 250 ticks of
		// 4 px, about 6.25 s.
		scrollPosition = -viewWidth;
		state = PlayerState.play;
		this.post(this);
	}

	PlayerState state = PlayerState.stop;

	public void stop() {
		state = PlayerState.stop;
		// Clearing the text means a stopped view shows nothing until playNext sets new text.
		setText("");
	}

	public void resume() {
		if (state == PlayerState.pause) {
			state = PlayerState.play;
			this.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	public void run() {
		if(state==PlayerState.play){
			scrollPosition += 4;
			scrollTo(scrollPosition, 0);
			boolean scroll = isScrolledToEnd();
			if (scroll) {
				stop();
				if (queue.size() > 0) {
					playNext();
					return;//playNext已重新开始循环
				} else {//没有下一个，隐藏播放去
					this.setVisibility(View.INVISIBLE);
					return;//不再循环
				}
			}
		}else if(state==PlayerState.stop){
			return;
		}else if(state==PlayerState.pause){
			
		}
			// Reached while playing or paused, so a paused item keeps ticking and moves again as
			// soon as state returns to play.
			postDelayed(this, 25);
	}

}
