package com.c.a.b.a;

/**
 * How an image is scaled to its target: whole inside it, or covering it and cropped.
 */
public enum ViewScaleType
{
	/**
	 * ImageLoader picks CROP only for CENTER_CROP views, and FIT_INSIDE otherwise.
	 */
	FIT_INSIDE, CROP
}
