package com.hd.view;

/**
 * Told by SmoothImageView when a zoom transition ends: status 1 (STATE_TRANSFORM_IN) after the
 * image has grown from its thumbnail, 2 (STATE_TRANSFORM_OUT) after it has shrunk back.
 */
public interface PositionListener {

	void onTransform(int status);
}
