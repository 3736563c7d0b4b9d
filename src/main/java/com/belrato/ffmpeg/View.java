/*
 * Draws the player's frames onto a SurfaceView from a dedicated thread. When the surface is
 * created, a DrawThread calls draw in a loop. draw limits itself to Player's maximum frame rate,
 * takes the current bitmap from the shared Player and paints it scaled to cover the surface and
 * centred. surfaceChanged stores the size used for that scaling, and surfaceDestroyed stops the
 * loop and waits for the thread to finish.
 */
package com.belrato.ffmpeg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class View extends SurfaceView implements SurfaceHolder.Callback {
    private DrawThread mDrawThread = null;
    private Paint mPaint = new Paint();
    private Player mPlayer = null;
    /**
     * nanoTime of the last draw; draw compares it with maxFpsTime to space its frames.
     */
    private double mPreDraw = 0;
    /**
     * Default surface size used for scaling until surfaceChanged reports the real one.
     */
    private int mWidth = 640;
    private int mHeight = 480;
    private SurfaceHolder mSurfaceHolder = null;

    public View(Context context) {
        super(context);
        init();
        PlayerLog.i("FFMpegPlayer", "View(Context context)");
    }

    public View(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        PlayerLog.i("FFMpegPlayer", "View(Context context, AttributeSet attrs)");
    }

    public View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        PlayerLog.i("FFMpegPlayer", "View(Context context, AttributeSet attrs, int defStyle)");
    }

    /**
     * Every constructor ends here; it binds the shared Player and registers for surface callbacks,
     * so the draw thread lives only as long as the surface.
     */
    private void init() {
        mPaint.setTextSize(24);
        mPaint.setColor(Color.RED);
        mPlayer = Player.getInstance();
        getHolder().addCallback(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        PlayerLog.i("FFMpegPlayer", "onAttachedToWindow");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PlayerLog.i("FFMpegPlayer", "onDetachedFromWindow");
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        PlayerLog.i("FFMpegPlayer", "onWindowVisibilityChanged " + visibility);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {
        PlayerLog.i("FFMpegPlayer", "surfaceChanged w:" + width + ", h: " + height + ", f: " + format);
        mWidth = width;
        mHeight = height;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        PlayerLog.i("FFMpegPlayer", "surfaceCreated");
        mSurfaceHolder = holder;

        // A new thread is made for each created surface, because a finished Thread cannot be
        // started again.
        mDrawThread = new DrawThread(this, this);
        mDrawThread.mRunning = true;
        mDrawThread.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        PlayerLog.i("FFMpegPlayer", "surfaceDestroyed");
        // Signals the loop and waits for the thread to exit after its current draw.
        mDrawThread.mRunning = false;
        boolean retry = true;
        // join is retried until it completes, so this callback never returns while draw could
        // still lock the canvas of the surface being destroyed.
        while (retry) {
            try {
                mDrawThread.join();
                retry = false;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sleeps in 10 ms steps until maxFpsTime nanoseconds have passed since the last draw, for
     * example 125 ms at the default 8 fps, then renders one frame.
     */
    void draw() {
        double maxFpsTime = mPlayer.getMaxFpsTime();
        while (true) {
            double now = System.nanoTime();
            if (mPreDraw + maxFpsTime < now) {
                mPreDraw = now;
                break;
            } else {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        Canvas c = null;
        try {
            Bitmap bitmap = mPlayer.renderFrame();
            // Returning before lockCanvas means nothing is posted and the surface keeps its last
            // image.
            if (bitmap == null) {
                return;
            }
            c = mSurfaceHolder.lockCanvas();

            if (c == null) {
                return;
            }
            c.drawRGB(0, 0, 0);

            c.save();
            int w = mWidth;
            int h = mHeight;

            float bw = bitmap.getWidth();
            float bh = bitmap.getHeight();

            float sw = w / bw;
            float sh = h / bh;

            // scale to cover the surface and center the bitmap
            float s = sw > sh ? sw : sh;
            // A 640x480 bitmap on a 1080x1920 surface gives sw 1.6875 and sh 4.0; with s = 4.0 it
            // becomes 2560x1920, and shifting it by -(2560 - 1080) / 2 = -740 crops equal strips
            // from each side.
            c.translate(-(bw * s - w) / 2, -(bh * s - h) / 2);
            c.scale(s, s);
            c.drawBitmap(bitmap, 0, 0, null);
            c.restore();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The canvas is posted only if lockCanvas succeeded, including after an exception
            // while drawing.
            if (c != null) {
                mSurfaceHolder.unlockCanvasAndPost(c);
            }
        }
    }

    /**
     * Both constructor arguments are the same View here; mRunning is volatile so the write from
     * surfaceDestroyed on the UI thread reaches this loop.
     */
    static class DrawThread extends Thread {
        final View owner;
        volatile boolean mRunning = true;
        View mView;

        public DrawThread(View owner, View view) {
            super();
            this.owner = owner;
            mView = view;
        }

        @Override
        public void run() {
            while(mRunning) {
                mView.draw();
            }
            // Dropping the held frame on exit makes renderFrame return null during a later
            // stream's startup, instead of a frame from before.
            Player.getInstance().mPreFrame = null;
        }
    };
}
