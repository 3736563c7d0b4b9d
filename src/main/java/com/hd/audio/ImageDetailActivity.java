package com.hd.audio;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.hd.chat.ImageLoaders;
import com.hd.view.PositionListener;
import com.hd.view.SmoothImageView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Full-screen view of one image. Extras: "ext_normal" = image url; "locationX", "locationY",
 * "width", "height" = the thumbnail's screen position and size, which the image zooms in from
 * and, on a tap or Back, out to before the screen closes.
 */
public class ImageDetailActivity extends BaseActivity implements PositionListener, View.OnClickListener {
	private SmoothImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageView = new SmoothImageView(this);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		setContentView(imageView);
		imageView.setOriginalInfo(getIntent().getIntExtra("width", 0), getIntent().getIntExtra("height", 0),
				getIntent().getIntExtra("locationX", 0), getIntent().getIntExtra("locationY", 0));
		imageView.setOnTransformListener(this);
		imageView.setOnClickListener(this);
		imageView.transformIn();
		ImageLoaders.loadImage2(getIntent().getStringExtra("ext_normal"), new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				if (loadedImage != null && !isFinishing()) {
					imageView.setImageBitmap(loadedImage);
				}
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				showToast("图片加载失败");
				finishNow();
			}
		});
	}

	@Override
	public void onClick(View v) {
		imageView.transformOut();
	}

	@Override
	public void onBackPressed() {
		imageView.transformOut();
	}

	@Override
	public void onTransform(int status) {
		if (status == SmoothImageView.STATE_TRANSFORM_OUT) {
			finishNow();
		}
	}

	private void finishNow() {
		if (!isFinishing()) {
			finish();
			// The zoom-out already played; no window animation on top of it.
			overridePendingTransition(0, 0);
		}
	}
}
