/*
 * Holds the views of one photo row, found once at inflation and reused on each rebind, plus the
 * adapter that created it.
 */
package com.hd.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class PhotoViewHolder {
	public ImageView selectedImage;
	public ImageView shadowImage;
	public ImageView photoImage;
	public TextView commentCountText;
	public TextView nameText;
	public ImageButton deleteButton;
	final PhotoAdapter adapter;

	public PhotoViewHolder(PhotoAdapter adapter)
	{
		this.adapter = adapter;
	}
}
