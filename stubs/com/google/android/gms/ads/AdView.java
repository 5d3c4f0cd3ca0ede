/* Stand-in for the ad service's banner, which is not rebuilt here: a plain text that shows its state. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		// Fixed text, unlike the real banner, which requests an ad.
		setText("Ad banner (stand-in)");
	}

	public void pause() {
		setEnabled(false);
	}

	public void resume() {
		setEnabled(true);
	}

	public void destroy() {
		setVisibility(GONE);
	}
}
