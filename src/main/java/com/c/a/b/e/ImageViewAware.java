package com.c.a.b.e;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * An ImageView as a load target: its laid-out size, else its layout params' size.
 */
public final class ImageViewAware implements ImageAware
{
	private final ImageView view;

	public ImageViewAware(ImageView view)
	{
		this.view = view;
	}

	public int a()
	{
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// Before layout getWidth() is 0, so the params width is used. MATCH_PARENT and
		// WRAP_CONTENT are negative there and later fall back to the maximum.
		return view.getWidth() > 0 || params == null ? view.getWidth() : params.width;
	}

	public int b()
	{
		ViewGroup.LayoutParams params = view.getLayoutParams();
		return view.getHeight() > 0 || params == null ? view.getHeight() : params.height;
	}
}
