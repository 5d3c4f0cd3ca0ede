/* Stand-in for the ad service's full-screen ad, which is not rebuilt here: loads at once, with no network, and shows a Toast. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.Toast;

public class InterstitialAd {

	private final Context context;
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		// Loaded at once here, unlike the real ad, which loads asynchronously.
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		Toast.makeText(context, "Interstitial ad (stand-in): " + adUnitId, Toast.LENGTH_SHORT).show();
		loaded = false;
	}
}
