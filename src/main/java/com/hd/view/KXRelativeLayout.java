/*
 * RelativeLayout that reports touches and size changes to listeners. Every intercept check first
 * calls the action callback. Every size change goes to the bounds listener and then, when the
 * layout is not wider than tall, records in keyboardState whether the height grew (-2, keyboard
 * hidden) or shrank (-3, keyboard shown). The dispatch and touch overrides only defer to
 * RelativeLayout.
 */
package com.hd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.hd.common.Config;
import com.hd.common.Logger;

public class KXRelativeLayout extends RelativeLayout {

	/**
	 * Read from outside this class; it changes only in onSizeChanged.
	 */
	public byte keyboardState = -2;//初始状态，隐藏前弹起
	private ActionCallback callback;
	private BoundsCallback keyboardListener;
	private Config helper = Config.getInstance();

    public KXRelativeLayout(Context context){
        super(context);
    }
    public KXRelativeLayout(Context context, AttributeSet attrs){
        super(context, attrs);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
   
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(null != callback){
        	// The callback only observes the event, because the intercept result still comes from
        	// RelativeLayout.
        	callback.onAction();
        }
        return super.onInterceptTouchEvent(ev);
    }
@Override
protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
if(null!=keyboardListener){
	keyboardListener.onBoundsChanged(w, h, oldw, oldh); 
}
		
		Logger.logWarn("layoutsizeChanged", "layoutsizeChanged");
		// Layouts wider than tall, and height changes of zero, leave keyboardState as it was.
		if(w>h){
			return;
		
	}else{
		
		if(h>oldh){
			//软键盘隐藏
			keyboardState = -2;
		}else if(h<oldh){
			
			//软键盘显示
			
			keyboardState = -3;
		}
	}
	}
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setCallBack(ActionCallback callback) {
        this.callback = callback;
    }

	public void setOnKeyboardChangeListener(BoundsCallback boundsCallback) {
		this.keyboardListener=boundsCallback;
		
	}
}
