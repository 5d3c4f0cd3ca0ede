/*
 * Lists the sticker names from the string array in a three-column grid of square cells a third of
 * the screen wide. A tap returns the picked name to the caller as the "sticker" extra with
 * RESULT_OK, then finishes the activity.
 */
package com.ixbevel.memesstickers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ixbevel.memesstickers.adapters.StickerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/* grid of the stickers; the one picked goes back to the caller by its name */
public class DecoratorStickersGrid extends Activity {

	private static final int COLUMNS = 3;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stickers_grid);

		GridView grid = (GridView) findViewById(R.id.grid);
		grid.setNumColumns(COLUMNS);
		// Integer division, e.g. 1080 px gives 360 px cells, and any remainder is dropped.
		int size = getResources().getDisplayMetrics().widthPixels / COLUMNS;
		// Arrays.asList is fixed-size, so its result is copied into a growable ArrayList.
		grid.setAdapter(new StickerAdapter(this, new ArrayList<String>(Arrays
				.asList(getResources().getStringArray(R.array.stickers))),
				size, size, 0));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The cast holds because the adapter's items are the sticker names; GridTest
				// checks this against the array.
				setResult(RESULT_OK, new Intent().putExtra("sticker",
						(String) parent.getItemAtPosition(position)));
				finish();
			}
		});
	}
}
