/*
 * Sets up the process when the application starts. It stores the default shared preferences in a
 * static field and configures the shared ImageLoader once with memory caching, disk caching and a
 * single size per image in memory.
 */
package com.ixbevel.memesstickers.utils;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.c.a.b.ImageLoader;
import com.c.a.b.ImageLoaderConfiguration;

public class DecoratorMyApp extends Application {
	/**
	 * Package-visible static field that stays null until onCreate runs. It holds the same default
	 * preferences file that CustomButtonWithAnimation uses.
	 */
	static SharedPreferences preferences;

	@Override
	public void onCreate() {
		preferences = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		super.onCreate();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
	        .memoryCache()
	        .diskCache()
	        .oneSizeInMemory()
	        .build();
		// Application.onCreate runs before any activity, so ImageLoader is configured before
		// StickerAdapter calls ImageLoader.getInstance().
		ImageLoader.getInstance().init(config);
	}
	
	@Override
	public void registerComponentCallbacks(ComponentCallbacks callback) {
		super.registerComponentCallbacks(callback);
	}

}
