/*
 * Tests the launcher activity after a full create, start and resume. They cover the banner and the
 * buttons, back-press handling with the interstitial, and the more-apps store intent. They also
 * cover opening the grid with its transitions, lifecycle calls reaching the banner, and the
 * counter in the default preferences that picks the more-apps background.
 */
package com.ixbevel.memesstickers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.ixbevel.memesstickers.utils.CustomButtonWithAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	/**
	 * Instance fields, so JUnit builds a new activity for each test.
	 */
	private final ActivityController<DecoratorLauncherActivity> controller = Robolectric
			.buildActivity(DecoratorLauncherActivity.class).setup();
	private final DecoratorLauncherActivity activity = controller.get();

	@Test
	public void launchShowsBannerButtonsAndPlusOne() {
		// Text set only by loadAd, so the banner was loaded during setup.
		assertEquals("Ad banner (stand-in)", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
		// The plus-one button keeps its initialized URL as its tag.
		assertEquals("https://play.google.com/store/apps/details?id=com.ixbevel.memesstickers",
				activity.findViewById(R.id.plus_one_button).getTag());
		assertTrue(activity.findViewById(R.id.stickers).isShown());
		assertTrue(activity.findViewById(R.id.moreapps).isShown());
	}

	@Test
	public void firstBackShowsInterstitialSecondLeaves() {
		// The first back press shows the loaded interstitial as a toast, which clears its loaded
		// flag, so the second press finishes the activity.
		activity.onBackPressed();
		assertEquals("Interstitial ad (stand-in): placeholder-interstitial", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void moreAppsOpensTheStoreSearch() {
		activity.findViewById(R.id.moreapps).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=pub: Sample Studio", intent.getDataString());
		// with no store app the tap does not crash
		shadowOf(activity.getApplication()).checkActivities(true);
		activity.onMoreapps(null);
	}

	@Test
	public void tapOpensTheGridAndComingBackSlidesBack() {
		activity.findViewById(R.id.stickers).performClick();
		ShadowActivity shadow = shadowOf(activity);
		ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
		assertEquals(DecoratorStickersGrid.class.getName(), started.intent.getComponent().getClassName());
		// The request code the launcher uses when it starts the grid.
		assertEquals(500, started.requestCode);
		assertEquals(R.anim.slide_in_right, shadow.getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.slide_out_left, shadow.getPendingTransitionExitAnimationResourceId());
		// Even a canceled result with no data must switch to the reverse transition.
		shadow.receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		assertEquals(R.anim.slide_in_left, shadow.getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.slide_out_right, shadow.getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void lifecycleReachesTheBanner() {
		View adView = activity.findViewById(R.id.adView);
		// The banner's enabled state shows pause and resume; destroy shows as GONE.
		controller.pause();
		assertFalse(adView.isEnabled());
		controller.resume();
		assertTrue(adView.isEnabled());
		controller.pause().stop().destroy();
		assertEquals(View.GONE, adView.getVisibility());
	}

	@Test
	public void moreAppsCounterPicksBackgroundAndWrapsAt15() {
		// the launcher's own button took value 1 and stored 2
		assertSame(activity.getDrawable(R.drawable.moreapp_1).getConstantState(),
				activity.findViewById(R.id.moreapps).getBackground().getConstantState());
		assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("moreappiconcount", 0));
		// Each new button reads the counter and stores the next value, so value 2 gives moreapp_2.
		assertSame(activity.getDrawable(R.drawable.moreapp_2).getConstantState(),
				new CustomButtonWithAnimation(activity).getBackground().getConstantState());
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("moreappiconcount", 6).commit();
		// At value 6 the background is not a BitmapDrawable.
		assertFalse(new CustomButtonWithAnimation(activity).getBackground() instanceof BitmapDrawable);
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("moreappiconcount", 15).commit();
		// Building a button at 15 wraps the stored counter back to 1.
		new CustomButtonWithAnimation(activity);
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("moreappiconcount", 0));
	}
}
