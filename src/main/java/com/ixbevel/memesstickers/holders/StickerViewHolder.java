package com.ixbevel.memesstickers.holders;

import android.widget.ImageView;
import android.widget.ProgressBar;

/* views and state of one sticker cell, kept in the cell's tag */
public class StickerViewHolder {
	public ImageView image;
	public ProgressBar progressBar;
	/**
	 * Fields start at false, null and 0 until they are set.
	 */
	public boolean loaded;
	public String stickerName;
	public int drawableId;
}
