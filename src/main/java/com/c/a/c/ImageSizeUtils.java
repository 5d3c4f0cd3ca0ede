package com.c.a.c;

import android.opengl.GLES10;

import com.c.a.b.a.ImageSize;
import com.c.a.b.a.ViewScaleType;
import com.c.a.b.e.ImageAware;

/**
 * Helpers for decode sizing: target size, integer sample size and float scale factor, all in the
 * units of ImageSize.
 */
public final class ImageSizeUtils
{
	/**
	 * Set once when the class loads, from the GL query in the static block.
	 */
	private static ImageSize maxBitmapSize;
	
	static
	{
		/* never go below 2048 */
		int[] maxTextureSize = new int[1];
		// If the query leaves the array at 0, the 2048 floor below sets the cap to 2048x2048.
		GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
		int max = Math.max(maxTextureSize[0], 2048);
		maxBitmapSize = new ImageSize(max, max);
	}

	/* target size, falling back to the given maximum where the target reports no size */
	public static ImageSize targetSize(ImageAware target, ImageSize maxSize)
	{
		// Each side falls back on its own. A view 200 wide with no height gives 200 by the maximum
		// height.
		int width = target.a();
		if (width <= 0)
		{
			width = maxSize.a();
		}
		int height = target.b();
		if (height <= 0)
		{
			height = maxSize.b();
		}
		return new ImageSize(width, height);
	}
	
	/* sample size for decoding, never less than 1 */
	public static int sampleSize(ImageSize srcSize, ImageSize targetSize, ViewScaleType scaleType, boolean powerOfTwo)
	{
		int srcWidth = srcSize.a();
		int srcHeight = srcSize.b();
		int targetWidth = targetSize.a();
		int targetHeight = targetSize.b();
		// Integer division, so both target sides must be non-zero. Example: source 1000x800,
		// target 300x300 gives 3 and 2, so FIT_INSIDE takes 3 and CROP takes 2.
		int widthScale = srcWidth / targetWidth;
		int heightScale = srcHeight / targetHeight;
		int scale;
		switch (scaleType)
		{
		case FIT_INSIDE:
		      if (powerOfTwo)
		      {
		        scale = 1;
		        // Halving continues while either side could still halve and stay at or above its
		        // target. For 1000x800 to 300x300: 500x400 at scale 2, then it stops.
		        while ((srcWidth / 2 >= targetWidth) || (srcHeight / 2 >= targetHeight))
		        {
		          srcWidth /= 2;
		          srcHeight /= 2;
		          scale *= 2;
		        }
		      }
		      else
		      {
		        scale = Math.max(widthScale, heightScale);
		      }
				break;
		case CROP:
		      if (powerOfTwo)
		      {
		        scale = 1;
		        // AND stops as soon as either side would drop below its target, so the result
		        // still covers it. For example, 1000x400 to 300x300 stays at 1.
		        while ((srcWidth / 2 >= targetWidth) && (srcHeight / 2 >= targetHeight))
		        {
		          srcWidth /= 2;
		          srcHeight /= 2;
		          scale *= 2;
		        }
		      }
		      else
		      {
		        // The smaller ratio keeps both sides at or above the target. For 1000x800 to
		        // 300x300 that is min(3, 2) = 2.
		        scale = Math.min(widthScale, heightScale);
		      }
				break;
		default:
		      scale = 1;
				break;
		}
		   // A source smaller than the target gives 0 from integer division.
		   if (scale <= 0)
		   {
		     scale = 1;
		   }
		   return scale;
	}
	
	/* smallest sample size that keeps the image within the maximum texture size */
	public static int minSampleSize(ImageSize srcSize)
	{
		// The result is not rounded to a power of two. ceil(5000/2048) gives 3.
		int srcWidth = srcSize.a();
		int srcHeight = srcSize.b();
		int maxWidth = maxBitmapSize.a();
		int maxHeight = maxBitmapSize.b();
		// Example: a 5000x3000 source with a 4096 cap gives max(2, 1) = 2. A zero-size source
		// returns 0.
		return Math.max((int)Math.ceil((float)srcWidth / maxWidth), (int)Math.ceil((float)srcHeight / maxHeight));
	}

	/* scale factor from the source size to the target size */
	public static float scaleFactor(ImageSize srcSize, ImageSize targetSize, ViewScaleType scaleType, boolean stretch)
	{
		int srcWidth = srcSize.a();
		int srcHeight = srcSize.b();
		int targetWidth = targetSize.a();
		int targetHeight = targetSize.b();
		// Float division, so a zero target side gives infinity rather than an exception.
		float widthScale = (float)srcWidth / targetWidth;
		float heightScale = (float)srcHeight / targetHeight;
		// The side with the governing ratio keeps its target, and the other side is recomputed to
		// keep the source aspect. For 1000x800 to 300x300 under FIT_INSIDE this gives 300x240.
		if (((scaleType == ViewScaleType.FIT_INSIDE) && (widthScale >= heightScale)) || ((scaleType == ViewScaleType.CROP) && (widthScale < heightScale)))
		{
			// The cast truncates. 800 / (1000/300) gives 240.
			targetHeight = (int)(srcHeight / widthScale);
		}
		else
		{
			targetWidth = (int)(srcWidth / heightScale);
		}
		float scale;
		// Without stretch, only shrinking changes the scale. With stretch, any size that differs
		// on both sides does. For the 300x240 case the scale is 0.3.
		if (((stretch == false) && (targetWidth < srcWidth) && (targetHeight < srcHeight)) || ((stretch == true) && (targetWidth != srcWidth) && (targetHeight != srcHeight)))
		{
			// For CROP of 1000x800 to 300x300 the width becomes 1000 / 2.667 = 375, so the scale
			// is 0.375. Stretching 100x80 to 300x300 gives 3.
			scale = (float)targetWidth / srcWidth;
		}
		else
		{
			scale = 1;
		}
		return scale;
	}
}
