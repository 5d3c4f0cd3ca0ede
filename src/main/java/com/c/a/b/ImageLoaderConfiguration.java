package com.c.a.b;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.LruCache;

import com.c.a.b.a.ImageSize;

import java.io.File;

/**
 * Loader configuration, built by ImageLoaderConfiguration.Builder: the context, the largest decode size and the caches.
 */
public final class ImageLoaderConfiguration
{
	Context context;
	ImageSize maxSize;
	LruCache<String, Bitmap> memoryCache;
	File diskCache;
	boolean oneSizeInMemory;

	private ImageLoaderConfiguration()
	{
	}

	public static class Builder
	{
		private final ImageLoaderConfiguration config = new ImageLoaderConfiguration();

		public Builder(Context context)
		{
			config.context = context;
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			// The screen size in pixels, read once here, is the fallback target for views that
			// report no size.
			config.maxSize = new ImageSize(metrics.widthPixels, metrics.heightPixels);
		}

		/* memory cache of an eighth of the VM's memory, counted in bitmap bytes */
		public Builder memoryCache()
		{
			// The budget is in bytes and sizeOf counts bytes too. For example, 64 MB of max memory
			// allows 8 MB of bitmaps.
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
		public Builder diskCache()
		{
			// Uses the context given to the constructor. The folder is created if it is missing.
			config.diskCache = new File(config.context.getCacheDir(), "images");
			config.diskCache.mkdirs();
			return this;
		}

		/* one size per image in the memory cache */
		public Builder oneSizeInMemory()
		{
			config.oneSizeInMemory = true;
			return this;
		}

		public ImageLoaderConfiguration build()
		{
			// Returns the same instance the builder keeps changing.
			return config;
		}
	}
}
