package com.c.a.b;

import android.graphics.Bitmap;

/**
 * Display options, built by DisplayImageOptions.Builder.
 */
public final class DisplayImageOptions
{
	boolean resetView;
	boolean cacheInMemory;
	boolean cacheOnDisk;
	boolean exactScale;
	boolean powerOfTwo;
	/**
	 * Defaults to ARGB_8888 when bitmapConfig() is never called.
	 */
	Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

	private DisplayImageOptions()
	{
	}

	public static class Builder
	{
		/**
		 * build() returns this same instance, so builder calls made after build() still change
		 * options already handed out.
		 */
		private final DisplayImageOptions options = new DisplayImageOptions();

		/* reset the view to no image before loading */
		public Builder resetView()
		{
			options.resetView = true;
			return this;
		}

		public Builder cacheInMemory()
		{
			options.cacheInMemory = true;
			return this;
		}

		public Builder cacheOnDisk()
		{
			options.cacheOnDisk = true;
			return this;
		}

		/* scale the decoded image exactly to the target */
		public Builder exactScale()
		{
			options.exactScale = true;
			return this;
		}

		/* power-of-two sample sizes */
		public Builder powerOfTwo()
		{
			options.powerOfTwo = true;
			return this;
		}

		public Builder bitmapConfig(Bitmap.Config config)
		{
			options.bitmapConfig = config;
			return this;
		}

		public DisplayImageOptions build()
		{
			return options;
		}
	}
}
