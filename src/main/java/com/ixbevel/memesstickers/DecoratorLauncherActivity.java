/*
 * Home screen that shows a banner ad and preloads an interstitial in onCreate, then keeps the
 * banner in step with the activity lifecycle. The first back press shows the interstitial only if
 * it has finished loading. Later presses close the screen. Taps open the sticker grid with a slide
 * transition, or a store search. The +1 button is set up again on every resume.
 */
package com.ixbevel.memesstickers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.plus.PlusOneButton;

public class DecoratorLauncherActivity extends Activity {

	public static int launchCount = 0;
	private AdView adView;
	private InterstitialAd interstitialAd;
	private PlusOneButton plusOneButton;

	@Override
	public void closeContextMenu() {
		super.closeContextMenu();
	}

	@Override
	public void closeOptionsMenu() {
		super.closeOptionsMenu();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean dispatchKeyShortcutEvent(KeyEvent event) {
		return super.dispatchKeyShortcutEvent(event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homescreen);

		SharedPreferences data = getSharedPreferences("my_pref",
				MODE_PRIVATE);
		Boolean firstrun = data.getBoolean("first", true);

		plusOneButton = (PlusOneButton) findViewById(R.id.plus_one_button);

		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// The interstitial starts loading here so it has the whole visit to be ready before the
		// first back press.
		interstitialAd = new InterstitialAd(this);

		interstitialAd.setAdUnitId(getResources().getString(
				R.string.interestial_id));

		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Per-instance counter, so it starts at 0 again whenever the activity is recreated.
	 */
	int backPressCount;

	/* the first back press shows the interstitial, the next one leaves */
	@Override
	public void onBackPressed() {
		backPressCount++;
		// If the ad is not loaded yet, the first press does nothing visible and only the second
		// press leaves.
		if (backPressCount == 1) {

			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onPause() {
		// The banner is paused before the superclass call and resumed after it in onResume;
		// onDestroy releases it.
		adView.pause();
		super.onPause();

	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	public void onMoreapps(View v) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		// When no app handles the market: scheme, the tap does nothing.
		i.setData(Uri.parse("market://search?q=pub: Sample Studio"));
		try {
			startActivity(i);
		} catch (ActivityNotFoundException e) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();

		// The +1 button points at this app's store page, built from the runtime package name, with
		// request code 0.
		plusOneButton.initialize("https://play.google.com/store/apps/details?id="
				+ getPackageName(), 0);
	}

	public void tap(View v) {
		Intent intent = new Intent(this, DecoratorStickersGrid.class);
		// Request code 500 is not checked in onActivityResult, which handles every result the same
		// way.
		this.startActivityForResult(intent, 500);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent image) {
		// Plays the mirror of the slide used in tap, so returning from the grid looks like moving
		// back.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

}
