package com.c.a.b.a;

/**
 * A width and a height, in pixels.
 */
public final class ImageSize
{
	private final int width;
	private final int height;

	/**
	 * Values are stored unchecked. a() is the width, b() the height.
	 */
	public ImageSize(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	public int a()
	{
		return width;
	}

	public int b()
	{
		return height;
	}
}
