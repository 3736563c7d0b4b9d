/*
 * Holds one decoded video bitmap together with its stream timestamp.
 */
package com.belrato.ffmpeg;

import android.graphics.Bitmap;

public class Frame {
    public Bitmap bitmap;
    public double timestamp;
}
