/*
 * Plays queued gift animations on a transparent surface drawn above its window. addGift queues a
 * GiftSet and, if no worker is running, starts a thread on run(), which takes gifts one at a time
 * under the view's lock and passes each to playGift. playGift draws the gift's particles for 121
 * frames, and when the queue is then empty blinkGift flashes them at their targets. surfaceChanged
 * builds the ScreenMetrics that the metrics field exposes.
 */
package com.hd.anim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff.Mode;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.hd.common.Logger;

import java.util.ArrayList;

public class GiftAnimSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
	/**
	 * FIFO queue of GiftSet objects: addGift appends and run removes index 0, both while holding
	 * this view's lock.
	 */
	ArrayList gifts = new ArrayList();
	
	/**
	 * Used as the Paint for every drawBitmap call; no text is drawn here.
	 */
	private Paint textPaint = new Paint();

	private SurfaceHolder holder = null;
	/**
	 * Set in addGift and cleared by run under the same lock, so addGift starts a new thread only
	 * after run has found the queue empty.
	 */
	public boolean running = false;
	/**
	 * Null until surfaceChanged has run.
	 */
	public ScreenMetrics metrics;
	
	boolean sizeEnabled = true;
	int width, height;
	
	public GiftAnimSurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
		Logger.logInfo("View(Context context, AttributeSet attrs, int defStyle)");
	}
	
	public GiftAnimSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		Logger.logInfo("View(Context context, AttributeSet attrs)");
	}
	
	public GiftAnimSurfaceView(Context context) {
		super(context);
		init();
		Logger.logInfo("View(Context context)");
	}

	private void init() {
	    textPaint.setTextSize(24);
	    textPaint.setColor(Color.RED);
	    
	    // Top z-order plus a transparent pixel format lets the window show through wherever the
	    // surface is cleared.
	    this.setZOrderOnTop(true);
	    
	    getHolder().setFormat(PixelFormat.TRANSPARENT);
		
	    holder = getHolder();
		holder.addCallback(this);
	}
	
	void clearCanvas() {
        Canvas canvas = holder.lockCanvas(null);
        if (canvas != null) {
			canvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
			holder.unlockCanvasAndPost(canvas);
        }
	}

	void playGift(GiftSet gift) {
		// The body runs 121 times (frames 120 down to 0). Particle.draw paints and then steps, so
		// draw k paints at start + k*v; with v = (target - start)/120 the last frame lands on the
		// target.
		int frames = 120;
		
		while (frames-- >= 0) {
			Canvas canvas = null;
        	try {
        		canvas = holder.lockCanvas(null);
	            if (canvas != null) {
					// Mode.CLEAR wipes the previous frame to transparent before repainting.
					canvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
					for (int i = 0; i < gift.sprites.size(); i++) {
						Particle p = (Particle) gift.sprites.get(i);
						p.draw(canvas, gift.image, textPaint);
					}
					
					holder.unlockCanvasAndPost(canvas);
					
					// 25 ms per frame gives roughly three seconds per gift plus drawing time.
					Thread.sleep(25);
	            }
	            else {
	            	// surface is gone, stop animating
	            	break;
	            }
			} catch (InterruptedException e) {
				// An interrupt only cuts that frame's wait short; the loop goes on.
				e.printStackTrace();
			}
		}
		
		// The blink ending runs only when no other gift is waiting, so back-to-back gifts play
		// without the pause.
		if (gifts.size() == 0) {
			blinkGift(gift);
		}
	}

	void blinkGift(GiftSet gift) {
		// Eight 800 ms steps: even steps draw every particle at its target and odd steps stay
		// cleared, giving four flashes over about 6.4 seconds.
		for (int i = 0; i < 8; i++) {
			try {
				Canvas canvas = holder.lockCanvas(null);
				// A null canvas means the surface cannot be drawn, so blinking stops early.
				if (canvas == null) {
					break;
				}
				
				canvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
				if (i % 2 == 0) {
					for (int j = 0; j < gift.sprites.size(); j++) {
						Particle p = (Particle) gift.sprites.get(j);
						p.drawAtTarget(canvas, gift.image, textPaint);
					}
				}
				
				holder.unlockCanvasAndPost(canvas);
				
				Thread.sleep(800);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Synchronized with run's queue check, so a gift added while the worker is deciding to stop is
	 * either taken by it or starts a new thread.
	 */
	public synchronized void addGift(GiftSet gift) {
		gifts.add(gift);
		
		if (!running) {
			running = true;
			new Thread(this).start();
		}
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

	@Override
	public void run() {
		// When the queue is empty, running is cleared inside the lock and the loop ends, after
		// which the surface is cleared once.
		while (running) {
			GiftSet gift = null;
			synchronized (this) {
				if (gifts.size() > 0) {
					gift = (GiftSet) gifts.remove(0);
				}
				else {
					running = false;
				}
			}
			if (gift != null) {
				playGift(gift);
			}
		}
		clearCanvas();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		Logger.logInfo("surfaceChanged w:" +width +", h: " +height +", f: " +format);
		// Each size change replaces metrics; GiftSets already built keep the metrics they were
		// given.
		if (sizeEnabled) {
			this.width = width;
			this.height = height;
			this.metrics = new ScreenMetrics(width, height);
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
