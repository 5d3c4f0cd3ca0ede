package com.c.a.b;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.LruCache;

import com.c.a.b.a.e;

import java.io.File;

/**
 * Loader configuration, built by e_2.a: the context, the largest decode size and the caches.
 */
public final class e_2
{
	Context context;
	e maxSize;
	LruCache<String, Bitmap> memoryCache;
	File diskCache;
	boolean oneSizeInMemory;

	private e_2()
	{
	}

	public static class a
	{
		private final e_2 config = new e_2();

		public a(Context context)
		{
			config.context = context;
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			config.maxSize = new e(metrics.widthPixels, metrics.heightPixels);
		}

		/* memory cache of an eighth of the VM's memory, counted in bitmap bytes */
		public a b()
		{
			config.memoryCache = new LruCache<String, Bitmap>((int)(Runtime.getRuntime().maxMemory() / 8))
			{
				@Override
				protected int sizeOf(String key, Bitmap bitmap)
				{
					return bitmap.getByteCount();
				}
			};
			return this;
		}

		/* disk cache folder under the app's cache dir */
		public a c()
		{
			config.diskCache = new File(config.context.getCacheDir(), "images");
			config.diskCache.mkdirs();
			return this;
		}

		/* one size per image in the memory cache */
		public a a()
		{
			config.oneSizeInMemory = true;
			return this;
		}

		public e_2 d()
		{
			return config;
		}
	}
}
