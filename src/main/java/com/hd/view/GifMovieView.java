/*
 * Plays a GIF Movie decoded from a raw resource or a file. onMeasure scales the movie to fit the
 * measure spec while keeping its aspect ratio, and onLayout centres the result. onDraw picks the
 * frame from elapsed uptime, draws it scaled and asks for the next frame while the view is
 * visible. The visibility, screen and window callbacks keep the visible flag current, so hidden
 * views stop requesting frames. Pausing freezes the current frame, and setPaused(false) shifts
 * startTime so playback continues from that frame.
 */
package com.hd.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.xc.yiux.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class GifMovieView extends View
{
    private Movie movie;

    private int movieResourceId;
    /**
     * When true, onDraw redraws the frame at movieTime and requests no further frames.
     */
    private volatile boolean paused;
    /**
     * Gates refresh, so invalidation stops while the view, its window or the screen is off.
     */
    private boolean visible;
    /**
     * scale, scaledWidth and scaledHeight are computed in onMeasure and then used by onLayout and
     * drawFrame.
     */
    private float scale;
    private int scaledWidth;
    private int scaledHeight;
    private float offsetX;
    private float offsetY;

    /**
     * Zero means playback has not started; the first updateTime call sets it.
     */
    private long startTime;
    /**
     * Position within the movie in milliseconds.
     */
    private int movieTime=0;

    
    public GifMovieView(Context context)
    {
        this(context, null);
    }

    public GifMovieView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public GifMovieView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.paused = false;
		this.visible = true;
		init(context, attrs, defStyle);
	}

    @SuppressLint("NewApi") 
    private void refresh()
    {
        if (visible)
        {
            // postInvalidateOnAnimation exists from API 16; older versions invalidate at once.
            if (Build.VERSION.SDK_INT >= 16)
            {
                postInvalidateOnAnimation();
            }
            else
            {
                invalidate();
            }
        }
    }


    @SuppressLint("NewApi")
	private void init(Context context, AttributeSet attrs, int defStyle)
    {
        if (Build.VERSION.SDK_INT >= 11)
        {
            // Forces software rendering for this view on API 11 and above.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }


        TypedArray a =
                context.obtainStyledAttributes(
                        attrs, R.styleable.GifMoviewView, defStyle, R.style.Widget_GifMoviewView);

        // Index 0 is the movie resource, where -1 means none, and index 1 is the initial paused
        // flag.
        movieResourceId = a.getResourceId(0, -1);
        paused = a.getBoolean(1, false);

		a.recycle();

        if (movieResourceId != -1)
        {
            movie = decodeAndClose(getResources().openRawResource(movieResourceId));
        }
    }


    /**
     * Closes the stream even if decoding throws; a close failure is only printed. A null result
     * leaves movie null, and onMeasure and onDraw then treat the view as empty.
     */
    private static Movie decodeAndClose(InputStream is)
    {
        try {
            return Movie.decodeStream(is);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void drawFrame(Canvas canvas)
    {
        movie.setTime(movieTime);
        // The save and restore keep the scale from affecting later drawing. The offsets are
        // divided by scale because they are view pixels, while the movie draws in scaled units: an
        // offsetX of 20 at scale 2 becomes 10, which lands at 20 px.
        canvas.save(Canvas.MATRIX_SAVE_FLAG);
        canvas.scale(scale, scale);
        movie.draw(canvas, offsetX / scale, offsetY / scale);
        canvas.restore();
    }
    private void updateTime()
    {
        long now = SystemClock.uptimeMillis();

        if (startTime == 0)
        {
            startTime = now;
        }

        int duration = movie.duration();

        if (duration == 0)
        {
            // Treating a zero duration as 1000 ms keeps the modulo from dividing by zero.
            duration = 1000;
        }

        // Example: startTime 5000, now 7300 and duration 1000 give a movieTime of 300.
        movieTime = (int) ((now - startTime) % duration);
    }
    
    public Movie getMovie()
    {
        return movie;
    }
    @Override
    protected void onDraw(Canvas canvas)
    {
    	
        if (movie != null)
        {
            if (!paused)
            {
            	
                // The frame time is updated before drawing, and refresh then schedules the next
                // onDraw.
                updateTime();
                drawFrame(canvas);
                refresh();
            }
            else
            {
                drawFrame(canvas);
            }
        }
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // Centres the scaled movie; a view width of 300 and a scaledWidth of 200 give an offsetX
        // of 50.
        offsetX = (getWidth() - scaledWidth) / 2.0f;
        offsetY = (getHeight() - scaledHeight) / 2.0f;
        visible = getVisibility() == View.VISIBLE;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {

        if (movie != null)
        {
            final int movieWidth = movie.width();
            final int movieHeight = movie.height();


            // With an UNSPECIFIED mode the movie's own size is the limit, and that axis keeps a
            // ratio of 1.
            int maximumWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ?
                    movieWidth : MeasureSpec.getSize(widthMeasureSpec);
            int maximumHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ?
                    movieHeight : MeasureSpec.getSize(heightMeasureSpec);

            float scaleH = 1.0f;
            float scaleW = 1.0f;

            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED)
            {
                scaleW = (float) movieWidth / (float) maximumWidth;
            }

            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED)
            {
                scaleH = (float) movieHeight / (float) maximumHeight;
            }

            // Dividing 1 by the larger ratio fits both axes while keeping the aspect ratio, and
            // the movie can also grow. Example: a 200x100 movie in 400x400 gives scaleW 0.5 and
            // scaleH 0.25, so scale is 2 and the size is 400x200.
            scale = 1.0f / Math.max(scaleW, scaleH);
            scaledWidth = (int) (movieWidth * scale);
            scaledHeight = (int) (movieHeight * scale);

            setMeasuredDimension(scaledWidth, scaledHeight);
        }
        else
        {
            // With no movie, the view measures to its minimum size.
            setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
        }
    }

    @SuppressLint("NewApi") 
    @Override
    public void onScreenStateChanged(int screenState)
    {
        super.onScreenStateChanged(screenState);
        // Frames are requested only while the screen is on.
        visible = screenState == SCREEN_STATE_ON;
        refresh();
    }

    @Override
    @SuppressLint("NewApi") 
    protected void onVisibilityChanged(View changedView, int visibility)
    {
        super.onVisibilityChanged(changedView, visibility);
        visible = visibility == VISIBLE;
        refresh();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility)
    {
        super.onWindowVisibilityChanged(visibility);
        visible = visibility == VISIBLE;
        refresh();
    }

    public void setMovie(Movie movie)
    {
        this.movie = movie;
        // requestLayout makes onMeasure recompute the scale and size for the new movie.
        requestLayout();
    }

 
    public void setMovieResource(int movieResId)
    {
        this.movieResourceId = movieResId;
        movie = decodeAndClose(getResources().openRawResource(movieResourceId));
        requestLayout();
    }
    public void setMovieResource(File file)
    {
    	try {
            // If the file is missing, the previous movie stays and the error is only printed.
            this.movie = decodeAndClose(new FileInputStream(file));
			requestLayout();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
    }

    public void setMovieTime(int time)
    {
        // The frame stays only while paused; when unpaused, onDraw recomputes movieTime from
        // startTime.
        movieTime = time;
        invalidate();
    }


    public void setPaused(boolean paused)
    {
        this.paused = paused;

        if (!paused)
        {
            // Example: with movieTime 400 and now at 10000, startTime becomes 9600, so the next
            // updateTime continues from 400 ms.
            startTime = SystemClock.uptimeMillis() - movieTime;
        }
        invalidate();
    }

}
