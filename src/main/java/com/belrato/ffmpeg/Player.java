/*
 * Runs one native ffmpeg playback session and buffers its decoded frames for display. play resets
 * the clock and the buffer before native playback starts. onFrame drops queued frames that are
 * VIDEO_BUFFER_TIME or more behind the clock set by onTimestamp, then queues the new frame under
 * queueLock. renderFrame keeps the frame on screen in mPreFrame and moves to the next queued frame
 * only once the clock has reached the shown frame's timestamp. The first accepted frame of each
 * stream starts a timer that checks getHealth every five seconds, and stop cancels that timer and
 * empties the buffer.
 */
package com.belrato.ffmpeg;

import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.event.bus.EventBus;
import com.hd.common.Logger;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class Player {
    static {
        // Both libraries load once, when the class is initialised, before any native method below
        // can run.
        System.loadLibrary("ffmpeg");
        System.loadLibrary("ffmpegplayer");
    }
    
    /**
     * Created lazily by getInstance; View and DrawThread reach the player only through this shared
     * instance.
     */
    private static Player sPlayer = null;
    private int mNativePlayer;
    
    public boolean receiveVideo = true;
    boolean mDebug = false;
    
    private Timer timer;
    /**
     * Set when native init fails or after release; getHealth, getFps and getTimestamp then return
     * fallback values instead of live state.
     */
    private boolean mReleased = false;
    /**
     * Guards mFrameQueue between onFrame, which adds and trims frames, and pollFrame, which takes
     * them.
     */
    Lock queueLock = new ReentrantLock();
    /**
     * Frames in arrival order; each holds a bitmap that the player recycles when it drops the
     * frame.
     */
    Queue mFrameQueue = new LinkedList();
    Bitmap mBackgroundBitmap;
    /**
     * Frame currently on screen; renderFrame keeps returning its bitmap until the clock passes its
     * timestamp, and DrawThread clears it when drawing stops.
     */
    Frame mPreFrame;
    /**
     * Playback clock compared against frame timestamps; onTimestamp sets it and play resets it to
     * 0.
     */
    double mTimestamp = 0;
    /**
     * True from play until the first accepted frame; while set, onFrame rejects frames stamped
     * above 5 and renderFrame shows only the held frame.
     */
    boolean mNewStream = true;
    /**
     * Accepted frames per second, recomputed in onFrame about once a second from mFpsCounter and
     * the nanoTime window starting at mFpsStart.
     */
    double mFps = 0;
    private int mFpsCounter = 0;
    private double mFpsStart = System.nanoTime();
    private double mMaxFps = 8;
    /**
     * Nanoseconds between draws: 1e9 / 8 = 125,000,000 ns, so View.draw waits 125 ms between
     * frames at the default rate.
     */
    private double mMaxFpsTime = 1000.0 * 1000.0 * 1000.0 / mMaxFps;
    
    /**
     * A queued frame is dropped once its timestamp plus this value is at or below the playback
     * clock.
     */
    static final double VIDEO_BUFFER_TIME = 1.0;
    
    public static Player getInstance() {
        if (sPlayer == null)
            sPlayer = new Player();
        return sPlayer;
    }
    
    public void debug(boolean debug) {
        mDebug = debug;
    }
    
    @Override
    protected void finalize() throws Throwable {
        if (!mReleased)
            release();
        super.finalize();
    }
    
    private Player() {
        // A non-zero result from native init marks the player released, so the getters return
        // fallbacks and finalize skips release.
        if (initNative() != 0) {
            mReleased = true;
        }
    }
    
    private Frame pollFrame() {
        queueLock.lock();
        try {
            return (Frame) mFrameQueue.poll();
        } finally {
            queueLock.unlock();
        }
    }
    
    private void clearBuffer() {
        // Drains the queue one locked poll at a time and recycles each bitmap that is still live,
        // freeing its pixel memory at once.
        for (Frame frame = pollFrame(); (frame != null); frame = pollFrame()) {
            if (frame.bitmap != null && !frame.bitmap.isRecycled())
                frame.bitmap.recycle();
        }
        mFrameQueue.clear();
        
        System.gc();
    }
    
    /**
     * Logs the failing timestamp and posts the same video_bad event the health timer uses.
     */
    private void onFailed(double timeStamp) {
        Logger.logError("ffmpegplayer", "playfailed " + timeStamp);
        EventBus.getInstance().post(null, "video_bad");
    }

    private void onFrame(Bitmap bitmap, int width, int height, double timeStamp) {
        // a new stream is only accepted once its frames start near zero
        if (mNewStream && timeStamp > 5) {
            System.gc();
            return;
        }
        // The first accepted frame of a stream posts video_start and starts the health timer;
        // clearing mNewStream also lets renderFrame begin taking frames from the queue.
        boolean start = mNewStream;
        if (start) {
            EventBus.getInstance().post(null, "video_start");
            startGetHealthTimer();
            mNewStream = false;
        }
        
        Frame frame = new Frame();
        frame.bitmap = bitmap;
        frame.timestamp = timeStamp;
        
        queueLock.lock();
        try {
            Frame f = (Frame) mFrameQueue.peek();
            // With the clock at 10.0, head frames stamped 9.0 or earlier (9.0 + 1.0 <= 10.0) are
            // removed and recycled, while 9.5 stays; the loop stops at the first frame that is
            // recent enough.
            while ((f != null)
                    && ((f.timestamp + VIDEO_BUFFER_TIME) <= mTimestamp)) {
                f = (Frame) mFrameQueue.remove();
                if (f != null && f.bitmap != null) {
                    if (!f.bitmap.isRecycled()) {
                        f.bitmap.recycle();
                    }
                }
                f = (Frame) mFrameQueue.peek();
            }
            System.gc();// 强行gc
            mFrameQueue.offer(frame);
            
        } finally {
            queueLock.unlock();
        }
        
        mFpsCounter++;
        double now = System.nanoTime();
        // After more than 1e9 ns have passed, for example 30 frames over 1.2e9 ns, mFps becomes 30
        // * 1e9 / 1.2e9 = 25 and the window restarts from now.
        if (mFpsStart + 1000 * 1000 * 1000 < now) {
            mFps = ((double) mFpsCounter) * 1000.0 * 1000.0 * 1000.0
                    / (now - mFpsStart);
            mFpsStart = now;
            mFpsCounter = 0;
        }
    }
    
    /**
     * Advances the clock that renderFrame and the stale-frame check in onFrame compare against.
     */
    private void onTimestamp(double timestamp) {
        mTimestamp = timestamp;
    }
    
    /**
     * Allocates a w by h RGB_565 bitmap, two bytes per pixel; an Exception during creation yields
     * null.
     */
    private Bitmap prepareFrame(int w, int h) {
        Bitmap bm = null;
        try {
            bm = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        } catch (Exception e) {
        }
        return bm;
    }
    
    private native int initNative();
    
    private native int getHealthNative();
    
    private native int playNative(String url, Map params, boolean hasAudio);
    
    private native int stopNative();
    
    private native void releaseNative();
    
    /**
     * Builds and starts a streaming 16-bit PCM AudioTrack with a channel mask picked from
     * numberOfChannels; counts with no case, such as 7, get stereo. If construction throws
     * IllegalArgumentException it retries with 2 channels, then with 1, and rethrows once mono
     * fails.
     */
    private static AudioTrack prepareAudioTrack(int sampleRateInHz,
            int numberOfChannels) {
        
        PlayerLog.i("ffmpegplayer", "prepareAudioTrack begin");
        AudioTrack audioTrack;
        int channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
        while (true) {
            try {
                switch (numberOfChannels) {
                    case 1:
                        channelConfig = AudioFormat.CHANNEL_OUT_MONO;
                        break;
                    case 2:
                        channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
                        break;
                    case 3:
                        channelConfig = AudioFormat.CHANNEL_OUT_STEREO
                                | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
                        break;
                    case 4:
                        channelConfig = AudioFormat.CHANNEL_OUT_QUAD;
                        break;
                    case 5:
                        // quad plus low frequency
                        channelConfig = 0x000000ec;
                        break;
                    case 6:
                        channelConfig = AudioFormat.CHANNEL_OUT_5POINT1;
                        break;
                    case 8:

                        channelConfig = AudioFormat.CHANNEL_OUT_7POINT1;
                        break;
                    default:
                        channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
                        break;
                }
                final int SIZE_SHORT = 2;
                int minBufferSize = AudioTrack.getMinBufferSize(sampleRateInHz,
                        channelConfig, AudioFormat.ENCODING_PCM_16BIT);
                // One second of audio is used when it is at least the platform minimum: 44100 Hz *
                // 2 channels * 2 bytes = 176,400 bytes.
                int perfectBufferSize = sampleRateInHz * numberOfChannels
                        * SIZE_SHORT;
                if (perfectBufferSize >= minBufferSize)
                    minBufferSize = perfectBufferSize;
                
                PlayerLog.i("ffmpegplayer", "perfectBufferSize = "
                        + minBufferSize);
                audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                        sampleRateInHz, channelConfig,
                        AudioFormat.ENCODING_PCM_16BIT, minBufferSize,
                        AudioTrack.MODE_STREAM);
                audioTrack.play();
                PlayerLog.i("ffmpegplayer", "prepareAudioTrack end");
                return audioTrack;
            } catch (IllegalArgumentException iae) {
                if (numberOfChannels > 2) {
                    numberOfChannels = 2;
                } else if (numberOfChannels > 1) {
                    numberOfChannels = 1;
                } else {
                    throw iae;
                }
            }
        }
    }
    
    /** 获取ffmpeg通道的健康状况 */
    public int getHealth() {
        // Once released, this returns the current Unix time in seconds, which is far above 5, so
        // the health timer keeps posting video_bad.
        if (mReleased) {
            return (int) (new Date().getTime() / 1000);
        }
        return getHealthNative();
    }
    
    /**
     * Builds RTMP options: the cookie becomes rtmp_conn, the referer becomes rtmp_pageurl, and
     * fixed buffer, analyze and probe sizes are added. A null or empty url, or a null cookie,
     * returns -1 and leaves playback untouched.
     */
    public int play(String url, String referer, String cookie, boolean hasAudio) {
        
        Map params = new HashMap();
        
        if (!"".equals(url) && url != null && cookie != null) {
            PlayerLog.i("ffmpegplayer1", "play url is " + url);
            PlayerLog.i("ffmpegplayer1", "paramsStr is " + cookie);
            params.put("rtmp_conn", cookie);
            params.put("rtmp_buffer", "300");
            params.put("analyzeduration", "92000");
            params.put("probesize", String.valueOf(Integer.MAX_VALUE));
            params.put("rtmp_pageurl", referer);
            return play(url, params, hasAudio);
        } else {
            PlayerLog.i("mainactivity", "play url is null or paramsStr is null");
            return -1;
        }
    }
    
    public int play(String url, Map params, boolean hasAudio) {
        // The clock, buffer and mNewStream are reset before native playback starts, so no old
        // frames remain and the new stream's first frame must pass the near-zero check in onFrame.
        mTimestamp = 0;
        clearBuffer();
        // With its timestamp at 0, the held frame gives way as soon as the new stream's frames
        // arrive, instead of waiting for the clock to reach the old position.
        if (mPreFrame != null)
            mPreFrame.timestamp = 0;
        mNewStream = true;
        return playNative(url, params, hasAudio);
    }
    
    public double getMaxFpsTime() {
        return mMaxFpsTime;
    }
    
    public double getMaxFps() {
        return mMaxFps;
    }
    
    public void setMaxFps(double fps) {
        mMaxFps = fps;
        mMaxFpsTime = 1000.0 * 1000.0 * 1000.0 / mMaxFps;
    }
    
    public double getFps() {
        if (mReleased) {
            return 0;
        }
        return mFps;
    }
    
    public double getTimestamp() {
        if (mReleased) {
            return 0;
        }
        return mTimestamp;
    }
    
    /**
     * Cancels the health timer before the native stop, then empties the queue and drops the held
     * frame; it returns the native stop result.
     */
    public int stop() {
        stopGetHealthTimer();
        int ret = stopNative();
        clearBuffer();
        if (mPreFrame != null) {
            mPreFrame = null;
        }
        return ret;
    }
    
    /**
     * Stopping comes first so the timer and buffer are cleared, and mReleased is set before the
     * native side is released.
     */
    public void release() {
        stop();
        mReleased = true;
        releaseNative();
    }
    
    /**
     * Called by View.draw; returns the bitmap to draw, or null when no frame has arrived yet.
     */
    Bitmap renderFrame() {
        if (mNewStream) {
            if (mPreFrame != null) {
                return mPreFrame.bitmap;
            }
            return null;
        }
        
        if (mPreFrame == null) {
            mPreFrame = pollFrame();
            if (mPreFrame != null) {
                return mPreFrame.bitmap;
            } else {
                return null;
            }
        }
        
        // If the held frame is at 4.2 and the clock is at 4.0, it stays on screen; at 4.2 or later
        // the next queued frame replaces it, one frame per call, or it stays if the queue is
        // empty.
        if (mPreFrame.timestamp > mTimestamp) {
            return mPreFrame.bitmap;
        }
        
        Frame frame = pollFrame();
        if (frame != null) {
            mPreFrame = frame;
        } else {
            return mPreFrame.bitmap;
        }
        return mPreFrame.bitmap;
    }
    
    public void setBackgroundBitmap(Bitmap bitmap) {
        mBackgroundBitmap = bitmap;
    }
    
    /**
     * Replaces any running timer. The task runs on the timer's thread every 5000 ms after a first
     * delay of 5000 ms, and calls getHealth once to log and again to test.
     */
    public void startGetHealthTimer() {
        stopGetHealthTimer();
        timer = new Timer();
        timer.schedule(new TimerTask() {
        
            @Override
            public void run() {
                PlayerLog.v("" + getHealth());
                if (getHealth() > 5) {
                    EventBus.getInstance().post(null, "video_bad");
                }
            }
        }, 5000L, 5000L);
    }
    
    public void stopGetHealthTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
