package com.hd.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

/**
 * Full-size image (fit centre on a black backdrop) that can zoom in from, and back out to, the
 * thumbnail it was opened from. setOriginalInfo gives the thumbnail's size and screen position;
 * transformIn / transformOut run the transition and report its end to the PositionListener.
 * A transformIn asked for before the image is loaded starts as soon as the image is set.
 */
public class SmoothImageView extends ImageView {
	public static final int STATE_NORMAL = 0;
	public static final int STATE_TRANSFORM_IN = 1;
	public static final int STATE_TRANSFORM_OUT = 2;
	private static final long DURATION = 300;

	private int originalWidth, originalHeight, originalLocationX, originalLocationY;
	private int state = STATE_NORMAL;
	private boolean pendingStart;
	/** 0 = image on the thumbnail's rect, 1 = image fitted in the view. */
	private float fraction = 1f;
	private ValueAnimator animator;
	private PositionListener transformListener;

	private final RectF thumbRect = new RectF();
	private final RectF fullRect = new RectF();
	private final RectF clipRect = new RectF();
	private final Rect savedBounds = new Rect();
	private float thumbScale, fullScale;

	public SmoothImageView(Context context) {
		super(context);
		init();
	}

	public SmoothImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SmoothImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// The transition geometry assumes the resting image is fitted and centred.
		setScaleType(ScaleType.FIT_CENTER);
	}

	/** Size and on-screen position (getLocationOnScreen) of the thumbnail. */
	public void setOriginalInfo(int width, int height, int locationX, int locationY) {
		originalWidth = width;
		originalHeight = height;
		originalLocationX = locationX;
		originalLocationY = locationY;
	}

	public void setOnTransformListener(PositionListener listener) {
		transformListener = listener;
	}

	public void transformIn() {
		startTransform(STATE_TRANSFORM_IN);
	}

	public void transformOut() {
		startTransform(STATE_TRANSFORM_OUT);
	}

	private boolean hasOriginalInfo() {
		return originalWidth > 0 && originalHeight > 0;
	}

	private boolean hasImage() {
		Drawable d = getDrawable();
		return d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0;
	}

	private void startTransform(int newState) {
		if (animator != null) {
			animator.removeAllListeners();
			animator.cancel();
			animator = null;
		}
		if (!hasOriginalInfo() || (newState == STATE_TRANSFORM_OUT && !hasImage())) {
			// Nothing to animate from or to: show (or leave) at once.
			state = newState == STATE_TRANSFORM_IN ? STATE_NORMAL : STATE_TRANSFORM_OUT;
			fraction = newState == STATE_TRANSFORM_IN ? 1f : 0f;
			pendingStart = false;
			invalidate();
			notifyTransform(newState);
			return;
		}
		state = newState;
		// A zoom-in starts from the thumbnail (and draws nothing until the image is there); a
		// zoom-out starts from wherever the image is now.
		if (newState == STATE_TRANSFORM_IN) {
			fraction = 0f;
		}
		pendingStart = true;
		invalidate();
	}

	private void notifyTransform(int status) {
		if (transformListener != null) {
			transformListener.onTransform(status);
		}
	}

	/** Works out both end rects; called once the image and the view size are known. */
	private void computeGeometry() {
		Drawable d = getDrawable();
		float dw = d.getIntrinsicWidth();
		float dh = d.getIntrinsicHeight();
		int[] location = new int[2];
		getLocationOnScreen(location);
		float left = originalLocationX - location[0];
		float top = originalLocationY - location[1];
		thumbRect.set(left, top, left + originalWidth, top + originalHeight);
		// The thumbnail shows the image centre-cropped; the resting view shows it fitted.
		thumbScale = Math.max(originalWidth / dw, originalHeight / dh);
		fullScale = Math.min(getWidth() / dw, getHeight() / dh);
		float fw = dw * fullScale;
		float fh = dh * fullScale;
		fullRect.set((getWidth() - fw) / 2f, (getHeight() - fh) / 2f, (getWidth() + fw) / 2f, (getHeight() + fh) / 2f);
	}

	private void startAnimator() {
		final int endState = state;
		float target = endState == STATE_TRANSFORM_IN ? 1f : 0f;
		animator = ValueAnimator.ofFloat(fraction, target);
		animator.setDuration(DURATION);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				fraction = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				animator = null;
				// After a zoom-out the image stays drawn on the thumbnail until the owner hides it.
				if (endState == STATE_TRANSFORM_IN) {
					state = STATE_NORMAL;
				}
				invalidate();
				notifyTransform(endState);
			}
		});
		animator.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (state == STATE_NORMAL) {
			canvas.drawColor(Color.BLACK);
			super.onDraw(canvas);
			return;
		}
		if (!hasImage() || getWidth() <= 0 || getHeight() <= 0) {
			return;
		}
		if (pendingStart) {
			pendingStart = false;
			computeGeometry();
			startAnimator();
		}
		float f = fraction;
		canvas.drawColor(Color.argb((int) (255 * f), 0, 0, 0));
		clipRect.set(thumbRect.left + (fullRect.left - thumbRect.left) * f,
				thumbRect.top + (fullRect.top - thumbRect.top) * f,
				thumbRect.right + (fullRect.right - thumbRect.right) * f,
				thumbRect.bottom + (fullRect.bottom - thumbRect.bottom) * f);
		float scale = thumbScale + (fullScale - thumbScale) * f;
		Drawable d = getDrawable();
		int dw = d.getIntrinsicWidth();
		int dh = d.getIntrinsicHeight();
		int count = canvas.save();
		canvas.clipRect(clipRect);
		canvas.translate(clipRect.centerX() - dw * scale / 2f, clipRect.centerY() - dh * scale / 2f);
		canvas.scale(scale, scale);
		savedBounds.set(d.getBounds());
		d.setBounds(0, 0, dw, dh);
		d.draw(canvas);
		d.setBounds(savedBounds);
		canvas.restoreToCount(count);
	}

	@Override
	protected void onDetachedFromWindow() {
		if (animator != null) {
			animator.removeAllListeners();
			animator.cancel();
			animator = null;
		}
		super.onDetachedFromWindow();
	}
}
