/*
 * Copies bytes between streams with optional progress reporting, and closes resources while
 * discarding errors. copyStream reads in buffer-sized chunks and asks shouldStop before the first
 * read and after each write; a stop returns false without flushing the output.
 */
package com.c.a.c;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IoUtils {

	public static interface CopyListener {
		boolean onBytesCopied(int current, int total);
	}

	public static boolean copyStream(InputStream is, OutputStream os,
			CopyListener listener, int bufferSize) throws IOException {
		int current = 0;
		// Total is only the stream's available() estimate, taken once before copying, so it can
		// differ from the bytes actually read or be 0.
		int total = is.available();
		byte[] bytes = new byte[bufferSize];
		if (shouldStop(listener, current, total)) {
			return false;
		}
		int count;
		while ((count = is.read(bytes, 0, bufferSize)) != -1) {
			os.write(bytes, 0, count);
			current += count;
			if (shouldStop(listener, current, total))
				return false;
		}
		os.flush();
		return true;
	}

	/* stop only when the listener refuses and less than 75% has been copied, or the size is unknown */
	private static boolean shouldStop(CopyListener listener, int current,
			int total) {
		// With total 1000, a refusing listener stops the copy at current 700 (70 < 75) but is
		// ignored at current 800 (80), so the copy finishes.
		return listener != null && !listener.onBytesCopied(current, total)
				&& (total == 0 || current * 100 / total < 75);
	}

	public static void closeSilently(Closeable closeable) {
		try {
			// Any exception is caught, including the NullPointerException thrown when closeable is
			// null.
			closeable.close();
		} catch (Exception e) {
		}
	}

}
