package com.c.a.b;

import android.graphics.Bitmap;

/**
 * Display options, built by c_2.a.
 */
public final class c_2
{
	boolean resetView;
	boolean cacheInMemory;
	boolean cacheOnDisk;
	boolean exactScale;
	boolean powerOfTwo;
	Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

	private c_2()
	{
	}

	public static class a
	{
		private final c_2 options = new c_2();

		/* reset the view to no image before loading */
		public a a()
		{
			options.resetView = true;
			return this;
		}

		public a b()
		{
			options.cacheInMemory = true;
			return this;
		}

		public a c()
		{
			options.cacheOnDisk = true;
			return this;
		}

		/* scale the decoded image exactly to the target */
		public a d()
		{
			options.exactScale = true;
			return this;
		}

		/* power-of-two sample sizes */
		public a e()
		{
			options.powerOfTwo = true;
			return this;
		}

		public a a(Bitmap.Config config)
		{
			options.bitmapConfig = config;
			return this;
		}

		public c_2 f()
		{
			return options;
		}
	}
}
