package com.ixbevel.memesstickers.utils;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.c.a.b.d_2;
import com.c.a.b.e_2;

public class DecoratorMyApp extends Application {
	static SharedPreferences preferences;

	@Override
	public void onCreate() {
		// Static and assigned before super.onCreate, so it is ready for any code in the package.
		preferences = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		super.onCreate();
		Context context = getApplicationContext();
		e_2 config = new e_2.a(context)
	        .b()
	        .c()
	        .a()
	        .d();
		// Application.onCreate runs before any activity, so d_2 is configured before
		// StickerAdapter calls d_2.a().
		d_2.a().a(config);
	}
	
	@Override
	public void registerComponentCallbacks(ComponentCallbacks callback) {
		super.registerComponentCallbacks(callback);
	}

}
