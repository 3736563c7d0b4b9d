/*
 * One gift particle that starts just outside a screen edge and moves in a straight line toward a
 * fixed target point. reset picks the start and the per-frame velocity, draw paints the shared
 * bitmap and then steps once, and drawAtTarget paints at the end point without moving.
 */
package com.hd.anim;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Particle extends Sprite {
    public float x, y;
    public float vx, vy;
    
    /**
     * Its width and height serve as the x and y of the end point.
     */
    Size target;
    
    /**
     * Distance beyond the edge where the particle starts.
     */
    public int horizontalMargin = 100;
    public int verticalMargin = 80;
    
    public Particle(Size target, ScreenMetrics metrics) {
        this.target = target;

        reset(metrics);
    }
    
    int pickEdge() {
    	// Maps the clock to 0 top, 1 bottom, 2 left, 3 right; particles reset in the same
    	// millisecond share an edge.
    	return (int) (System.currentTimeMillis() % 4);
    }
    
    /**
     * 确定粒子起始点
     */
    void reset(ScreenMetrics metrics) {
    	double x = 0;
    	double y = 0;
    	
    	int edge = pickEdge();
    	if (edge == 0) {
    		y = 0 - verticalMargin;
    		x = Math.random() * metrics.width;
    	}
    	else if (edge == 1) {
    		y = metrics.height + verticalMargin;
    		x = Math.random() * metrics.width;
    	}
    	else if (edge == 2) {
    		x = 0 - horizontalMargin;
    		y = Math.random() * metrics.height;
    	}
    	else if (edge == 3) {
    		x = metrics.width + horizontalMargin;
    		y = Math.random() * metrics.height;
    	}
    	
    	this.x = (float) x;
    	this.y = (float) y;
    	
    	// Dividing by 120 matches playGift's frame count, so 120 steps move start to target; e.g.
    	// x = -100 and target 500 give vx = 5.
    	vx = (target.width - this.x) / 120;
    	vy = (target.height - this.y) / 120;
    }
    
    public void advance( ) {
    	this.x += vx;
    	this.y += vy;
    }

	public void draw(Canvas canvas, Bitmap image, Paint textPaint) {
		canvas.drawBitmap(image, this.x, this.y, textPaint);
		
		advance();
	}
	
	public void drawAtTarget(Canvas canvas, Bitmap image, Paint textPaint) {
		canvas.drawBitmap(image, target.width, target.height, textPaint);
	}
}
