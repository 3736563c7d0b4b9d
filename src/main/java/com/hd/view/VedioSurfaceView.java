/*
 * A transparent SurfaceView shown above its window; it registers itself as its own SurfaceHolder
 * callback and logs lifecycle events. surfaceChanged records the surface size while
 * sizeUpdateEnabled is true.
 */
package com.hd.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.hd.common.Logger;

public class VedioSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

	private Paint paint = new Paint();

	public VedioSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup();
		Logger.logInfo("View(Context context, AttributeSet attrs)");
	}

	public VedioSurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setup();
		Logger.logInfo("View(Context context, AttributeSet attrs, int defStyle)");
	}

	/**
	 * Both constructors call this after field initializers have run, so the surfaceHolder assigned
	 * here is not reset by its null initializer.
	 */
	private void setup() {
		paint.setTextSize(24);
		// ARGB value with full alpha and full red.
		paint.setColor(0xFFFF0000);
		// 初始化一个surfaceHolder
		// 增加回调函数，会到surfaceChanged回调里面
		// 设置为透明
		setZOrderOnTop(true);
		// A transparent format lets the views behind show through wherever the surface has not
		// been drawn on.
		getHolder().setFormat(PixelFormat.TRANSPARENT);
		surfaceHolder = getHolder();
		surfaceHolder.addCallback(this);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		Logger.logInfo("onAttachedToWindow");
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		Logger.logInfo("onDetachedFromWindow");
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		Logger.logInfo("onWindowVisibilityChanged " + visibility);
	}

	private SurfaceHolder surfaceHolder = null;

	public boolean drawing = false;
	/**
	 * While false, later surfaceChanged calls leave the recorded size unchanged.
	 */
	boolean sizeUpdateEnabled = true;

	int surfaceWidth;
	int surfaceHeight;

	@Override
	public void run() {
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		Logger.logInfo("surfaceChanged " + "w:" + width + ", h: " + height + ", f: "
				+ format);
		// Example: a change to 1080 by 600 stores those values only while updates are enabled;
		// otherwise the earlier size stays.
		if(sizeUpdateEnabled)
		{
			surfaceWidth = width;
			surfaceHeight = height;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Logger.logInfo("surfaceCreated");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Logger.logInfo("surfaceDestroyed");
	}

}
