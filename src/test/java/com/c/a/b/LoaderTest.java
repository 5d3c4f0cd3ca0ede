/*
 * Robolectric tests of the image code. They cover a full display through sampling, exact scaling,
 * the bitmap config and both caches, and a resource id that does not resolve. They also cover the
 * size arithmetic of ImageSizeUtils and the listener rules of IoUtils.copyStream. No test calls
 * init, so the singleton must already have a configuration.
 */
package com.c.a.b;

import static com.c.a.c.ImageSizeUtils.*;
import static com.c.a.c.IoUtils.copyStream;
import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.c.a.b.a.ImageSize;
import com.c.a.b.a.ViewScaleType;
import com.c.a.b.e.ImageViewAware;
import com.c.a.c.IoUtils.CopyListener;
import com.ixbevel.memesstickers.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoaderTest {

	private final Context context = RuntimeEnvironment.getApplication();
	// the sticker grid's options, with ImageLoader configured by the manifest's DecoratorMyApp
	private final DisplayImageOptions options = new DisplayImageOptions.Builder().resetView().cacheInMemory().cacheOnDisk().exactScale().powerOfTwo().bitmapConfig(Bitmap.Config.RGB_565).build();

	/**
	 * No layout pass runs, so getWidth is 0 and ImageViewAware falls back to the params, making
	 * the target size by size.
	 */
	private ImageView view(int size) {
		ImageView view = new ImageView(context);
		view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
		return view;
	}

	@Test
	public void displaySamplesScalesAndCaches() {
		String uri = "drawable://" + R.drawable.lol;
		ImageView view = view(96);
		ImageLoader.getInstance().displayImage(uri, view, options);
		Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
		// 256x256 is sampled by 2 to 128x128, then scaled to the 96x96 target
		assertEquals(96, bitmap.getWidth());
		// Comes from bitmapConfig in the options, since the decode prefers that config.
		assertEquals(Bitmap.Config.RGB_565, bitmap.getConfig());
		// One file per URI. The bad-URI test adds none, because opening the resource throws before
		// the cache file is created.
		assertEquals(1, new File(context.getCacheDir(), "images").list().length);

		// one size per image: a smaller view gets the cached bitmap
		ImageView small = view(48);
		ImageLoader.getInstance().displayImage(uri, small, options);
		// The same object can only come back when the memory key ignores size; a key ending in
		// "_48x48" would miss and decode a new bitmap.
		assertSame(bitmap, ((BitmapDrawable) small.getDrawable()).getBitmap());
		// without the exact scale the power-of-two sample size shows
		ImageView sampled = view(96);
		// These options skip the memory cache, so a fresh decode runs and shows the raw sample
		// size.
		ImageLoader.getInstance().displayImage(uri, sampled, new DisplayImageOptions.Builder().powerOfTwo().build());
		assertEquals(128, ((BitmapDrawable) sampled.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void badUriLeavesTheViewEmpty() {
		ImageView view = view(96);
		// Resource id 0 does not resolve, so decode catches the failure, returns null, and
		// resetView has left the view empty.
		ImageLoader.getInstance().displayImage("drawable://0", view, options);
		assertNull(view.getDrawable());
	}

	@Test
	public void sampleSizePerScaleTypeAndPowerOfTwo() {
		ImageSize src = new ImageSize(1000, 800), target = new ImageSize(300, 300);
		// The expected values match 1000/300 for fitting and 800/300 for cropping, each rounded
		// down: 3 and 2.
		assertEquals(3, sampleSize(src, target, ViewScaleType.FIT_INSIDE, false));
		assertEquals(2, sampleSize(src, target, ViewScaleType.CROP, false));
		assertEquals(2, sampleSize(src, target, ViewScaleType.FIT_INSIDE, true));
		// A source already smaller than the target is not sampled.
		assertEquals(1, sampleSize(new ImageSize(200, 200), target, ViewScaleType.CROP, true));
		assertEquals(3, minSampleSize(new ImageSize(5000, 3000)));
	}

	@Test
	public void scaleWithAndWithoutStretch() {
		ImageSize target = new ImageSize(300, 300);
		// 300/1000 fits the width; for cropping, 300/800 makes the height cover the target.
		assertEquals(0.3f, scaleFactor(new ImageSize(1000, 800), target, ViewScaleType.FIT_INSIDE, false), 1e-6);
		assertEquals(0.375f, scaleFactor(new ImageSize(1000, 800), target, ViewScaleType.CROP, false), 1e-6);
		assertEquals(1f, scaleFactor(new ImageSize(100, 80), target, ViewScaleType.FIT_INSIDE, false), 1e-6);
		// Only with stretch true does a smaller source grow: 300/100 = 3.
		assertEquals(3f, scaleFactor(new ImageSize(100, 80), target, ViewScaleType.FIT_INSIDE, true), 1e-6);
	}

	@Test
	public void targetFallsBackToTheLargestSize() {
		// A fresh ImageView has no size and no layout params, so both dimensions are 0 and the
		// given largest size is used.
		ImageSize size = targetSize(new ImageViewAware(new ImageView(context)), new ImageSize(320, 470));
		assertEquals(320, size.a());
		assertEquals(470, size.b());
	}

	@Test
	public void copyStopsOnlyWhenRefusedBelow75Percent() throws Exception {
		byte[] data = new byte[100];
		// 100 bytes in 40-byte chunks: the listener refuses at 40 of 100 bytes, so the copy stops
		// and reports false.
		assertFalse(copyStream(new ByteArrayInputStream(data), new ByteArrayOutputStream(), new CopyListener() {
			public boolean onBytesCopied(int current, int total) {
				return current < 40;
			}
		}, 40));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The refusal comes only at 80 of 100 bytes, so the copy goes on and writes all 100 bytes.
		assertTrue(copyStream(new ByteArrayInputStream(data), out, new CopyListener() {
			public boolean onBytesCopied(int current, int total) {
				return current < 80;
			}
		}, 40));
		assertEquals(100, out.size());
		// an empty stream reports no size: a refusal stops the copy
		assertFalse(copyStream(new ByteArrayInputStream(new byte[0]), out, new CopyListener() {
			public boolean onBytesCopied(int current, int total) {
				return false;
			}
		}, 40));
	}
}
