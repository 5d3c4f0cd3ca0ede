package com.c.a.b.e;

/**
 * Where an image is shown: its width a() and height b(), 0 or less when it has no size.
 */
public interface ImageAware
{
	/**
	 * A value of 0 or less makes targetSize use the configured maximum.
	 */
	int a();

	int b();
}
