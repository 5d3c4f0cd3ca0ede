package com.c.a.b;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.c.a.b.a.ImageSize;
import com.c.a.b.a.ViewScaleType;
import com.c.a.b.e.ImageViewAware;
import com.c.a.c.ImageSizeUtils;
import com.c.a.c.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The image loader: shows drawable:// URIs in ImageViews, sized to the view, through the
 * configured caches. Loads on the calling thread.
 */
public final class ImageLoader
{
	/**
	 * open skips only this many characters and parses the rest as an int, so any other URI throws,
	 * decode returns null and the view is left unchanged.
	 */
	private static final String DRAWABLE = "drawable://";
	private static final int BUFFER_SIZE = 32 * 1024;
	private static ImageLoader instance;
	private ImageLoaderConfiguration config;

	/**
	 * Synchronized so that concurrent first calls still share one instance; the configuration is
	 * not set here.
	 */
	public static synchronized ImageLoader getInstance()
	{
		if (instance == null)
		{
			instance = new ImageLoader();
		}
		return instance;
	}

	/**
	 * Replaces the configuration for all later calls, without a null check.
	 */
	public void init(ImageLoaderConfiguration config)
	{
		this.config = config;
	}

	public void displayImage(String uri, ImageView view, DisplayImageOptions options)
	{
		if (options.resetView)
		{
			view.setImageDrawable(null);
		}
		ImageSize targetSize = ImageSizeUtils.targetSize(new ImageViewAware(view), config.maxSize);
		String key = config.oneSizeInMemory ? uri : uri + "_" + targetSize.a() + "x" + targetSize.b();
		Bitmap bitmap = options.cacheInMemory ? config.memoryCache.get(key) : null;
		if (bitmap == null)
		{
			// Only CENTER_CROP maps to CROP; every other scale type is sized as fit-inside.
			ViewScaleType scaleType = view.getScaleType() == ImageView.ScaleType.CENTER_CROP ? ViewScaleType.CROP : ViewScaleType.FIT_INSIDE;
			bitmap = decode(uri, targetSize, scaleType, options);
			if (bitmap != null && options.cacheInMemory)
			{
				config.memoryCache.put(key, bitmap);
			}
		}
		// A failed decode leaves the view as it was, which is empty when resetView cleared it.
		if (bitmap != null)
		{
			view.setImageBitmap(bitmap);
		}
	}

	/* bounds first, then the sampled decode, then the exact scale; null where the URI can't be read */
	private Bitmap decode(String uri, ImageSize targetSize, ViewScaleType scaleType, DisplayImageOptions options)
	{
		// Declared outside the try so that the finally block closes whichever stream is open when
		// an exception is thrown.
		InputStream in = null;
		try
		{
			in = open(uri, options);
			BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
			decodeOptions.inJustDecodeBounds = true;
			// Bounds only: no pixels are allocated. The stream is consumed, so it is closed and
			// opened again rather than reset.
			BitmapFactory.decodeStream(in, null, decodeOptions);
			IoUtils.closeSilently(in);
			ImageSize srcSize = new ImageSize(decodeOptions.outWidth, decodeOptions.outHeight);
			decodeOptions.inJustDecodeBounds = false;
			// The larger of the target-based sample and a floor taken from the source alone, so a
			// huge source is reduced even for a large target.
			decodeOptions.inSampleSize = Math.max(ImageSizeUtils.sampleSize(srcSize, targetSize, scaleType, options.powerOfTwo), ImageSizeUtils.minSampleSize(srcSize));
			decodeOptions.inPreferredConfig = options.bitmapConfig;
			in = open(uri, options);
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, decodeOptions);
			if (bitmap != null && options.exactScale)
			{
				// With stretch false a source smaller than the target gets 1, so images are only
				// shrunk, e.g. 128x128 to a 96x96 target gives 0.75.
				float scale = ImageSizeUtils.scaleFactor(new ImageSize(bitmap.getWidth(), bitmap.getHeight()), targetSize, scaleType, false);
				if (scale != 1)
				{
					bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
				}
			}
			return bitmap;
		}
		catch (Exception ex)
		{
			// Parse errors, missing resources and I/O failures all end here as null.
			return null;
		}
		finally
		{
			IoUtils.closeSilently(in);
		}
	}

	/* the resource's bytes, through the disk cache file when the options use it */
	private InputStream open(String uri, DisplayImageOptions options) throws Exception
	{
		int id = Integer.parseInt(uri.substring(DRAWABLE.length()));
		// Without the option or a configured folder, the resource is read directly each time.
		if (!options.cacheOnDisk || config.diskCache == null)
		{
			return config.context.getResources().openRawResource(id);
		}
		// One file per URI, named by the decimal hash of the URI.
		File file = new File(config.diskCache, String.valueOf(uri.hashCode()));
		if (!file.exists())
		{
			InputStream in = config.context.getResources().openRawResource(id);
			OutputStream out = new FileOutputStream(file);
			try
			{
				// A null listener means the copy is never stopped early.
				IoUtils.copyStream(in, out, null, BUFFER_SIZE);
			}
			finally
			{
				IoUtils.closeSilently(in);
				IoUtils.closeSilently(out);
			}
		}
		// Ownership passes to decode, which closes it.
		return new FileInputStream(file);
	}
}
