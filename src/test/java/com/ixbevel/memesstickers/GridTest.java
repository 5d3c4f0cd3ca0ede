/*
 * Runs the sticker flow end to end. A launcher tap starts the grid for a result, built from the
 * started intent. Every sticker cell must show an image, and picking the third cell must finish
 * the grid with that name. Handing the result back to the launcher must start the slide-in-left
 * animation.
 */
package com.ixbevel.memesstickers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GridTest {

	@Test
	public void gridShowsEveryStickerAndReturnsThePick() {
		DecoratorLauncherActivity launcher = Robolectric.buildActivity(DecoratorLauncherActivity.class).setup().get();
		launcher.tap(null);
		ShadowActivity.IntentForResult started = shadowOf(launcher).getNextStartedActivityForResult();
		// The grid is built from the very intent the launcher started, so it receives whatever
		// extras the launcher put there.
		DecoratorStickersGrid grid = Robolectric.buildActivity(DecoratorStickersGrid.class, started.intent).setup().get();
		// Lets work posted during setup run before the cells are counted and inspected.
		shadowOf(Looper.getMainLooper()).idle();

		GridView view = (GridView) grid.findViewById(R.id.grid);
		String[] names = grid.getResources().getStringArray(R.array.stickers);
		// One child per name, so every sticker cell must be laid out at once in the test screen.
		assertEquals(names.length, view.getChildCount());
		for (int i = 0; i < names.length; i++) {
			assertNotNull(((ImageView) view.getChildAt(i).findViewById(R.id.img)).getDrawable());
		}

		// Clicks position 2 with id 2; the result must carry names[2].
		view.performItemClick(view.getChildAt(2), 2, 2);
		assertTrue(grid.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
		Intent result = shadowOf(grid).getResultIntent();
		assertEquals(names[2], result.getStringExtra("sticker"));
		shadowOf(launcher).receiveResult(started.intent, Activity.RESULT_OK, result);
		assertEquals(R.anim.slide_in_left, shadowOf(launcher).getPendingTransitionEnterAnimationResourceId());
	}
}
